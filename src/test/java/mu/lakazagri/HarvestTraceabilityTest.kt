/*
 * Drives the harvest record and verify screens for a signed-in farmer against the stub backend.
 * Results are read from toasts: click taps a button and waits until the toast count rises, then
 * gives the newest text. The stub's harvest map confirms what was stored, and what was not.
 */
package mu.lakazagri

import android.view.View
import android.widget.EditText
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class HarvestTraceabilityTest {
    /**
     * An empty string when no toast has been shown yet, so comparisons never meet null.
     */
    private fun toast(): String = ShadowToast.getTextOfLatestToast()?.toString().orEmpty()

    private fun type(a: MainActivity, vararg fields: Pair<Int, String>) =
        fields.forEach { (id, s) -> a.findViewById<EditText>(id).setText(s) }

    /** Waits for a toast other than the one shown before [action]. */
    private fun click(a: MainActivity, id: Int): String {
        val before = ShadowToast.shownToastCount()
        a.findViewById<View>(id).performClick()
        // Waits on the count, not the text, so a toast repeating the previous text still ends the
        // wait.
        TestApp.waitUntil { ShadowToast.shownToastCount() > before }
        return toast()
    }

    /** Signs in a farmer and opens a More screen card. */
    private fun openFromMore(card: Int, dest: Int): MainActivity {
        val a = TestApp.launch()
        TestApp.signIn(a, TestApp.newPhone(), "farmer")
        // moreFragment is the bottom navigation item's id, so this taps the More tab.
        a.findViewById<View>(R.id.moreFragment).performClick()
        TestApp.waitUntil { a.findViewById<View>(card) != null }
        a.findViewById<View>(card).performClick()
        TestApp.waitUntil { TestApp.nav(a).currentDestination?.id == dest }
        return a
    }

    /**
     * A valid form; tests change single fields by passing later pairs for the same id.
     */
    private val form = arrayOf(
        R.id.etFarmerId to "F-7", R.id.etCropType to "Maize", R.id.etQuantity to "120.5", R.id.etHarvestDate to "2026-12-01",
        R.id.etLocation to "Flacq", R.id.etQualityCert to "Organic", R.id.etCurrentOwner to "Ravi",
    )

    @Test
    fun recordedHarvestGetsTransactionIdAndVerifies() {
        val a = openFromMore(R.id.cardRecordHarvest, R.id.recordHarvestFragment)
        type(a, *form)
        val before = ShadowToast.shownToastCount()
        a.findViewById<View>(R.id.btnRecord).performClick()
        // Checked right after the tap and before waiting: the progress bar shows and the button is
        // disabled while the request runs.
        assertTrue(TestApp.shown(a, R.id.progressBar))
        assertFalse(a.findViewById<View>(R.id.btnRecord).isEnabled)
        TestApp.waitUntil { ShadowToast.shownToastCount() > before }
        assertFalse(TestApp.shown(a, R.id.progressBar))
        assertTrue(a.findViewById<View>(R.id.btnRecord).isEnabled)
        // The batch id is only known from the toast, taken as the text after "Batch: " up to the
        // next whitespace.
        val batchId = Regex("Batch: (\\S+)").find(toast())!!.groupValues[1]
        // getValue throws if the stub has no harvest under that batch id.
        val stored = TestApp.backend.harvests.getValue(batchId)
        assertEquals(listOf("F-7", "Ravi", "Maize", 120.5, "2026-12-01", "Flacq", "Organic"),
            with(stored) { listOf(farmerId, farmerName, produceType, quantityKg, harvestDate, location, agroecologicalPractices) })
        // The toast must carry the transaction id the stub stored, and that id begins with 0x.
        assertTrue(toast().contains("Tx: ${stored.blockchainTxId}") && stored.blockchainTxId!!.startsWith("0x"))

        a.onBackPressedDispatcher.onBackPressed()
        TestApp.waitUntil { a.findViewById<View>(R.id.cardVerifyTraceability) != null }
        a.findViewById<View>(R.id.cardVerifyTraceability).performClick()
        TestApp.waitUntil { a.findViewById<View>(R.id.btnVerify) != null }
        // Spaces around the id check that verify trims its input before looking it up.
        type(a, R.id.etBatchId to " $batchId ")
        assertEquals("✅ Verified!\nBatch: $batchId", click(a, R.id.btnVerify))
    }

    @Test
    fun recordRefusesBadQuantityAndShowsServerError() {
        val a = openFromMore(R.id.cardRecordHarvest, R.id.recordHarvestFragment)
        // The later pair for etQuantity is typed after the form's, so "lots" replaces "120.5".
        type(a, *form, R.id.etQuantity to "lots")
        val count = TestApp.backend.harvests.size
        assertEquals("Please enter a valid quantity", click(a, R.id.btnRecord))
        assertFalse(TestApp.shown(a, R.id.progressBar))
        // A single space passes the app's own checks but the server rejects it, and its message is
        // shown behind "Error: ".
        type(a, R.id.etQuantity to "3", R.id.etCropType to " ")
        assertEquals("Error: produceType is required", click(a, R.id.btnRecord))
        // Neither failed attempt adds a harvest to the stub.
        assertEquals(count, TestApp.backend.harvests.size)
    }

    @Test
    fun verifyRefusesBlankAndReportsUnknownBatch() {
        val a = openFromMore(R.id.cardVerifyTraceability, R.id.verifyTraceabilityFragment)
        type(a, R.id.etBatchId to "  ")
        assertEquals("Please enter a Batch ID", click(a, R.id.btnVerify))
        type(a, R.id.etBatchId to "BATCH-NOPE")
        assertEquals("❌ Not verified: No record for batch BATCH-NOPE", click(a, R.id.btnVerify))
    }
}
