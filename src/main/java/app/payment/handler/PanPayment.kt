/*
 * Pays a product order by card number and PIN through the repository and reports the outcome to
 * the payment assistant. pay stores the order and the end callback so that notifyEvent can later
 * hand them to the payment manager. notifyEvent therefore needs a prior pay call with a
 * ProductOrder, or reading the lateinit fields throws.
 */
package app.payment.handler

import app.order.model.Order
import app.order.model.ProductOrder
import app.payment.chain.Notifier
import app.payment.chain.PaymentAssistant
import app.payment.chain.PaymentManager
import app.payment.chain.PaymentRequestHandler
import app.payment.request.PanPayRequest
import app.payment.purchase.PanPayRepository
import io.reactivex.disposables.Disposable
import retrofit2.HttpException

class PanPayment(
    private val addExecution: (Disposable) -> Unit,
    private val paymentManager: PaymentManager,
    private val panPayRepository: PanPayRepository,
    private val paymentManagerAssistant: PaymentAssistant
) : PayHandler, Notifier {


    lateinit var order: ProductOrder
    lateinit var endPay: () -> Unit

    override fun pay(order: Order, endPay: () -> Unit) {
        // Orders of any other type are ignored: no request is sent and endPay is not called.
        if(order is ProductOrder) {
            this.order = order
            this.endPay = endPay
            val request = PanPayRequest(
                order.getDetailResponse().productId,
                order.mobileNumber,
                order.pan,
                order.pin,
                order.amount.toLong(),
                order.getDetailResponse().catId,
                order.getDetailResponse().paymentSubModel.ussdString,
                order.getDetailResponse().amountSubModel.vatPercent
            )

            val execution = panPayRepository.payByPan(request, order.getDetailResponse())
                .subscribe({
                    paymentManagerAssistant.onSuccess(it)
                    endPay()
                }, {
                    // Only HTTP 417 and 412 are reported as errors. Every other failure, including
                    // non-HTTP ones, goes to the assistant's processRequest as a
                    // PaymentRequestHandler, and endPay runs after that.
                    if(it is HttpException && (it.code() == 417 || it.code() == 412)) {
                        paymentManagerAssistant.onError(it)
                        endPay()
                        return@subscribe
                    }
                    (paymentManagerAssistant as PaymentRequestHandler).processRequest(order, paymentManagerAssistant, endPay)
                    endPay()
                })

            addExecution(execution)
        }
    }

    override fun notifyEvent() {
        paymentManager.processOrder(order, paymentManagerAssistant, endPay)
    }


}
