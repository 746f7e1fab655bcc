/*
 * Holds the shared state of a wallet charge screen: one-shot events that the view observes for
 * messages, errors, prompts, card choice, closing and the end of a payment. A subclass posts to
 * these events and supplies the charge entry point. The card and bank repositories go straight to
 * ShowAddCardDialogViewModel. The settings manager is kept here only so it can be handed back as
 * the session.
 */
package ir.cyvaria.libwallet.feature.viewmodel;

import ir.cyvaria.libcore.db.card.BankRepository;
import ir.cyvaria.libcore.db.card.CardRepository;
import ir.cyvaria.libcore.db.entity.Card;
import ir.cyvaria.libcore.viewmodel.ShowAddCardDialogViewModel;
import ir.cyvaria.libcore.viewmodel.SingleLiveEvent;

import app.charge.core.SettingManager;
import app.payment.chain.EventHandler;
import app.payment.chain.PaymentManagerComposite;

public abstract class WalletViewModel extends ShowAddCardDialogViewModel implements PaymentManagerComposite, EventHandler {

    /**
     * Read only through getSession, where the implementation takes the charge configuration from
     * it.
     */
    private final SettingManager settingManager;

    private final SingleLiveEvent<Object> closeEvent = new SingleLiveEvent<>();

    private final SingleLiveEvent<String> message = new SingleLiveEvent<>();

    private final SingleLiveEvent<String> payError = new SingleLiveEvent<>();

    private final SingleLiveEvent<String> toastMessage = new SingleLiveEvent<>();

    private final SingleLiveEvent<Object> paymentDone = new SingleLiveEvent<>();

    /**
     * Posted true when a loaded card list has at least one card and false when it is empty.
     */
    private final SingleLiveEvent<Boolean> hasCards = new SingleLiveEvent<>();

    private final SingleLiveEvent<Card> selectedCard = new SingleLiveEvent<>();

    private final SingleLiveEvent<Object> addCardEvent = new SingleLiveEvent<>();

    private final SingleLiveEvent<Object> validCardEvent = new SingleLiveEvent<>();

    private final SingleLiveEvent<Object> endPayEvent = new SingleLiveEvent<>();

    private final SingleLiveEvent<String> promptMessage = new SingleLiveEvent<>();

    private final SingleLiveEvent<String> inputPrompt = new SingleLiveEvent<>();

    /**
     * Both repositories are passed to the parent unchanged.
     */
    public WalletViewModel(SettingManager settingManager, CardRepository localCardService, BankRepository localBankService) {
        super(localCardService, localBankService);
        this.settingManager = settingManager;
    }

    /**
     * Starts a charge for the given amount with a card number and password. The implementation may
     * instead hand the charge to a store chain, depending on the amount.
     */
    public abstract void onChargeByPanButtonClicked(String amount, String pan, String password);

    /**
     * The getters are final, so the view and any subclass always observe the same event instances
     * that are created with this object.
     */
    public final SingleLiveEvent<String> getInputPrompt() {
        return inputPrompt;
    }

    public final SingleLiveEvent<String> getMessage() {
        return message;
    }

    public final SingleLiveEvent<Object> getPaymentDone() {
        return paymentDone;
    }

    public final SingleLiveEvent<Object> getEndPayEvent() {
        return endPayEvent;
    }

    public final SingleLiveEvent<String> getPromptMessage() {
        return promptMessage;
    }

    public final SingleLiveEvent<String> getPayError() {
        return payError;
    }

    public final SingleLiveEvent<String> getToastMessage() {
        return toastMessage;
    }

    public final SingleLiveEvent<Object> getCloseEvent() {
        return closeEvent;
    }

    @Override
    public SettingManager getSession() {
        return settingManager;
    }

    public final SingleLiveEvent<Card> getSelectedCard() {
        return selectedCard;
    }

    public final SingleLiveEvent<Boolean> getHasCards() {
        return hasCards;
    }

    public final SingleLiveEvent<Object> getAddCardEvent() {
        return addCardEvent;
    }
}
