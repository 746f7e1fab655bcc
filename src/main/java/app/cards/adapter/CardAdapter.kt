/*
 * Shows a list of cards in a RecyclerView. Each row has the bank name, the tail of the card number
 * and the bank logo, and its delete tap goes to the caller's onRemoveClicked. The adapter keeps
 * the list it was given rather than a copy, and removeCard and clearCards change that list and
 * then redraw every row with notifyDataSetChanged.
 */
package app.cards.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.CardItemBinding
import ir.co.lanraro.cyvaria.ui.cardManagement.viewModel.CardManagementViewModelImpl
import ir.cyvaria.libcore.db.entity.Card

class CardAdapter(
    viewModel: CardManagementViewModelImpl,
    private val cards: MutableList<Card>,
    private val resMapper: (String) -> Int,
    private val onRemoveClicked: (Card) -> Unit,
) : RecyclerView.Adapter<CardAdapter.CardViewHolder>() {

    inner class CardViewHolder(binding: CardItemBinding) : RecyclerView.ViewHolder(binding.root) {
        val title: TextView = binding.tvBankTitleCard
        val bankImage: ImageView = binding.imgBankCardOrigin
        val deleteButton: RelativeLayout = binding.rlDelete
        val divider: View = binding.vDividerCard
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CardViewHolder {
        return CardViewHolder(CardItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))
    }

    override fun getItemCount(): Int {
        return cards.size
    }

    override fun onBindViewHolder(holder: CardViewHolder, position: Int) {
        val card = cards[position]
        // Bank title followed by the card number from index 12 on
        holder.title.text = card.bank.name + " " + card.pan.substring(12)

        // resMapper turns the bank's logoResId string into a drawable resource id for the image
        // view.
        holder.bankImage.setImageResource(resMapper(card.bank.logoResId))
        // Only the top row hides its divider. Both branches are set because holders are reused and
        // would otherwise keep an earlier row's visibility.
        if (position == 0)
            holder.divider.visibility = View.GONE
        else
            holder.divider.visibility = View.VISIBLE
        // The listener captures this bind's card, so a recycled holder reports the card it now
        // shows.
        holder.deleteButton.setOnClickListener {
            onRemoveClicked(card)
        }
    }

    fun removeCard(card: Card) {
        try {
            // Cards match by cardId, not by object identity. If none matches, first throws and the
            // catch leaves both the list and the view unchanged.
            val cardToRemove = cards.first { it.cardId == card.cardId }
            cards.remove(cardToRemove)
            notifyDataSetChanged()
        } catch (e: Exception) {
        }
    }

    fun clearCards() {
        cards.clear()
        notifyDataSetChanged()
    }
}
