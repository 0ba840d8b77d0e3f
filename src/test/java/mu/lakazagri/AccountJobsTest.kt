/*
 * Runs the account screens in Robolectric against the stub backend, checking both the UI and the
 * stored state. Each test launches MainActivity through TestApp and then drives views by id with
 * the small helpers at the top. It checks what the UI shows together with the token manager, the
 * local profile and the stub's users. Some steps call AuthRepository directly to set up accounts
 * without going through the screens. Tests that stop the stub or change its token lifetime undo
 * that in finally blocks, so later tests find it in its normal state.
 */
package mu.lakazagri

import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.textfield.TextInputLayout
import kotlinx.coroutines.runBlocking
import mu.lakazagri.auth.AuthRepository
import mu.lakazagri.data.repository.UserProfileRepository
import mu.lakazagri.network.ApiClient
import mu.lakazagri.stub.StubBackend
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast

/** Account jobs: log in, register, pick a group, log out and token refresh. */
@RunWith(RobolectricTestRunner::class)
class AccountJobsTest {
    private lateinit var activity: MainActivity
    /**
     * Read on each access so every test sees the stub that TestApp currently holds.
     */
    private val backend get() = TestApp.backend
    /**
     * The token manager shared through ApiClient; tests read it to tell whether a session exists.
     */
    private val tokens get() = ApiClient.tokenManager

    /**
     * True when the nav controller's current destination has this id; a null destination counts as
     * false.
     */
    private fun at(id: Int) = TestApp.nav(activity).currentDestination?.id == id
    private fun click(id: Int) = activity.findViewById<View>(id).performClick()
    private fun type(vararg fields: Pair<Int, String>) = fields.forEach { (id, text) -> activity.findViewById<EditText>(id).setText(text) }
    /**
     * Gives null when the layout shows no error, which the asserts use to prove an error was
     * cleared.
     */
    private fun error(id: Int) = activity.findViewById<TextInputLayout>(id).error?.toString()
    private fun str(id: Int) = activity.getString(id)

    /**
     * Defaults give a valid form, so each caller names only the fields it wants to break; confirm
     * defaults to the same value as password.
     */
    private fun fillRegistration(phone: String, password: String = "secret123", confirm: String = password, name: String = "Ana", district: String = "Moka") =
        type(R.id.et_full_name to name, R.id.et_phone to phone, R.id.et_district to district, R.id.et_password to password, R.id.et_confirm_password to confirm)

    /** Waits for the group list, taps the row whose code is [code]; gives the list's size and the codes shown. */
    private fun pickGroup(code: String): Pair<Int?, List<String>> {
        val recycler = activity.findViewById<RecyclerView>(R.id.recycler_groups)
        // Waits until rows are laid out, since the group list loads from the stub after the screen
        // opens.
        TestApp.waitUntil { recycler.isShown && recycler.childCount > 0 }
        // Rows are taken before the tap, because navigation away can detach or recycle them.
        val rows = (0 until recycler.childCount).map { recycler.getChildAt(it) }
        rows.first { it.findViewById<TextView>(R.id.tv_country_code).text == code }.performClick()
        TestApp.waitUntil { at(R.id.registrationFragment) }
        // Item count comes from the adapter and the codes from the rows captured before the tap,
        // so both describe the list as it was shown.
        return recycler.adapter?.itemCount to rows.map { it.findViewById<TextView>(R.id.tv_country_code).text.toString() }
    }

    /**
     * getOrThrow makes a failed registration fail the test at once instead of at a later assert.
     */
    private fun register(phone: String) =
        runBlocking { AuthRepository.getInstance(activity).register("Ana", phone, "farmer", "Moka", "", "secret123", "MU").getOrThrow() }

    /**
     * Returns the Result unwrapped so callers can check a failure as well as a success.
     */
    private fun login(phone: String, role: String, password: String = "secret123") =
        runBlocking { AuthRepository.getInstance(activity).login(phone, role, password) }

    @Test
    fun loginKeepsTokensCachesProfileAndShowsHomeWithBottomBar() {
        activity = TestApp.launch()
        val phone = TestApp.newPhone()
        TestApp.signIn(activity, phone, "buyer")

        // A session needs an access token as well, not only the session flag.
        assertTrue(tokens.hasSession() && tokens.getAccessToken() != null)
        val profile = UserProfileRepository(activity).getProfile()!!
        assertEquals(phone to "buyer", profile.phone to profile.role)
        // The profile's remoteId must match the id the stub gave the user with this phone.
        assertEquals(backend.users.values.single { it.phone == phone }.id, profile.remoteId)
        assertTrue(TestApp.shown(activity, R.id.bottom_nav))
    }

