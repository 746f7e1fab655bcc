/*
 * Backs a searchable list of car models, each shown by its title through a view binding. It holds
 * the original list unchanged and a shown list that getItem, getCount, getItemId and getView
 * index. The filter does a case-insensitive title match on the original list, and publishResults
 * replaces the shown list and calls notifyDataSetChanged.
 */
package ir.co.lanraro.cyvaria.insurance.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.Filter
import android.widget.Filterable
import app.insurance.dto.CarModel
import app.ui.binding.ListItemBinding
import java.util.Locale

class CarModelAdapter(context: Context, resource: Int, allItems: List<CarModel>) : ArrayAdapter<CarModel>(context, resource, allItems), Filterable {
    private val originalItems: List<CarModel>
    private var filteredItems:List<CarModel>

    init {
        this.originalItems = allItems
        this.filteredItems=allItems
    }
    override fun getItem(position:Int):CarModel {
        return filteredItems[position]
    }

    override fun getCount():Int {
        return filteredItems.size
    }

    override fun getFilter():Filter {
        return object:Filter()
        {
            override fun performFiltering(words:CharSequence?):FilterResults {
                val query:String?=words?.toString()?.lowercase(Locale.getDefault())
                val result:FilterResults = FilterResults()
                // Filtering always starts from originalItems, so deleting characters widens the
                // result again. An empty query brings back all models, and any non-empty query
                // drops models whose title is null.
                if (query.isNullOrEmpty()) result.values = originalItems
                else
                    result.values=originalItems.filter { it.title?.lowercase(Locale.getDefault())?.contains(query) == true }
                return result
            }

            override fun publishResults(charSequence:CharSequence?, filterResults:FilterResults?) {
                val result:List<CarModel> = filterResults?.values as List<CarModel>
                filteredItems=result
                notifyDataSetChanged()
            }

        }
    }

    override fun getItemId(position:Int):Long {
        // modelId is widened here because the adapter contract returns a Long id.
        return filteredItems[position].modelId.toLong()
    }

    override fun getView(position:Int, convertView:View?, parent:ViewGroup):View {
        val binding:ListItemBinding = ListItemBinding.inflate(LayoutInflater.from(context), parent, false)
        binding.text.text=filteredItems[position].title?.toString() ?: ""
        return binding.root
    }

}
