package com.evlera.festee

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import backend.BackendServer
import com.evlera.android.vsb.R
import com.evlera.festee.ui.list.RootSelectionActivity
import com.evlera.festee.ui.main.MainActivity
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.android.controller.ActivityController
import org.robolectric.Shadows.shadowOf
import java.nio.file.Files
import java.nio.file.Path
import java.nio.file.Paths
import java.nio.file.StandardCopyOption

/**
 * Starts the backend stand-in on [data] (by default a copy of stubs/server/data.json, which the
 * caller may change) and points the app at it through the festee.api.url setting.
 */
fun startBackend(data: Path = copyOfData(), port: Int = 0): BackendServer {
	val server = BackendServer.start(port, data)
	System.setProperty("festee.api.url", server.baseUrl())
	return server
}

fun copyOfData(): Path {
	val copy = Files.createTempFile("festee-data", ".json")
	Files.copy(Paths.get("stubs/server/data.json"), copy, StandardCopyOption.REPLACE_EXISTING)
	return copy
}

/**
 * Runs the main looper until [done] holds, while the app's requests and database work go on in
 * their own threads.
 */
fun waitUntil(timeoutMs: Long = 15_000, done: () -> Boolean) {
	val end = System.currentTimeMillis() + timeoutMs
	while (true) {
		shadowOf(Looper.getMainLooper()).idle()
		if (done()) return
		check(System.currentTimeMillis() < end) { "timed out waiting" }
		Thread.sleep(25)
	}
}

/**
 * The texts that the shown views of [view] hold, in layout order.
 */
fun texts(view: View): List<String> {
	if (view.visibility != View.VISIBLE) return emptyList()
	val own = (view as? TextView)?.text?.toString()?.takeIf { it.isNotBlank() }
	val children = (view as? ViewGroup)?.let { group ->
		(0 until group.childCount).flatMap { texts(group.getChildAt(it)) }
	}
	return listOfNotNull(own) + children.orEmpty()
}

/**
 * The next activity that the app started, or null.
 */
fun nextStarted(): Intent? = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity

/**
 * Creates, starts and shows the activity that [intent] names, as Android would.
 */
fun launch(intent: Intent): Activity {
	@Suppress("UNCHECKED_CAST")
	val type = Class.forName(intent.component!!.className) as Class<Activity>
	return Robolectric.buildActivity(type, intent).setup().get()
}

/**
 * Chooses the festival named [name] on the festival choice, as a user does, and returns the shell
 * that the choice opens, once its first tab shows.
 */
fun openFestival(name: String): Activity {
	val choice = Robolectric.buildActivity(RootSelectionActivity::class.java).setup().get()
	val list = choice.findViewById<RecyclerView>(R.id.recycler)
	waitUntil { (0 until list.childCount).any { name in texts(list.getChildAt(it)) } }
	row(list, name).performClick()
	var shell: Intent? = null
	waitUntil {
		shell = shell ?: nextStarted()
		shell != null
	}
	val main = launch(shell!!)
	waitUntil { main.findViewById<View>(R.id.bottomNavigation)?.let { texts(it).isNotEmpty() } == true }
	return main
}

/**
 * Chooses [name] on the festival choice as a user does and returns the shell that opens; the
 * finished choice is stopped and destroyed as Android would, so the shell alone keeps the app
 * in the foreground.
 */
fun choose(name: String): ActivityController<MainActivity> {
	val choice = Robolectric.buildActivity(RootSelectionActivity::class.java).setup()
	val list = choice.get().findViewById<RecyclerView>(R.id.recycler)
	var row: View? = null
	waitUntil {
		row = (0 until list.childCount).map { list.getChildAt(it) }.firstOrNull { name in texts(it) }
		row != null
	}
	row!!.performClick()
	var next: Intent? = null
	waitUntil {
		next = next ?: nextStarted()
		next != null
	}
	val shell = Robolectric.buildActivity(MainActivity::class.java, next).setup()
	choice.pause().stop().destroy()
	return shell
}

/**
 * The laid-out row of [list] that shows [text].
 */
fun row(list: RecyclerView, text: String): View =
	(0 until list.childCount).map { list.getChildAt(it) }.first { text in texts(it) }

/**
 * The drawable resource that the star [id] of [row] shows.
 */
fun starOf(row: View, id: Int): Int = shadowOf(row.findViewById<ImageView>(id).drawable).createdFromResId

/**
 * Taps the shown view that holds [text] (or its clickable parent), as a user does.
 */
fun tap(main: Activity, text: String) {
	find(main.window.decorView, text).mapNotNull { clickable(it) }.first().performClick()
}

private fun clickable(view: View?): View? =
	if (view == null || view.isClickable) view else clickable(view.parent as? View)

/**
 * The shown text views under [root] that hold exactly [text].
 */
fun find(root: View, text: String): List<View> {
	if (root.visibility != View.VISIBLE) return emptyList()
	val own = listOfNotNull(root.takeIf { it is TextView && it.text.toString() == text })
	return own + ((root as? ViewGroup)?.let { group -> (0 until group.childCount).flatMap { find(group.getChildAt(it), text) } } ?: emptyList())
}

/**
 * The screen that the shell's navigation host shows.
 */
fun shown(main: Activity): Fragment =
	(main as AppCompatActivity).supportFragmentManager.findFragmentById(R.id.nav_host_fragment)!!
		.childFragmentManager.primaryNavigationFragment!!
