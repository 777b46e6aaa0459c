/*
 * Robolectric tests of the festival choice screen and of the shell that opens a festival: the
 * loading and error dialogs, the rows with their date spans, the bottom tabs built from the
 * festival's menu, titles with up and back, and tabs that leave the app. Each test gets a server
 * from setUp, and restart swaps it for one serving an edited copy of the data file. Dialogs are
 * read through ShadowDialog and told apart by whether their view tree holds a ProgressBar, which
 * hasProgressBar checks. Started activities are read with nextStarted and launched with launch, so
 * a test can follow the app from one screen to the next.
 */
package com.evlera.festee.ui

import android.app.Activity
import android.content.Intent
import android.provider.Settings
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.ProgressBar
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import androidx.navigation.Navigation
import androidx.recyclerview.widget.RecyclerView
import backend.BackendServer
import com.evlera.android.vsb.R
import com.evlera.festee.copyOfData
import com.evlera.festee.shown
import com.evlera.festee.launch
import com.evlera.festee.nextStarted
import com.evlera.festee.openFestival
import com.evlera.festee.startBackend
import com.evlera.festee.texts
import com.evlera.festee.ui.list.RootSelectionActivity
import com.evlera.festee.ui.main.MainActivity
import com.evlera.festee.ui.splash.SplashActivity
import com.evlera.festee.waitUntil
import com.google.android.material.bottomnavigation.BottomNavigationView
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import java.nio.file.Files
import java.nio.file.Path

/**
 * The festival choice and the shell with its bottom tabs, against the stand-in.
 */
@RunWith(RobolectricTestRunner::class)
class ShellTest {

	/**
	 * lateinit and reassigned by restart, so tearDown stops the current server.
	 */
	private lateinit var server: BackendServer

	@Before
	fun setUp() {
		server = startBackend()
	}

	@After
	fun tearDown() = server.stop()

	@Test
	fun theChoiceListsTheFestivalsWhileShowingProgressAndATapOpensTheChosenOne() {
		// Built here but set up inside the lock below, so loading starts while the server is held.
		val controller = Robolectric.buildActivity(RootSelectionActivity::class.java)
		// The stand-in reads its data under its own lock: holding it keeps the app's sync loading.
		synchronized(server) {
			controller.setup()
			// The progress dialog is checked while the lock is still held; loading can finish only
			// after it is released.
			waitUntil { ShadowDialog.getLatestDialog()?.let { it.isShowing && hasProgressBar(it.window!!.decorView) } == true }
		}
		val choice = controller.get()
		val list = choice.findViewById<RecyclerView>(R.id.recycler)
		// Two rows, each with its image set, mean loading has ended, so the progress dialog must
		// be closed by now.
		waitUntil { list.childCount == 2 && rows(list).all { it.findViewById<ImageView>(R.id.image).drawable != null } }
		assertFalse(ShadowDialog.getLatestDialog().isShowing)
		assertEquals(
			listOf(listOf("Riverside Sounds", "16. 7. - 18. 7. 2027"), listOf("Hillside Folk Days", "16. 12. - 18. 12. 2026")),
			rows(list).map { texts(it) }
		)
		// The rows are spaced by the list's item decoration.
		assertEquals(choice.resources.getDimensionPixelSize(R.dimen.root_list_divider), list.getChildAt(1).top - list.getChildAt(0).bottom)

		rows(list).first { "Hillside Folk Days" in texts(it) }.performClick()
		var shell: Intent? = null
		waitUntil {
			shell = nextStarted()
			shell != null
		}
		assertEquals(MainActivity::class.java.name, shell!!.component!!.className)
		// Choosing a festival finishes the choice screen.
		assertTrue(choice.isFinishing)
		val main = launch(shell!!)
		waitUntil { texts(bottomBar(main)).isNotEmpty() }
		assertEquals(listOf("News", "Welcome", "Programme", "Settings", "Menu"), texts(bottomBar(main)))
	}

	@Test
	fun withTheStandInStoppedTheChoiceShowsAnErrorAndNoProgress() {
		// With the server stopped, the dialog carries the general error, not the can't-be-reached
		// text that the next test gets when the server does not answer.
		server.stop()
		val choice = Robolectric.buildActivity(RootSelectionActivity::class.java).setup().get()
		waitUntil { ShadowDialog.getLatestDialog()?.let { it.isShowing && !hasProgressBar(it.window!!.decorView) } == true }
		assertEquals(listOf("Something went wrong. Please try again.", "OK"), texts(ShadowDialog.getLatestDialog().window!!.decorView))
		// No dialog that holds a progress bar may still be showing once the error is up.
		assertTrue(ShadowDialog.getShownDialogs().filter { hasProgressBar(it.window!!.decorView) }.none { it.isShowing })
		assertEquals(0, choice.findViewById<RecyclerView>(R.id.recycler).childCount)
		// With no rows listed, nothing could be chosen, so no activity was started.
		assertNull(nextStarted())
	}