    @Test
    fun loginRefusesEmptyFieldsAndWrongPassword() {
        activity = TestApp.launch()
        tokens.clear()
        click(R.id.btn_login)
        // The condition is already true, so the errors set by the click are read straight after
        // this call.
        TestApp.waitUntil { true }
        assertEquals(str(R.string.validation_phone_required), error(R.id.til_phone))
        assertEquals(str(R.string.registration_password_required), error(R.id.til_password))

        val phone = TestApp.newPhone()
        register(phone)
        type(R.id.et_phone to phone, R.id.et_password to "secret124")
        click(R.id.btn_login)
        // secret124 differs from the registered secret123 in one character, which is enough for
        // the stub to refuse it.
        TestApp.waitUntil { ShadowToast.getTextOfLatestToast() == "Invalid credentials" }
        assertTrue(at(R.id.loginFragment))
        assertFalse(tokens.hasSession())
    }

    @Test
    fun registerFromNewProfileGoesThroughGroupSelectionAndCreatesAccount() {
        activity = TestApp.launch()
        val phone = TestApp.newPhone()
        click(R.id.btn_role_buyer)
        click(R.id.btn_new_profile)
        TestApp.waitUntil { at(R.id.registrationFragment) }
        fillRegistration(phone)
        click(R.id.btn_register)
        // The first submit has no group chosen yet, so the app sends the user to group selection
        // instead of creating the account.
        TestApp.waitUntil { at(R.id.groupSelectionFragment) }

        pickGroup("SC")
        assertTrue(activity.findViewById<TextView>(R.id.subtitle).text.contains("Seychelles"))
        // Fields are filled again after coming back from group selection before the second submit.
        fillRegistration(phone)
        click(R.id.btn_register)
        TestApp.waitUntil { ShadowToast.getTextOfLatestToast() == str(R.string.registration_success) }
        assertTrue(at(R.id.loginFragment))
        // No previous entry means login became the root of the back stack, so Back cannot return
        // to registration.
        assertNull(TestApp.nav(activity).previousBackStackEntry)

        val user = backend.users.values.single { it.phone == phone }
        assertEquals("buyer" to "SC", user.role to user.groupId)
        assertEquals("SC", login(phone, "buyer").getOrThrow().groupId)
    }

    @Test
    fun groupSelectionRetriesAfterServerErrorAndHidesGlobal() {
        activity = TestApp.launch()
        // The stub is stopped so loading the groups fails; finally restarts it even when an assert
        // inside fails.
        backend.stop()
        try {
            TestApp.nav(activity).navigate(R.id.groupSelectionFragment, bundleOf("role" to "buyer"))
            TestApp.waitUntil { TestApp.shown(activity, R.id.btn_retry_groups) }
            assertEquals(str(R.string.group_selection_error), activity.findViewById<TextView>(R.id.tv_group_error).text.toString())
        } finally {
            backend.start()
        }
        click(R.id.btn_retry_groups)
        val (count, codes) = pickGroup("MG")

        // One fewer than the stub's groups because GLOBAL is left out of the list shown.
        assertEquals(backend.groups.size - 1, count)
        assertTrue("GLOBAL" !in codes && "MU" in codes)
        assertFalse(TestApp.shown(activity, R.id.tv_group_error))
        val args = TestApp.nav(activity).currentBackStackEntry!!.arguments!!
        // The chosen group travels as navigation arguments: role from before, plus the group code
        // and country name.
        assertEquals(listOf("buyer", "MG", "Madagascar"), listOf("role", "groupId", "groupCountry").map { args.getString(it) })
    }

