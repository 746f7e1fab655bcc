/*
 * Adapts an RxJava Boolean consumer to a card view's validation listener. Each emitted result is
 * passed straight to onValidate, and validateCardNumber subscribes with it.
 */
package org.lanraro.cyvaria.bill.pay;

import ir.cyvaria.libcore.utils.widget.BankCardView;

import io.reactivex.functions.Consumer;

final class CardValidateListener<T> implements Consumer<Boolean> {
    final BankCardView.OnValidateListener listener;

    CardValidateListener(BankCardView.OnValidateListener validateListener) {
        this.listener = validateListener;
    }

    @Override
    public final void accept(Boolean valid) {
        BankCardView.OnValidateListener validateListener = this.listener;
        validateListener.onValidate(valid);
    }
}
