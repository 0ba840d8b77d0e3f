/*
 * Drives the owner's availability and demand lists through Robolectric. Posts are inserted through
 * the repositories and a screen is opened; rows are found by their product text and tapped for
 * their AlertDialog, where an item or button is pressed. Each result is checked both on screen and
 * in the posts that TestApp's backend holds for that phone. reloaded wraps each action that
 * changes a post, because it spots a finished reload only by a new adapter instance and must
 * capture the old one first. A second activity, signed in as a verifier, checks the read-only
 * group view.
 */
package mu.lakazagri

import android.content.DialogInterface
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.RecyclerView
import mu.lakazagri.data.entity.AvailabilityPostEntity
import mu.lakazagri.data.entity.DemandPostEntity
import mu.lakazagri.data.repository.AvailabilityRepository
import mu.lakazagri.data.repository.DemandRepository
import mu.lakazagri.stub.Post
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "h1600dp") // tall enough for every row to be laid out
class MyPostsTest {
    private val day = 86_400_000L


    /** Runs [action], then waits until the screen has synced and rebuilt its list (a new adapter). */
    private fun reloaded(a: MainActivity, list: Int, action: () -> Unit) {
        // An always-true wait serves as a settle step, so the adapter captured next is the one in
        // place before the action.
        TestApp.waitUntil { true }
        val before = a.findViewById<RecyclerView>(list)?.adapter
        action()
        // Identity, not content, marks the rebuild: a null adapter or the same instance keeps the
        // wait going.
        TestApp.waitUntil { a.findViewById<RecyclerView>(list)?.adapter.let { it != null && it !== before } }
    }

    private fun open(a: MainActivity, dest: Int, list: Int, args: Bundle? = null) {
        TestApp.nav(a).navigate(dest, args)
        // An empty action just waits for the list's first adapter after navigation.
        reloaded(a, list) {}
    }

    private fun rowOf(a: MainActivity, list: Int, product: String): View? {
        val rv = a.findViewById<RecyclerView>(list) ?: return null
        // Only laid-out children are searched, and nothing is found while the list is not shown,
        // so a null can also mean the screen is hidden.
        return (0 until rv.childCount).map { rv.getChildAt(it) }
            .find { rv.isShown && it.findViewById<TextView>(R.id.tv_item_product).text == product }
    }

    /** Taps the row of [product] (once laid out) and returns the dialog it opens. */
    private fun tap(a: MainActivity, list: Int, product: String): AlertDialog {
        TestApp.waitUntil { rowOf(a, list, product) != null }
        rowOf(a, list, product)!!.performClick()
        TestApp.waitUntil { true }
        return ShadowDialog.getLatestDialog() as AlertDialog
    }

    private fun AlertDialog.choose(item: Int) {
        // The click goes straight to the dialog's item list with no view, using the position as
        // the id.
        listView.performItemClick(null, item, item.toLong())
        TestApp.waitUntil { true }
    }

    private fun AlertDialog.text(id: Int) = findViewById<TextView>(id)?.text?.toString()

    private fun serverPost(kind: String, phone: String, product: String): Post? {
        // Returns null when the server holds no post of that product for the phone, which is how
        // deletion is checked.
        return TestApp.serverPosts(kind, phone).find { it.productName == product }
    }

