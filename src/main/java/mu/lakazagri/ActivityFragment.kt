/*
 * Lists the matches MatchingEngine computes for the user's role and opens a detail dialog for a
 * tapped match, with a WhatsApp button for each side and a way into the trust order screen.
 * loadData runs once when the view is created, from local data. It runs again on every resume once
 * SyncManager.syncAll returns, each time building a new adapter. The view binding exists only
 * between onCreateView and onDestroyView, so every step that reads it must run while the view is
 * alive.
 */
package mu.lakazagri

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import kotlinx.coroutines.launch
import mu.lakazagri.databinding.DialogMatchDetailBinding
import mu.lakazagri.databinding.FragmentActivityBinding
import mu.lakazagri.match.MatchResult
import mu.lakazagri.match.MatchingEngine
import mu.lakazagri.sync.SyncManager
import mu.lakazagri.util.DateUtils
import mu.lakazagri.util.WhatsAppUtils

/**
 * Matches tab: matches computed offline between the lists the user's role holds (the same lists
 * the new-match notification checks), best score first.
 */
class ActivityFragment : Fragment() {

    private var _binding: FragmentActivityBinding? = null
    /**
     * Throws if read before onCreateView or after onDestroyView, since _binding is null then.
     */
    private val binding get() = _binding!!

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragmentActivityBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.tvTitle.setText(R.string.matches_title)
        binding.tvSubtitle.setText(R.string.matches_subtitle)
        binding.recyclerMatches.layoutManager = LinearLayoutManager(requireContext())
        loadData()
    }

    /** Sync then reload. */
    override fun onResume() {
        super.onResume()
        // Launched in the view's lifecycle scope, so the coroutine is cancelled when the view is
        // destroyed. The sync runs to its end before loadData reads the data again.
        viewLifecycleOwner.lifecycleScope.launch {
            SyncManager.syncAll(requireContext())
            loadData()
        }
    }

    private fun loadData() {
        val matches = MatchingEngine.computeMatchesForRole(requireContext())
        // Exactly one of the list and the empty state is visible: an empty result hides the list
        // and shows the empty state.
        binding.recyclerMatches.visibility = if (matches.isEmpty()) View.GONE else View.VISIBLE
        binding.emptyState.visibility = if (matches.isEmpty()) View.VISIBLE else View.GONE
        // A new adapter replaces the old one on each load; a tapped row passes its MatchResult to
        // showDetail.
        binding.recyclerMatches.adapter = MatchAdapter(matches) { showDetail(it) }
    }

    private fun showDetail(match: MatchResult) {
        val avail = match.availabilityPost
        val demand = match.demandPost
        val d = DialogMatchDetailBinding.inflate(layoutInflater)
        // The dialog is built before the buttons are wired so that their listeners can dismiss it.
        val dialog = AlertDialog.Builder(requireContext()).setView(d.root).create()

        d.tvMatchDetailProduct.text = avail.productName
        d.tvMatchDetailScore.text = getString(R.string.match_score_label, match.score)
        d.tvMatchDetailExplanation.text = match.explanation
        d.tvMatchDetailUnitWarning.visibility = if (match.hasUnitWarning) View.VISIBLE else View.GONE
        // The text is set even when the warning is hidden; the string gets the supply unit first,
        // then the demand unit.
        d.tvMatchDetailUnitWarning.text = getString(R.string.match_unit_warning, avail.unit, demand.unit)

        // A blank region or phone shows a dash, and the quantity is formatted by quantityText.
        d.tvMatchDetailSupplyInfo.text = getString(
            R.string.match_detail_supply_line,
            quantityText(avail.quantity, avail.unit),
            avail.region.ifBlank { "—" },
            DateUtils.formatRange(avail.startDateMillis, avail.endDateMillis)
        )
        d.tvMatchDetailDemandInfo.text = getString(
            R.string.match_detail_demand_line,
            quantityText(demand.quantity, demand.unit),
            demand.region.ifBlank { "—" },
            DateUtils.formatRange(demand.startDateMillis, demand.endDateMillis)
        )
        d.tvMatchDetailSupplyContact.text = contactName(avail.contactName)
        d.tvMatchDetailDemandContact.text = contactName(demand.contactName)
        d.tvMatchDetailSupplyPhone.text = getString(R.string.match_detail_contact_phone, avail.contactPhone.ifBlank { "—" })
        d.tvMatchDetailDemandPhone.text = getString(R.string.match_detail_contact_phone, demand.contactPhone.ifBlank { "—" })

        val message = getString(R.string.match_detail_whatsapp_message)
        d.btnWhatsappSupply.setOnClickListener { WhatsAppUtils.openChat(requireContext(), avail.contactPhone, message) }
        d.btnWhatsappDemand.setOnClickListener { WhatsAppUtils.openChat(requireContext(), demand.contactPhone, message) }
        d.btnOpenTrust.setOnClickListener {
            // Closed first, so the dialog is gone before the trust order screen opens.
            dialog.dismiss()
            // The trust order gets both post ids, with product, quantity, unit and region taken
            // from the availability side only.
            findNavController().navigate(
                R.id.trustOrderFragment,
                TrustOrderFragment.args(avail.id, demand.id, avail.productName, avail.quantity, avail.unit, avail.region)
            )
        }
        d.btnMatchDetailClose.setOnClickListener { dialog.dismiss() }
        dialog.show()
    }

    /**
     * The quantity is truncated, not rounded: 12.7 with unit kg gives "12 kg". Zero or a negative
     * quantity shows the unit alone.
     */
    private fun quantityText(quantity: Double, unit: String) =
        if (quantity > 0) "${quantity.toLong()} $unit" else unit

    /**
     * A blank name is replaced by the unknown-contact string before it is put into the
     * contact-name string.
     */
    private fun contactName(name: String) =
        getString(R.string.match_detail_contact_name, name.ifBlank { getString(R.string.match_detail_unknown_contact) })

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }
}
