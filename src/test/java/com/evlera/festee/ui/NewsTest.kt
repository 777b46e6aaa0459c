/*
 * Robolectric tests of a festival's news: the list's order, unread marks and count, marking read
 * by opening an item or with the mark-all button, the detail reached through the menu, and the
 * notice shown when an open item is withdrawn. Each test serves its own copy of the data file, so
 * a test can rewrite it while the app runs. The default time zone is switched to UTC in setUp and
 * put back in tearDown, because the expected date texts depend on it. rows reads only the list's
 * attached children, which is why all seven items must fit on the screen.
 */
package com.evlera.festee.ui

import android.app.Activity
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.RecyclerView
import backend.BackendServer
import com.evlera.android.vsb.R
import com.evlera.festee.NotificationsService
import com.evlera.festee.copyOfData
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
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast
import java.nio.file.Files
import java.nio.file.Path
import java.util.TimeZone

/**
 * The news list (unread first, unread count, mark all read, a tap reads the news) and the news
 * detail, reached from a festival's tabs and menu as a user does; the news come from the stand-in
 * two to a page. A tall screen shows the whole list.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h1400dp")
class NewsTest {

	private lateinit var server: BackendServer
	/**
	 * Kept so that a test can rewrite the file the running server reads.
	 */
	private lateinit var data: Path
	/**
	 * Read when JUnit builds the instance, before setUp changes the default, so tearDown restores
	 * the zone that was in force.
	 */
	private val zone = TimeZone.getDefault()

	@Before
	fun setUp() {
		// The stand-in's times are in UTC; the app shows them in the default zone.
		TimeZone.setDefault(TimeZone.getTimeZone("UTC"))
		data = copyOfData()
		server = startBackend(data)
	}

	@After
	fun tearDown() {
		server.stop()
		TimeZone.setDefault(zone)
	}

	@Test
	fun theListShowsUnreadNewsFirstAndMarksThemRead() {
		val main = openFestival("Hillside Folk Days")
		val root = main.window.decorView
		// Seven rows and "7 unread": every item starts unread, newest first.
		waitUntil { texts(root).contains("7 unread") && rows(main).size == 7 }
		assertEquals(
			listOf(
				"Soup recipes from Hillside", "19. 11. 2026 - 19:05",
				"Volunteers wanted", "18. 11. 2026 - 14:20",
				"Shuttle bus timetable", "15. 11. 2026 - 10:00",
				"Camping opens a day early", "12. 11. 2026 - 17:45",
				"Hillside Folk Days programme", "9. 11. 2026 - 8:15",
				"First names announced", "5. 11. 2026 - 12:30",
				"Tickets are on sale", "2. 11. 2026 - 9:00"
			),
			rows(main).flatMap { texts(it) }
		)
		assertTrue(rows(main).all { unread(it) })

		// Opening an item marks it read; on return it drops below the unread items to the end of
		// the list, and the count falls from 7 to 6.
		row(main, "Volunteers wanted").performClick()
		waitUntil { texts(root).any { it.startsWith("Help us at the gates") } }
		main.onBackPressed()
		waitUntil { texts(root).contains("6 unread") && !unread(rows(main).last()) }
		assertEquals("Volunteers wanted", texts(rows(main).last()).first())
		assertTrue(rows(main).dropLast(1).all { unread(it) })

		// Once every item is read, the list runs by date alone again, so the newest item leads.
		main.findViewById<View>(R.id.setAllRead).performClick()
		waitUntil { rows(main).none { unread(it) } }
		// With no unread item the count view is hidden rather than showing zero.
		assertFalse(main.findViewById<View>(R.id.unreadCount).isShown)
		assertEquals("Soup recipes from Hillside", texts(rows(main).first()).first())
	}

	@Test
	fun theDetailShowsTheNewsOpenedFromTheMenu() {
		val main = openFestival("Riverside Sounds")
		val root = main.window.decorView
		// This news list is reached through the More menu rather than a tab.
		click(root, "More")
		waitUntil { texts(root).contains("Practical info") }
		click(root, "News")
		waitUntil { rows(main).size == 7 }
		row(main, "Tickets are on sale").performClick()
		waitUntil { texts(root).contains("Weekend passes for Riverside Sounds are on sale now at the info point and online.") }
		assertEquals("Tickets are on sale", main.findViewById<Toolbar>(R.id.toolbar).title.toString())
		assertTrue(texts(root).contains("2. 11. 2026 - 9:00"))
		// Only a non-null drawable is checked; it is awaited because it may be set after the text
		// appears.
		waitUntil { main.findViewById<ImageView>(R.id.image).drawable != null }
	}

	@Test
	fun aNewsWithdrawnWhileItIsOpenIsReported() {
		val main = openFestival("Hillside Folk Days")
		val root = main.window.decorView
		waitUntil { rows(main).size == 7 }
		row(main, "Shuttle bus timetable").performClick()
		waitUntil { texts(root).any { it.startsWith("The shuttle runs") } }

		// Only the line holding the item's name is rewritten: its changed field becomes a deleted
		// flag plus a changed time far ahead, and every other line stays as it was.
		Files.write(data, Files.readAllLines(data).map {
			if ("\"name\": \"Shuttle bus timetable\"" !in it) it
			else it.replace(Regex("\"changed\": \"[^\"]*\""), "\"deleted\": true, \"changed\": \"2100-01-01 00:00\"")
		})
		// A push message is what refreshes the news while the app is open.
		val message = Intent(RuntimeEnvironment.getApplication(), NotificationsService::class.java)
			.putExtra("gcm.n.title", "Shuttle").putExtra("gcm.n.body", "Timetable withdrawn")
		// Created and started directly, with no flags and startId 1.
		Robolectric.buildService(NotificationsService::class.java, message).create().startCommand(0, 1)
		// ShadowToast returns null until any toast has shown, so null means not yet.
		waitUntil { ShadowToast.getTextOfLatestToast() != null }
		assertEquals("This item is no longer available", ShadowToast.getTextOfLatestToast())
	}

	private fun rows(main: Activity): List<View> {
		// No list is on screen while the detail shows; returning an empty list keeps the waitUntil
		// conditions from throwing.
		val list = main.findViewById<RecyclerView>(R.id.recycler) ?: return emptyList()
		return (0 until list.childCount).map { list.getChildAt(it) }
	}

	/**
	 * first() throws if no row shows [title], which fails the test.
	 */
	private fun row(main: Activity, title: String) = rows(main).first { title in texts(it) }

	/**
	 * Unread rows show the unreadViews group and read rows hide it.
	 */
	private fun unread(row: View) = row.findViewById<View>(R.id.unreadViews).isShown

	/**
	 * Taps the innermost shown view under [root] that reacts to a tap and shows [text].
	 */
	private fun click(root: View, text: String) {
		// Children are searched before their parent, so the deepest clickable match wins, and a
		// container holding the text is taken only when nothing inside it matches.
		fun find(view: View): View? {
			(view as? ViewGroup)?.let { group ->
				(0 until group.childCount).forEach { i -> find(group.getChildAt(i))?.let { return it } }
			}
			return view.takeIf { it.isClickable && it.isShown && text in texts(it) }
		}
		// !! fails the test with an exception when no view matches.
		find(root)!!.performClick()
	}
}
