/*
 * Starts the app from its launcher with the server and device set up, signs a user in unless the
 * login property is "false", and saves the reached screen as a PNG.
 */
package com.zenlerel.mofitapp

import android.graphics.Bitmap
import android.graphics.Canvas
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import java.io.File

/**
 * The start command (README): the app from the manifest's launcher, with the stand-in server and
 * device; a user signs in first (-Dlogin=false: none). Saves the screen reached as target/app-start.png.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h720dp-xhdpi")
class AppStart {
    @Test
    fun start() {
        AppRun.standIns()
        // Only the exact value "false" skips sign-in, so the app opens its sign-in screen.
        if (System.getProperty("login") != "false") AppRun.login("13800000000")
        val view = AppRun.launch().window.decorView
        // Three seconds of settling lets the screen load its data before it is drawn.
        AppRun.settle(3000)
        // The qualifiers give 360×720 dp at xhdpi, which is twice dp, so the bitmap is 720×1440
        // px. Native graphics mode makes the drawing produce real pixels.
        val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
        view.draw(Canvas(bitmap))
        // The path is relative to the working directory, and the target folder must already exist,
        // or opening the stream throws.
        File("target/app-start.png").outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
    }
}
