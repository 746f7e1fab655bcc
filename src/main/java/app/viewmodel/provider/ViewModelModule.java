/*
 * Holds the construction calls for three view models, PrilaBexPayViewModelImpl,
 * ProductDeliveryProductViewModelImpl and FirstTimeProfileViewModelImpl. Each is paired with a
 * method that builds the matching nested Factory from the same arguments. The six provider classes
 * in this package call these methods through their static proxy methods and reject a null result.
 * The module has no fields, and each method creates a new object with new, so no two calls return
 * the same instance.
 */
package app.viewmodel.provider;

import ir.cyvaria.libkalaresan.feature.viewmodel.FirstTimeProfileViewModelImpl;
import ir.cyvaria.libkalaresan.feature.viewmodel.PrilaBexPayViewModelImpl;
import ir.cyvaria.libkalaresan.feature.viewmodel.ProductDeliveryProductViewModelImpl;

import app.charge.core.TextNormalizer;
import app.charge.core.UssdSender;
import app.charge.core.SettingManager;
import app.charge.core.ErrorMessageHelper;
import app.payment.chain.ChainPaymentManager;
import app.payment.chain.PrilabexByWalletChain;
import app.profile.ProfileUseCase;
import app.wallet.WalletUseCase;
import ir.cyvaria.libcore.db.card.BankRepository;
import ir.cyvaria.libcore.db.card.CardRepository;
import p.b.f.d.purchase.PrilaBexRepository;

/**
 * Final with no fields or declared constructor, so one instance can back all six providers and
 * none of its calls depend on earlier ones.
 */
public final class ViewModelModule {


    /**
     * Hands errorMessageHelper to the PrilaBexPayViewModelImpl constructor before settingManager,
     * the reverse of this method's parameter order. The other eight arguments keep their
     * positions.
     */
    public final PrilaBexPayViewModelImpl providePrilaBexPayViewModel(TextNormalizer securityHelper,
                                                       SettingManager settingManager,
                                                       ErrorMessageHelper errorMessageHelper,
                                                       UssdSender callHelper,
                                                       CardRepository localCardService,
                                                       BankRepository localBankService,
                                                       PrilaBexRepository repository,
                                                       WalletUseCase walletBalanceRepository,
                                                       ChainPaymentManager prilaBexPanPaymentManager,
                                                       PrilabexByWalletChain prilaBexByWalletPaymentManager) {

        return new PrilaBexPayViewModelImpl(securityHelper, errorMessageHelper, settingManager, callHelper, localCardService, localBankService, repository, walletBalanceRepository, prilaBexPanPaymentManager, prilaBexByWalletPaymentManager);

    }

    /**
     * Takes the same ten dependencies as providePrilaBexPayViewModel and passes them in the same
     * swapped order. When a dependency is added or removed, change this method, the method above
     * and both matching provider classes together so the Factory and the direct view model stay in
     * step.
     */
    public final PrilaBexPayViewModelImpl.Factory providePrilaBexPayViewModelFactory(TextNormalizer securityHelper,
                                                                      SettingManager settingManager,
                                                                      ErrorMessageHelper errorMessageHelper,
                                                                      UssdSender callHelper,
                                                                      CardRepository localCardService,
                                                                      BankRepository localBankService,
                                                                      PrilaBexRepository repository,
                                                                      WalletUseCase walletBalanceRepository,
                                                                      ChainPaymentManager prilaBexPanPaymentManager,
                                                                      PrilabexByWalletChain prilaBexByWalletPaymentManager) {

        return new PrilaBexPayViewModelImpl.Factory(securityHelper, errorMessageHelper, settingManager, callHelper, localCardService, localBankService, repository, walletBalanceRepository, prilaBexPanPaymentManager, prilaBexByWalletPaymentManager);

    }


    /**
     * Passes its three arguments in unchanged order, with no swap, unlike the PrilaBexPay methods.
     */
    public final ProductDeliveryProductViewModelImpl provideProductDeliveryProductViewModel(SettingManager settingManager,
                                                                           ErrorMessageHelper errorMessageHelper,
                                                                           PrilaBexRepository repository) {

        return new ProductDeliveryProductViewModelImpl(settingManager, errorMessageHelper, repository);

    }

    /**
     * Takes the same three arguments as the method above. When that list changes, change both
     * methods and both ProductDeliveryProduct provider classes together.
     */
    public final ProductDeliveryProductViewModelImpl.Factory provideProductDeliveryProductViewModelFactory(SettingManager settingManager,
                                                                                  ErrorMessageHelper errorMessageHelper,
                                                                                  PrilaBexRepository repository) {

        return new ProductDeliveryProductViewModelImpl.Factory(settingManager, errorMessageHelper, repository);

    }

    /**
     * The ProfileUseCase arrives under the name profileRepository and is passed third, unchanged,
     * as are the other two arguments.
     */
    public final FirstTimeProfileViewModelImpl provideFirstTimeProfileViewModel(SettingManager settingManager,
                                                                               ErrorMessageHelper errorMessageHelper,
                                                                               ProfileUseCase profileRepository) {

        return new FirstTimeProfileViewModelImpl(settingManager, errorMessageHelper, profileRepository);

    }

    /**
     * Builds the Factory from exactly the arguments the direct view model takes. Keep this method,
     * the one above and the two FirstTimeProfile providers in step when a dependency changes.
     */
    public final FirstTimeProfileViewModelImpl.Factory provideFirstTimeProfileViewModelFactory(SettingManager settingManager,
                                                                      ErrorMessageHelper errorMessageHelper,
                                                                      ProfileUseCase profileRepository) {

        return new FirstTimeProfileViewModelImpl.Factory(settingManager, errorMessageHelper, profileRepository);

    }

}
