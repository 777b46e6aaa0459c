package com.evlera.festee.ui

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import backend.BackendServer
import com.evlera.android.vsb.R
import com.evlera.festee.nextStarted
import com.evlera.festee.openFestival
import com.evlera.festee.startBackend
import com.evlera.festee.texts
import com.evlera.festee.waitUntil
import com.izikode.izilib.veinview.VeinView
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.Shadows.shadowOf
import ozaydin.serkan.com.image_zoom_view.ImageViewZoom

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h1200dp")
class MapHtmlTest {

	private lateinit var server: BackendServer

	@Before
	fun setUp() {
		server = startBackend()
	}

	@After
	fun tearDown() = server.stop()

	private fun tab(main: Activity, name: String) {
		val bar = main.findViewById<ViewGroup>(R.id.bottomNavigation)
		fun find(v: View): View? = if (v !is ViewGroup) null else (0 until v.childCount).map { v.getChildAt(it) }.firstOrNull { it.javaClass.simpleName.contains("ItemView") && name in texts(it) } ?: (0 until v.childCount).asSequence().mapNotNull { find(v.getChildAt(it)) }.firstOrNull()
		find(bar)!!.performClick()
	}

	@Test
	fun exploreMap() {
		val main = openFestival("Riverside Sounds")
		tab(main, "Map")
		try { waitUntil { main.findViewById<RecyclerView>(R.id.recycler)?.let { "Camping" in texts(it) } == true } } catch (e: Exception) { println("HOSTTEXT " + texts(main.findViewById(R.id.nav_host_fragment)) + " title " + texts(main.findViewById(R.id.toolbar))); throw e }
		val list = main.findViewById<RecyclerView>(R.id.recycler)
		println("MAP " + texts(list) + " title " + texts(main.findViewById(R.id.toolbar)))
		val image = list.getChildAt(0).findViewById<ImageViewZoom>(R.id.mapImage)
		waitUntil { image.drawable != null }
		println("IMG " + image.drawable + " " + image.drawable.intrinsicWidth + "x" + image.drawable.intrinsicHeight + " view " + image.width + "x" + image.height + " matrix " + image.imageMatrix)
	}

	@Test
	fun exploreHtml() {
		val main = openFestival("Riverside Sounds")
		tab(main, "More")
		var about: View? = null
		waitUntil {
			val list = main.findViewById<RecyclerView>(R.id.recycler)
			about = list?.let { l -> (0 until l.childCount).map { l.getChildAt(it) }.firstOrNull { "About the festival" in texts(it) } }
			about != null
		}
		val host = (main as androidx.fragment.app.FragmentActivity).supportFragmentManager.findFragmentById(R.id.nav_host_fragment)!!.requireView() as ViewGroup
		println("HOST " + host.javaClass)
		host.setOnHierarchyChangeListener(object : ViewGroup.OnHierarchyChangeListener {
			override fun onChildViewAdded(parent: View?, child: View) {
				child.findViewById<VeinView>(R.id.webView)?.let { shadowOf(it).performSuccessfulPageLoadClientCallbacks() }
			}
			override fun onChildViewRemoved(parent: View?, child: View?) {}
		})
		about!!.performClick()
		waitUntil { main.findViewById<VeinView>(R.id.webView) != null }
		val web = main.findViewById<VeinView>(R.id.webView)
		waitUntil { shadowOf(web).lastEvaluatedJavascript != null }
		println("TITLE " + texts(main.findViewById(R.id.toolbar)))
		println("DATA " + shadowOf(web).lastLoadData?.data)
		println("JS " + shadowOf(web).lastEvaluatedJavascript)
		println("OVR " + shadowOf(web).webViewClient.shouldOverrideUrlLoading(web, "https://example.org/riverside"))
		println("NEXT " + nextStarted())
	}
}
