/*
 * Robolectric tests of a festival's "More" menu, each against a backend started fresh: the menu's
 * rows and icons, where each entry navigates, the change-festival button, the settings switch and
 * the image-removal activity. Most tests go through openMore, which opens a festival, taps its
 * "More" tab and waits for the menu's list to fill. row then scrolls a position into view and
 * returns its bound item view. Navigation is checked through the NavController of
 * nav_host_fragment and the toolbar title, and activities the app starts are read back with
 * nextStarted. setUp and tearDown pair each test with its own server, which a test may stop and
 * replace.
 */
package com.evlera.festee.ui

import android.app.Activity
import android.content.Intent
import android.graphics.drawable.PictureDrawable
import android.provider.Settings
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.SwitchCompat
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
import com.evlera.festee.ui.base.BaseFragment
import com.evlera.festee.ui.main.MainActivity
import com.evlera.festee.ui.menu.MenuFragmentDirections
import com.evlera.festee.ui.menu.MenuViewModel
import com.evlera.festee.ui.utils.DeleteImageActivity
import com.evlera.festee.waitUntil
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.nio.file.Files

/**
 * The menu screen, the in-app settings and DeleteImageActivity.
 */
@RunWith(RobolectricTestRunner::class)
class MenuTest {

	/**
	 * A test may replace this with a server on edited data, so tearDown stops whichever server is
	 * current.
	 */
	private lateinit var server: BackendServer

	@Before
	fun setUp() {
		server = startBackend()
	}

	@After
	fun tearDown() = server.stop()

	@Test
	fun theMenuShowsHeadersAndEntriesAndEachEntryOpensItsTarget() {
		val main = openMore()
		val list = menuList(main)
		// Twelve rows: the two headings, at 0 and 7, are each followed by their entries; single()
		// fails if a row shows more or fewer than one text.
		assertEquals(
			listOf(
				"Festival", "About the festival", "News", "Food", "Bars", "Services", "Practical info",
				"App", "Notifications", "Programme", "Map", "Performers"
			),
			(0 until list.adapter!!.itemCount).map { texts(row(list, it)).single() }
		)
		// Headings have their own layout; entries show their SVG icon, or none.
		assertTrue(row(list, 0).findViewById<View>(R.id.image) == null && row(list, 7).findViewById<View>(R.id.image) == null)
		// Waited for rather than asserted once, since the drawable may not be set yet when the row
		// first binds.
		for (position in listOf(1, 2, 3, 4, 5, 6, 8)) {
			waitUntil { row(list, position).findViewById<ImageView>(R.id.image).drawable is PictureDrawable }
		}
		// The last three entries have no icon, so their image view is hidden rather than left
		// empty.
		for (position in 9..11) {
			assertEquals(View.GONE, row(list, position).findViewById<ImageView>(R.id.image).visibility)
		}
		assertEquals(View.VISIBLE, main.findViewById<View>(R.id.changeEvent).visibility)

		val nav = Navigation.findNavController(main, R.id.nav_host_fragment)
		val toolbar = main.findViewById<Toolbar>(R.id.toolbar)
		// Taps the row showing exactly [entry], waits for [destination], checks that the toolbar
		// took the entry's name as its title and returns the fragment now shown.
		fun open(entry: String, destination: Int): Fragment {
			// The menu's view is made anew on each return to it.
			val menu = menuList(main)
			// The rebuilt list may still be empty; 12 is the full count asserted above.
			waitUntil { menu.adapter!!.itemCount == 12 }
			row(menu, (0 until 12).first { texts(row(menu, it)) == listOf(entry) }).performClick()
			waitUntil { nav.currentDestination?.id == destination }
			assertEquals(entry, toolbar.title.toString())
			return shown(main)
		}
		// Back from any entry's screen returns to the root menu, whose list open then looks up
		// afresh.
		fun back() {
			main.onBackPressed()
			waitUntil { nav.currentDestination?.id == R.id.rootMenuFragment }
		}

		// The about page is an HTML fragment whose content argument carries the festival's text.
		assertTrue(open("About the festival", R.id.htmlFragment).arguments!!.getString("content")!!.startsWith("<h1>Riverside Sounds</h1>"))
		back()
		open("News", R.id.newsListFragment)
		back()
		// Food and Performers both open overviewFragment; only their arguments tell them apart,
		// checked here and below.
		val food = open("Food", R.id.overviewFragment).arguments!!
		assertEquals(listOf(true, false, 22L), listOf(food.getBoolean("showStalls"), food.getBoolean("showInterprets"), food.getLong("placesType")))
		back()
		// Practical info opens a nested menu fragment that lists its own heading and entries.
		val info = open("Practical info", R.id.menuFragment)
		waitUntil { texts(info.view!!) == listOf("Practical info", "Getting there", "House rules") }
		back()
		open("Programme", R.id.scheduleFragment)
		back()
		open("Map", R.id.mapFragment)
		back()
		val performers = open("Performers", R.id.overviewFragment).arguments!!
		assertEquals(listOf(false, true), listOf(performers.getBoolean("showStalls"), performers.getBoolean("showInterprets")))
		back()

		// A heading does nothing; "Notifications" opens the system's notification settings.
		val menu = menuList(main)
		waitUntil { menu.adapter!!.itemCount == 12 }
		// Position 0 is a heading and 8 is Notifications; neither may move the navigation off the
		// root menu, as the assert below checks.
		row(menu, 0).performClick()
		row(menu, 8).performClick()
		waitUntil { true }
		assertEquals(R.id.rootMenuFragment, nav.currentDestination?.id)
		// Notifications leaves the app: the started intent asks for this package's notification
		// settings.
		val settings = nextStarted()!!
		assertEquals(Settings.ACTION_APP_NOTIFICATION_SETTINGS, settings.action)
		assertEquals(main.packageName, settings.getStringExtra(Settings.EXTRA_APP_PACKAGE))
	}

