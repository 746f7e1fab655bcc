/*
 * A fragment that lists the child nodes of one selected Node under a header styled from that node.
 * newInstance stores the node in the fragment arguments; initArguments reads it back and injects
 * the view-model factory, which must be set before the lazily created view model is first read,
 * since getFactory throws while it is unset. onCreate subscribes to the view model's title, color,
 * node-list and refresh streams, and onViewCreated wires the RecyclerView and calls bindNode to
 * start the fetch. Tapping an item asks the view model to navigate to that node.
 */
package ir.cyvaria.libcharge.feature.nodes;

import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import ir.cyvaria.libcharge.R;
import ir.cyvaria.libcharge.databinding.FragmentNodesBinding;
import app.di.feature.FeatureComponentImpl;
import app.di.viewmodels.NodesViewModelModule;
import app.di.viewmodels.ProductListCategorizedModule;
import app.di.viewmodels.PurchaseViewModelModule;
import app.tree.adapter.NodeAdapter;
import app.payment.model.Node;
import app.ui.base.NodeNavigatorFragment;
import ir.cyvaria.libcore.viewmodel.NodeNavigatorViewViewModel;
import app.App;

import java.util.List;

import javax.inject.Inject;

import kotlin.Lazy;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import kotlin.LazyKt;

public final class NodesFragment extends NodeNavigatorFragment<NodesViewModelImpl> {

    /**
     * Shared factory; newInstance is how a fragment gets a node into its arguments, because the
     * bare constructor sets none.
     */
    public static final NodesFragmentFactory companion = new NodesFragmentFactory(null);

    private FragmentNodesBinding binding;
    /**
     * Created on first read by createViewModelLazy, which takes the store from this fragment and
     * the factory from getFactory; reading it before injection throws.
     */
    private final Lazy<NodesViewModelImpl> viewModelLazy;
    /**
     * Built on first use and held by the fragment, so the same adapter instance is reattached each
     * time a new view is created.
     */
    private final Lazy<NodeAdapter> adapterLazy;
    /**
     * Read in initArguments from the arguments newInstance fills, which the system keeps when it
     * recreates the fragment.
     */
    private Node selectedNode;

    /**
     * Written directly by NodesFragmentInjector.injectFactory; initArguments builds the component
     * whose injectNodes is expected to fill it.
     */
    @Inject public NodesViewModelImpl.NodesViewModelFactory viewModelFactory;

    /**
     * While the factory is unset this throws an uninitialized-property exception instead of
     * returning null.
     */
    public final NodesViewModelImpl.NodesViewModelFactory getFactory() {
        NodesViewModelImpl.NodesViewModelFactory factory = viewModelFactory;
        if (factory == null) {
            Intrinsics.throwUninitializedPropertyAccessException("factory");
            throw null;
        }
        return factory;
    }

    @Override
    protected ViewModelProvider.Factory getViewModelFactory() {
        // Hands the base class the same factory the lazy view model uses.
        return getFactory();
    }

    @Override
    protected Class<NodesViewModelImpl> getViewModelClass() {
        return NodesViewModelImpl.class;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_nodes;
    }

