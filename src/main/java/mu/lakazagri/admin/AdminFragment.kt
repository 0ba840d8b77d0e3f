/*
 * Runs an owner console screen that shows either a password login panel or a management panel,
 * depending on whether OwnerRepository reports a session. Each network action runs in the view
 * lifecycle coroutine scope and folds a Result into either UI updates or an error line. Most
 * actions also switch on a shared loading state that disables the action buttons. Stats and the
 * user list reload together on resume, after login and after a deletion. A reload failure that
 * looks like a 401 ends the session and returns to the login panel. The repository must finish
 * initializing before the session state is first shown.
 */
package mu.lakazagri.admin

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.ProgressBar
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import kotlinx.coroutines.launch
import mu.lakazagri.R

/**
 * Owner dashboard — password login, stats, user management, and broadcast notifications.
 */
class AdminFragment : Fragment() {

    /**
     * Assigned in onViewCreated; onResume checks isInitialized before using it, because reading an
     * unassigned lateinit property throws UninitializedPropertyAccessException.
     */
    private lateinit var repo: OwnerRepository
    private lateinit var adapter: AdminUserAdapter

    private lateinit var loginPanel: View
    private lateinit var consolePanel: View
    private lateinit var etPassword: EditText
    private lateinit var btnLogin: Button
    private lateinit var btnLogout: Button
    private lateinit var progress: ProgressBar
    private lateinit var tvError: TextView
    private lateinit var tvStats: TextView
    private lateinit var etSearch: EditText
    private lateinit var btnSearch: Button
    private lateinit var etBroadcastTitle: EditText
    private lateinit var etBroadcastBody: EditText
    private lateinit var btnBroadcast: Button
    private lateinit var recycler: RecyclerView

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = inflater.inflate(R.layout.fragment_admin, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        repo = OwnerRepository(requireContext())

        loginPanel = view.findViewById(R.id.admin_login_panel)
        consolePanel = view.findViewById(R.id.admin_console_panel)
        etPassword = view.findViewById(R.id.et_admin_password)
        btnLogin = view.findViewById(R.id.btn_admin_login)
        btnLogout = view.findViewById(R.id.btn_admin_logout)
        progress = view.findViewById(R.id.admin_progress)
        tvError = view.findViewById(R.id.tv_admin_error)
        tvStats = view.findViewById(R.id.tv_admin_stats)
        etSearch = view.findViewById(R.id.et_admin_search)
        btnSearch = view.findViewById(R.id.btn_admin_search)
        etBroadcastTitle = view.findViewById(R.id.et_admin_broadcast_title)
        etBroadcastBody = view.findViewById(R.id.et_admin_broadcast_body)
        btnBroadcast = view.findViewById(R.id.btn_admin_broadcast)
        recycler = view.findViewById(R.id.recycler_admin_users)

        // A delete tap on a row opens a confirmation dialog first; the repository is only called
        // after the user confirms.
        adapter = AdminUserAdapter(
            onDeleteClick = { user -> confirmDeleteUser(user) }
        )
        recycler.layoutManager = LinearLayoutManager(requireContext())
        recycler.adapter = adapter

        btnLogin.setOnClickListener { doLogin() }
        btnLogout.setOnClickListener { doLogout() }
        btnSearch.setOnClickListener { refreshUsers() }
        btnBroadcast.setOnClickListener { doBroadcast() }

        // ensureInitialized is awaited before showSessionState so that isLoggedIn reads the
        // initialized state; the job belongs to the view lifecycle scope and is cancelled with the
        // view.
        viewLifecycleOwner.lifecycleScope.launch {
            repo.ensureInitialized()
            showSessionState()
        }
    }

    override fun onResume() {
        super.onResume()
        // Only a live session triggers a reload here; when logged out, nothing is fetched and the
        // login panel stays as shown.
        if (::repo.isInitialized && repo.isLoggedIn()) refreshAll()
    }

    /**
     * Makes exactly one of the two panels visible, and starts a full data reload whenever the
     * console panel becomes the visible one.
     */
    private fun showSessionState() {
        if (repo.isLoggedIn()) {
            loginPanel.isVisible = false
            consolePanel.isVisible = true
            refreshAll()
        } else {
            loginPanel.isVisible = true
            consolePanel.isVisible = false
        }
    }

    /**
     * One flag drives the spinner and all four action buttons together, so every action that calls
     * it turns it back off once its call returns.
     */
    private fun setLoading(loading: Boolean) {
        progress.isVisible = loading
        btnLogin.isEnabled = !loading
        btnSearch.isEnabled = !loading
        btnBroadcast.isEnabled = !loading
        btnLogout.isEnabled = !loading
    }

    /**
     * Null or blank hides the error line and empties its text; callers pass null to clear an old
     * message before starting a new action.
     */
    private fun showError(message: String?) {
        if (message.isNullOrBlank()) {
            tvError.isVisible = false
            tvError.text = ""
        } else {
            tvError.isVisible = true
            tvError.text = message
        }
    }

