/*
 * Displays the fragment_roadmap layout given to the Fragment constructor and keeps two optional
 * string arguments in fields.
 */
package mu.lakazagri

import android.os.Bundle
import androidx.fragment.app.Fragment

private const val ARG_PARAM1 = "param1"
private const val ARG_PARAM2 = "param2"

/** Shows the roadmap (fragment_roadmap): an intro and five phases. */
class RoadmapFragment : Fragment(R.layout.fragment_roadmap) {
    private var param1: String? = null
    private var param2: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without arguments, or with a key missing, the matching field stays null.
        arguments?.let {
            param1 = it.getString(ARG_PARAM1)
            param2 = it.getString(ARG_PARAM2)
        }
    }
}
