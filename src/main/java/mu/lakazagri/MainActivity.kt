/*
 * Hosts the navigation graph and bottom bar, and runs startup in a fixed order. It installs the
 * splash screen, initializes the API client while blocking, and sets the layout. It then creates
 * the notification channel, asks for notification permission on Android 13 and later, and seeds
 * the catalog. The bottom bar is bound to the nav controller but stays hidden on the login,
 * registration, role and group selection screens.
 */
package mu.lakazagri

import android.Manifest
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.util.Log
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.core.splashscreen.SplashScreen.Companion.installSplashScreen
import androidx.core.view.isVisible
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.ui.setupWithNavController
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.navigation.NavigationBarView
import kotlinx.coroutines.runBlocking
import mu.lakazagri.data.CatalogSeeder
import mu.lakazagri.network.ApiClient
import mu.lakazagri.notifications.NotificationHelper

class MainActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        // The splash screen library requires this call before super.onCreate.
        val splashScreen = installSplashScreen()
        super.onCreate(savedInstanceState)
        // Blocks the main thread until the client is ready, before the layout builds the
        // navigation host and its first fragment.
        runBlocking { ApiClient.ensureInitialized(applicationContext) }
        setContentView(R.layout.activity_main)

        // Returning false lets the splash screen close as soon as the first frame is drawn.
        splashScreen.setKeepOnScreenCondition { false }

        NotificationHelper.createChannel(this)

        // POST_NOTIFICATIONS is a runtime permission only from API 33, so older versions skip the
        // request.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU &&
            ContextCompat.checkSelfPermission(this, Manifest.permission.POST_NOTIFICATIONS) != PackageManager.PERMISSION_GRANTED
        ) {
            ActivityCompat.requestPermissions(
                this,
                arrayOf(Manifest.permission.POST_NOTIFICATIONS),
                1001
            )
        }

        // A seeding error is logged and startup continues instead of crashing.
        runCatching { CatalogSeeder.seedDefaults(this) }.onFailure {
            Log.e(TAG, "Catalog seeding failed; app will continue startup.", it)
        }

        val navHostFragment = supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        val navController = navHostFragment.navController
        val bottomNav = findViewById<BottomNavigationView>(R.id.bottom_nav)
        bottomNav.labelVisibilityMode = NavigationBarView.LABEL_VISIBILITY_LABELED
        bottomNav.setupWithNavController(navController)
        // Hidden at first; the destination listener sets visibility for every screen after this.
        bottomNav.isVisible = false

        navController.addOnDestinationChangedListener { _, destination, _ ->
            bottomNav.isVisible = destination.id !in listOf(
                R.id.loginFragment,
                R.id.registrationFragment,
                R.id.roleSelectionFragment,
                R.id.groupSelectionFragment,
            )
            // Marks the admin menu item as checked on the admin screen. The safe call skips this
            // when the menu has no such item.
            if (destination.id == R.id.adminFragment) {
                bottomNav.menu.findItem(R.id.adminFragment)?.isChecked = true
            }
        }
    }

    companion object {
        private const val TAG = "MainActivity"
    }
}
