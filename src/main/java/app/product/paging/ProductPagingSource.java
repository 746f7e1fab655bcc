/*
 * Feeds products to a page-keyed paged list by asking PrilaBexRepository for one page at a time.
 * loadInitial and loadAfter both go through loadPage. loadPage holds a request while another is
 * running and passes result and finish callbacks to the repository; on the first load it also
 * mirrors the repository's network state into loadStateData. The page counter lives in the base
 * class through getPage, setPage and updatePage and is shared by the initial and later loads. An
 * empty first page is signaled through emptyState instead of being delivered as data, and
 * ProductPagingFactory builds and publishes a new source on each create call.
 */
package app.product.paging;

import android.os.Handler;
import android.os.Looper;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import app.navigation.BasePagedDataSource;
import app.network.state.NetworkState;
import app.prilabex.model.PrilaBexResponse;
import app.prilabex.model.Product;
import p.b.f.d.purchase.PrilaBexRepository;

import ir.cyvaria.libcore.viewmodel.SingleLiveEvent;

import java.util.List;

import androidx.paging.DataSource;
import androidx.paging.PageKeyedDataSource;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * ProductPagingSource connects the `product-repository` to the paging library and provides paging logic.
 * It extends the BasePagedDataSource class.
 */
public final class ProductPagingSource extends BasePagedDataSource<Product> {

    /**
     * Page size passed to every repository load and to updatePage.
     */
    private final int pageSize;
    private final PrilaBexRepository productRepository; // Repository to fetch load data.
    private final MediatorLiveData<NetworkState> loadStateData; // LiveData that exposes the load state of pager to the UI layer.
    private final SingleLiveEvent<Boolean> emptyState; // LiveData that handles the state of empty state.

    public ProductPagingSource(int pageSize, PrilaBexRepository productRepository) {
        super();
        this.pageSize = pageSize;
        this.productRepository = productRepository;
        this.loadStateData = new MediatorLiveData<>();
        this.emptyState = new SingleLiveEvent<>();
    }

    public final LiveData<NetworkState> getLoadStateLiveData() {
        return this.loadStateData;
    }

    /**
     * TRUE is posted here when the first page comes back with no products, or when loadInitial's
     * callback gets a null response.
     */
    @Override
    public final SingleLiveEvent<Boolean> getLoadingState() {
        return this.emptyState;
    }

    // Loads one page; only the initial load reports an empty result and publishes its load state.
    private final void loadPage(final boolean isInitial, final int page, final Function1<? super PrilaBexResponse, Unit> onResult) {
        // enabled works as an in-flight guard: while a load is running, another request is held
        // and started once that load finishes.
        // Only LoadFinishedCallback clears this flag, so if it never runs, every later load waits.
        if (!startOrHold(new Runnable() {
            @Override
            public void run() {
                // The held request retries with the same arguments once the current load finishes.
                loadPage(isInitial, page, onResult);
            }
        })) {
            // No repository call starts on this path; the held Runnable does the work later.
            return;
        }

        // Applied to each repository response. A non-empty product list updates the page
        // bookkeeping and is handed to onResult. An empty or null list on the first load posts
        // TRUE to the empty state. An empty list on a later load is dropped, so onResult is never
        // called for it.
        final class PageResultCallback extends Lambda implements Function1 {

            PageResultCallback() {
                super(1);
            }

            public final void handleResponse(PrilaBexResponse it) {
                if (!(isInitial && (it.getProducts() == null || it.getProducts().isEmpty()))) {
                    if (!(it.getProducts() == null || it.getProducts().isEmpty())) {
                        // Page counters are updated before onResult, so the callbacks below read
                        // getPage after this update.
                        ProductPagingSource.this.updatePage(ProductPagingSource.this.pageSize, it.getProducts().size(), page);
                        onResult.invoke(it);
                    }
                } else {
                    ProductPagingSource.this.getLoadingState().postValue(Boolean.TRUE);
                }
            }

            @Override
            public Object invoke(Object p1) {
                handleResponse((PrilaBexResponse) p1);
                return Unit.INSTANCE;
            }
        }

        // Runs when the repository signals the load is over and releases the guard through
        // finishLoad, letting any held request start.
        final class LoadFinishedCallback extends Lambda implements Function0 {

            LoadFinishedCallback() {
                super(0);
            }

            public final void onFinished() {
                ProductPagingSource.this.finishLoad();
            }

            @Override
            public Object invoke() {
                onFinished();
                return Unit.INSTANCE;
            }
        }

        // The repository returns a LiveData of network state for this request; results and
        // completion arrive separately through the two callbacks.
        final LiveData originData = this.productRepository.loadAllProducts(page, pageSize, new PageResultCallback(), new LoadFinishedCallback());
        // MediatorLiveData.addSource must be called on the main thread, so the hookup is posted to
        // the main looper. Only the initial load's state is mirrored; later pages leave
        // loadStateData as it is.
        if (isInitial) {
            (new Handler(Looper.getMainLooper())).post(new Runnable() {
                @Override
                public final void run() {
                    loadStateData.addSource(originData, new Observer<NetworkState>() {
                        @Override
                        public final void onChanged(NetworkState it) {
                            loadStateData.postValue(it);
                        }
                    });
                }
            });
        }
    }

