/*
 * Serves a paged product list whose source is rebuilt on demand. Each value posted to
 * refreshTrigger, by initialize or reloadProducts, runs createProductsPage through
 * Transformations.map. That produces a fresh ProductResponseLive with its own paging factory,
 * PagedList stream, empty flag and network state. The three observe methods switchMap
 * productsState onto those inner streams, so observers move to the newest page set after every
 * reload. The Factory holds the dependencies for a ViewModelProvider.
 */
package ir.cyvaria.libkalaresan.feature.viewmodel;

import androidx.arch.core.util.Function;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Transformations;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import ir.cyvaria.libcore.viewmodel.SingleLiveEvent;

import androidx.paging.LivePagedListBuilder;
import androidx.paging.PagedList;

import app.prilabex.model.Product;
import app.prilabex.model.ProductResponseLive;
import p.b.f.d.purchase.PrilaBexRepository;
import app.charge.core.ErrorMessageHelper;
import app.charge.core.SettingManager;
import app.network.state.NetworkState;
import app.product.paging.ProductPagingSource;

import kotlin.jvm.internal.Intrinsics;

public final class ProductDeliveryProductViewModelImpl extends ProductDeliveryProductViewModel {

    private final SettingManager settingManager;
    private final ErrorMessageHelper errorMessageHelper;
    private final PrilaBexRepository repository;
    /**
     * Carries no data; only the arrival of a value matters.
     */
    private final SingleLiveEvent<Object> refreshTrigger;
    /**
     * Null until the first trigger is mapped; afterwards holds the latest ProductResponseLive.
     */
    private final LiveData<ProductResponseLive> productsState;

    public ProductDeliveryProductViewModelImpl(SettingManager settingManager, ErrorMessageHelper errorMessageHelper, PrilaBexRepository repository) {
        super();
        this.settingManager = settingManager;
        this.errorMessageHelper = errorMessageHelper;
        this.repository = repository;
        this.refreshTrigger = new SingleLiveEvent<>();
        // map is backed by a MediatorLiveData that watches refreshTrigger only while productsState
        // has an active observer, and each trigger builds a new ProductResponseLive instead of
        // reusing the previous one.
        LiveData<ProductResponseLive> liveData = Transformations.map(this.refreshTrigger, new Function<Object, ProductResponseLive>() {
            @Override
            public final ProductResponseLive apply(Object trigger) {
                return ProductDeliveryProductViewModelImpl.loadProductsFrom(ProductDeliveryProductViewModelImpl.this);
            }
        });
        Intrinsics.checkNotNullExpressionValue(liveData, "Transformations.map(star\u2026     loadProducts()\n    }");
        this.productsState = liveData;
    }

    /**
     * Static bridge that lets the anonymous mapping function call the private createProductsPage.
     */
    public static final ProductResponseLive loadProductsFrom(ProductDeliveryProductViewModelImpl viewModel) {
        return viewModel.createProductsPage();
    }

    private ProductResponseLive createProductsPage() {
        // LivePagedListBuilder takes 15 as its page size, and the factory receives the same 15.
        ProductPagingSource.ProductPagingFactory productPagingFactory = new ProductPagingSource.ProductPagingFactory(15, this.repository);
        LiveData<PagedList<Product>> liveData = new LivePagedListBuilder<>(productPagingFactory, 15).build();
        Intrinsics.checkNotNullExpressionValue(liveData, "LivePagedListBuilder(dat\u2026IZE)\n            .build()");
        // Both flags switchMap the factory's source LiveData, so they follow whichever
        // ProductPagingSource the factory currently publishes rather than only the first one.
        LiveData<Boolean> liveData2 = Transformations.switchMap(productPagingFactory.getSourceLiveData(), PagedEmptyListMapper.instance);
        Intrinsics.checkNotNullExpressionValue(liveData2, "Transformations.switchMa\u2026ce) { it.getEmptyList() }");
        LiveData<NetworkState> liveData3 = Transformations.switchMap(productPagingFactory.getSourceLiveData(), PagedNetworkStateMapper.instance);
        Intrinsics.checkNotNullExpressionValue(liveData3, "Transformations.switchMa\u2026 it.getShowErrorEvent() }");
        // Arguments go in the order empty flag, PagedList stream, network state.
        return new ProductResponseLive(liveData2, liveData, liveData3);
    }

    @Override
    public LiveData<NetworkState> observeNetworkState() {
        // Each call returns a new switchMap LiveData over the shared productsState, so all of them
        // see the same ProductResponseLive after a trigger.
        LiveData<NetworkState> liveData = Transformations.switchMap(this.productsState, NetworkStateMapper.instance);
        Intrinsics.checkNotNullExpressionValue(liveData, "Transformations.switchMa\u2026    it.networkState\n    }");
        return liveData;
    }

    @Override
    public LiveData<PagedList<Product>> observeProducts() {
        LiveData<PagedList<Product>> liveData = Transformations.switchMap(this.productsState, PagedDataMapper.instance);
        Intrinsics.checkNotNullExpressionValue(liveData, "Transformations.switchMa\u2026) {\n        it.data\n    }");
        return liveData;
    }

    @Override
    public LiveData<Boolean> observeEmptyList() {
        LiveData<Boolean> liveData = Transformations.switchMap(this.productsState, EmptyListMapper.instance);
        Intrinsics.checkNotNullExpressionValue(liveData, "Transformations.switchMa\u2026     it.onEmptyList\n    }");
        return liveData;
    }

    @Override
    public void reloadProducts() {
        // postValue delivers on the main thread; several posts before delivery collapse into the
        // last one, which still causes one reload.
        refreshTrigger.postValue(new Object());
    }

    @Override
    public void initialize() {
        // Same effect as reloadProducts: this first trigger is what creates the initial page set.
        this.refreshTrigger.postValue(new Object());
    }

    @Override
    public SettingManager getSession() {
        return this.settingManager;
    }

    @Override
    public ErrorMessageHelper getSettings() {
        return this.errorMessageHelper;
    }

    public static final class Factory implements ViewModelProvider.Factory {

        private final SettingManager settingManager;
        private final ErrorMessageHelper errorMessageHelper;
        private final PrilaBexRepository repository;

        public Factory(SettingManager settingManager, ErrorMessageHelper errorMessageHelper, PrilaBexRepository repository) {
            Intrinsics.checkNotNullParameter(settingManager, "settingManager");
            Intrinsics.checkNotNullParameter(errorMessageHelper, "errorMessageHelper");
            Intrinsics.checkNotNullParameter(repository, "repository");
            this.settingManager = settingManager;
            this.errorMessageHelper = errorMessageHelper;
            this.repository = repository;
        }

        @Override
        public <T extends ViewModel> T create(Class<T> modelClass) {
            Intrinsics.checkNotNullParameter(modelClass, "modelClass");
            PrilaBexRepository prilaBexRepository = this.repository;
            SettingManager settings = this.settingManager;
            ErrorMessageHelper messageHelper = this.errorMessageHelper;
            // modelClass is only null-checked; the result is always a
            // ProductDeliveryProductViewModelImpl cast to T.
            return (T) new ProductDeliveryProductViewModelImpl(settings, messageHelper, prilaBexRepository);
        }
    }
}
