/*
 * Robolectric tests that drive the app from the Stages or Performers screen into the place,
 * performer and event detail screens, and check their texts, images, links and stars. Each test
 * starts a backend, sometimes on a copy of its data edited by dataWith. It then opens the festival
 * and moves between screens by tapping labels and polling the nav controller's destination with
 * waitUntil. The time zone is pinned to UTC for every test and put back afterwards, so times
 * formatted here and by the app agree with the data.
 */
package com.evlera.festee.ui

import android.app.Activity
import android.content.Intent
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.PictureDrawable
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.navigation.NavController
import androidx.navigation.Navigation
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import backend.BackendServer
import com.evlera.android.vsb.R
import com.evlera.festee.copyOfData
import com.evlera.festee.find
import com.evlera.festee.row
import com.evlera.festee.starOf
import com.evlera.festee.tap
import com.evlera.festee.data.views.Interpret
import com.evlera.festee.nextStarted
import com.evlera.festee.openFestival
import com.evlera.festee.startBackend
import com.evlera.festee.texts
import com.evlera.festee.waitUntil
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.nio.file.Files
import java.nio.file.Path
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

@RunWith(RobolectricTestRunner::class)
class DetailTest {

	/**
	 * Nullable so tearDown can stop it with a safe call even when a test fails before startBackend
	 * returns.
	 */
	private var server: BackendServer? = null
	/**
	 * Read when the instance is built, before setUp replaces the default, so tearDown restores the
	 * zone the JVM had.
	 */
	private val zone = TimeZone.getDefault()

	@Before
	fun setUp() {
		// The data file's times are in UTC; the app shows them in the default zone.
		TimeZone.setDefault(TimeZone.getTimeZone("UTC"))
	}

	@After
	fun tearDown() {
		server?.stop()
		TimeZone.setDefault(zone)
	}

	@Test
	fun placeDetailShowsImageLocationsDescriptionAndLinks() {
		// Main Stage also gets the camping gate and a phone and an e-mail link.
		server = startBackend(dataWith(
			"\"idsLocations\": [11], \"idsTypes\": [21], \"links\": [" to
					"\"idsLocations\": [11, 14], \"idsTypes\": [21], \"links\": [" +
					"{\"name\": \"Stage manager\", \"url\": \"+420 600 500 600\", \"urlIcon\": \"{server}/images/link-phone.svg\", \"type\": \"phone\"}, " +
					"{\"name\": \"Write to the stage\", \"url\": \"stage@example.org\", \"urlIcon\": \"{server}/images/link-email.svg\", \"type\": \"email\"}, "
		))
		val main = openFestival("Riverside Sounds")
		val nav = Navigation.findNavController(main, R.id.nav_host_fragment)
		tap(main, "Stages")
		// The stages list fills asynchronously, so the tap waits until a view with that label
		// exists in the window.
		waitUntil { find(main.window.decorView, "Main Stage").isNotEmpty() }
		tap(main, "Main Stage")
		waitUntil { nav.currentDestination?.id == R.id.placeDetailFragment }
		val screen = shownDetail(main)
		// texts lists the screen's texts in view order; the second location is there only because
		// the edit above adds location 14 to Main Stage.
		assertEquals(
			listOf(
				"Main Stage", "North meadow", "Camping gate",
				"About", "The big open-air stage in the north meadow, with room for everyone.",
				"Links", "Stage manager", "Write to the stage", "Stage plan"
			),
			texts(screen)
		)
		// The cover (PNG) and the links' icons (SVG) load through Glide.
		val cover = main.findViewById<ImageView>(R.id.toolbarImage)
		// A BitmapDrawable means the PNG cover has been decoded; the SVG icon below arrives as a
		// PictureDrawable instead.
		waitUntil { cover.drawable is BitmapDrawable }
		val icon = row(main.findViewById(R.id.linksRecycler), "Stage plan").findViewById<ImageView>(R.id.imageView)
		waitUntil { icon.drawable is PictureDrawable }
		// The row's image view must have been switched to a software layer for its picture icon.
		assertEquals(View.LAYER_TYPE_SOFTWARE, icon.layerType)

		// Each link type maps to its own intent: a phone link gets a tel: URI with ACTION_DIAL, an
		// e-mail link mailto: with ACTION_SENDTO, and a web link keeps its URL with ACTION_VIEW.
		assertOpens(Intent.ACTION_DIAL, "tel:+420 600 500 600") { tap(main, "Stage manager") }
		assertOpens(Intent.ACTION_SENDTO, "mailto:stage@example.org") { tap(main, "Write to the stage") }
		assertOpens(Intent.ACTION_VIEW, "https://example.org/riverside/main-stage") { tap(main, "Stage plan") }

		// fakeBack is the detail's own back control; it must return the nav graph to the root
		// overview.
		main.findViewById<View>(R.id.fakeBack).performClick()
		waitUntil { nav.currentDestination?.id == R.id.rootOverviewFragment }
	}

