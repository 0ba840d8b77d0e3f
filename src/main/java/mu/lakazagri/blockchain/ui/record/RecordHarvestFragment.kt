/*
 * Builds a HarvestRecord from the form's fields and hands it to RecordHarvestViewModel, then shows
 * the outcome as a toast. Both observers are bound to viewLifecycleOwner, so they stop with the
 * view and never touch a cleared binding.
 */
package mu.lakazagri.blockchain.ui.record

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import java.util.UUID
import mu.lakazagri.blockchain.data.model.HarvestRecord
import mu.lakazagri.databinding.FragmentRecordHarvestBinding

class RecordHarvestFragment : Fragment() {

    private var _binding: FragmentRecordHarvestBinding? = null
    /** Valid only between onCreateView and onDestroyView. */
    private val binding get() = _binding!!
    private val viewModel: RecordHarvestViewModel by viewModels()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentRecordHarvestBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setupObservers()
        setupClickListeners()
    }

    private fun setupObservers() {
        viewModel.isLoading.observe(viewLifecycleOwner) { isLoading ->
            binding.progressBar.visibility = if (isLoading) View.VISIBLE else View.GONE
            // The record button stays disabled while a request is loading, so another tap cannot
            // start a second request.
            binding.btnRecord.isEnabled = !isLoading
        }

        // Success shows the batch id and the blockchainTxId from the returned record; failure
        // shows the exception's message.
        viewModel.recordResult.observe(viewLifecycleOwner) { result ->
            result.onSuccess { record ->
                Toast.makeText(
                    requireContext(),
                    "✅ Recorded!\nBatch: ${record.batchId}\nTx: ${record.blockchainTxId}",
                    Toast.LENGTH_LONG
                ).show()
            }.onFailure {
                Toast.makeText(requireContext(), "Error: ${it.message}", Toast.LENGTH_LONG).show()
            }
        }
    }

    private fun setupClickListeners() {
        binding.btnRecord.setOnClickListener {
            // The trimmed text must parse as a Double: " 12.5 " gives 12.5, while an empty or
            // non-numeric entry gives null, shows a toast and sends nothing.
            val quantity = binding.etQuantity.text.toString().trim().toDoubleOrNull()
            if (quantity == null) {
                Toast.makeText(requireContext(), "Please enter a valid quantity", Toast.LENGTH_SHORT).show()
                return@setOnClickListener
            }

            // The form has no batch id field, so each record gets a new one.
            val record = HarvestRecord(
                batchId = "BATCH-" + UUID.randomUUID().toString().take(8).uppercase(),
                farmerId = binding.etFarmerId.text.toString().trim(),
                farmerName = binding.etCurrentOwner.text.toString().trim(),
                produceType = binding.etCropType.text.toString().trim(),
                quantityKg = quantity,
                harvestDate = binding.etHarvestDate.text.toString().trim(),
                location = binding.etLocation.text.toString().trim(),
                agroecologicalPractices = binding.etQualityCert.text.toString().trim().ifBlank { null }
            )
            // Other fields are sent as trimmed text, blank ones as empty strings, except the
            // quality field, which becomes null when blank. The batch id is BATCH- followed by the
            // first 8 characters of a random UUID in upper case.
            viewModel.recordHarvest(record)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding lets the view be collected while the fragment itself lives on.
        _binding = null
    }
}
