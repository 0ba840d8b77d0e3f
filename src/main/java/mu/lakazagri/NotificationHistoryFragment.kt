/*
 * Lists every notification from NotificationRepository with a divider between rows, or an
 * empty-state view when there are none. Each load builds a new NotificationHistoryAdapter from
 * repo.getAll(). The mark-all-read button writes first and then reloads, so the unread markers
 * disappear at once. onResume does the reverse and loads before marking.
 */
package mu.lakazagri

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import mu.lakazagri.data.repository.NotificationRepository

class NotificationHistoryFragment : Fragment() {

    private lateinit var repo: NotificationRepository
    private lateinit var recyclerView: RecyclerView
    private lateinit var emptyState: View

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? = inflater.inflate(R.layout.fragment_notification_history, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        repo = NotificationRepository(requireContext())

        recyclerView = view.findViewById(R.id.recycler_notifications)
        emptyState = view.findViewById(R.id.empty_state)
        recyclerView.layoutManager = LinearLayoutManager(requireContext())
        recyclerView.addItemDecoration(
            DividerItemDecoration(requireContext(), DividerItemDecoration.VERTICAL)
        )

        // Marking before reloading is what lets the rebuilt rows show every item as read straight
        // away.
        view.findViewById<Button>(R.id.btn_mark_all_read).setOnClickListener {
            repo.markAllRead()
            loadData()
        }

        // onResume runs after onViewCreated, so the list is loaded twice when the fragment first
        // appears.
        loadData()
    }

    override fun onResume() {
        super.onResume()
        // Loaded before marking, so unread dots are drawn on this show; the next show reads them as read.
        loadData()
        repo.markAllRead()
    }

    /**
     * When the result is empty, any earlier adapter stays attached but hidden behind the empty
     * state.
     */
    private fun loadData() {
        val notifications = repo.getAll()
        if (notifications.isEmpty()) {
            recyclerView.visibility = View.GONE
            emptyState.visibility = View.VISIBLE
        } else {
            recyclerView.visibility = View.VISIBLE
            emptyState.visibility = View.GONE
            recyclerView.adapter = NotificationHistoryAdapter(notifications)
        }
    }
}
