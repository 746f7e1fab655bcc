/*
 * Shows insurers as a RecyclerView of logo tiles. Tapping a tile reports the insurer to
 * onItemSelected and highlights that tile through the logo's activated state. Callers hand over
 * the full list with submitList, which records it in items before passing it to ListAdapter. The
 * filter then reads items and shows its matches through submitListInternal, so the full list
 * survives any number of searches. DiffUtil compares rows by id for identity. The Glide request
 * manager is set in onCreateViewHolder, which RecyclerView calls before binding a new holder, so
 * glide is ready by the time onBindViewHolder uses it.
 */
package ir.co.lanraro.cyvaria.insurance.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.Filter
import android.widget.Filterable
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.insurance.dto.Insurer
import app.ui.binding.InsurerItemBinding
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestManager
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import ir.cyvaria.libcore.utils.widget.ImageViewCustom

class InsurerAdapter(
    private val onItemSelected:(Insurer)->Unit
) :
    ListAdapter<Insurer, InsurerAdapter.InsurerViewHolder>(InsurerDiffCallback()), Filterable
{

    private lateinit var glide:RequestManager
    private var items:List<Insurer>?=null
    // -1 means no selection. It is reset whenever filtering changes the shown list, because
    // positions then change.
    private var selectedPosition:Int=-1

    override fun submitList(list:List<Insurer>?) {
        this.items=list
        super.submitList(list)
    }

    // Shows filtered results while keeping the full list in items
    private fun submitListInternal(list:List<Insurer>?) {
        super.submitList(list)
    }

    class InsurerViewHolder(binding:InsurerItemBinding) :
        RecyclerView.ViewHolder(binding.root) {
        val logo: ImageViewCustom = binding.ibInsurer
    }

    override fun onBindViewHolder(holder:InsurerViewHolder, position:Int) {
       val insurer=getItem(position)
        // DATA caches the downloaded source bytes on disk, so a rebound row decodes its logo from
        // disk instead of fetching it again.
        val requestOptions=RequestOptions.diskCacheStrategyOf(DiskCacheStrategy.DATA)
        
        glide.load(insurer.logoUrl).apply(requestOptions).into(holder.logo)
        
        // This is set on every bind because a recycled holder would otherwise keep the activated
        // state of the row it showed before.
        holder.logo.isActivated=position == selectedPosition
        
        holder.logo.setOnClickListener {
            onItemSelected(insurer)
            // The position is read from the holder at tap time. Notifying rebinds every row, so the
            // highlight moves.
            selectedPosition=holder.adapterPosition
            notifyDataSetChanged()
        }
    }
    
    override fun onCreateViewHolder(parent:ViewGroup, viewType:Int):InsurerViewHolder {
        val binding:InsurerItemBinding = InsurerItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        glide=Glide.with(parent.context)
        return InsurerViewHolder(binding)
    }

    // Passing -1 clears the highlight; either way every row is rebound.
    fun setSelectedPosition(position:Int) {
        selectedPosition=position
        notifyDataSetChanged()
    }

    private class InsurerDiffCallback : DiffUtil.ItemCallback<Insurer>() {

        override fun areItemsTheSame(oldItem:Insurer, newItem:Insurer):Boolean {
            return oldItem.id == newItem.id
        }

        override fun areContentsTheSame(oldItem:Insurer, newItem:Insurer):Boolean {
            // The id, title and logoUrl are compared, so a change to any of them rebinds the
            // row.
            return oldItem.id == newItem.id && oldItem.title == newItem.title && oldItem.logoUrl == newItem.logoUrl
        }

    }

    override fun getFilter():Filter {
        return object : Filter() {
            override fun performFiltering(constraint:CharSequence?):FilterResults {
                val text=constraint.toString()
                var list=ArrayList<Insurer>()
                // An empty query returns the full items list itself. A non-empty query keeps
                // insurers whose title contains it, ignoring case, so "ins" matches "Insurer".
                // Title is asserted non-null, so every insurer needs a title while a query is set.
                if (text.isEmpty()) {
                    list = items as ArrayList<Insurer>
                } else {
                    for (item in items.orEmpty()) {
                        if (item.title!!.lowercase().contains(text.lowercase())) {
                            list.add(item)
                        }
                    }
                }
                val searchResults=FilterResults()
                searchResults.values=list
                return searchResults
            }

            override fun publishResults(constraint:CharSequence?, results:FilterResults?) {
                // The comparison uses list equality, so re-running a query that yields the same
                // insurers keeps the highlight.
                if (results?.values != currentList) setSelectedPosition(-1)
                if (results?.values == null) submitListInternal(null) else
                    submitListInternal(results.values as MutableList<Insurer>?)
            }

        }
    }

}