	@Test
	fun performerDetailShowsItsEventsWithPastOnesOverlaidAndOpensItsLinks() {
		// The Paper Lanterns play a past set, one going on now (for four hours, since an hour) and
		// one to come.
		val minute = 60_000L
		// Current time rounded down to a whole minute, then one hour back: at 14:37:25 this gives
		// 13:37, so the ongoing set runs 13:37 to 17:37 and now is "13:37 - 17:37".
		val start = System.currentTimeMillis() / minute * minute - 60 * minute
		val stamp = SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.ROOT)
		val time = SimpleDateFormat("H:mm", Locale.ROOT)
		val now = time.format(Date(start)) + " - " + time.format(Date(start + 240 * minute))
		// Three edits: one set is moved into the past, another is replaced by the window around
		// now, and a new event 513, placed far in the future, is inserted before event 503.
		server = startBackend(dataWith(
			"\"startAt\": \"2027-07-16 18:00\", \"endAt\": \"2027-07-16 19:15\"" to
					"\"startAt\": \"2020-07-16 18:00\", \"endAt\": \"2020-07-16 19:15\"",
			"\"startAt\": \"2027-07-18 14:00\", \"endAt\": \"2027-07-18 15:00\"" to
					"\"startAt\": \"${stamp.format(Date(start))}\", \"endAt\": \"${stamp.format(Date(start + 240 * minute))}\"",
			"{\"id\": 503, " to
					"{\"id\": 513, \"startAt\": \"2090-07-18 20:00\", \"endAt\": \"2090-07-18 21:00\", \"idEventPlaceLocation\": 12}, {\"id\": 503, "
		))
		val main = openFestival("Riverside Sounds")
		val nav = openPerformer(main, "The Paper Lanterns")
		val screen = shownDetail(main)
		val sessions = main.findViewById<RecyclerView>(R.id.onStageRecycler)
		// Three sessions are expected: the past one, the ongoing one and the inserted future one.
		waitUntil { sessions.childCount == 3 }
		assertEquals(
			listOf(
				"The Paper Lanterns", "About", "A trio from the hills who met in a school choir.",
				"The Paper Lanterns", "18:00 - 19:15", "The Paper Lanterns", now, "The Paper Lanterns", "20:00 - 21:00",
				"Links", "Website", "Booking", "E-mail"
			),
			texts(screen)
		)
		val avatar = main.findViewById<ImageView>(R.id.toolbarImage)
		waitUntil { avatar.drawable is BitmapDrawable }

		// The past set is covered across the whole row, the one going on by the part gone, the
		// coming one not at all.
		val width = sessions.width
		assertTrue(width > 0)
		assertEquals(width, overlayOf(row(sessions, "18:00 - 19:15")))
		// One hour of the four has passed, so about 25% of the row is covered; the 20 to 30% band
		// absorbs the rounding and the time the test takes. With a width of 1000 the check accepts
		// 200 to 300.
		assertTrue(overlayOf(row(sessions, now)) in width * 20 / 100..width * 30 / 100)
		// The future row's overlay must be GONE, not only zero wide.
		assertEquals(View.GONE, row(sessions, "20:00 - 21:00").findViewById<View>(R.id.pastOverlay).visibility)

		assertOpens(Intent.ACTION_VIEW, "https://example.org/paper-lanterns") { tap(main, "Website") }
		assertOpens(Intent.ACTION_DIAL, "tel:+420 600 200 300") { tap(main, "Booking") }
		assertOpens(Intent.ACTION_SENDTO, "mailto:band@example.org") { tap(main, "E-mail") }

