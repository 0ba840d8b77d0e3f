/*
 * Shows a registration form and sends the entered fields to AuthRepository.register in a coroutine
 * tied to the view lifecycle. The role (farmer, buyer or verifier) and the group come from the
 * navigation arguments. The role is held in selectedRole, which updateRoleSelection rewrites at
 * start-up and on each role button click; the request reads it when it is built. A missing groupId
 * sends the user to group selection instead of registering. Success pops back to the login screen
 * and failure shows a toast.
 */
package mu.lakazagri

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import android.widget.Toast
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import kotlinx.coroutines.launch
import mu.lakazagri.auth.AuthRepository
import mu.lakazagri.network.ApiClient

class RegistrationFragment : Fragment() {
    /**
     * Current role, which normalizeRole keeps to farmer, buyer or verifier. It is sent to register
     * and is passed on if the user is redirected to group selection.
     */
    private var selectedRole: String = "farmer"

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.fragment_registration, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Missing arguments, or an unknown role such as "admin", end up as "farmer" through
        // normalizeRole.
        selectedRole = arguments?.getString("role", "farmer").normalizeRole()
        // Both default to empty strings. An empty groupId blocks registration later, and an empty
        // groupCountry picks the subtitle without a country.
        val groupId = arguments?.getString("groupId") ?: ""
        val groupCountry = arguments?.getString("groupCountry") ?: ""

    // Get role buttons & subtitle
    val subtitle = view.findViewById<TextView>(R.id.subtitle)
    val btnFarmer = view.findViewById<Button>(R.id.btn_role_farmer)
    val btnBuyer = view.findViewById<Button>(R.id.btn_role_buyer)
    val btnVerifier = view.findViewById<Button>(R.id.btn_role_verifier)
    // Hide Admin (registration UI)
    view.findViewById<Button>(R.id.btn_role_admin).visibility = View.GONE

        btnFarmer.setOnClickListener {
            updateRoleSelection(subtitle, groupCountry, btnFarmer, btnBuyer, btnVerifier, "farmer")
        }

        btnBuyer.setOnClickListener {
            updateRoleSelection(subtitle, groupCountry, btnFarmer, btnBuyer, btnVerifier, "buyer")
        }

        btnVerifier.setOnClickListener {
            updateRoleSelection(subtitle, groupCountry, btnFarmer, btnBuyer, btnVerifier, "verifier")
        }

        // Applies the starting role, so the subtitle and button highlight match the arguments
        // before any click.
        updateRoleSelection(subtitle, groupCountry, btnFarmer, btnBuyer, btnVerifier, selectedRole)

        val tilName = view.findViewById<TextInputLayout>(R.id.til_full_name)
        val tilPhone = view.findViewById<TextInputLayout>(R.id.til_phone)
        val tilDistrict = view.findViewById<TextInputLayout>(R.id.til_district)
        val tilPassword = view.findViewById<TextInputLayout>(R.id.til_password)
        val tilConfirm = view.findViewById<TextInputLayout>(R.id.til_confirm_password)
        val etName = view.findViewById<TextInputEditText>(R.id.et_full_name)
        val etPhone = view.findViewById<TextInputEditText>(R.id.et_phone)
        val etDistrict = view.findViewById<TextInputEditText>(R.id.et_district)
        val etOrganization = view.findViewById<TextInputEditText>(R.id.et_organization)
        val etPassword = view.findViewById<TextInputEditText>(R.id.et_password)
        val etConfirm = view.findViewById<TextInputEditText>(R.id.et_confirm_password)
        val btnRegister = view.findViewById<Button>(R.id.btn_register)

