package com.evlera.festee.data

import android.content.Context
import android.content.Intent
import android.database.sqlite.SQLiteDatabase
import android.view.View
import backend.BackendServer
import com.evlera.android.vsb.R
import com.evlera.festee.choose
import com.evlera.festee.copyOfData
import com.evlera.festee.data.repository.preferences.PersistenceImpl
import com.evlera.festee.launch
import com.evlera.festee.nextStarted
import com.evlera.festee.openFestival
import com.evlera.festee.startBackend
import com.evlera.festee.texts
import com.evlera.festee.ui.base.BaseActivity
import com.evlera.festee.ui.list.RootSelectionActivity
import com.evlera.festee.ui.list.RootSelectionViewModel
import com.evlera.festee.waitUntil
import org.json.JSONArray
import org.json.JSONObject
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
import org.robolectric.android.controller.ActivityController
import java.nio.file.Files
import java.nio.file.Path

/**
 * The sync: the app's own triggers (a festival chosen, the app back in the foreground),
 * repositories and Room database against the backend stand-in, read back from the database file.
 */
@RunWith(RobolectricTestRunner::class)
class SyncTest {

	private lateinit var data: Path
	private lateinit var server: BackendServer

	@Before
	fun setUp() {
		data = copyOfData()
		server = startBackend(data)
	}

	@After
	fun tearDown() = server.stop()

	@Test
	fun choosingAFestivalSyncsEveryKindOfItsData() {
		val main = openFestival("Riverside Sounds")
		waitUntil { synced() }

		assertEquals(listOf("Programme", "Performers", "Stages", "Map", "More"), texts(main.findViewById<View>(R.id.bottomNavigation)))
		assertEquals(RIVERSIDE, counts())
		assertEquals(listOf("Hillside Folk Days", "Riverside Sounds"), names("rootEvent"))
		assertTrue(names("news").containsAll(listOf("Tickets are on sale", "Soup recipes from Hillside")))
		assertTrue(names("PlaceType").containsAll(listOf("Stages", "Food", "Bars", "Services")))
		assertTrue(names("loc").contains("Camping gate"))
		assertTrue(names("menu_references").containsAll(listOf("More", "About the festival", "House rules")))
		assertTrue(names("interpret_references").contains("Anna & Theo"))
		assertTrue(names("event_references").contains("Closing Fireworks"))
		assertTrue(names("placeRef").contains("Info Point"))
	}

	@Test
	fun aLaterSyncAsksFromTheLastSyncTimeAndTakesOnlyWhatChanged() {
		val shell = choose("Riverside Sounds")
		waitUntil { synced() }

		// Per table, a record changed since the last sync and one edited with an old change time.
		val fresh = mapOf(
			"rootEvent" to "Hillside Folk Nights", "loc" to "North field", "PlaceType" to "Street food",
			"placeRef" to "Main Stage North", "event_references" to "The Paper Lanterns (acoustic)",
			"interpret_references" to "Northwind Trio", "menu_references" to "Artists",
			"news" to "Second names announced"
		)
		val stale = mapOf(
			"rootEvent" to "Riverside Noise", "loc" to "Stale bank", "PlaceType" to "Stale bars",
			"placeRef" to "Stale stage", "event_references" to "Stale quartet",
			"interpret_references" to "Stale fox", "menu_references" to "Stale stages",
			"news" to "Stale programme"
		)
		editData { json ->
			val riverside = json.getJSONArray("festivals").byId(1)
			val menu = riverside.getJSONArray("menus").byId(110).getJSONArray("items")
			fun rename(list: JSONArray, id: Long, table: String, changed: Boolean) {
				list.byId(id).put("name", if (changed) fresh[table] else stale[table])
					.put("changed", if (changed) System.currentTimeMillis() / 1000 + 1 else "2020-01-01 00:00")
			}
			rename(json.getJSONArray("festivals"), 2, "rootEvent", true)
			rename(json.getJSONArray("festivals"), 1, "rootEvent", false)
			for ((key, ids, table) in listOf(
				Triple("locations", 11L to 12L, "loc"), Triple("placeTypes", 22L to 23L, "PlaceType"),
				Triple("places", 31L to 32L, "placeRef"), Triple("schedules", 52L to 53L, "event_references"),
				Triple("performers", 62L to 63L, "interpret_references")
			)) {
				rename(riverside.getJSONArray(key), ids.first, table, true)
				rename(riverside.getJSONArray(key), ids.second, table, false)
			}
			rename(menu, 1102, "menu_references", true)
			rename(menu, 1103, "menu_references", false)
			rename(json.getJSONArray("news"), 2, "news", true)
			rename(json.getJSONArray("news"), 3, "news", false)
		}
		toBackgroundAndBack(shell)

		waitUntil { fresh.all { (table, name) -> name in names(table) } }
		stale.forEach { (table, name) -> assertFalse("$name in $table", name in names(table)) }
		assertEquals(RIVERSIDE, counts())
		assertEquals(listOf("Hillside Folk Nights", "Riverside Sounds"), names("rootEvent"))
	}

