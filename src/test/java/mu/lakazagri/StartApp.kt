/*
 * Runs the app once for a manual look. When launched as a program, main starts StubBackend on its
 * default port and sets the API host, port and base-URL system properties. It then runs the single
 * Robolectric test through JUnitCore, printing failure traces and exiting with 0 on success or 1
 * otherwise. The test builds MainActivity, lets the main looper settle and prints the visible
 * texts, showing an empty EditText's hint in brackets. It finally draws the decor view into a
 * full-quality PNG under target.
 */
package mu.lakazagri

import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import java.io.File
import kotlin.system.exitProcess
import mu.lakazagri.stub.StubBackend
import org.junit.Test
import org.junit.runner.JUnitCore
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode

/**
 * The README's start command: the stand-in backend on its default port, then the app in
 * Robolectric from its manifest launcher; prints the first screen's texts and saves it as a PNG.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartApp {
    @Test
    fun start() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        TestApp.waitUntil { true }
        val root = activity.window.decorView
        printTexts(root)
        val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        val png = File("target/start-screen.png")
        png.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("Screen saved to ${png.absolutePath}")
    }

    private fun printTexts(view: View) {
        // Returning early skips the whole subtree, since isShown is false for a view with any
        // hidden ancestor.
        if (!view.isShown) return
        if (view is TextView) {
            // An empty EditText with no hint becomes "[]", which is not blank, so it is still
            // printed as a marker of the empty field.
            val text = if (view is EditText && view.text.isEmpty()) "[${view.hint ?: ""}]" else view.text
            if (text.isNotBlank()) println(text)
        }
        if (view is ViewGroup) for (i in 0 until view.childCount) printTexts(view.getChildAt(i))
    }

    companion object {
        @JvmStatic
        fun main(args: Array<String>) {
            StubBackend.main(arrayOf())
            val url = "http://127.0.0.1:${StubBackend.DEFAULT_PORT}"
            System.setProperty("lakazagri.api.host", "127.0.0.1")
            System.setProperty("lakazagri.api.port", StubBackend.DEFAULT_PORT.toString())
            System.setProperty("lakazagri.api.base", url)
            System.setProperty("robolectric.usePreinstrumentedJars", "false")
            val result = JUnitCore.runClasses(StartApp::class.java)
            result.failures.forEach { println(it.trace) }
            exitProcess(if (result.wasSuccessful()) 0 else 1)
        }
    }
}
