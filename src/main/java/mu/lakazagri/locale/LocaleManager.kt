package mu.lakazagri.locale

import android.content.Context

import androidx.appcompat.app.AppCompatDelegate
import androidx.core.os.LocaleListCompat

import mu.lakazagri.R

/**
 * Manages app-level language selection, persisting the user's choice in SharedPreferences
 * and applying it via AppCompatDelegate.setApplicationLocales.
 *
 * Usage:
 *   LocaleManager.setLanguage(context, LocaleManager.FRENCH)
 *   LocaleManager.applyStoredLocale(context)
 */
object LocaleManager {

    const val ENGLISH = "en"
    const val FRENCH  = "fr"
    const val PORTUGUESE = "pt"

    private const val PREFS_NAME = "lakazagri_locale"
    private const val KEY_LANGUAGE = "language"

    data class LanguageOption(val code: String, val labelResId: Int)

    /**
     * The list order sets the spinner order and positions; ENGLISH is the fallback for any unknown
     * code.
     */
    val supportedLanguages = listOf(
        LanguageOption(ENGLISH, R.string.language_name_en),
        LanguageOption(FRENCH,  R.string.language_name_fr),
        LanguageOption(PORTUGUESE, R.string.language_name_pt)
    )

    // Returns the language code saved by the user, or ENGLISH if none saved yet.
    fun getLanguage(context: Context): String {
        val prefs = context.applicationContext.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)
        /**
         * getString's return type is nullable, hence the elvis; stored codes that are no longer
         * supported read back as ENGLISH.
         */
        return normalize(prefs.getString(KEY_LANGUAGE, ENGLISH) ?: ENGLISH)
    }

    // Persists the chosen code and immediately applies it to the running app.
    fun setLanguage(context: Context, languageCode: String) {
        // Unsupported codes are saved as ENGLISH, so the stored value is always a supported code.
        val code = normalize(languageCode)
        context.applicationContext
            .getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)
            .edit()
            .putString(KEY_LANGUAGE, code)
            .apply()
        // apply() writes to disk asynchronously, but the locale is applied at once without waiting
        // for it.
        applyAppLocale(code)
    }

    // Applies the persisted language to the app.
    fun applyStoredLocale(context: Context) {
        applyAppLocale(getLanguage(context))
    }

    private fun applyAppLocale(languageCode: String) {
        // Each supported code is also a valid BCP 47 tag, so the list passed on holds exactly one
        // language.
        val tags = when (normalize(languageCode)) {
            FRENCH  -> FRENCH
            PORTUGUESE -> PORTUGUESE
            else    -> ENGLISH
        }
        AppCompatDelegate.setApplicationLocales(LocaleListCompat.forLanguageTags(tags))
    }

    private fun normalize(code: String): String =
        if (supportedLanguages.any { it.code == code }) code else ENGLISH
}
