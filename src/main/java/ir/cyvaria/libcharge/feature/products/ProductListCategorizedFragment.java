/*
 * Shows a product node as a row of tabs over a ViewPager, with one page per category. The view
 * model publishes the node title, the title's color and a list of (tab title, nodes) pairs. Each
 * new list rebuilds the pager adapter and the tabs, and a node tapped on a page goes back to the
 * view model for navigation. initArguments reads the node from the fragment arguments and runs
 * dependency injection, and onViewCreated then asks the view model to load that node. The view
 * binding exists only from onCreateView to onDestroyView, and every binding access throws outside
 * that window.
 */
package ir.cyvaria.libcharge.feature.products;

import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import ir.cyvaria.libcore.utils.widget.RevealFrameLayout;
import ir.cyvaria.libcore.viewmodel.NodeNavigatorViewViewModel;

import java.util.List;

import javax.inject.Inject;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import app.App;
import shared.modules.charge.R;
import shared.modules.charge.databinding.ProductListCategorizedBinding;
import app.di.feature.FeatureComponentImpl;
import app.di.viewmodels.NodesViewModelModule;
import app.di.viewmodels.ProductListCategorizedModule;
import app.di.viewmodels.PurchaseViewModelModule;
import app.payment.model.Node;
import app.ui.base.NodeNavigatorFragment;
import app.charge.core.AmountFormatter;

public final class ProductListCategorizedFragment extends NodeNavigatorFragment<ProductListCategorizedViewModelImpl> {

    /**
     * Shared companion instance through which newInstance and the static tab accessors are
     * reached.
     */
    public static final Companion COMPANION = new Companion(null);
    /**
     * Read in initArguments from the arguments newInstance fills, which the system keeps when it
     * recreates the fragment, or set through setNode.
     */
    private Node node;
    /**
     * Position last chosen by a tab tap or by the next and previous buttons. After a button press
     * it can sit one step past either end, because the pager clamps the index and this field does
     * not.
     */
    private int selectedTab;
    /**
     * Static, so one value is shared by every instance of this fragment. In this class it is only
     * read and written through the accessors.
     */
    private static int lastTab;
    /**
     * Static tab index that populateTabs applies after each tab rebuild, shared by every instance.
     * The value -1 means no index is set, so the pager stays on the page it was just given.
     */
    private static int initialTab = -1;
    /**
     * populateTabs needs this to build the adapter, and while it is null no tabs are built.
     */
    @Inject
    public AmountFormatter valueFormatter;
    /**
     * getViewModelFactory throws while this is null.
     */
    @Inject
    public ProductListCategorizedViewModelImpl.Factory viewModelFactory;
    /**
     * Non-null only between onCreateView and onDestroyView; read it through requireBinding or
     * bindingOf.
     */
    private ProductListCategorizedBinding binding;
    /**
     * Only selection matters here: a newly selected tab updates selectedTab and moves the pager to
     * the same page.
     */
    private final TabLayout.OnTabSelectedListener tabChangeListener = new TabLayout.OnTabSelectedListener() {
        @Override
        public void onTabReselected(TabLayout.Tab tab) {
            Intrinsics.checkNotNullParameter(tab, "tab");
        }

        @Override
        public void onTabSelected(TabLayout.Tab tab) {
            Intrinsics.checkNotNullParameter(tab, "tab");
            // If the pager already shows this page, as when a swipe selected the tab through
            // setupWithViewPager, setCurrentItem changes nothing, so the two listeners do not call
            // each other in a loop.
            selectedTab = tab.getPosition();
            ViewPager viewpager = bindingOf(ProductListCategorizedFragment.this).viewpager;
            Intrinsics.checkNotNullExpressionValue(viewpager, "binding.viewpager");
            viewpager.setCurrentItem(tab.getPosition());

        }

        @Override
        public void onTabUnselected(TabLayout.Tab tab) {
            Intrinsics.checkNotNullParameter(tab, "tab");
        }
    };

    /**
     * These static accessors let the anonymous listeners and observers reach private members.
     * bindingOf throws a NullPointerException once the view is destroyed.
     */
    public static final ProductListCategorizedBinding bindingOf(ProductListCategorizedFragment productListCategorizedFragment) {
        return productListCategorizedFragment.requireBinding();
    }

    public static final int getLastTab() {
        return lastTab;
    }

    public static final int getInitialTab() {
        return initialTab;
    }

    public static final int getSelectedTab(ProductListCategorizedFragment productListCategorizedFragment) {
        return productListCategorizedFragment.selectedTab;
    }

    public static final ProductListCategorizedViewModelImpl getViewModel(ProductListCategorizedFragment productListCategorizedFragment) {
        return (ProductListCategorizedViewModelImpl) productListCategorizedFragment.getViewModel();
    }

