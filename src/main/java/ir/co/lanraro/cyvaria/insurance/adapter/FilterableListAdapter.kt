/*
 * Shows a list of ThirdPartyDiscount items that can be narrowed by title text. The filter
 * lowercases the query and each title and keeps the items whose title contains the query.
 * publishResults then swaps in that subset and notifies the view. getItem, getCount, getItemId and
 * getView all read filteredItems, so a position always refers to the current filtered list rather
 * than allItems.
 */
package ir.co.lanraro.cyvaria.insurance.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.Filter
import android.widget.Filterable
import android.widget.TextView
import app.insurance.dto.ThirdPartyDiscount
import ir.cyvaria.libcore.viewmodel.toPersianDigits
import org.lanraro.cyvaria.app.R
import java.util.Locale

class FilterableListAdapter(context: Context, resource: Int,
                            private val allItems: List<ThirdPartyDiscount>) :
    ArrayAdapter<ThirdPartyDiscount>(context, resource, allItems), Filterable {

    /**
     * Starts as allItems, so every item shows until a filter runs.
     */
    private var filteredItems: List<ThirdPartyDiscount> = allItems
    override fun getItem(position: Int): ThirdPartyDiscount {
        return filteredItems[position]
    }

    override fun getCount(): Int {
        return filteredItems.size
    }

    override fun getFilter(): Filter {
        return object : Filter() {
            override fun performFiltering(charSequence: CharSequence?): FilterResults? {
                val query = charSequence?.toString()?.lowercase()
                val filterResults = FilterResults()
                // A null or empty query restores the full list; otherwise query "ab" keeps a title
                // like "XAbc", since both sides are lowercased.
                filterResults.values = if (query.isNullOrEmpty()) allItems
                else allItems.filter { it.title?.lowercase(Locale.getDefault())?.contains(query) == true }
                return filterResults
            }

            override fun publishResults(charSequence: CharSequence?, filterResults: FilterResults?) {
                filteredItems = filterResults?.values as List<ThirdPartyDiscount>
                notifyDataSetChanged()
            }

        }
    }

    override fun getItemId(position: Int): Long {
        // Each item's id must be non-null here, or the !! throws.
        return filteredItems[position].id!!.toLong()
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        val view = LayoutInflater.from(context).inflate(R.layout.list_item, parent, false)
        val title = view.findViewById<TextView>(R.id.tvTitle)!!
        // A null title shows as an empty row; digits are converted with toPersianDigits.
        title.text = (filteredItems[position].title?.toString() ?: "").toPersianDigits()
        return view
    }
}
