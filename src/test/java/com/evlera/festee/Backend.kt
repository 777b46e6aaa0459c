package com.evlera.festee

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import backend.BackendServer
import com.evlera.android.vsb.R
import com.evlera.festee.ui.list.RootSelectionActivity
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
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
	var row: View? = null
	waitUntil {
		row = (0 until list.childCount).map { list.getChildAt(it) }.firstOrNull { name in texts(it) }
		row != null
	}
	row!!.performClick()
	var shell: Intent? = null
	waitUntil {
		shell = shell ?: nextStarted()
		shell != null
	}
	val main = launch(shell!!)
	waitUntil { main.findViewById<View>(R.id.bottomNavigation)?.let { texts(it).isNotEmpty() } == true }
	return main
}
