/*
 * Shows the current user's demand posts, or an empty-state view when there are none, and lets the
 * user mark a post fulfilled, archive it or delete it after a second confirmation. onViewCreated
 * sets the lateinit fields and does a first local load, so loadData must not run before it.
 * onResume and every action launch SyncManager.syncAll in the view lifecycle scope and reload only
 * after it returns. A row tap reaches showPostActions through the adapter callback, and each
 * action writes to the repository before it syncs.
 */
package mu.lakazagri

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import android.widget.Toast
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

class MyDemandFragment : Fragment() {

    private lateinit var repo: DemandRepository
    private lateinit var recyclerView: RecyclerView
    private lateinit var emptyState: View

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ) = inflater.inflate(R.layout.fragment_my_demand, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Anyone who is not a buyer gets the group subtitle
        val profile = UserProfileRepository(requireContext()).getProfile()
        // The subtitle is also replaced when getProfile returns null, since profile?.role is then
        // null and so not "buyer".
        if (profile?.role != "buyer") {
            view.findViewById<TextView>(R.id.tv_subtitle)?.setText(R.string.demand_group_subtitle)
        }

        repo = DemandRepository(requireContext())
        recyclerView = view.findViewById(R.id.recycler_my_demands)
        emptyState = view.findViewById(R.id.empty_state)
        recyclerView.layoutManager = LinearLayoutManager(requireContext())

        // Shows local data at once, before the sync started in onResume has finished.
        loadData()
    }

    override fun onResume() {
        super.onResume()
        // The coroutine belongs to the view lifecycle, so it is cancelled if the view is destroyed
        // before syncAll returns.
        viewLifecycleOwner.lifecycleScope.launch {
            SyncManager.syncAll(requireContext())
            loadData()
        }
    }

    /**
     * Each load builds a new DemandAdapter rather than updating the old one. When the list is
     * empty, any earlier adapter stays attached but hidden.
     */
    private fun loadData() {
        val posts = repo.getAllByOwner()
        if (posts.isEmpty()) {
            recyclerView.visibility = View.GONE
            emptyState.visibility = View.VISIBLE
        } else {
            recyclerView.visibility = View.VISIBLE
            emptyState.visibility = View.GONE
            recyclerView.adapter = DemandAdapter(posts) { p -> showPostActions(p) }
        }
    }

    private fun showPostActions(post: DemandPostEntity) {
        val options = mutableListOf<String>()
        // Only ACTIVE or DRAFT posts offer fulfil and archive, while every status offers delete.
        // For example, a post with any other status gets a one-item dialog.
        if (post.status == "ACTIVE" || post.status == "DRAFT") {
            options.add(getString(R.string.action_mark_fulfilled))
            options.add(getString(R.string.action_archive))
        }
        options.add(getString(R.string.action_delete))

        AlertDialog.Builder(requireContext())
            .setTitle(post.productName)
            .setItems(options.toTypedArray()) { _, which ->
                when (options[which]) {
                    // The branch is picked by comparing the clicked label's text with the same
                    // string resources, not by index, so two actions with identical label text
                    // would both land in the first matching branch.
                    getString(R.string.action_mark_fulfilled) -> {
                        repo.markFulfilled(post.id)
                        Toast.makeText(requireContext(), getString(R.string.toast_marked_fulfilled), Toast.LENGTH_SHORT).show()
                        syncAndReload()
                    }
                    getString(R.string.action_archive) -> {
                        repo.archive(post.id)
                        Toast.makeText(requireContext(), getString(R.string.toast_archived), Toast.LENGTH_SHORT).show()
                        syncAndReload()
                    }
                    getString(R.string.action_delete) -> {
                        // Nothing is written until the user confirms in the second dialog, and
                        // cancelling leaves the post as it was.
                        confirmDelete {
                            repo.softDelete(post.id)
                            Toast.makeText(requireContext(), getString(R.string.toast_deleted), Toast.LENGTH_SHORT).show()
                            syncAndReload()
                        }
                    }
                }
            }
            .setNegativeButton(android.R.string.cancel, null)
            .show()
    }

    /**
     * The local change has already been written when this runs, so the sync sees it before the
     * list is reloaded.
     */
    private fun syncAndReload() {
        viewLifecycleOwner.lifecycleScope.launch {
            SyncManager.syncAll(requireContext())
            loadData()
        }
    }

    /**
     * onConfirm runs only from the positive button, and the negative button just dismisses the
     * dialog.
     */
    private fun confirmDelete(onConfirm: () -> Unit) {
        AlertDialog.Builder(requireContext())
            .setTitle(R.string.dialog_delete_title)
            .setMessage(R.string.dialog_delete_message)
            .setPositiveButton(R.string.action_delete) { _, _ -> onConfirm() }
            .setNegativeButton(android.R.string.cancel, null)
            .show()
    }
}
