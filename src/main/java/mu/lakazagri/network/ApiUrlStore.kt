/*
 * Keeps one base URL string in a private SharedPreferences file, so it survives app restarts.
 */
package mu.lakazagri.network

import android.content.Context

/**
 * Stores the API base URL.
 */
object ApiUrlStore {

    private const val PREFS = "api_url_store"
    private const val KEY_BASE_URL = "base_url"

    /**
     * apply() writes to disk in the background.
     */
    fun save(context: Context, baseUrl: String) {
        context.applicationContext
            .getSharedPreferences(PREFS, Context.MODE_PRIVATE)
            .edit()
            .putString(KEY_BASE_URL, baseUrl)
            .apply()
    }

    /**
     * Returns null when no URL has been saved.
     */
    fun get(context: Context): String? =
        context.applicationContext
            .getSharedPreferences(PREFS, Context.MODE_PRIVATE)
            .getString(KEY_BASE_URL, null)
}
