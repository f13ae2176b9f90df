/*
 * Gives a visual check with no assertions. The app is opened from its launcher intent with native
 * graphics, the splash delay is waited out, and PNGs are written of the splash and of the screen
 * it started.
 */
package com.brarenor.techniquesdevice

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import java.io.File
import java.time.Duration

/** Starts the app as a launcher does (`mvn -q test -Dtest=Launch`) and saves both screens to target/. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class Launch {
    @Test
    fun start() {
        val app = RuntimeEnvironment.getApplication()
        // getLaunchIntentForPackage finds the package's declared launcher activity; the !! fails
        // when there is none.
        val splash = open(app.packageManager.getLaunchIntentForPackage(app.packageName)!!)
        // Three seconds of idle let the splash post its start of the next screen.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))
        save(splash, "splash")
        save(open(shadowOf(splash).nextStartedActivity), "home")
    }

    /**
     * The unchecked cast assumes the intent names an Activity subclass; Class.forName throws if
     * the named class does not exist.
     */
    @Suppress("UNCHECKED_CAST")
    private fun open(intent: Intent) =
        Robolectric.buildActivity(Class.forName(intent.component!!.className) as Class<Activity>, intent).setup().get()

    private fun save(activity: Activity, name: String) {
        // Idling first finishes posted layout work. The view's width and height must be non-zero
        // here, or createBitmap throws.
        shadowOf(Looper.getMainLooper()).idle()
        val view = activity.window.decorView
        val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
        view.draw(Canvas(bitmap))
        // The path is relative to the working directory, and the target folder must already exist,
        // since outputStream does not create it.
        val file = File("target/$name.png")
        // PNG is lossless, so the quality value of 100 is ignored.
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("Saved ${file.absolutePath}")
    }
}
