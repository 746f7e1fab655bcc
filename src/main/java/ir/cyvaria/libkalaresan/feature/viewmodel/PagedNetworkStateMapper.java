/*
 * Stateless switchMap function returning a ProductPagingSource's load-state LiveData; applied to
 * the factory's source LiveData, it lets the network state follow each new source the factory
 * publishes.
 */
package ir.cyvaria.libkalaresan.feature.viewmodel;

import androidx.arch.core.util.Function;
import androidx.lifecycle.LiveData;

import app.network.state.NetworkState;
import app.product.paging.ProductPagingSource;

final class PagedNetworkStateMapper<I, O> implements Function<ProductPagingSource, LiveData<NetworkState>> {

    public static final PagedNetworkStateMapper instance = new PagedNetworkStateMapper();

    @Override
    public final LiveData<NetworkState> apply(ProductPagingSource pagingSource) {
        return pagingSource.getLoadStateLiveData();
    }
}
