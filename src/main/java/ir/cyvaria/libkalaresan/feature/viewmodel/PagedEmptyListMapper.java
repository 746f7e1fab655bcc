/*
 * Stateless switchMap function returning a ProductPagingSource's getLoadingState LiveData;
 * createProductsPage uses it to build the Boolean stream that ProductResponseLive carries as its
 * empty-list state.
 */
package ir.cyvaria.libkalaresan.feature.viewmodel;

import androidx.arch.core.util.Function;
import androidx.lifecycle.LiveData;

import app.product.paging.ProductPagingSource;

final class PagedEmptyListMapper<I, O> implements Function<ProductPagingSource, LiveData<Boolean>> {

    public static final PagedEmptyListMapper instance = new PagedEmptyListMapper();

    @Override
    public final LiveData<Boolean> apply(ProductPagingSource pagingSource) {
        return pagingSource.getLoadingState();
    }
}
