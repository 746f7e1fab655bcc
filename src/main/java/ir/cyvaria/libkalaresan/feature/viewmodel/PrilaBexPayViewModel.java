/*
 * Abstract payment view model that extends the add-card dialog base with a card repository, a bank
 * repository and a set of one-shot UI events for card details, steps, dialogs, verification,
 * messages, completion and tokens. Subclasses implement the payment flow itself: paying by card or
 * wallet, choosing a method, requesting and confirming an OTP, submitting and cancelling. They
 * also supply the pay-info, payment-status and transaction LiveData. Two concrete helpers use the
 * repositories: bank lookup by PAN and asynchronous card-number validation reported to a
 * BankCardView listener.
 */
package ir.cyvaria.libkalaresan.feature.viewmodel;

import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.LiveData;

import ir.cyvaria.libcore.db.entity.Bank;
import ir.cyvaria.libcore.db.card.BankRepository;
import ir.cyvaria.libcore.db.card.CardRepository;
import ir.cyvaria.libcore.utils.widget.BankCardView;
import ir.cyvaria.libcore.viewmodel.ShowAddCardDialogViewModel;
import ir.cyvaria.libcore.viewmodel.SingleLiveEvent;

import java.util.List;

import io.reactivex.disposables.Disposable;

import app.prilabex.model.PrilaBexPayInfo;
import app.prilabex.model.PrilaBexProducts;
import app.prilabex.model.PrilaBexProfile;
import app.network.state.NetworkState;
import app.payment.model.WalletBalanceResponse;

import kotlin.jvm.internal.Intrinsics;

public abstract class PrilaBexPayViewModel extends ShowAddCardDialogViewModel implements LifecycleObserver {

    private final CardRepository localCardService;
    private final BankRepository localBankService;
    /**
     * cardInfoEvent and panEvent, like the events declared at the end of the class, are
     * SingleLiveEvent channels exposed only through getters.
     */
    private final SingleLiveEvent<Object> cardInfoEvent = new SingleLiveEvent<>();
    private final SingleLiveEvent<String> panEvent = new SingleLiveEvent<>();

    public PrilaBexPayViewModel(CardRepository localCardService, BankRepository localBankService) {
        // Both repositories reach the superclass constructor before the null checks below run.
        super(localCardService, localBankService);
        Intrinsics.checkNotNullParameter(localCardService, "localCardService");
        Intrinsics.checkNotNullParameter(localBankService, "localBankService");
        this.localCardService = localCardService;
        this.localBankService = localBankService;
        new SingleLiveEvent<>();
    }

    public abstract void payWithCard(String token, PrilaBexPayInfo info, PrilaBexProfile profile);

    public abstract void showCardList(List<PrilaBexProducts> list);

    /**
     * Delegates the lookup to BankRepository.findBank; a null pan throws before the repository is
     * reached.
     */
    public final Bank getBankInfo(String pan) {
        Intrinsics.checkNotNullParameter(pan, "pan");
        return this.localBankService.findBank(pan);
    }

    public final SingleLiveEvent<String> getPanEvent() {
        return this.panEvent;
    }

    public final SingleLiveEvent<Object> getTokenEvent() {
        return this.tokenEvent;
    }

    /**
     * getDialogEventSource and getDialogEvent return the same dialogEvent object, so observers
     * through either one see the same events.
     */
    public final SingleLiveEvent<Object> getDialogEventSource() {
        return this.dialogEvent;
    }

    public final SingleLiveEvent<Object> getCardInfoEvent() {
        return this.cardInfoEvent;
    }

    /**
     * Subclasses decide when pay info, payment status and wallet-balance results are produced on
     * these LiveData streams.
     */
    public abstract LiveData<PrilaBexPayInfo> getPayInfo();

    public abstract LiveData<NetworkState> getPaymentStatus();

    public abstract LiveData<WalletBalanceResponse> getTransactionState();

    public abstract void payWithWallet(PrilaBexPayInfo prilaBexPayInfo, PrilaBexProfile prilaBexProfile);

    public abstract void selectPaymentMethod(int method);

    public abstract void confirmOtp(String otp);

    public final void validateCardNumber(String cardNumber, BankCardView.OnValidateListener listener) {
        Intrinsics.checkNotNullParameter(cardNumber, "cardNumber");
        Intrinsics.checkNotNullParameter(listener, "listener");
        // CardValidationConsumer forwards each Boolean result to listener.onValidate; no error
        // consumer is passed, so a failing check goes to RxJava's global error handler and the
        // listener hears nothing.
        Disposable disposable = this.localCardService.isCardNumberValid(cardNumber).subscribe(new CardValidationConsumer(listener));
        Intrinsics.checkNotNullExpressionValue(disposable, "localCardService.isCardN\u2026.onValidate(it)\n        }");
        // Registered with addDisposable so the base class holds the pending validation.
        addDisposable(disposable);
    }

    public final SingleLiveEvent<Object> getStepEvent() {
        return this.stepEvent;
    }

    public final SingleLiveEvent<Object> getDialogEvent() {
        return this.dialogEvent;
    }

    public final SingleLiveEvent<Object> getVerifyEvent() {
        return this.verifyEvent;
    }

    public final SingleLiveEvent<Object> getCompleteEvent() {
        return this.completeEvent;
    }

    public abstract void cancelPayment();

    public final SingleLiveEvent<Object> getPaymentEvent() {
        return this.paymentEvent;
    }

    public abstract void submitPayment();

    public abstract void requestOtp();

    public final SingleLiveEvent<String> getMessageEvent() {
        return this.messageEvent;
    }

    public final SingleLiveEvent<String> getAmountEvent() {
        return this.amountEvent;
    }

    public final SingleLiveEvent<String> getExpiryEvent() {
        return this.expiryEvent;
    }

    public final SingleLiveEvent<String> getCardNameEvent() {
        return this.cardNameEvent;
    }

    /**
     * Declared after the getters but still initialized before the constructor body runs, because
     * Java runs field initializers right after the superclass constructor; the getters therefore
     * never return null after construction.
     */
    private final SingleLiveEvent<String> amountEvent = new SingleLiveEvent<>();
    private final SingleLiveEvent<String> expiryEvent = new SingleLiveEvent<>();
    private final SingleLiveEvent<String> cardNameEvent = new SingleLiveEvent<>();
    private final SingleLiveEvent<Object> stepEvent = new SingleLiveEvent<>();
    private final SingleLiveEvent<Object> dialogEvent = new SingleLiveEvent<>();
    private final SingleLiveEvent<Object> paymentEvent = new SingleLiveEvent<>();
    private final SingleLiveEvent<Object> verifyEvent = new SingleLiveEvent<>();
    private final SingleLiveEvent<String> messageEvent = new SingleLiveEvent<>();
    private final SingleLiveEvent<Object> completeEvent = new SingleLiveEvent<>();
    private final SingleLiveEvent<Object> tokenEvent = new SingleLiveEvent<>();
}