		// A set's star is stored: it shows again when the performer is opened anew.
		row(sessions, "20:00 - 21:00").findViewById<View>(R.id.favourite).performClick()
		// starOf yields the star's drawable resource, so the tap is confirmed by the filled star.
		waitUntil { starOf(row(sessions, "20:00 - 21:00"), R.id.favourite) == R.drawable.ic_star_fill_24 }
		main.findViewById<View>(R.id.fakeBack).performClick()
		waitUntil { nav.currentDestination?.id == R.id.rootOverviewFragment }
		// Reopening rebuilds the sessions list, so the star seen afterwards comes from what was
		// stored, not from the old row.
		openPerformer(main, "The Paper Lanterns")
		val again = main.findViewById<RecyclerView>(R.id.onStageRecycler)
		waitUntil { again.childCount == 3 }
		assertEquals(R.drawable.ic_star_fill_24, starOf(row(again, "20:00 - 21:00"), R.id.favourite))
		assertEquals(R.drawable.ic_star_outline_24, starOf(row(again, "18:00 - 19:15"), R.id.favourite))
	}

	@Test
	fun eventDetailShowsItsDescriptionAndPerformersWhoseStarAgreesWithTheList() {
		server = startBackend()
		val main = openFestival("Riverside Sounds")
		val nav = openPerformer(main, "Anna & Theo")
		val sessions = main.findViewById<RecyclerView>(R.id.onStageRecycler)
		// With unedited data this performer has exactly two sessions.
		waitUntil { sessions.childCount == 2 }
		assertEquals(listOf("Opening Ceremony", "17:00 - 17:45", "Closing Fireworks", "23:00 - 23:30"), texts(sessions))
		// Tapping a session row opens that event's detail.
		row(sessions, "Closing Fireworks").performClick()
		waitUntil { nav.currentDestination?.id == R.id.EventDetailFragment }
		// The event's performers section appears once its data has loaded; checking texts before
		// then would miss the performers.
		waitUntil { main.findViewById<View>(R.id.interpretViews)?.visibility == View.VISIBLE }
		assertEquals("Closing Fireworks", main.findViewById<Toolbar>(R.id.toolbar).title.toString())
		// The parent of the about section holds the whole event content, so texts covers About and
		// Performers together.
		val content = main.findViewById<View>(R.id.about).parent as View
		assertEquals(
			listOf("About", "Over the river, weather permitting.", "Performers", "Anna & Theo"),
			texts(content)
		)

		val performers = main.findViewById<RecyclerView>(R.id.recycler)
		// Starring here, in the event's performer list, is what the Performers list is later
		// checked against.
		row(performers, "Anna & Theo").findViewById<View>(R.id.star).performClick()
		waitUntil { starOf(row(performers, "Anna & Theo"), R.id.star) == R.drawable.ic_star_fill_24 }
		// A performer of the event opens the performer's detail.
		row(performers, "Anna & Theo").performClick()
		waitUntil { nav.currentDestination?.id == R.id.InterpretDetailFragment }
		waitUntil { main.findViewById<TextView>(R.id.name)?.text?.toString() == "Anna & Theo" }

		// The performers' list has the same star, and its favourites show the performer.
		tap(main, "Performers")
		var list: RecyclerView? = null
		waitUntil {
			// The recycler id is shared between screens, so the loop re-finds it until the
			// Performers list, which holds Copper Fox, is the one shown.
			list = main.findViewById(R.id.recycler)
			list?.let { "Copper Fox" in texts(it) } == true
		}
		// The menu item's action view toggles the list to favourites only, leaving just the
		// performer starred above.
		main.findViewById<Toolbar>(R.id.toolbar).menu.findItem(R.id.all).actionView!!.performClick()
		waitUntil { texts(list!!) == listOf("Anna & Theo") }
		assertEquals(R.drawable.ic_star_fill_small_24, starOf(row(list!!, "Anna & Theo"), R.id.star))
	}

	@Test
	fun descriptionsShowMoreAndLessWhenLongAndMissingPartsHide() {
		// The <br> breaks turn the description into five lines, more than the three shown when
		// collapsed.
		server = startBackend(dataWith(
			"\"A trio from the hills who met in a school choir.\"" to
					"\"A trio from the hills<br>who met<br>in a school choir<br>and never<br>stopped singing.\""
		))
		val main = openFestival("Riverside Sounds")
		openPerformer(main, "The Paper Lanterns")
		val about = shownDetail(main).findViewById<View>(R.id.about)
		val content = about.findViewById<TextView>(R.id.contentView)
		waitUntil { about.findViewById<View>(R.id.showMore).visibility == View.VISIBLE }
		// Collapsed, the text is limited to three lines while its content needs more.
		assertEquals(3, content.maxLines)
		assertTrue(content.lineCount > 3)
		tap(main, "Show more")
		// Expanded, the line limit is lifted completely.
		assertEquals(Int.MAX_VALUE, content.maxLines)
		tap(main, "Show less")
		assertEquals(3, content.maxLines)
		assertTrue("Show more" in texts(about))
		// Back returns to the Performers list, so openPerformer does not tap the tab again.
		main.onBackPressed()

		// A short description shows whole, with no toggle.
		openPerformer(main, "Northwind Quartet")
		val short = shownDetail(main)
		// A short description shows dummyPadding, and the next assert confirms that no Show more
		// toggle is among its texts.
		waitUntil { short.findViewById<View>(R.id.dummyPadding).visibility == View.VISIBLE }
		assertEquals(listOf("About", "Two violins, a viola and a cello."), texts(short.findViewById(R.id.about)))
		main.onBackPressed()

		// No description: no about section; no links: no links title.
		openPerformer(main, "Copper Fox")
		assertFalse("About" in texts(shownDetail(main)))
		main.onBackPressed()
		openPerformer(main, "Mira Solen")
		val noLinks = shownDetail(main)
		assertTrue("Yoga teacher and early riser." in texts(noLinks))
		assertFalse("Links" in texts(noLinks))
	}

	/** A copy of the stand-in's data with each of [edits] made. */
	private fun dataWith(vararg edits: Pair<String, String>): Path {
		val data = copyOfData()
		var json = String(Files.readAllBytes(data), Charsets.UTF_8)
		for ((from, to) in edits) {
			// Fails when an edit's text is no longer in the data, rather than leaving the data
			// unchanged.
			assertTrue(from in json)
			json = json.replace(from, to)
		}
		Files.write(data, json.toByteArray(Charsets.UTF_8))
		return data
	}

	/** Opens the Performers tab and there the performer [name]. */
	private fun openPerformer(main: Activity, name: String): NavController {
		val nav = Navigation.findNavController(main, R.id.nav_host_fragment)
		if (nav.currentDestination?.id != R.id.rootOverviewFragment) tap(main, "Performers")
		var list: RecyclerView? = null
		waitUntil {
			list = main.findViewById(R.id.recycler)
			// Six is the number of performers in the data; waiting for it ensures the list is
			// complete before a position is looked up.
			list?.adapter?.itemCount == 6
		}
		// Scrolls the grid to the performer, as a user does.
		list!!.scrollToPosition((list!!.adapter as ListAdapter<*, *>).currentList.indexOfFirst { (it as Interpret).name == name })
		waitUntil { find(list!!, name).isNotEmpty() }
		row(list!!, name).performClick()
		waitUntil { nav.currentDestination?.id == R.id.InterpretDetailFragment }
		// The name view is checked too, because the destination id alone would also match a
		// performer detail still showing an earlier performer.
		waitUntil { main.findViewById<TextView>(R.id.name)?.text?.toString() == name }
		return nav
	}

	/** The detail's content, once it shows. */
	private fun shownDetail(main: Activity): View {
		// scrollRoot becomes visible only once the detail's content is shown.
		waitUntil { main.findViewById<View>(R.id.scrollRoot)?.visibility == View.VISIBLE }
		return main.findViewById(R.id.scrollRoot)
	}

	private fun assertOpens(action: String, data: String, tap: () -> Unit) {
		tap()
		val intent = nextStarted()!!
		assertEquals(action, intent.action)
		// getSchemeSpecificPart is decoded, so a phone number's spaces compare as written; action
		// and URI come from the next intent the app started.
		assertEquals(data, intent.data!!.scheme + ":" + intent.data!!.schemeSpecificPart)
	}

	/** The width that the row's past overlay covers, 0 when it is hidden. */
	private fun overlayOf(row: View): Int {
		val overlay = row.findViewById<View>(R.id.pastOverlay)
		// Reads the width set on backgroundHolder's layout params, not the measured width; a
		// hidden overlay counts as 0.
		return if (overlay.visibility == View.VISIBLE) overlay.findViewById<View>(R.id.backgroundHolder).layoutParams.width else 0
	}

}
