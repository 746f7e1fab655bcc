/*
 * Shows the wallet's paged transaction list along with an empty-list message and network error
 * handling. onCreateView inflates the binding and injects the fields through initArguments.
 * onViewCreated then centres the content after layout and calls setupRecycler. That method
 * attaches the adapter, observes the view model's page list, empty flag and network state, and
 * asks for a refresh. The binding exists only between onCreateView and onDestroyView, and every
 * view access goes through getBinding.
 */
package app.wallet.card;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import ir.cyvaria.libcore.viewmodel.ErrorUtils;
import ir.cyvaria.libwallet.feature.viewmodel.WalletTransactionViewModelImpl;

import javax.inject.Inject;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

import androidx.paging.PagedList;

import app.ui.base.BaseFragment;
import app.network.state.NetworkState;
import app.payment.model.WalletTransaction;
import app.charge.core.AmountFormatter;
import app.App;
import app.module.wallet.LayoutIds;
import app.layouts.ProgressListLayoutBinding;
import app.wallet.di.DaggerComponent;
import app.wallet.factory.WalletViewModelModule;
import app.account.ui.TransactionListAdapter;

public final class TransactionFragment extends BaseFragment<WalletTransactionViewModelImpl>
{
    public static final Companion Companion;
    /**
     * Built on first getAdapter, which happens in setupRecycler after initArguments has injected
     * valueFormatter. Building it in the constructor would hit getValueFormatter's uninitialized
     * throw. The one adapter then survives view recreation and keeps the formatter it was first
     * built with.
     */
    private final Lazy<TransactionListAdapter> adapter;
    private ProgressListLayoutBinding binding;
    
    /**
     * Public so TransactionFragmentInjector can assign it directly.
     */
    @Inject
    public AmountFormatter valueFormatter;
    
    @Inject
    public WalletTransactionViewModelImpl.WalletTransactionViewModelFactory viewModelFactory;
    
    static {
        Companion = new Companion();
    }
    
    public TransactionFragment() {
        this.adapter = LazyKt.lazy(new Function0<TransactionListAdapter>() {
            @Override
            public final TransactionListAdapter invoke() {
                return new TransactionListAdapter(TransactionFragment.this.getValueFormatter());
            }
        });
    }
    
    private final TransactionListAdapter getAdapter() {
        return this.adapter.getValue();
    }
    
    private final ProgressListLayoutBinding getBinding() {
        final ProgressListLayoutBinding binding = this.binding;
        // Throws once binding has been cleared in onDestroyView, or before onCreateView has inflated it.
        Intrinsics.checkNotNull(binding);
        return binding;
    }
    
    private final void setupRecycler() {
        final RecyclerView recyclerView = this.getBinding().recyclerView;
        recyclerView.setLayoutManager(new LinearLayoutManager(this.getContext(), LinearLayoutManager.VERTICAL, false));
        final RecyclerView recyclerView2 = this.getBinding().recyclerView;
        recyclerView2.setAdapter(this.getAdapter());
        // The view lifecycle owner drops these observers at onDestroyView, before the binding they
        // touch is nulled.
        this.getViewModel().getTransactionData().observe(this.getViewLifecycleOwner(), new Observer<PagedList<WalletTransaction>>() {
            @Override
            public final void onChanged(final PagedList<WalletTransaction> pagedList) {
                TransactionFragment.this.getAdapter().submitList(pagedList);
            }
        });
        this.getViewModel().getOnEmptyList().observe(this.getViewLifecycleOwner(), new Observer<Boolean>() {
            @Override
            public final void onChanged(final Boolean empty) {
                // The Boolean is unboxed, so a null value would throw. The empty text is only ever
                // made visible here and is never hidden again.
                if (empty) {
                    final TextView emptyText = TransactionFragment.this.getBinding().emptyText;
                    emptyText.setVisibility(View.VISIBLE);
                }
            }
        });
        this.getViewModel().getNetworkState().observe(this.getViewLifecycleOwner(), new Observer<NetworkState>() {
            @Override
            public final void onChanged(final NetworkState networkState) {
                // Error display, navigation and retry handling are all left to ErrorUtils, with
                // this fragment passed as the last argument.
                ErrorUtils.handleNetworkResult(networkState, TransactionFragment.this.getDialogManager(), TransactionFragment.this.getParentActivity(), TransactionFragment.this.getNavigationManager(), TransactionFragment.this);
            }
        });
        // Called after the three observers are registered.
        this.getViewModel().refreshTransactions();
    }
    
