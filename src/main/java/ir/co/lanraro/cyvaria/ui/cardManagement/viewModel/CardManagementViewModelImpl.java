/*
 * Drives a card management screen as a small state machine over Mode: each user action records its
 * mode and the data it needs, either the pending PAN or the selected card, so initialize can
 * replay the last action when the screen is rebuilt. Card reads, deletes and validity checks go
 * through the CardRepository, and each RxJava subscription is registered with addDisposable. A
 * confirmed deletion returns the mode to ADD and reloads the list through loadCards, which fills
 * the inherited card list and empty-state events.
 */
package ir.co.lanraro.cyvaria.ui.cardManagement.viewModel;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import ir.cyvaria.libcore.db.entity.Card;
import ir.cyvaria.libcore.db.card.BankRepository;
import ir.cyvaria.libcore.db.card.CardRepository;
import ir.cyvaria.libcore.utils.widget.BankCardView;

import java.util.List;

import io.reactivex.functions.Consumer;
import io.reactivex.Observable;

import app.charge.core.ErrorMessageHelper;
import app.charge.core.SettingManager;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import io.reactivex.disposables.Disposable;

public final class CardManagementViewModelImpl extends CardManagementViewModel {
    private final CardRepository localCardRepository;
    /**
     * Starts as ADD, so initialize on a fresh instance only resets to adding.
     */
    private Mode mode = Mode.ADD;
    private String pendingPan = "";
    /**
     * Placeholder card until requestRemove stores the user's choice; confirmRemove deletes
     * whatever is held here.
     */
    private Card selectedCard = ir.cyvaria.libcore.db.entity.CardRepository.emptyCard();

    /**
     * Builds the view model from the four dependencies given here; create ignores which class is
     * asked for and always returns a new CardManagementViewModelImpl cast to T.
     */
    public static final class ViewModelFactory implements ViewModelProvider.Factory {
        private final BankRepository localBankRepository;
        private final CardRepository localCardRepository;
        private final ErrorMessageHelper errorMessageHelper;
        private final SettingManager settingManager;

        public ViewModelFactory(SettingManager settingManager, ErrorMessageHelper errorMessageHelper, CardRepository localCardRepository, BankRepository localBankRepository) {
            Intrinsics.checkNotNullParameter(settingManager, "settingManager");
            Intrinsics.checkNotNullParameter(errorMessageHelper, "errorMessageHelper");
            Intrinsics.checkNotNullParameter(localCardRepository, "localCardRepository");
            Intrinsics.checkNotNullParameter(localBankRepository, "localBankRepository");
            this.settingManager = settingManager;
            this.errorMessageHelper = errorMessageHelper;
            this.localCardRepository = localCardRepository;
            this.localBankRepository = localBankRepository;
        }

        @Override
        public <T extends ViewModel> T create(Class<T> modelClass) {
            Intrinsics.checkNotNullParameter(modelClass, "modelClass");
            return (T) new CardManagementViewModelImpl(this.settingManager, this.errorMessageHelper, this.localCardRepository, this.localBankRepository);
        }
    }

    public enum Mode {
        ADD,
        ADD_PAN,
        REMOVE,
        REMOVE_ALL
    }

    public CardManagementViewModelImpl(SettingManager settingManager, ErrorMessageHelper errorMessageHelper, CardRepository localCardRepository, BankRepository localBankRepository) {
        super(settingManager, errorMessageHelper, localCardRepository, localBankRepository);
        Intrinsics.checkNotNullParameter(settingManager, "settingManager");
        Intrinsics.checkNotNullParameter(errorMessageHelper, "errorMessageHelper");
        Intrinsics.checkNotNullParameter(localCardRepository, "localCardRepository");
        Intrinsics.checkNotNullParameter(localBankRepository, "localBankRepository");
        this.localCardRepository = localCardRepository;
    }

