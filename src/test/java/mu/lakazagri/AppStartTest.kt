/*
 * Launches the app once and checks the first screen: login, with no bottom bar, its main fields
 * and a language spinner offering at least three entries. It also checks that the local catalog
 * already holds Maize and that ApiClient points at the local stub's port.
 */
package mu.lakazagri

import android.widget.Spinner
import mu.lakazagri.data.repository.CatalogRepository
import mu.lakazagri.network.ApiClient
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class AppStartTest {
    @Test
    fun startShowsLoginWithoutBottomBarAndSeedsCatalog() {
        val activity = TestApp.launch()

        assertEquals(R.id.loginFragment, TestApp.nav(activity).currentDestination?.id)
        assertFalse(TestApp.shown(activity, R.id.bottom_nav))
        for (id in listOf(R.id.et_phone, R.id.et_password, R.id.btn_role_farmer, R.id.btn_role_buyer, R.id.btn_login)) {
            assertTrue(TestApp.shown(activity, id))
        }
        // At least three entries, matching the three languages picked by position in the language
        // test.
        assertTrue(activity.findViewById<Spinner>(R.id.spinner_language).adapter.count >= 3)
        assertTrue(CatalogRepository(activity).getAll().any { it.name == "Maize" })
        // startsWith allows any path after host and port.
        assertTrue(ApiClient.BASE_URL.startsWith("http://127.0.0.1:${TestApp.backend.port}"))
    }
}
