/*
 * Shows a chosen bank card as the tail of its number, the bank's name and the bank's logo inside
 * an inflated card layout. Setting selectedCard updates the title and the logo through an
 * observable delegate. The logo id comes from resMapper, which turns the bank's logoResId string
 * into a resource id.
 */
package ir.cyvaria.libcore.utils.widget

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.LinearLayout
import app.lib.core.R
import ir.cyvaria.libcore.db.entity.Card
import ir.cyvaria.libcore.db.entity.CardRepository
import kotlin.properties.Delegates

class SelectiveBankCardView(context: Context, attrs: AttributeSet?) :
    LinearLayout(context, attrs) {

    // Shows the card number from its 13th digit on and the bank's name and logo whenever the card changes
    var selectedCard: Card by Delegates.observable(CardRepository.emptyCard()) { _, _, newValue ->
        try {
            // Any exception, such as substring failing on a pan of fewer than 12 characters, is
            // swallowed and leaves the views as they were.
            titleView?.text =
                "${newValue.pan.substring(12)} ${newValue.bank.name}"
            logoView?.setImageResource(resMapper(newValue.bank.logoResId))
        } catch (e: Exception) {
        }
    }

    /**
     * The default maps every key to 0. Assign this before setting selectedCard, because the
     * mapping is only applied when the card changes.
     */
    var resMapper: (String) -> Int = { 0 }


    private var titleView: TextViewCustom? = null
    private var logoView: ImageView? = null
    private var container: LinearLayout? = null


    init {
        inflateView()
    }


    private fun inflateView() {
        LayoutInflater.from(context).inflate(
            R.layout.view_selective_bank_card, this, true
        )
        // Runs after inflation so that findViewById can find the inflated children.
        bindViews()
    }

    private fun bindViews() {
        titleView = findViewById(R.id.txt_card_title)
        val balanceView = findViewById<TextViewIconMoon>(R.id.icon_card)
        logoView = findViewById(R.id.img_bank_logo)
        container = findViewById(R.id.layout_card_container)
        // Clears whatever background the layout gives the card container.
        container?.setBackgroundColor(Color.TRANSPARENT)
    }

}