    // Loads the page that follows the given key.
    @Override
    public void loadAfter(PageKeyedDataSource.LoadParams<Integer> params, final PageKeyedDataSource.LoadCallback<Integer, Product> callback) {
        Intrinsics.checkNotNullParameter(params, "params");
        Intrinsics.checkNotNullParameter(callback, "callback");

        // Delivers a later page to the paging library, using getPage as the next key after
        // PageResultCallback has updated it; a null or empty response delivers nothing.
        class InitialLoadCallback extends Lambda implements Function1 {

            public InitialLoadCallback() {
                super(1);
            }

            public void handleResponse(PrilaBexResponse response) {
                if (response != null && !(response.getProducts() == null || response.getProducts().isEmpty())) {
                    callback.onResult(response.getProducts(), ProductPagingSource.this.getPage());
                }
            }

            @Override
            public Object invoke(Object p1) {
                handleResponse((PrilaBexResponse) p1);
                return Unit.INSTANCE;
            }
        }

        // Keys are page numbers, so the next page is the previous key plus one: key 2 requests
        // page 3.
        this.loadPage(false, (Integer) params.key + 1, new InitialLoadCallback());
    }

    // Loading earlier pages is not supported.
    @Override
    public void loadBefore(PageKeyedDataSource.LoadParams<Integer> params, PageKeyedDataSource.LoadCallback<Integer, Product> callback) {
        // Only checks its arguments and never calls the callback, so no page before the first is
        // ever requested.
        Intrinsics.checkNotNullParameter(params, "params");
        Intrinsics.checkNotNullParameter(callback, "callback");
    }

    // Loads the initial page.
    @Override
    public void loadInitial(PageKeyedDataSource.LoadInitialParams<Integer> params, final PageKeyedDataSource.LoadInitialCallback<Integer, Product> callback) {
        Intrinsics.checkNotNullParameter(params, "params");
        Intrinsics.checkNotNullParameter(callback, "callback");

        // Delivers the first page with the current page as both previous and next key, then moves
        // the counter one ahead. Example: if getPage returns 1, onResult gets keys 1 and 1 and the
        // page becomes 2; loadAfter later receives key 1 and asks for page 2.
        class AppendLoadCallback extends Lambda implements Function1 {

            public AppendLoadCallback() {
                super(1);
            }

            public void handleResponse(PrilaBexResponse it) {
                if (it != null) {
                    PrilaBexResponse prilaBexResponse = (PrilaBexResponse) it;
                    List<Product> list = prilaBexResponse.getProducts();
                    Integer previousValue = ProductPagingSource.this.getPage();
                    int nextValue = ProductPagingSource.this.getPage();
                    ProductPagingSource.this.setPage(nextValue + 1);
                    callback.onResult(list, previousValue, nextValue);
                } else {
                    ProductPagingSource.this.getLoadingState().postValue(Boolean.TRUE);
                }

            }

            @Override
            public Object invoke(Object p1) {
                handleResponse((PrilaBexResponse) p1);
                return Unit.INSTANCE;
            }
        }

        // The first load starts at whatever page the base class currently holds, and this is the
        // only call flagged as initial.
        this.loadPage(true, this.getPage(), (Function1) (new AppendLoadCallback()));
    }

    /**
     * Each create() call builds a new source and publishes it in sourceLiveData, so observers can reach
     * the newest source.
     */
    public static final class ProductPagingFactory extends DataSource.Factory<Integer, Product> {

        /**
         * Holds the most recent source; postValue makes each new one visible to observers later,
         * on the main thread.
         */
        private final MutableLiveData<ProductPagingSource> sourceLiveData = new MutableLiveData<>();
        private final int pageSizeHolder;
        private final PrilaBexRepository repositoryHolder;

        public ProductPagingFactory(int pageSize, PrilaBexRepository productRepository) {
            super();
            Intrinsics.checkNotNullParameter(productRepository, "productRepository");
            this.pageSizeHolder = pageSize;
            this.repositoryHolder = productRepository;
        }

        @Override
        public DataSource<Integer, Product> create() {
            // Each source gets the same page size and repository but its own load-state and
            // empty-state LiveData.
            ProductPagingSource source = new ProductPagingSource(this.pageSizeHolder, this.repositoryHolder);
            this.sourceLiveData.postValue(source);
            return source;
        }

        public final MutableLiveData<ProductPagingSource> getSourceLiveData() {
            return this.sourceLiveData;
        }
    }
}
