package app.injection.component;

import android.content.Context;

import app.analytics.EventTracker;
import app.calendar.validation.ValidationBase;
import app.charge.core.AmountFormatter;
import app.charge.core.ErrorMessageHelper;
import app.charge.core.IconProvider;
import app.charge.core.JsonConverter;
import app.charge.core.AmountRangeRule;
import app.charge.core.PhoneNumberService;
import app.charge.core.ContactListHelper;
import app.charge.core.ScreenHelper;
import app.charge.core.RevealAnimator;
import app.charge.core.SettingManager;
import app.charge.core.TextNormalizer;
import app.charge.core.UssdSender;
import shared.lib.core.util.KeyBoardHelper;
import app.data.repository.ConfigRepository;
import app.device.ConfigManager;
import app.dialog.DialogShower;
import app.download.UpdateHandler;
import app.insurance.repository.InsuranceRepository;
import app.invite.repository.InviteRepository;
import app.main.feature.repository.notification.NotificationRepository;
import app.navigation.ViewNavigationHandler;
import app.payment.purchase.PrilaBexPayRepository;
import app.payment.purchase.WalletChargeRepository;
import app.payment.purchase.NotificationService;
import app.payment.purchase.PanPayRepository;
import app.payment.purchase.WalletPayRepository;
import app.payment.purchase.BillPayRepository;
import app.presentation.usecase.PresentationGetUrlAddress;
import app.presentation.usecase.PresentationRepository;
import app.profile.ProfileUseCase;
import app.remote.register.VerifyRepository;
import app.remote.register.RegisterRepositoryBase;
import app.remote.transfer.TransferRepositoryBase;
import app.services.RemoteServiceProvider;
import app.wallet.WalletTransactionsUseCase;
import app.wallet.WalletUseCase;
import ir.cyvaria.libcore.db.card.BankRepository;
import ir.cyvaria.libcore.db.card.CardRepository;
import ir.cyvaria.libcore.db.importer.Importer;
import ir.cyvaria.libcore.db.importer.UssdGenerator;
import ir.cyvaria.libcore.db.migration.LocalCardDbHelper;
import ir.cyvaria.libcore.db.migration.MigrationRunner;
import ir.cyvaria.libcore.db.migration.SettingDbHelper;
import ir.cyvaria.libcore.db.node.NodeService;
import ir.cyvaria.libcore.db.phonerepository.PhoneNumberRepository;
import ir.cyvaria.libcore.db.predefined.PreDefinedService;
import ir.cyvaria.libcore.db.retry.RetryPurchaseService;
import p.b.f.d.purchase.PrilaBexRepository;
import retrofit2.Retrofit;

/**
 * The repository graph as the screen components read it, through the getX() accessors.
 */
public interface RepositoryComponent {

    Context getContext();

    SettingManager getSettingManager();

    ConfigManager getConfigManager();

    ErrorMessageHelper getErrorMessageHelper();

    DialogShower getDialogShower();

    ScreenHelper getScreenHelper();

    RevealAnimator getRevealAnimator();

    IconProvider getIconProvider();

    ViewNavigationHandler getViewNavigationHandler();

    UssdSender getUssdSender();

    PhoneNumberService getPhoneNumberService();

    AmountRangeRule getAmountRangeRule();

    AmountFormatter getAmountFormatter();

    TextNormalizer getTextNormalizer();

    KeyBoardHelper getKeyBoardHelper();

    JsonConverter getJsonConverter();

    ContactListHelper getContactListHelper();

    EventTracker getEventTracker();

    ValidationBase getValidationBase();

    Importer getImporter();

    MigrationRunner getMigrationRunner();

    LocalCardDbHelper getLocalCardDbHelper();

    SettingDbHelper getSettingDbHelper();

    UssdGenerator getUssdGenerator();

    NodeService getNodeService();

    CardRepository getCardRepository();

    BankRepository getBankRepository();

    PhoneNumberRepository getPhoneNumberRepository();

    PreDefinedService getPreDefinedService();

    RetryPurchaseService getRetryPurchaseService();

    Retrofit getRetrofit();

    RemoteServiceProvider getRemoteServiceProvider();

    BillPayRepository getBillPayRepository();

    TransferRepositoryBase getTransferRepository();

    ConfigRepository getConfigRepository();

    PresentationGetUrlAddress getPresentationGetUrlAddress();

    NotificationService getNotificationService();

    InsuranceRepository getInsuranceRepository();

    InviteRepository getInviteRepository();

    PrilaBexPayRepository getPrilaBexPayRepository();

    PrilaBexRepository getPrilaBexRepository();

    NotificationRepository getNotificationRepository();

    PanPayRepository getPanPayRepository();

    PresentationRepository getPresentationRepository();

    ProfileUseCase getProfileUseCase();

    RegisterRepositoryBase getRegisterRepository();

    UpdateHandler getUpdateHandler();

    VerifyRepository getVerifyRepository();

    WalletUseCase getWalletUseCase();

    WalletChargeRepository getWalletChargeRepository();

    WalletPayRepository getWalletPayRepository();

    WalletTransactionsUseCase getWalletTransactionsUseCase();

    // The same object under the other name the bill component uses.

    default NotificationService notificationService() { return getNotificationService(); }
}
