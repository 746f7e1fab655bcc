/*
 * Compound LinearLayout that inflates its card layout into itself and shows one selected card.
 * Assigning selectedCard updates the number text and the bank logo. The logo's resource comes from
 * resMapper, so the mapper should be set before a card is assigned.
 */
package ir.cyvaria.libcore.utils.widget

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import app.res.LayoutIds
import app.res.ViewIds
import ir.cyvaria.libcore.db.entity.Card
import ir.cyvaria.libcore.db.entity.CardRepository
import kotlin.properties.Delegates

class SelectiveBankCardViewLogoCenter(
    context: Context,
    attrs: AttributeSet?
) : LinearLayout(context, attrs) {

    /**
     * The default returns 0 for every vendor, so no real logo resource is chosen until a mapper is
     * assigned.
     */
    var resMapper: (vendor: String) -> Int = { 0 }
    private var cardNumberView: TextViewCustom? =null
    private var logoView: ImageView? =null
    private var cardContainer : RelativeLayout?=null

    /**
     * The observer runs only on later assignments, so the initial empty card is never drawn and
     * the views keep their layout defaults.
     */
    var selectedCard by Delegates.observable<Card>(CardRepository.emptyCard())
    {
        property,oldValue,newValue->
        try {
            // Card number from the 13th character on, followed by the bank name
            cardNumberView?.text = "${newValue.pan.substring(12)} ${newValue.bank.name}"
            logoView?.setImageResource(resMapper.invoke(newValue.bank.logoResId))
        }
        catch (e:java.lang.Exception){
            // A card that cannot be shown leaves the views as they are
        }

    }

    init {
        inflateLayout()
    }

    /**
     * attachToRoot true makes the inflated views children of this layout, and their ids can only
     * be found after this, so bindViews must follow.
     */
    private fun inflateLayout() {
        LayoutInflater
            .from(context)
            .inflate(LayoutIds.selectiveBankCardLogoCenter, this,true)

        bindViews()
    }

    private fun bindViews() {
        cardNumberView = findViewById(ViewIds.cardNumberText)
        val textViewState = findViewById<TextViewIconMoon>(ViewIds.cardStateIcon)
        logoView = findViewById(ViewIds.bankLogo)
        cardContainer = findViewById(ViewIds.cardContainer)
        cardContainer?.setBackgroundColor(Color.TRANSPARENT)
    }
}
