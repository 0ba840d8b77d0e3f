/*
 * Switches the app language from the login and More screens and checks that the choice is applied
 * and kept. pick sets the spinner and tells whether the activity was replaced, then replays the
 * configuration change Robolectric does not do by itself. The After hook clears the application
 * locales so other tests start with the default.
 */
package mu.lakazagri

import android.app.Activity
import android.widget.Spinner
import android.widget.TextView
import androidx.appcompat.app.AppCompatDelegate
import androidx.core.os.LocaleListCompat
import com.google.android.material.bottomnavigation.BottomNavigationView
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.android.controller.ActivityController
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class LanguageTest {
    private fun text(a: Activity, id: Int) = a.findViewById<TextView>(id).text.toString()
    private fun locales() = AppCompatDelegate.getApplicationLocales().toLanguageTags()

    /** Picks [position] in the shown language spinner; returns whether the app recreated the activity. */
    private fun pick(controller: ActivityController<MainActivity>, position: Int): Boolean {
        // Kept to compare by identity afterwards: a new instance means the app recreated the
        // activity.
        val before = controller.get()
        controller.get().findViewById<Spinner>(R.id.spinner_language).setSelection(position)
        TestApp.waitUntil { true }
        if (controller.get() === before) return false
        // The host's part on API 33+: the system hands the app's locales to its configuration.
        RuntimeEnvironment.setQualifiers("+" + locales())
        // Applies the new qualifiers to the activity and makes it visible again so its views can
        // be read.
        controller.configurationChange().visible()
        TestApp.waitUntil { true }
        return true
    }

    /**
     * Application locales outlive the test, so they are cleared after each one.
     */
    @After
    fun resetAppLocales() = AppCompatDelegate.setApplicationLocales(LocaleListCompat.getEmptyLocaleList())

    @Test
    fun languageFromLoginAndMoreIsAppliedAndKeptAcrossRestart() {
        // Reads TestApp.backend before building the activity by hand instead of through
        // TestApp.launch.
        TestApp.backend
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        // Position 0 is English, position 1 French and position 2 Portuguese, as the later asserts
        // show.
        assertFalse(pick(controller, 0)) // English is current: nothing happens
        assertNull(ShadowToast.getTextOfLatestToast())
        assertTrue(pick(controller, 1))
        assertEquals("fr", locales())
        assertEquals("Se connecter", text(controller.get(), R.id.btn_login))

        TestApp.signIn(controller.get(), TestApp.newPhone(), "buyer")
        controller.get().findViewById<BottomNavigationView>(R.id.bottom_nav).selectedItemId = R.id.moreFragment
        TestApp.waitUntil { TestApp.shown(controller.get(), R.id.spinner_language) }
        assertTrue(pick(controller, 2))
        assertEquals("pt", locales())
        val nav = controller.get().findViewById<BottomNavigationView>(R.id.bottom_nav)
        assertEquals("Mais", nav.menu.findItem(R.id.moreFragment).title.toString())
        assertTrue(nav.isShown)

        // A restart of the app applies the kept choice again.
        AppCompatDelegate.setApplicationLocales(LocaleListCompat.getEmptyLocaleList())
        (RuntimeEnvironment.getApplication() as LakazAgriApplication).onCreate()
        assertEquals("pt", locales())
    }
}