	/**
	 * Tapping Change festival finishes the shell and starts the festival choice; choosing the
	 * other festival then starts a new shell built from that festival's own tabs.
	 */
	@Test
	fun changeFestivalClearsTheChoiceAndReturnsToTheFestivalChoice() {
		val main = openMore()
		val change = main.findViewById<View>(R.id.changeEvent)
		assertEquals(listOf("Change festival"), texts(change))
		change.performClick()
		// The shell must be finishing before the choice intent is read and launched.
		waitUntil { main.isFinishing }
		val next = nextStarted()!!
		assertEquals(RootSelectionActivity::class.java.name, next.component!!.className)

		val choice = launch(next)
		val festivals = choice.findViewById<RecyclerView>(R.id.recycler)
		waitUntil { festivals.childCount == 2 }
		(0 until 2).map { festivals.getChildAt(it) }.single { "Hillside Folk Days" in texts(it) }.performClick()
		// shell is assigned inside the condition, so the wait ends on the first intent started
		// after the tap.
		var shell: Intent? = null
		waitUntil {
			shell = nextStarted()
			shell != null
		}
		assertEquals(MainActivity::class.java.name, shell!!.component!!.className)
		val hillside = launch(shell!!)
		val tabs = hillside.findViewById<View>(R.id.bottomNavigation)
		waitUntil { texts(tabs).isNotEmpty() }
		// The former festival's menu is gone with its choice.
		assertEquals(listOf("News", "Welcome", "Programme", "Settings", "Menu"), texts(tabs))
		waitUntil { Navigation.findNavController(hillside, R.id.nav_host_fragment).currentDestination?.id == R.id.rootNewsListFragment }
		assertEquals("News", hillside.findViewById<Toolbar>(R.id.toolbar).title.toString())
	}

