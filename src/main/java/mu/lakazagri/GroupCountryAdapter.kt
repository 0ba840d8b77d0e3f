/*
 * Lists country groups, one row each from item_country_group, showing the country name with the
 * group's id in the code field. A tap on a row hands that CountryGroupDto to onSelect. The adapter
 * keeps no selection state of its own, so any highlighting or follow-up is left to the caller.
 */
package mu.lakazagri

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import mu.lakazagri.group.CountryGroupDto

class GroupCountryAdapter(
    private val items: List<CountryGroupDto>,
    private val onSelect: (CountryGroupDto) -> Unit
) : RecyclerView.Adapter<GroupCountryAdapter.ViewHolder>() {

    /**
     * Nested rather than inner, since it uses nothing from the adapter instance.
     */
    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val countryName: TextView = view.findViewById(R.id.tv_country_name)
        val countryCode: TextView = view.findViewById(R.id.tv_country_code)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_country_group, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = items[position]
        holder.countryName.text = item.countryName
        holder.countryCode.text = item.id
        // Reassigned on each bind so a reused row reports the item it currently shows.
        holder.itemView.setOnClickListener { onSelect(item) }
    }

    override fun getItemCount(): Int = items.size
}
