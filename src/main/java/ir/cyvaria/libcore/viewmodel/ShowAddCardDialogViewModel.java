/*
 * Base view model for a card-entry dialog backed by local card and bank repositories. validateCard
 * starts two separate Rx checks on a PAN: one posts cardAddedEvent when the card is already
 * stored, and the other reports number validity to a callback. checkCardNotExists checks only
 * validity, and ValidityHandler and CardsLoadedHandler then store a valid PAN and post the
 * reloaded list. loadSavedCards posts the saved cards or an empty-list event. Each subscription
 * joins the inherited disposable list, and each error callback sends the Throwable to onError.
 */
package ir.cyvaria.libcore.viewmodel;

import java.util.List;

import ir.cyvaria.libcore.db.entity.Bank;
import ir.cyvaria.libcore.db.entity.Card;
import ir.cyvaria.libcore.db.card.BankRepository;
import ir.cyvaria.libcore.db.card.CardRepository;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.Observable;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.FunctionReferenceImpl;

public abstract class ShowAddCardDialogViewModel extends AbsBaseViewModel {

    private final SingleLiveEvent<Object> cardAddedEvent;

    private final SingleLiveEvent<Object> validCardEvent;

    private final SingleLiveEvent<List<Card>> savedCards;

    private final SingleLiveEvent<List<Card>> cardList;

    private final SingleLiveEvent<Object> cardCheckEvent;

    private final SingleLiveEvent<Object> emptyCardListEvent;

    private final SingleLiveEvent<Boolean> cardValidityEvent;

    /**
     * Both repositories must be non-null at construction; the static accessors below give
     * ValidityHandler and the anonymous handlers access to them.
     */
    private final CardRepository localCardService;
    private final BankRepository localBankService;

    public ShowAddCardDialogViewModel(CardRepository localCardService, BankRepository localBankService) {
        Intrinsics.checkNotNullParameter(localCardService, "localCardService");
        Intrinsics.checkNotNullParameter(localBankService, "localBankService");
        this.localCardService = localCardService;
        this.localBankService = localBankService;
        this.cardCheckEvent = new SingleLiveEvent<>();
        this.savedCards = new SingleLiveEvent<>();
        this.cardList = new SingleLiveEvent<>();
        this.validCardEvent = new SingleLiveEvent<>();
        this.cardAddedEvent = new SingleLiveEvent<>();
        this.emptyCardListEvent = new SingleLiveEvent<>();
        this.cardValidityEvent = new SingleLiveEvent<>();
    }

    /**
     * Static accessors used from helper code: cardAddedEventOf is called by validateCard's
     * existence handler, and localCardServiceOf by ValidityHandler.
     */
    public static final SingleLiveEvent cardAddedEventOf(ShowAddCardDialogViewModel model) {
        return model.cardAddedEvent;
    }

    public static final CardRepository localCardServiceOf(ShowAddCardDialogViewModel model) {
        return model.localCardService;
    }

    /**
     * The existence and validity subscriptions are started one after the other, and nothing here
     * orders their results, so cardAddedEvent and the callback may arrive in either order. Each
     * check has its own error handler, so a failure in one leaves the other running.
     */
    public final void validateCard(String pan, Function2<? super Boolean, ? super String, Unit> onCheckValidityDone) {
        Intrinsics.checkNotNullParameter(pan, "pan");
        Intrinsics.checkNotNullParameter(onCheckValidityDone, "onCheckValidityDone");
        Observable existCheck = localCardService.isCardExist(pan);
        Consumer<Boolean> existHandler = new Consumer<Boolean>() {
                    @Override
                    public final void accept(Boolean exists) {
                        Intrinsics.checkNotNullExpressionValue(exists, "it");
                        // A false result posts nothing; only an already stored card is reported.
                        if (exists) {
                            cardAddedEventOf(ShowAddCardDialogViewModel.this).postValue(new Object());
                        }

                    }

                };
                // Local Function1 wrapper bound to this model that forwards the Throwable to
                // onError; InvokeConsumer turns it into the Rx error callback. The same pattern is
                // repeated for each subscription in this class.
                final class ExistCheckErrorHandler extends FunctionReferenceImpl implements Function1 {
                    ExistCheckErrorHandler(ShowAddCardDialogViewModel model) {
                        super(1, model, ShowAddCardDialogViewModel.class, "handleError", "handleError(Ljava/lang/Throwable;)V", 0);
                    }

                    public final void invoke(Throwable p1) {
                        Intrinsics.checkNotNullParameter(p1, "p1");
                        ((ShowAddCardDialogViewModel) this.receiver).onError(p1);
                    }

                    @Override
                    public Object invoke(Object value) {
                        this.invoke((Throwable) value);
                        return Unit.INSTANCE;
                    }
                }

        // The Disposable is kept so the subscription ends when disposeAll runs on clear or on
        // ON_DESTROY.
        Disposable existDisposable = existCheck.subscribe(existHandler, new InvokeConsumer(new ExistCheckErrorHandler(this)));
        Intrinsics.checkNotNullExpressionValue(existDisposable, "localCardService.isExist\u2026    }, this::handleError)");
        this.addDisposable(existDisposable);
        Observable isCardValid = localCardService.isCardNumberValid(pan);
        Consumer<Boolean> validityHandler = new Consumer<Boolean>() {
                    @Override
                    public final void accept(Boolean it) {
                        // areEqual counts a null emission as false, so only Boolean.TRUE is valid.
                        // The invalid-card message is passed on every result, valid or not, and
                        // the caller decides whether to show it.
                        onCheckValidityDone.invoke(Intrinsics.areEqual(it, Boolean.TRUE), ShowAddCardDialogViewModel.this.getSettings().getInvalidCardMessage());
                    }

                };
                final class NumberCheckErrorHandler extends FunctionReferenceImpl implements Function1 {
                    NumberCheckErrorHandler(ShowAddCardDialogViewModel model) {
                        super(1, model, ShowAddCardDialogViewModel.class, "handleError", "handleError(Ljava/lang/Throwable;)V", 0);
                    }

                    public final void invoke(Throwable p1) {
                        Intrinsics.checkNotNullParameter(p1, "p1");
                        ((ShowAddCardDialogViewModel) this.receiver).onError(p1);
                    }

                    @Override
                    public Object invoke(Object value) {
                        this.invoke((Throwable) value);
                        return Unit.INSTANCE;
                    }
                }

        Disposable validityDisposable = isCardValid.subscribe(validityHandler, new InvokeConsumer(new NumberCheckErrorHandler(this)));
        Intrinsics.checkNotNullExpressionValue(validityDisposable, "localCardService.isCardN\u2026       this::handleError)");
        this.addDisposable(validityDisposable);
    }

