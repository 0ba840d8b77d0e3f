/*
 * Shows a list of match results as RecyclerView cards, each pairing an availability post with a
 * demand post. The ViewHolder looks up the six text views once per inflated row. onBindViewHolder
 * then fills them for the item at that position: quantity, region and date range for each side,
 * plus the score and an optional unit warning. Taps on a card go to the onMatchClick callback.
 */
package mu.lakazagri

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import mu.lakazagri.match.MatchResult
import mu.lakazagri.util.DateUtils

/**
 * The list is read directly by position and has no replacement method here, so the item count
 * follows this list as passed in.
 */
class MatchAdapter(
    private val items: List<MatchResult>,
    private val onMatchClick: (MatchResult) -> Unit
) : RecyclerView.Adapter<MatchAdapter.ViewHolder>() {

    inner class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val tvProduct: TextView = view.findViewById(R.id.tv_match_product)
        val tvExplanation: TextView = view.findViewById(R.id.tv_match_explanation)
        val tvAvailInfo: TextView = view.findViewById(R.id.tv_match_avail_info)
        val tvDemandInfo: TextView = view.findViewById(R.id.tv_match_demand_info)
        val tvUnitWarning: TextView = view.findViewById(R.id.tv_match_unit_warning)
        val tvScore: TextView = view.findViewById(R.id.tv_match_score)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        // attachToRoot is false because RecyclerView attaches the row itself.
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_match, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val match = items[position]
        val avail = match.availabilityPost
        val demand = match.demandPost
        val ctx = holder.itemView.context

        holder.tvProduct.text = avail.productName
        holder.tvExplanation.text = match.explanation

        // Score label
        holder.tvScore.text = ctx.getString(R.string.match_score_label, match.score)

        // Availability side
        val availQty = if (avail.quantity > 0) "${avail.quantity.toLong()} ${avail.unit}" else avail.unit
        // Quantity is cut to a whole number, so 12.7 kg shows as "12 kg". A quantity of 0 or less
        // shows only the unit, and a blank region shows a dash.
        holder.tvAvailInfo.text = ctx.getString(
            R.string.match_card_supply,
            availQty,
            avail.region.ifBlank { "—" },
            DateUtils.formatRange(avail.startDateMillis, avail.endDateMillis)
        )

        // Demand side
        val demandQty = if (demand.quantity > 0) "${demand.quantity.toLong()} ${demand.unit}" else demand.unit
        // Uses the same quantity and region rules as the supply side.
        holder.tvDemandInfo.text = ctx.getString(
            R.string.match_card_demand,
            demandQty,
            demand.region.ifBlank { "—" },
            DateUtils.formatRange(demand.startDateMillis, demand.endDateMillis)
        )

        // Unit-mismatch warning
        if (match.hasUnitWarning) {
            // Visibility is set in both branches because holders are reused, so a warning from an
            // earlier row could otherwise stay visible.
            holder.tvUnitWarning.visibility = View.VISIBLE
            holder.tvUnitWarning.text = ctx.getString(
                R.string.match_unit_warning,
                avail.unit,
                demand.unit
            )
        } else {
            holder.tvUnitWarning.visibility = View.GONE
        }

        // The listener is set again on each bind so it captures this row's match and not one from
        // an earlier binding.
        holder.itemView.setOnClickListener { onMatchClick(match) }
    }

    override fun getItemCount() = items.size
}
