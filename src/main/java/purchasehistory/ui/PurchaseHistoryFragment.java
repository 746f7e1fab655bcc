/*
 * Screen that lists retry-purchase entries for one Node and lets the user retry or remove each
 * entry. The fragment is built through Companion.create(node); injectDependencies fills the
 * factory, and the lazy view model reads that factory on first access. onViewCreated subscribes to
 * the view model's LiveData streams and then calls loadNode. Each purchases emission builds a new
 * adapter whose remove callback goes to requestRemove and whose retry callback goes to
 * retryPurchase. The errorMessage stream opens a confirm dialog that calls confirmRemove, and
 * removedId then drops the matching row; the isLoading flag and progress bar are set on retry and
 * reset in onResumed.
 */
package purchasehistory.ui;

import android.graphics.Color;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.App;
import app.charge.core.AppLogger;
import app.di.component.PurchaseHistoryComponentImpl;
import app.di.provider.PurchaseHistoryModule;
import app.payment.model.Node;
import app.payment.model.RepeatPurchaseDetail;
import app.ui.base.BaseActivity;
import app.ui.base.NodeNavigatorFragment;
import app.ui.binding.PurchaseHistoryItemBinding;
import app.ui.binding.PurchaseHistoryBinding;

import ir.co.lanraro.cyvaria.ui.purchaseHistory.viewModel.PurchaseHistoryViewModelImpl;
import ir.cyvaria.libcore.db.entity.RetryPurchaseEntity;
import ir.cyvaria.libcore.utils.widget.RevealFrameLayout;
import ir.cyvaria.libcore.utils.widget.TextViewCurrency;
import ir.cyvaria.libcore.utils.widget.TextViewCustom;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.NoSuchElementException;

import javax.inject.Inject;

import org.lanraro.cyvaria.app.R;

import kotlin.Lazy;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import kotlin.collections.CollectionsKt;

/**
 * Child of [NodeNavigatorFragment]
 * show purchase history fragment
 */
public final class PurchaseHistoryFragment extends NodeNavigatorFragment<PurchaseHistoryViewModelImpl> {

    /**
     * Static entry point whose create method builds the fragment with its node set.
     */
    public static final Factory Companion = new Factory(null);

    /**
     * Set only by Factory.create; when it is null, onViewCreated attaches no observers and
     * refreshData does nothing.
     */
    private Node node;
    /**
     * Blocks a second retry while one is running. It is set on the first retry click and cleared
     * only in onResumed.
     */
    private boolean isLoading;
    /**
     * Valid only between onCreateView and onDestroyView; the observers and onResumed dereference
     * it without a null check.
     */
    private PurchaseHistoryBinding binding;
    /**
     * Null until the first purchases emission, so the contentUpdated and removedId observers check
     * it first; it is replaced on every later emission.
     */
    private PurchaseHistoryAdapter adapter;
    /**
     * Left null until injectDependencies runs; getViewModelFactory throws while it is unset.
     */
    @Inject
    public PurchaseHistoryViewModelImpl.ViewModelFactory factory;
    /**
     * Read and cleared by clearCache; no code here assigns it, so it stays null unless set from
     * outside.
     */
    private HashMap viewCache;
    private final AppLogger logger = new AppLogger(PurchaseHistoryFragment.class);


    /**
     * Forces the lazy, so the first call creates or fetches the view model from this fragment's
     * ViewModelStore, using the injected factory.
     */
    private PurchaseHistoryViewModelImpl getHistoryViewModel() {
        return (PurchaseHistoryViewModelImpl) viewModel.getValue();
    }

