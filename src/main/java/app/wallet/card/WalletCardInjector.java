/*
 * Assigns WalletCardFragment's fields directly. injectFactory sets factory, and injectFormatter
 * stores an IconProvider into resIdMapper rather than a formatter.
 */
package app.wallet.card;

import ir.cyvaria.libwallet.feature.viewmodel.WalletCardViewModelImpl;

import app.charge.core.IconProvider;

public final class WalletCardInjector
{
    public static final void injectFactory(final WalletCardFragment walletCardFragment, final WalletCardViewModelImpl.WalletCardViewModelFactory walletCardViewModelFactory) {
        walletCardFragment.factory = walletCardViewModelFactory;
    }
    
    public static final void injectFormatter(final WalletCardFragment walletCardFragment, final IconProvider iconProvider) {
        walletCardFragment.resIdMapper = iconProvider;
    }
}
