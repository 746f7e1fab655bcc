/*
 * Stateless switchMap function that takes the empty-list flag LiveData out of a
 * ProductResponseLive; ProductDeliveryProductViewModelImpl.observeEmptyList uses the shared
 * instance.
 */
package ir.cyvaria.libkalaresan.feature.viewmodel;

import androidx.arch.core.util.Function;
import androidx.lifecycle.LiveData;

import app.prilabex.model.ProductResponseLive;

final class EmptyListMapper<I, O> implements Function<ProductResponseLive, LiveData<Boolean>> {
    public static final EmptyListMapper instance = new EmptyListMapper();

    @Override
    public final LiveData<Boolean> apply(ProductResponseLive productResponse) {
        return productResponse.getOnEmptyList();
    }
}
