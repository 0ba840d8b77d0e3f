/*
 * Fills the availability and demand forms as a user would, through spinners, text fields, date
 * pickers and buttons. It reads the outcome from the latest toast, the local repositories and the
 * posts on TestApp.backend. othersPost first seeds an ACTIVE post of the opposite kind on the
 * backend for the same product, so a successful submit must also raise a new-match notification,
 * which waitForMatchNotification waits for. The spinner property is set before each test and
 * cleared after it, so selecting the item already shown reports nothing; the repeated draft saves
 * rely on this.
 */
package mu.lakazagri

import android.Manifest
import android.app.DatePickerDialog
import android.app.NotificationManager
import android.content.DialogInterface
import android.view.View
import android.widget.EditText
import android.widget.Spinner
import java.util.Calendar
import java.util.UUID
import kotlinx.coroutines.runBlocking
import mu.lakazagri.auth.AuthRepository
import mu.lakazagri.data.repository.AvailabilityRepository
import mu.lakazagri.data.repository.DemandRepository
import mu.lakazagri.data.repository.NotificationRepository
import mu.lakazagri.stub.Post
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class PostFormsTest {
    // As on a device, a spinner set to the item it already shows reports no selection.
    @Before
    fun realSpinnerSelection() { System.setProperty("robolectric.useRealSpinnerSelection", "true") }

    @After
    fun shadowSpinnerSelection() { System.clearProperty("robolectric.useRealSpinnerSelection") }

    private fun pickDate(a: MainActivity, field: Int, daysAhead: Int) {
        a.findViewById<View>(field).performClick()
        // The date is today plus daysAhead days, so a daysAhead of 0 would pick today.
        val c = Calendar.getInstance().apply { add(Calendar.DAY_OF_MONTH, daysAhead) }
        val d = ShadowDialog.getLatestDialog() as DatePickerDialog
        d.updateDate(c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH))
        d.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        TestApp.waitUntil { true }
    }

    private fun select(a: MainActivity, spinner: Int, item: String) {
        val s = a.findViewById<Spinner>(spinner)
        // Selects the first matching position; an item missing from the adapter throws.
        s.setSelection((0 until s.adapter.count).first { s.adapter.getItem(it) == item })
        TestApp.waitUntil { true }
    }

    private fun fill(a: MainActivity, vararg fields: Pair<Int, String>) =
        fields.forEach { (id, text) -> a.findViewById<EditText>(id).setText(text) }

    private fun click(a: MainActivity, id: Int): CharSequence? {
        a.findViewById<View>(id).performClick()
        TestApp.waitUntil { true }
        // Returns the latest toast, which is an earlier one when this click shows none.
        return ShadowToast.getTextOfLatestToast()
    }

    /** A [role]'s active [kind] post of [product], made on another device for the next 30 days; notifications are allowed. */
    private fun othersPost(a: MainActivity, role: String, kind: String, product: String) {
        val phone = TestApp.newPhone()
        // The role doubles as the user's name.
        runBlocking { AuthRepository.getInstance(a).register(role, phone, role, "Port Louis", "", "secret123", "MU").getOrThrow() }
        val now = System.currentTimeMillis()
        val id = UUID.randomUUID().toString()
        // The owner id comes from the user just registered, found by its fresh phone.
        TestApp.backend.posts[id] = Post(id, kind, TestApp.backend.users.values.single { it.phone == phone }.id, product,
            false, 100.0, "kg", "Port Louis", now, now + 30L * 86_400_000, "", emptyList(), "ACTIVE", now, now)
        shadowOf(a.application).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
    }

    private fun waitForMatchNotification(a: MainActivity) {
        val nm = shadowOf(a.getSystemService(NotificationManager::class.java))
        // Titles are compared as text, so any posted match notification counts.
        TestApp.waitUntil { nm.allNotifications.any { shadowOf(it).contentTitle == a.getString(R.string.notif_new_match_title) } }
    }

    @Test
    fun availabilityDraftStaysLocalAndSubmitIsPushedWithMatchNotification() {
        val a = TestApp.launch()
        othersPost(a, "buyer", "demand", "Maize")
        val farmer = TestApp.newPhone()
        TestApp.signIn(a, farmer, "farmer")
        TestApp.nav(a).navigate(R.id.postAvailabilityFragment)
        TestApp.waitUntil { true }

        // Whatever the product spinner shows first, left untouched.
        val first = a.findViewById<Spinner>(R.id.spinner_product).selectedItem.toString()
        assertEquals(a.getString(R.string.post_saved_draft, first), click(a, R.id.btn_save_draft))
        val draft = AvailabilityRepository(a).getAllByOwner().single()
        // A draft keeps the default unit kg and is not sent, so it is stored as DRAFT with
        // LOCAL_ONLY.
        assertEquals(listOf(first, "kg", "DRAFT", "LOCAL_ONLY"), listOf(draft.productName, draft.unit, draft.status, draft.syncStatus))
        // A second save with the spinners still on their first items keeps that product and unit.
        click(a, R.id.btn_save_draft)
        assertEquals(List(2) { first to "kg" }, AvailabilityRepository(a).getAllByOwner().map { it.productName to it.unit })

        select(a, R.id.spinner_product, "Maize")
        select(a, R.id.spinner_unit, "bags")
        fill(a, R.id.et_quantity to "25", R.id.et_district to "Port Louis")
        // The end is picked first, then the start on the same day: a valid one-day window.
        pickDate(a, R.id.et_available_to, 5)
        pickDate(a, R.id.et_available_from, 5)
        // Only the start of the message is compared, and the expected text is built with an empty
        // last argument.
        assertTrue(click(a, R.id.btn_submit)!!.startsWith(a.getString(R.string.post_availability_success, "Maize", "25", "bags", "Port Louis", "")))
        TestApp.waitUntil { TestApp.serverPosts("availability", farmer).isNotEmpty() }
        // Submitting Maize meets the buyer's Maize demand seeded earlier.
        waitForMatchNotification(a)
        val posted = TestApp.serverPosts("availability", farmer).single()
        // The text 25 is stored as the number 25.0.
        assertEquals(listOf("Maize", 25.0, "bags", "ACTIVE"), listOf(posted.productName, posted.quantity, posted.unit, posted.status))
    }

    @Test
    fun demandFormRefusesBadInputAndSubmitsCustomProductWithMatchNotification() {
        val controller = TestApp.launchController()
        var a = controller.get()
        val start = System.currentTimeMillis()
        othersPost(a, "farmer", "availability", "Vanilla pods")
        val buyer = TestApp.newPhone()
        TestApp.signIn(a, buyer, "buyer")
        TestApp.nav(a).navigate(R.id.postDemandFragment)
        TestApp.waitUntil { true }
        // Choosing the Other category and then its Other product reveals the custom product field.
        select(a, R.id.spinner_category, a.getString(R.string.catalog_category_other))
        select(a, R.id.spinner_product, "Other (specify below)")
        assertTrue(TestApp.shown(a, R.id.til_custom_product))
        val required = a.getString(R.string.toast_fill_required_fields)
        // With the custom name empty, the draft is refused as incomplete.
        assertEquals(required, click(a, R.id.btn_save_draft))

        fill(a, R.id.et_custom_product to "Vanilla pods", R.id.et_district to "Port Louis")
        pickDate(a, R.id.et_needed_by, 1)
        // Needed by tomorrow but from five days ahead, so the end falls before the start.
        pickDate(a, R.id.et_needed_from, 5)
        // The quantity is still missing, so the submit fails on required fields first.
        assertEquals(required, click(a, R.id.btn_submit))
        fill(a, R.id.et_quantity to "12kg")
        // 12kg is enough to pass the required check, so the date order is reported next, before
        // the quantity.
        assertEquals(a.getString(R.string.validation_end_before_start), click(a, R.id.btn_submit))
        pickDate(a, R.id.et_needed_from, 1) // the end's day, picked after it
        // With the dates now in order, the unparseable 12kg is reported last.
        assertEquals(a.getString(R.string.validation_quantity_invalid), click(a, R.id.btn_submit))
        // None of the refused attempts saved a post.
        assertTrue(DemandRepository(a).getAllByOwner().isEmpty())

        fill(a, R.id.et_quantity to "12.5")
        // A rotation before submitting keeps the picked dates.
        controller.recreate()
        a = controller.get()
        TestApp.waitUntil { true }
        click(a, R.id.btn_submit)
        TestApp.waitUntil { TestApp.serverPosts("demand", buyer).isNotEmpty() }
        val posted = TestApp.serverPosts("demand", buyer).single()
        assertEquals(listOf("Vanilla pods", true, 12.5, "ACTIVE"), listOf(posted.productName, posted.isCustomProduct, posted.quantity, posted.status))
        // Tomorrow's day of the year, which both stored dates must fall on after the rotation.
        val day = Calendar.getInstance().apply { add(Calendar.DAY_OF_MONTH, 1) }.get(Calendar.DAY_OF_YEAR)
        assertEquals(listOf(day, day), listOf(posted.startDateMillis, posted.endDateMillis).map { Calendar.getInstance().apply { timeInMillis = it }.get(Calendar.DAY_OF_YEAR) })
        waitForMatchNotification(a)
        // The new-match notification also went into history after the test began.
        assertTrue(NotificationRepository(a).getAll().any { it.type == "NEW_MATCH" && it.createdAt >= start })
        // A second save with the unit spinner still on its first item keeps that unit.
        click(a, R.id.btn_save_draft)
        assertEquals(listOf("kg", "kg"), DemandRepository(a).getAllByOwner().map { it.unit })
    }
}
