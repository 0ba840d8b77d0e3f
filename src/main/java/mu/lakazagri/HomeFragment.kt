/*
 * Builds a board of active supply and demand posts, filtered by the viewer's profile role, and
 * lets farmers and buyers post their own signal or answer another one. onViewCreated reads the
 * profile once into the role field, shows or hides the composer and wires the buttons. onResume
 * syncs through SyncManager and then rebuilds the list in refreshBoard. Posting and responding
 * insert an availability or demand entity, then run a post-save sync and refresh again, each in a
 * coroutine on the view lifecycle scope. The board rows call back into respond and openWa, which
 * pass the signal's phone to WhatsAppUtils.
 */
package mu.lakazagri

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.AutoCompleteTextView
import android.widget.Button
import android.widget.TextView
import android.widget.Toast
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.chip.Chip
import com.google.android.material.textfield.TextInputEditText
import kotlinx.coroutines.launch
import mu.lakazagri.data.entity.AvailabilityPostEntity
import mu.lakazagri.data.entity.DemandPostEntity
import mu.lakazagri.data.repository.AvailabilityRepository
import mu.lakazagri.data.repository.CatalogRepository
import mu.lakazagri.data.repository.DemandRepository
import mu.lakazagri.data.repository.UserProfileRepository
import mu.lakazagri.signal.BoardSignal
import mu.lakazagri.signal.SignalBoardAdapter
import mu.lakazagri.signal.SignalSide
import mu.lakazagri.sync.SyncManager
import mu.lakazagri.util.WhatsAppUtils

/**
 * Signal board. Farmers and buyers post signals; the board below shows the other side's active
 * signals (admins & verifiers browse both sides). "Yes, I have it" (farmer → demand) / "I want
 * this" (buyer → supply) creates the complementary post and opens WhatsApp.
 */
class HomeFragment : Fragment() {

    // Read from the profile in onViewCreated. Only farmers and buyers compose; admins & verifiers
    // browse the whole board.
    private var role: String = "farmer"

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? = inflater.inflate(R.layout.fragment_home, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val profile = UserProfileRepository(requireContext()).getProfile()
        // A missing profile or null role falls back to "farmer", so such a user gets the composer
        // and the demand side of the board.
        role = profile?.role ?: "farmer"

        // Scope line (display only): the member's group/country · region.
        val tvGroup = view.findViewById<TextView>(R.id.tv_group_country)
        // Blank or missing parts are dropped before joining: groupCountry "X" and region "North"
        // give "X · North", region alone gives "North" with no separator, and with neither the
        // TextView keeps its layout visibility.
        val groupLabel = listOfNotNull(
            profile?.groupCountry?.takeIf { it.isNotBlank() },
            profile?.region?.takeIf { it.isNotBlank() }
        ).joinToString(" · ")
        if (groupLabel.isNotBlank()) {
            tvGroup.visibility = View.VISIBLE
            tvGroup.text = groupLabel
        }

        val cardComposer = view.findViewById<View>(R.id.card_composer)
        val tvSide = view.findViewById<TextView>(R.id.tv_composer_side)
        val etProduct = view.findViewById<AutoCompleteTextView>(R.id.et_product)
        val etQuantity = view.findViewById<TextInputEditText>(R.id.et_quantity)
        val etUnit = view.findViewById<TextInputEditText>(R.id.et_unit)
        val btnPost = view.findViewById<Button>(R.id.btn_post_signal)
        val recycler = view.findViewById<RecyclerView>(R.id.recycler_signals)

        // Any role other than farmer or buyer, including an unrecognised string, hides the
        // composer; the side label uses board_need only for buyers and board_have for every other
        // role.
        val canCompose = role == "farmer" || role == "buyer"
        cardComposer.visibility = if (canCompose) View.VISIBLE else View.GONE
        tvSide.setText(if (role == "buyer") R.string.board_need else R.string.board_have)

        // Product autocomplete from the catalog names.
        val products = CatalogRepository(requireContext()).getAll().map { it.name }
        etProduct.setAdapter(ArrayAdapter(requireContext(),
            android.R.layout.simple_dropdown_item_1line, products))
        // The 60-day chip starts checked, and selectedWindowDays also falls back to 60 when
        // neither the 30 nor the 90 chip is checked.
        view.findViewById<Chip>(R.id.chip_60).isChecked = true

        btnPost.setOnClickListener { postSignal(etProduct, etQuantity, etUnit) }

        view.findViewById<Button>(R.id.btn_my_availability).setOnClickListener {
            safeNavigate(R.id.myAvailabilityFragment)
        }
        view.findViewById<Button>(R.id.btn_my_demands).setOnClickListener {
            safeNavigate(R.id.myDemandFragment)
        }

        // No adapter is set here; refreshBoard attaches one after the first sync in onResume.
        recycler.layoutManager = LinearLayoutManager(requireContext())
        recycler.isNestedScrollingEnabled = false // board scrolls inside the screen's scroll view
    }

    override fun onResume() {
        super.onResume()
        // Sync everything, then rebuild the board.
        viewLifecycleOwner.lifecycleScope.launch {
            SyncManager.syncAll(requireContext())
            refreshBoard()
        }
    }

