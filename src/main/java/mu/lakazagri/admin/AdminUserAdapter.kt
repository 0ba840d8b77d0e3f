/*
 * Shows OwnerUserDto rows in a RecyclerView and reports delete taps to the caller. submit swaps
 * the whole list. onBindViewHolder fills in name, role, location, region and phone, putting
 * readable fallbacks in place of blank values. It also hands each row's user to onDeleteClick.
 */
package mu.lakazagri.admin

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import mu.lakazagri.R

class AdminUserAdapter(
    private var items: List<OwnerUserDto> = emptyList(),
    private val onDeleteClick: (OwnerUserDto) -> Unit,
) : RecyclerView.Adapter<AdminUserAdapter.ViewHolder>() {

    fun submit(list: List<OwnerUserDto>) {
        items = list
        // The whole list is redrawn, since no difference between the old and new lists is
        // computed.
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_admin_user, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val user = items[position]
        val ctx = holder.itemView.context
        holder.tvName.text = user.fullName.ifBlank { ctx.getString(R.string.admin_user_unnamed) }
        // Falls back from groupCountry to groupId and then to a dash: with a blank country and
        // groupId "north", the row shows "north".
        val location = user.groupCountry.ifBlank { user.groupId }.ifBlank { "—" }
        holder.tvMeta.text = ctx.getString(
            R.string.admin_user_meta,
            user.role,
            location,
            user.region.ifBlank { "—" },
        )
        holder.tvPhone.text = user.phone.ifBlank { "—" }
        // The listener is set again on every bind, so a recycled row reports the user it now
        // shows, not the one it showed before.
        holder.btnDelete.setOnClickListener {
            onDeleteClick(user)
        }
    }

    override fun getItemCount(): Int = items.size

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val tvName: TextView = itemView.findViewById(R.id.tv_admin_user_name)
        val tvMeta: TextView = itemView.findViewById(R.id.tv_admin_user_meta)
        val tvPhone: TextView = itemView.findViewById(R.id.tv_admin_user_phone)
        val btnDelete: View = itemView.findViewById(R.id.btn_admin_user_delete)
    }
}
