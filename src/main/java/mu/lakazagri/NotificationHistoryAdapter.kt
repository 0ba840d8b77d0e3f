/*
 * Binds each notification to a row that shows its title, its message, its creation time and an
 * unread marker. The list is fixed when the adapter is built, so the fragment creates a new
 * adapter to show new data.
 */
package mu.lakazagri

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import mu.lakazagri.data.entity.NotificationHistoryEntity

class NotificationHistoryAdapter(
    private val items: List<NotificationHistoryEntity>,
) : RecyclerView.Adapter<NotificationHistoryAdapter.ViewHolder>() {

    /**
     * One formatter is shared by all rows and uses the device's default locale. Date reads
     * createdAt as epoch milliseconds and prints it in the device time zone.
     */
    private val sdf = SimpleDateFormat("dd MMM yyyy, HH:mm", Locale.getDefault())

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val tvTitle: TextView = itemView.findViewById(R.id.tv_notif_title)
        val tvMessage: TextView = itemView.findViewById(R.id.tv_notif_message)
        val tvTime: TextView = itemView.findViewById(R.id.tv_notif_time)
        val tvUnread: TextView = itemView.findViewById(R.id.tv_notif_unread_dot)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_notification, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val notif = items[position]
        holder.tvTitle.text = notif.title
        holder.tvMessage.text = notif.message
        holder.tvTime.text = sdf.format(Date(notif.createdAt))
        // INVISIBLE instead of GONE keeps the marker's space, so read and unread rows line up the
        // same.
        holder.tvUnread.visibility = if (notif.isRead) View.INVISIBLE else View.VISIBLE
    }

    override fun getItemCount() = items.size
}