	@Test
	fun withTheStandInNotAnsweringTheChoiceSaysTheServerCannotBeReached() {
		synchronized(server) {
			Robolectric.buildActivity(RootSelectionActivity::class.java).setup()
			// The app's HTTP client gives up after its 10 s read timeout.
			waitUntil(30_000) { ShadowDialog.getLatestDialog()?.let { it.isShowing && !hasProgressBar(it.window!!.decorView) } == true }
		}
		assertEquals(
			listOf("The server can't be reached. Check your connection and try again.", "OK"),
			texts(ShadowDialog.getLatestDialog().window!!.decorView)
		)
		assertTrue(ShadowDialog.getShownDialogs().filter { hasProgressBar(it.window!!.decorView) }.none { it.isShowing })
	}

	@Test
	fun aOneDayFestivalShowsOneDateAndASpanOverAYearShowsBothDates() {
		// Hillside's start is moved onto its last day; Riverside's start is moved to the same day
		// a year before its end.
		restart {
			it.replace("\"date_from\": \"2026-12-16\"", "\"date_from\": \"2026-12-18\"")
				.replace("\"date_from\": \"2027-07-16\"", "\"date_from\": \"2026-07-18\"")
		}
		val choice = Robolectric.buildActivity(RootSelectionActivity::class.java).setup().get()
		val list = choice.findViewById<RecyclerView>(R.id.recycler)
		waitUntil { list.childCount == 2 }
		// The one-day festival shows a single date with its year; the span shows day and month at
		// each end and the year once, after the end.
		assertEquals(
			listOf(listOf("Riverside Sounds", "18. 7. - 18. 7. 2027"), listOf("Hillside Folk Days", "18. 12. 2026")),
			rows(list).map { texts(it) }
		)
	}

	@Test
	fun theShellBuildsItsTabsFromTheBottomMenuWithTitlesUpAndBack() {
		val main = openFestival("Riverside Sounds")
		val nav = Navigation.findNavController(main, R.id.nav_host_fragment)
		val toolbar = main.findViewById<Toolbar>(R.id.toolbar)
		// Riverside's tabs come from its own menu; the first tab opens on start, and a tab's root
		// has no up icon.
		assertEquals(listOf("Programme", "Performers", "Stages", "Map", "More"), texts(bottomBar(main)))
		waitUntil { nav.currentDestination?.id == R.id.rootScheduleFragment }
		assertEquals("Programme", toolbar.title.toString())
		assertNull(toolbar.navigationIcon)

		tab(main, "Stages")
		waitUntil { nav.currentDestination?.id == R.id.rootOverviewFragment && "Main Stage" in texts(shown(main).view!!) }
		assertEquals("Stages", toolbar.title.toString())
		val stages = shown(main).arguments!!
		// The Stages tab opens the overview with arguments for places of one type; Noodle Cart,
		// not among them, stays out.
		assertEquals(listOf(true, false, 21L), listOf(stages.getBoolean("showStalls"), stages.getBoolean("showInterprets"), stages.getLong("placesType")))
		assertFalse("Noodle Cart" in texts(shown(main).view!!))

		tab(main, "More")
		waitUntil { nav.currentDestination?.id == R.id.rootMenuFragment }
		assertEquals("More", toolbar.title.toString())
		row(shown(main).view!!.findViewById(R.id.recycler), "Practical info").performClick()
		waitUntil { nav.currentDestination?.id == R.id.menuFragment }
		assertEquals("Practical info", toolbar.title.toString())
		// Going below a tab's root gives the toolbar an up icon.
		assertNotNull(toolbar.navigationIcon)

		// Up goes back to the tab's root; back there closes the shell.
		(0 until toolbar.childCount).map { toolbar.getChildAt(it) }.filterIsInstance<ImageButton>().single().performClick()
		waitUntil { nav.currentDestination?.id == R.id.rootMenuFragment }
		assertEquals("More", toolbar.title.toString())
		assertNull(toolbar.navigationIcon)
		assertFalse(main.isFinishing)
		main.onBackPressed()
		// At a tab's root, back finishes the activity at once, so no wait comes first.
		assertTrue(main.isFinishing)

		// Opened again from the launcher while the process runs, the shell's menu is already loaded.
		Robolectric.buildActivity(SplashActivity::class.java).setup()
		val again = launch(nextStarted()!!)
		waitUntil { Navigation.findNavController(again, R.id.nav_host_fragment).currentDestination?.id == R.id.rootScheduleFragment }
		assertEquals("Programme", again.findViewById<Toolbar>(R.id.toolbar).title.toString())
	}

