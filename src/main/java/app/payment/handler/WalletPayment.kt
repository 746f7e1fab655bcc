/*
 * Charges a wallet from a card through the repository and reports the outcome to the composite
 * payment assistant. pay keeps the order and the end callback for notifyEvent, so notifyEvent must
 * not run before a pay call with a PanWalletChargeOrder.
 */
package app.payment.handler

import app.order.model.Order
import app.order.model.PanWalletChargeOrder
import app.payment.chain.Notifier
import app.payment.chain.PaymentManager
import app.payment.chain.PaymentManagerComposite
import app.payment.request.WalletChargeRequest
import app.payment.purchase.WalletChargeRepository
import io.reactivex.disposables.Disposable

class WalletPayment(
    private val addExecution: (Disposable) -> Unit,
    private val paymentManager: PaymentManager,
    private val walletChargeRepository: WalletChargeRepository,
    private val paymentManagerAssistant: PaymentManagerComposite,
    private val changeToUsd: Boolean
) : PayHandler, Notifier {

    lateinit var order: PanWalletChargeOrder
    lateinit var endPay: () -> Unit

    override fun pay(order: Order, endPay: () -> Unit) {
        // Any other order type is ignored, and endPay is not called.
        if(order is PanWalletChargeOrder) {
            this.order = order
            this.endPay = endPay
            val request = WalletChargeRequest(
                order.amount.toLong(),
                order.pan,
                order.pin,
                order.getDetailResponse().paymentSubModel.ussdString
            )

            // Success reports the repository result and ends the payment. Only the failure path
            // depends on changeToUsd.
            val execution = walletChargeRepository.payWalletCharge(request)
                .subscribe({
                    paymentManagerAssistant.onSuccess(it)
                    endPay()
                }, {
                    // The fallback charge gets endPay and ends the payment itself.
                    if(!changeToUsd) {
                        // With changeToUsd false, a failure is final: the error is reported and
                        // the payment ends here.
                        paymentManagerAssistant.onError(it)
                        endPay()
                    } else {
                        paymentManagerAssistant.processRequest(order, paymentManagerAssistant, endPay)
                    }
                })

            addExecution(execution)
        }
    }

    override fun notifyEvent() {
        paymentManager.processOrder(order, paymentManagerAssistant, endPay)
    }


}