    @Test
    fun registrationFromRoleSelectionAsksForGroupThenShowsFieldErrors() {
        activity = TestApp.launch()
        TestApp.nav(activity).navigate(R.id.roleSelectionFragment)
        TestApp.waitUntil { true }
        click(R.id.btn_farmer)
        TestApp.waitUntil { at(R.id.registrationFragment) }
        click(R.id.btn_register)
        TestApp.waitUntil { at(R.id.groupSelectionFragment) }
        assertEquals("farmer", TestApp.nav(activity).currentBackStackEntry!!.arguments!!.getString("role"))
        pickGroup("MU")

        val phone = TestApp.newPhone()
        // Every field is wrong at once: empty name and district, a five-digit phone, a short
        // password and a confirmation that does not match.
        fillRegistration("12345", password = "short", confirm = "shorter", name = "", district = "")
        click(R.id.btn_register)
        TestApp.waitUntil { true }
        assertEquals(
            listOf(R.string.validation_name_required, R.string.validation_phone_invalid, R.string.validation_region_required, R.string.registration_password_short, R.string.registration_password_mismatch).map(::str),
            listOf(R.id.til_full_name, R.id.til_phone, R.id.til_district, R.id.til_password, R.id.til_confirm_password).map(::error),
        )
        // The two passwords differ only in the case of the last letter, so the check is
        // case-sensitive and still reports a mismatch.
        fillRegistration(phone, password = "longenough", confirm = "longenougH")
        click(R.id.btn_register)
        TestApp.waitUntil { true }
        assertEquals(str(R.string.registration_password_mismatch), error(R.id.til_confirm_password))
        assertNull(error(R.id.til_password))
        // Staying on registration and no user in the stub show that the failed checks sent nothing
        // to the server.
        assertTrue(at(R.id.registrationFragment) && backend.users.values.none { it.phone == phone })
    }

    @Test
    fun logoutFromMoreClearsTokensAndBackDoesNotReturn() {
        activity = TestApp.launch()
        TestApp.signIn(activity, TestApp.newPhone(), "farmer")
        activity.findViewById<BottomNavigationView>(R.id.bottom_nav).selectedItemId = R.id.moreFragment
        TestApp.waitUntil { at(R.id.moreFragment) }
        click(R.id.item_logout)
        TestApp.waitUntil { at(R.id.loginFragment) }

        // Logout must clear the access token as well as the session flag.
        assertFalse(tokens.hasSession() || tokens.getAccessToken() != null)
        assertFalse(TestApp.shown(activity, R.id.bottom_nav))
        activity.onBackPressedDispatcher.onBackPressed()
        TestApp.waitUntil { true }
        // Back from login after logout either finishes the activity or stays on login; both mean
        // the signed-in screens are gone.
        assertTrue(activity.isFinishing || at(R.id.loginFragment))
    }

    @Test
    fun expiredAccessTokenIsRefreshedOnceAndRefusedRefreshClearsSession() {
        activity = TestApp.launch()
        val phone = TestApp.newPhone()
        register(phone)
        /** Logs in with an access token that is expired at once; the stub then issues tokens living [ttlMs]. */
        fun loginExpired(ttlMs: Long): String? {
            // A TTL of 0 makes the stub issue an access token that is already expired, so the next
            // call has to refresh it.
            backend.accessTtlMs = 0
            login(phone, "farmer").getOrThrow()
            // Set before returning so the tokens issued by the refresh live ttlMs.
            backend.accessTtlMs = ttlMs
            return tokens.getRefreshToken()
        }
        fun me() = runBlocking { ApiClient.authApi.getMe() }
        try {
            // spent is the refresh token from that login; a working refresh must replace it.
            val spent = loginExpired(StubBackend.DEFAULT_ACCESS_TTL_MS)
            assertEquals(phone, me().body()?.user?.phone)
            assertTrue(tokens.hasSession() && tokens.getRefreshToken() != spent)

            // The refreshed token is expired too: no second refresh, the 401 reaches the caller.
            loginExpired(0)
            // The refresh here gives another expired token; the 401 returned shows no second
            // refresh was tried.
            assertEquals(401, me().code())
            assertFalse(tokens.hasSession() || tokens.getAccessToken() != null)
        } finally {
            // Restores the stub's default lifetime so other tests get tokens that stay valid.
            backend.accessTtlMs = StubBackend.DEFAULT_ACCESS_TTL_MS
        }
        // Tokens the stub never issued: the refresh is refused, so the request fails with 401 and
        // the session is cleared.
        tokens.saveTokens("expired-access", "spent-refresh")
        assertEquals(401, me().code())
        assertFalse(tokens.hasSession() || tokens.getAccessToken() != null)
    }
}
