/*
 * Stateless switchMap function returning the PagedList<Product> LiveData held by a
 * ProductResponseLive; observeProducts uses the shared instance so observers move to the new page
 * list after each reload.
 */
package ir.cyvaria.libkalaresan.feature.viewmodel;

import androidx.arch.core.util.Function;
import androidx.lifecycle.LiveData;

import androidx.paging.PagedList;

import app.prilabex.model.Product;
import app.prilabex.model.ProductResponseLive;

final class PagedDataMapper<I, O> implements Function<ProductResponseLive, LiveData<PagedList<Product>>> {
    public static final PagedDataMapper instance = new PagedDataMapper();

    @Override
    public final LiveData<PagedList<Product>> apply(ProductResponseLive productResponse) {
        return productResponse.getData();
    }
}