    /**
     * The 30 chip is checked first, then 90, and anything else yields 60; with no view it also
     * returns 60.
     */
    private fun selectedWindowDays(): Int {
        val root = view ?: return 60
        return when {
            root.findViewById<Chip>(R.id.chip_30).isChecked -> 30
            root.findViewById<Chip>(R.id.chip_90).isChecked -> 90
            else -> 60
        }
    }

    // ── Composer ─────────────────────────────────────────────────────────────────

    private fun postSignal(etProduct: AutoCompleteTextView, etQuantity: TextInputEditText, etUnit: TextInputEditText) {
        // The profile is read again at click time, so the post's region is the stored profile
        // region, not a value typed on this screen.
        val prof = UserProfileRepository(requireContext()).getProfile()
        val product = etProduct.text?.toString()?.trim().orEmpty()
        val qtyText = etQuantity.text?.toString()?.trim().orEmpty()
        // Unit is optional — kg by default.
        val unit = etUnit.text?.toString()?.trim().orEmpty().ifEmpty { "kg" }
        val region = prof?.region?.trim().orEmpty()

        // Checks run in order: product, then quantity, then region. The first failure shows its
        // toast and returns without inserting, which works because toast returns Unit. "abc", "0"
        // or "-2" fail the quantity check; "2.5" passes.
        if (product.isEmpty()) return toast(R.string.board_fill_product)
        val qty = qtyText.toDoubleOrNull()
        if (qty == null || qty <= 0) return toast(R.string.board_fill_qty)
        if (region.isEmpty()) return toast(R.string.board_fill_region)

        // The window runs from now for the selected number of days. The Long literals keep the
        // arithmetic in Long: 60 days is 60 × 86,400,000 = 5,184,000,000 ms, which is above Int's
        // maximum.
        val start = System.currentTimeMillis()
        val days = selectedWindowDays()

        // Buyers create a demand. Every other role that reaches this point creates availability;
        // since the composer is shown only to farmers and buyers, that role is the farmer.
        if (role == "buyer") {
            DemandRepository(requireContext()).insert(
                DemandPostEntity(
                    productName = product, isCustomProduct = true, quantity = qty, unit = unit,
                    region = region, startDateMillis = start,
                    endDateMillis = start + days * 24L * 60L * 60L * 1000L,
                    notes = "", status = "ACTIVE"
                )
            )
        } else {
            AvailabilityRepository(requireContext()).insert(
                AvailabilityPostEntity(
                    productName = product, isCustomProduct = true, quantity = qty, unit = unit,
                    region = region, startDateMillis = start,
                    endDateMillis = start + days * 24L * 60L * 60L * 1000L,
                    notes = "", status = "ACTIVE"
                )
            )
        }

        // Only product and quantity are cleared, so the unit and the chosen window carry over to
        // the next post.
        toast(R.string.board_posted)
        etProduct.setText("")
        etQuantity.setText("")
        viewLifecycleOwner.lifecycleScope.launch {
            SyncManager.syncAfterSave(requireContext())
            refreshBoard()
        }
    }

    // ── Board ────────────────────────────────────────────────────────────────────

