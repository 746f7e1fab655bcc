package ir.cyvaria.libcore.viewmodel;

import java.util.List;

import ir.cyvaria.libcore.db.entity.Bank;
import ir.cyvaria.libcore.db.entity.Card;
import ir.cyvaria.libcore.db.card.BankRepository;
import ir.cyvaria.libcore.db.card.CardRepository;

import o.c.e0.Disposable;
import o.c.h0.Consumer;
import o.c.r_2;

import q.Unit;
import q.c0.c.Function1;
import q.c0.c.Function2;
import q.c0.d.Intrinsics;
import q.c0.d.j;

/**
 * Card entry dialog logic. It checks a PAN against stored cards and the repository's validity
 * rule, stores valid cards and publishes the saved list. Every subscription is registered through
 * addDisposable so it is disposed with the model.
 */
public abstract class ShowAddCardDialogViewModel extends AbsBaseViewModel {

    private final SingleLiveEvent<Object> cardAddedEvent;

    private final SingleLiveEvent<Object> validCardEvent;

    private final SingleLiveEvent<List<Card>> savedCards;

    private final SingleLiveEvent<List<Card>> cardList;

    private final SingleLiveEvent<Object> cardCheckEvent;

    private final SingleLiveEvent<Object> emptyCardListEvent;

    private final SingleLiveEvent<Boolean> cardValidityEvent;

    private final CardRepository localCardService;
    private final BankRepository localBankService;

