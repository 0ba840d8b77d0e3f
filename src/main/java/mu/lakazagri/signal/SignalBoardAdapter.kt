/*
 * Binds a fixed list of board signals to card views in a RecyclerView. onCreateViewHolder inflates
 * the card and VH looks up its six views once. onBindViewHolder fills them from the signal at that
 * position and colors the side badge by HAVE or NEED. Button taps go to the two constructor
 * callbacks, so the adapter keeps no state beyond the list and a date formatter.
 */
package mu.lakazagri.signal

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import mu.lakazagri.R

class SignalBoardAdapter(
    private val items: List<BoardSignal>,
    private val onRespond: (BoardSignal) -> Unit,
    private val onWhatsApp: (BoardSignal) -> Unit
) : RecyclerView.Adapter<SignalBoardAdapter.VH>() {

    /**
     * Formats a day and short month name in the device locale, as in 5 Mar.
     */
    private val dateFmt = SimpleDateFormat("d MMM", Locale.getDefault())

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VH {
        // Passing parent with attachToRoot false gives the card the parent's layout params and
        // leaves adding it to RecyclerView.
        val v = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_signal_card, parent, false)
        return VH(v)
    }

    override fun getItemCount(): Int = items.size

    override fun onBindViewHolder(holder: VH, position: Int) {
        val item = items[position]
        val ctx = holder.itemView.context
        val isHave = item.side == SignalSide.HAVE

        holder.side.text = ctx.getString(
            if (isHave) R.string.board_side_have else R.string.board_side_need
        )
        holder.side.setBackgroundColor(
            ContextCompat.getColor(
                ctx,
                if (isHave) R.color.lakazagri_green_soft else R.color.lakazagri_blue_soft
            )
        )
        holder.side.setTextColor(
            ContextCompat.getColor(
                ctx,
                if (isHave) R.color.lakazagri_green else R.color.lakazagri_blue
            )
        )

        holder.product.text = item.productName
        val window = "${dateFmt.format(Date(item.startDateMillis))}–${dateFmt.format(Date(item.endDateMillis))}"
        // The window joins both dates with an en dash, e.g. 5 Mar–12 Mar, and the quantity loses
        // trailing zeros and the dot, so 2.0 shows as 2 and 10.0 as 10.
        holder.meta.text = ctx.getString(
            R.string.board_meta,
            item.quantity.toString().trimEnd('0').trimEnd('.'),
            item.unit,
            item.region,
            window
        )
        holder.by.text = ctx.getString(R.string.board_by, item.contactName.ifBlank { "—" })

        // Both branches set visibility because a recycled holder keeps whatever an earlier bind
        // left on it.
        if (item.isOwn) {
            holder.respond.visibility = View.GONE
            holder.whatsapp.visibility = View.GONE
        } else {
            holder.respond.visibility = View.VISIBLE
            // The button offers the opposite side: a NEED card uses the supply label and a HAVE
            // card the need label.
            holder.respond.setText(
                if (item.side == SignalSide.NEED) R.string.board_respond_supply
                else R.string.board_respond_need
            )
            holder.respond.setOnClickListener { onRespond(item) }
            // WhatsApp is shown only when the signal has a non-blank contact phone.
            holder.whatsapp.visibility =
                if (item.contactPhone.isBlank()) View.GONE else View.VISIBLE
            holder.whatsapp.setOnClickListener { onWhatsApp(item) }
        }
    }

    class VH(view: View) : RecyclerView.ViewHolder(view) {
        val side: TextView = view.findViewById(R.id.tv_signal_side)
        val product: TextView = view.findViewById(R.id.tv_signal_product)
        val meta: TextView = view.findViewById(R.id.tv_signal_meta)
        val by: TextView = view.findViewById(R.id.tv_signal_by)
        val respond: Button = view.findViewById(R.id.btn_signal_respond)
        val whatsapp: Button = view.findViewById(R.id.btn_signal_whatsapp)
    }
}
