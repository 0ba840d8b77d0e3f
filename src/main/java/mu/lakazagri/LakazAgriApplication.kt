/*
 * Sets process-wide state at startup: it forces the light theme and applies the stored locale
 * before super.onCreate, then clears stored tokens.
 */
package mu.lakazagri

import android.app.Application
import androidx.appcompat.app.AppCompatDelegate
import mu.lakazagri.auth.TokenManager
import mu.lakazagri.locale.LocaleManager

class LakazAgriApplication : Application() {
    override fun onCreate() {
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO)
        LocaleManager.applyStoredLocale(this)
        super.onCreate()
        // Stored tokens are cleared on every app start.
        TokenManager(this).clear()
    }
}
