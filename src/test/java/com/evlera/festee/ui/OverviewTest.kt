package com.evlera.festee.ui

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import androidx.appcompat.widget.Toolbar
import androidx.navigation.Navigation
import androidx.recyclerview.widget.RecyclerView
import backend.BackendServer
import com.evlera.android.vsb.R
import com.evlera.festee.openFestival
import com.evlera.festee.startBackend
import com.evlera.festee.texts
import com.evlera.festee.waitUntil
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class OverviewTest {

	private lateinit var server: BackendServer

	@Before
	fun setUp() {
		server = startBackend()
	}

	@After
	fun tearDown() = server.stop()

	private fun find(root: View, text: String): View? {
		if (root.visibility != View.VISIBLE) return null
		if (root is ViewGroup) (0 until root.childCount).forEach { i -> find(root.getChildAt(i), text)?.let { return it } }
		if (root is android.widget.TextView && root.text.toString() == text) return root
		return null
	}

	private fun tap(main: Activity, text: String) {
		var v: View? = find(main.window.decorView, text)
		while (v != null && !v.isClickable) v = v.parent as? View
		v!!.performClick()
	}

	private fun row(list: RecyclerView, name: String): View? =
		(0 until list.childCount).map { list.getChildAt(it) }.firstOrNull { name in texts(it) }

	@Test
	fun explore() {
		val main = openFestival("Riverside Sounds")
		tap(main, "Stages")
		val nav = Navigation.findNavController(main, R.id.nav_host_fragment)
		waitUntil { nav.currentDestination?.id == R.id.rootOverviewFragment }
		var list = main.findViewById<RecyclerView>(R.id.recycler)
		waitUntil { list.childCount > 0 }
		println("ALL " + texts(main.window.decorView))
		val toolbar = main.findViewById<Toolbar>(R.id.toolbar)
		fun menuState() = toolbar.menu.let { menu -> (0 until menu.size()).map { menu.getItem(it).let { i -> "${i.title} vis=${i.isVisible}" } } }
		println("MENU " + menuState())
		row(list, "River Stage")!!.findViewById<View>(R.id.favourite).performClick()
		waitUntil { true }
		println("STAR " + org.robolectric.Shadows.shadowOf(row(list, "River Stage")!!.findViewById<android.widget.ImageView>(R.id.favourite).drawable).createdFromResId + " fill=" + R.drawable.ic_star_fill_24)
		toolbar.menu.findItem(R.id.all).actionView!!.performClick()
		waitUntil(3000) { list.childCount == 1 }
		println("FAV " + texts(list) + " MENU " + menuState())
		toolbar.menu.findItem(R.id.favouritesOnly).actionView!!.performClick()
		waitUntil(3000) { list.childCount > 1 }
		println("ALL2 " + texts(list) + " MENU " + menuState())
		val img = main.findViewById<android.widget.ImageView>(R.id.image)
		waitUntil { img.drawable != null }
		println("HEADER " + img.drawable)
		waitUntil { row(list, "Main Stage")!!.findViewById<android.widget.ImageView>(R.id.avatar).drawable != null }
		println("AVATAR " + row(list, "Main Stage")!!.findViewById<android.widget.ImageView>(R.id.avatar).drawable)
		tap(main, "Mill Tent")
		waitUntil { nav.currentDestination?.id == R.id.placeDetailFragment }
		waitUntil { main.findViewById<View>(R.id.scrollRoot)?.visibility == View.VISIBLE }
		main.findViewById<View>(R.id.fakeBack).performClick()
		waitUntil { nav.currentDestination?.id == R.id.rootOverviewFragment }
		list = main.findViewById<RecyclerView>(R.id.recycler)
		waitUntil { list.childCount > 0 }
		println("BACK " + texts(main.window.decorView) + " MENU " + menuState())
		tap(main, "Performers")
		waitUntil { find(main.window.decorView, "Copper Fox") != null }
		tap(main, "Stages")
		waitUntil { find(main.window.decorView, "River Stage") != null }
		list = main.findViewById<RecyclerView>(R.id.recycler)
		println("STAR2 " + org.robolectric.Shadows.shadowOf(row(list, "River Stage")!!.findViewById<android.widget.ImageView>(R.id.favourite).drawable).createdFromResId)
	}
}
