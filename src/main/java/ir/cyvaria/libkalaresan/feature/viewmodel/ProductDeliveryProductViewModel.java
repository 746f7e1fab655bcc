/*
 * Abstract product-list view model: it stores a product id with plain accessors and declares the
 * reload trigger and three streams an implementation must supply, namely network state, paged
 * products and the empty flag.
 */
package ir.cyvaria.libkalaresan.feature.viewmodel;

import androidx.lifecycle.LiveData;

import ir.cyvaria.libcore.viewmodel.AbsBaseViewModel;

import androidx.paging.PagedList;

import app.prilabex.model.Product;
import app.network.state.NetworkState;

public abstract class ProductDeliveryProductViewModel extends AbsBaseViewModel {

    /**
     * Defaults to 0 until setProductId is called.
     */
    private long productId;

    public final long getProductId() {
        return productId;
    }

    public final void setProductId(long productId) {
        this.productId = productId;
    }

    public abstract void reloadProducts();

    public abstract LiveData<NetworkState> observeNetworkState();

    public abstract LiveData<PagedList<Product>> observeProducts();

    public abstract LiveData<Boolean> observeEmptyList();
}
