/*
 * Backs a searchable list of driver discount options. Each row shows the discount's title after
 * ErrorUtils.toPersianDigits converts its digits, while filtering compares the query against the
 * title as stored, not the converted text. The shown list starts equal to the full list. It is
 * replaced only in publishResults, after which notifyDataSetChanged redraws the rows from it.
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
import app.insurance.dto.DriverDiscount
import ir.cyvaria.libcore.viewmodel.ErrorUtils
import java.util.Locale
import org.lanraro.cyvaria.app.R

class DriverDiscountAdapter(context: Context, resource: Int, allItems: List<DriverDiscount>) :
    ArrayAdapter<DriverDiscount>(context, resource, allItems), Filterable {
    private val originalItems: List<DriverDiscount>
    private var filteredItems: List<DriverDiscount>

    init {
        this.originalItems = allItems
        this.filteredItems = allItems
    }

    override fun getItem(position: Int): DriverDiscount {
        return filteredItems[position]
    }

    override fun getCount(): Int {
        return filteredItems.size
    }

    override fun getFilter(): Filter {
        return object : Filter() {
            override fun performFiltering(words: CharSequence?): FilterResults {
                val query: String? = words?.toString()?.lowercase(Locale.getDefault())
                val result: FilterResults = FilterResults()
                // An empty or null query shows all discounts. Otherwise a title matches when its
                // lowercased form contains the lowercased query, and a null title never matches.
                if (query.isNullOrEmpty()) result.values = originalItems
                else
                    result.values =
                        originalItems.filter {
                            it.title?.lowercase(Locale.getDefault())?.contains(query) == true
                        }
                return result
            }

            override fun publishResults(charSequence: CharSequence?, filterResults: FilterResults?) {
                val result: List<DriverDiscount> = filterResults?.values as List<DriverDiscount>
                filteredItems = result
                notifyDataSetChanged()
            }

        }
    }

    override fun getItemId(position: Int): Long {
        // The id is asserted non-null here, so every shown discount must carry an id when its item
        // id is requested.
        return filteredItems[position].id!!.toLong()
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {

      val convertView:View =  LayoutInflater.from(context).inflate(R.layout.list_item, parent, false)
        // Only the displayed text is converted; getItem still returns the discount with its title
        // as stored.
        convertView.findViewById<TextView>(R.id.tvTitle)!!.text =
            ErrorUtils.toPersianDigits(filteredItems[position].title?.toString() ?: "")

        return convertView
    }
}
