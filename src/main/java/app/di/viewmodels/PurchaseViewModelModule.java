/*
 * Declares three Dagger provision methods that build view model objects for the purchase flows.
 * The first builds PurchaseViewModelProductImpl.Factory, which takes a PresentationRepository in
 * addition to the other twelve dependencies. The other two build PurchaseViewModelRetryImpl and
 * its PurchaseViewModelRetryFactory from the same twelve dependencies, without the repository.
 * Every method constructs a new object per call, and the Provider classes in this package pass
 * arguments strictly by position. The parameter names differ from their types (for example
 * paymentMethodDefiner is a PaymentRouter and callHelper is a UssdSender), so match arguments by
 * type and order when editing.
 */
package app.di.viewmodels;

import androidx.annotation.NonNull;

import dagger.Module;
import dagger.Provides;

import ir.cyvaria.libcharge.feature.purchase.viewModel.PurchaseViewModelProductImpl;
import ir.cyvaria.libcharge.feature.purchase.viewModel.PurchaseViewModelRetryImpl;

import app.charge.core.ErrorMessageHelper;
import app.charge.core.PhoneNumberService;
import app.charge.core.ContactListHelper;
import app.charge.core.SettingManager;
import app.charge.core.UssdSender;
import app.analytics.EventTracker;
import app.device.ConfigManager;
import app.payment.chain.PaymentManager;
import app.payment.chain.PaymentRouter;
import ir.cyvaria.libcore.db.card.BankRepository;
import ir.cyvaria.libcore.db.card.CardRepository;
import ir.cyvaria.libcore.db.phonerepository.PhoneNumberRepository;

import app.presentation.usecase.PresentationRepository;

/**
 * Dagger module for providing purchase-related view models and their factories.
 * <p>
 * Supplies:
 * </p>
 * <ul>
 *   <li>{@link PurchaseViewModelProductImpl.Factory} (primary purchase flow)</li>
 *   <li>{@link PurchaseViewModelRetryImpl} &amp; its
 *       {@link PurchaseViewModelRetryImpl.PurchaseViewModelRetryFactory} (retry purchase flow)</li>
 * </ul>
 *
 * @see PurchaseViewModelProductImpl
 * @see PurchaseViewModelRetryImpl
 */
@Module
public final class PurchaseViewModelModule {

    // ---------- PurchaseViewModel ----------
    @Provides
    public PurchaseViewModelProductImpl.Factory createPurchaseProductViewModelFactory(
            @NonNull SettingManager settingManager,
            @NonNull ErrorMessageHelper errorMessageHelper,
            @NonNull PaymentRouter paymentMethodDefiner,
            @NonNull PresentationRepository presentationRepository,
            @NonNull PhoneNumberService phoneNumberUtility,
            @NonNull UssdSender callHelper,
            @NonNull CardRepository localCardService,
            @NonNull BankRepository localBankService,
            @NonNull PhoneNumberRepository localPhoneNumberService,
            @NonNull ContactListHelper contactListHelper,
            @NonNull PaymentManager purchaseProductByWalletPaymentManager,
            @NonNull ConfigManager configManager,
            @NonNull EventTracker metrixEventHelper
    ) {
        // Argument order here must follow the Factory constructor. The PresentationRepository sits
        // fourth, between the PaymentRouter and the PhoneNumberService.
        // PurchaseViewModelProductProvider relies on this parameter order when it forwards values.
        return new PurchaseViewModelProductImpl.Factory(
                settingManager,
                errorMessageHelper,
                paymentMethodDefiner,
                presentationRepository,
                phoneNumberUtility,
                callHelper,
                localCardService,
                localBankService,
                localPhoneNumberService,
                contactListHelper,
                purchaseProductByWalletPaymentManager,
                configManager,
                metrixEventHelper
        );
    }

    // ---------- PurchaseViewModelRetry ----------
    @Provides
    public PurchaseViewModelRetryImpl createPurchaseRetryViewModel(
            @NonNull SettingManager settingManager,
            @NonNull ErrorMessageHelper errorMessageHelper,
            @NonNull PaymentRouter paymentMethodDefiner,
            @NonNull PhoneNumberService phoneNumberUtility,
            @NonNull UssdSender callHelper,
            @NonNull CardRepository localCardService,
            @NonNull BankRepository localBankService,
            @NonNull PhoneNumberRepository localPhoneNumberService,
            @NonNull ContactListHelper contactListHelper,
            @NonNull PaymentManager purchaseProductByWalletPaymentManager,
            @NonNull ConfigManager configManager,
            @NonNull EventTracker metrixEventHelper
    ) {
        // Builds the retry view model directly from twelve dependencies, the product list minus
        // the PresentationRepository. PurchaseViewModelRetryProvider forwards its values in this
        // parameter order.
        return new PurchaseViewModelRetryImpl(
                settingManager,
                errorMessageHelper,
                paymentMethodDefiner,
                phoneNumberUtility,
                callHelper,
                localCardService,
                localBankService,
                localPhoneNumberService,
                contactListHelper,
                purchaseProductByWalletPaymentManager,
                configManager,
                metrixEventHelper

        );
    }

    // ---------- PurchaseViewModelRetryFactory ----------
    @Provides
    public PurchaseViewModelRetryImpl.PurchaseViewModelRetryFactory createPurchaseRetryViewModelFactory(
            @NonNull SettingManager settingManager,
            @NonNull ErrorMessageHelper errorMessageHelper,
            @NonNull PaymentRouter paymentMethodDefiner,
            @NonNull PhoneNumberService phoneNumberUtility,
            @NonNull UssdSender callHelper,
            @NonNull CardRepository localCardService,
            @NonNull BankRepository localBankService,
            @NonNull PhoneNumberRepository localPhoneNumberService,
            @NonNull ContactListHelper contactListHelper,
            @NonNull PaymentManager purchaseProductByWalletPaymentManager,
            @NonNull ConfigManager configManager,
            @NonNull EventTracker metrixEventHelper
    ) {
        // Takes the same twelve dependencies in the same order as createPurchaseRetryViewModel. A
        // constructor change in PurchaseViewModelRetryImpl usually needs matching edits here, in
        // the method above and in both retry providers.
        return new PurchaseViewModelRetryImpl.PurchaseViewModelRetryFactory(
                settingManager,
                errorMessageHelper,
                paymentMethodDefiner,
                phoneNumberUtility,
                callHelper,
                localCardService,
                localBankService,
                localPhoneNumberService,
                contactListHelper,
                purchaseProductByWalletPaymentManager,
                configManager,
                metrixEventHelper

        );
    }
}
