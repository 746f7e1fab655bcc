/*
 * Backs a searchable list of cars that shows each car's brand title. The full list from the
 * constructor is kept apart from a shown list. getItem, getCount, getItemId and getView all index
 * the shown list, so positions always refer to the current filter result. The filter matches the
 * typed text against brandTitle, and publishResults swaps in the matches and notifies observers so
 * the rows redraw.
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
import app.insurance.dto.Car
import java.util.Locale
import org.lanraro.cyvaria.app.R

class CarAdapter(context: Context, resource: Int, allItems: List<Car>) :
    ArrayAdapter<Car>(context, resource, allItems), Filterable {
    private val originalItems: List<Car>
    private var filteredItems: List<Car>

    init {
        this.originalItems = allItems
        this.filteredItems = allItems
    }

    override fun getItem(position: Int): Car {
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
                // A null or empty query shows every car again. Otherwise both sides are
                // lowercased, so typing "to" keeps a car titled "Toyota", and a car with no
                // brandTitle never matches.
                if (query.isNullOrEmpty()) result.values = originalItems
                else
                    result.values =
                        originalItems.filter { it.brandTitle?.lowercase(Locale.getDefault())?.contains(query) == true }
                return result
            }

            override fun publishResults(charSequence: CharSequence?, filterResults: FilterResults?) {
                val result: List<Car> = filterResults?.values as List<Car>
                filteredItems = result
                notifyDataSetChanged()
            }

        }
    }

    override fun getItemId(position: Int): Long {
        // The id is read from the shown list, so after filtering, position 0 yields the brandId of
        // the first match.
        return filteredItems[position].brandId
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        val convertView:View = LayoutInflater.from(context).inflate(R.layout.list_item, parent, false)
        convertView.findViewById<TextView>(R.id.tvTitle)!!.text = filteredItems[position].brandTitle?.toString() ?: ""

        return convertView
    }

}
