package mu.lakazagri

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast

import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController

import com.google.android.material.card.MaterialCardView

import kotlinx.coroutines.launch

import mu.lakazagri.auth.AuthRepository
import mu.lakazagri.databinding.FragmentMoreBinding
import mu.lakazagri.locale.LanguageSelectorBinding

/**
 * MoreFragment – displays overflow navigation items:
 * - Language selector
 * - Record Harvest
 * - Verify Traceability
 * - Admin
 * - Logout
 */
class MoreFragment : Fragment() {

    private var _binding: FragmentMoreBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; reading it outside that window throws.
     */
    private val binding get() = _binding!!

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        _binding = FragmentMoreBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Views are looked up with safe calls, so a layout lacking one of them just gets no
        // handler for it.
        super.onViewCreated(view, savedInstanceState)

        // Language selector
        setupLanguageSelector(view)

        // Navigate to Record Harvest screen
        view.findViewById<MaterialCardView>(R.id.cardRecordHarvest)?.setOnClickListener {
            findNavController().navigate(R.id.recordHarvestFragment)
        }

        // Navigate to Verify Traceability screen
        view.findViewById<MaterialCardView>(R.id.cardVerifyTraceability)?.setOnClickListener {
            findNavController().navigate(R.id.verifyTraceabilityFragment)
        }

        // Admin item - navigate to Admin screen
        view.findViewById<View>(R.id.item_admin)?.setOnClickListener {
            findNavController().navigate(R.id.adminFragment)
        }

        // Logout item
        view.findViewById<View>(R.id.item_logout)?.setOnClickListener {
            val authRepo = AuthRepository.getInstance(requireContext())
            // Runs in the view's lifecycle scope, so it is cancelled with the view; the toast and
            // navigation happen only after logout returns.
            viewLifecycleOwner.lifecycleScope.launch {
                authRepo.logout()
                Toast.makeText(requireContext(),
                    getString(R.string.logout_success), Toast.LENGTH_SHORT).show()
                
                // Clear back stack and navigate to login
                val navOptions = androidx.navigation.NavOptions.Builder()
                    .setPopUpTo(findNavController().graph.id, true)
                    .build()
                // Popping the whole graph empties the back stack (login itself was popped when home
                // opened), so Back from login cannot return to signed-in screens.
                findNavController().navigate(R.id.loginFragment, null, navOptions)
            }
        }
    }

    /**
     * Delegate language spinner setup to the shared [LanguageSelectorBinding] helper.
     */
    private fun setupLanguageSelector(view: View) {
        val spinner = view.findViewById<android.widget.Spinner>(R.id.spinner_language)
        LanguageSelectorBinding.bind(fragment = this, spinner = spinner)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The fragment can outlive its view, so the binding is dropped to stop holding the
        // destroyed view hierarchy.
        _binding = null
    }
}
