/*
 * Asks the user to confirm removing a card, showing the bank logo that resMapper resolves from the
 * bank's logoResId, plus the bank name and the tail of the PAN. The secondary button runs
 * onAcceptClicked and then dismisses; the primary button only dismisses.
 */
package app.dialog

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.ViewGroup
import android.view.Window
import ir.cyvaria.libcore.db.entity.Card
import app.ui.binding3.DlgRemoveCardConfirmBinding

class CardRemoveDialog(
    ctx: Context,
    private val cardEntity: Card,
    private val resMapper: (String) -> Int,
    private val onAcceptClicked: () -> Unit
) : Dialog(ctx) {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        val binding = DlgRemoveCardConfirmBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setCanceledOnTouchOutside(false)
        window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        binding.image.setImageResource(resMapper(cardEntity.bank.logoResId))
        // pan must be non-null and at least 12 characters long; substring(12) keeps index 12
        // onward, which is the last four digits of a 16-digit PAN.
        binding.tvBankTitle.text = "${cardEntity.bank.name} ${cardEntity.pan!!.substring(12)}"

        binding.secondaryButton.setOnClickListener {
            onAcceptClicked()
            dismiss()
        }

        binding.primaryButton.setOnClickListener {
            dismiss()
        }

    }


}
