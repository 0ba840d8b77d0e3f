/*
 * Exercises the owner console reached from the admin tab, which a signed-in farmer unlocks with
 * the owner password. The first test then searches users, deletes one through a confirm dialog,
 * sends a broadcast and logs out, checking each step against TestApp.backend. expectedStats
 * rebuilds the stats line from the backend's current counts on every call, so waits that use it
 * pass only once the screen has refreshed after a change. The second test checks that blank or
 * wrong passwords and half-filled broadcasts are refused. It also checks that a session ended on
 * the server drops the stored owner token and brings back the password panel.
 */
package mu.lakazagri

import android.content.DialogInterface
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomnavigation.BottomNavigationView
import kotlinx.coroutines.runBlocking
import mu.lakazagri.auth.AuthRepository
import mu.lakazagri.data.repository.NotificationRepository
import mu.lakazagri.network.ApiClient
import mu.lakazagri.stub.StubBackend
import mu.lakazagri.sync.BroadcastSyncRepository
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class OwnerConsoleTest {
    /**
     * A getter, so each use reads the shared backend as it is now.
     */
    private val backend get() = TestApp.backend

    /** Signs a farmer in and opens the admin tab from the bottom bar. */
    private fun openAdmin(): MainActivity {
        val activity = TestApp.launch()
        TestApp.signIn(activity, TestApp.newPhone(), "farmer")
        activity.findViewById<BottomNavigationView>(R.id.bottom_nav).selectedItemId = R.id.adminFragment
        TestApp.waitUntil { TestApp.shown(activity, R.id.admin_login_panel) }
        return activity
    }

    private fun MainActivity.type(id: Int, text: String) = findViewById<EditText>(id).setText(text)
    private fun MainActivity.click(id: Int) = findViewById<View>(id).performClick()
    private fun MainActivity.text(id: Int) = findViewById<TextView>(id).text.toString()
    private fun MainActivity.users() = findViewById<RecyclerView>(R.id.recycler_admin_users)

    /**
     * The counts go in this order: users, availability posts, demand posts, broadcasts.
     */
    private fun expectedStats(activity: MainActivity) = activity.getString(
        R.string.admin_stats_line, backend.users.size,
        backend.posts.values.count { it.kind == "availability" },
        backend.posts.values.count { it.kind == "demand" }, backend.broadcasts.size,
    )

    private fun ownerLogin(activity: MainActivity, password: String) {
        activity.type(R.id.et_admin_password, password)
        activity.click(R.id.btn_admin_login)
    }

    @Test
    fun ownerLogsInSearchesDeletesBroadcastsAndLogsOut() {
        val activity = openAdmin()
        val victimPhone = TestApp.newPhone()
        // Registers a buyer that the owner can find by its unique phone.
        runBlocking { AuthRepository.getInstance(activity).register("Victim $victimPhone", victimPhone, "buyer", "Port Louis", "", "secret123", "MU").getOrThrow() }

        ownerLogin(activity, StubBackend.DEFAULT_OWNER_PASSWORD)
        TestApp.waitUntil { TestApp.shown(activity, R.id.admin_console_panel) && activity.text(R.id.tv_admin_stats) == expectedStats(activity) }
        assertFalse(TestApp.shown(activity, R.id.admin_login_panel))
        // The list holds at most 100 users: with 250 registered it shows 100, and with 40 it shows
        // 40.
        TestApp.waitUntil { activity.users().adapter!!.itemCount == minOf(100, backend.users.size) }

        activity.type(R.id.et_admin_search, victimPhone)
        activity.click(R.id.btn_admin_search)
        TestApp.waitUntil { activity.users().adapter!!.itemCount == 1 }
        // The adapter can count a row before it is laid out, so the test also waits for its view
        // holder.
        TestApp.waitUntil { activity.users().findViewHolderForAdapterPosition(0) != null }
        val row = activity.users().findViewHolderForAdapterPosition(0)!!.itemView
        assertEquals(victimPhone, row.findViewById<TextView>(R.id.tv_admin_user_phone).text.toString())
        row.findViewById<View>(R.id.btn_admin_user_delete).performClick()
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        // The user still exists while the confirm dialog is open.
        assertTrue(dialog.isShowing && backend.users.values.any { it.phone == victimPhone })
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        TestApp.waitUntil {
            // Confirming empties the filtered list and refreshes the stats with one user fewer.
            activity.users().adapter!!.itemCount == 0 && activity.text(R.id.tv_admin_stats) == expectedStats(activity)
        }
        assertTrue(backend.users.values.none { it.phone == victimPhone })

        val broadcasts = backend.broadcasts.size
        activity.type(R.id.et_admin_broadcast_title, "Rain alert")
        activity.type(R.id.et_admin_broadcast_body, "Heavy rain tomorrow")
        activity.click(R.id.btn_admin_broadcast)
        TestApp.waitUntil { backend.broadcasts.size == broadcasts + 1 && activity.text(R.id.tv_admin_stats) == expectedStats(activity) }
        // Sending a broadcast clears both fields.
        assertEquals("" to "", activity.text(R.id.et_admin_broadcast_title) to activity.text(R.id.et_admin_broadcast_body))
        runBlocking { BroadcastSyncRepository(activity).pull().getOrThrow() }
        // Pulling broadcasts stores the new one in local history with its title and body.
        assertTrue(NotificationRepository(activity).getAll().any { it.title == "Rain alert" && it.message == "Heavy rain tomorrow" })

        activity.click(R.id.btn_admin_logout)
        TestApp.waitUntil { TestApp.shown(activity, R.id.admin_login_panel) }
        // Logging out also removes the owner token.
        assertFalse(TestApp.shown(activity, R.id.admin_console_panel) || ApiClient.ownerTokenStore.hasToken())
    }

    @Test
    fun refusalsAndRevokedOwnerTokenReturnToPasswordPanel() {
        val activity = openAdmin()
        ownerLogin(activity, "   ")
        // A whitespace-only password is refused at once, with no wait needed before reading the
        // error.
        assertEquals(activity.getString(R.string.admin_error_password_required), activity.text(R.id.tv_admin_error))

        ownerLogin(activity, "wrong-password")
        // The wrong password ends with a 401 status in the error text and leaves no token behind.
        TestApp.waitUntil { activity.findViewById<View>(R.id.btn_admin_login).isEnabled && activity.text(R.id.tv_admin_error).contains("401") }
        assertTrue(TestApp.shown(activity, R.id.admin_login_panel) && !ApiClient.ownerTokenStore.hasToken())

        ownerLogin(activity, StubBackend.DEFAULT_OWNER_PASSWORD)
        TestApp.waitUntil { TestApp.shown(activity, R.id.admin_console_panel) }
        val broadcasts = backend.broadcasts.size
        // Each pair leaves one field empty or only spaces. Both are refused with the same message,
        // and nothing reaches the server.
        for ((title, body) in listOf("Title" to "  ", "" to "Body")) {
            activity.type(R.id.et_admin_broadcast_title, title)
            activity.type(R.id.et_admin_broadcast_body, body)
            activity.click(R.id.btn_admin_broadcast)
            assertEquals(activity.getString(R.string.admin_error_broadcast_fields), activity.text(R.id.tv_admin_error))
        }
        assertEquals(broadcasts, backend.broadcasts.size)

        // The stand-in ends the owner session; the app still holds the token.
        runBlocking { ApiClient.ownerApi.logout() }
        assertTrue(ApiClient.ownerTokenStore.hasToken())
        // The next console request, a search, meets the ended session and sends the owner back to
        // the password panel with no token.
        activity.click(R.id.btn_admin_search)
        TestApp.waitUntil { TestApp.shown(activity, R.id.admin_login_panel) }
        assertFalse(TestApp.shown(activity, R.id.admin_console_panel) || ApiClient.ownerTokenStore.hasToken())
    }
}
