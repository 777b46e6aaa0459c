package com.evlera.festee

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import com.evlera.festee.ui.splash.SplashActivity
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import java.io.File
import java.nio.file.Paths

/**
 * The README's start command, not a test (the build's test run leaves it out): the backend
 * stand-in serves stubs/server/data.json (or -Dfestee.data) on -Dfestee.port (8089), the launcher
 * activity starts under Robolectric against it, each activity it leads to is started in turn, and
 * the last one's texts are printed and its screen written to target/start/<activity>.png.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartApp {

	@Test
	fun start() {
		val server = startBackend(
			Paths.get(System.getProperty("festee.data", "stubs/server/data.json")),
			Integer.getInteger("festee.port", 8089)
		)
		println("Backend stand-in at " + server.baseUrl())
		var activity: Activity = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
		while (true) activity = launch(nextStarted() ?: break)
		// The screen fills from the stand-in's data: wait until its texts stop changing.
		val root = activity.window.decorView
		var shown = texts(root)
		var stableSince = System.currentTimeMillis()
		waitUntil(30_000) {
			val now = texts(root)
			if (now != shown) {
				shown = now
				stableSince = System.currentTimeMillis()
			}
			System.currentTimeMillis() - stableSince > 2_000
		}
		println("== " + activity.javaClass.simpleName)
		shown.forEach { println(it) }

		val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
		root.draw(Canvas(bitmap))
		val file = File("target/start/" + activity.javaClass.simpleName + ".png")
		file.parentFile.mkdirs()
		file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
		println("Screenshot: " + file.path)
		server.stop()
	}
}
