/*
 * Shows the outcome of a wallet charge: the success flag picks the icon, title string and title
 * colour, the caller's description is shown in both cases, and a retry view appears only when
 * requested. Close dismisses the dialog, while retry only invokes the caller's callback and leaves
 * the dialog open, so any dismissing is up to that callback.
 */
package com.pririnex.util.dialog

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import androidx.core.content.ContextCompat
import android.view.View
import android.view.Window
import android.widget.ImageView
import com.pririnex.mobileapp.R
import org.lanraro.sdk.customview.TextViewIranSans

/**
 * success chooses between the green success and the red failure presentation; hasRetryButton
 * decides whether onRetryClick can be reached at all.
 */
class DialogWalletActionResult(ctx: Context,
                               private val success : Boolean,
                               private val desc : String,
                               private val hasRetryButton : Boolean,
                               private val onRetryClick: () -> Unit) : Dialog(ctx) {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        setContentView(R.layout.dlg_wallet_charge)

        if (success) {
            findViewById<ImageView>(R.id.img)!!.setImageResource(R.drawable.success)
            findViewById<TextViewIranSans>(R.id.tvTitle)!!.text = context.getString(R.string.str_wallet_charge_sucess)
            findViewById<TextViewIranSans>(R.id.tvTitle)!!.setTextColor(ContextCompat.getColor(context,R.color.material_green_500))
        } else {
            findViewById<ImageView>(R.id.img)!!.setImageResource(R.drawable.error)
            findViewById<TextViewIranSans>(R.id.tvTitle)!!.text = context.getString(R.string.str_wallet_charge_failed)
            findViewById<TextViewIranSans>(R.id.tvTitle)!!.setTextColor(ContextCompat.getColor(context,R.color.material_red_500))
        }
        if (hasRetryButton) {
            findViewById<TextViewIranSans>(R.id.btnRetry)!!.visibility = View.VISIBLE
            findViewById<TextViewIranSans>(R.id.btnRetry)!!.setOnClickListener {
                onRetryClick.invoke()
            }
        } else {
            // INVISIBLE rather than GONE keeps the retry view's space in the layout.
            findViewById<TextViewIranSans>(R.id.btnRetry)!!.visibility = View.INVISIBLE
        }
        findViewById<TextViewIranSans>(R.id.tvDesc)!!.text = desc
        findViewById<TextViewIranSans>(R.id.btnClose)!!.setOnClickListener {
            dismiss()
        }
    }
}
