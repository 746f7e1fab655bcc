/*
 * Stores and checks payment cards through CardDao and BankDao, writing each card number in the
 * form TextNormalizer.normalizeText produces and handing callers the reverse-normalized form.
 * Reads accept both forms: a stored PAN that CalendarUtilKt.isCardNumber accepts is taken as
 * plain, and loadAllCards rewrites such rows in normalized form while reading them. addCard,
 * deleteCard and setDefaultCard together manage the primaryCard flag, each moving the value 1 to a
 * particular card. getAllCards and isCardExist query the database before they return their
 * Observable, while isCardNumberValid queries only on subscription.
 */
package ir.cyvaria.libcore.db.card;

import app.charge.core.TextNormalizer;
import app.calendar.util.CalendarUtilKt;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

import ir.cyvaria.libcore.db.dao.BankDao;
import ir.cyvaria.libcore.db.dao.CardDao;
import ir.cyvaria.libcore.db.entity.Bank;
import ir.cyvaria.libcore.db.entity.Card;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.ranges.IntRange;
import kotlin.text.Regex;
import kotlin.text.StringsKt;

public class CardRepositoryImpl implements CardRepository {
    private final CardDao cardDao;

    private final BankDao bankDao;
    /**
     * Converts card numbers between the stored form and the plain form through normalizeText and
     * reverseNormalizeText.
     */
    private final TextNormalizer securityHelper;

    public CardRepositoryImpl(CardDao cardDao, BankDao bankDao, TextNormalizer securityHelper) {
        Intrinsics.checkNotNullParameter(cardDao, "cardDao");
        Intrinsics.checkNotNullParameter(bankDao, "bankDao");
        Intrinsics.checkNotNullParameter(securityHelper, "securityHelper");
        this.cardDao = cardDao;
        this.bankDao = bankDao;
        this.securityHelper = securityHelper;
    }

    /**
     * Returns detached copies of every stored card, with PANs in plain form. A stored PAN that
     * isCardNumber rejects is passed through reverseNormalizeText for the copy only. A PAN it
     * accepts is returned as it is, and the DAO's own entity is then normalized and written back
     * with update.
     */
    private final List<Card> loadAllCards() {
        List<Card> _cards = cardDao.getAll();
        ArrayList<Card> cards = new ArrayList<>();
        for (Card card : _cards) {
            // The bank is rebuilt field by field, so the returned card shares no Bank object with
            // the DAO's entity.
            Bank bank = new Bank(card.getBank().getBankId(), card.getBank().getName(), card.getBank().getEnglishName(),
                    card.getBank().getCardNumberPattern(), card.getBank().getLogoResId());
            Card card2 = new Card(card.getCardId(), card.getPan(), bank, card.getPrimaryCard());
            // True when the stored PAN is not in plain card-number form, so it is taken to be
            // normalized.
            boolean exist = !CalendarUtilKt.isCardNumber(card.getPan());
            if (exist) {
                card2.setPan(securityHelper.reverseNormalizeText(card2.getPan()));
            }
            cards.add(card2);

            // A card number kept in plain form is stored again in normalized form
            if (!exist) {
                // Only the DAO's entity changes here. card2 keeps the plain PAN and is already in
                // the result list.
                card.setPan(securityHelper.normalizeText(card.getPan()));
                cardDao.update(card);
            }
        }

        return cards;
    }

    /**
     * Looks up the normalized form first and falls back to the exact text given, so rows still
     * stored in plain form are found too. When the found PAN is rejected by isCardNumber, it is
     * reverse-normalized on the returned entity in memory only, with nothing written back. Returns
     * null when neither lookup matches.
     */
    private final Card findCard(String str) {
        Card cardEntity = cardDao.findByPan(securityHelper.normalizeText(str));
        if (cardEntity == null) cardEntity = cardDao.findByPan(str);
        if (cardEntity != null && !CalendarUtilKt.isCardNumber(cardEntity.getPan())) {

            String c = securityHelper.reverseNormalizeText(cardEntity.getPan());
            cardEntity.setPan(c);
        }

        return cardEntity;
    }

