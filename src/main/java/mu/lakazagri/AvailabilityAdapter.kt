/*
 * Binds a fixed list of availability posts to rows inflated from item_availability_post, one row
 * per entry. onCreateViewHolder inflates a row, and its ViewHolder looks up the five text views
 * once. onBindViewHolder then only assigns text from the post at that position and wires a tap to
 * onItemClick with that post. No notify calls are made, so rows reflect items as it stands
 * whenever RecyclerView asks.
 */
package mu.lakazagri

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import mu.lakazagri.data.entity.AvailabilityPostEntity
import mu.lakazagri.util.DateUtils

class AvailabilityAdapter(
    private val items: List<AvailabilityPostEntity>,
    private val onItemClick: (AvailabilityPostEntity) -> Unit
) : RecyclerView.Adapter<AvailabilityAdapter.ViewHolder>() {

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val tvProduct: TextView = itemView.findViewById(R.id.tv_item_product)
        val tvQtyUnit: TextView = itemView.findViewById(R.id.tv_item_qty_unit)
        val tvRegion: TextView = itemView.findViewById(R.id.tv_item_region)
        val tvDates: TextView = itemView.findViewById(R.id.tv_item_dates)
        val tvStatus: TextView = itemView.findViewById(R.id.tv_item_status)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_availability_post, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val post = items[position]

        holder.tvProduct.text = post.productName
        // A positive quantity is shown as a whole number before the unit, so 2.5 with unit kg
        // gives "2 kg". Zero or a negative quantity shows the unit alone.
        holder.tvQtyUnit.text =
            if (post.quantity > 0) "${post.quantity.toLong()} ${post.unit}"
            else post.unit
        // A blank or whitespace-only region shows a dash.
        holder.tvRegion.text = post.region.ifBlank { "—" }
        holder.tvDates.text = DateUtils.formatRange(post.startDateMillis, post.endDateMillis)
        holder.tvStatus.text = post.status

        // Set on every bind so a recycled row always reports the post it now shows.
        holder.itemView.setOnClickListener { onItemClick(post) }
    }

    override fun getItemCount() = items.size
}
