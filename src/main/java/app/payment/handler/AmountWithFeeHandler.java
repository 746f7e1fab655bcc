/*
 * Checks that an order's amount plus its VAT fee lies inside the product's accepted range before
 * forwarding the order. pay first strips commas from the amount, then derives the fee and the
 * total. It passes the total as a string to AmountRangeRule.isInRange with the min and max from
 * the amount sub-model. An accepted total sends the order to the handler set by setNextHandler;
 * the order's amount keeps the comma-free value without the fee. A rejected total sends a range
 * message to the TextReceiver and calls endPay.
 */
package app.payment.handler;

import app.charge.core.ErrorMessageHelper;
import app.charge.core.AmountRangeRule;
import app.order.model.Order;
import app.payment.chain.TextReceiver;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class AmountWithFeeHandler implements PayHandler {

    private final AmountRangeRule amountHelper;
    private final TextReceiver amountInvalidAssistant;
    private final ErrorMessageHelper errorMessageHelper;
    private PayHandler payHandler;

    public AmountWithFeeHandler(AmountRangeRule amountHelper, TextReceiver amountInvalidAssistant, ErrorMessageHelper errorMessageHelper) {
        Intrinsics.checkNotNullParameter(amountHelper, "amountHelper");
        Intrinsics.checkNotNullParameter(amountInvalidAssistant, "amountInvalidAssistant");
        Intrinsics.checkNotNullParameter(errorMessageHelper, "errorMessageHelper");
        this.amountHelper = amountHelper;
        this.amountInvalidAssistant = amountInvalidAssistant;
        this.errorMessageHelper = errorMessageHelper;
    }

    public void setNextHandler(PayHandler payHandler) {
        Intrinsics.checkNotNullParameter(payHandler, "payHandler");
        this.payHandler = payHandler;
    }

    @Override
    public void pay(Order order,  Function0<Unit> endPay) {
        Intrinsics.checkNotNullParameter(order, "order");
        Intrinsics.checkNotNullParameter(endPay, "endPay");
        // Strip the thousands separators from the entered amount
        order.setAmount(StringsKt.replace(order.getAmount(), ",", "", false));
        long fee;
        try {
            // The fee is the amount times VatPercent/100, truncated to a long. If that ratio is
            // 0.09, an amount of 10000 gives a fee of 900. An amount that does not parse as a long
            // leaves the fee at 0.
            fee = (long) (Long.parseLong(order.getAmount()) * (order.getDetailResponse().getAmountSubModel().getVatPercent() / 100));
        } catch (Exception e) {
            e.printStackTrace();
            fee = 0L;
        }

        Object totalAmount;
        try {
            // The total is the amount plus the fee, so 10000 + 900 = 10900, which isInRange
            // receives as "10900".
            totalAmount = Long.parseLong(order.getAmount()) + fee;
        } catch (Exception e) {
            e.printStackTrace();
            totalAmount = Unit.INSTANCE;
        }

        // Forwarding needs setNextHandler to have run; if the next handler is unset, this branch
        // throws.
        if (this.amountHelper.isInRange(totalAmount.toString(), order.getDetailResponse().getAmountSubModel().getMinAcceptableAmount(), order.getDetailResponse().getAmountSubModel().getMaxAcceptableAmount())) {
            PayHandler handler = payHandler;
            if (handler == null) {
                Intrinsics.throwUninitializedPropertyAccessException("payHandler");
                throw null;
            } else {
                handler.pay(order, endPay);
            }
        } else {
            // On rejection the order goes no further and endPay closes the payment.
            this.amountInvalidAssistant.receive(this.errorMessageHelper.amountInvalidMessage(order.getDetailResponse().getAmountSubModel().getMinAcceptableAmount(), order.getDetailResponse().getAmountSubModel().getMaxAcceptableAmount()));
            endPay.invoke();
        }
    }
}
