/*
 * Robolectric tests of the place and performer overviews: lists filtered by type, stars that
 * persist, a favourites-only filter kept separately for each list, a search that ignores case and
 * accents, and a place shown under each of its types. Each test starts its own server, some on an
 * edited copy of the data file, and tearDown stops whichever one was started. Rows are read
 * through texts, which here yields each place's name followed by its locations.
 * toggleFavouritesOnly switches the filter through whichever of two toolbar items is visible, and
 * shownList waits until the screen's list holds a given name.
 */
package com.evlera.festee.ui

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.navigation.Navigation
import androidx.recyclerview.widget.RecyclerView
import backend.BackendServer
import com.evlera.android.vsb.R
import com.evlera.festee.copyOfData
import com.evlera.festee.row
import com.evlera.festee.starOf
import com.evlera.festee.tap
import com.evlera.festee.openFestival
import com.evlera.festee.startBackend
import com.evlera.festee.texts
import com.evlera.festee.ui.utils.DactylTextInput
import com.evlera.festee.waitUntil
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.nio.file.Files

@RunWith(RobolectricTestRunner::class)
class OverviewTest {

	/**
	 * Null until a test starts one, so tearDown still runs cleanly when a test failed before
	 * starting it.
	 */
	private var server: BackendServer? = null

	@After
	fun tearDown() {
		server?.stop()
	}

	@Test
	fun theStagesTabListsItsPlacesAndStarsFilterAndOpenTheDetail() {
		server = startBackend()
		val main = openFestival("Riverside Sounds")
		val nav = Navigation.findNavController(main, R.id.nav_host_fragment)
		val toolbar = main.findViewById<Toolbar>(R.id.toolbar)
		tap(main, "Stages")
		// A var because the list is looked up again after leaving the tab and returning to it.
		var list = shownList(main, "Mill Tent")
		// Only the places of the tab's type, each with its location.
		assertEquals(
			listOf("Main Stage", "North meadow", "River Stage", "River bank", "Mill Tent", "Old mill yard"),
			texts(list)
		)
		assertEquals("Stages", toolbar.title.toString())

		// Starring one row changes only that row's icon, as the next two checks show.
		row(list, "River Stage").findViewById<View>(R.id.favourite).performClick()
		waitUntil { starOf(row(list, "River Stage"), R.id.favourite) == R.drawable.ic_star_fill_24 }
		assertEquals(R.drawable.ic_star_outline_24, starOf(row(list, "Main Stage"), R.id.favourite))

		// With only River Stage starred, the filter leaves its two texts, the name and its
		// location.
		toggleFavouritesOnly(toolbar, on = true)
		waitUntil { texts(list) == listOf("River Stage", "River bank") }
		toggleFavouritesOnly(toolbar, on = false)
		waitUntil { texts(list).size == 6 }

		// The star was stored: the list read again after leaving the tab still has it.
		tap(main, "Performers")
		// Waiting for a performer's name confirms that the other tab's list has replaced the
		// stages.
		shownList(main, "Copper Fox")
		tap(main, "Stages")
		list = shownList(main, "River Stage")
		assertEquals(R.drawable.ic_star_fill_24, starOf(row(list, "River Stage"), R.id.favourite))

		row(list, "Mill Tent").performClick()
		waitUntil { nav.currentDestination?.id == R.id.placeDetailFragment }
		// scrollRoot is awaited until visible before the place's name is read.
		waitUntil { main.findViewById<View>(R.id.scrollRoot)?.visibility == View.VISIBLE }
		assertEquals("Mill Tent", main.findViewById<TextView>(R.id.name).text.toString())
	}

