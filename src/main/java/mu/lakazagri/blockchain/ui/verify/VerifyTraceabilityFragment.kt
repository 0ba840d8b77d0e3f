/*
 * Takes a batch ID, asks VerifyProduceViewModel to verify it, and reports the answer in a toast.
 * onCreateView inflates the views, and onViewCreated then wires observers before click listeners.
 * The loading flag drives the progress bar and the button state. The Result picks one of three
 * messages: verified, not verified, or error.
 */
package mu.lakazagri.blockchain.ui.verify

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import mu.lakazagri.databinding.FragmentVerifyTraceabilityBinding

class VerifyTraceabilityFragment : Fragment() {
    
    private var _binding: FragmentVerifyTraceabilityBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; reading it outside that window throws.
     */
    private val binding get() = _binding!!
    private val viewModel: VerifyProduceViewModel by viewModels()
    
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentVerifyTraceabilityBinding.inflate(inflater, container, false)
        return binding.root
    }
    
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        
        setupObservers()
        setupClickListeners()
    }
    
    private fun setupObservers() {
        // Observing with viewLifecycleOwner stops updates once the view is destroyed, so they
        // never touch a nulled binding.
        viewModel.isLoading.observe(viewLifecycleOwner) { isLoading ->
            binding.progressBar.visibility = if (isLoading) View.VISIBLE else View.GONE
            // Disabling the button while loading blocks a second verifyBatch call during an active
            // one.
            binding.btnVerify.isEnabled = !isLoading
        }
        
        viewModel.verificationResult.observe(viewLifecycleOwner) { result ->
            result.onSuccess { verification ->
                if (verification.isVerified) {
                    Toast.makeText(
                        requireContext(),
                        "✅ Verified!\nBatch: ${verification.batchId}",
                        Toast.LENGTH_LONG
                    ).show()
                } else {
                    Toast.makeText(
                        requireContext(),
                        "❌ Not verified: ${verification.message}",
                        Toast.LENGTH_LONG
                    ).show()
                }
            }.onFailure {
                Toast.makeText(
                    requireContext(),
                    "Error: ${it.message}",
                    Toast.LENGTH_LONG
                ).show()
            }
        }
    }
    
    private fun setupClickListeners() {
        binding.btnVerify.setOnClickListener {
            // Input of only spaces becomes blank after trimming and is rejected before any
            // request.
            val batchId = binding.etBatchId.text.toString().trim()
            
            if (batchId.isBlank()) {
                Toast.makeText(requireContext(), "Please enter a Batch ID", Toast.LENGTH_SHORT).show()
                return@setOnClickListener
            }
            
            viewModel.verifyBatch(batchId)
        }
    }
    
    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the view reference, because the fragment can outlive its view.
        _binding = null
    }
}
