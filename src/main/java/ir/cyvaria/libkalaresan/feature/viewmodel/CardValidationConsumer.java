/*
 * Adapts an RxJava Boolean stream to a BankCardView.OnValidateListener: each emitted value is
 * forwarded to onValidate, as PrilaBexPayViewModel.validateCardNumber does with a card-number
 * check.
 */
package ir.cyvaria.libkalaresan.feature.viewmodel;

import ir.cyvaria.libcore.utils.widget.BankCardView;

import io.reactivex.functions.Consumer;

import kotlin.jvm.internal.Intrinsics;

final class CardValidationConsumer<T> implements Consumer<Boolean> {

    final BankCardView.OnValidateListener listener;

    CardValidationConsumer(BankCardView.OnValidateListener listener) {
        this.listener = listener;
    }

    @Override
    public final void accept(Boolean valid) {
        BankCardView.OnValidateListener validateListener = this.listener;
        // A null emission throws NullPointerException here, so the listener is never called with
        // null.
        Intrinsics.checkNotNullExpressionValue(valid, "it");
        validateListener.onValidate(valid);
    }
}
