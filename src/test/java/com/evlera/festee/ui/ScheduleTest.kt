/*
 * Robolectric tests of the festival programme: a tab and a pager page per day, events grouped
 * under their location's heading, stars and the favourites filter, the page that opens on today
 * with past events shaded, and pages added by a later sync. Tests fix the default time zone, which
 * tearDown restores. Most serve a data copy in which programme() replaces Riverside Sounds'
 * programme with the given one-hour events. page asks the pager's adapter for a day's fragment and
 * returns its list once the view exists. swipe drives the pager with raw touch events, so a check
 * can run while the drag is still held.
 */
package com.evlera.festee.ui

import android.app.Activity
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import backend.BackendServer
import com.evlera.android.vsb.R
import com.evlera.festee.choose
import com.evlera.festee.copyOfData
import com.evlera.festee.row
import com.evlera.festee.openFestival
import com.evlera.festee.startBackend
import com.evlera.festee.texts
import com.evlera.festee.waitUntil
import com.google.android.material.tabs.TabLayout
import org.json.JSONArray
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.nio.file.Files
import java.nio.file.Path
import java.nio.file.StandardCopyOption
import java.nio.file.attribute.FileTime
import java.time.ZoneOffset
import java.time.ZonedDateTime
import java.util.SimpleTimeZone
import java.util.TimeZone