    @Test
    fun myAvailabilityFulfilArchiveDeleteReachServerAndGroupModeIsReadOnly() {
        val a = TestApp.launch()
        val farmer = TestApp.newPhone()
        TestApp.signIn(a, farmer, "farmer")
        val now = System.currentTimeMillis()
        // Ginger is never touched, so it stays ACTIVE for the verifier's check.
        for (p in listOf("Okra", "Yam", "Taro", "Ginger")) {
            AvailabilityRepository(a).insert(AvailabilityPostEntity(productName = p, quantity = 5.0, unit = "kg",
                region = "Port Louis", startDateMillis = now, endDateMillis = now + 9 * day))
        }
        val list = R.id.recycler_my_availability
        open(a, R.id.myAvailabilityFragment, list)
        // Opening the screen is enough for the locally inserted posts to reach the server.
        assertEquals("ACTIVE", serverPost("availability", farmer, "Ginger")?.status)

        // For an active availability post, items 0, 1 and 2 fulfil, archive and delete.
        reloaded(a, list) { tap(a, list, "Okra").choose(0) }
        reloaded(a, list) { tap(a, list, "Yam").choose(1) }
        reloaded(a, list) {
            tap(a, list, "Taro").choose(2)
            val confirm = ShadowDialog.getLatestDialog() as AlertDialog
            assertEquals(a.getString(R.string.dialog_delete_message), confirm.text(android.R.id.message))
            confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        }
        assertEquals(listOf("FULFILLED", "ARCHIVED", null), listOf("Okra", "Yam", "Taro").map { serverPost("availability", farmer, it)?.status })
        assertNull(rowOf(a, list, "Taro"))
        assertEquals("FULFILLED", rowOf(a, list, "Okra")!!.findViewById<TextView>(R.id.tv_item_status).text)

        val v = TestApp.launch()
        TestApp.signIn(v, TestApp.newPhone(), "verifier")
        open(v, R.id.myAvailabilityFragment, list, bundleOf("browseMode" to "group"))
        val details = tap(v, list, "Ginger")
        // The quantity 5.0 is shown as 5, followed by region and status, one per line.
        assertEquals("5 kg\nPort Louis\nACTIVE", details.text(android.R.id.message))
        // No item list in the dialog means no owner actions are offered.
        assertNull(details.listView?.adapter)
        assertEquals(v.getString(R.string.group_availability_read_only), v.findViewById<TextView>(R.id.tv_verification_desc).text)
        // The fulfilled Okra is left out of the group view, while the active Ginger is listed.
        assertNull(rowOf(v, list, "Okra"))
    }

    @Test
    fun myDemandArchiveAndConfirmedDeleteReachServer() {
        val a = TestApp.launch()
        val buyer = TestApp.newPhone()
        TestApp.signIn(a, buyer, "buyer")
        val now = System.currentTimeMillis()
        DemandRepository(a).insert(DemandPostEntity(productName = "Lychee", quantity = 2.0, unit = "crates",
            region = "Port Louis", startDateMillis = now, endDateMillis = now + 9 * day))
        val list = R.id.recycler_my_demands
        open(a, R.id.myDemandFragment, list)
        // Delete is chosen and then cancelled with the negative button, so no reload is awaited
        // and the post stays.
        tap(a, list, "Lychee").choose(2)
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_NEGATIVE).performClick()
        // Item 1 archives the demand.
        reloaded(a, list) { tap(a, list, "Lychee").choose(1) }
        assertEquals("ARCHIVED", serverPost("demand", buyer, "Lychee")?.status)
        // Once the post is archived the menu changes: item 0 now opens the delete confirmation,
        // which is accepted through its positive button.
        tap(a, list, "Lychee").choose(0)
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        TestApp.waitUntil { serverPost("demand", buyer, "Lychee") == null }
        // Deleting also clears the local copy.
        assertTrue(DemandRepository(a).getAllByOwner().isEmpty())
    }

    @Test
    fun demandTabListsServerDemandsWithReadOnlyDetailsForFarmers() {
        val b = TestApp.launch()
        val buyer = TestApp.newPhone()
        TestApp.signIn(b, buyer, "buyer")
        val now = System.currentTimeMillis()
        // Putting the phone in the product name keeps it unique among the demands that other tests
        // leave on the backend.
        DemandRepository(b).insert(DemandPostEntity(productName = "Pak choi $buyer", quantity = 7.0, unit = "kg",
            region = "Curepipe", startDateMillis = now, endDateMillis = now + 9 * day))
        // After the demand tab is opened, the test waits for the post to appear on the server
        // before the farmer looks.
        b.findViewById<View>(R.id.demandFragment).performClick()
        TestApp.waitUntil { serverPost("demand", buyer, "Pak choi $buyer") != null }

        val a = TestApp.launch()
        TestApp.signIn(a, TestApp.newPhone(), "farmer")
        a.findViewById<View>(R.id.demandFragment).performClick()
        val details = tap(a, R.id.recycler_demands, "Pak choi $buyer")
        assertEquals("Pak choi $buyer", details.text(androidx.appcompat.R.id.alertTitle))
        // A farmer gets the same read-only details: the product as title, then quantity, region
        // and status.
        assertEquals("7 kg\nCurepipe\nACTIVE", details.text(android.R.id.message))
    }
}
