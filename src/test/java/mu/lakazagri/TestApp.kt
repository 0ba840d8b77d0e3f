package mu.lakazagri

import android.os.Looper
import android.view.View
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import mu.lakazagri.stub.StubBackend
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/** The stand-in backend on the port the build reserved (the app's BuildConfig reads the same port), and ways to drive the app. */
object TestApp {
    val backend: StubBackend by lazy {
        StubBackend(port = Integer.getInteger("lakazagri.api.port")).apply { start() }
    }

    fun launch(): MainActivity {
        backend
        return Robolectric.buildActivity(MainActivity::class.java).setup().get()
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

    fun shown(activity: MainActivity, id: Int): Boolean = activity.findViewById<View>(id)?.isShown == true
}