	@Test
	fun withOneFestivalShownTheMenuOffersNoChangeOfFestival() {
		server.stop()
		val data = copyOfData()
		val text = String(Files.readAllBytes(data))
		// The exact-text replace flips only the deleted flag that follows Hillside's name; if the
		// file's layout differs, nothing is replaced and both festivals stay listed.
		Files.write(data, text.replace("\"Hillside Folk Days\",\n      \"visible\": true,\n      \"deleted\": false", "\"Hillside Folk Days\",\n      \"visible\": true,\n      \"deleted\": true").toByteArray())
		server = startBackend(data)

		val main = openMore()
		// The button starts hidden: wait until the menu has heard how many festivals there are.
		val getViewModel = BaseFragment::class.java.getDeclaredMethod("getViewModel").apply { isAccessible = true }
		val menu = getViewModel.invoke(shown(main)) as MenuViewModel
		// canChangeEvent stays null until the festival count is known; asserting GONE before then
		// would only see the initial hidden state.
		waitUntil { menu.canChangeEvent.value != null }
		assertEquals(View.GONE, main.findViewById<View>(R.id.changeEvent).visibility)
		assertEquals(View.GONE, main.findViewById<View>(R.id.changeDivider).visibility)
	}

	@Test
	fun theSettingsSwitchTurnsNotificationsOffAndOn() {
		// Notifications start on, and each tap on the switch flips them.
		val main = openMore()
		val nav = Navigation.findNavController(main, R.id.nav_host_fragment)
		// No entry leads here (a "settings" entry opens the system's settings): the menu's committed
		// direction does.
		nav.navigate(MenuFragmentDirections.actionMenuFragmentToSettingsFragment("Settings"))
		waitUntil { nav.currentDestination?.id == R.id.settingsFragment }
		val toolbar = main.findViewById<Toolbar>(R.id.toolbar)
		assertEquals("Settings", toolbar.title.toString())
		assertNotNull(toolbar.navigationIcon)

		// The switch is looked up on the shown fragment's view, which is the settings screen
		// reached above.
		val switch = shown(main).view!!.findViewById<SwitchCompat>(R.id.notificationsSwitch)
		assertEquals("Notifications", switch.text.toString())
		assertTrue(switch.isChecked)
		switch.performClick()
		waitUntil { true }
		assertFalse(switch.isChecked)
		switch.performClick()
		waitUntil { true }
		assertTrue(switch.isChecked)
	}

	@Test
	fun deleteImageAnswersOkWithRemoveImage() {
		// Resolving the chooser intent through the package manager checks that DeleteImageActivity
		// is declared to handle it.
		val intent = DeleteImageActivity.getChooserIntent()
		val resolved = RuntimeEnvironment.getApplication().packageManager.resolveActivity(intent, 0)!!
		assertEquals(DeleteImageActivity::class.java.name, resolved.activityInfo.name)

		// setup() runs the activity through create and resume, by which point it has already
		// finished with its answer.
		val activity = Robolectric.buildActivity(DeleteImageActivity::class.java, intent).setup().get()
		assertTrue(activity.isFinishing)
		assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
		assertTrue(shadowOf(activity).resultIntent.getBooleanExtra("remove.image", false))
	}

	/**
	 * Opens Riverside Sounds and its "More" tab, the festival's menu.
	 */
	private fun openMore(): Activity {
		val main = openFestival("Riverside Sounds")
		// Child 0 of the bottom bar holds its item views; single() fails unless exactly one of
		// them is titled More.
		val items = main.findViewById<ViewGroup>(R.id.bottomNavigation).getChildAt(0) as ViewGroup
		(0 until items.childCount).map { items.getChildAt(it) }.single { texts(it) == listOf("More") }.performClick()
		val nav = Navigation.findNavController(main, R.id.nav_host_fragment)
		// Both the destination and a non-empty list are awaited, so callers can read rows at once.
		waitUntil { nav.currentDestination?.id == R.id.rootMenuFragment && (menuList(main).adapter?.itemCount ?: 0) > 0 }
		return main
	}

	/**
	 * Looked up on each call, since the menu fragment's view is replaced whenever navigation
	 * returns to it.
	 */
	private fun menuList(main: Activity): RecyclerView = shown(main).view!!.findViewById(R.id.recycler)

	/**
	 * The row of [list] at [position], scrolled into view.
	 */
	private fun row(list: RecyclerView, position: Int): View {
		// Scrolling gets the row at [position] bound; until its view holder exists the lookup
		// returns null, hence the wait.
		list.scrollToPosition(position)
		waitUntil { list.findViewHolderForAdapterPosition(position) != null }
		return list.findViewHolderForAdapterPosition(position)!!.itemView
	}

	/**
	 * The fragment the shell's navigation shows.
	 */}
