/*
 * Runs the login screen: the user picks a role, enters a phone number and password, and signs in
 * or goes to registration. The chosen role lives in selectedRole. The role buttons set it, the
 * login request sends it, and the new-profile button passes it to registration. Login checks the
 * fields locally and disables the button. It then runs the request in a coroutine tied to the view
 * lifecycle. On success it syncs and goes home with the back stack cleared; on failure it shows a
 * toast.
 */
package mu.lakazagri

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavOptions
import androidx.navigation.fragment.findNavController
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import kotlinx.coroutines.launch
import mu.lakazagri.auth.AuthRepository
import mu.lakazagri.auth.model.UserDto
import mu.lakazagri.locale.LanguageSelectorBinding
import mu.lakazagri.network.ApiClient
import mu.lakazagri.sync.SyncManager

class LoginFragment : Fragment() {

    /**
     * Starts as "farmer", so that button is highlighted at first. It is kept only on this fragment
     * instance and is not written to savedInstanceState.
     */
    private var selectedRole = "farmer"

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.fragment_login, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        LanguageSelectorBinding.bind(this, view.findViewById(R.id.spinner_language))

        val tilPhone = view.findViewById<TextInputLayout>(R.id.til_phone)
        val tilPassword = view.findViewById<TextInputLayout>(R.id.til_password)
        val etPhone = view.findViewById<TextInputEditText>(R.id.et_phone)
        val etPassword = view.findViewById<TextInputEditText>(R.id.et_password)
        val btnLogin = view.findViewById<Button>(R.id.btn_login)
        val btnNewProfile = view.findViewById<Button>(R.id.btn_new_profile)

        val btnFarmer = view.findViewById<Button>(R.id.btn_role_farmer)
        val btnBuyer = view.findViewById<Button>(R.id.btn_role_buyer)
        val btnVerifier = view.findViewById<Button>(R.id.btn_role_verifier)
        val btnAdmin = view.findViewById<Button>(R.id.btn_role_admin)

        // The admin role is not offered on login; keep it hidden
        btnAdmin.visibility = View.GONE

        // Records the role and dims each unselected button to 0.75 alpha. The admin button is not
        // handled here, so it never takes part in the highlighting.
        fun updateRole(role: String) {
            selectedRole = role
            // Highlight the selected role
            btnFarmer.alpha = if (role == "farmer") 1f else 0.75f
            btnBuyer.alpha = if (role == "buyer") 1f else 0.75f
            btnVerifier.alpha = if (role == "verifier") 1f else 0.75f
        }

        btnFarmer.setOnClickListener { updateRole("farmer") }
        btnBuyer.setOnClickListener { updateRole("buyer") }
        btnVerifier.setOnClickListener { updateRole("verifier") }

        // Applies the highlight for the current role before any tap, so the default selection is
        // visible.
        updateRole(selectedRole)

        val authRepo = AuthRepository.getInstance(requireContext())

        // Both fields are checked before returning, so an empty phone and an empty password each
        // show their error at the same time.
        btnLogin.setOnClickListener {
            // Clears errors from the previous attempt, so a field the user has fixed loses its
            // message.
            tilPhone.error = null
            tilPassword.error = null
            // Only the phone is trimmed. A phone of only spaces counts as empty, while spaces in a
            // password are kept.
            val phone = etPhone.text?.toString()?.trim().orEmpty()
            val password = etPassword.text?.toString().orEmpty()
            var hasError = false
            if (phone.isEmpty()) {
                tilPhone.error = getString(R.string.validation_phone_required)
                hasError = true
            }
            if (password.isEmpty()) {
                tilPassword.error = getString(R.string.registration_password_required)
                hasError = true
            }
            if (hasError) {
                Toast.makeText(requireContext(), getString(R.string.login_error_missing_fields), Toast.LENGTH_SHORT).show()
                return@setOnClickListener
            }
            // Disabling the button blocks a second submit while the request is running.
            btnLogin.isEnabled = false
            btnLogin.text = getString(R.string.login_signing_in)
            // This scope is cancelled when the view is destroyed, so the button and context calls
            // below don't run against a view that no longer exists.
            viewLifecycleOwner.lifecycleScope.launch {
                ApiClient.ensureInitialized(requireContext())
                val result = authRepo.login(phone, selectedRole, password)
                // The button is restored before the result is checked, so it is re-enabled after
                // both success and failure.
                btnLogin.isEnabled = true
                btnLogin.text = getString(R.string.login_login_button)
                result
                    .onSuccess { _: UserDto ->
                        SyncManager.syncAll(requireContext())
                        navigateToHome()
                    }
                    .onFailure {
                        // Uses the generic invalid-login text when the failure carries no message.
                        val message = it.message ?: getString(R.string.login_error_invalid)
                        Toast.makeText(requireContext(), message, Toast.LENGTH_SHORT).show()
                    }
            }
        }

        btnNewProfile.setOnClickListener {
            val bundle = Bundle().apply { putString("role", selectedRole) }
            // Registration receives the current role under the key "role".
            findNavController().navigate(R.id.registrationFragment, bundle)
        }
    }

    /**
     * Pops up to and including the graph's start destination, so Back from home does not return to
     * login.
     */
    private fun navigateToHome() {
        val navController = findNavController()
        val navOptions = NavOptions.Builder()
            .setPopUpTo(navController.graph.startDestinationId, true)
            .build()
        navController.navigate(R.id.homeFragment, null, navOptions)
    }
}
