package app.ui.cardlist.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.Filter
import android.widget.ImageView
import android.widget.TextView
import app.charge.core.IconProvider
import ir.cyvaria.libcore.db.entity.Card
import org.lanraro.cyvaria.app.R

/**
 * The saved cards offered under the card-number field. Every saved card is offered whatever is
 * typed; picking one hands its number on, and its remove button deletes it.
 */
class CardsAdapter(
    context: Context,
    private val resIdMapper: IconProvider,
    private val layoutRes: Int,
    cards: List<Card>,
    private val onRemove: (Card) -> Unit,
    private val onSelect: (String) -> Unit
) : ArrayAdapter<Card>(context, layoutRes, cards.toMutableList()) {

    private val allCards: MutableList<Card> = cards.toMutableList()

    fun addCard(card: Card?) {
        if (card != null) {
            synchronized(allCards) { allCards.add(card) }
            add(card)
        }
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        val view = convertView ?: LayoutInflater.from(context).inflate(layoutRes, parent, false)
        val card = getItem(position)!!
        view.findViewById<TextView>(R.id.txtCardNumber)!!.text = card.pan
        val bank = card.bank
        if (bank != null) {
            view.findViewById<ImageView>(R.id.imgBankLogo)!!.setImageResource(resIdMapper.getIconId(bank.logoResId))
        } else {
            view.findViewById<ImageView>(R.id.imgBankLogo)!!.setImageDrawable(null)
        }
        view.findViewById<View>(R.id.imgRemoveCard)!!.setOnClickListener {
            synchronized(allCards) { allCards.remove(card) }
            remove(card)
            onRemove(card)
        }
        view.setOnClickListener { onSelect(card.pan) }
        return view
    }

    override fun getFilter(): Filter = object : Filter() {
        override fun performFiltering(constraint: CharSequence?): FilterResults {
            val results = FilterResults()
            val snapshot = synchronized(allCards) { allCards.toList() }
            results.values = snapshot
            results.count = snapshot.size
            return results
        }

        @Suppress("UNCHECKED_CAST")
        override fun publishResults(constraint: CharSequence?, results: FilterResults?) {
            setNotifyOnChange(false)
            clear()
            addAll((results?.values as? List<Card>) ?: emptyList())
            notifyDataSetChanged()
        }

        override fun convertResultToString(resultValue: Any?): CharSequence =
            (resultValue as? Card)?.pan ?: ""
    }
}
