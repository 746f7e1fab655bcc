/*
 * Shows a confirmation dialog for paying an order from the wallet: it displays the balance,
 * product name, amount and total, and offers the consume button only when the caller marks the
 * amount as valid. The two buttons run the caller's onAccept and onReject callbacks, and tapping
 * outside does not close the dialog. The remaining helpers convert between dp and pixels and read
 * the screen width.
 */
package com.pririnex.util.dialog

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.View
import android.view.Window
import android.view.WindowManager
import com.pririnex.mobileapp.R
import com.pririnex.ui.wallet.dto.OrderDataModel
import com.pririnex.util.DependencyContainer
import com.pririnex.util.ValueFormatter
import org.lanraro.sdk.customview.ButtonIranSans
import org.lanraro.sdk.customview.TextViewIranSans

class DialogConsumeWalletConfirm(ctx: Context,
                                 private val isAmountValid: Boolean,
                                 private val dataModel : OrderDataModel,
                                 private val balance : Long,
                                 private val onAccept: Runnable,
                                 private val onReject: Runnable) : Dialog(ctx) {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val valueFormatter : ValueFormatter = DependencyContainer.getInstance().valueFormatter
        // Must run before setContentView; requesting a window feature after content has been added
        // throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        setCanceledOnTouchOutside(false)
        setContentView(R.layout.dlg_consume_wallet_confirm)

        val window = window
        // Applied after setContentView so the dialog spans the screen width instead of wrapping
        // its content.
        window?.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT)

        findViewById<TextViewIranSans>(R.id.tvBalance)!!.text = valueFormatter.formatCurrencyWithoutCurrencySymbol(balance)
        findViewById<TextViewIranSans>(R.id.tvProductName)!!.text = dataModel.productName
        findViewById<TextViewIranSans>(R.id.tvAmount)!!.text = valueFormatter.formatCurrencyWithoutCurrencySymbol(dataModel.amount)
        findViewById<TextViewIranSans>(R.id.tvTotalAmount)!!.text = valueFormatter.formatCurrencyWithoutCurrencySymbol(dataModel.totalAmount)

        // When the amount is invalid, the warning is shown and the consume button is GONE, so
        // reject is the only action left.
        if (isAmountValid) {
            findViewById<TextViewIranSans>(R.id.tvInvalidAmount)!!.visibility = View.INVISIBLE
            findViewById<ButtonIranSans>(R.id.btnConsume)!!.visibility = View.VISIBLE
        } else {
            findViewById<TextViewIranSans>(R.id.tvInvalidAmount)!!.visibility = View.VISIBLE
            findViewById<ButtonIranSans>(R.id.btnConsume)!!.visibility = View.GONE
        }

        // Accept runs onAccept before dismiss, whereas reject dismisses first and then runs
        // onReject.
        findViewById<ButtonIranSans>(R.id.btnConsume)!!.setOnClickListener {
            onAccept.run()
            dismiss()
        }
        findViewById<ButtonIranSans>(R.id.btnReject)!!.setOnClickListener {
            dismiss()
            onReject.run()
        }
    }
    private fun getScreenWidth(): Int {
        val window = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
        val display = window.defaultDisplay
        val metricsB = DisplayMetrics()
        display.getMetrics(metricsB)
        val width = metricsB.widthPixels
        val height = metricsB.heightPixels
        return width
    }

    fun convertDpToPixel(dp: Float): Float {

        val metrics = this.context.getResources().getDisplayMetrics()
        // Scales by densityDpi over the 160 dpi baseline: at 480 dpi the factor is 3, so 10 dp
        // gives 30 px; convertPixelsToDp divides by the same factor.
        return dp * (metrics.densityDpi.toFloat() / DisplayMetrics.DENSITY_DEFAULT)
    }

    fun convertPixelsToDp(px: Float): Float {

        val metrics = this.context.getResources().getDisplayMetrics()
        return px / (metrics.densityDpi.toFloat() / DisplayMetrics.DENSITY_DEFAULT)
    }
}