	@Test
	fun recordsDeletedOnTheServerAreRemoved() {
		val shell = choose("Riverside Sounds")
		waitUntil { synced() }

		editData { json ->
			val riverside = json.getJSONArray("festivals").byId(1)
			fun delete(record: JSONObject) {
				record.put("deleted", true).put("changed", System.currentTimeMillis() / 1000 + 1)
			}
			delete(json.getJSONArray("festivals").byId(2))
			delete(riverside.getJSONArray("locations").byId(14))
			delete(riverside.getJSONArray("placeTypes").byId(24))
			delete(riverside.getJSONArray("places").byId(39))
			delete(riverside.getJSONArray("schedules").byId(53))
			delete(riverside.getJSONArray("schedules").byId(52).getJSONArray("sessions").byId(503))
			delete(riverside.getJSONArray("performers").byId(63))
			delete(json.getJSONArray("news").byId(7))
		}
		toBackgroundAndBack(shell)

		assertSoon(
			RIVERSIDE + mapOf(
				"rootEvent" to 1, "loc" to 3, "PlaceType" to 3, "placeRef" to 8, "event_references" to 7,
				"sessions" to 8, "interpret_references" to 5, "news" to 6
			)
		) { counts() }
		assertFalse("Northwind Quartet" in names("event_references"))
		assertEquals(
			listOf("501", "502", "505", "506", "507", "508", "510", "511"),
			column("SELECT id FROM sessions ORDER BY id")
		)
	}

	@Test
	fun aSyncForAnotherFestivalPrunesTheRowsOfTheFormerOne() {
		val shell = choose("Riverside Sounds")
		waitUntil { synced() }
		// Hillside's records changed after Riverside's sync, so they fall in its sync window.
		editData { json ->
			val hillside = json.getJSONArray("festivals").byId(2)
			val now = System.currentTimeMillis() / 1000 + 1
			val lists = listOf("locations", "placeTypes", "places", "schedules", "performers").map { hillside.getJSONArray(it) } +
				hillside.getJSONArray("menus").let { menus -> (0 until menus.length()).map { menus.getJSONObject(it).getJSONArray("items") } }
			lists.forEach { list -> (0 until list.length()).forEach { list.getJSONObject(it).put("changed", now) } }
		}

		// The choice's own call, made with Riverside's rows still stored (as when a sync of the
		// former festival lands after its data were dropped).
		(shell.get() as BaseActivity<*>).viewModelFactory.create(RootSelectionViewModel::class.java).selectRootEvent(2)

		// Each table once its sync for Hillside is stored: only Hillside's rows.
		mapOf(
			"menu_references" to "parent_root", "event_references" to "parent_event_id",
			"interpret_references" to "parent_event_id", "placeRef" to "eventId", "PlaceType" to "eventId",
			"loc" to "eventId"
		).forEach { (table, festival) ->
			assertSoon(table to listOf("2")) { table to column("SELECT DISTINCT $festival FROM $table") }
		}
		assertEquals(listOf("Hall Stage", "Soup Kitchen", "Square Stage"), names("placeRef"))
		assertEquals(listOf("Ballad Night", "Dance Workshop", "Fiddle Circle"), names("event_references"))
	}

	@Test
	fun newsComeInPagesAndTheirSyncTimeIsStoredAfterTheLastPage() {
		// The stand-in serves two news a page; the fifth news can't be read, so the third page fails.
		editData { json -> json.getJSONArray("news").byId(5).put("name", JSONObject.NULL) }
		val choice = Robolectric.buildActivity(RootSelectionActivity::class.java).setup()

		assertSoon(listOf("1", "2", "3", "4")) { column("SELECT id FROM news ORDER BY id") }
		assertFalse(prefs().contains(PersistenceImpl.KEY_LAST_NEWS_SYNC))

		editData { json -> json.getJSONArray("news").byId(5).put("name", "Shuttle bus timetable") }
		toBackgroundAndBack(choice)

		assertSoon(listOf("1", "2", "3", "4", "5", "6", "7")) { column("SELECT id FROM news ORDER BY id") }
		waitUntil { prefs().getLong(PersistenceImpl.KEY_LAST_NEWS_SYNC, 0) > 0 }
	}

	@Test
	fun aFestivalDeletedOnTheServerClearsTheChoice() {
		val shell = choose("Riverside Sounds")
		waitUntil { synced() }

		editData { json ->
			json.getJSONArray("festivals").byId(1).put("deleted", true).put("changed", System.currentTimeMillis() / 1000 + 1)
		}
		toBackgroundAndBack(shell)

		var next: Intent? = null
		waitUntil {
			next = next ?: nextStarted()
			next != null
		}
		assertEquals(RootSelectionActivity::class.java.name, next!!.component!!.className)
		assertTrue(shell.get().isFinishing)
		assertSoon(EMPTY + mapOf("rootEvent" to 1, "news" to 7)) { counts() }
		assertFalse(prefs().contains(PersistenceImpl.KEY_SELECTED_ID))

		val choice = launch(next!!).window.decorView
		waitUntil { "Hillside Folk Days" in texts(choice) }
		assertFalse("Riverside Sounds" in texts(choice))
	}

