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
 * The Observable queries subscribe on Schedulers.b() and deliver on the Android main thread;
 * addCard, deleteCard and setDefaultCard are not overridden and run on the caller's thread.
 */
public final class ScheduledCardRepository extends CardRepositoryImpl {

    public ScheduledCardRepository(CardDao dao, BankDao bankDao, TextNormalizer securityHelper) {
        super(dao, bankDao, securityHelper);
        Intrinsics.e(dao, "cardDao");
        Intrinsics.e(bankDao, "bankDao");
        Intrinsics.e(securityHelper, "securityHelper");
    }

    @Override
    public Observable<List<Card>> getAllCards() {
        // loadAllCards already ran inside super.getAllCards(), so subscribeOn does not move it.
        Observable<List<Card>> observeOn = super.getAllCards()
                .subscribeOn(Schedulers.b())
                .observeOn(AndroidSchedulers.mainThread());
        Intrinsics.d(observeOn, "super.getAllCards()\n    \u2026dSchedulers.mainThread())");
        return observeOn;
    }

    @Override
    public Observable<Boolean> isCardExist(String cardNumber) {
        Intrinsics.e(cardNumber, "cardNumber");
        Observable<Boolean> observeOn = super.isCardExist(cardNumber)
                .subscribeOn(Schedulers.b())
                .observeOn(AndroidSchedulers.mainThread());
        Intrinsics.d(observeOn, "super.isExist(cardNumber\u2026dSchedulers.mainThread())");
        return observeOn;
    }

    @Override
    public Observable<Boolean> isCardNumberValid(String str) {
        Intrinsics.e(str, "cardNumber");
        Observable<Boolean> observeOn = super.isCardNumberValid(str)
                .subscribeOn(Schedulers.b())
                .observeOn(AndroidSchedulers.mainThread());
        Intrinsics.d(observeOn, "super.isCardNumberValid(\u2026dSchedulers.mainThread())");
        return observeOn;
    }
}
