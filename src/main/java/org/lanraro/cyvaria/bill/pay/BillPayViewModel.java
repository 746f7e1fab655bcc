/*
 * Abstract base for a bill-payment screen's view model. It holds the card and bank repositories
 * and the one-shot events the screen observes. Subclasses implement card loading and the payment
 * actions and post results to these events through the final getters. The base class itself
 * provides bank lookup by card number, mapping an icon name to a resource id, and card-number
 * validation whose subscription is handed to addDisposable.
 */
package org.lanraro.cyvaria.bill.pay;

import androidx.lifecycle.LifecycleObserver;

import ir.cyvaria.libcore.db.entity.Bank;
import ir.cyvaria.libcore.db.card.BankRepository;
import ir.cyvaria.libcore.db.card.CardRepository;
import ir.cyvaria.libcore.utils.widget.BankCardView;
import ir.cyvaria.libcore.viewmodel.ShowAddCardDialogViewModel;
import ir.cyvaria.libcore.viewmodel.SingleLiveEvent;
import app.bill.model.Bill;
import module.bill.ui.ids.IconIds;

import io.reactivex.disposables.Disposable;

import org.jetbrains.annotations.NotNull;

public abstract class BillPayViewModel extends ShowAddCardDialogViewModel implements LifecycleObserver {
    private final CardRepository localCardService;
    private final BankRepository localBankService;
    /**
     * Posted by the implementation's showAddCard when a card must be added before paying, for
     * example when the payment type is 1.
     */
    private final SingleLiveEvent<Object> addCardEvent;
    private final SingleLiveEvent<String> errorMessage;
    /**
     * Carries code messages that the implementation receives in onCode, for display in a dialog.
     */
    private final SingleLiveEvent<String> dialogMessage;

    private final SingleLiveEvent<Object> closeEvent;


    private final SingleLiveEvent<String> failureMessage;
    /**
     * Gets the same message that showError sends to the base class, so an error is shown both
     * ways.
     */
    private final SingleLiveEvent<String> toastMessage;

    private final SingleLiveEvent<Object> successEvent;
    /**
     * Posted by the completion callback given to each processOrder call, while successEvent is
     * posted only from onSuccess when the response has an external URI.
     */
    private final SingleLiveEvent<Object> paymentSuccessEvent;

    /**
     * Both repositories go to the superclass, and references are also kept here for findBankByPan
     * and validateCardNumber.
     */
    public BillPayViewModel(@NotNull CardRepository localCardService, @NotNull BankRepository localBankService) {
        super(localCardService, localBankService);
        this.localCardService = localCardService;
        this.localBankService = localBankService;
        addCardEvent = new SingleLiveEvent<>();
        errorMessage = new SingleLiveEvent<>();
        dialogMessage = new SingleLiveEvent<>();
        closeEvent = new SingleLiveEvent<>();
        new SingleLiveEvent<Object>();
        failureMessage = new SingleLiveEvent<>();
        toastMessage = new SingleLiveEvent<>();
        successEvent = new SingleLiveEvent<>();
        paymentSuccessEvent = new SingleLiveEvent<>();
    }

    /**
     * رفرش لیست کارت‌ها از دیتابیس
     */
    public abstract void refreshCards();

    /**
     * پرداخت با کارت ذخیره‌شده و رمز موقت
     * @param password رمز موقت
     */
    public abstract void payWithPassword(@NotNull String password);

    public abstract void payBill(@org.jetbrains.annotations.NotNull String pan, @org.jetbrains.annotations.NotNull Bill bill);

    /**
     * لغو دیالوگ (مثلاً ورود رمز موقت)
     */
    public abstract void cancelDialog();

    /**
     * پرداخت با کیف پول
     * @param bill قبض
     */
    public abstract void payByWallet(@NotNull Bill bill);

    /**
     * پرداخت با کارت
     * @param bill قبض
     * @param pan شماره کارت
     */
    public abstract void payByPan(@NotNull Bill bill, String pan);

    public abstract void loadCards();



    /**
     * Returns whatever the bank repository matches for the card number, which may be null when no
     * bank is found.
     */
    @org.jetbrains.annotations.Nullable
    public final Bank findBankByPan(@org.jetbrains.annotations.NotNull String pan) {
        return localBankService.findBank(pan);
    }

    /**
     * A string switch throws NullPointerException on a null name. Any name other than the three
     * listed, for example "ic_phone", falls through to IconIds.ic_default.
     */
    public final int getIconResource(@org.jetbrains.annotations.NotNull String name) {
        switch (name) {
            case "ic_electricity":
                return IconIds.ic_electricity;
            case "ic_water":
                return IconIds.ic_water;
            case "ic_gas":
                return IconIds.ic_gas;
            default:
                return IconIds.ic_default;
        }
    }

    @NotNull
    public final SingleLiveEvent<Object> getPaymentSuccessEvent() {
        return paymentSuccessEvent;
    }

    @NotNull
    public final SingleLiveEvent<Object> getSuccessEvent() {
        return successEvent;
    }

    @org.jetbrains.annotations.NotNull
    public final SingleLiveEvent<java.lang.Object> getCloseEvent() {
        return closeEvent;
    }

    @org.jetbrains.annotations.NotNull
    public final SingleLiveEvent<java.lang.String> getErrorMessage() {
        return errorMessage;
    }

    @org.jetbrains.annotations.NotNull
    public final SingleLiveEvent<java.lang.String> getFailureMessage() {
        return failureMessage;
    }

    @org.jetbrains.annotations.NotNull
    public final SingleLiveEvent<java.lang.String> getToastMessage() {
        return toastMessage;
    }
    @org.jetbrains.annotations.NotNull
    public final SingleLiveEvent<java.lang.String> getDialogMessage() {
        return dialogMessage;
    }


    @org.jetbrains.annotations.NotNull
    public final SingleLiveEvent<Object> getAddCardEvent() {
        return addCardEvent;
    }


    /**
     * The repository's Boolean result is forwarded to the listener through CardValidateListener,
     * and the subscription is passed to addDisposable so it is tracked with the view model's other
     * subscriptions.
     */
    public final void validateCardNumber(@org.jetbrains.annotations.NotNull String cardNumber, @org.jetbrains.annotations.NotNull BankCardView.OnValidateListener listener) {
        Disposable disposable = localCardService.isCardNumberValid(cardNumber).subscribe(new CardValidateListener<>(listener));
        addDisposable(disposable);
    }
}
