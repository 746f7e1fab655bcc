/*
 * Declares card operations: list all, find by pan, insert, update, delete and reset the primary
 * flags.
 */
package ir.cyvaria.libcore.db.dao;

import ir.cyvaria.libcore.db.entity.Card;

import java.util.List;

public interface CardDao {

    List<Card> getAll();

    void update(Card card);

    void clearPrimaryCards();

    Card findByPan(String pan);

    void insert(Card card);

    void delete(Card card);
}