    /**
     * use as view model lazy
     * */
    private final Lazy viewModel = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(PurchaseHistoryViewModelImpl.class),
            new Function0<ViewModelStore>() {
                // Scopes the view model to this fragment's own store, so it survives configuration
                // changes but not removal of the fragment.
                @Override
                public final ViewModelStore invoke() {
                    ViewModelStoreOwner owner = PurchaseHistoryFragment.this;
                    ViewModelStore store = owner.getViewModelStore();
                    Intrinsics.checkNotNullExpressionValue(store, "ownerProducer().viewModelStore");
                    return store;
                }
            }, new Function0<ViewModelProvider.Factory>() {
                // Evaluated only when the lazy first resolves, so factory must already be injected
                // by then; otherwise getViewModelFactory throws.
                @Override
                public final ViewModelProvider.Factory invoke() {
                    return getViewModelFactory();
                }
            });

    /**
     * Inflates the binding without attaching it to container and returns its root as the
     * fragment's view.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        binding = PurchaseHistoryBinding.inflate(inflater, container, false);
        RevealFrameLayout layout = binding.getRoot();
        Intrinsics.checkNotNullExpressionValue(layout, "binding.root");
        return layout;
    }

    /**
     * Drops the binding and the view cache once the view is gone, so no later code may touch
     * binding until onCreateView runs again.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        binding = null;
        clearCache();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        // Without a node there is nothing to load, so the screen keeps its bare inflated layout.
        if (node == null) {
            return;
        }
        // Observers are tied to the fragment's lifecycle (this) and stay registered until it is
        // destroyed.
        getHistoryViewModel().getNodeTitle().observe(this, new Observer<String>() {
            @Override
            public final void onChanged(String str) {
                TextView textView = binding.title;
                Intrinsics.checkNotNullExpressionValue(textView, "binding.title");
                textView.setText(str);
            }
        });
        // The subtitle value is used as a color string for the toolbar background;
        // Color.parseColor throws on a malformed value, which is logged, and the toolbar keeps its
        // old color.
        getHistoryViewModel().getNodeSubtitle().observe(this, new Observer<String>() {
            @Override
            public final void onChanged(String str) {
                try {
                    binding.toolBar.setBackgroundColor(Color.parseColor(str));
                } catch (Exception e) {
                    logger.logException(e);
                }
            }
        });


        // The header text is used as the title's text color; an unparsable value is logged and the
        // color is left unchanged.
        getHistoryViewModel().getHeaderText().observe(this, new Observer<String>() {
            @Override
            public final void onChanged(String str) {
                try {
                    binding.title.setTextColor(Color.parseColor(str));
                } catch (Exception e) {
                    logger.logException(e);
                }
            }
        });
        // Shows each message in a dialog; a null message is shown as an empty string.
        getHistoryViewModel().getMessageSource().observe(this, new Observer<String>() {
            @Override
            public final void onChanged(String str) {
                getDialogManager().showMessage(getParentActivity(), str != null ? str : "");
            }
        });
        // Empties the current adapter's list in place; before the first purchases emission there
        // is no adapter, and nothing happens.
        getHistoryViewModel().getContentUpdated().observe(this, new Observer<Object>() {
            @Override
            public final void onChanged(Object ob) {
                if (adapter != null)
                    adapter.clearItems();
            }
        });
        // The emitted text is not used; any emission opens a confirm dialog whose first action
        // calls confirmRemove and whose second action does nothing.
        getHistoryViewModel().getErrorMessage().observe(this, new Observer<String>() {
            @Override
            public final void onChanged(String str) {
                // Local Function0 that dialog code can call to run the removal confirmation on the
                // view model.
                final class ConfirmRemoveAction extends Lambda implements Function0 {
                    ConfirmRemoveAction() {
                        super(0);
                    }

                    public final void confirm() {
                        getHistoryViewModel().confirmRemove();
                    }

                    @Override
                    public Object invoke() {
                        confirm();
                        return Unit.INSTANCE;
                    }
                }

                getDialogManager().showConfirmDialog(getParentActivity(), new ConfirmRemoveAction(), NoOpActionA.INSTANCE);
            }
        });
        // Each new list replaces the adapter entirely; the old adapter's list is cleared first so
        // the old rows vanish.
        getHistoryViewModel().getPurchases().observe(this, new Observer<List<RetryPurchaseEntity>>() {
            @Override
            public final void onChanged(List<RetryPurchaseEntity> list) {
                if (adapter != null)
                    adapter.clearItems();
                // A mutable copy is passed because the adapter's clearItems and removeItemById
                // modify the list; a null list becomes an empty list. The first callback handles
                // the remove button and the second handles a row click.
                adapter = new PurchaseHistoryAdapter(list != null ? CollectionsKt.toMutableList(list) : new ArrayList(), new Function1<RetryPurchaseEntity, Unit>() {
                    public final void handle(RetryPurchaseEntity it) {
                        Intrinsics.checkNotNullParameter(it, "it");
                        // Only asks for removal; the row leaves the list later, when removedId
                        // emits its id.
                        getHistoryViewModel().requestRemove(it);
                    }

                    @Override
                    public Unit invoke(RetryPurchaseEntity it) {
                        handle(it);
                        return Unit.INSTANCE;
                    }

                }, new Function1<RetryPurchaseEntity, Unit>() {

                    public final void handle(RetryPurchaseEntity it) {
                        Intrinsics.checkNotNullParameter(it, "it");
                        // Only the first click starts a retry and shows progress. Later clicks
                        // only set the flag again until onResumed clears it.
                        if (!isLoading) {
                            getHistoryViewModel().retryPurchase(it);
                            ProgressBar progressBar = binding.progress;
                            Intrinsics.checkNotNullExpressionValue(progressBar, "binding.progress");
                            progressBar.setVisibility(View.VISIBLE);
                        }
                        isLoading = true;
                    }

                    @Override
                    public Unit invoke(RetryPurchaseEntity it) {
                        handle(it);
                        return Unit.INSTANCE;
                    }
                });
                // Each emission attaches the new adapter, a spacing decoration and a fresh
                // vertical layout manager to the same RecyclerView.
                RecyclerView recyclerView = binding.recyclerView;
                Intrinsics.checkNotNullExpressionValue(recyclerView, "binding.recyclerView");
                recyclerView.setAdapter(adapter);
                // With 24 and 16, this decoration adds 48 px on the left and right and 16 px above
                // and below each item; RecyclerView adds together the offsets of every decoration
                // attached.
                binding.recyclerView.addItemDecoration(new SpacingItemDecoration(24, 16));
                RecyclerView recyclerView2 = binding.recyclerView;
                Intrinsics.checkNotNullExpressionValue(recyclerView2, "binding.recyclerView");
                BaseActivity activity = getParentActivity();
                // Vertical and not reversed, so the first list entry is at the top.
                LinearLayoutManager layoutManager = new LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false);
                recyclerView2.setLayoutManager(layoutManager);
            }
        });
        // Removes the row whose retryPurchaseId matches; a null id becomes 0, and an id with no
        // matching row leaves the list unchanged.
        getHistoryViewModel().getRemovedId().observe(this, new Observer<Long>() {
            @Override
            public final void onChanged(Long id) {
                if (adapter != null)
                    adapter.removeItemById(id != null ? id : 0);
            }
        });
        // Only Boolean.TRUE shows the no-data text; false or null make it INVISIBLE, which keeps
        // its layout space.
        getHistoryViewModel().getEmptyState().observe(this, new Observer<Boolean>() {
            @Override
            public final void onChanged(Boolean visible) {
                TextView textView = binding.noData;
                Intrinsics.checkNotNullExpressionValue(textView, "binding.noData");
                textView.setVisibility(Intrinsics.areEqual(visible, Boolean.TRUE) ? View.VISIBLE : View.INVISIBLE);
            }
        });

        // Centers the main layout after a refresh; any exception from centerView is ignored, so a
        // failed centering leaves the layout as it was.
        getHistoryViewModel().getRefreshDone().observe(this, new Observer<Object>() {
            @Override
            public final void onChanged(Object ob) {
                try {
                    RelativeLayout revealLayout = binding.mainLayout;
                    Intrinsics.checkNotNullExpressionValue(revealLayout, "binding.mainLayout");
                    centerView(revealLayout);
                } catch (Exception e) {
                }
            }
        });
        // Runs after every observer above is attached, and only for a non-null node.
        getHistoryViewModel().loadNode(node);
    }

    /**
     * Returns the raw field, which may still be null, unlike getViewModelFactory, which throws in
     * that case.
     */
    protected ViewModelProvider.Factory provideViewModelFactory() {
        return factory;
    }

    @Override
    protected Class<PurchaseHistoryViewModelImpl> getViewModelClass() {
        return PurchaseHistoryViewModelImpl.class;
    }

    @Override
    public int getLayoutId() {
        return R.layout.frg_purchase_history;
    }

    /**
     * Builds the screen's DI component from the app's repository component and a new module, then
     * injects this fragment; it must run before the view model lazy is first read.
     */
    @Override
    protected void injectDependencies() {
        PurchaseHistoryComponentImpl.Builder purchaseHistoryBuilder = PurchaseHistoryComponentImpl.builder();
        purchaseHistoryBuilder.appComponent(App.getInstance().getRepositoryComponent());
        purchaseHistoryBuilder.purchaseHistoryModule(new PurchaseHistoryModule());
        purchaseHistoryBuilder.build().inject(this);
    }

    /**
     * Ends the retry guard: clears isLoading and hides the progress bar, so the next row click can
     * start a retry. binding must be non-null when this runs.
     */
    @Override
    public void onResumed() {
        getParentActivity().onKeyboardVisibilityChanged(true);
        isLoading = false;
        ProgressBar progressBar = binding.progress;
        Intrinsics.checkNotNullExpressionValue(progressBar, "binding.progress");
        progressBar.setVisibility(View.INVISIBLE);
    }

    @Override
    protected void refreshData() {
        // The retry list is read again each time the screen returns, e.g. after a retried purchase.
        if (node != null) {
            getHistoryViewModel().initialize();
        }
    }

    /**
     * Called from onDestroyView; it does nothing while viewCache is null.
     */
    public void clearCache() {
        HashMap viewCache = this.viewCache;
        if (viewCache != null) {
            viewCache.clear();
        }
    }

    /**
     * Non-null accessor used by the view model lazy; the Intrinsics call always throws when
     * factory is unset, and the following throw only satisfies the need for a return path.
     */
    public final PurchaseHistoryViewModelImpl.ViewModelFactory getViewModelFactory() {
        PurchaseHistoryViewModelImpl.ViewModelFactory viewModelFactory = this.factory;
        if (viewModelFactory != null) {
            return viewModelFactory;
        }
        Intrinsics.throwUninitializedPropertyAccessException("factory");
        throw null;
    }

    /**
     * Holder for create; the public constructor that takes a DefaultConstructorMarker only
     * delegates to the private one.
     */
    public static final class Factory {
        private Factory() {
        }

        public Factory(DefaultConstructorMarker marker) {
            this();
        }

        /**
         * The only place node is set. The fragment is useless without it, because onViewCreated returns
         * early.
         */
        public final PurchaseHistoryFragment create(Node node) {
            Intrinsics.checkNotNullParameter(node, "node");
            PurchaseHistoryFragment fragment = new PurchaseHistoryFragment();
            fragment.node = node;
            return fragment;
        }
    }

    /**
     * Adapter that shows the retry purchase items in a [RecyclerView].
     *
     * @param items items to be visualised
     * @param onRemoveButtonFunc called with the item whose remove row was clicked
     * @param onRetryPurchaseButtonFunc called with the item that was clicked
     * */
    public final class PurchaseHistoryAdapter extends RecyclerView.Adapter<PurchaseHistoryAdapter.PurchaseHistoryViewHolder> {

        /**
         * The list is kept as given, not copied, and is changed in place by clearItems and
         * removeItemById, so the caller must pass a mutable list.
         */
        private final List<RetryPurchaseEntity> items;
        private final Function1<RetryPurchaseEntity, Unit> onRemoveClick;
        private final Function1<RetryPurchaseEntity, Unit> onRetryClick;

        @Override
        public int getItemCount() {
            return items.size();
        }

        /**
         * Inflates a new item binding for each holder, not attached to parent; RecyclerView adds
         * the root itself.
         */
        @Override
        public PurchaseHistoryViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            Intrinsics.checkNotNullParameter(parent, "parent");
            PurchaseHistoryItemBinding binding = PurchaseHistoryItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
            Intrinsics.checkNotNullExpressionValue(binding, "ItemPurchaseHistoryBindi\u2026      false\n            )");
            return new PurchaseHistoryViewHolder(binding);
        }

        /**
         * Reads the nested repeat-purchase detail for this row; a null anywhere in that chain, or
         * an unparsable color, throws, is printed and stops the rest of the bind, so later views
         * keep whatever text or tint the recycled holder had.
         */
        @Override
        public void onBindViewHolder(PurchaseHistoryViewHolder holder, final int position) {

            Intrinsics.checkNotNullParameter(holder, "holder");
            try {
                RepeatPurchaseDetail data = items.get(position).getPurchaseDetail().getPaymentSubModel().getRepeatPurchaseDetail();
                // position is fixed at bind time, but the item is read from items at click time; a
                // full notifyDataSetChanged after each removal rebinds holders so the two match
                // again.
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public final void onClick(View view) {
                        onRetryClick.invoke(items.get(position));
                    }
                });

                // Only the remove container starts a removal; a click anywhere else on the row
                // starts a retry.
                holder.getRemoveContainer().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public final void onClick(View view) {
                        onRemoveClick.invoke(items.get(position));
                    }
                });

                holder.getTitleView().setText(data.getTitle());
                holder.getTradeMarkView().setText(data.getTradeMark());
                holder.getDescriptionView().setText(data.getDescription());
                holder.getMobileTitleView().setText(data.getMobileNumberTitle());
                holder.getMobileNumberView().setText(data.getMobileNumber());
                holder.getPriceTitleView().setText(data.getPriceTitle());
                holder.getPriceView().setText(data.getPrice());
                // Tinting is skipped when the color is empty; otherwise the same parsed color is
                // applied to the divider, the manufacturer flag and the trademark background.
                if (!Intrinsics.areEqual(data.getColor(), "")) {
                    int colorInt = Color.parseColor(data.getColor());
                    holder.getDividerView().setBackgroundColor(colorInt);
                    holder.getManufacturerFlagView().setBackgroundColor(colorInt);
                    holder.getTradeMarkView().setBackgroundColor(colorInt);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }


        /**
         * The wildcard-typed callbacks are cast to exact types for storage; the cast has no effect
         * at run time because generics are erased.
         */
        public PurchaseHistoryAdapter(List<RetryPurchaseEntity> items, Function1<? super RetryPurchaseEntity, Unit> onRemoveButtonFunc, Function1<? super RetryPurchaseEntity, Unit> onRetryPurchaseButtonFunc) {

            super();
            Intrinsics.checkNotNullParameter(items, "items");
            Intrinsics.checkNotNullParameter(onRemoveButtonFunc, "onRemoveButtonFunc");
            Intrinsics.checkNotNullParameter(onRetryPurchaseButtonFunc, "onRetryPurchaseButtonFunc");
            this.items = items;
            this.onRemoveClick = (Function1<RetryPurchaseEntity, Unit>) onRemoveButtonFunc;
            this.onRetryClick = (Function1<RetryPurchaseEntity, Unit>) onRetryPurchaseButtonFunc;
        }

        /**
         * Empties the list and redraws every row; any exception, such as from a list that cannot
         * be modified, is ignored.
         */
        public final void clearItems() {
            try {
                this.items.clear();
                this.notifyDataSetChanged();
            } catch (Exception exp) {
            }
        }

        /**
         * Scans in order and removes the first entry with the given id. For example, ids 5, 7, 9
         * with 7 removed leave 5, 9. If no id matches, the NoSuchElementException is caught, so
         * the call does nothing.
         */
        public final void removeItemById(final long retryPurchaseId) {
            try {
                Iterator<RetryPurchaseEntity> iterator = items.iterator();
                RetryPurchaseEntity found;
                do {
                    if (!iterator.hasNext()) {
                        throw new NoSuchElementException("Collection contains no element matching the predicate.");
                    }
                    found = iterator.next();
                } while (found.getRetryPurchaseId() != retryPurchaseId);
                items.remove(found);
                // A full refresh rather than an item-removed notice, which also rebinds the
                // positions captured in the click listeners.
                this.notifyDataSetChanged();
            } catch (Exception exc) {
            }
        }

        /**
         * Visual representation of item
         * Holds the views of [PurchaseHistoryItemBinding]
         * */
        public final class PurchaseHistoryViewHolder extends RecyclerView.ViewHolder {

            /**
             * The views are looked up once here so that each bind only sets text and colors.
             */
            private final RelativeLayout removeContainer;
            private final TextViewCustom titleView;
            private final TextViewCustom tradeMarkView;
            private final TextViewCustom descriptionView;
            private final TextViewCustom priceTitleView;
            private final TextViewCurrency priceView;
            private final TextViewCustom mobileTitleView;
            private final TextViewCustom mobileNumberView;
            private final View dividerView;
            private final View manufacturerFlagView;

            /**
             * Copies each needed view out of the item binding into a final field; the binding
             * itself is not kept.
             */
            public PurchaseHistoryViewHolder(PurchaseHistoryItemBinding binding) {
                super(binding.getRoot());
                Intrinsics.checkNotNullParameter(binding, "binding");
                RelativeLayout relativeLayout = binding.rlRemove;
                Intrinsics.checkNotNullExpressionValue(relativeLayout, "binding.rlRemove");
                this.removeContainer = relativeLayout;
                TextViewCustom textViewCustom = binding.tvTitle;
                Intrinsics.checkNotNullExpressionValue(textViewCustom, "binding.tvTitle");
                this.titleView = textViewCustom;
                TextViewCustom textViewCustom2 = binding.tvTradeMark;
                Intrinsics.checkNotNullExpressionValue(textViewCustom2, "binding.tvTradeMark");
                this.tradeMarkView = textViewCustom2;
                TextViewCustom textViewCustom3 = binding.tvDescriptionPurchaseHistory;
                Intrinsics.checkNotNullExpressionValue(textViewCustom3, "binding.tvDescriptionPurchaseHistory");
                this.descriptionView = textViewCustom3;
                TextViewCustom textViewCustom4 = binding.tvPriceTitle;
                Intrinsics.checkNotNullExpressionValue(textViewCustom4, "binding.tvPriceTitle");
                this.priceTitleView = textViewCustom4;
                TextViewCurrency textViewCurrency = binding.tvPrice;
                Intrinsics.checkNotNullExpressionValue(textViewCurrency, "binding.tvPrice");
                this.priceView = textViewCurrency;
                TextViewCustom mobileTitle = binding.tvMobileTitlePurchaseHistory;
                Intrinsics.checkNotNullExpressionValue(mobileTitle, "binding.tvMobileTitlePurchaseHistory");
                this.mobileTitleView = mobileTitle;
                TextViewCustom textViewCustom5 = binding.tvMobileNumber;
                Intrinsics.checkNotNullExpressionValue(textViewCustom5, "binding.tvMobileNumber");
                this.mobileNumberView = textViewCustom5;
                View view = binding.vDividerPurchaseHistory;
                Intrinsics.checkNotNullExpressionValue(view, "binding.vDividerPurchaseHistory");
                this.dividerView = view;
                View view2 = binding.vManufacturerColorFlag;
                Intrinsics.checkNotNullExpressionValue(view2, "binding.vManufacturerColorFlag");
                this.manufacturerFlagView = view2;
            }

            public final RelativeLayout getRemoveContainer() {
                return this.removeContainer;
            }

            public final TextViewCustom getDescriptionView() {
                return this.descriptionView;
            }

            public final TextViewCustom getMobileNumberView() {
                return this.mobileNumberView;
            }

            public final TextViewCustom getMobileTitleView() {
                return this.mobileTitleView;
            }

            public final TextViewCurrency getPriceView() {
                return this.priceView;
            }

            public final TextViewCustom getPriceTitleView() {
                return this.priceTitleView;
            }

            public final TextViewCustom getTitleView() {
                return this.titleView;
            }

            public final TextViewCustom getTradeMarkView() {
                return this.tradeMarkView;
            }

            public final View getDividerView() {
                return this.dividerView;
            }

            public final View getManufacturerFlagView() {
                return this.manufacturerFlagView;
            }
        }

    }

    /**
     * Decorates spacing between elements
     *
     * @param spacingHorizontal Device pixel to set horizontal space
     * @param spacingVertical Device pixel to set vertical space
     * */
    public static final class SpacingItemDecoration extends RecyclerView.ItemDecoration {

        /**
         * Both values are raw pixels written straight into the item offsets.
         */
        private final int spacingHorizontal;
        private final int spacingVertical;

        public SpacingItemDecoration(int spacingHorizontal, int spacingVertical) {
            this.spacingHorizontal = spacingHorizontal;
            this.spacingVertical = spacingVertical;
        }

        /**
         * Left and right get twice the horizontal value, and top and bottom get the vertical
         * value. With 24 and 16 that is 48, 48, 16 and 16, so two adjacent rows in the vertical
         * list are 32 px apart.
         */
        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            Intrinsics.checkNotNullParameter(outRect, "outRect");
            Intrinsics.checkNotNullParameter(view, "view");
            Intrinsics.checkNotNullParameter(parent, "parent");
            Intrinsics.checkNotNullParameter(state, "state");
            int vertical = this.spacingVertical;
            outRect.top = vertical;
            int horizontal = this.spacingHorizontal;
            outRect.right = 2 * horizontal;
            outRect.bottom = vertical;
            outRect.left = 2 * horizontal;
        }
    }
}