	@Test
	fun searchIgnoresCaseAndAccentsAndEachListKeepsItsOwnFavouritesFilter() {
		val data = copyOfData()
		// The text is read and written as UTF-8 so that the accented letters survive the round
		// trip.
		Files.write(data, String(Files.readAllBytes(data), Charsets.UTF_8).replace("\"Mira Solen\"", "\"Míra Šolén\"").toByteArray(Charsets.UTF_8))
		server = startBackend(data)
		val main = openFestival("Riverside Sounds")
		val toolbar = main.findViewById<Toolbar>(R.id.toolbar)
		tap(main, "Performers")
		val list = shownList(main, "The Paper Lanterns")

		// Opening the search expands the item's action view, whose DactylTextInput holds the field
		// typed into.
		toolbar.menu.performIdentifierAction(R.id.action_search, 0)
		waitUntil { toolbar.menu.findItem(R.id.action_search).isActionViewExpanded }
		val search = toolbar.menu.findItem(R.id.action_search).actionView!!
			.findViewById<DactylTextInput>(R.id.searchInput).getInputField()!!
		// SOLEN in capitals matches the accented name: both case and diacritics are ignored.
		search.setText("SOLEN")
		waitUntil { texts(list) == listOf("Míra Šolén") }
		search.setText("copper")
		waitUntil { texts(list) == listOf("Copper Fox") }

		row(list, "Copper Fox").findViewById<View>(R.id.star).performClick()
		waitUntil { starOf(row(list, "Copper Fox"), R.id.star) == R.drawable.ic_star_fill_small_24 }
		// Closing the search shows every performer again.
		toolbar.collapseActionView()
		// itemCount counts every adapter row, not only those laid out; six is the full performer
		// list.
		waitUntil { list.adapter!!.itemCount == 6 }

		toggleFavouritesOnly(toolbar, on = true)
		waitUntil { texts(list) == listOf("Copper Fox") }
		// The places keep their own filter, which is still off.
		tap(main, "Stages")
		val places = shownList(main, "Mill Tent")
		// Six texts: three stages, each a name followed by its location.
		assertEquals(6, texts(places).size)
		assertTrue(toolbar.menu.findItem(R.id.all).isVisible)
	}

	@Test
	fun aPlaceOfTwoTypesShowsUnderEachWithAllItsLocations() {
		server = startBackend()
		val main = openFestival("Riverside Sounds")
		tap(main, "More")
		shownList(main, "Food")
		tap(main, "Food")
		// A place with two locations shows them in one row, joined by a comma.
		val food = shownList(main, "Noodle Cart")
		assertEquals(
			listOf("Noodle Cart", "River bank, Old mill yard", "Pancake House", "North meadow", "Lemonade Stand", "River bank"),
			texts(food)
		)
		// Back returns to the menu, whose Bars entry is tapped next.
		main.onBackPressed()
		shownList(main, "Bars")
		tap(main, "Bars")
		val bars = shownList(main, "Meadow Bar")
		assertEquals(listOf("Meadow Bar", "North meadow", "Lemonade Stand", "River bank"), texts(bars))
		// Lemonade Stand is listed under both Food and Bars, while Noodle Cart appears only under
		// Food.
		assertFalse("Noodle Cart" in texts(bars))
	}

	/** Taps the favourites toggle that the toolbar shows, switching the filter [on] or off. */
	private fun toggleFavouritesOnly(toolbar: Toolbar, on: Boolean) {
		// With on, the visible item is all, and tapping it turns favourites-only on; with off the
		// roles of the pair are reversed.
		val shown = toolbar.menu.findItem(if (on) R.id.all else R.id.favouritesOnly)
		val hidden = toolbar.menu.findItem(if (on) R.id.favouritesOnly else R.id.all)
		assertTrue(shown.isVisible)
		assertFalse(hidden.isVisible)
		shown.actionView!!.performClick()
		// The other toggle shows now, to switch back.
		waitUntil {
			toolbar.menu.findItem(if (on) R.id.favouritesOnly else R.id.all).isVisible &&
					!toolbar.menu.findItem(if (on) R.id.all else R.id.favouritesOnly).isVisible
		}
	}

	/** The list of the screen shown, once it holds [name]. */
	private fun shownList(main: Activity, name: String): RecyclerView {
		var list: RecyclerView? = null
		// The lookup is repeated inside the wait because a new screen brings a new list view; ==
		// true treats a missing list as not ready.
		waitUntil {
			list = main.findViewById(R.id.recycler)
			list?.let { name in texts(it) } == true
		}
		return list!!
	}

}
