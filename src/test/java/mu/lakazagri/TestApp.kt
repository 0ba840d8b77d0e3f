package mu.lakazagri

import android.os.Looper
import android.view.View
import android.widget.EditText
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import java.util.concurrent.atomic.AtomicInteger
import kotlinx.coroutines.runBlocking
import mu.lakazagri.auth.AuthRepository
import mu.lakazagri.stub.Post
import mu.lakazagri.stub.StubBackend
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController

/** The stand-in backend on the port the build reserved (the app's BuildConfig reads the same port), and ways to drive the app. */
object TestApp {
    val backend: StubBackend by lazy {
        StubBackend(port = Integer.getInteger("lakazagri.api.port")).apply { start() }
    }

    fun launch(): MainActivity = launchController().get()

    /** For a test that recreates the activity, as a rotation does. */
    fun launchController(): ActivityController<MainActivity> {
        backend
        return Robolectric.buildActivity(MainActivity::class.java).setup()
    }

    fun nav(activity: MainActivity): NavController =
        (activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment).navController

    /** Runs the main looper until [done] holds: network replies arrive on other threads. */
    fun waitUntil(timeoutMs: Long = 10_000, done: () -> Boolean) {
        val end = System.currentTimeMillis() + timeoutMs
        while (true) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return
            check(System.currentTimeMillis() < end) { "condition not met in $timeoutMs ms" }
            Thread.sleep(20)
        }
    }

    private val phones = AtomicInteger(5_000_000 + (System.nanoTime() % 1_000_000).toInt())

    /** A phone number no other test has used on this backend. */
    fun newPhone(): String = phones.incrementAndGet().toString()

    /**
     * Registers the user on the backend, then logs in on the login screen and waits for home and
     * its own sync to end (it rebuilds the board), so no second sync runs beside a test's next one.
     */
    fun signIn(activity: MainActivity, phone: String, role: String, name: String = "User $phone", password: String = "secret123") {
        runBlocking {
            AuthRepository.getInstance(activity).register(name, phone, role, "Port Louis", "", password, "MU").getOrThrow()
        }
        val roleButton = mapOf("farmer" to R.id.btn_role_farmer, "buyer" to R.id.btn_role_buyer)[role] ?: R.id.btn_role_verifier
        activity.findViewById<View>(roleButton).performClick()
        activity.findViewById<EditText>(R.id.et_phone).setText(phone)
        activity.findViewById<EditText>(R.id.et_password).setText(password)
        activity.findViewById<View>(R.id.btn_login).performClick()
        waitUntil { nav(activity).currentDestination?.id == R.id.homeFragment }
        waitUntil { listOf(R.id.tv_board_empty, R.id.recycler_signals).any { activity.findViewById<View>(it).visibility == View.GONE } }
    }

    /** The posts of one kind ("availability" or "demand") that the backend holds for [phone]'s user. */
    fun serverPosts(kind: String, phone: String): List<Post> {
        val user = backend.users.values.single { it.phone == phone }
        return backend.posts.values.filter { it.kind == kind && it.userId == user.id }
    }

    fun shown(activity: MainActivity, id: Int): Boolean = activity.findViewById<View>(id)?.isShown == true
}
