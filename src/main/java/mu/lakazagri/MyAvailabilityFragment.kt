/*
 * Shows availability posts in one of two modes, the user's own posts or a group browse list,
 * chosen from the "browseMode" argument. onViewCreated settles the mode and role, sets the header
 * and verification card, then loads local data. onResume and each post action run
 * SyncManager.syncAll before calling loadData again. loadData picks the repository query by mode
 * and routes a row tap to either an action menu or a read-only dialog.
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
import mu.lakazagri.data.repository.AvailabilityRepository
import mu.lakazagri.data.repository.UserProfileRepository
import mu.lakazagri.sync.SyncManager

class MyAvailabilityFragment : Fragment() {

    private lateinit var repo: AvailabilityRepository
    private lateinit var recyclerView: RecyclerView
    private lateinit var emptyState: View
    private lateinit var verificationCard: View
    /**
     * After onViewCreated this is only "mine" or "group", because any other argument value is
     * turned into "group".
     */
    private var browseMode: String = "mine"
    /**
     * Comes from the stored profile role and falls back to "farmer" when there is no profile. It
     * decides the verification card in group mode and whether own posts get actions.
     */
    private var userRole: String = "farmer"

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.fragment_my_availability, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        browseMode = arguments?.getString("browseMode") ?: "mine"
        userRole = UserProfileRepository(requireContext()).getProfile()?.role ?: "farmer"
        if (browseMode != "mine") browseMode = "group"
        repo = AvailabilityRepository(requireContext())
        recyclerView = view.findViewById(R.id.recycler_my_availability)
        emptyState = view.findViewById(R.id.empty_state)
        verificationCard = view.findViewById(R.id.card_verification_hint)
        recyclerView.layoutManager = LinearLayoutManager(requireContext())
        val title = view.findViewById<TextView>(R.id.tv_title)
        val subtitle = view.findViewById<TextView>(R.id.tv_subtitle)
        // In group mode only verifiers see the card, reworded as a read-only notice. In own mode
        // the card is always shown with its layout text.
        if (browseMode == "group") {
            title.setText(R.string.group_availability_title)
            subtitle.setText(R.string.group_availability_subtitle)
            val isVerifier = userRole == "verifier"
            if (isVerifier) {
                verificationCard.visibility = View.VISIBLE
                view.findViewById<TextView>(R.id.tv_verification_title)?.setText(R.string.group_availability_title)
                view.findViewById<TextView>(R.id.tv_verification_desc)?.setText(R.string.group_availability_read_only)
            } else {
                verificationCard.visibility = View.GONE
            }
        } else {
            title.setText(R.string.my_availability_title)
            subtitle.setText(R.string.my_availability_subtitle)
            verificationCard.visibility = View.VISIBLE
        }
        // Shows locally stored posts at once; onResume then syncs and loads again.
        loadData()
    }

    override fun onResume() {
        super.onResume()
        // The view's lifecycle scope cancels this work if the view is destroyed, so loadData never
        // touches views that are gone.
        viewLifecycleOwner.lifecycleScope.launch {
            SyncManager.syncAll(requireContext())
            loadData()
        }
    }

    private fun loadData() {
        // Group mode lists what getActiveBrowse returns, and own mode lists what getAllByOwner
        // returns.
        val posts = if (browseMode == "group") repo.getActiveBrowse() else repo.getAllByOwner()
        if (posts.isEmpty()) {
            recyclerView.visibility = View.GONE
            emptyState.visibility = View.VISIBLE
        } else {
            recyclerView.visibility = View.VISIBLE
            emptyState.visibility = View.GONE
            // Only a farmer in own mode gets the action menu. A non-farmer in own mode gets a tap
            // that does nothing, and group mode always opens the read-only dialog.
            val isMyPosts = browseMode == "mine" && userRole == "farmer"
            recyclerView.adapter = AvailabilityAdapter(posts) { post ->
                if (isMyPosts) showPostActions(post)
                else if (browseMode == "group") showReadOnlyDetails(post)
            }
        }
    }

    private fun showReadOnlyDetails(post: mu.lakazagri.data.entity.AvailabilityPostEntity) {
        AlertDialog.Builder(requireContext())
            .setTitle(post.productName)
            .setMessage("${post.quantity.toLong()} ${post.unit}\n${post.region}\n${post.status}")
            .setPositiveButton(R.string.dialog_got_it, null)
            .show()
    }

    private fun showPostActions(post: mu.lakazagri.data.entity.AvailabilityPostEntity) {
        val actions = mutableListOf<String>()
        // Fulfil and archive are offered only for ACTIVE or DRAFT posts. For example, a post with
        // status "ARCHIVED" gets a one-item menu holding just delete.
        if (post.status == "ACTIVE" || post.status == "DRAFT") {
            actions.add(getString(R.string.action_mark_fulfilled))
            actions.add(getString(R.string.action_archive))
        }
        actions.add(getString(R.string.action_delete))

        AlertDialog.Builder(requireContext())
            .setTitle(post.productName)
            .setItems(actions.toTypedArray()) { _, which ->
                when (actions[which]) {
                    getString(R.string.action_mark_fulfilled) -> {
                        // The change is written through the repository first, then syncAndReload
                        // syncs and redraws the list.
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
                        // Deleting waits for a second confirmation, and cancelling it leaves the
                        // post untouched.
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
     * This runs the same sync-then-reload sequence as onResume, after each local change.
     */
    private fun syncAndReload() {
        viewLifecycleOwner.lifecycleScope.launch {
            SyncManager.syncAll(requireContext())
            loadData()
        }
    }

    /**
     * onConfirm runs only from the positive button; cancel has no listener.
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
