package app.wallet.card;

import ir.cyvaria.libwallet.feature.viewmodel.WalletViewModelImpl;

import app.charge.core.IconProvider;
import app.charge.core.ViewCallback;

public final class WalletFragmentInjector
{
    /**
     * Each method writes one fragment field directly; a null argument is stored as given.
     */
    public static final void injectFactory(final WalletChargeFragment walletChargeFragment, final WalletViewModelImpl.ViewModelFactory viewModelFactory) {
        walletChargeFragment.factory = viewModelFactory;
    }
    
    public static final void injectFormatter(final WalletChargeFragment walletChargeFragment, final IconProvider iconProvider) {
        walletChargeFragment.resIdMapper = iconProvider;
    }
    
    /**
     * The ViewCallback is stored in keyBoardHelper; the method name does not match the field it
     * sets.
     */
    public static final void injectPreferences(final WalletChargeFragment walletChargeFragment, final ViewCallback viewCallback) {
        walletChargeFragment.keyBoardHelper = viewCallback;
    }
}