    /**
     * Synchronous lookup: returns whatever localBankService.findBank gives for the digits passed
     * in, with no Rx subscription and nothing posted.
     */
    public final Bank findBankInfo(String sixDigitsOfCard) {
        Intrinsics.checkNotNullParameter(sixDigitsOfCard, "sixDigits");
        return this.localBankService.findBank(sixDigitsOfCard);
    }

    public final SingleLiveEvent<Object> getCardAddedEvent() {
        return this.cardAddedEvent;
    }

    public final SingleLiveEvent<Object> getValidCardEvent() {
        return this.validCardEvent;
    }

    public final SingleLiveEvent<Object> getCardCheckEvent() {
        return this.cardCheckEvent;
    }

    public final SingleLiveEvent<List<Card>> getCardList() {
        return this.cardList;
    }

    public final SingleLiveEvent<Boolean> getCardValidityEvent() {
        return this.cardValidityEvent;
    }

    public final SingleLiveEvent<Object> getEmptyCardListEvent() {
        return this.emptyCardListEvent;
    }

    public final SingleLiveEvent<List<Card>> getSavedCards() {
        return this.savedCards;
    }

    /**
     * Not final, so subclasses may override it. A valid number makes ValidityHandler add the PAN
     * and reload the list; an invalid one posts a failed loading state with the invalid-card
     * message.
     */
    public void checkCardNotExists(String pan) {
        Intrinsics.checkNotNullParameter(pan, "pan");
        Observable validityCheck = this.localCardService.isCardNumberValid(pan);
        // The handler keeps this model and the PAN, so the later add and onCardValid use exactly
        // the PAN checked here.
        Consumer validityHandler = new ValidityHandler<>(this, pan);
        final class ValidityCheckErrorHandler extends FunctionReferenceImpl implements Function1 {
            ValidityCheckErrorHandler(ShowAddCardDialogViewModel model) {
                super(1, model, ShowAddCardDialogViewModel.class, "handleError", "handleError(Ljava/lang/Throwable;)V", 0);
            }

            public final void invoke(Throwable p1) {
                Intrinsics.checkNotNullParameter(p1, "p1");
                ((ShowAddCardDialogViewModel) this.receiver).onError(p1);
            }

            @Override
            public Object invoke(Object value) {
                this.invoke((Throwable) value);
                return Unit.INSTANCE;
            }
        }

        Disposable disposable = validityCheck.subscribe(validityHandler, new InvokeConsumer(new ValidityCheckErrorHandler(this)));
        Intrinsics.checkNotNullExpressionValue(disposable, "localCardService.isCardN\u2026    }, this::handleError)");
        this.addDisposable(disposable);
    }

    /**
     * Each emission of getAllCards is handled on its own, so a stream that emits again reposts.
     */
    public final void loadSavedCards() {
        Observable allCards = this.localCardService.getAllCards();
        Consumer<List<Card>> cardsHandler = new Consumer<List<Card>>() {
            @Override
            public final void accept(List<Card> it) {
                Intrinsics.checkNotNullExpressionValue(it, "it");
                // An empty list posts emptyCardListEvent instead of savedCards, so savedCards
                // never receives an empty list from this method.
                if (!it.isEmpty()) {
                    ShowAddCardDialogViewModel.this.getSavedCards().postValue(it);
                } else {
                    ShowAddCardDialogViewModel.this.getEmptyCardListEvent().postValue(new Object());
                }
            }
        };
        final class CardsLoadErrorHandler extends FunctionReferenceImpl implements Function1 {
            CardsLoadErrorHandler(ShowAddCardDialogViewModel model) {
                super(1, model, ShowAddCardDialogViewModel.class, "handleError", "handleError(Ljava/lang/Throwable;)V", 0);
            }

            public final void invoke(Throwable p1) {
                Intrinsics.checkNotNullParameter(p1, "p1");
                ((ShowAddCardDialogViewModel) this.receiver).onError(p1);
            }

            @Override
            public Object invoke(Object value) {
                this.invoke((Throwable) value);
                return Unit.INSTANCE;
            }
        }

        Disposable disposable = allCards.subscribe(cardsHandler, new InvokeConsumer(new CardsLoadErrorHandler(this)));
        Intrinsics.checkNotNullExpressionValue(disposable, "localCardService.getAllC\u2026    }, this::handleError)");
        this.addDisposable(disposable);
    }

    /**
     * Hook that CardsLoadedHandler calls after posting the reloaded list; this version only checks
     * that pan is non-null.
     */
    protected void onCardValid(String pan) {
        Intrinsics.checkNotNullParameter(pan, "pan");
    }
}
