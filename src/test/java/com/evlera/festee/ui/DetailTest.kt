package com.evlera.festee.ui

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.navigation.Navigation
import androidx.recyclerview.widget.RecyclerView
import backend.BackendServer
import com.evlera.android.vsb.R
import com.evlera.festee.copyOfData
import com.evlera.festee.nextStarted
import com.evlera.festee.openFestival
import com.evlera.festee.startBackend
import com.evlera.festee.texts
import com.evlera.festee.waitUntil
import com.evlera.festee.ui.utils.PastOverlayView
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.nio.file.Files

@RunWith(RobolectricTestRunner::class)
class DetailTest {

	private var server: BackendServer? = null

	@After
	fun tearDown() { server?.stop() }

	private fun find(root: View, text: String): View? {
		if (root.visibility != View.VISIBLE) return null
		if (root is ViewGroup) (0 until root.childCount).forEach { i -> find(root.getChildAt(i), text)?.let { return it } }
		if (root is TextView && root.text.toString() == text) return root
		return null
	}

	private fun tap(main: Activity, text: String) {
		var v: View? = find(main.window.decorView, text)
		while (v != null && !v.isClickable) v = v.parent as? View
		v!!.performClick()
	}

	@Test
	fun explore() {
		val data = copyOfData()
		val json = String(Files.readAllBytes(data))
			.replace("\"The big open-air stage in the north meadow, with room for everyone.\"", "\"" + "The big open-air stage<br>in the north meadow,<br>with room<br>for everyone<br>and more.<br>Really." + "\"")
			.replace("\"startAt\": \"2027-07-16 18:00\", \"endAt\": \"2027-07-16 19:15\"", "\"startAt\": \"2020-07-16 18:00\", \"endAt\": \"2020-07-16 19:15\"")
		Files.write(data, json.toByteArray())
		server = startBackend(data)
		val main = openFestival("Riverside Sounds")
		val nav = Navigation.findNavController(main, R.id.nav_host_fragment)
		tap(main, "Stages")
		waitUntil { find(main.window.decorView, "Main Stage") != null }
		tap(main, "Main Stage")
		waitUntil { nav.currentDestination?.id == R.id.placeDetailFragment }
		waitUntil { main.findViewById<View>(R.id.scrollRoot)?.visibility == View.VISIBLE }
		println("PLACE " + texts(main.window.decorView))
		val content = main.findViewById<TextView>(R.id.contentView)
		println("LINES " + content.lineCount + " max " + content.maxLines + " more " + main.findViewById<View>(R.id.showMore).visibility)
		tap(main, "Show more")
		waitUntil { true }
		println("AFTER " + content.lineCount + " max " + content.maxLines + " " + texts(main.findViewById(R.id.about)))
		tap(main, "Stage plan")
		println("INTENT " + nextStarted())
		main.onBackPressed()
		tap(main, "Performers")
		waitUntil { find(main.window.decorView, "The Paper Lanterns") != null }
		tap(main, "The Paper Lanterns")
		waitUntil { nav.currentDestination?.id == R.id.InterpretDetailFragment }
		waitUntil { main.findViewById<View>(R.id.scrollRoot)?.visibility == View.VISIBLE }
		waitUntil { main.findViewById<RecyclerView>(R.id.onStageRecycler).childCount > 0 }
		println("PERFORMER " + texts(main.window.decorView))
		val sessions = main.findViewById<RecyclerView>(R.id.onStageRecycler)
		(0 until sessions.childCount).forEach { i ->
			val o = sessions.getChildAt(i).findViewById<PastOverlayView>(R.id.pastOverlay)
			println("ROW " + texts(sessions.getChildAt(i)) + " overlay vis=" + o.visibility + " w=" + o.findViewById<View>(R.id.backgroundHolder).layoutParams.width + " rvw=" + sessions.width)
		}
		for (l in listOf("Website", "Booking", "E-mail")) { tap(main, l); println("INTENT $l " + nextStarted()) }
		sessions.getChildAt(1).performClick()
		waitUntil { nav.currentDestination?.id == R.id.EventDetailFragment }
		waitUntil { main.findViewById<View>(R.id.interpretViews)?.visibility == View.VISIBLE }
		println("EVENT " + texts(main.window.decorView))
	}
}
