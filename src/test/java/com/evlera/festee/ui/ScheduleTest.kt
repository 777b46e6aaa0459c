package com.evlera.festee.ui

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import backend.BackendServer
import com.evlera.android.vsb.R
import com.evlera.festee.openFestival
import com.evlera.festee.startBackend
import com.evlera.festee.texts
import com.evlera.festee.waitUntil
import com.google.android.material.tabs.TabLayout
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import java.util.TimeZone

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h1200dp")
class ScheduleTest {

	private lateinit var server: BackendServer
	private val zone = TimeZone.getDefault()

	@Before
	fun setUp() {
		TimeZone.setDefault(TimeZone.getTimeZone("UTC"))
		server = startBackend()
	}

	@After
	fun tearDown() {
		server.stop()
		TimeZone.setDefault(zone)
	}

	@Test
	fun explore() {
		val main = openFestival("Riverside Sounds")
		val pager = main.findViewById<ViewPager>(R.id.pager)
		waitUntil { pager != null && (pager.adapter?.count ?: 0) > 0 }
		val tabs = main.findViewById<TabLayout>(R.id.tabs)
		waitUntil { texts(tabs).isNotEmpty() }
		println("TABS " + texts(tabs))
		println("TITLE " + texts(main.findViewById(R.id.toolbar)))
		val day = pager.adapter!!.instantiateItem(pager, pager.currentItem) as Fragment
		waitUntil { (day.view as RecyclerView).childCount > 0 }
		val list = day.view as RecyclerView
		println("DAY " + texts(list))
		fun row(name: String) = (0 until list.childCount).map { list.getChildAt(it) }.first { name in texts(it) }
		row("The Paper Lanterns").findViewById<View>(R.id.favourite).performClick()
		waitUntil { false != (main.findViewById<Toolbar>(R.id.toolbar).menu.findItem(R.id.all)?.isVisible) }
		val toolbar = main.findViewById<Toolbar>(R.id.toolbar)
		println("MENU all=" + toolbar.menu.findItem(R.id.all)?.isVisible + " fav=" + toolbar.menu.findItem(R.id.favouritesOnly)?.isVisible)
		Thread.sleep(1000); waitUntil { true }
		toolbar.menu.findItem(R.id.all).actionView!!.performClick()
		waitUntil { "Opening Ceremony" !in texts(list) }
		println("FAV " + texts(list))
		println("MENU all=" + toolbar.menu.findItem(R.id.all)?.isVisible + " fav=" + toolbar.menu.findItem(R.id.favouritesOnly)?.isVisible)
		row("The Paper Lanterns").performClick()
		waitUntil { true }
		println("TITLE " + texts(main.findViewById(R.id.toolbar)))
		println("SCREEN " + texts(main.findViewById(R.id.nav_host_fragment)))
		main.onBackPressed()
		waitUntil { main.findViewById<ViewPager>(R.id.pager) != null }
		val pager2 = main.findViewById<ViewPager>(R.id.pager)
		waitUntil { (pager2.adapter?.count ?: 0) > 0 }
		val tabs2 = main.findViewById<TabLayout>(R.id.tabs)
		waitUntil { texts(tabs2).isNotEmpty() }
		println("TABS2 " + texts(tabs2) + " cur " + pager2.currentItem)
		try { waitUntil(5000) { "The Paper Lanterns" in texts(main.findViewById(R.id.nav_host_fragment)) } } catch (e: Exception) {}
		println("SCREEN2 " + texts(main.findViewById(R.id.nav_host_fragment)))
		(tabs2.getChildAt(0) as ViewGroup).getChildAt(2).performClick()
		waitUntil { pager2.currentItem == 2 }
		try { waitUntil(5000) { "Closing Fireworks" in texts(main.findViewById(R.id.nav_host_fragment)) } } catch (e: Exception) {}
		println("SCREEN3 " + texts(main.findViewById(R.id.nav_host_fragment)))
	}
}
