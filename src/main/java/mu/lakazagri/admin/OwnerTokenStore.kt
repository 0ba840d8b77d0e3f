/*
 * Holds one owner access token, loaded once from private preferences at construction and then read
 * from memory, while saveToken and clear update memory first and queue an asynchronous write.
 */
package mu.lakazagri.admin

import android.content.Context
import android.content.SharedPreferences

/**
 * Propriétaire : jeton d'accès dans [SharedPreferences] dédiées, avec cache en mémoire.
 */
class OwnerTokenStore(context: Context) {
    private val prefs: SharedPreferences =
        context.applicationContext.getSharedPreferences(PREFS_FILE, Context.MODE_PRIVATE)

    /**
     * Volatile so a value set on one thread is visible to others.
     */
    @Volatile
    private var cachedToken: String? = prefs.getString(KEY_TOKEN, null)

    val token: String?
        get() = cachedToken

    fun saveToken(token: String) {
        cachedToken = token
        prefs.edit().putString(KEY_TOKEN, token).apply()
    }

    fun clear() {
        cachedToken = null
        prefs.edit().remove(KEY_TOKEN).apply()
    }

    fun hasToken(): Boolean {
        // A blank value such as "  " counts as no token.
        return !token.isNullOrBlank()
    }

    companion object {
        private const val PREFS_FILE = "lakazagri_owner"
        private const val KEY_TOKEN = "owner_access_token"
    }
}
