/*
 * Drives push handling end to end: each test builds an intent as an incoming message, starts
 * NotificationsService with it through Robolectric, and reads the posted notifications from the
 * shadow NotificationManager. The first test opens a festival so its news list is on screen, then
 * edits the server's data file. It checks that the message both posts a notification and leads the
 * list to show the server's new state. Then it follows the notification's tap intent through
 * SplashActivity to MainActivity to check which extras survive. Each test gets its own copy of the
 * data file and its own server, which is stopped after the test.
 */
package com.evlera.festee

import android.app.Notification
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import androidx.recyclerview.widget.RecyclerView
import backend.BackendServer
import com.evlera.android.vsb.R
import com.evlera.festee.ui.main.MainActivity
import com.evlera.festee.ui.splash.SplashActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.nio.file.Files
import java.nio.file.Path

/**
 * NotificationsService, started the way the Firebase messaging stand-in documents: with the
 * message's bundle as the intent's extras.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h1400dp")
class PushTest {

	private lateinit var server: BackendServer
	private lateinit var data: Path

	@Before
	fun setUp() {
		data = copyOfData()
		server = startBackend(data)
	}

	@After
	fun tearDown() = server.stop()

	@Test
	fun aMessageRefreshesTheNewsAndPostsANotificationThatOpensTheApp() {
		val main = openFestival("Hillside Folk Days")
		val list = main.findViewById<RecyclerView>(R.id.recycler)
		// Takes the first shown text of each laid-out row as that row's title.
		val titles = { (0 until list.childCount).map { texts(list.getChildAt(it)).first() } }
		waitUntil { titles().size == 7 }

		// The server gets a new news and withdraws an old one.
		Files.write(data, Files.readAllLines(data).flatMap {
			when {
				// The match needs the trimmed line to be exactly the news array's opening, so the
				// file must keep one key per line. The new record goes right after that line and
				// ends in a comma, so an existing item has to follow it.
				it.trim() == "\"news\": [" -> listOf(it, "{\"id\": 9, \"name\": \"Late shuttle added\", \"text\": \"One more shuttle at 3:00.\", \"created_at\": \"2026-11-21 09:00\", \"changed\": \"2100-01-01 00:00\"},")
				"\"name\": \"Tickets are on sale\"" in it -> listOf(it.replace(Regex("\"changed\": \"[^\"]*\""), "\"deleted\": true, \"changed\": \"2100-01-01 00:00\""))
				else -> listOf(it)
			}
		})
		receive(Intent()
			.putExtra("notification.title", "Late shuttle")
			.putExtra("notification.body", "One more shuttle at 3:00")
			.putExtra("newsId", "9"))

		val notification = notifications().single()
		assertEquals("Late shuttle", shadowOf(notification).contentTitle)
		assertEquals("One more shuttle at 3:00", shadowOf(notification).contentText)

		waitUntil { "Late shuttle added" in titles() }
		// Still seven rows, because one news item was added and one was withdrawn.
		assertEquals(7, titles().size)
		assertFalse("Tickets are on sale" in titles())

		val tap = shadowOf(notification.contentIntent).savedIntent
		assertEquals(SplashActivity::class.java.name, tap.component!!.className)
		// Only newsId is passed on to the tap intent, and the notification.* keys are not.
		assertEquals(setOf("newsId"), tap.extras!!.keySet())
		launch(tap)
		val shell = nextStarted()!!
		assertEquals(MainActivity::class.java.name, shell.component!!.className)
		assertEquals("9", shell.getStringExtra("newsId"))
	}

	@Test
	fun aDataOnlyMessageTakesTitleAndTextFromItsData() {
		receive(Intent().putExtra("title", "Rain plan").putExtra("body", "The ballad night moves indoors."))
		val notification = notifications().single()
		assertEquals("Rain plan", shadowOf(notification).contentTitle)
		assertEquals("The ballad night moves indoors.", shadowOf(notification).contentText)
		assertEquals(setOf("title", "body"), shadowOf(notification.contentIntent).savedIntent.extras!!.keySet())
	}

	private fun receive(message: Intent) {
		message.setClass(RuntimeEnvironment.getApplication(), NotificationsService::class.java)
		Robolectric.buildService(NotificationsService::class.java, message).create().startCommand(0, 1)
	}

	private fun notifications(): List<Notification> {
		val manager = RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
		return shadowOf(manager).allNotifications
	}
}