    public ShowAddCardDialogViewModel(CardRepository localCardService, BankRepository localBankService) {
        Intrinsics.e(localCardService, "localCardService");
        Intrinsics.e(localBankService, "localBankService");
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
     * These static accessors let ValidityHandler, a separate class in this package, reach the
     * private fields.
     */
    public static final SingleLiveEvent cardAddedEventOf(ShowAddCardDialogViewModel model) {
        return model.cardAddedEvent;
    }

    public static final CardRepository localCardServiceOf(ShowAddCardDialogViewModel model) {
        return model.localCardService;
    }

    /**
     * Starts two independent subscriptions: an existence check and a validity check. No ordering
     * between cardAddedEvent and the callback is enforced here.
     */
    public final void validateCard(String pan, Function2<? super Boolean, ? super String, Unit> onCheckValidityDone) {
        Intrinsics.e(pan, "pan");
        Intrinsics.e(onCheckValidityDone, "onCheckValidityDone");
        r_2 existCheck = localCardService.isCardExist(pan);
        Consumer<Boolean> existHandler = new Consumer<Boolean>() {
                    @Override
                    public final void accept(Boolean exists) {
                        Intrinsics.d(exists, "it");
                        // Only an existing card raises cardAddedEvent; a new PAN raises nothing
                        // from this check.
                        if (exists) {
                            cardAddedEventOf(ShowAddCardDialogViewModel.this).l(new Object());
                        }

                    }

                };
                // Forwards failures to onError, which refreshes and passes them to ErrorUtils. The
                // untyped invoke returns Unit so the class fits Function1.
                final class ExistCheckErrorHandler extends j implements Function1 {
                    ExistCheckErrorHandler(ShowAddCardDialogViewModel model) {
                        super(1, model, ShowAddCardDialogViewModel.class, "handleError", "handleError(Ljava/lang/Throwable;)V", 0);
                    }

                    public final void invoke(Throwable p1) {
                        Intrinsics.e(p1, "p1");
                        ((ShowAddCardDialogViewModel) this.receiver).onError(p1);
                    }

                    @Override
                    public Object invoke(Object value) {
                        this.invoke((Throwable) value);
                        return Unit.INSTANCE;
                    }
                }

        Disposable existDisposable = existCheck.subscribe(existHandler, new InvokeConsumer(new ExistCheckErrorHandler(this)));
        Intrinsics.d(existDisposable, "localCardService.isExist\u2026    }, this::handleError)");
        this.addDisposable(existDisposable);
        r_2 isCardValid = localCardService.isCardNumberValid(pan);
        Consumer<Boolean> validityHandler = new Consumer<Boolean>() {
                    @Override
                    public final void accept(Boolean it) {
                        // The flag is true only when the result equals Boolean.TRUE. The
                        // invalid-card message is passed even when the flag is true.
                        onCheckValidityDone.invoke(Intrinsics.areEqual(it, Boolean.TRUE), ShowAddCardDialogViewModel.this.getSettings().getInvalidCardMessage());
                    }

                };
                // Same forwarding to onError as ExistCheckErrorHandler.
                final class NumberCheckErrorHandler extends j implements Function1 {
                    NumberCheckErrorHandler(ShowAddCardDialogViewModel model) {
                        super(1, model, ShowAddCardDialogViewModel.class, "handleError", "handleError(Ljava/lang/Throwable;)V", 0);
                    }

                    public final void invoke(Throwable p1) {
                        Intrinsics.e(p1, "p1");
                        ((ShowAddCardDialogViewModel) this.receiver).onError(p1);
                    }

                    @Override
                    public Object invoke(Object value) {
                        this.invoke((Throwable) value);
                        return Unit.INSTANCE;
                    }
                }

        Disposable validityDisposable = isCardValid.subscribe(validityHandler, new InvokeConsumer(new NumberCheckErrorHandler(this)));
        Intrinsics.d(validityDisposable, "localCardService.isCardN\u2026       this::handleError)");
        this.addDisposable(validityDisposable);
    }

    /**
     * The prefix is passed through unchanged; no length or digit check happens here.
     */
    public final Bank findBankInfo(String sixDigitsOfCard) {
        Intrinsics.e(sixDigitsOfCard, "sixDigits");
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
     * Only checks number validity; the existence check lives in validateCard. On a valid result,
     * ValidityHandler stores the card and reloads the list.
     */
    public void checkCardNotExists(String pan) {
        Intrinsics.e(pan, "pan");
        r_2 validityCheck = this.localCardService.isCardNumberValid(pan);
        Consumer validityHandler = new ValidityHandler<>(this, pan);
        // Same forwarding to onError as ExistCheckErrorHandler.
        final class ValidityCheckErrorHandler extends j implements Function1 {
            ValidityCheckErrorHandler(ShowAddCardDialogViewModel model) {
                super(1, model, ShowAddCardDialogViewModel.class, "handleError", "handleError(Ljava/lang/Throwable;)V", 0);
            }

            public final void invoke(Throwable p1) {
                Intrinsics.e(p1, "p1");
                ((ShowAddCardDialogViewModel) this.receiver).onError(p1);
            }

            @Override
            public Object invoke(Object value) {
                this.invoke((Throwable) value);
                return Unit.INSTANCE;
            }
        }

        Disposable disposable = validityCheck.subscribe(validityHandler, new InvokeConsumer(new ValidityCheckErrorHandler(this)));
        Intrinsics.d(disposable, "localCardService.isCardN\u2026    }, this::handleError)");
        this.addDisposable(disposable);
    }

    public final void loadSavedCards() {
        r_2 allCards = this.localCardService.getAllCards();
        Consumer<List<Card>> cardsHandler = new Consumer<List<Card>>() {
            @Override
            public final void accept(List<Card> it) {
                Intrinsics.d(it, "it");
                // An empty list goes to emptyCardListEvent, so savedCards never receives an empty
                // list from here.
                if (!it.isEmpty()) {
                    ShowAddCardDialogViewModel.this.getSavedCards().l(it);
                } else {
                    ShowAddCardDialogViewModel.this.getEmptyCardListEvent().l(new Object());
                }
            }
        };
        // Same forwarding to onError as ExistCheckErrorHandler.
        final class CardsLoadErrorHandler extends j implements Function1 {
            CardsLoadErrorHandler(ShowAddCardDialogViewModel model) {
                super(1, model, ShowAddCardDialogViewModel.class, "handleError", "handleError(Ljava/lang/Throwable;)V", 0);
            }

            public final void invoke(Throwable p1) {
                Intrinsics.e(p1, "p1");
                ((ShowAddCardDialogViewModel) this.receiver).onError(p1);
            }

            @Override
            public Object invoke(Object value) {
                this.invoke((Throwable) value);
                return Unit.INSTANCE;
            }
        }

        Disposable disposable = allCards.subscribe(cardsHandler, new InvokeConsumer(new CardsLoadErrorHandler(this)));
        Intrinsics.d(disposable, "localCardService.getAllC\u2026    }, this::handleError)");
        this.addDisposable(disposable);
    }

    /**
     * Empty by default. CardsLoadedHandler calls it after the reloaded list is published.
     */
    protected void onCardValid(String pan) {
        Intrinsics.e(pan, "pan");
    }
}
