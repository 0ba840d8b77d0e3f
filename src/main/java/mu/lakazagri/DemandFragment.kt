/*
 * Shows active demand posts from DemandRepository in a list, or an empty-state view when there are
 * none. onViewCreated wires the views and loads once, then each onResume runs SyncManager.syncAll
 * and loads again. As a result, the list is drawn first from what the repository already holds and
 * redrawn after sync. Every load builds a fresh DemandAdapter and rereads the user's role, which
 * decides what a tap does: verifiers and farmers get a details dialog, and any other role or no
 * profile gets nothing.
 */
package mu.lakazagri

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import kotlinx.coroutines.launch
import mu.lakazagri.data.entity.DemandPostEntity
import mu.lakazagri.data.repository.DemandRepository
import mu.lakazagri.data.repository.UserProfileRepository
import mu.lakazagri.sync.SyncManager

/**
 * Demand screen showing active demand posts.
 * Verifiers and farmers get a read-only details dialog on tap.
 */
class DemandFragment : Fragment() {

    /**
     * Set in onViewCreated. loadData relies on it, which holds because onResume always follows
     * onViewCreated.
     */
    private lateinit var repo: DemandRepository
    private lateinit var recyclerView: RecyclerView
    private lateinit var emptyState: View

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_demand, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Update subtitle text
        view.findViewById<TextView?>(R.id.tv_subtitle)?.setText(R.string.demand_group_subtitle)

        repo = DemandRepository(requireContext())
        recyclerView = view.findViewById(R.id.recycler_demands)
        emptyState = view.findViewById(R.id.empty_state)
        recyclerView.layoutManager = LinearLayoutManager(requireContext())
        loadData()
    }

    /** Sync then reload. */
    override fun onResume() {
        super.onResume()
        // Tied to the view lifecycle, so the sync and reload are cancelled if the view is
        // destroyed first. loadData runs only after syncAll returns.
        viewLifecycleOwner.lifecycleScope.launch {
            SyncManager.syncAll(requireContext())
            loadData()
        }
    }

    private fun loadData() {
        // Read on each load, so a role change takes effect at the next resume. A missing profile
        // gives null, which falls to the empty branch.
        val role = UserProfileRepository(requireContext()).getProfile()?.role
        val demands = repo.getActiveDemands()

        if (demands.isEmpty()) {
            recyclerView.visibility = View.GONE
            emptyState.visibility = View.VISIBLE
        } else {
            recyclerView.visibility = View.VISIBLE
            emptyState.visibility = View.GONE
            // A new adapter replaces the old one on every load rather than updating it in place.
            recyclerView.adapter = DemandAdapter(demands) { post ->
                when (role) {
                    "verifier", "farmer" -> showReadOnlyDetails(post)
                    else -> { }
                }
            }
        }
    }

    private fun showReadOnlyDetails(post: DemandPostEntity) {
        // Unlike the list row, the quantity is printed even when zero and a blank region is not
        // replaced. Each field goes on its own line.
        AlertDialog.Builder(requireContext())
            .setTitle(post.productName)
            .setMessage("${post.quantity.toLong()} ${post.unit}\n${post.region}\n${post.status}")
            .setPositiveButton(R.string.dialog_got_it, null)
            .show()
    }
}