        val authRepo = AuthRepository.getInstance(requireContext())
        btnRegister.setOnClickListener {
            // Each submit first clears the old field errors, so only the current problems are
            // shown.
            tilName.error = null
            tilPhone.error = null
            tilDistrict.error = null
            tilPassword.error = null
            tilConfirm.error = null

            val fullName = etName.text.toString().trim()
            val phoneNumber = etPhone.text.toString().trim()
            val district = etDistrict.text.toString().trim()
            // Fields read with null-safe calls fall back to an empty string. Organization is never
            // checked, so it may be left empty.
            val organization = etOrganization.text?.toString()?.trim().orEmpty()
            val password = etPassword.text?.toString().orEmpty()
            val confirmPassword = etConfirm.text?.toString().orEmpty()

            var validationError = false

            if (fullName.isEmpty()) {
                tilName.error = getString(R.string.validation_name_required)
                validationError = true
            }

            if (phoneNumber.isEmpty()) {
                tilPhone.error = getString(R.string.validation_phone_required)
                validationError = true
            } else if (phoneNumber.length < 7) {
                tilPhone.error = getString(R.string.validation_phone_invalid)
                validationError = true
            }

            if (district.isEmpty()) {
                tilDistrict.error = getString(R.string.validation_region_required)
                validationError = true
            }

            // The password is not trimmed and needs at least 8 characters: "abc1234" (7) fails and
            // "abc12345" (8) passes.
            if (password.isEmpty()) {
                tilPassword.error = getString(R.string.registration_password_required)
                validationError = true
            } else if (password.length < 8) {
                tilPassword.error = getString(R.string.registration_password_short)
                validationError = true
            }

            // The confirmation is compared only once it is non-empty. An empty one shows the same
            // required message as the password.
            if (confirmPassword.isEmpty()) {
                tilConfirm.error = getString(R.string.registration_password_required)
                validationError = true
            } else if (password != confirmPassword) {
                tilConfirm.error = getString(R.string.registration_password_mismatch)
                validationError = true
            }

            // Checked after every field, so field errors are already set, but a missing group
            // wins. The user is redirected with the current role and never sees the validation
            // toast.
            if (groupId.isBlank()) {
                // No group chosen yet: send the user back to group selection first.
                Toast.makeText(requireContext(), getString(R.string.group_selection_title), Toast.LENGTH_LONG).show()
                findNavController().navigate(
                    R.id.groupSelectionFragment,
                    bundleOf("role" to selectedRole)
                )
                return@setOnClickListener
            }

            if (validationError) {
                Toast.makeText(requireContext(), getString(R.string.login_error_missing_fields), Toast.LENGTH_SHORT).show()
                return@setOnClickListener
            }

            // Disabling the button blocks repeat submits while the request is running.
            btnRegister.isEnabled = false
            btnRegister.text = getString(R.string.registration_loading)

            // Bound to the view lifecycle, so the coroutine is cancelled if the view is destroyed
            // before register returns.
            viewLifecycleOwner.lifecycleScope.launch {
                // Ensure API client is initialized
                ApiClient.ensureInitialized(requireContext())
                val result = authRepo.register(
                    fullName,
                    phoneNumber,
                    selectedRole,
                    district,
                    organization,
                    password,
                    groupId
                )
                
                // Restored before the result is read, so the button works again after both success
                // and failure.
                btnRegister.isEnabled = true
                btnRegister.text = getString(R.string.registration_submit)

                result.onSuccess {
                    Toast.makeText(requireContext(), getString(R.string.registration_success), Toast.LENGTH_SHORT).show()
                    // Pops the entries above the login destination but keeps login itself, so the
                    // user lands on it.
                    findNavController().popBackStack(R.id.loginFragment, false)
                }
                
                // Shows the error's own message when it has one, otherwise a generic network
                // message.
                result.onFailure { error ->
                    Toast.makeText(
                        requireContext(), 
                        error.message ?: getString(R.string.registration_error_network), 
                        Toast.LENGTH_LONG
                    ).show()
                }
            }
        }
    }

    /**
     * Maps a role to its display label; any value other than buyer or verifier gets the farmer
     * label.
     */
    private fun roleLabel(role: String): String = when (role) {
        "buyer" -> getString(R.string.registration_role_buyer)
        "verifier" -> getString(R.string.registration_role_verifier)
        else -> getString(R.string.registration_role_farmer)
    }

    private fun updateRoleSelection(
        subtitle: TextView,
        groupCountry: String,
        btnFarmer: Button,
        btnBuyer: Button,
        btnVerifier: Button,
        role: String
    ) {
        // Normalized again because callers pass raw strings. Apart from the argument read in
        // onViewCreated, this is the only place the field changes.
        selectedRole = role.normalizeRole()
        subtitle.text = if (groupCountry.isNotBlank()) {
            getString(R.string.registration_subtitle_group, roleLabel(selectedRole), groupCountry)
        } else {
            getString(R.string.registration_subtitle_template, roleLabel(selectedRole))
        }
        // The selected button is fully opaque and the other two are dimmed to 0.75.
        btnFarmer.alpha = if (selectedRole == "farmer") 1.0f else 0.75f
        btnBuyer.alpha = if (selectedRole == "buyer") 1.0f else 0.75f
        btnVerifier.alpha = if (selectedRole == "verifier") 1.0f else 0.75f
    }

    /**
     * Turns null and any unrecognized role into "farmer", so selectedRole always holds one of
     * three values.
     */
    private fun String?.normalizeRole(): String = when (this) {
        "buyer" -> "buyer"
        "verifier" -> "verifier"
        else -> "farmer"
    }
}
