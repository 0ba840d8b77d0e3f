/*
 * Loads the country groups from the group API, shows them as a list and opens registration for the
 * one the user picks. onViewCreated reads the role, sets up the list and the retry button, then
 * starts the first load. Each load resets the screen to a progress state, fetches inside the
 * view's lifecycle scope, and ends in either the list or an error message with a retry button.
 */
package mu.lakazagri

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ProgressBar
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.launch
import mu.lakazagri.group.CountryGroupDto
import mu.lakazagri.network.ApiClient

class GroupSelectionFragment : Fragment() {

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? = inflater.inflate(R.layout.fragment_group_selection, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Without a "role" argument the role falls back to "farmer" and is passed unchanged to
        // registration.
        val role = arguments?.getString("role") ?: "farmer"

        val recycler = view.findViewById<RecyclerView>(R.id.recycler_groups)
        recycler.layoutManager = LinearLayoutManager(requireContext())

        view.findViewById<Button>(R.id.btn_retry_groups).setOnClickListener {
            loadGroups(view, role)
        }

        loadGroups(view, role)
    }

    /**
     * Views are looked up from the given root on every call, so a retry reuses the same screen;
     * only the progress bar stays visible, which hides an earlier error.
     */
    private fun loadGroups(view: View, role: String) {
        val progress = view.findViewById<ProgressBar>(R.id.progress_groups)
        val recycler = view.findViewById<RecyclerView>(R.id.recycler_groups)
        val tvError = view.findViewById<TextView>(R.id.tv_group_error)
        val btnRetry = view.findViewById<Button>(R.id.btn_retry_groups)

        progress.visibility = View.VISIBLE
        recycler.visibility = View.GONE
        tvError.visibility = View.GONE
        btnRetry.visibility = View.GONE

        // This scope is tied to the view, not the fragment, so the request is cancelled when the
        // view is destroyed.
        viewLifecycleOwner.lifecycleScope.launch {
            val result = runCatching {
                ApiClient.ensureInitialized(requireContext())
                val response = ApiClient.groupApi.listGroups()
                val items = response.body()?.items
                // A successful response without an item list is treated as a failure
                if (!response.isSuccessful || items == null) {
                    // The server message only becomes the exception text; any failure shows the
                    // fixed error string.
                    throw IllegalStateException(response.body()?.message ?: "Could not load countries")
                }
                items
                    .filter { it.id.isNotBlank() && !it.id.equals("GLOBAL", ignoreCase = true) }
            }
            // runCatching also catches the cancellation of a view that is gone; it ends the load here.
            ensureActive()
            progress.visibility = View.GONE
            result.onSuccess { groups ->
                if (groups.isEmpty()) {
                    showError(tvError, btnRetry, getString(R.string.group_selection_empty))
                } else {
                    recycler.visibility = View.VISIBLE
                    // Each successful load installs a new adapter that replaces the previous one.
                    recycler.adapter = GroupCountryAdapter(groups) { openRegistration(role, it) }
                }
            }.onFailure {
                showError(tvError, btnRetry, getString(R.string.group_selection_error))
            }
        }
    }

    private fun showError(tvError: TextView, btnRetry: Button, message: String) {
        tvError.visibility = View.VISIBLE
        tvError.text = message
        btnRetry.visibility = View.VISIBLE
    }

    /**
     * The chosen group's id and country name travel with the role in the navigation arguments.
     */
    private fun openRegistration(role: String, group: CountryGroupDto) {
        findNavController().navigate(
            R.id.registrationFragment,
            bundleOf(
                "role" to role,
                "groupId" to group.id,
                "groupCountry" to group.countryName
            )
        )
    }
}
