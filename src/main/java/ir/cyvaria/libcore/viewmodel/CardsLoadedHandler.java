/*
 * Consumer that receives the card list reloaded after ValidityHandler adds a card: it calls
 * refresh on the model, posts the list to cardList, then calls onCardValid with that handler's
 * PAN.
 */
package ir.cyvaria.libcore.viewmodel;

import java.util.List;

import ir.cyvaria.libcore.db.entity.Card;

import io.reactivex.functions.Consumer;

final class CardsLoadedHandler<T> implements Consumer<List<Card>> {
    final ValidityHandler validityHandler;

    CardsLoadedHandler(ValidityHandler handler) {
        this.validityHandler = handler;
    }

    @Override
    public final void accept(List<Card> it) {
        this.validityHandler.viewModel.refresh();
        validityHandler.viewModel.getCardList().postValue(it);
        validityHandler.viewModel.onCardValid(validityHandler.pan);
    }
}
