/*
 * Tests the trust record screen for a buyer. TrustOrderFragment.args builds the navigation
 * arguments for one pair, open signs in and navigates there, and pick answers the image picker
 * through an activity result, optionally after recreating the activity as a rotation would. The
 * first test saves origin and payment fields, adds a quality photo and a payment proof, checks the
 * stored files and their rows, then reopens the pair and sees everything restored. The second
 * checks that an unreadable image, a fourth quality photo and navigation without arguments are
 * refused.
 */
package mu.lakazagri

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.net.Uri
import android.view.ViewGroup
import android.widget.EditText
import android.widget.Spinner
import android.widget.TextView
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowActivity
import org.robolectric.shadows.ShadowBitmapFactory
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class TrustOrderTest {
    // The app's database instance outlives a test in this JVM, so each test takes its own pair.
    private val args = TrustOrderFragment.args(System.nanoTime(), 22, "Okra", 40.0, "kg", "Flacq")

    /**
     * JUnit builds a new test instance for each test method, so each test gets its own controller
     * and activity. Through this controller, pick can recreate the activity and later reads can
     * reach the new one.
     */
    private val controller = TestApp.launchController()

    private fun open(): MainActivity = controller.get().also {
        TestApp.signIn(it, TestApp.newPhone(), "buyer")
        TestApp.nav(it).navigate(R.id.trustOrderFragment, args)
        TestApp.waitUntil { TestApp.shown(it, R.id.tv_trust_batch_id) }
    }

    private fun text(a: MainActivity, id: Int) = a.findViewById<TextView>(id).text.toString()

    /** Presses [button], then hands the picker's result back as [file], to the activity recreated meanwhile if [rotate]. */
    private fun pick(a: MainActivity, button: Int, file: File, rotate: Boolean = false) {
        a.findViewById<TextView>(button).performClick()
        var started: ShadowActivity.IntentForResult? = null // skips the notification permission request made at start
        // Drains earlier started activities until the image picker's GET_CONTENT intent appears,
        // keeping its request code for the reply.
        TestApp.waitUntil { started = shadowOf(a).nextStartedActivityForResult; started?.intent?.action == Intent.ACTION_GET_CONTENT }
        if (rotate) controller.recreate()
        // After recreate, controller.get() is the new activity. It receives the result, with the
        // chosen file as the intent's data URI.
        shadowOf(controller.get()).callOnActivityResult(started!!.requestCode, Activity.RESULT_OK, Intent().setData(Uri.fromFile(file)))
        TestApp.waitUntil { true }
    }

    /**
     * Writes a 40×30 all-green PNG to a temp file, a real image the decoder accepts.
     */
    private fun png() = File.createTempFile("pick", ".png").apply {
        outputStream().use { Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.GREEN) }.compress(Bitmap.CompressFormat.PNG, 100, it) }
    }

    @Test
    fun trustRecordKeepsBatchOriginPaymentAndPhotos() {
        var a = open()
        val batchId = text(a, R.id.tv_trust_batch_id)
        // Expects "Batch ID: BATCH-", then eight digits, a dash and four upper-case hex digits,
        // for example BATCH-12345678-0A3F.
        assertTrue(batchId, batchId.matches(Regex("Batch ID: BATCH-\\d{8}-[0-9A-F]{4}")))
        // The fields start from the navigation arguments, with quantity 40.0 shown as "40.0".
        assertEquals(listOf("Okra", "Flacq", "40.0", "kg"), listOf(R.id.tv_trust_product, R.id.et_origin_zone, R.id.et_quantity, R.id.et_unit).map { text(a, it) })
        a.findViewById<EditText>(R.id.et_variety).setText("Long green")
        a.findViewById<EditText>(R.id.et_quantity).setText("35")
        a.findViewById<TextView>(R.id.btn_save_origin).performClick()
        assertEquals("Origin saved", ShadowToast.getTextOfLatestToast())
        a.findViewById<Spinner>(R.id.spinner_payment_status).setSelection(3)
        a.findViewById<EditText>(R.id.et_agreed_price).setText("Rs 50/kg")
        a.findViewById<TextView>(R.id.btn_save_payment_status).performClick()
        assertEquals("Payment status saved", ShadowToast.getTextOfLatestToast())

        pick(a, R.id.btn_add_quality_photo, png())
        assertEquals("Quality photo added", ShadowToast.getTextOfLatestToast())
        pick(a, R.id.btn_add_payment_proof, png(), rotate = true)
        assertEquals("Payment proof added", ShadowToast.getTextOfLatestToast())
        // After the rotation in pick, a still refers to the old activity, so later reads use the
        // controller's current one.
        a = controller.get()
        for ((dir, container) in listOf("trust_quality" to R.id.container_quality_logs, "trust_payment" to R.id.container_payment_proofs)) {
            // Each kind of photo must be stored as exactly one file in its own folder under
            // filesDir, and that file must decode as a bitmap.
            val stored = File(a.filesDir, dir).listFiles()!!.single()
            assertNotNull(stored.inputStream().use { BitmapFactory.decodeStream(it) })
            val row = a.findViewById<ViewGroup>(container).getChildAt(0)
            assertTrue(row.findViewById<TextView>(android.R.id.text1).text.contains(" by buyer · "))
            assertTrue(row.findViewById<TextView>(android.R.id.text2).text.startsWith(stored.name))
        }

        // Reopening the same pair shows the same batch with what was saved.
        TestApp.nav(a).popBackStack()
        TestApp.nav(a).navigate(R.id.trustOrderFragment, args)
        TestApp.waitUntil { TestApp.shown(a, R.id.tv_trust_batch_id) }
        // The "35" typed earlier comes back as "35.0", so the quantity is kept as a number. The
        // photo count shows the one stored quality photo.
        assertEquals(listOf(batchId, "Long green", "35.0", "Rs 50/kg", "Quality photos: 1 of 3"),
            listOf(R.id.tv_trust_batch_id, R.id.et_variety, R.id.et_quantity, R.id.et_agreed_price, R.id.tv_quality_count).map { text(a, it) })
        // Payment status position 3, saved before the reopen, must be selected again.
        assertEquals(3, a.findViewById<Spinner>(R.id.spinner_payment_status).selectedItemPosition)
        assertEquals(1, a.findViewById<ViewGroup>(R.id.container_payment_proofs).childCount)
    }

    @Test
    fun refusesUnreadableImageFourthQualityPhotoAndMissingPair() {
        val a = open()
        ShadowBitmapFactory.setAllowInvalidImageData(false) // the decoder refuses what is no image, as on a device
        pick(a, R.id.btn_add_quality_photo, File.createTempFile("note", ".png").apply { writeText("not an image") })
        assertEquals("Could not save the photo.", ShadowToast.getTextOfLatestToast())
        assertEquals("Quality photos: 0 of 3", text(a, R.id.tv_quality_count))
        repeat(3) { pick(a, R.id.btn_add_quality_photo, png()) }
        assertEquals("Quality photos: 3 of 3", text(a, R.id.tv_quality_count))
        a.findViewById<TextView>(R.id.btn_add_quality_photo).performClick()
        assertEquals("You have reached the maximum number of quality photos.", ShadowToast.getTextOfLatestToast())
        // Drains every started activity and checks that none is the image picker, so the fourth
        // press stops before launching it.
        assertTrue(generateSequence { shadowOf(a).nextStartedActivityForResult }.none { it.intent.action == Intent.ACTION_GET_CONTENT })
        assertEquals(3, a.findViewById<ViewGroup>(R.id.container_quality_logs).childCount)

        TestApp.nav(a).popBackStack()
        // Navigating without arguments leaves the screen with no pair to show, so it toasts and
        // returns to home.
        TestApp.nav(a).navigate(R.id.trustOrderFragment)
        TestApp.waitUntil { TestApp.nav(a).currentDestination?.id == R.id.homeFragment }
        assertEquals("This match could not be found.", ShadowToast.getTextOfLatestToast())
    }
}