    public static final void setLastTab(int tab) {
        lastTab = tab;
    }

    /**
     * Writes the value that every instance reads; a new initialTab takes effect on the next
     * populateTabs.
     */
    public static final void setInitialTab(int tab) {
        initialTab = tab;
    }

    /**
     * Sets the node directly, but initArguments replaces it with the argument node whenever
     * arguments are present.
     */
    public static final void setNode(ProductListCategorizedFragment productListCategorizedFragment, Node node) {
        productListCategorizedFragment.node = node;
    }

    public static final void setSelectedTab(ProductListCategorizedFragment productListCategorizedFragment, int tab) {
        productListCategorizedFragment.selectedTab = tab;
    }

    public static final void revealLayout(ProductListCategorizedFragment productListCategorizedFragment, View view) {
        productListCategorizedFragment.centerView(view);
    }

    public static final void populateTabsFrom(ProductListCategorizedFragment productListCategorizedFragment, List<? extends Pair<String, ? extends List<Node>>> list) {
        productListCategorizedFragment.populateTabs(list);
    }

    /**
     * Throws a NullPointerException while the binding is null, that is, before onCreateView or
     * after onDestroyView.
     */
    private final ProductListCategorizedBinding requireBinding() {
        ProductListCategorizedBinding binding = this.binding;
        Intrinsics.checkNotNull(binding);
        return binding;
    }

    /**
     * Builds one tab's custom view from item_product_tab, inflated with no parent because
     * TabLayout attaches it later.
     */
    private final View createTabView(String text) {
        View view = LayoutInflater.from(getParentActivity()).inflate(R.layout.item_product_tab, null);
        TextView textView = (TextView) view.findViewById(R.id.tv_tab_title);
        // When the first component of the activity's screen size is 960 or less, the title shrinks
        // to 9sp and may wrap onto several lines.
        if (((Number) getParentActivity().getScreenSize().getFirst()).intValue() <= 960) {
            // Only this branch requires tv_tab_title to exist; in the other case a missing text
            // view just leaves the tab without a title.
            Intrinsics.checkNotNullExpressionValue(textView, "tv");
            textView.setTextSize((float) 9.0f);
            textView.setSingleLine(false);
        }
        if (textView != null) {
            textView.setText(text);
        }
        Intrinsics.checkNotNullExpressionValue(view, "tabView");
        return view;
    }

