package mu.lakazagri.auth

import android.content.Context
import android.content.SharedPreferences

/**
 * The user session's access and refresh tokens, kept in their own [SharedPreferences] file.
 * Nothing is cached here: every read goes to the preferences, which hold the latest values in
 * memory, so two instances over the same file always agree.
 */
class TokenManager(context: Context) {
    private val prefs: SharedPreferences =
        context.applicationContext.getSharedPreferences(PREFS_FILE, Context.MODE_PRIVATE)

    /**
     * Both tokens are written in one edit, so a reader never sees a new access token beside an old
     * refresh token. apply() updates memory at once and writes to disk later.
     */
    fun saveTokens(accessToken: String, refreshToken: String) {
        prefs.edit()
            .putString(KEY_ACCESS_TOKEN, accessToken)
            .putString(KEY_REFRESH_TOKEN, refreshToken)
            .apply()
    }

    /** Null when none is stored; a blank stored value also reads as null. */
    fun getAccessToken(): String? =
        prefs.getString(KEY_ACCESS_TOKEN, null)?.takeIf { it.isNotBlank() }

    fun getRefreshToken(): String? =
        prefs.getString(KEY_REFRESH_TOKEN, null)?.takeIf { it.isNotBlank() }

    /**
     * A session exists while a refresh token is stored, since that alone can renew the access
     * token.
     */
    fun hasSession(): Boolean = getRefreshToken() != null

    fun clear() {
        prefs.edit()
            .remove(KEY_ACCESS_TOKEN)
            .remove(KEY_REFRESH_TOKEN)
            .apply()
    }

    companion object {
        private const val PREFS_FILE = "lakazagri_auth"
        private const val KEY_ACCESS_TOKEN = "access_token"
        private const val KEY_REFRESH_TOKEN = "refresh_token"
    }
}