    private fun refreshBoard() {
        // If the view is already gone, nothing is rebuilt.
        val root = view ?: return
        val recycler = root.findViewById<RecyclerView>(R.id.recycler_signals)
        val tvBoardEmpty = root.findViewById<TextView>(R.id.tv_board_empty)

        val prof = UserProfileRepository(requireContext()).getProfile()
        val myName = prof?.fullName ?: ""
        val myPhone = prof?.phone ?: ""
        // With no profile, -1 is used, so a post counts as the viewer's own only if its
        // ownerProfileId is also -1.
        val myOwnerProfileId = prof?.id ?: -1L

        // For verifiers and admins both loops below run, so demand and availability signals end up
        // in one list.
        val signals = mutableListOf<BoardSignal>()

        // Farmers (and verifiers/admins) see active demands (buyer needs), letting farmers respond
        // with availability.
        if (role == "farmer" || role == "verifier" || role == "admin") {
            // Each demand becomes a NEED signal; a null remoteId becomes an empty string.
            DemandRepository(requireContext()).getActiveDemands().forEach { d ->
                // A blank contact name or phone is filled in only for the viewer's own post; for
                // anyone else's post it stays empty rather than showing the viewer's name or number.
                val displayName = d.contactName.takeIf { it.isNotBlank() } ?: if (d.ownerProfileId == myOwnerProfileId) myName else ""
                val displayPhone = d.contactPhone.takeIf { it.isNotBlank() } ?: if (d.ownerProfileId == myOwnerProfileId) myPhone else ""
                signals.add(BoardSignal(
                    localId = d.id, remoteId = d.remoteId ?: "",
                    side = SignalSide.NEED,
                    productName = d.productName, quantity = d.quantity, unit = d.unit,
                    region = d.region, startDateMillis = d.startDateMillis,
                    endDateMillis = d.endDateMillis, contactName = displayName,
                    contactPhone = displayPhone, isOwn = d.ownerProfileId == myOwnerProfileId
                ))
            }
        }

        // Buyers (and verifiers/admins) see active availability (farmer supply), letting buyers
        // respond with demand.
        if (role == "buyer" || role == "verifier" || role == "admin") {
            // Each active availability becomes a HAVE signal, with the same contact fallback as
            // the demand loop.
            AvailabilityRepository(requireContext()).getActiveBrowse().forEach { a ->
                val displayName = a.contactName.takeIf { it.isNotBlank() } ?: if (a.ownerProfileId == myOwnerProfileId) myName else ""
                val displayPhone = a.contactPhone.takeIf { it.isNotBlank() } ?: if (a.ownerProfileId == myOwnerProfileId) myPhone else ""
                signals.add(BoardSignal(
                    localId = a.id, remoteId = a.remoteId ?: "",
                    side = SignalSide.HAVE,
                    productName = a.productName, quantity = a.quantity, unit = a.unit,
                    region = a.region, startDateMillis = a.startDateMillis,
                    endDateMillis = a.endDateMillis, contactName = displayName,
                    contactPhone = displayPhone, isOwn = a.ownerProfileId == myOwnerProfileId
                ))
            }
        }

        // Farmer: needs only, buyer: haves only, verifier/admin: everything (browse).
        val filtered = when (role) {
            "farmer" -> signals.filter { it.side == SignalSide.NEED }
            "buyer" -> signals.filter { it.side == SignalSide.HAVE }
            else -> signals
        }.sortedByDescending { it.endDateMillis } // latest end date first

        // An empty result shows the empty text instead of the list; otherwise a new adapter
        // replaces the previous one on every refresh.
        if (filtered.isEmpty()) {
            recycler.visibility = View.GONE
            tvBoardEmpty.visibility = View.VISIBLE
        } else {
            tvBoardEmpty.visibility = View.GONE
            recycler.visibility = View.VISIBLE
            recycler.adapter = SignalBoardAdapter(
                items = filtered,
                onRespond = { signal -> respond(signal) },
                onWhatsApp = { signal -> openWa(signal) }
            )
        }
    }

    /** "Yes, I have it" / "I want this" — create the complementary post, then open WhatsApp. */
    private fun respond(s: BoardSignal) {
        val prof = UserProfileRepository(requireContext()).getProfile()
        // The profile region is used when present; otherwise the signal's region is used. The
        // toast appears only when both are blank.
        val region = prof?.region?.trim().orEmpty().ifEmpty { s.region }
        if (region.isEmpty()) return toast(R.string.board_fill_region)

        // Only a farmer answering a NEED or a buyer answering a HAVE creates a post. The post
        // copies the signal's product, quantity, unit and date window, with notes "Response". Any
        // other pairing, such as a verifier tapping respond, returns with no toast, no chat and no
        // sync.
        if (role == "farmer" && s.side == SignalSide.NEED) {
            AvailabilityRepository(requireContext()).insert(
                AvailabilityPostEntity(
                    productName = s.productName, isCustomProduct = true, quantity = s.quantity,
                    unit = s.unit, region = region, startDateMillis = s.startDateMillis,
                    endDateMillis = s.endDateMillis,
                    notes = "Response", status = "ACTIVE"
                )
            )
        } else if (role == "buyer" && s.side == SignalSide.HAVE) {
            DemandRepository(requireContext()).insert(
                DemandPostEntity(
                    productName = s.productName, isCustomProduct = true, quantity = s.quantity,
                    unit = s.unit, region = region, startDateMillis = s.startDateMillis,
                    endDateMillis = s.endDateMillis,
                    notes = "Response", status = "ACTIVE"
                )
            )
        } else return

        // WhatsApp opens before the sync is launched, and the sync and refresh still run
        // afterwards while the view exists.
        toast(R.string.board_responded)
        openWa(s)
        // Sync in the background, then refresh the board.
        viewLifecycleOwner.lifecycleScope.launch {
            SyncManager.syncAfterSave(requireContext())
            refreshBoard()
        }
    }

    private fun openWa(signal: BoardSignal) {
        // contactPhone can be an empty string for another person's post that had no phone, as set
        // in refreshBoard; it is passed on unchanged.
        val message = getString(R.string.board_whatsapp_msg, signal.productName)
        WhatsAppUtils.openChat(requireContext(), signal.contactPhone, message)
    }

    private fun toast(messageRes: Int) {
        // Returns Unit, which lets the validation steps write return toast(...) in one line.
        Toast.makeText(requireContext(), messageRes, Toast.LENGTH_SHORT).show()
    }

    /**
     * Safe navigation that won't crash when the destination can't be reached.
     */
    private fun safeNavigate(destId: Int, args: Bundle? = null) {
        // A null args becomes an empty bundle. Any exception from navigate, such as a destination
        // the graph cannot reach from here, is turned into a short toast instead of a crash.
        try {
            findNavController().navigate(destId, args ?: bundleOf())
        } catch (e: Exception) {
            Toast.makeText(requireContext(), R.string.toast_unable_to_open_screen, Toast.LENGTH_SHORT).show()
        }
    }
}