    /**
     * Rebuilds the pager and tabs for a new list of (title, nodes) pairs. A fresh adapter is
     * created each time, so pages come from the new items; the tabs then get custom views, and
     * initialTab, if set, picks the page.
     */
    private final void populateTabs(List<? extends Pair<String, ? extends List<Node>>> items) {
        // Any failure, such as an unset valueFormatter or a missing tab, is printed and swallowed,
        // and whatever was set up before it stays in place.
        try {
            FragmentManager fm = getChildFragmentManager();
            Intrinsics.checkNotNullExpressionValue(fm, "childFragmentManager");
            AmountFormatter amountFormatter = this.valueFormatter;
            if (amountFormatter != null) {
                // Each page reports a tapped node here, and the node goes on to the view model's
                // navigateToNodeDefault.
                Function1<Node, Unit> function1 = new Function1<Node, Unit>() {
                    @Override
                    public Unit invoke(Node node) {
                        onItemClick(node);
                        return Unit.INSTANCE;
                    }

                    public final void onItemClick(Node node) {
                        Intrinsics.checkNotNullParameter(node, "it");
                        NodeNavigatorViewViewModel.navigateToNodeDefault(
                                ProductListCategorizedFragment.getViewModel(ProductListCategorizedFragment.this), node, null, 2, null);
                    }
                };
                ProductTabsAdapter productTabsAdapter = new ProductTabsAdapter(items, fm, amountFormatter, function1);
                ViewPager viewpager = requireBinding().viewpager;
                Intrinsics.checkNotNullExpressionValue(viewpager, "binding.viewpager");
                viewpager.setAdapter(productTabsAdapter);
                ViewPager viewpager2 = requireBinding().viewpager;
                Intrinsics.checkNotNullExpressionValue(viewpager2, "binding.viewpager");
                // ViewPager clamps an index past the end to the last page, so this opens the last
                // tab: with 4 items, index 4 becomes page 3. With no items the call does nothing.
                viewpager2.setCurrentItem(items.size());
                // setupWithViewPager recreates the tabs from the adapter's page titles, so the
                // custom views have to be set after this call.
                requireBinding().tableLayout.setupWithViewPager(requireBinding().viewpager);
                int size = items.size();
                for (int i = 0; i < size; i++) {
                    TabLayout.Tab tabAt = requireBinding().tableLayout.getTabAt(i);
                    // Throws if there are fewer tabs than items, and the catch below then leaves
                    // the remaining tabs without custom views.
                    Intrinsics.checkNotNull(tabAt);
                    tabAt.setCustomView(createTabView(items.get(i).getFirst()));
                }
                // A set initialTab overrides the last-tab default on every rebuild, and an index
                // past the end is clamped the same way.
                if (initialTab != -1) {
                    ViewPager viewpager3 = requireBinding().viewpager;
                    Intrinsics.checkNotNullExpressionValue(viewpager3, "binding.viewpager");
                    viewpager3.setCurrentItem(initialTab);
                }
            } else {
                // Reached when valueFormatter was never set; the handler below catches the
                // exception.
                Intrinsics.throwUninitializedPropertyAccessException("valueFormatter");
                throw null;
            }
        } catch (Exception exception) {
            exception.printStackTrace();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Dropping the binding lets the old view hierarchy be collected. Observers tied to the
        // view lifecycle owner stop along with it.
        this.binding = null;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        // All observers use the view lifecycle owner, so they detach when the view is destroyed
        // and are registered again for the next view.
        getViewModel().getNodeTitle().observe(getViewLifecycleOwner(), new Observer<String>() {
            @Override
            public final void onChanged(String str) {
                TextView textView = bindingOf(ProductListCategorizedFragment.this).tvTitle;
                Intrinsics.checkNotNullExpressionValue(textView, "binding.tvTitle");
                textView.setText(str);
            }
        });
        getViewModel().getTitleColor().observe(getViewLifecycleOwner(), new Observer<String>() {
            @Override
            public final void onChanged(String str) {
                // Color.parseColor takes forms such as #RRGGBB and throws IllegalArgumentException
                // for text it cannot parse.
                bindingOf(ProductListCategorizedFragment.this).tvTitle.setTextColor(Color.parseColor(str));
            }
        });
        getViewModel().getTabs().observe(getViewLifecycleOwner(), new Observer<List<? extends Pair<String, ? extends List<Node>>>>() {
            @Override
            public void onChanged(List<? extends Pair<String, ? extends List<Node>>> list) {
                // A null list leaves the current tabs as they are.
                if (list != null) {
                    ProductListCategorizedFragment.populateTabsFrom(ProductListCategorizedFragment.this, list);
                }
            }
        });
        try {
            // A failure to attach the tab listener is ignored, and pager swipes still update the
            // tabs through setupWithViewPager.
            requireBinding().tableLayout.addOnTabSelectedListener(this.tabChangeListener);
        } catch (Exception unused) {
        }
        requireBinding().nextButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                // Moves one page past the selected tab. On the last of 4 tabs, position 3 becomes
                // 4 and the pager clamps it and stays on page 3. With no tab selected the position
                // is -1, so page 0 is asked for.
                selectedTab = bindingOf(ProductListCategorizedFragment.this).tableLayout.getSelectedTabPosition() + 1;
                ViewPager viewpager = bindingOf(ProductListCategorizedFragment.this).viewpager;
                Intrinsics.checkNotNullExpressionValue(viewpager, "binding.viewpager");
                viewpager.setCurrentItem(getSelectedTab(ProductListCategorizedFragment.this));
            }
        });
        requireBinding().previousButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                // Mirrors the next button: from the first tab the index becomes -1, which the
                // pager clamps to page 0.
                selectedTab = bindingOf(ProductListCategorizedFragment.this).tableLayout.getSelectedTabPosition() - 1;
                ViewPager viewpager = bindingOf(ProductListCategorizedFragment.this).viewpager;
                Intrinsics.checkNotNullExpressionValue(viewpager, "binding.viewpager");
                viewpager.setCurrentItem(getSelectedTab(ProductListCategorizedFragment.this));
            }
        });
        // Each emission, whatever its value, passes the main coordinator layout to revealLayout.
        // Errors, including a destroyed binding, are ignored.
        getViewModel().getCoordinatorVisible().observe(getViewLifecycleOwner(), new Observer<Object>() {
            @Override
            public final void onChanged(Object obj) {
                try {
                    ProductListCategorizedFragment productListCategorizedFragment = ProductListCategorizedFragment.this;
                    CoordinatorLayout coordinatorLayout = bindingOf(productListCategorizedFragment).mainLayout;
                    Intrinsics.checkNotNullExpressionValue(coordinatorLayout, "binding.mainLayout");
                    revealLayout(productListCategorizedFragment, coordinatorLayout);
                } catch (Exception unused) {
                }
            }
        });
        // Starts loading the node. If no node was set, both the uninitialized-property exception
        // and any error from loadNode are swallowed, so the screen stays empty.
        try {
            ProductListCategorizedViewModelImpl impl = getViewModel();
            Node node2 = this.node;
            if (node2 != null) {
                impl.loadNode(node2);
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("node");
                throw null;
            }
        } catch (Exception unused2) {
        }
    }

    @Override
    protected ViewModelProvider.Factory getViewModelFactory() {
        // Supplies the factory for the class named by getViewModelClass, and throws
        // UninitializedPropertyAccessException while viewModelFactory is unset.
        ProductListCategorizedViewModelImpl.Factory factory = this.viewModelFactory;
        if (factory != null) {
            return factory;
        }
        Intrinsics.throwUninitializedPropertyAccessException("factory");
        throw null;
    }

    @Override
    protected Class<ProductListCategorizedViewModelImpl> getViewModelClass() {
        return ProductListCategorizedViewModelImpl.class;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_product_list_categorized;
    }

    /**
     * Pager adapter with one page per (title, nodes) pair. Each page gets its pair's nodes, the
     * shared formatter and the click callback.
     */
    public static final class ProductTabsAdapter extends FragmentStatePagerAdapter {
        private final AmountFormatter valueFormatter;
        private final Function1<Node, Unit> onItemClicked;
        private final List<Pair<String, List<Node>>> items;
        public ProductTabsAdapter(List<? extends Pair<String, ? extends List<Node>>> items,
                                  FragmentManager fm, AmountFormatter valueFormatter,
                                  Function1<? super Node, Unit> onItemClicked) {
            // Behavior 1 is FragmentStatePagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT, so
            // only the visible page is resumed.
            super(fm, 1);
            Intrinsics.checkNotNullParameter(items, "items");
            Intrinsics.checkNotNullParameter(fm, "fm");
            Intrinsics.checkNotNullParameter(valueFormatter, "valueFormatter");
            Intrinsics.checkNotNullParameter(onItemClicked, "onItemClicked");
            // The casts only narrow the wildcard types. The adapter keeps the caller's list
            // itself, so its page count follows that list.
            this.items = (List<Pair<String, List<Node>>>) (List) items;
            this.valueFormatter = valueFormatter;
            this.onItemClicked = (Function1<Node, Unit>) onItemClicked;
        }

        @Override
        public int getCount() {
            return this.items.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // setupWithViewPager uses this as the tab text until populateTabs gives each tab a
            // custom view.
            return this.items.get(position).getFirst();
        }

        /**
         * Called when this adapter holds no live fragment for this position, so each new adapter
         * builds its pages from its own items.
         */
        @Override
        public Fragment getItem(int position) {
            return ProductTabFragment.COMPANION.newInstance(position, this.items.get(position).getSecond(),
                    this.valueFormatter, this.onItemClicked);
        }
    }

    public ProductListCategorizedFragment() {
    }

    @Override
    protected void initArguments() {
        // Arguments are read only when present; otherwise any node set earlier through setNode is
        // kept.
        if (getArguments() != null) {
            node = nodeFromArguments();
        }
        // Builds the feature component on the application's repository component with three
        // modules and injects this fragment. populateTabs and getViewModelFactory both depend on
        // the fields this sets.
        FeatureComponentImpl.Builder builder = FeatureComponentImpl.builder();
        builder.setComponent(App.get().getRepositoryComponent());
        builder.setFeatureA(new PurchaseViewModelModule());
        builder.setFeatureC(new ProductListCategorizedModule());
        builder.setFeatureB(new NodesViewModelModule());
        builder.build().injectProducts(this);
    }

    @Override
    protected void refreshData() {
        // Loads the node's tabs again each time the screen returns.
        getViewModel(this).initialize();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // Inflated without attaching it to the container, since the fragment returns the root and
        // the system adds it.
        this.binding = ProductListCategorizedBinding.inflate(inflater, container, false);
        RevealFrameLayout root = requireBinding().getRoot();
        Intrinsics.checkNotNullExpressionValue(root, "binding.root");
        return root;
    }

    /**
     * The instance factory and tab accessors here read and write the same static fields as the
     * outer class's static methods.
     */
    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        public final int getLastTab() {
            return ProductListCategorizedFragment.lastTab;
        }

        public final int getInitialTab() {
            return ProductListCategorizedFragment.initialTab;
        }

        /**
         * The node is kept in the fragment arguments, so a recreated fragment loads it again.
         */
        public final ProductListCategorizedFragment newInstance(Node node) {
            Intrinsics.checkNotNullParameter(node, "node");
            // The node goes into the arguments through nodeArguments, and initArguments reads it
            // back with nodeFromArguments.
            ProductListCategorizedFragment instance = new ProductListCategorizedFragment();
            instance.setArguments(nodeArguments(node));
            return instance;
        }

        public final void setLastTab(int tab) {
            lastTab = tab;
        }

        public final void setInitialTab(int tab) {
            initialTab = tab;
        }
    }
}
