/*
 * Shows a list of cards, each row holding the bank name with the part of the pan from index 12,
 * the bank logo resolved through resMapper, a radio button and a divider. Tapping a row makes that
 * card the only one with primaryCard == 1, schedules a rebind of all rows so their radio buttons
 * follow, and then passes the card to onSelectCardClicked.
 */
package app.dialog

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RadioButton
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding3.ItemSelectCardBinding
import ir.cyvaria.libcore.db.entity.Card

@SuppressLint("NotifyDataSetChanged")
class SelectCardAdapter(
    private val resMapper: (icon: String) -> Int,
    private val cards: List<Card>,
    private val onSelectCardClicked: (Card) -> Unit
) :
    RecyclerView.Adapter<SelectCardAdapter.CardViewHolder>() {

    inner class CardViewHolder(binding: ItemSelectCardBinding) : RecyclerView.ViewHolder(binding.root) {
        val titleView: TextView = binding.tvCard
        val logoView: ImageView = binding.imgCard
        val selectRadio: RadioButton = binding.rbCard
        val dividerView: View = binding.vDivider

    }

    override fun onBindViewHolder(holder: CardViewHolder, position: Int) {
        val note = cards[position]

        // Requires pan to be at least 12 characters long; for a 16-character pan this shows the
        // bank name followed by its last four characters.
        holder.titleView.text = "${note.bank.name} ${note.pan.substring(12)}"
        holder.logoView.setImageResource(resMapper(note.bank.logoResId))
        holder.itemView.setOnClickListener {
            // Clears every card so only the clicked one has primaryCard == 1. This changes the Card
            // objects in the caller's list.
            cards.forEach { it.primaryCard = 0 }
            // position is the one captured when this row was bound; notifyDataSetChanged schedules
            // a rebind of every row, which resets each radio button from primaryCard further down.
            cards[position].primaryCard = 1
            notifyDataSetChanged()

            onSelectCardClicked(note)

        }

        // The last row hides its divider, and because rows are recycled every other row must set
        // it back to visible.
        if (position == cards.size - 1)
            holder.dividerView.visibility = View.GONE
        else
            holder.dividerView.visibility = View.VISIBLE

        holder.selectRadio.isChecked = note.primaryCard == 1
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CardViewHolder {
        val binding = ItemSelectCardBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return CardViewHolder(binding)
    }

    override fun getItemCount() = cards.size

}
