/*
 * Checks the sustainability log form. Saving with only a pesticide filled is refused with a toast
 * and keeps the typed text. Saving after setting a date, category, product and the free-text
 * fields adds exactly one log and clears the date, pesticide and notes fields. A LiveData from
 * SustainabilityLogRepository.getAll is observed so the test can wait for the count to grow by
 * one.
 */
package mu.lakazagri

import android.app.DatePickerDialog
import android.content.DialogInterface
import android.view.View
import android.widget.EditText
import android.widget.Spinner
import mu.lakazagri.data.entity.SustainabilityLogEntity
import mu.lakazagri.data.repository.SustainabilityLogRepository
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class SustainabilityLogTest {
    @Test
    fun logNeedsDateThenIsStoredAndFormCleared() {
        val activity = TestApp.launch()
        TestApp.nav(activity).navigate(R.id.sustainabilityLogFragment)
        TestApp.waitUntil { TestApp.shown(activity, R.id.btn_save_log) }
        var logs: List<SustainabilityLogEntity>? = null
        // observeForever needs no lifecycle owner. logs stays null until the first emission, hence
        // the wait on the next line.
        SustainabilityLogRepository(activity).getAll().observeForever { logs = it }
        TestApp.waitUntil { logs != null }
        val before = logs!!.size
        fun field(id: Int) = activity.findViewById<EditText>(id)
        field(R.id.et_pesticide).setText("Neem oil")
        activity.findViewById<View>(R.id.btn_save_log).performClick()
        TestApp.waitUntil { true }
        assertEquals("Date and Product are required", ShadowToast.getTextOfLatestToast())
        assertEquals("Neem oil", field(R.id.et_pesticide).text.toString())

        field(R.id.et_date).performClick()
        val picker = ShadowDialog.getLatestDialog() as DatePickerDialog
        // DatePicker months are zero-based, so 4 here is May. The test later only checks that the
        // stored date contains "2030".
        picker.updateDate(2030, 4, 17)
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        activity.findViewById<Spinner>(R.id.spinner_category).setSelection(1)
        // The looper runs before the product spinner is read, so any change caused by the new
        // category has landed first.
        TestApp.waitUntil { true }
        val products = activity.findViewById<Spinner>(R.id.spinner_product)
        products.setSelection(products.count - 1)
        TestApp.waitUntil { true }
        val product = products.selectedItem.toString()
        field(R.id.et_quantity).setText("2 L")
        field(R.id.et_practices).setText("Mulching")
        field(R.id.et_notes).setText("Dry week")
        activity.findViewById<View>(R.id.btn_save_log).performClick()
        TestApp.waitUntil { logs!!.size == before + 1 }
        // The newest log is expected at the head of the list.
        val log = logs!!.first()
        assertTrue(log.date.contains("2030"))
        assertEquals(listOf(product, "Neem oil", "2 L", "Mulching", "Dry week"),
            listOf(log.product, log.pesticideUsed, log.quantity, log.practices, log.notes))
        assertTrue(listOf(R.id.et_date, R.id.et_pesticide, R.id.et_notes).all { field(it).text.isEmpty() })
    }
}
