/*
 * Holds the one-shot event channels that a card list screen observes, and keeps the setting and
 * error helpers that subclasses read. The events are created once per instance and only handed out
 * through final getters, so a subclass such as CardManagementViewModelImpl sets their values and
 * the view observes the same objects. The card list and the repositories live in
 * ShowAddCardDialogViewModel, which receives both repositories from the constructor.
 */
package ir.co.lanraro.cyvaria.ui.cardManagement.viewModel;

import app.charge.core.ErrorMessageHelper;
import app.charge.core.SettingManager;
import ir.cyvaria.libcore.db.entity.Card;
import ir.cyvaria.libcore.db.card.BankRepository;
import ir.cyvaria.libcore.db.card.CardRepository;
import ir.cyvaria.libcore.viewmodel.ShowAddCardDialogViewModel;
import ir.cyvaria.libcore.viewmodel.SingleLiveEvent;

import kotlin.jvm.internal.Intrinsics;

public abstract class CardManagementViewModel extends ShowAddCardDialogViewModel {
    /**
     * Carries a fresh Object as a bare signal that the card list was reloaded; the payload itself
     * means nothing.
     */
    private final SingleLiveEvent<Object> cardsUpdated = new SingleLiveEvent<>();
    private final SingleLiveEvent<Card> cardToRemove = new SingleLiveEvent<>();
    private final SingleLiveEvent<Card> deletedCard = new SingleLiveEvent<>();
    /**
     * Set by subclasses to switch the empty-list view on or off, so observers read the Boolean
     * rather than just the firing.
     */
    private final SingleLiveEvent<Boolean> emptyState = new SingleLiveEvent<>();
    private final ErrorMessageHelper errorMessageHelper;
    private final SingleLiveEvent<String> removeAllMessage = new SingleLiveEvent<>();
    private final SettingManager settingManager;

    public final SingleLiveEvent<Object> getCardsUpdated() {
        return this.cardsUpdated;
    }

    public final SingleLiveEvent<Card> getDeletedCard() {
        return this.deletedCard;
    }

    public final SingleLiveEvent<Card> getCardToRemove() {
        return this.cardToRemove;
    }

    /**
     * Each argument is checked for null only after the repositories have been passed to the
     * superclass; a null one throws, so no field is set from it.
     */
    public CardManagementViewModel(SettingManager settingManager, ErrorMessageHelper errorMessageHelper, CardRepository localCardService, BankRepository localBankService) {
        super(localCardService, localBankService);
        Intrinsics.checkNotNullParameter(settingManager, "settingManager");
        Intrinsics.checkNotNullParameter(errorMessageHelper, "errorMessageHelper");
        Intrinsics.checkNotNullParameter(localCardService, "localCardService");
        Intrinsics.checkNotNullParameter(localBankService, "localBankService");
        this.settingManager = settingManager;
        this.errorMessageHelper = errorMessageHelper;
    }

    @Override
    public SettingManager getSession() {
        return this.settingManager;
    }

    @Override
    public ErrorMessageHelper getSettings() {
        return this.errorMessageHelper;
    }

    public final SingleLiveEvent<String> getRemoveAllMessage() {
        return this.removeAllMessage;
    }

    public final SingleLiveEvent<Boolean> getEmptyState() {
        return this.emptyState;
    }
}
