/*
 * Checks the first start with no festival chosen. The splash activity finishes and starts
 * MainActivity, which also finishes at once and starts the festival choice, whose list fills from
 * the server's data.
 */
package com.evlera.festee

import backend.BackendServer
import com.evlera.festee.ui.list.RootSelectionActivity
import com.evlera.festee.ui.main.MainActivity
import com.evlera.festee.ui.splash.SplashActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class StartTest {

	private lateinit var server: BackendServer

	@Before
	fun setUp() {
		server = startBackend()
	}

	@After
	fun tearDown() = server.stop()

	@Test
	fun withNoFestivalChosenTheLauncherLeadsToTheFestivalChoice() {
		val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
		assertTrue(splash.isFinishing)
		val main = nextStarted()!!
		assertEquals(MainActivity::class.java.name, main.component!!.className)

		// launch runs setup, so isFinishing is read after create, start and resume.
		assertTrue(launch(main).isFinishing)
		val choice = nextStarted()!!
		assertEquals(RootSelectionActivity::class.java.name, choice.component!!.className)

		val screen = launch(choice).window.decorView
		// The other names are checked only once one name shows, so the absence check can't pass on
		// a list that is still empty.
		waitUntil { texts(screen).contains("Riverside Sounds") }
		assertTrue(texts(screen).contains("Hillside Folk Days"))
		assertFalse(texts(screen).contains("Winter Lights Gathering"))
	}
}
