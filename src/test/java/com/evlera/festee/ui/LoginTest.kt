/*
 * Robolectric tests of the login activity against a fresh backend started and stopped around each
 * test. A valid login finishes the screen and starts MainActivity, and the session is kept, so a
 * second launch forwards straight to MainActivity. Empty or malformed fields are rejected on the
 * device: no progress dialog appears, the screen stays, and no activity is started. A refused
 * password ends in a single error dialog. Fields are filled by setting text on each
 * DactylTextInput's inner input field, and field errors are read from its error view.
 */
package com.evlera.festee.ui

import android.app.Activity
import android.text.InputType
import android.view.View
import android.widget.Button
import backend.BackendServer
import com.evlera.android.vsb.R
import com.evlera.festee.launch
import com.evlera.festee.nextStarted
import com.evlera.festee.startBackend
import com.evlera.festee.texts
import com.evlera.festee.ui.login.LoginActivity
import com.evlera.festee.ui.main.MainActivity
import com.evlera.festee.ui.utils.DactylTextInput
import com.evlera.festee.waitUntil
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowDialog

/**
 * The login screen against the stand-in's account visitor@example.com / Lanterns2027.
 */
@RunWith(RobolectricTestRunner::class)
class LoginTest {

	private lateinit var server: BackendServer

	@Before
	fun setUp() {
		server = startBackend()
	}

	@After
	fun tearDown() = server.stop()

	@Test
	fun aVisitorLogsInAndTheShellOpens() {
		val login = open()
		// Title, the two field labels and the button, in view order.
		assertEquals(listOf("Log in", "E-mail", "Password", "Log in"), texts(login.window.decorView))
		val password = login.findViewById<DactylTextInput>(R.id.password).getInputField()!!
		// The password field must mask its text, as the text class combined with the password
		// variation.
		assertEquals(InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD, password.inputType)
		assertEquals("name@example.com", login.findViewById<DactylTextInput>(R.id.email).getInputField()!!.hint)
		type(login, R.id.email, "visitor@example.com")
		type(login, R.id.password, "Lanterns2027")
		login.findViewById<Button>(R.id.continueButton).performClick()
		waitUntil { login.isFinishing }
		// nextStarted yields the next intent the app started; its component must name
		// MainActivity.
		assertEquals(MainActivity::class.java.name, nextStarted()!!.component!!.className)

		// The logged user is kept: the login screen passes straight on to the shell.
		val again = open()
		waitUntil { again.isFinishing }
		assertEquals(MainActivity::class.java.name, nextStarted()!!.component!!.className)
	}

	@Test
	fun theFieldsAreCheckedOnTheSpotAndNothingIsSent() {
		val login = open()
		login.findViewById<Button>(R.id.continueButton).performClick()
		waitUntil { true }
		// Both fields are empty here, so each shows its own error.
		assertEquals(listOf("Enter a valid e-mail address"), errors(login, R.id.email))
		assertEquals(listOf("Enter your password"), errors(login, R.id.password))

		// An address with no dot in its domain is still rejected, while a non-empty password
		// passes and leaves its error list empty.
		type(login, R.id.email, "visitor@example")
		type(login, R.id.password, "Lanterns2027")
		login.findViewById<Button>(R.id.continueButton).performClick()
		waitUntil { true }
		assertEquals(listOf("Enter a valid e-mail address"), errors(login, R.id.email))
		assertEquals(emptyList<String>(), errors(login, R.id.password))

		// A login would show its progress at once; none was started.
		assertNull(ShadowDialog.getLatestDialog())
		assertFalse(login.isFinishing)
		assertNull(nextStarted())
	}

	@Test
	fun aRefusedPasswordIsShown() {
		val login = open()
		type(login, R.id.email, "visitor@example.com")
		type(login, R.id.password, "Lanterns2026")
		login.findViewById<Button>(R.id.continueButton).performClick()
		// Waits for a showing dialog that has an OK button, which is the refusal rather than the
		// progress dialog.
		waitUntil { ShadowDialog.getLatestDialog()?.let { it.isShowing && "OK" in texts(it.window!!.decorView) } == true }
		assertEquals(listOf("Wrong e-mail or password", "OK"), texts(ShadowDialog.getLatestDialog().window!!.decorView))
		// The login's progress is gone: the refusal is the only dialog left.
		assertEquals(1, ShadowDialog.getShownDialogs().count { it.isShowing })
		assertFalse(login.isFinishing)
		assertNull(nextStarted())
	}

	// Nothing in the app starts the login screen: it is started through its own intent.
	private fun open(): Activity = launch(LoginActivity.getStartIntent(RuntimeEnvironment.getApplication()))

	private fun type(login: Activity, field: Int, text: String) {
		// Text is set on the inner EditText of the custom input, where the screen reads it.
		login.findViewById<DactylTextInput>(field).getInputField()!!.setText(text)
	}

	/**
	 * Texts of the field's error view; an empty list means no error is shown.
	 */
	private fun errors(login: Activity, field: Int): List<String> =
		texts(login.findViewById<DactylTextInput>(field).findViewById<View>(R.id.dactylTextInputError))
}
