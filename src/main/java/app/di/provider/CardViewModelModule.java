/*
 * Constructs the view models for the card screens (destination, origin, origin info, card-to-card
 * inquiry and card-to-card factor) along with a nested Factory for each. Every method passes the
 * injected settings manager, error-message helper and repository arguments straight to a
 * constructor. Each call creates a new object and the module keeps no state. Each view model
 * method and its Factory counterpart take the same parameters in the same order.
 */
package app.di.provider;

import app.charge.core.ErrorMessageHelper;
import app.charge.core.SettingManager;
import app.remote.transfer.TransferRepositoryBase;
import ir.co.lanraro.cyvaria.ui.card.viewmodel.CardDestinationViewModelImpl;
import ir.co.lanraro.cyvaria.ui.card.viewmodel.CardOriginInfoViewModelImpl;
import ir.co.lanraro.cyvaria.ui.card.viewmodel.CardOriginViewModelImpl;
import ir.co.lanraro.cyvaria.ui.card.viewmodel.CardToCardFactorViewModelImpl;
import ir.co.lanraro.cyvaria.ui.card.viewmodel.CardToCardInquiryViewModelImpl;
import ir.cyvaria.libcore.db.card.BankRepository;
import ir.cyvaria.libcore.db.card.CardRepository;

public final class CardViewModelModule {

    /**
     * Takes the bank repository before the card repository, which is the opposite order from
     * CardManagementModule. Arguments must therefore be matched by type, not copied by position
     * from the card-management wiring.
     */
    public final CardDestinationViewModelImpl createCardDestinationViewModel(
            SettingManager settingManager,
            ErrorMessageHelper errorMessageHelper,
            BankRepository localBankService,
            CardRepository localCardService
    ) {
        return new CardDestinationViewModelImpl(
                settingManager, errorMessageHelper, localBankService, localCardService
        );
    }

    public final CardDestinationViewModelImpl.Factory createCardDestinationSubViewModel(
            SettingManager settingManager,
            ErrorMessageHelper errorMessageHelper,
            BankRepository localBankService,
            CardRepository localCardService
    ) {
        return new CardDestinationViewModelImpl.Factory(
                settingManager, errorMessageHelper, localBankService, localCardService
        );
    }

    /**
     * Origin info uses the remote transfer repository plus the local bank repository, with no
     * local card repository.
     */
    public final CardOriginInfoViewModelImpl createCardOriginInfoViewModel(
            SettingManager settingManager,
            ErrorMessageHelper errorMessageHelper,
            TransferRepositoryBase cardToCardRepository,
            BankRepository localBankService
    ) {
        return new CardOriginInfoViewModelImpl(
                settingManager, errorMessageHelper, cardToCardRepository, localBankService
        );
    }

    public final CardOriginInfoViewModelImpl.Factory createCardOriginInfoSubViewModel(
            SettingManager settingManager,
            ErrorMessageHelper errorMessageHelper,
            TransferRepositoryBase cardToCardRepository,
            BankRepository localBankService
    ) {
        return new CardOriginInfoViewModelImpl.Factory(
                settingManager, errorMessageHelper, cardToCardRepository, localBankService
        );
    }

    /**
     * The factor screen needs only the settings manager, the error-message helper and the bank
     * repository, with no transfer or card repository.
     */
    public final CardToCardFactorViewModelImpl.Factory createCardToCardFactorSubViewModel(
            SettingManager settingManager,
            ErrorMessageHelper errorMessageHelper,
            BankRepository localBankService
    ) {
        return new CardToCardFactorViewModelImpl.Factory(
                settingManager, errorMessageHelper, localBankService
        );
    }

    public final CardToCardFactorViewModelImpl createCardToCardFactorViewModel(
            SettingManager settingManager,
            ErrorMessageHelper errorMessageHelper,
            BankRepository localBankService
    ) {
        return new CardToCardFactorViewModelImpl(
                settingManager, errorMessageHelper, localBankService
        );
    }

    /**
     * Inquiry passes the transfer repository before the local card and bank repositories. The
     * origin methods differ: they put the bank repository first and the transfer repository fifth.
     */
    public final CardToCardInquiryViewModelImpl createCardToCardInquiryViewModel(
            SettingManager settingManager,
            ErrorMessageHelper errorMessageHelper,
            TransferRepositoryBase cardToCardRepository,
            CardRepository localCardService,
            BankRepository localBankService
    ) {
        return new CardToCardInquiryViewModelImpl(
                settingManager, errorMessageHelper, cardToCardRepository, localCardService, localBankService
        );
    }

    public final CardToCardInquiryViewModelImpl.Factory createCardToCardInquirySubViewModel(
            SettingManager settingManager,
            ErrorMessageHelper errorMessageHelper,
            TransferRepositoryBase cardToCardRepository,
            CardRepository localCardService,
            BankRepository localBankService
    ) {
        return new CardToCardInquiryViewModelImpl.Factory(
                settingManager,
                errorMessageHelper,
                cardToCardRepository,
                localCardService,
                localBankService
        );
    }

    /**
     * Two parameters share the type CardRepository: localCardService and localCardRepository.
     * Swapping them still compiles, so their positions must stay lined up with the Factory
     * constructor, which receives them fourth and sixth.
     */
    public final CardOriginViewModelImpl.Factory createCardOriginSubViewModel(
            SettingManager settingManager,
            ErrorMessageHelper errorMessageHelper,
            BankRepository localBankService,
            CardRepository localCardService,
            TransferRepositoryBase cardToCardRepository,
            CardRepository localCardRepository
    ) {
        return new CardOriginViewModelImpl.Factory(
                settingManager, errorMessageHelper, localBankService, localCardService, cardToCardRepository, localCardRepository
        );
    }

    /**
     * Matches the Factory method above argument for argument, with both CardRepository values in
     * the same positions. A change to the order in one method has to be made in the other as well.
     */
    public final CardOriginViewModelImpl createCardOriginViewModel(
            SettingManager settingManager,
            ErrorMessageHelper errorMessageHelper,
            BankRepository localBankService,
            CardRepository localCardService,
            TransferRepositoryBase cardToCardRepository,
            CardRepository localCardRepository
    ) {
        return new CardOriginViewModelImpl(
                settingManager, errorMessageHelper, localBankService, localCardService, cardToCardRepository, localCardRepository
        );
    }
}
