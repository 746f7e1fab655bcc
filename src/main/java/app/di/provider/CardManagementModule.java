/*
 * Builds card-management view models and their ViewModelFactory from the same four dependencies: a
 * settings manager, an error-message helper, and the card and bank repositories. Both methods
 * create a new object on every call. The provider classes in this package call them once each
 * argument has been resolved.
 */
package app.di.provider;

import app.charge.core.ErrorMessageHelper;
import app.charge.core.SettingManager;
import ir.co.lanraro.cyvaria.ui.cardManagement.viewModel.CardManagementViewModelImpl;
import ir.cyvaria.libcore.db.card.BankRepository;
import ir.cyvaria.libcore.db.card.CardRepository;

public final class CardManagementModule {
    public final CardManagementViewModelImpl createCardManagementViewModel(
            SettingManager settingManager,
            ErrorMessageHelper errorMessageHelper,
            CardRepository localCardRepository,
            BankRepository localBankRepository) {
        return new CardManagementViewModelImpl(settingManager, errorMessageHelper, localCardRepository, localBankRepository);
    }

    /**
     * Takes the same arguments in the same order as the view model method above, and
     * CardManagementSubViewModelFactory passes them in exactly that order.
     */
    public final CardManagementViewModelImpl.ViewModelFactory createCardManagementSubViewModel(
            SettingManager settingManager,
            ErrorMessageHelper errorMessageHelper,
            CardRepository localCardRepository,
            BankRepository localBankRepository) {
        return new CardManagementViewModelImpl.ViewModelFactory(settingManager, errorMessageHelper, localCardRepository, localBankRepository);
    }
}
