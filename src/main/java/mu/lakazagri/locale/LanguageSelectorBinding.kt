package mu.lakazagri.locale

import android.view.View
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.Spinner
import android.widget.Toast

import androidx.fragment.app.Fragment

import mu.lakazagri.R

/**
 * Wires a [Spinner] into the app language picker.
 *
 * Behaviour:
 * - selections delivered while the initial selection is being set are ignored.
 * - any subsequent selection with a different code than the current one calls
 *   [LocaleManager.setLanguage], shows a Toast and recreates the hosting activity.
 * - selecting the same language as current is a no-op; no Toast, no recreate.
 */
object LanguageSelectorBinding {

    /**
     * Labels are built in the same order as options, so a spinner position indexes options
     * directly in the listener.
     */
    fun bind(fragment: Fragment, spinner: Spinner) {
        val options = LocaleManager.supportedLanguages
        val labels = options.map { fragment.getString(it.labelResId) }
        spinner.adapter = ArrayAdapter(
            fragment.requireContext(),
            android.R.layout.simple_spinner_dropdown_item,
            labels
        )

        // Boolean gate captured by the listener so the programmatic initial selection
        // is not treated as a user interaction.
        var skipInitialSelection = true
        spinner.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(
                parent: AdapterView<*>?,
                view: View?,
                position: Int,
                id: Long
            ) {
                // This gate only covers callbacks delivered before the flag is cleared below; any
                // later callback for the initial position is caught by the same-language check.
                if (skipInitialSelection) return

                val chosen = options[position]
                val ctx = fragment.requireContext()
                val current = LocaleManager.getLanguage(ctx)
                // Stops the initial selection, or a reselect, from triggering a recreate loop.
                if (chosen.code == current) return

                LocaleManager.setLanguage(ctx, chosen.code)
                Toast.makeText(
                    fragment.requireContext(),
                    fragment.getString(R.string.language_changed),
                    Toast.LENGTH_SHORT
                ).show()
                // Recreating reloads resources under the new application locale; the Toast was
                // already queued from the old context.
                fragment.requireActivity().recreate()
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {}
        }

        val current = LocaleManager.getLanguage(fragment.requireContext())
        // getLanguage always returns a supported code, so indexOfFirst finds it; coerceAtLeast
        // turns a -1 into the first entry.
        val idx = options.indexOfFirst { it.code == current }.coerceAtLeast(0)
        // Passing false skips the selection animation.
        spinner.setSelection(idx, false)
        skipInitialSelection = false
    }
}