    /**
     * IntRange is closed, so this returns indices 0 to 5, the first six characters:
     * "1234567890123456" gives "123456". A string shorter than six characters makes the substring
     * call throw.
     */
    private final String getCardPrefix(String cardNumber) {
        return StringsKt.substring(cardNumber, new IntRange(0, 5));
    }

    // Sixteen digits passing the Luhn checksum
    private final boolean isLuhnValid(String cardNumber) {
        Intrinsics.checkNotNull(cardNumber);
        StringsKt.replace(cardNumber, "-", "", false);
        // matches requires the whole string to fit the pattern, so only exactly sixteen ASCII
        // digits get past this point.
        boolean isValid = new Regex("\\d{16}$").matches(cardNumber);
        if (!isValid) {
            return false;
        }

        int sum = 0;
        boolean alternate = false;
        // Walks from the rightmost digit and doubles every second digit, starting with the second
        // from the right. For "0000000000000018", 8 is added as it is, 1 is doubled to 2 and the
        // zeros add nothing, so the sum is 10 and the number passes.
        for (int index = cardNumber.length() - 1; index >= 0; index--) {
            String s = cardNumber.substring(index, index + 1);
            Intrinsics.checkNotNullExpressionValue(s, "(this as java.lang.Strin\u2026ing(startIndex, endIndex)");
            int n = Integer.parseInt(s);
            if (alternate) {
                n = n * 2;
                // A doubled digit from 10 to 18 is replaced by its digit sum: 7 doubles to 14, and
                // 14 % 10 + 1 gives 5.
                if (n > 9) {
                    n = (n % 10) + 1;
                }
            }
            sum += n;
            alternate = !alternate;
        }

        return sum % 10 == 0;
    }


    @Override
    public void addCard(String cardNumber) {
        Intrinsics.checkNotNullParameter(cardNumber, "cardNumber");
        // Throws IllegalArgumentException when no bank matches the first six characters, before
        // anything is written. A number shorter than six characters fails earlier, inside
        // getCardPrefix.
        Bank bank = bankDao.findByCardNumberPattern(getCardPrefix(cardNumber));
        if (bank == null) throw new IllegalArgumentException();

        // When a row with the same normalized PAN already exists, nothing is written, so adding
        // the same number twice keeps a single row.
        if (cardDao.findByPan(securityHelper.normalizeText(cardNumber)) == null) {
            CardDao cardDao;
            Card cardEntity;

            String normalizedCard = securityHelper.normalizeText(cardNumber);
            // The first saved card becomes the primary one
            if (this.cardDao.getAll().isEmpty()) {
                cardDao = this.cardDao;
                cardEntity = new Card(0L, normalizedCard, bank, 1);
            } else {
                cardDao = this.cardDao;
                cardEntity = new Card(0L, normalizedCard, bank, 0);
            }

            cardDao.insert(cardEntity);
        }
    }

    @Override
    public Observable<List<Card>> getAllCards() {
        // The database read and any plain-form rewrites happen now, when getAllCards is called,
        // not on subscription. Each subscriber receives the same list.
        final List<Card> cards = loadAllCards();
        Observable<List<Card>> create = Observable.create(new CardListOnSubscribe<Card>(cards));
        Intrinsics.checkNotNullExpressionValue(create, "Observable.create<List<C\u2026it.onComplete()\n        }");
        return create;
    }

