/*
 * Assigns three WalletChargeFragment fields directly, one static method each: the view-model
 * factory, the IconProvider kept in resIdMapper and the KeyBoardHelper. Each method only stores
 * its argument and does nothing else.
 */
package app.wallet.card;

import ir.cyvaria.libwallet.feature.viewmodel.WalletViewModelImpl;

import app.charge.core.IconProvider;
import shared.lib.core.util.KeyBoardHelper;

public final class WalletFragmentInjector
{
    public static final void injectFactory(final WalletChargeFragment walletChargeFragment, final WalletViewModelImpl.ViewModelFactory viewModelFactory) {
        walletChargeFragment.factory = viewModelFactory;
    }
    
    public static final void injectFormatter(final WalletChargeFragment walletChargeFragment, final IconProvider iconProvider) {
        // Despite the name, the value set here is an IconProvider.
        walletChargeFragment.resIdMapper = iconProvider;
    }
    
    /**
     * The KeyBoardHelper is stored in keyBoardHelper; the method name does not match the field it
     * sets.
     */
    public static final void injectPreferences(final WalletChargeFragment walletChargeFragment, final KeyBoardHelper keyBoardHelper) {
        walletChargeFragment.keyBoardHelper = keyBoardHelper;
    }
}