    @Override
    public void checkCardNotExists(String pan) {
        Intrinsics.checkNotNullParameter(pan, "pan");
        // Mode and PAN are stored before the superclass check runs, so a later initialize repeats
        // this same check with the same number.
        this.mode = Mode.ADD_PAN;
        this.pendingPan = pan;
        super.checkCardNotExists(pan);
        // Clears the empty state once the check has been started.
        getEmptyState().setValue(Boolean.FALSE);
    }

    // Repeats the last action the user started.
    @Override
    public void initialize() {
        switch (this.mode) {
            case ADD:
                resetToAdd();
                break;
            case ADD_PAN:
                checkCardNotExists(this.pendingPan);
                break;
            case REMOVE:
                requestRemove(this.selectedCard);
                break;
            case REMOVE_ALL:
                requestRemoveAll();
                break;
            default:
                break;
        }
    }

    /**
     * Deletes the held card, then emits it on deletedCard, goes back to ADD mode and reloads the
     * list so the screen shows the deletion.
     */
    public void confirmRemove() {
        hideProgress();
        this.localCardRepository.deleteCard(this.selectedCard);
        getDeletedCard().setValue(this.selectedCard);
        this.mode = Mode.ADD;
        loadCards();
    }

    public void validateCardNumber(String cardNumber, BankCardView.OnValidateListener listener) {
        Intrinsics.checkNotNullParameter(cardNumber, "cardNumber");
        Intrinsics.checkNotNullParameter(listener, "listener");
        // Each Boolean from the repository goes straight to the listener; the subscription is
        // registered through addDisposable along with the view model's other subscriptions.
        Disposable disposable = this.localCardRepository.isCardNumberValid(cardNumber).subscribe(new Consumer<Boolean>() {
            @Override
            public void accept(Boolean isValid) {
                Intrinsics.checkNotNullExpressionValue(isValid, "it");
                listener.onValidate(isValid);
            }
        });
        Intrinsics.checkNotNullExpressionValue(disposable, "localCardRepository.isCa\u2026.onValidate(it)\n        }");
        addDisposable(disposable);
    }

    public void resetToAdd() {
        this.mode = Mode.ADD;
        // A new Object each time, so observers get a fresh event even on repeated resets.
        getCardCheckEvent().setValue(new Object());
    }

    public void requestRemoveAll() {
        // The message comes from getSettings(), which returns the ErrorMessageHelper; the mode is
        // set after the event is emitted.
        getRemoveAllMessage().setValue(getSettings().removeAllCardsMessage());
        this.mode = Mode.REMOVE_ALL;
    }

    public void loadCards() {
        hideProgress();
        Observable cards = this.localCardRepository.getAllCards();
        Consumer<List<Card>> onCards = new Consumer<List<Card>>() {
            @Override
            public void accept(List<Card> list) {
                // For each emitted list: refresh, publish the list, signal cardsUpdated, and raise
                // the empty state only when the list is empty; a non-empty list never sets it back
                // to false here.
                refresh();
                getCardList().setValue(list);
                getCardsUpdated().setValue(new Object());
                if (list.isEmpty()) {
                    getEmptyState().setValue(Boolean.TRUE);
                }
            }
        };
        Function1<Throwable, Unit> onError = new Function1<Throwable, Unit>() {
            @Override
            public Unit invoke(Throwable throwable) {
                // Calls the view model's own onError, not this Function1; returning Unit satisfies
                // the Function1 contract.
                onError(throwable);
                return Unit.INSTANCE;
            }
        };
        // Errors reach onError through HandleErrorConsumer, which adapts the Function1 to a
        // Consumer.
        Disposable disposable = cards.subscribe(onCards, new HandleErrorConsumer(onError));
        Intrinsics.checkNotNullExpressionValue(disposable, "localCardRepository.getA\u2026    }, this::handleError)");
        addDisposable(disposable);
    }

    public void requestRemove(Card cardEntity) {
        Intrinsics.checkNotNullParameter(cardEntity, "cardEntity");
        // The removal event fires before the card and REMOVE mode are stored; initialize later
        // re-sends the same card through this method.
        getCardToRemove().setValue(cardEntity);
        this.selectedCard = cardEntity;
        this.mode = Mode.REMOVE;
    }
}