    @Override
    public void deleteCard(Card cardEntity) {
        Intrinsics.checkNotNullParameter(cardEntity, "cardEntity");
        // The remaining rows are then checked for primaryCard 1, so that one card stays default
        // whenever any card is left.
        cardDao.delete(cardEntity);

        List<Card> cardList = cardDao.getAll();
        boolean d = true;
        // A List is always a Collection, so this only skips the scan when the list is empty,
        // leaving d true.
        if (!(cardList instanceof Collection) || !cardList.isEmpty()) {
            Iterator<Card> it = cardList.iterator();
            while (it.hasNext()) {
                if (it.next().getPrimaryCard() == 1) {
                    d = false;
                    break;
                }
            }
        }

        // No primary card left: the first one becomes primary
        if (d) {
            // The list is read a second time, and nothing is updated when it is empty. Example:
            // with A (primary), B and C stored, deleting A leaves no primary card, so whichever of
            // B or C getAll returns first gets flag 1.
            List<Card> cardList1 = cardDao.getAll();
            if (!cardList1.isEmpty()) {
                Card cardEntity2 = CollectionsKt.first(cardList1);
                cardEntity2.setPrimaryCard(1);
                cardDao.update(cardEntity2);
            }
        }

    }

    @Override
    public void setDefaultCard(String cardNumber) {
        Intrinsics.checkNotNullParameter(cardNumber, "cardNumber");
        try {
            // The lookup uses only the normalized form, unlike findCard, which also tries the text
            // as given.
            String useCard = securityHelper.normalizeText(cardNumber);
            Card cardEntity = cardDao.findByPan(useCard);
            if (cardEntity == null) throw new IllegalArgumentException();

            cardEntity.setPrimaryCard(1);
            // The flag is set in memory first, then clearPrimaryCards runs, and only then does
            // update write this row. This order makes the chosen card's flag of 1 the last write.
            cardDao.clearPrimaryCards();
            cardDao.update(cardEntity);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }


    @Override
    public Observable<Boolean> isCardExist(String str) {
        Intrinsics.checkNotNullParameter(str, "cardNumber");
        // findCard runs now, before any subscription, and the Observable only reports whether it
        // found a row.
        final Card card = findCard(str);
        Observable<Boolean> create = Observable.create(new CardExistsOnSubscribe<Boolean>(card));
        Intrinsics.checkNotNullExpressionValue(create, "Observable.create {\n    \u2026  it.onComplete()\n      }");
        return create;
    }


    @Override
    public Observable<Boolean> isCardNumberValid(final String cardNumber) {
        Intrinsics.checkNotNullParameter(cardNumber, "cardNumber");
        // The bank lookup and the checksum run inside subscribe, so they happen on whichever
        // thread the Observable is subscribed on.
        Observable<Boolean> create = Observable.create(new ObservableOnSubscribe<Boolean>() {
            @Override
            public final void subscribe(ObservableEmitter<Boolean> tVar) {
                Intrinsics.checkNotNullParameter(tVar, "it");
                // Valid needs exactly 16 characters, a known bank prefix and a passing checksum,
                // tested in that order, so the bank lookup runs only for 16 characters.
                boolean d = cardNumber.length() == 16
                        && getBankDao(CardRepositoryImpl.this)
                                .findByCardNumberPattern(getCardPrefixOf(CardRepositoryImpl.this, cardNumber)) != null
                        && checkCardLuhn(CardRepositoryImpl.this, cardNumber);
                tVar.onNext(d);
                tVar.onComplete();
            }
        });
        Intrinsics.checkNotNullExpressionValue(create, "Observable.create {\n    \u2026it.onComplete()\n        }");
        return create;
    }

    /**
     * Static accessors through which the anonymous subscriber in isCardNumberValid reaches
     * bankDao, getCardPrefix and isLuhnValid.
     */
    public static final BankDao getBankDao(CardRepositoryImpl cardRepositoryImpl) {
        return cardRepositoryImpl.bankDao;
    }

    public static final String getCardPrefixOf(CardRepositoryImpl cardRepositoryImpl, String str) {
        return cardRepositoryImpl.getCardPrefix(str);
    }

    public static final boolean checkCardLuhn(CardRepositoryImpl cardRepositoryImpl, String str) {
        return cardRepositoryImpl.isLuhnValid(str);
    }
}