	@Test
	fun eachActionTypeGetsItsTabAndTheSettingsTabOpensTheSystemNotificationSettings() {
		// An action type the app doesn't know gets no tab.
		restart { it.replace("\"positionIndex\": 3, \"urlIcon\": \"{server}/images/icon-programme.png\", \"actionType\": \"event-schedule\"", "\"positionIndex\": 3, \"urlIcon\": \"{server}/images/icon-programme.png\", \"actionType\": \"tickets\"") }
		val main = openFestival("Hillside Folk Days")
		val nav = Navigation.findNavController(main, R.id.nav_host_fragment)
		val toolbar = main.findViewById<Toolbar>(R.id.toolbar)
		// Without the schedule action type, Hillside keeps four tabs, with News first.
		assertEquals(listOf("News", "Welcome", "Settings", "Menu"), texts(bottomBar(main)))
		waitUntil { nav.currentDestination?.id == R.id.rootNewsListFragment }
		assertEquals("News", toolbar.title.toString())

		tab(main, "Settings")
		// The Settings tab starts the system's notification settings for this package and leaves
		// the navigation on News.
		val settings = nextStarted()!!
		assertEquals(Settings.ACTION_APP_NOTIFICATION_SETTINGS, settings.action)
		assertEquals(main.packageName, settings.getStringExtra(Settings.EXTRA_APP_PACKAGE))
		waitUntil { true }
		assertEquals(R.id.rootNewsListFragment, nav.currentDestination?.id)

		tab(main, "Welcome")
		waitUntil { nav.currentDestination?.id == R.id.rootHtmlFragment }
		assertEquals("Welcome", toolbar.title.toString())
		assertTrue(shown(main).arguments!!.getString("content")!!.startsWith("<h1>Welcome to Hillside</h1>"))

		tab(main, "Menu")
		waitUntil { nav.currentDestination?.id == R.id.rootMenuFragment && "Musicians" in texts(shown(main).view!!) }
		// The Menu tab passes its menu's id as an argument.
		assertEquals(2111L, shown(main).arguments!!.getLong("menuId"))
		assertEquals("Menu", toolbar.title.toString())
	}

	/**
	 * Serves a changed copy of the data file from a new stand-in.
	 */
	private fun restart(edit: (String) -> String) {
		server.stop()
		val data: Path = copyOfData()
		// The edit works on the whole file as text; a replace that no longer matches leaves the
		// copy unchanged.
		Files.write(data, edit(String(Files.readAllBytes(data))).toByteArray())
		server = startBackend(data)
	}

	/**
	 * Depth first: true if [view] or any of its descendants is a ProgressBar.
	 */
	private fun hasProgressBar(view: View): Boolean =
		view is ProgressBar || (view is ViewGroup && (0 until view.childCount).any { hasProgressBar(view.getChildAt(it)) })

	/**
	 * Only attached children are returned, so rows scrolled off screen are left out.
	 */
	private fun rows(list: RecyclerView): List<View> = (0 until list.childCount).map { list.getChildAt(it) }

	/**
	 * The row of [list] that shows just [text], scrolled into view.
	 */
	private fun row(list: RecyclerView, text: String): View {
		// Waited for first: with no items the loop would not run, and the row would be reported
		// missing at once.
		waitUntil { (list.adapter?.itemCount ?: 0) > 0 }
		for (position in 0 until list.adapter!!.itemCount) {
			list.scrollToPosition(position)
			waitUntil { list.findViewHolderForAdapterPosition(position) != null }
			val view = list.findViewHolderForAdapterPosition(position)!!.itemView
			// A row matches only when its texts are exactly [text], so a row with more texts is
			// passed over.
			if (texts(view) == listOf(text)) return view
		}
		throw AssertionError("no row $text")
	}

	private fun bottomBar(main: Activity): BottomNavigationView = main.findViewById(R.id.bottomNavigation)

	/**
	 * Taps the bottom tab titled [title], as a user does.
	 */
	private fun tab(main: Activity, title: String) {
		// Child 0 of the bottom bar holds its item views; single() fails unless exactly one is
		// titled [title].
		val items = bottomBar(main).getChildAt(0) as ViewGroup
		(0 until items.childCount).map { items.getChildAt(it) }.single { texts(it) == listOf(title) }.performClick()
	}
}
