/*
 * Drives the signal board end to end against StubBackend through the TestApp helpers. The first
 * test signs in a buyer and checks the composer's validation. It then posts a need with the 30-day
 * chip, signs a farmer in on a second activity, finds that need on the board and responds, which
 * opens a WhatsApp link and creates a matching availability post on the server. The second test
 * seeds posts straight into the backend's maps, including two whose user id matches no user, and
 * checks what a verifier and a buyer each see. The helper compose fills and submits the form, and
 * row polls the RecyclerView until a card names a given poster.
 */
package mu.lakazagri

import android.content.Intent
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import java.util.UUID
import kotlinx.coroutines.runBlocking
import mu.lakazagri.auth.AuthRepository
import mu.lakazagri.data.repository.DemandRepository
import mu.lakazagri.stub.Post
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class SignalBoardTest {
    /**
     * Fills product, quantity and unit, then presses post. The waitUntil with a constant true
     * idles the main looper once and returns, so queued work and toasts settle before the caller
     * asserts.
     */
    private fun compose(a: MainActivity, product: String, qty: String, unit: String = "") {
        a.findViewById<EditText>(R.id.et_product).setText(product)
        a.findViewById<EditText>(R.id.et_quantity).setText(qty)
        a.findViewById<EditText>(R.id.et_unit).setText(unit)
        a.findViewById<View>(R.id.btn_post_signal).performClick()
        TestApp.waitUntil { true }
    }

    /** The board row whose "posted by" line names [who], once a sync has put it there. */
    private fun row(a: MainActivity, who: String): View {
        var found: View? = null
        // Only attached children of the RecyclerView are searched, so the card must be among the
        // laid-out rows. The loop repeats until a sync has filled the list, or until waitUntil's
        // timeout check throws.
        TestApp.waitUntil {
            val rv = a.findViewById<RecyclerView>(R.id.recycler_signals)
            found = (0 until rv.childCount).map { rv.getChildAt(it) }
                .find { it.findViewById<TextView>(R.id.tv_signal_by).text.contains(who) }
            found != null
        }
        // This is non-null here because waitUntil returns only after the predicate has found a
        // row.
        return found!!
    }

    @Test
    fun buyerNeedShowsOnFarmerBoardAndFarmerRespondsOnWhatsApp() {
        val buyer = TestApp.newPhone()
        val a1 = TestApp.launch()
        TestApp.signIn(a1, buyer, "buyer", name = "Buyer $buyer")
        assertEquals(a1.getString(R.string.board_need), a1.findViewById<TextView>(R.id.tv_composer_side).text)

        compose(a1, "", "5")
        assertEquals(a1.getString(R.string.board_fill_product), ShadowToast.getTextOfLatestToast())
        compose(a1, "Tomatoes", "0")
        assertEquals(a1.getString(R.string.board_fill_qty), ShadowToast.getTextOfLatestToast())
        assertTrue(DemandRepository(a1).getAllByOwner().isEmpty())

        a1.findViewById<View>(R.id.chip_30).performClick()
        compose(a1, "Tomatoes", "40", "crates")
        TestApp.waitUntil { TestApp.serverPosts("demand", buyer).isNotEmpty() }
        val need = TestApp.serverPosts("demand", buyer).single()
        assertEquals(listOf("Tomatoes", "crates", "ACTIVE"), listOf(need.productName, need.unit, need.status))
        assertEquals(40.0, need.quantity, 0.0)
        assertEquals(30L * 24 * 3600 * 1000, need.endDateMillis - need.startDateMillis)

        val farmer = TestApp.newPhone()
        val a2 = TestApp.launch()
        TestApp.signIn(a2, farmer, "farmer")
        val card = row(a2, "Buyer $buyer")
        assertEquals("Tomatoes", card.findViewById<TextView>(R.id.tv_signal_product).text)
        // Responding starts an ACTION_VIEW intent to a wa.me link carrying the buyer's phone. It
        // also creates a farmer availability post whose product, unit and start date copy the
        // need.
        card.findViewById<View>(R.id.btn_signal_respond).performClick()
        val wa = shadowOf(a2).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, wa.action)
        assertTrue(wa.dataString!!.startsWith("https://wa.me/$buyer?text="))
        TestApp.waitUntil { TestApp.serverPosts("availability", farmer).isNotEmpty() }
        val have = TestApp.serverPosts("availability", farmer).single()
        assertEquals(listOf("Tomatoes", "crates", need.startDateMillis), listOf(have.productName, have.unit, have.startDateMillis))

        // The card's separate WhatsApp button must open exactly the same URL as the respond button
        // did.
        row(a2, "Buyer $buyer").findViewById<View>(R.id.btn_signal_whatsapp).performClick()
        assertEquals(wa.dataString, shadowOf(a2).nextStartedActivity.dataString)
    }

    @Test
    fun verifierBrowsesBothSidesWithoutComposerAndBuyerSeesOnlySupply() {
        val a = TestApp.launch()
        val now = System.currentTimeMillis()
        // Maps each role to the display name "Board <phone>". For each role it also registers that
        // user and inserts one ACTIVE Quinoa post straight into the backend: availability for the
        // farmer, demand for the buyer.
        val names = listOf("farmer", "buyer").associateWith { role ->
            TestApp.newPhone().also { phone ->
                runBlocking { AuthRepository.getInstance(a).register("Board $phone", phone, role, "Port Louis", "", "secret123", "MU").getOrThrow() }
                val id = UUID.randomUUID().toString()
                TestApp.backend.posts[id] = Post(id, if (role == "farmer") "availability" else "demand",
                    TestApp.backend.users.values.single { it.phone == phone }.id, "Quinoa", false, 9.0, "kg", "Port Louis",
                    now, now + 86_400_000, "", emptyList(), "ACTIVE", now, now)
            }.let { "Board $it" }
        }
        // Posts of a user the server no longer holds come without a contact; they lead the board.
        for (kind in listOf("availability", "demand")) UUID.randomUUID().toString().let { id ->
            TestApp.backend.posts[id] = Post(id, kind, "gone", "Orphan $kind", false, 1.0, "kg", "Port Louis",
                now, now + 999 * 86_400_000L, "", emptyList(), "ACTIVE", now, now)
        }
        TestApp.signIn(a, TestApp.newPhone(), "verifier")
        val board = a.findViewById<RecyclerView>(R.id.recycler_signals)
        var orphans = emptyList<View>()
        // Polls until exactly two orphan rows are attached. Per the comment above, they lead the
        // board, so they are among the first children.
        TestApp.waitUntil {
            orphans = (0 until board.childCount).map { board.getChildAt(it) }
                .filter { it.findViewById<TextView>(R.id.tv_signal_product).text.startsWith("Orphan") }
            orphans.size == 2
        }
        // A post whose owner the backend no longer holds shows "—" in the board_by text.
        assertEquals(List(2) { a.getString(R.string.board_by, "—") }, orphans.map { it.findViewById<TextView>(R.id.tv_signal_by).text.toString() })
        // The backend object is shared by every test in this JVM, so the orphans are dropped here
        // before any later sync could pull them again.
        TestApp.backend.posts.values.removeAll { it.userId == "gone" }
        assertEquals(a.getString(R.string.board_side_have), row(a, names.getValue("farmer")).findViewById<TextView>(R.id.tv_signal_side).text)
        assertEquals(a.getString(R.string.board_side_need), row(a, names.getValue("buyer")).findViewById<TextView>(R.id.tv_signal_side).text)
        // A verifier sees both the have and need sides but gets no composer card.
        assertFalse(TestApp.shown(a, R.id.card_composer))

        val b = TestApp.launch()
        TestApp.signIn(b, TestApp.newPhone(), "buyer")
        row(b, names.getValue("farmer"))
        val rv = b.findViewById<RecyclerView>(R.id.recycler_signals)
        // For a buyer, every attached row carries the "have" label, and the composer stays
        // visible.
        assertTrue((0 until rv.childCount).all { rv.getChildAt(it).findViewById<TextView>(R.id.tv_signal_side).text == b.getString(R.string.board_side_have) })
        assertTrue(TestApp.shown(b, R.id.card_composer))
    }
}