	@Test
	fun changingTheFestivalDropsTheFormerOnesData() {
		val main = openFestival("Riverside Sounds")
		waitUntil { synced() }

		main.findViewById<View>(R.id.rootMenuFragment).performClick()
		var change: View? = null
		waitUntil {
			change = main.findViewById(R.id.changeEvent)
			change?.isShown == true
		}
		change!!.performClick()
		var next: Intent? = null
		waitUntil {
			next = next ?: nextStarted()
			next != null
		}
		assertEquals(RootSelectionActivity::class.java.name, next!!.component!!.className)
		assertSoon(EMPTY + mapOf("rootEvent" to 2, "news" to 7)) { counts() }
		assertEquals(listOf(0L), DEPENDENT_SYNCS.map { prefs().getLong(it, -1) }.distinct())

		openFestival("Hillside Folk Days")
		waitUntil { synced() }
		assertEquals(
			mapOf(
				"rootEvent" to 2, "menu_references" to 10, "event_references" to 3, "sessions" to 4,
				"interpret_references" to 2, "placeRef" to 3, "PlaceType" to 2, "loc" to 2, "news" to 7
			),
			counts()
		)
	}

	/**
	 * Sends the app to the background and brings it back, the foreground trigger of the sync.
	 */
	private fun toBackgroundAndBack(activity: ActivityController<*>) {
		activity.pause().stop()
		activity.start().resume()
	}

	private fun prefs() = RuntimeEnvironment.getApplication()
		.getSharedPreferences("com.evlera.android.vsb-prefs", Context.MODE_PRIVATE)

	/**
	 * Every kind of data has a sync time stored.
	 */
	private fun synced() = (DEPENDENT_SYNCS + PersistenceImpl.KEY_LAST_ROOT_EVENT_SYNC + PersistenceImpl.KEY_LAST_NEWS_SYNC)
		.all { prefs().getLong(it, 0) > 0 }

	/**
	 * Rewrites the stand-in's data file, which the stand-in serves from the next request on.
	 */
	private fun editData(change: (JSONObject) -> Unit) {
		val json = JSONObject(String(Files.readAllBytes(data), Charsets.UTF_8))
		change(json)
		Files.write(data, json.toString(1).toByteArray(Charsets.UTF_8))
	}

	private fun JSONArray.byId(id: Long): JSONObject =
		(0 until length()).map { getJSONObject(it) }.first { it.getLong("id") == id }

	/**
	 * The first column of the rows that [sql] selects from the app's database.
	 */
	private fun column(sql: String): List<String> {
		val file = RuntimeEnvironment.getApplication().getDatabasePath("com.evlera.android.vsb-db")
		return SQLiteDatabase.openDatabase(file.path, null, SQLiteDatabase.OPEN_READONLY).use { db ->
			db.rawQuery(sql, null).use { cursor ->
				val values = mutableListOf<String>()
				while (cursor.moveToNext()) values += cursor.getString(0)
				values
			}
		}
	}

	private fun names(table: String) = column("SELECT name FROM $table ORDER BY name")

	/**
	 * Rows per table, read in one statement, so in one snapshot.
	 */
	private fun counts() =
		TABLES.zip(column(TABLES.joinToString(" UNION ALL ") { "SELECT count(*) FROM $it" }).map { it.toInt() }).toMap()

	/**
	 * Waits for [actual] to give [expected], then asserts it, so a failure shows what it gave. A
	 * read that fails meanwhile (the app's database still being opened or written) is tried again.
	 */
	private fun <T> assertSoon(expected: T, actual: () -> T) {
		runCatching { waitUntil { runCatching(actual).getOrNull() == expected } }
		assertEquals(expected, actual())
	}

	private companion object {
		val TABLES = listOf(
			"rootEvent", "menu_references", "event_references", "sessions", "interpret_references",
			"placeRef", "PlaceType", "loc", "news"
		)

		/**
		 * Rows after Riverside Sounds' first sync: the visible festivals, its menus' items,
		 * schedules, their sessions, performers, places, place types and locations, and the news,
		 * the deleted ones of the data file left out.
		 */
		val RIVERSIDE = mapOf(
			"rootEvent" to 2, "menu_references" to 20, "event_references" to 8, "sessions" to 10,
			"interpret_references" to 6, "placeRef" to 9, "PlaceType" to 4, "loc" to 4, "news" to 7
		)

		val EMPTY = TABLES.associateWith { 0 }

		/**
		 * The sync times of the chosen festival's data.
		 */
		val DEPENDENT_SYNCS = listOf(
			PersistenceImpl.KEY_LAST_MENU_SYNC, PersistenceImpl.KEY_LAST_EVENT_SCHEDULE_SYNC,
			PersistenceImpl.KEY_LAST_INTERPRET_SYNC, PersistenceImpl.KEY_LAST_EVENT_PLACES_SYNC,
			PersistenceImpl.KEY_LAST_EVENT_PLACE_TYPES_SYNC, PersistenceImpl.KEY_LAST_EVENT_LOCATIONS_SYNC
		)
	}
}
