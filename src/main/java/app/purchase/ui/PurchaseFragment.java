/*
 * Shows the purchase screen for one product node, backed by a PurchaseViewModelProductImpl taken
 * lazily from the fragment's own ViewModelStore. Callers create it through Companion.newInstance,
 * which stores the node and an optional DetailResponse. setupComponent builds the feature
 * component that injects the factory field. The view model may be read only after that, because
 * the lazy factory producer reads that field on first access. bindNode then hands the stored node
 * and callback to the view model.
 */
package app.purchase.ui;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;

import ir.cyvaria.libcharge.feature.purchase.viewModel.PurchaseViewModelProductImpl;

import javax.inject.Inject;

import app.App;
import app.di.feature.FeatureComponentImpl;
import app.di.viewmodels.NodesViewModelModule;
import app.di.viewmodels.ProductListCategorizedModule;
import app.di.viewmodels.PurchaseViewModelModule;
import app.payment.model.DetailResponse;
import app.payment.model.Node;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

public final class PurchaseFragment extends PurchaseBaseFragment<PurchaseViewModelProductImpl> {
    public static final Companion companion;
    /**
     * Set only by newInstance through setNode; stays null if the fragment is built with the plain
     * constructor.
     */
    private Node node;
    /**
     * May be null; it is passed to onCreateDone unchanged.
     */
    private DetailResponse callback;
    @Inject
    public PurchaseViewModelProductImpl.Factory factory;
    private final Lazy viewModelLazy;

    public PurchaseFragment() {
        // Defers reading the factory until the view model is first requested, so the constructor
        // can run before injection; getFactory throws if the field is still null at that point.
        final class FactoryProducer extends Lambda<ViewModelProvider.Factory> implements Function0<ViewModelProvider.Factory> {
            FactoryProducer() {
                super(0);
            }

            @Override
            public final ViewModelProvider.Factory invoke() {
                return PurchaseFragment.this.getFactory();
            }
        }
        final Function0<Fragment> ownerProducer = new Function0<Fragment>() {
            @Override
            public final Fragment invoke() {
                return PurchaseFragment.this;
            }
        };
        // Uses this fragment's own store, so the view model is scoped to this fragment rather than
        // to its activity.
        final Function0<ViewModelStore> storeProducer = new Function0<ViewModelStore>() {
            @Override
            public final ViewModelStore invoke() {
                ViewModelStore viewModelStore = ((ViewModelStoreOwner) ownerProducer.invoke()).getViewModelStore();
                Intrinsics.checkNotNullExpressionValue(viewModelStore, "ownerProducer().viewModelStore");
                return viewModelStore;
            }
        };
        // Nothing is built here; the view model is created or fetched from the store on the first
        // viewModelLazy.getValue() call.
        viewModelLazy = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(PurchaseViewModelProductImpl.class), storeProducer, new FactoryProducer());
    }

    private final PurchaseViewModelProductImpl getProductViewModel() {
        // The cast is needed because kotlin.Lazy is held without a type argument.
        return (PurchaseViewModelProductImpl) viewModelLazy.getValue();
    }

    @Override
    public void bindNode() {
        try {
            PurchaseViewModelProductImpl viewModel = getProductViewModel();
            // Reads the field into a local so the null check and the call see the same value.
            Node node = this.node;
            if (node != null) {
                viewModel.onCreateDone(node, this.callback);
            } else {
                // A null node means newInstance was not used; this throws
                // UninitializedPropertyAccessException naming "node" instead of passing null to
                // onCreateDone.
                Intrinsics.throwUninitializedPropertyAccessException("node");
                throw null;
            }
        } catch (Exception e) {
            viewModel.onError(e);
        }
    }

    /**
     * Returns the injected factory, or throws UninitializedPropertyAccessException naming
     * "factory" when injection has not happened yet.
     */
    public final PurchaseViewModelProductImpl.Factory getFactory() {
        PurchaseViewModelProductImpl.Factory factory = this.factory;
        if (factory != null) {
            return factory;
        }
        Intrinsics.throwUninitializedPropertyAccessException("factory");
        throw null;
    }

    /**
     * Does the same lookup as getFactory and exposes the result to the base class.
     */
    @Override
    protected ViewModelProvider.Factory getViewModelFactory() {
        PurchaseViewModelProductImpl.Factory factory = this.factory;
        if (factory != null) {
            return factory;
        }
        Intrinsics.throwUninitializedPropertyAccessException("factory");
        throw null;
    }

    @Override
    protected Class<PurchaseViewModelProductImpl> getViewModelClass() {
        return PurchaseViewModelProductImpl.class;
    }

    @Override
    protected void setupComponent() {
        FeatureComponentImpl.Builder builder = FeatureComponentImpl.builder();
        builder.setComponent(App.getInstance().getRepositoryComponent());
        builder.setFeatureA(new PurchaseViewModelModule());
        builder.setFeatureC(new ProductListCategorizedModule());
        builder.setFeatureB(new NodesViewModelModule());
        builder.build().injectPurchase(this);
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        /**
         * node must be non-null, while callback is stored as given and may be null.
         */
        public final PurchaseFragment newInstance(Node node, DetailResponse callback) {
            Intrinsics.checkNotNullParameter(node, "node");
            PurchaseFragment fragment = new PurchaseFragment();
            PurchaseFragment.setNode(fragment, node);
            PurchaseFragment.setCallback(fragment, callback);
            return fragment;
        }
    }

    static {
        // The marker argument only selects the public constructor; it is passed as null.
        Companion companion2 = new Companion(null);
        companion = companion2;
    }

    public static final void setCallback(PurchaseFragment fragment, DetailResponse callback) {
        fragment.callback = callback;
    }

    public static final void setNode(PurchaseFragment fragment, Node node) {
        fragment.node = node;
    }
}
