/*
 * Robolectric tests, on a 400 by 1200 dp screen, of the festival's Map tab and of an HTML page
 * reached from the More tab. The map test lists the two maps and sends a synthetic two-finger
 * pinch through the activity's window, which must enlarge the map image's x scale by over 30%. The
 * page test completes the WebView's page loads as it is added. It then checks the loaded HTML and
 * its MIME type, the app's CSS injected through evaluated JavaScript, and that a tapped link is
 * handed off as an ACTION_VIEW intent. Bottom tabs are found by their text through a recursive
 * search of the navigation bar.
 */
package com.evlera.festee.ui

import android.app.Activity
import android.content.Intent
import android.graphics.Matrix
import android.net.Uri
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import backend.BackendServer
import com.evlera.android.vsb.R
import com.evlera.festee.nextStarted
import com.evlera.festee.openFestival
import com.evlera.festee.startBackend
import com.evlera.festee.texts
import com.evlera.festee.waitUntil
import com.google.android.material.bottomnavigation.BottomNavigationItemView
import com.izikode.izilib.veinview.VeinView
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import ozaydin.serkan.com.image_zoom_view.ImageViewZoom

/**
 * The festival's maps and an HTML page of its menu.
 */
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

	@Test
	fun mapTabShowsTheFestivalsMapsAndAPinchZooms() {
		val main = openFestival("Riverside Sounds")
		tapBottomTab(main, "Map")
		// The maps list is ready once its rows yield two texts.
		waitUntil { main.findViewById<RecyclerView>(R.id.recycler)?.let { texts(it).size == 2 } == true }
		assertEquals(listOf("Map"), texts(main.findViewById<Toolbar>(R.id.toolbar)))
		val list = main.findViewById<RecyclerView>(R.id.recycler)
		assertEquals(listOf("Festival grounds", "Camping"), texts(list))

		val map = list.getChildAt(0).findViewById<ImageViewZoom>(R.id.mapImage)
		waitUntil { map.drawable != null }
		// Scale of the map image as first fitted, the reference for the zoom check.
		val fitted = scale(map)
		pinch(main, map, 200f, 360f)
		// Example: a fitted scale of 0.5 must grow beyond 0.65 after the fingers spread from 200
		// to 360 pixels apart.
		assertTrue(scale(map) > fitted * 1.3f)
	}

	@Test
	fun aboutPageShowsItsContentWithTheAppsCssAndOpensLinksOutside() {
		val main = openFestival("Riverside Sounds")
		tapBottomTab(main, "More")
		var about: View? = null
		waitUntil {
			val list = main.findViewById<RecyclerView>(R.id.recycler)
			// Searches only laid-out rows for the one whose texts include the page's title.
			about = list?.let { (0 until it.childCount).map(it::getChildAt).firstOrNull { row -> "About the festival" in texts(row) } }
			about != null
		}
		// The page loads its content while the screen is built, so the stand-in WebView is told
		// before that to finish its page loads.
		val host = (main as FragmentActivity).supportFragmentManager.findFragmentById(R.id.nav_host_fragment)!!.requireView() as ViewGroup
		host.setOnHierarchyChangeListener(object : ViewGroup.OnHierarchyChangeListener {
			override fun onChildViewAdded(parent: View, child: View) {
				// Only a view that contains the web view gets its page-load callbacks completed.
				child.findViewById<VeinView>(R.id.webView)?.let { shadowOf(it).performSuccessfulPageLoadClientCallbacks() }
			}

			override fun onChildViewRemoved(parent: View, child: View) {}
		})
		about!!.performClick()
		waitUntil { main.findViewById<VeinView>(R.id.webView) != null }
		val page = main.findViewById<VeinView>(R.id.webView)
		assertEquals(listOf("About the festival"), texts(main.findViewById<Toolbar>(R.id.toolbar)))
		// The page is loaded from data with a base URL; its HTML must start with the festival's
		// heading.
		assertTrue(shadowOf(page).lastLoadDataWithBaseURL.data.startsWith("<h1>Riverside Sounds</h1><p>Three days of music"))
		assertEquals("text/html", shadowOf(page).lastLoadDataWithBaseURL.mimeType)

		waitUntil { shadowOf(page).lastEvaluatedJavascript != null }
		val css = main.resources.openRawResource(R.raw.css).bufferedReader().use { it.readText() }
		// The CSS goes inside a JavaScript string, where its newlines become backslash-n, so the
		// raw CSS is escaped the same way before searching.
		assertTrue(shadowOf(page).lastEvaluatedJavascript.contains(css.replace("\n", "\\n")))

		// A link tapped on the page opens outside the app, and the page stays.
		assertTrue(shadowOf(page).webViewClient.shouldOverrideUrlLoading(page, "https://example.org/riverside"))
		val opened = nextStarted()!!
		assertEquals(Intent.ACTION_VIEW, opened.action)
		assertEquals(Uri.parse("https://example.org/riverside"), opened.data)
	}

	private fun tapBottomTab(main: Activity, name: String) {
		// Depth-first search for the first bottom navigation item whose texts include name.
		fun find(view: View): View? = when {
			view is BottomNavigationItemView && name in texts(view) -> view
			view is ViewGroup -> (0 until view.childCount).asSequence().mapNotNull { find(view.getChildAt(it)) }.firstOrNull()
			else -> null
		}
		// Fails with a null pointer error when no tab has that name.
		find(main.findViewById(R.id.bottomNavigation))!!.performClick()
	}

	/**
	 * Reads the x scale from the image matrix's nine values.
	 */
	private fun scale(image: ImageViewZoom) = FloatArray(9).also { image.imageMatrix.getValues(it) }[Matrix.MSCALE_X]

	/**
	 * Spreads two fingers on [view], from [from] to [to] pixels apart, through the activity's
	 * window as a user's touch comes.
	 */
	private fun pinch(main: Activity, view: View, from: Float, to: Float) {
		// Location in the window plus half the size gives the view's center in window coordinates,
		// which dispatchTouchEvent expects.
		val at = IntArray(2).also { view.getLocationInWindow(it) }
		val x = at[0] + view.width / 2f
		val y = at[1] + view.height / 2f
		// Pointer ids 0 and 1, both fingers.
		val fingers = Array(2) { MotionEvent.PointerProperties().apply { id = it; toolType = MotionEvent.TOOL_TYPE_FINGER } }
		val down = SystemClock.uptimeMillis()
		var time = down
		fun send(action: Int, count: Int, span: Float) {
			// Fingers sit at span / 2 on each side of the center: with a span of 200 they are 100
			// px left and right of it, and a single pointer uses only the left spot.
			val coords = Array(count) { i -> MotionEvent.PointerCoords().apply { this.x = x + (i - 0.5f) * span; this.y = y; pressure = 1f; size = 1f } }
			// Every event shares the gesture's down time, while its event time advances 10 ms per
			// event.
			val event = MotionEvent.obtain(down, time, action, count, fingers, coords, 0, 0, 1f, 1f, 0, 0, 0, 0)
			main.dispatchTouchEvent(event)
			event.recycle()
			time += 10
		}
		// Puts pointer index 1 into the action, so the second finger is the one going down and up.
		val second = 1 shl MotionEvent.ACTION_POINTER_INDEX_SHIFT
		send(MotionEvent.ACTION_DOWN, 1, from)
		send(MotionEvent.ACTION_POINTER_DOWN or second, 2, from)
		(1..10).forEach { send(MotionEvent.ACTION_MOVE, 2, from + (to - from) * it / 10) }
		send(MotionEvent.ACTION_POINTER_UP or second, 2, to)
		send(MotionEvent.ACTION_UP, 1, to)
	}
}
