/*
 * Consumer for the number-validity result in checkCardNotExists; it holds the model and the PAN
 * being checked. A valid number hides progress, adds the PAN through the card repository and
 * subscribes to the full card list, which CardsLoadedHandler then posts. An invalid number posts a
 * failed loading state with the invalid-card message from settings.
 */
package ir.cyvaria.libcore.viewmodel;

import app.network.state.NetworkState;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.Observable;

import kotlin.jvm.internal.Intrinsics;

final class ValidityHandler<T> implements Consumer<Boolean> {
    final ShowAddCardDialogViewModel viewModel;
    final String pan;

    ValidityHandler(ShowAddCardDialogViewModel viewModel, String pan) {
        this.viewModel = viewModel;
        this.pan = pan;
    }

    @Override
    public final void accept(Boolean isValid) {
        // A null emission throws here instead of at the Boolean unboxing in the test below.
        Intrinsics.checkNotNullExpressionValue(isValid, "isValid");
        if (isValid) {
            viewModel.hideProgress();
            // The add call is made before the reload subscription is created.
            ShowAddCardDialogViewModel.localCardServiceOf(viewModel).addCard(this.pan);
            ShowAddCardDialogViewModel model = viewModel;
            Observable allCards = ShowAddCardDialogViewModel.localCardServiceOf(model).getAllCards();
            CardsLoadedHandler cardsHandler = new CardsLoadedHandler<>(this);
            HandleErrorFunction errorHandler = new HandleErrorFunction(viewModel);
            // The reload subscription joins the model's disposable list, so it is disposed with
            // the model; its errors reach onError through HandleErrorFunction.
            Disposable disposable = allCards.subscribe(cardsHandler, new InvokeConsumer(errorHandler));
            Intrinsics.checkNotNullExpressionValue(disposable, "localCardService.getAllC\u2026    }, this::handleError)");
            model.addDisposable(disposable);
        } else {
            viewModel.getLoadingState().postValue(NetworkState.Companion.failedWithMessageOnly(viewModel.getSettings().getInvalidCardMessage()));
        }

    }
}
