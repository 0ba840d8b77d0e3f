/*
 * Binds a fixed list of demand posts to rows inflated from item_demand_post. Product, quantity
 * with unit, region, date range and status are filled the same way as in the availability list.
 * Each ViewHolder finds its five text views once at creation, and onBindViewHolder only assigns
 * text. The tap callback is optional: DemandFragment passes one, and a null callback leaves rows
 * with no click listener.
 */
package mu.lakazagri

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import mu.lakazagri.data.entity.DemandPostEntity
import mu.lakazagri.util.DateUtils

/**
 * The callback defaults to null, so a caller can build a display-only list.
 */
class DemandAdapter(
    private val items: List<DemandPostEntity>,
    private val onItemClick: ((DemandPostEntity) -> Unit)? = null
) : RecyclerView.Adapter<DemandAdapter.ViewHolder>() {

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val tvProduct: TextView = itemView.findViewById(R.id.tv_item_product)
        val tvQtyUnit: TextView = itemView.findViewById(R.id.tv_item_qty_unit)
        val tvRegion: TextView = itemView.findViewById(R.id.tv_item_region)
        val tvDates: TextView = itemView.findViewById(R.id.tv_item_dates)
        val tvStatus: TextView = itemView.findViewById(R.id.tv_item_status)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_demand_post, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val post = items[position]
        holder.tvProduct.text = post.productName
        // Only a positive quantity is printed, cut to a whole number. For example, 3.0 with unit
        // tonnes shows "3 tonnes", while 0 shows just "tonnes".
        holder.tvQtyUnit.text =
            if (post.quantity > 0) "${post.quantity.toLong()} ${post.unit}"
            else post.unit
        // A dash stands in for a blank region.
        holder.tvRegion.text = post.region.ifBlank { "—" }
        holder.tvDates.text = DateUtils.formatRange(post.startDateMillis, post.endDateMillis)
        holder.tvStatus.text = post.status
        // Items are only clickable when a callback was supplied.
        onItemClick?.let { cb -> holder.itemView.setOnClickListener { cb(post) } }
    }

    override fun getItemCount() = items.size
}
