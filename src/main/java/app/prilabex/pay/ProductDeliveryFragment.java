/*
 * Shows a paged product list next to a bag of chosen products with a running price total, then
 * hands the bag to the pay fragment. Companion.create stores the title and colors in the
 * arguments, and onCreate reads them back; initArguments injects the factory that builds the view
 * model. onCreateView inflates the binding, onViewCreated calls setupViews to attach both adapters
 * and the observers, and onDestroyView clears the binding so later getBinding calls throw. Taps on
 * list rows or results from the edit dialog go to updateProductInBag, which keeps the view model
 * total, bagProducts and the bag adapter in step.
 */
package app.prilabex.pay;

import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.paging.PagedList;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.payment.resource.LayoutRes;
import app.payment.resource.StringRes;
import app.payment.ui.binding.CardListBinding;
import app.App;
import app.device.ConfigManager;
import app.prilabex.model.PrilaBexAction;
import app.prilabex.model.PrilaBexProducts;
import app.prilabex.model.Product;
import app.network.state.NetworkState;
import app.payment.model.Node;
import app.ui.base.BaseFragment;
import prilabex.di.DaggerPrilaBexComponent;
import app.viewmodel.provider.ViewModelModule;
import app.order.ui.adapter.ProductListAdapter;
import app.order.ui.adapter.ReturnItemAdapter;

