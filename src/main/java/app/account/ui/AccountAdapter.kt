/*
 * Binds wallet account items into card views and forwards taps on each card's increase and
 * transaction buttons to the action callback, along with the bound item. onCreateViewHolder only
 * inflates the layout. Everything that depends on the item is applied in bind each time a holder
 * is reused: size, texts, button visibility, colors parsed from the metadata string, and the icon
 * resolved through the icon provider.
 */
package app.account.ui

import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.charge.core.IconProvider
import app.layouts.ItemAccountBinding
import app.payment.model.WalletItemModel
import java.util.Locale

/**
 * Lists submitted to this adapter are compared with WalletItemModel.WalletItemDiffCallback, so
 * only changed rows are rebound.
 */
internal class AccountAdapter(
    private val action : (AccountAction, WalletItemModel) -> Unit,
    private val resIdMapper: IconProvider,
    private val screenWidth:Int,
    width: Int,
    private val ratio: Double
) : ListAdapter<WalletItemModel, AccountAdapter.AccountViewHolder>(WalletItemModel.WalletItemDiffCallback()) {

    override fun onBindViewHolder(holder: AccountViewHolder, position: Int) {
        val item = getItem(position)
        holder.bind(item)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AccountViewHolder {
        val inflater = LayoutInflater.from(parent.context)

        val binding = ItemAccountBinding.inflate(inflater, parent, false)

        binding.cardView.invalidate()
        return AccountViewHolder(binding)
    }

    inner class AccountViewHolder(private val binding: ItemAccountBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(itemModel: WalletItemModel) {
            // When ratio exceeds 7, the card becomes half the screen wide with a 16:9 shape. For
            // example, a 1080 px screen gives 540 by 303, because 1080*9/32 is 303.75 and integer
            // division drops the fraction.
            if(ratio > 7) {
                binding.motherConstraint.layoutParams.width = screenWidth / 2
                binding.motherConstraint.layoutParams.height = screenWidth * 9 / 32
            }

            binding.tvTitleAccount.text = itemModel.title
            binding.tvAmountAcount.text = itemModel.amountText
            binding.tvCurrency.text = itemModel.currency

            // A null flag leaves the card's visibility as the previous bind or the layout set it.
            // INVISIBLE hides the card but keeps its space in the row.
            itemModel.increasable?.let {
                binding.cardIncreaseAmount.visibility = if(it) View.VISIBLE else View.INVISIBLE
            }

            itemModel.showTransactions?.let {
                binding.cardTransaction.visibility = if(it) View.VISIBLE else View.INVISIBLE
            }

            // Metadata is read as comma-separated colors: start, end, then text color. Parsing
            // stops at the first bad or missing entry. So "#112233, #445566" sets the gradient,
            // but with no third entry the text colors stay unchanged.
            if(itemModel.metaData != null) {
                val temp = itemModel.metaData!!.split(",").map { it.trim() }
                var colorStart: Int? = null
                var colorEnd: Int? = null
                var colorMiddle: Int? = null

                try {
                    colorStart = Color.parseColor(temp[0])
                    colorEnd = Color.parseColor(temp[1])
                    colorMiddle = Color.parseColor(temp[2])
                } catch (e: Exception) {
                    e.printStackTrace()
                }

                if (colorStart != null && colorEnd != null) {
                    setGradientBackground(binding.rlBack, colorStart, colorEnd)
                }

                colorMiddle?.let{
                    setTextColors(it)
                }
            }

            // The icon key is lowercased with English rules, so the lookup does not vary with the
            // device locale.
            itemModel.icon?.let{
                binding.imageView.setImageDrawable(ContextCompat.getDrawable(binding.root.context,
                    resIdMapper.getIconId(it.lowercase(Locale("en")))))
            }

            // Listeners are replaced on every bind, so a recycled holder reports the item it
            // currently shows.
            binding.cardIncreaseAmount.setOnClickListener {
                action.invoke(AccountAction.Increase,itemModel)
            }

            binding.cardTransaction.setOnClickListener {
                action.invoke(AccountAction.Transaction,itemModel)
            }
        }


        private fun setTextColors(color: Int) {
            binding.tvTitleAccount.setTextColor(color)
            binding.subtitleText.setTextColor(color)
            binding.tvAmountAcount.setTextColor(color)
            binding.tvCurrency.setTextColor(color)
        }

        // Horizontal two-color gradient without rounded corners
        private fun setGradientBackground(view: View, startColor: Int, endColor: Int) {
            val drawable = GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT, intArrayOf(startColor, endColor))
            drawable.cornerRadius = 0f
            view.background = drawable
        }
    }

    enum class AccountAction {
        Increase,
        Transaction
    }
}
