/*
 * Each override calls the parent method on the caller's thread first, and then only changes where
 * the resulting Observable emits and where subscribers receive it. So a query runs on
 * Schedulers.io() only where the parent does its work inside subscribe.
 */
package ir.cyvaria.libcore.db.card;

import app.charge.core.TextNormalizer;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import ir.cyvaria.libcore.db.dao.BankDao;
import ir.cyvaria.libcore.db.dao.CardDao;
import ir.cyvaria.libcore.db.entity.Card;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

/**
 * The Observable queries subscribe on Schedulers.io() and deliver on the Android main thread;
 * addCard, deleteCard and setDefaultCard are not overridden and run on the caller's thread.
 */
public final class ScheduledCardRepository extends CardRepositoryImpl {

    public ScheduledCardRepository(CardDao dao, BankDao bankDao, TextNormalizer securityHelper) {
        super(dao, bankDao, securityHelper);
        Intrinsics.checkNotNullParameter(dao, "cardDao");
        Intrinsics.checkNotNullParameter(bankDao, "bankDao");
        Intrinsics.checkNotNullParameter(securityHelper, "securityHelper");
    }

    @Override
    public Observable<List<Card>> getAllCards() {
        // super.getAllCards() reads and rewrites rows in loadAllCards right here, on the caller's
        // thread. subscribeOn moves only the emission of the already built list to an io thread.
        Observable<List<Card>> observeOn = super.getAllCards()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
        Intrinsics.checkNotNullExpressionValue(observeOn, "super.getAllCards()\n    \u2026dSchedulers.mainThread())");
        return observeOn;
    }

    @Override
    public Observable<Boolean> isCardExist(String cardNumber) {
        Intrinsics.checkNotNullParameter(cardNumber, "cardNumber");
        // findCard also runs during super.isCardExist, on the caller's thread. Only the Boolean
        // emission moves to io.
        Observable<Boolean> observeOn = super.isCardExist(cardNumber)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
        Intrinsics.checkNotNullExpressionValue(observeOn, "super.isExist(cardNumber\u2026dSchedulers.mainThread())");
        return observeOn;
    }

    @Override
    public Observable<Boolean> isCardNumberValid(String str) {
        Intrinsics.checkNotNullParameter(str, "cardNumber");
        // Here the parent defers its bank lookup and Luhn check to subscribe, so they do run on
        // Schedulers.io(), and the result reaches subscribers on the main thread.
        Observable<Boolean> observeOn = super.isCardNumberValid(str)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
        Intrinsics.checkNotNullExpressionValue(observeOn, "super.isCardNumberValid(\u2026dSchedulers.mainThread())");
        return observeOn;
    }
}
