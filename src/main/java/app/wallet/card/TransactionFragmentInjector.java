/*
 * Assigns TransactionFragment's two public injected fields directly, one static method per field:
 * the view-model factory and the amount formatter used later by the adapter.
 */
package app.wallet.card;

import ir.cyvaria.libwallet.feature.viewmodel.WalletTransactionViewModelImpl;

import app.charge.core.AmountFormatter;

public final class TransactionFragmentInjector
{
    public static final void injectFactory(final TransactionFragment transactionFragment, final WalletTransactionViewModelImpl.WalletTransactionViewModelFactory viewModelFactory) {
        transactionFragment.viewModelFactory = viewModelFactory;
    }
    
    public static final void injectValueFormatter(final TransactionFragment transactionFragment, final AmountFormatter valueFormatter) {
        transactionFragment.valueFormatter = valueFormatter;
    }
}