    public NodesFragment() {
        // The store comes from this fragment itself, so the view model lives as long as the
        // fragment rather than its activity.
        FragmentSupplier fragmentSupplier = new FragmentSupplier(this);
        // Defers reading the factory until the view model is first accessed, which lets injection
        // happen after construction.
        final class FactoryProvider extends Lambda<ViewModelProvider.Factory> implements Function0<ViewModelProvider.Factory> {
            FactoryProvider() {
                super(0);
            }

            @Override
            public final ViewModelProvider.Factory invoke() {
                return getFactory();
            }
        }
        viewModelLazy = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(NodesViewModelImpl.class), new ViewModelStoreSupplier(fragmentSupplier), new FactoryProvider());
        final class AdapterProvider extends Lambda<NodeAdapter> implements Function0<NodeAdapter> {
            AdapterProvider() {
                super(0);
            }
            @Override
            public final NodeAdapter invoke() {
                // A tap on a list item navigates to that node through the view model's default
                // navigation.
                final class NodeClickHandler extends Lambda implements Function1 {
                    NodeClickHandler() {
                        super(1);
                    }
                    @Override
                    public Object invoke(Object o) {
                        navigateTo((Node) o);
                        return Unit.INSTANCE;
                    }
                    public final void navigateTo(Node it) {
                        Intrinsics.checkNotNullParameter(it, "it");
                        NodeNavigatorViewViewModel.navigateToNodeDefault(getNodesViewModel(), it, null, 2, null);
                    }
                }
                // The adapter maps node drawables through the base class mapper and reports item
                // taps to NodeClickHandler.
                return new NodeAdapter(getDrawableResIdMapper(), new NodeClickHandler());
            }
        }
        adapterLazy = LazyKt.lazy(new AdapterProvider());
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        NodesFragment fragment = this;
        // Each observer is bound to the fragment's lifecycle, so LiveData only delivers while the
        // fragment is at least started, and each writes into the current binding.
        getNodesViewModel().getNodeTitle().observe(fragment, new Observer<String>() {
            @Override
            public final void onChanged(String str) {
                TextView textView = getBinding().tvTitle;
                Intrinsics.checkNotNullExpressionValue(textView, "binding.tvTitle");
                textView.setText(str);
            }
        });
        // This stream carries a color string, which bindNode fills from the page title bar color.
        // It is parsed and painted on the header, so "#336699" turns it blue-grey; a null or
        // malformed string makes parseColor throw, and that update is ignored.
        getNodesViewModel().getNodeSubtitle().observe(fragment, new Observer<String>() {
            @Override
            public final void onChanged(String str) {
                try {
                    getBinding().header.setBackgroundColor(Color.parseColor(str));
                } catch (Exception ex) {
                }
            }
        });
        // This stream carries the title text color, with the same parse-or-ignore rule as the
        // header color above.
        getNodesViewModel().getNodeFooter().observe(fragment, new Observer<String>() {
            @Override
            public final void onChanged(String str) {
                try {
                    getBinding().tvTitle.setTextColor(Color.parseColor(str));
                } catch (Exception ex) {
                }
            }
        });
        getNodesViewModel().getNodes().observe(fragment, new Observer<List<Node>>() {
            @Override
            public final void onChanged(List<Node> list) {
                // A null list is skipped so the adapter keeps its current items; an empty list is
                // submitted and clears them.
                if (list != null) {
                    getAdapter().submitList(list);
                }
            }
        });
        // onDone emits this after posting each fetched list; the refresh layout is passed to the
        // base class's centerView, and any failure there is only logged.
        getNodesViewModel().getRefreshSignal().observe(fragment, new Observer<Object>() {
            @Override
            public final void onChanged(Object obj) {
                try {
                    RelativeLayout relativeLayout = getBinding().refreshLayout;
                    Intrinsics.checkNotNullExpressionValue(relativeLayout, "binding.refreshLayout");
                    centerView(relativeLayout);
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }
        });
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // The binding exists from here until onDestroyView clears it, and getBinding fails outside that span.
        binding = FragmentNodesBinding.inflate(inflater, container, false);
        RelativeLayout root = getBinding().getRoot();
        Intrinsics.checkNotNullExpressionValue(root, "binding.root");
        return root;
    }

    private final FragmentNodesBinding getBinding() {
        FragmentNodesBinding binding = this.binding;
        Intrinsics.checkNotNull(binding);
        return binding;
    }

    private final NodesViewModelImpl getNodesViewModel() {
        return viewModelLazy.getValue();
    }

    private final NodeAdapter getAdapter() {
        return adapterLazy.getValue();
    }

    /**
     * Reads the node from the arguments, then builds the feature component from the app's
     * repository component and injects this fragment.
     */
    @Override
    protected void initArguments() {
        selectedNode = nodeFromArguments();
        // The three view-model modules are new instances on every call, so each call builds a
        // separate component graph.
        FeatureComponentImpl.Builder featureComponent = FeatureComponentImpl.builder();
        featureComponent.setComponent(App.getApp().getRepositoryComponent());
        PurchaseViewModelModule purchaseViewModelModule = new PurchaseViewModelModule();
        featureComponent.setFeatureA(purchaseViewModelModule);
        ProductListCategorizedModule productListCategorizedModule = new ProductListCategorizedModule();
        featureComponent.setFeatureC(productListCategorizedModule);
        NodesViewModelModule nodesViewModelModule = new NodesViewModelModule();
        featureComponent.setFeatureB(nodesViewModelModule);
        // injectNodes must finish here before anything reads the view model, or getFactory throws.
        featureComponent.build().injectNodes(this);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clearing the binding stops the destroyed view tree from being held; getBinding throws
        // until onCreateView runs again.
        binding = null;
    }

    @Override
    protected void refreshData() {
        // Rebinds the last node the view model saw; nothing happens if it never had one.
        getNodesViewModel().initialize();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        RecyclerView recyclerView = getBinding().rv;
        // Spacing is in pixels: 8 on top and bottom and 16 on left and right of each item.
        recyclerView.addItemDecoration(new SpacingItemDecoration(8));
        recyclerView = getBinding().rv;
        Intrinsics.checkNotNullExpressionValue(recyclerView, "binding.rv");
        recyclerView.setAdapter(getAdapter());
        // Binding happens only when the arguments carried a node, and every new view starts a
        // fresh fetch through bindNode.
        if (selectedNode != null) {
            NodesViewModelImpl viewModel = getNodesViewModel();
            Node node = selectedNode;
            if (node == null) {
                Intrinsics.throwUninitializedPropertyAccessException("node");
                throw null;
            }
            viewModel.bindNode(node);
        }
    }

    public static final class NodesFragmentFactory {
        private NodesFragmentFactory() {
        }

        public NodesFragmentFactory(DefaultConstructorMarker marker) {
            this();
        }

        /**
         * The node is stored with nodeArguments so it survives recreation and initArguments can
         * read it back.
         */
        public final NodesFragment newInstance(Node node) {
            Intrinsics.checkNotNullParameter(node, "node");
            NodesFragment fragment = new NodesFragment();
            fragment.setArguments(nodeArguments(node));
            return fragment;
        }
    }
}