import ir.cyvaria.libcore.viewmodel.ErrorUtils;
import ir.cyvaria.libkalaresan.feature.viewmodel.ProductDeliveryProductViewModel;
import ir.cyvaria.libkalaresan.feature.viewmodel.ProductDeliveryProductViewModelImpl;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class ProductDeliveryFragment extends BaseFragment<ProductDeliveryProductViewModel> {
    public static final Companion Companion = new Companion(null);
    /**
     * Passed to the bag adapter in bindBagAdapter and to the pay fragment at checkout;
     * updateProductInBag changes it alongside the matching notify call on shoppingCardAdapter.
     */
    private List<Product> bagProducts = new ArrayList<>();

    @Inject public ConfigManager configManager;
    /**
     * Color strings parsed by Color.parseColor in setupViews and passed on unchanged to the pay
     * fragment.
     */
    private String backgroundColor;
    private String textColor;

    @Inject
    public ProductDeliveryProductViewModelImpl.Factory factory;
    /**
     * Built on first use. The first callback handles a row's add or remove action and always
     * passes count 0, so each tap moves the total by one unit price. The second callback opens the
     * counter dialog through a debounced navigation on the product list.
     */
    private final Lazy<ReturnItemAdapter> productAdapter = LazyKt.lazy(() -> new ReturnItemAdapter(
            (item, action, index, count) -> {
                updateProductInBag(item, action, index, 0);
                return Unit.INSTANCE;
            },
            product -> {
                getParentActivity().navigateDebounced(getBinding().transactionList, () -> {
                    showProductCounter(product);
                    return Unit.INSTANCE;
                });
                return Unit.INSTANCE;
            }));
    /**
     * Created in bindBagAdapter, so it stays unset until setupViews has run.
     */
    private ProductListAdapter shoppingCardAdapter;

    private String title;
    private CardListBinding binding;
    // Position in bagProducts of the product last found by containsProduct
    private int matchIndex = -1;

    // Advances matchIndex while searching, so it points at the matching product when found
    private final boolean containsProduct(Product product) {
        // Matching is by id, so a different Product instance with the same id counts as present.
        // Example: with a bag of ids 7 and 9, searching for id 9 moves matchIndex from -1 to 0 and
        // then 1, and returns true at 1. Callers must reset matchIndex to -1 first; with no match
        // it ends at size - 1.
        for (Product product2 : this.bagProducts) {
            this.matchIndex++;
            if (product2.getId() == product.getId()) {
                return true;
            }
        }
        return false;
    }

    /**
     * Updates the bag's visibility and attaches a new adapter over the given list. Tapping a bag
     * row opens the same counter dialog as the product list, debounced on the bag list view.
     */
    private final void bindBagAdapter(List<Product> list) {
        updateBagVisibility();
        this.shoppingCardAdapter = new ProductListAdapter(list, product -> {
            getParentActivity().navigateDebounced(getBinding().cardList, () -> {
                showProductCounter(product);
                return Unit.INSTANCE;
            });
            return Unit.INSTANCE;
        });
        RecyclerView recyclerView = getBinding().cardList;
        Intrinsics.checkNotNullExpressionValue(recyclerView, "binding.rvPrilaBexBag");
        recyclerView.setAdapter(this.shoppingCardAdapter);
    }

    /**
     * Applies one add or remove to the running total and to the bag. index becomes the product's
     * position when it is first added; count is the quantity from the dialog, and 0 stands for a
     * single unit.
     */
    private final void updateProductInBag(Product product, PrilaBexAction action, int index, int count) {
        RecyclerView recyclerView = getBinding().cardList;
        Intrinsics.checkNotNullExpressionValue(recyclerView, "binding.rvPrilaBexBag");
        recyclerView.setVisibility(View.VISIBLE);
        // containsProduct counts up from this value, so the reset must come before each search or
        // the notified position would be offset.
        this.matchIndex = -1;
        switch (action) {
            case ADD:
                ProductDeliveryProductViewModel viewModel = getViewModel();
                // Example: a price of 1500 with count 3 raises the total by 4500, while count 0
                // raises it by 1500.
                if (count != 0) {
                    viewModel.setProductId(viewModel.getProductId() + count * product.getPrice());
                } else {
                    viewModel.setProductId(viewModel.getProductId() + product.getPrice());
                }
                // A product already in the bag is only redrawn at its position. A new one is
                // appended and announced at the last index.
                if (this.containsProduct(product)) {
                    RecyclerView.Adapter adapter = this.shoppingCardAdapter;
                    if (adapter == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("shoppingCardAdapter");
                    }
                    adapter.notifyItemChanged(this.matchIndex);
                    break;
                } else {
                    product.setProductPosition(index);
                    this.bagProducts.add(product);
                    this.shoppingCardAdapter.notifyItemInserted(this.bagProducts.size() - 1);
                    break;
                }
            case REMOVE:
                ProductDeliveryProductViewModel viewModel2 = getViewModel();
                // Subtracts exactly what the add case would have added for the same count.
                if (count != 0) {
                    viewModel2.setProductId(viewModel2.getProductId() - count * product.getPrice());
                } else {
                    viewModel2.setProductId(viewModel2.getProductId() - product.getPrice());
                }
                if (this.containsProduct(product)) {
                    RecyclerView.Adapter adapter2 = this.shoppingCardAdapter;
                    if (adapter2 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("shoppingCardAdapter");
                    }
                    adapter2.notifyItemChanged(this.matchIndex);
                }
                // The product's own count decides removal. When it has reached 0, the entry leaves
                // both the adapter and bagProducts, and the adapter is given the position found by
                // the search above.
                if (product.getCount() == 0) {
                    ProductListAdapter productListAdapter = this.shoppingCardAdapter;
                    if (productListAdapter == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("shoppingCardAdapter");
                    }
                    productListAdapter.removeItem(product, this.matchIndex);
                    this.bagProducts.remove(product);
                    break;
                }
                break;
            default:
                break;
        }
        // Runs after every action, so the bag list hides once its last product is removed.
        updateBagVisibility();
        TextView textView = getBinding().amount;
        Intrinsics.checkNotNullExpressionValue(textView, "binding.tvPrilaBexTotalProductPrice");
        textView.setText(String.valueOf(getViewModel().getProductId()));
        // The price panel is shown while the total, cast to int, is nonzero. Otherwise it is
        // removed from layout.
        if (((int) getViewModel().getProductId()) != 0) {
            ViewGroup constraintLayout = getBinding().contentLayout;
            Intrinsics.checkNotNullExpressionValue(constraintLayout, "binding.priceConstraint");
            constraintLayout.setVisibility(View.VISIBLE);
            return;
        }
        ViewGroup constraintLayout2 = getBinding().contentLayout;
        Intrinsics.checkNotNullExpressionValue(constraintLayout2, "binding.priceConstraint");
        constraintLayout2.setVisibility(View.GONE);
    }

    /**
     * Throws while binding is null, which is the case before onCreateView has run and after
     * onDestroyView.
     */
    private final CardListBinding getBinding() {
        CardListBinding cardListBinding = this.binding;
        Intrinsics.checkNotNull(cardListBinding);
        return cardListBinding;
    }

    /**
     * The first call builds the adapter with the two callbacks declared above.
     */
    private final ReturnItemAdapter getProductAdapter() {
        return (ReturnItemAdapter) this.productAdapter.getValue();
    }

    /**
     * Must run after onCreateView because it reads the binding. It attaches the bag and product
     * adapters, applies the title and colors, starts the product and empty-list observers tied to
     * the view lifecycle, and sets up the checkout click.
     */
    private final void setupViews() {
        bindBagAdapter(this.bagProducts);
        CardListBinding binding = this.binding;
        Intrinsics.checkNotNull(binding);
        RecyclerView transactionList = binding.transactionList;
        Intrinsics.checkNotNullExpressionValue(transactionList, "binding.rvPrilaBexProduct");
        transactionList.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        RecyclerView transactionList2 = getBinding().transactionList;
        Intrinsics.checkNotNullExpressionValue(transactionList2, "binding.rvPrilaBexProduct");
        transactionList2.setAdapter(this.getProductAdapter());
        CardListBinding binding2 = this.binding;
        Intrinsics.checkNotNull(binding2);
        TextView footer = binding2.footer;
        Intrinsics.checkNotNullExpressionValue(footer, "binding.tvTitle");
        footer.setText(this.title);
        // An unparsable color string makes parseColor throw, and the exception is only printed.
        // Both calls share one try, so a bad background color also skips the text color.
        try {
            getBinding().container.setBackgroundColor(Color.parseColor(this.backgroundColor));
            getBinding().footer.setTextColor(Color.parseColor(this.textColor));
        } catch (Exception e) {
            e.printStackTrace();
        }
        bindBagAdapter(this.bagProducts);
        updateBagVisibility();
        // Each page list emitted by the view model replaces the list in the product adapter.
        getViewModel().observeProducts().observe(getViewLifecycleOwner(), new Observer<PagedList<Product>>() {
            @Override
            public final void onChanged(PagedList<Product> pagedList) {
                getProductAdapter().submitList(pagedList);
            }
        });
        CardListBinding binding3 = this.binding;
        Intrinsics.checkNotNull(binding3);
        RecyclerView transactionList3 = binding3.transactionList;
        Intrinsics.checkNotNullExpressionValue(transactionList3, "binding.rvPrilaBexProduct");
        transactionList3.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        RecyclerView transactionList4 = getBinding().transactionList;
        Intrinsics.checkNotNullExpressionValue(transactionList4, "binding.rvPrilaBexProduct");
        transactionList4.setAdapter(this.getProductAdapter());
        getViewModel().observeEmptyList().observe(getViewLifecycleOwner(), new Observer<Boolean>() {
            @Override
            public final void onChanged(Boolean bool) {
                Intrinsics.checkNotNullExpressionValue(bool, "it");
                // Only a true value changes the view, by showing the empty label; false leaves it
                // as it is.
                if (bool) {
                    TextView textView = getBinding().subtitle;
                    Intrinsics.checkNotNullExpressionValue(textView, "binding.tvPrilaBexIsEmpty");
                    textView.setVisibility(View.VISIBLE);
                }
            }
        });
        getBinding().title.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                // Checkout needs a logged-in user and a non-empty bag. A logged-out user gets the
                // login dialog, and an empty bag gets a short toast.
                if (getUtilHelper().isLoggedIn()) {
                    if (bagProducts.isEmpty()) {
                        Toast.makeText(getContext(), getResources().getString(StringRes.bagIsEmpty), Toast.LENGTH_SHORT).show();
                        return;
                    }
                    List<PrilaBexProducts> arrayList = new ArrayList<>();
                    // Each bag product becomes an id and count pair. The pay fragment receives
                    // these pairs, the full product list and both colors.
                    for (Product product : bagProducts) {
                        arrayList.add(new PrilaBexProducts(product.getId(), product.getCount()));
                    }
                    getParentActivity().showFragment(PrilaBexPayFragment.Companion.create(backgroundColor, textColor, arrayList, bagProducts), true, false);
                    return;
                }
                getDialogManager().showLoginRequired(getParentActivity());
            }
        });
    }

    /**
     * Reads bagProducts, not the list that was given to bindBagAdapter.
     */
    private final void updateBagVisibility() {
        List<Product> list = this.bagProducts;
        RecyclerView recyclerView = getBinding().cardList;
        if (list == null || list.isEmpty()) {
            recyclerView.setVisibility(View.GONE);
        } else {
            recyclerView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * The dialog's result goes through updateProductInBag with index 0 and the chosen count. Both
     * adapters are then fully redrawn because the product may appear in both lists.
     */
    private final void showProductCounter(Product product) {
        getDialogManager().showEditDialog(getParentActivity(), product, (changedProduct, action, index, count) -> {
            updateProductInBag(changedProduct, action, 0, count);
            getProductAdapter().notifyDataSetChanged();
            ProductListAdapter adapter = this.shoppingCardAdapter;
            if (adapter == null) {
                Intrinsics.throwUninitializedPropertyAccessException("shoppingCardAdapter");
            }
            adapter.notifyDataSetChanged();
            return Unit.INSTANCE;
        });
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, bundle);
        setupViews();
        // Network state changes go to the shared error handler, which also receives this fragment.
        getViewModel().observeNetworkState().observe(getViewLifecycleOwner(), new Observer<NetworkState>() {
            @Override
            public final void onChanged(NetworkState networkState) {
                ErrorUtils.handleNetworkResult(networkState, getDialogManager(), getParentActivity(), getNavigationManager(), ProductDeliveryFragment.this);
            }
        });
    }

    @Override
    protected ViewModelProvider.Factory getViewModelFactory() {
        // Throws if initArguments has not injected the factory.
        ProductDeliveryProductViewModelImpl.Factory aVar = this.factory;
        if (aVar == null) {
            Intrinsics.throwUninitializedPropertyAccessException("factory");
        }
        return aVar;
    }

    @Override
    protected Class<ProductDeliveryProductViewModel> getViewModelClass() {
        return ProductDeliveryProductViewModel.class;
    }

    @Override
    public int getLayoutId() {
        return LayoutRes.fragmentProductDelivery;
    }

    @Override
    protected void initArguments() {
        // Builds the component from the app's repository component and a new view model module,
        // then fills this fragment's @Inject fields.
        DaggerPrilaBexComponent.Builder builder = DaggerPrilaBexComponent.builder();
        builder.repositoryComponent(App.getInstance().getRepositoryComponent());
        builder.viewModelModule(new ViewModelModule());
        builder.build().inject(this);
    }

    @Override
    protected void refreshData() {
        // Shows the back button and redraws the total. The price panel is made visible here when
        // the bag has products, and it is left as it is otherwise.
        getParentActivity().setBackButtonVisible(true);
        TextView textView = getBinding().amount;
        Intrinsics.checkNotNullExpressionValue(textView, "binding.tvPrilaBexTotalProductPrice");
        textView.setText(String.valueOf(getViewModel().getProductId()));
        if (!this.bagProducts.isEmpty()) {
            ViewGroup constraintLayout = getBinding().contentLayout;
            Intrinsics.checkNotNullExpressionValue(constraintLayout, "binding.priceConstraint");
            constraintLayout.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onResumed() {
        super.onResumed();
        ProgressBar progressBar = getBinding().progressBar;
        Intrinsics.checkNotNullExpressionValue(progressBar, "binding.prg");
        // Visible while resumed. onPaused sets it to INVISIBLE, which keeps its layout space.
        progressBar.setVisibility(View.VISIBLE);
    }

    @Override
    public void onPaused() {
        super.onPaused();
        ProgressBar progressBar = getBinding().progressBar;
        Intrinsics.checkNotNullExpressionValue(progressBar, "binding.prg");
        progressBar.setVisibility(View.INVISIBLE);
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // The arguments survive recreation, so reading them here restores the title and colors
        // that create set. Without arguments the fields keep their current values.
        Bundle arguments = getArguments();
        if (arguments != null) {
            this.title = arguments.getString("title");
            this.backgroundColor = arguments.getString("backgroundColor");
            this.textColor = arguments.getString("textColor");
        }
        // Runs on every creation, before any view exists.
        getViewModel().initialize();
    }

    public final ConfigManager getConfigManager() {
        ConfigManager manager = this.configManager;
        // Throws if injection has not set configManager.
        if (manager == null) {
            Intrinsics.throwUninitializedPropertyAccessException("configManager");
        }
        return manager;
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        // Kept until onDestroyView; getBinding depends on it.
        this.binding = CardListBinding.inflate(layoutInflater, viewGroup, false);
        ConstraintLayout root = getBinding().getRoot();
        Intrinsics.checkNotNullExpressionValue(root, "binding.root");
        return root;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clearing it lets the view be released, and any later getBinding call throws.
        this.binding = null;
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            // Delegates to the private constructor and ignores the marker.
            this();
        }

        /**
         * The title and colors are kept in fields and in the arguments, and read in setupViews.
         * The colors are also passed on to the pay fragment.
         */
        public final ProductDeliveryFragment create(Node node) {
            Intrinsics.checkNotNullParameter(node, "node");
            ProductDeliveryFragment prilaBexFragment = new ProductDeliveryFragment();
            prilaBexFragment.title = node.getPageTitle();
            prilaBexFragment.backgroundColor = node.getPageTitleBarColor();
            prilaBexFragment.textColor = node.getPageTitleTextColor();
            Bundle arguments = new Bundle();
            arguments.putString("title", prilaBexFragment.title);
            arguments.putString("backgroundColor", prilaBexFragment.backgroundColor);
            arguments.putString("textColor", prilaBexFragment.textColor);
            prilaBexFragment.setArguments(arguments);
            return prilaBexFragment;
        }
    }
}
