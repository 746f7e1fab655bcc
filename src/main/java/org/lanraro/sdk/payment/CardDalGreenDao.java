/*
 * Stores and looks up saved cards through greenDAO. The constructor takes the card table DAO from
 * the session, and every method queries or changes that table by id or by card number.
 */
package org.lanraro.sdk.payment;

import java.util.List;

import org.lanraro.sdk.setting.DaoSession;

public class CardDalGreenDao implements CardDalInterface {

    CardTableDao cardDao;

    public CardDalGreenDao(DaoSession daoSession)
    {
        cardDao = daoSession.getCardTableDao();
    }

    @Override
    public List selectCards(String cardNumber) {
        // Exact match on the number column, so a stored number with dashes will not match one
        // without.
        List<CardTable> cards = cardDao.queryBuilder().where(CardTableDao.Properties.Number.eq(cardNumber)).list();
        return cards;
    }

    /**
     * adds card to database and returns it with its new id
     */
    public CardTable add(String _cardnumber, String userName) {
        // A null id lets greenDAO assign the row key on insert; the returned copy carries that
        // key.
        CardTable stored = new CardTable(null, _cardnumber, userName);
        Long id = cardDao.insert(stored);
        return new CardTable(id, _cardnumber, userName);
    }

    public void delete(long id) {
        cardDao.deleteByKey(id);
    }

    public List<CardTable> getAllCards() {
        return cardDao.loadAll();
    }

    public CardTable get(Long id) {
        // unique() gives null when no row matches and fails if more than one does.
        return cardDao.queryBuilder().where(CardTableDao.Properties.Id.eq(id)).unique();
    }

    public CardTable get(String number) {
        // Same as the id lookup, but by number: null when absent, and duplicates of one number
        // make this fail.
        return cardDao.queryBuilder().where(CardTableDao.Properties.Number.eq(number)).unique();
    }
}