    /**
     * The password is checked locally and not trimmed; a whitespace-only value such as "   "
     * counts as blank, so the repository is never called.
     */
    private fun doLogin() {
        val password = etPassword.text?.toString().orEmpty()
        if (password.isBlank()) {
            showError(getString(R.string.admin_error_password_required))
            return
        }
        showError(null)
        setLoading(true)
        viewLifecycleOwner.lifecycleScope.launch {
            val result = repo.login(password)
            // Loading is switched off before the result is handled, so the buttons come back on
            // after both success and failure.
            setLoading(false)
            result.fold(
                onSuccess = {
                    etPassword.text?.clear()
                    Toast.makeText(requireContext(), R.string.admin_login_success, Toast.LENGTH_SHORT).show()
                    showSessionState()
                },
                onFailure = { e ->
                    showError(e.message ?: getString(R.string.admin_error_login_failed))
                }
            )
        }
    }

    /**
     * The user list and stats text are cleared before the panels switch, so data from the ended
     * session does not remain in the hidden console.
     */
    private fun doLogout() {
        setLoading(true)
        viewLifecycleOwner.lifecycleScope.launch {
            repo.logout()
            setLoading(false)
            adapter.submit(emptyList())
            tvStats.text = ""
            showSessionState()
            Toast.makeText(requireContext(), R.string.admin_logout_success, Toast.LENGTH_SHORT).show()
        }
    }

    private fun refreshAll() {
        refreshStats()
        refreshUsers()
    }

    /**
     * This reload does not touch the loading state; a failure other than unauthorized is ignored,
     * so the stats line keeps its previous text.
     */
    private fun refreshStats() {
        viewLifecycleOwner.lifecycleScope.launch {
            repo.loadStats().fold(
                onSuccess = { stats ->
                    tvStats.text = getString(
                        R.string.admin_stats_line,
                        stats.userCount,
                        stats.availabilityCount,
                        stats.demandCount,
                        stats.broadcastCount
                    )
                },
                onFailure = { error ->
                    if (isUnauthorized(error)) {
                        // An unauthorized response ends the session locally, and showSessionState
                        // then swaps back to the login panel.
                        repo.logout()
                        showSessionState()
                    }
                }
            )
        }
    }

    private fun refreshUsers() {
        setLoading(true)
        showError(null)
        viewLifecycleOwner.lifecycleScope.launch {
            // The search text goes to the repository untrimmed and possibly null; any filtering is
            // done there.
            val result = repo.loadUsers(etSearch.text?.toString())
            setLoading(false)
            result.fold(
                onSuccess = { adapter.submit(it) },
                onFailure = { error ->
                    if (isUnauthorized(error)) {
                        repo.logout()
                        showSessionState()
                    } else {
                        showError(error.message ?: getString(R.string.admin_error_load_users))
                    }
                }
            )
        }
    }

    /**
     * The dialog names the user by full name, or by phone when the name is null or blank; for
     * example, a fullName of "  " shows the phone number instead.
     */
    private fun confirmDeleteUser(user: OwnerUserDto) {
        AlertDialog.Builder(requireContext())
            .setTitle(R.string.admin_delete_user_title)
            .setMessage(
                getString(
                    R.string.admin_delete_user_message,
                    user.fullName?.takeIf { it.isNotBlank() } ?: user.phone
                )
            )
            .setPositiveButton(R.string.action_delete) { _, _ -> deleteUser(user) }
            .setNegativeButton(android.R.string.cancel, null)
            .show()
    }

    private fun deleteUser(user: OwnerUserDto) {
        setLoading(true)
        viewLifecycleOwner.lifecycleScope.launch {
            // Deletion is by id. A successful delete reloads both the stats and the list, because
            // the user count changes.
            val result = repo.deleteUser(user.id)
            setLoading(false)
            result.fold(
                onSuccess = {
                    Toast.makeText(requireContext(), R.string.admin_user_deleted, Toast.LENGTH_SHORT).show()
                    refreshAll()
                },
                onFailure = { error ->
                    showError(error.message ?: getString(R.string.admin_error_delete_user))
                }
            )
        }
    }

    private fun doBroadcast() {
        // Both fields are trimmed before the emptiness check, so a title of "  " is rejected, and
        // only the trimmed text is sent.
        val title = etBroadcastTitle.text?.toString().orEmpty().trim()
        val body = etBroadcastBody.text?.toString().orEmpty().trim()
        if (title.isEmpty() || body.isEmpty()) {
            showError(getString(R.string.admin_error_broadcast_fields))
            return
        }
        showError(null)
        setLoading(true)
        viewLifecycleOwner.lifecycleScope.launch {
            val result = repo.sendBroadcast(title, body)
            setLoading(false)
            // A successful send clears both fields and refreshes only the stats, since the
            // broadcast count changes but the user list does not.
            result.fold(
                onSuccess = {
                    etBroadcastTitle.text?.clear()
                    etBroadcastBody.text?.clear()
                    Toast.makeText(requireContext(), R.string.admin_broadcast_sent, Toast.LENGTH_SHORT).show()
                    refreshStats()
                },
                onFailure = { error ->
                    showError(error.message ?: getString(R.string.admin_error_broadcast))
                }
            )
        }
    }

    /**
     * Recognizes authorization failures by message text only: "HTTP 401" or "unauthorized" in any
     * letter case gives true, while "Forbidden" gives false. A null message is treated as an empty
     * string, so it gives false.
     */
    private fun isUnauthorized(error: Throwable): Boolean {
        val msg = error.message.orEmpty()
        return msg.contains("401") || msg.contains("Unauthorized", ignoreCase = true)
    }
}
