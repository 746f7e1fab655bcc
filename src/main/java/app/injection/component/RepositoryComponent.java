package app.injection.component;

import android.content.Context;

import app.analytics.EventTracker;
import app.calendar.validation.ValidationBase;
import app.charge.core.AmountFormatter;
import app.charge.core.ErrorMessageHelper;
import app.charge.core.IconProvider;
import app.charge.core.JsonConverter;
import app.charge.core.PhoneNumberRule;
import app.charge.core.PhoneNumberService;
import app.charge.core.RemoteFetcher;
import app.charge.core.ResourceIdProvider;
import app.charge.core.RevealAnimator;
import app.charge.core.SettingManager;
import app.charge.core.TextNormalizer;
import app.charge.core.UssdSender;
import app.charge.core.ViewCallback;
import app.data.repository.BaseRepository;
import app.device.ConfigManager;
import app.dialog.DialogShower;
import app.download.FeedRepository;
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
import app.remote.register.FetchRepositoryBase;
import app.remote.register.RegisterRepositoryBase;
import app.remote.transfer.TransferRepositoryBase;
import app.services.RemoteServiceProvider;
import app.wallet.WalletTransactionsUseCase;
import app.wallet.WalletUseCase;
import ir.cyvaria.libcore.db.card.BankRepository;
import ir.cyvaria.libcore.db.card.CardRepository;
import ir.cyvaria.libcore.db.importer.Importer;
import ir.cyvaria.libcore.db.importer.JsonSerializer;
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
 * The repository graph as the screen components read it. The getX() accessors are the graph's own;
 * the screen components ask for the same objects under two more forms, the bare x() names and
 * single letters, which hand out what the matching getX() does.
 */
public interface RepositoryComponent {

    Context getContext();

    SettingManager getSettingManager();

    ConfigManager getConfigManager();

    ErrorMessageHelper getErrorMessageHelper();

    DialogShower getDialogShower();

    ResourceIdProvider getResourceIdProvider();

    RevealAnimator getRevealAnimator();

    IconProvider getIconProvider();

    ViewNavigationHandler getViewNavigationHandler();

    UssdSender getUssdSender();

    PhoneNumberService getPhoneNumberService();

    PhoneNumberRule getPhoneNumberRule();

    AmountFormatter getAmountFormatter();

    TextNormalizer getTextNormalizer();

    ViewCallback getViewCallback();

    JsonConverter getJsonConverter();

    RemoteFetcher getRemoteFetcher();

    EventTracker getEventTracker();

    ValidationBase getValidationBase();

    Importer getImporter();

    MigrationRunner getMigrationRunner();

    LocalCardDbHelper getLocalCardDbHelper();

    SettingDbHelper getSettingDbHelper();

    JsonSerializer getJsonSerializer();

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

    BaseRepository getAccountRepository();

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

    FeedRepository getFeedRepository();

    FetchRepositoryBase getFetchRepository();

    WalletUseCase getWalletUseCase();

    WalletChargeRepository getWalletChargeRepository();

    WalletPayRepository getWalletPayRepository();

    WalletTransactionsUseCase getWalletTransactionsUseCase();

    // The same objects under the other names the screen components use.

    default ErrorMessageHelper getNetworkHelper() { return getErrorMessageHelper(); }

    default UssdSender getPlatformHelper() { return getUssdSender(); }

    default PhoneNumberService getPhoneNumberHelper() { return getPhoneNumberService(); }

    default SettingManager settingManager() { return getSettingManager(); }

    default ConfigManager configManager() { return getConfigManager(); }

    default ErrorMessageHelper errorMessageHelper() { return getErrorMessageHelper(); }

    default DialogShower dialogShower() { return getDialogShower(); }

    default ResourceIdProvider resourceIdProvider() { return getResourceIdProvider(); }

    default RevealAnimator revealAnimator() { return getRevealAnimator(); }

    default IconProvider iconProvider() { return getIconProvider(); }

    default ViewNavigationHandler viewNavigationHandler() { return getViewNavigationHandler(); }

    default UssdSender ussdSender() { return getUssdSender(); }

    default PhoneNumberService phoneNumberService() { return getPhoneNumberService(); }

    default PhoneNumberRule phoneNumberRule() { return getPhoneNumberRule(); }

    default AmountFormatter amountFormatter() { return getAmountFormatter(); }

    default TextNormalizer textNormalizer() { return getTextNormalizer(); }

    default ViewCallback viewCallback() { return getViewCallback(); }

    default JsonConverter jsonConverter() { return getJsonConverter(); }

    default EventTracker eventTracker() { return getEventTracker(); }

    default CardRepository cardRepository() { return getCardRepository(); }

    default BankRepository bankRepository() { return getBankRepository(); }

    default BillPayRepository billPayRepository() { return getBillPayRepository(); }

    default TransferRepositoryBase transferRepository() { return getTransferRepository(); }

    default PresentationGetUrlAddress presentationGetUrlAddress() { return getPresentationGetUrlAddress(); }

    default NotificationService notificationService() { return getNotificationService(); }

    default InsuranceRepository insuranceRepository() { return getInsuranceRepository(); }

    default PrilaBexPayRepository prilabexPayRepository() { return getPrilaBexPayRepository(); }

    default NotificationRepository notificationRepository() { return getNotificationRepository(); }

    default PanPayRepository panPayRepository() { return getPanPayRepository(); }

    default PresentationRepository presentationRepository() { return getPresentationRepository(); }

    default FetchRepositoryBase fetchRepository() { return getFetchRepository(); }

    default WalletUseCase walletUseCase() { return getWalletUseCase(); }

    default WalletChargeRepository walletChargeRepository() { return getWalletChargeRepository(); }

    default WalletPayRepository walletPayRepository() { return getWalletPayRepository(); }

    default RevealAnimator fragmentTracker() { return getRevealAnimator(); }

    default ResourceIdProvider appPreferences() { return getResourceIdProvider(); }

    default DialogShower appRepository() { return getDialogShower(); }

    default IconProvider drawableResIdMapper() { return getIconProvider(); }

    default ViewCallback keyBoardHelper() { return getViewCallback(); }

    default ErrorMessageHelper a() { return getErrorMessageHelper(); }

    default SettingManager k() { return getSettingManager(); }

    default ResourceIdProvider m() { return getResourceIdProvider(); }

    default RevealAnimator o() { return getRevealAnimator(); }

    default DialogShower v() { return getDialogShower(); }

    default IconProvider u() { return getIconProvider(); }

    default ViewNavigationHandler w() { return getViewNavigationHandler(); }

    default PhoneNumberService y() { return getPhoneNumberService(); }

    default ConfigManager q() { return getConfigManager(); }

    default UssdSender j() { return getUssdSender(); }

    default RetryPurchaseService i() { return getRetryPurchaseService(); }

    default NodeService r() { return getNodeService(); }

    default MigrationRunner p() { return getMigrationRunner(); }

    default Importer B() { return getImporter(); }

    default LocalCardDbHelper L() { return getLocalCardDbHelper(); }

    default SettingDbHelper Q() { return getSettingDbHelper(); }

    default FeedRepository U() { return getFeedRepository(); }

    default BaseRepository V() { return getAccountRepository(); }

    default ProfileUseCase A() { return getProfileUseCase(); }

    default NotificationRepository J() { return getNotificationRepository(); }

    default EventTracker n() { return getEventTracker(); }

    default JsonConverter z() { return getJsonConverter(); }

    default Retrofit R() { return getRetrofit(); }
}
