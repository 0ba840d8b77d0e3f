/*
 * Tests the Matches tab: another user's post arrives by sync, the signed-in user posts the other
 * side, and the list pairs them. postElsewhere registers and logs in the other user, saves their
 * post and syncs it to the stub. The test then signs in the second user, whose own sync pulls the
 * post down. Each test makes its product name unique, so only its own posts can match. The detail
 * dialog is checked for scores, contacts and WhatsApp intents, and it opens the trust order screen
 * with the pair's ids as arguments.
 */
package mu.lakazagri

import android.app.Dialog
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomnavigation.BottomNavigationView
import kotlinx.coroutines.runBlocking
import mu.lakazagri.auth.AuthRepository
import mu.lakazagri.data.entity.AvailabilityPostEntity
import mu.lakazagri.data.entity.DemandPostEntity
import mu.lakazagri.data.repository.AvailabilityRepository
import mu.lakazagri.data.repository.DemandRepository
import mu.lakazagri.sync.SyncManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class MatchesTest {
    /**
     * One day in milliseconds, used to build the date windows.
     */
    private val day = 86_400_000L
    /**
     * Fixed when the instance is made, so every window in a test is measured from the same moment.
     */
    private val now = System.currentTimeMillis()

    /** [phone]'s user posts through the app's own save and sync, as on another device; the other side pulls it. */
    private fun postElsewhere(activity: MainActivity, phone: String, role: String, name: String, save: () -> Unit) = runBlocking {
        val auth = AuthRepository.getInstance(activity)
        auth.register(name, phone, role, "Port Louis", "", "secret123", "MU").getOrThrow()
        auth.login(phone, role, "secret123").getOrThrow()
        save()
        // getOrThrow fails the test here if the other user's post cannot reach the stub.
        SyncManager.syncAll(activity).getOrThrow()
    }

    private fun list(activity: MainActivity) = activity.findViewById<RecyclerView>(R.id.recycler_matches)

    /** Taps row [i] of the matches list and waits for its detail dialog. */
    private fun openDetail(activity: MainActivity, i: Int): Dialog {
        // The previous dialog is kept to tell the new one apart by identity.
        val before = ShadowDialog.getLatestDialog()
        list(activity).getChildAt(i).performClick()
        TestApp.waitUntil { ShadowDialog.getLatestDialog().let { it != null && it !== before && it.isShowing } }
        return ShadowDialog.getLatestDialog()
    }

    private fun openTrust(activity: MainActivity, dialog: Dialog) {
        dialog.findViewById<TextView>(R.id.btn_open_trust).performClick()
        // Waits until the trust screen is current and the dialog is dismissed.
        TestApp.waitUntil { TestApp.nav(activity).currentDestination?.id == R.id.trustOrderFragment && !dialog.isShowing }
    }

    @Test
    fun matchesTabListsBestFirstAndDetailOpensWhatsAppAndTrust() {
        val activity = TestApp.launch()
        // The phone number suffix keeps this product apart from products posted by earlier tests.
        val product = "Okra${TestApp.newPhone()}"
        val buyer = TestApp.newPhone()
        postElsewhere(activity, buyer, "buyer", "Bea Buyer") {
            DemandRepository(activity).insert(DemandPostEntity(productName = product, quantity = 20.0, unit = "kg",
                region = "Port Louis", startDateMillis = now, endDateMillis = now + 10 * day))
        }
        val farmer = TestApp.newPhone()
        TestApp.signIn(activity, farmer, "farmer", name = "Fred Farmer")
        val bottom = activity.findViewById<BottomNavigationView>(R.id.bottom_nav)
        bottom.selectedItemId = R.id.activityFragment
        // Before any availability exists, the tab shows its empty state.
        TestApp.waitUntil { TestApp.shown(activity, R.id.empty_state) }

        val repo = AvailabilityRepository(activity)
        fun post(unit: String, region: String, start: Long, end: Long) = repo.insert(AvailabilityPostEntity(productName = product,
            quantity = 8.0, unit = unit, region = region, startDateMillis = start, endDateMillis = end))
        val crateId = post("crate", "Curepipe", now - day, now + day)       // 75 + recency 5, unit warning
        post("KG", "port louis", now, now + 5 * day)                           // 75 + unit 10 + region 10 + 5
        post("kg", "Port Louis", now + 20 * day, now + 30 * day)               // dates do not overlap: no match
        // Leaving the tab and coming back makes it load the new posts.
        bottom.selectedItemId = R.id.homeFragment
        bottom.selectedItemId = R.id.activityFragment
        fun list() = list(activity)
        TestApp.waitUntil { list().adapter?.itemCount == 2 && list().childCount == 2 }
        assertFalse(TestApp.shown(activity, R.id.empty_state))
        fun row(i: Int, id: Int) = list().getChildAt(i).findViewById<TextView>(id).text.toString()
        // Best first: the KG post scores 75+10+10+5 = 100, the crate post 75+5 = 80, and the
        // non-overlapping post is missing.
        assertEquals(listOf("Match score: 100%", "Match score: 80%"), listOf(row(0, R.id.tv_match_score), row(1, R.id.tv_match_score)))

        val dialog = openDetail(activity, 0)
        fun text(id: Int) = dialog.findViewById<TextView>(id).text.toString()
        assertEquals(listOf(product, "Match score: 100%", "Possible match — same product and overlapping dates"),
            listOf(R.id.tv_match_detail_product, R.id.tv_match_detail_score, R.id.tv_match_detail_explanation).map { text(it) })
        assertFalse(dialog.findViewById<TextView>(R.id.tv_match_detail_unit_warning).isShown)
        // Quantity 8.0 is shown as "8" and the unit and region keep the case they were posted
        // with.
        assertTrue(text(R.id.tv_match_detail_supply_info).contains("8 KG · port louis"))
        assertTrue(text(R.id.tv_match_detail_demand_info).contains("20 kg · Port Louis"))
        assertEquals(listOf("Contact name: Fred Farmer", "Contact phone: $farmer", "Contact name: Bea Buyer", "Contact phone: $buyer"),
            listOf(R.id.tv_match_detail_supply_contact, R.id.tv_match_detail_supply_phone,
                R.id.tv_match_detail_demand_contact, R.id.tv_match_detail_demand_phone).map { text(it) })
        for ((button, phone) in listOf(R.id.btn_whatsapp_supply to farmer, R.id.btn_whatsapp_demand to buyer)) {
            dialog.findViewById<TextView>(button).performClick()
            // nextStartedActivity takes each started intent in turn, so each pass checks the
            // intent from its own button.
            assertTrue(shadowOf(activity).nextStartedActivity.dataString!!.startsWith("https://wa.me/$phone?text=Hello"))
        }
        dialog.findViewById<TextView>(R.id.btn_match_detail_close).performClick()
        TestApp.waitUntil { !dialog.isShowing }

        val second = openDetail(activity, 1)
        // Unit names are compared without case, so only crate against kg gives a warning.
        assertEquals("Units differ: crate vs kg", second.findViewById<TextView>(R.id.tv_match_detail_unit_warning).text.toString())
        openTrust(activity, second)
        val args = TestApp.nav(activity).currentBackStackEntry!!.arguments!!
        assertEquals(crateId, args.getLong(TrustOrderFragment.ARG_AVAILABILITY_ID))
        assertTrue(args.getLong(TrustOrderFragment.ARG_DEMAND_ID) > 0)
        assertEquals(product, activity.findViewById<TextView>(R.id.tv_trust_product).text.toString())
        // The origin zone starts out as the availability's region.
        assertEquals("Curepipe", activity.findViewById<TextView>(R.id.et_origin_zone).text.toString())

        // After a sync cut off by the network and one that pulls the buyer's demand again, the same
        // match leads to the same record.
        fun trust(id: Int) = activity.findViewById<TextView>(id).text.toString()
        val batchId = trust(R.id.tv_trust_batch_id)
        activity.findViewById<EditText>(R.id.et_origin_zone).setText("Rose Belle")
        activity.findViewById<TextView>(R.id.btn_save_origin).performClick()
        bottom.selectedItemId = R.id.homeFragment
        // The stub is stopped, and getOrThrow passing here shows syncAll reports success even when
        // it cannot reach the server; finally restarts the stub.
        TestApp.backend.stop()
        try {
            runBlocking { SyncManager.syncAll(activity).getOrThrow() }
        } finally {
            TestApp.backend.start()
        }
        runBlocking { SyncManager.syncAll(activity).getOrThrow() }
        bottom.selectedItemId = R.id.activityFragment
        TestApp.waitUntil { list().childCount == 2 }
        openTrust(activity, openDetail(activity, 1))
        // The trust screen reopened for the same pair shows the same batch id and the edited
        // origin.
        assertEquals(listOf(batchId, "Rose Belle"), listOf(R.id.tv_trust_batch_id, R.id.et_origin_zone).map(::trust))
    }

    @Test
    fun buyerMatchesOthersAvailabilityWithOwnDemand() {
        val activity = TestApp.launch()
        val product = "Pineapple${TestApp.newPhone()}"
        val farmer = TestApp.newPhone()
        postElsewhere(activity, farmer, "farmer", "Fred Farmer") {
            AvailabilityRepository(activity).insert(AvailabilityPostEntity(productName = product, quantity = 150.0, unit = "pieces",
                region = "Port Louis", startDateMillis = now, endDateMillis = now + 10 * day))
        }
        TestApp.signIn(activity, TestApp.newPhone(), "buyer")
        // The demand starts a day after the availability and ends later, so the two windows
        // overlap.
        val demandId = DemandRepository(activity).insert(DemandPostEntity(productName = product, quantity = 200.0, unit = "pieces",
            region = "Port Louis", startDateMillis = now + day, endDateMillis = now + 20 * day))
        activity.findViewById<BottomNavigationView>(R.id.bottom_nav).selectedItemId = R.id.activityFragment
        TestApp.waitUntil { list(activity).childCount == 1 }

        val dialog = openDetail(activity, 0)
        dialog.findViewById<TextView>(R.id.btn_whatsapp_supply).performClick()
        assertTrue(shadowOf(activity).nextStartedActivity.dataString!!.startsWith("https://wa.me/$farmer?text=Hello"))
        openTrust(activity, dialog)
        val args = TestApp.nav(activity).currentBackStackEntry!!.arguments!!
        // single() also checks that exactly one active availability with this product exists.
        val supply = AvailabilityRepository(activity).getActiveBrowse().single { it.productName == product }
        assertEquals(listOf(supply.id, demandId), listOf(args.getLong(TrustOrderFragment.ARG_AVAILABILITY_ID), args.getLong(TrustOrderFragment.ARG_DEMAND_ID)))
        assertEquals(product, activity.findViewById<TextView>(R.id.tv_trust_product).text.toString())
    }
}