/**
 * The festival's programme (ScheduleFragment, DayScheduleFragment, PastOverlayView,
 * ZoomOutPageTransformer), reached as its first tab.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h1200dp")
class ScheduleTest {

	private var server: BackendServer? = null
	/**
	 * Captured when the instance is built, before any test changes the default.
	 */
	private val zone = TimeZone.getDefault()

	@After
	fun tearDown() {
		server?.stop()
		TimeZone.setDefault(zone)
	}

	@Test
	fun programmeShowsADayPerTabWithEventsByStageFavouritesAndDetail() {
		// The data file's times are in UTC.
		TimeZone.setDefault(TimeZone.getTimeZone("UTC"))
		server = startBackend()
		val main = openFestival("Riverside Sounds")
		val toolbar = main.findViewById<Toolbar>(R.id.toolbar)
		assertEquals(listOf("Programme"), texts(toolbar))
		val tabs = main.findViewById<TabLayout>(R.id.tabs)
		// Each day's tab gives two texts, weekday and date, so six texts mean three days.
		waitUntil { texts(tabs).size == 6 }
		assertEquals(listOf("Fri", "16. 7.", "Sat", "17. 7.", "Sun", "18. 7."), texts(tabs))

		// A swipe turns to the next day, the page leaving shrunk and faded.
		val pager = main.findViewById<ViewPager>(R.id.pager)
		val first = pager.currentItem
		val leaving = page(main, first)
		// A 200-pixel drag from right to left turns to the next page; the checks run while the
		// finger is still down, when the leaving page carries its scale and fade.
		swipe(pager, 360f, 160f) {
			assertEquals(0.85f, leaving.scaleX)
			assertEquals(0.5f, leaving.alpha)
		}
		assertEquals(first + 1, pager.currentItem)

		tapTab(main, 2)
		var sunday = page(main, 2)
		waitUntil { texts(sunday).isNotEmpty() }
		// Events sit under their location's heading; under River bank they run by start time,
		// 9:00, 14:00 and then 23:00.
		assertEquals(
			listOf(
				"Old mill yard", "Storytelling Hour", "16:00 - 17:00",
				"River bank", "Morning Yoga by the River", "9:00 - 10:00", "The Paper Lanterns", "14:00 - 15:00",
				"Closing Fireworks", "23:00 - 23:30"
			),
			texts(sunday)
		)

		fun star() = row(sunday, "Closing Fireworks").findViewById<ImageView>(R.id.favourite)
		star().performClick()
		waitUntil { shadowOf(star().drawable).createdFromResId == R.drawable.ic_star_fill_24 }
		assertTrue(toolbar.menu.findItem(R.id.all).isVisible)
		toolbar.menu.findItem(R.id.all).actionView!!.performClick()
		// With only Closing Fireworks starred, the filter leaves its heading and the event, and
		// the other day checked, page 1, shows nothing.
		waitUntil { texts(sunday) == listOf("River bank", "Closing Fireworks", "23:00 - 23:30") }
		assertTrue(toolbar.menu.findItem(R.id.favouritesOnly).isVisible)
		assertFalse(toolbar.menu.findItem(R.id.all).isVisible)
		assertEquals(emptyList<String>(), texts(page(main, 1)))

		row(sunday, "Closing Fireworks").performClick()
		waitUntil { "Over the river, weather permitting." in texts(main.findViewById(R.id.nav_host_fragment)) }
		assertEquals(listOf("Closing Fireworks"), texts(toolbar))

		// Back on the programme, favourites only still holds; un-starring drops the event.
		main.onBackPressed()
		// Back rebuilds the programme, so the pager is looked up afresh and awaited until it has
		// all three days.
		waitUntil { main.findViewById<ViewPager>(R.id.pager)?.adapter?.count == 3 }
		tapTab(main, 2)
		sunday = page(main, 2)
		waitUntil { texts(sunday) == listOf("River bank", "Closing Fireworks", "23:00 - 23:30") }
		// star() looks the row up again, so it finds the row in the new page's list.
		star().performClick()
		waitUntil { texts(sunday).isEmpty() }
	}

	@Test
	fun todaysTabOpensAndPastEventsAreShaded() {
		// Local time is made 12:00 now, so the day's events around it stay within today.
		val now = System.currentTimeMillis()
		// Truncated to whole minutes, so noon is never later than the real time.
		val noon = now - now % 60_000
		// The offset puts noon at 12:00 local time: if noon falls at 9:30 UTC, the offset is 12:00
		// minus 9:30, that is 2.5 hours; at 23:59 UTC it is minus 11:59. It stays above minus 12
		// and at most plus 12 hours, so toInt cannot overflow.
		TimeZone.setDefault(SimpleTimeZone((12 * HOUR - noon % (24 * HOUR)).toInt(), "Noon"))
		// The boat race's pier is gone from the festival's stages.
		server = startBackend(programme(
			Triple("Yesterday's Parade", noon - 24 * HOUR, MEADOW),
			Triple("Morning Concert", noon - 3 * HOUR, MEADOW),
			Triple("Boat Race", noon - 2 * HOUR, PIER),
			Triple("Lunch Session", noon - HOUR / 2, MEADOW),
			Triple("Afternoon Dance", noon + 2 * HOUR, MEADOW),
			Triple("Midnight Show", noon + 11 * HOUR + HOUR / 2, MEADOW),
			Triple("Tomorrow's Walk", noon + 24 * HOUR, MEADOW)
		))
		val main = openFestival("Riverside Sounds")
		val pager = main.findViewById<ViewPager>(R.id.pager)
		// Pages 0 to 2 are yesterday, today and tomorrow; opening on page 1 is what the test
		// expects.
		waitUntil { pager.adapter?.count == 3 && pager.currentItem == 1 }

		val today = page(main, 1)
		waitUntil { "Midnight Show" in texts(today) }
		// Boat Race, at a location that is not a stage, comes first with no heading; Midnight Show
		// runs past midnight.
		assertEquals(
			listOf(
				"Boat Race", "10:00 - 11:00",
				"North meadow", "Morning Concert", "9:00 - 10:00", "Lunch Session", "11:30 - 12:30",
				"Afternoon Dance", "14:00 - 15:00", "Midnight Show", "23:30 - 0:30"
			),
			texts(today)
		)
		fun overlay(name: String) = row(today, name).findViewById<View>(R.id.pastOverlay)
		fun shaded(name: String) = row(today, name).findViewById<View>(R.id.backgroundHolder).layoutParams.width
		assertEquals(View.VISIBLE, overlay("Morning Concert").visibility)
		// An event that is wholly over is shaded across the whole row.
		assertEquals(today.width, shaded("Morning Concert"))
		assertEquals(View.VISIBLE, overlay("Lunch Session").visibility)
		// Lunch Session is half over at noon, and the real time is at or just past noon, so the
		// shading covers at least half the row but less than all of it.
		assertTrue(shaded("Lunch Session") in today.width / 2 until today.width)
		assertEquals(View.GONE, overlay("Afternoon Dance").visibility)

		val tomorrow = page(main, 2)
		waitUntil { "Tomorrow's Walk" in texts(tomorrow) }
		// Midnight Show spans midnight, so it appears on tomorrow's page as well as today's.
		assertEquals(listOf("North meadow", "Midnight Show", "23:30 - 0:30", "Tomorrow's Walk", "12:00 - 13:00"), texts(tomorrow))
	}

	@Test
	fun eventsOfUnknownStagesAllShowAndANewDayFromASyncGetsItsOwnPage() {
		TimeZone.setDefault(TimeZone.getTimeZone("UTC"))
		// Milliseconds since the epoch for [day] at [hour] in the month fixed here, in UTC.
		fun at(day: Int, hour: Int) = ZonedDateTime.of(2026, 10, day, hour, 0, 0, 0, ZoneOffset.UTC).toInstant().toEpochMilli()
		// Neither the pier, gone from the stages, nor location 16 is a stage.
		val events = arrayOf(
			Triple("Boat Race", at(25, 14), PIER),
			Triple("Raft Race", at(25, 15), 16),
			Triple("Sunday Market", at(25, 10), MEADOW),
			Triple("Monday Walk", at(26, 12), MEADOW)
		)
		val data = programme(*events)
		server = startBackend(data)
		// choose returns a controller, which the test uses below to drive the shell's lifecycle.
		val shell = choose("Riverside Sounds")
		val activity = shell.get()
		// The tabs view may not exist yet, so a null lookup counts as not ready; four texts mean
		// two days.
		waitUntil { activity.findViewById<TabLayout>(R.id.tabs)?.let { texts(it).size == 4 } == true }
		val tabs = activity.findViewById<TabLayout>(R.id.tabs)
		val sunday = page(activity, 0)
		waitUntil { texts(sunday).isNotEmpty() }
		// Both events at locations that are not stages show with no heading, ahead of the meadow's
		// heading.
		assertEquals(
			listOf("Boat Race", "14:00 - 15:00", "Raft Race", "15:00 - 16:00", "North meadow", "Sunday Market", "10:00 - 11:00"),
			texts(sunday)
		)

		// A day added before the shown ones moves them on, and the first page shows the new day.
		Files.copy(programme(*events, Triple("Saturday Parade", at(24, 15), MEADOW)), data, StandardCopyOption.REPLACE_EXISTING)
		Files.setLastModifiedTime(data, FileTime.fromMillis(System.currentTimeMillis() + 60_000))
		// The file's modified time, set a minute ahead of the clock, and this lifecycle round trip
		// make the shell sync again; six tab texts then mean three days.
		shell.pause().stop().start().resume()
		waitUntil { texts(tabs).size == 6 }
		assertEquals(listOf("Sat", "24. 10.", "Sun", "25. 10.", "Mon", "26. 10."), texts(tabs))
		waitUntil { texts(page(activity, 0)) == listOf("North meadow", "Saturday Parade", "15:00 - 16:00") }
	}

	/**
	 * A copy of the data file in which Riverside Sounds' programme is only [events] (name, start and
	 * location; each an hour long).
	 */
	private fun programme(vararg events: Triple<String, Long, Int>): Path {
		val data = copyOfData()
		val json = JSONObject(String(Files.readAllBytes(data)))
		val festivals = json.getJSONArray("festivals")
		// first() throws if no festival has this name.
		val riverside = (0 until festivals.length()).map { festivals.getJSONObject(it) }.first { it.getString("name") == "Riverside Sounds" }
		// Riverside's schedules are replaced whole; the ids 700+i for sessions and 70+i for
		// schedules keep each event distinct.
		val schedules = JSONArray()
		events.forEachIndexed { i, (name, start, location) ->
			val session = JSONObject()
				.put("id", 700 + i)
				.put("startAt", start / 1000)
				.put("endAt", (start + HOUR) / 1000)
				.put("idEventPlaceLocation", location)
			schedules.put(JSONObject().put("id", 70 + i).put("name", name).put("sessions", JSONArray().put(session)))
		}
		riverside.put("schedules", schedules)
		Files.write(data, json.toString().toByteArray())
		return data
	}

	/**
	 * The list of the programme's day at [position].
	 */
	private fun page(main: Activity, position: Int): RecyclerView {
		val pager = main.findViewById<ViewPager>(R.id.pager)
		// The adapter hands back the fragment for [position]; its view may not exist yet, hence
		// the wait.
		val day = pager.adapter!!.instantiateItem(pager, position) as Fragment
		waitUntil { day.view != null }
		return day.requireView() as RecyclerView
	}

	private fun tapTab(main: Activity, position: Int) =
		(main.findViewById<TabLayout>(R.id.tabs).getChildAt(0) as ViewGroup).getChildAt(position).performClick()

	/**
	 * Drags a finger across [view] from x [from] to [to] and lifts it, running [midway] before the
	 * finger lifts.
	 */
	private fun swipe(view: View, from: Float, to: Float, midway: () -> Unit) {
		// Every event shares the pager's vertical middle and one down time, as a single gesture
		// needs.
		val y = view.height / 2f
		val down = SystemClock.uptimeMillis()
		fun send(action: Int, x: Float, at: Long) {
			val event = MotionEvent.obtain(down, down + at, action, x, y, 0)
			view.dispatchTouchEvent(event)
			event.recycle()
		}
		send(MotionEvent.ACTION_DOWN, from, 0)
		(1..10).forEach { send(MotionEvent.ACTION_MOVE, from + (to - from) * it / 10, it * 10L) }
		midway()
		// The lift comes 10 ms after the last move, which was at 100 ms.
		send(MotionEvent.ACTION_UP, to, 110)
	}

	private companion object {
		/**
		 * One hour in milliseconds, the length of every generated event.
		 */
		const val HOUR = 60 * 60 * 1000L
		const val MEADOW = 11
		const val PIER = 15
	}
}