    public final AmountFormatter getValueFormatter() {
        final AmountFormatter valueFormatter = this.valueFormatter;
        if (valueFormatter != null) {
            return valueFormatter;
        }
        // This call always throws, so the following throw null is never reached.
        Intrinsics.throwUninitializedPropertyAccessException("valueFormatter");
        throw null;
    }
    
    @Override
    public int getLayoutId() {
        return LayoutIds.fragmentTransactions;
    }
    
    @Override
    protected ViewModelProvider.Factory getViewModelFactory() {
        final WalletTransactionViewModelImpl.WalletTransactionViewModelFactory viewModelFactory = this.viewModelFactory;
        if (viewModelFactory != null) {
            return (ViewModelProvider.Factory)viewModelFactory;
        }
        Intrinsics.throwUninitializedPropertyAccessException("factory");
        throw null;
    }
    
    @Override
    protected Class<WalletTransactionViewModelImpl> getViewModelClass() {
        return WalletTransactionViewModelImpl.class;
    }
    
    @Override
    protected void initArguments() {
        // Builds a new component on every call; since onCreateView calls this for each new view, fields are
        // reinjected each time.
        final DaggerComponent.ComponentBuilder builder = DaggerComponent.builder();
        builder.appComponent(App.getInstance().getRepositoryComponent());
        builder.walletViewModelModule(new WalletViewModelModule());
        builder.build().inject(this);
    }
    
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the view tree. Later getBinding calls, including from onPaused, throw until
        // onCreateView runs again.
        this.binding = null;
    }
    
    @Override
    public View onCreateView(final LayoutInflater layoutInflater, final ViewGroup viewGroup, final Bundle bundle) {
        this.binding = ProgressListLayoutBinding.inflate(layoutInflater, viewGroup, false);
        // Injection must come before onViewCreated, because setupRecycler builds the adapter from
        // valueFormatter.
        this.initArguments();
        final RelativeLayout root = this.getBinding().getRoot();
        return (View)root;
    }
    
    @Override
    public void onPaused() {
        super.onPaused();
        final ProgressBar progressBar = this.getBinding().progressBar;
        // The progress bar is hidden while paused and shown again on resume.
        progressBar.setVisibility(View.INVISIBLE);
    }
    
    @Override
    public void onResumed() {
        super.onResumed();
        final ProgressBar progressBar = this.getBinding().progressBar;
        progressBar.setVisibility(View.VISIBLE);
    }
    
    @Override
    public void onViewCreated(final View view, final Bundle bundle) {
        super.onViewCreated(view, bundle);
        // Posting defers centerView to a later main-thread message, after the view has been
        // attached and laid out. If the view is destroyed first, getBinding's exception is caught
        // and dropped.
        view.post(new Runnable() {
            @Override
            public final void run() {
                try {
                    final RelativeLayout contentLayout = TransactionFragment.this.getBinding().contentLayout;
                    TransactionFragment.this.centerView(contentLayout);
                }
                catch (Exception ex) {}
            }
        });
        this.setupRecycler();
    }
    
    @Override
    protected void refreshData() {
        // Only switches on the parent's refresh indicator; nothing is reloaded here.
        this.getParentActivity().setRefreshing(true);
    }
    
    public static final class Companion
    {
        private Companion() {
        }
        
        /**
         * Returns a fragment with no arguments bundle.
         */
        public final TransactionFragment newInstance() {
            return new TransactionFragment();
        }
    }
}
