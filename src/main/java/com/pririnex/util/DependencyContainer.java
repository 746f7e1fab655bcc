/*
 * Builds the app's objects by hand. Screens ask the singleton for a presenter, and each getter
 * builds that presenter's collaborators by calling other getters, down to leaves such as the API
 * client, the crypto helper and the greenDAO data access layers. setApplication must run before
 * any getter that reads the stored application or context. That stored Application is also cast to
 * AnalyticsHelper and DeviceIdHelper. All persisted data goes through one lazily opened database,
 * with each data access layer taking its own DaoSession from the cached DaoMaster. Helpers that
 * need an Activity (permissions, calls, billing, USSD registration) are built from the Activity
 * passed to the presenter getter, so the objects returned are tied to that Activity.
 */
package com.pririnex.util;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.preference.PreferenceManager;
import androidx.appcompat.app.AppCompatActivity;

import com.android.vending.billing.util.IabHelper;
import com.google.gson.Gson;
import com.pririnex.data.local.irancellsettingmanager.IrancellSettingManager;
import com.pririnex.data.local.irancellsettingmanager.IrancellSettingManagerImpl;
import com.pririnex.data.local.mcisettingmanager.MciSettingManager;
import com.pririnex.data.local.mcisettingmanager.MciSettingManagerImpl;
import com.pririnex.data.local.rightelsettingmanager.RightelSettingManager;
import com.pririnex.data.local.rightelsettingmanager.RightelSettingManagerImpl;
import com.pririnex.data.local.shatelsettingmanager.ShatelSettingManager;
import com.pririnex.data.local.shatelsettingmanager.ShatelSettingManagerImpl;
import com.pririnex.data.local.taliyasettingmanager.TaliyaSettingManager;
import com.pririnex.data.local.taliyasettingmanager.TaliyaSettingManagerImpl;
import com.pririnex.data.local.wimaxsettingmanager.WimaxSettingManager;
import com.pririnex.data.local.wimaxsettingmanager.WimaxSettingManagerImpl;
import com.pririnex.data.remote.CyvariaApiService;
import com.pririnex.data.remote.payment.topuppayment.TopupPaymentInteractor;
import com.pririnex.data.remote.payment.topuppayment.TopupPaymentInteractorImpl;
import com.pririnex.data.remote.payment.voucherpayment.VoucherPaymentInteractor;
import com.pririnex.data.remote.payment.voucherpayment.VoucherPaymentInteractorImpl;
import com.pririnex.data.remote.register.RegisterAnonymousInteractor;
import com.pririnex.data.remote.register.RegisterAnonymousInteractorImpl;
import com.pririnex.data.service_agent.InternetConnectivity.ConnectivityManager;
import com.pririnex.data.service_agent.InternetConnectivity.ConnectivityManagerImpl;
import com.pririnex.ui.boltonlevelone.BoltonLevelOnePresenter;
import com.pririnex.ui.boltonlevelone.BoltonLevelOnePresenterImpl;
import com.pririnex.ui.boltonlevelone.BoltonLevelOneView;
import com.pririnex.ui.boltonleveltwo.BoltonLevelTwoPresenter;
import com.pririnex.ui.boltonleveltwo.BoltonLevelTwoPresenterImpl;
import com.pririnex.ui.boltonleveltwo.BoltonLevelTwoView;
import com.pririnex.ui.boltonleveltwo.boltonlist.BoltonListPresenter;
import com.pririnex.ui.boltonleveltwo.boltonlist.BoltonListPresenterImpl;
import com.pririnex.ui.boltonleveltwo.boltonlist.BoltonListView;
import com.pririnex.ui.boltonleveltwo.boltonproducthelper.BoltonProductHelper;
import com.pririnex.ui.boltonleveltwo.boltonproducthelper.BoltonProductHelperImpl;
import com.pririnex.ui.cardlist.CardListPresenter;
import com.pririnex.ui.cardlist.CardListPresenterImpl;
import com.pririnex.ui.cardlist.CardListView;
import com.pririnex.ui.internet.presenter.PresenterNodeList;
import com.pririnex.ui.internet.presenter.PresenterNodeListImpl;
import com.pririnex.ui.internet.presenter.PresenterProductList;
import com.pririnex.ui.internet.presenter.PresenterProductListImpl;
import com.pririnex.ui.internet.repository.DataBaseInitializer;
import com.pririnex.ui.internet.repository.DataBaseInitializerImpl;
import com.pririnex.ui.internet.repository.NodeLocalRepositoryImpl;
import com.pririnex.ui.internet.repository.NodeNetworkRepositoryImpl;
import com.pririnex.ui.internet.repository.NodePersistRepository;
import com.pririnex.ui.internet.repository.NodeRepository;
import com.pririnex.ui.internet.repository.NodeRepositoryImpl;
import com.pririnex.ui.internet.repository.ProductLocalRepositoryImpl;
import com.pririnex.ui.internet.repository.ProductNetworkRepositoryImpl;
import com.pririnex.ui.internet.repository.ProductPersistRepository;
import com.pririnex.ui.internet.repository.ProductRepository;
import com.pririnex.ui.internet.repository.ProductRepositoryImpl;
import com.pririnex.ui.invitation.presenter.PresenterInvitation;
import com.pririnex.ui.invitation.presenter.PresenterInvitationImpl;
import com.pririnex.ui.invitation.repository.InvitationRepository;
import com.pririnex.ui.invitation.repository.InvitationRepositoryImpl;
import com.pririnex.ui.login.LoginPresenter;
import com.pririnex.ui.login.LoginPresenterImpl;
import com.pririnex.ui.login.LoginView;
import com.pririnex.ui.login.registerussdmanager.RegisterUSSDManager;
import com.pririnex.ui.login.registerussdmanager.RegisterUSSDManagerImpl;
import com.pririnex.ui.login.storagetransfermanager.StorageTransferManager;
import com.pririnex.ui.login.storagetransfermanager.StorageTransferManagerImpl;
import com.pririnex.ui.main.MainPresenter;
import com.pririnex.ui.main.MainPresenterImpl;
import com.pririnex.ui.main.MainView;
import com.pririnex.ui.onlinepayment.OnlinePaymentPresenter;
import com.pririnex.ui.onlinepayment.OnlinePaymentPresenterImpl;
import com.pririnex.ui.onlinepayment.OnlinePaymentView;
import com.pririnex.ui.payment.bolton.BoltonPresenter;
import com.pririnex.ui.payment.bolton.BoltonPresenterImpl;
import com.pririnex.ui.payment.bolton.BoltonView;
import com.pririnex.ui.payment.irancellTopup.IrancellTopupPresenter;
import com.pririnex.ui.payment.irancellTopup.IrancellTopupPresenterImpl;
import com.pririnex.ui.payment.irancellTopup.IrancellTopupView;
import com.pririnex.ui.payment.mciTopup.MciTopupPresenter;
import com.pririnex.ui.payment.mciTopup.MciTopupPresenterImpl;
import com.pririnex.ui.payment.mciTopup.MciTopupView;
import com.pririnex.ui.payment.rightelTopup.RightelTopupPresenter;
import com.pririnex.ui.payment.rightelTopup.RightelTopupPresenterImpl;
import com.pririnex.ui.payment.rightelTopup.RightelTopupView;
import com.pririnex.ui.payment.shatelTopup.ShatelTopupPresenter;
import com.pririnex.ui.payment.shatelTopup.ShatelTopupPresenterImpl;
import com.pririnex.ui.payment.shatelTopup.ShatelTopupView;
import com.pririnex.ui.payment.voucher.VoucherPresenter;
import com.pririnex.ui.payment.voucher.VoucherPresenterImpl;
import com.pririnex.ui.payment.voucher.VoucherView;
import com.pririnex.ui.purchasehistory.PurchaseHistoryPresenter;
import com.pririnex.ui.purchasehistory.PurchaseHistoryPresenterImpl;
import com.pririnex.ui.purchasehistory.PurchaseHistoryView;
import com.pririnex.ui.purchasehistory.productvathelper.ProductVatHelper;
import com.pririnex.ui.purchasehistory.productvathelper.ProductVatHelperImpl;
import com.pririnex.ui.voucherpricemenu.VoucherPriceMenuPresenter;
import com.pririnex.ui.voucherpricemenu.VoucherPriceMenuPresenterImpl;
import com.pririnex.ui.voucherpricemenu.VoucherPriceMenuView;
import com.pririnex.ui.wallet.presenter.PresenterWallet;
import com.pririnex.ui.wallet.presenter.PresenterWalletImpl;
import com.pririnex.ui.wallet.repository.WalletConfigProvider;
import com.pririnex.ui.wallet.repository.WalletConfigProviderImpl;
import com.pririnex.ui.wallet.repository.WalletRepository;
import com.pririnex.ui.wallet.repository.WalletRepositoryImpl;
import com.pririnex.ui.wallet.repository.handler.InAppBillingHandlerFactory;
import com.pririnex.ui.wallet.repository.handler.InAppBillingHandlerFactoryImpl;
import com.pririnex.util.configprovider.ConfigProvider;
import com.pririnex.util.configprovider.ConfigProviderImpl;
import com.pririnex.util.echargepermissionhelper.CyvaRiaPermissionHelper;
import com.pririnex.util.echargepermissionhelper.CyvaRiaPermissionHelperImpl;
import com.pririnex.util.navigationmanager.NavigationManager;
import com.pririnex.util.navigationmanager.NavigationManagerImpl;
import com.pririnex.util.payment.paymentmethodhelper.PaymentMethodHelper;
import com.pririnex.util.payment.paymentmethodhelper.PaymentMethodHelperImpl;
import com.pririnex.util.payment.ussd.ussdmanager.UssdPaymentManager;
import com.pririnex.util.payment.ussd.ussdmanager.UssdPaymentManagerImpl;
import com.pririnex.util.payment.validator.ordervalidator.OrderValidator;
import com.pririnex.util.payment.validator.ordervalidator.OrderValidatorImpl;
import com.pririnex.util.payment.webservice.webservicepaymentmanager.WebservicePaymentManager;
import com.pririnex.util.payment.webservice.webservicepaymentmanager.WebservicePaymentManagerImpl;
import com.pririnex.util.update.DownloadManagerHelper;
import com.pririnex.util.update.DownloadManagerHelperImpl;
import com.pririnex.util.update.UpdateService;
import com.pririnex.util.update.UpdateServiceImpl;

import org.lanraro.sdk.common.RootCheckHelper;
import org.lanraro.sdk.common.RootCheckHelperImpl;
import org.lanraro.sdk.customer.CustomerManager;
import org.lanraro.sdk.customer.CustomerManagerImpl;
import org.lanraro.sdk.internet.NodeDal;
import org.lanraro.sdk.internet.NodeDalImpl;
import org.lanraro.sdk.internet.NodeDao;
import org.lanraro.sdk.internet.NodeManager;
import org.lanraro.sdk.internet.NodeManagerImpl;
import org.lanraro.sdk.internet.ProductDal;
import org.lanraro.sdk.internet.ProductDalImpl;
import org.lanraro.sdk.internet.ProductDao;
import org.lanraro.sdk.notification.GcmStatusInteractor;
import org.lanraro.sdk.notification.GcmStatusInteractorInterface;
import org.lanraro.sdk.payment.CardDalGreenDao;
import org.lanraro.sdk.payment.CardDalInterface;
import org.lanraro.sdk.payment.CardManager;
import org.lanraro.sdk.payment.CardManagerImpl;
import org.lanraro.sdk.payment.PaymentMethodInteractor;
import org.lanraro.sdk.payment.PaymentMethodInteractorInterface;
import org.lanraro.sdk.payment.PaymentMethodManager;
import org.lanraro.sdk.payment.PaymentMethodManagerImpl;
import org.lanraro.sdk.payment.PurchaseHistoryDalGreenDao;
import org.lanraro.sdk.payment.PurchaseHistoryDalInterface;
import org.lanraro.sdk.payment.UssdPaymentHelper;
import org.lanraro.sdk.payment.UssdPaymentHelperImpl;
import org.lanraro.sdk.product.ProductManager;
import org.lanraro.sdk.product.ProductManagerImpl;
import org.lanraro.sdk.product.TopupPriceHelper;
import org.lanraro.sdk.product.TopupPriceHelperInterface;
import org.lanraro.sdk.product.bolton.BoltonCategoryDalGreenDao;
import org.lanraro.sdk.product.bolton.BoltonCategoryDalInterface;
import org.lanraro.sdk.product.bolton.BoltonDataInteractor;
import org.lanraro.sdk.product.bolton.BoltonDataInteractorInterface;
import org.lanraro.sdk.product.bolton.BoltonManager;
import org.lanraro.sdk.product.bolton.BoltonManagerInterface;
import org.lanraro.sdk.product.bolton.BoltonProductDalGreenDao;
import org.lanraro.sdk.product.bolton.BoltonProductDalInterface;
import org.lanraro.sdk.product.bolton.BoltonService;
import org.lanraro.sdk.product.bolton.BoltonServiceInterface;
import org.lanraro.sdk.setting.AppSettingManager;
import org.lanraro.sdk.setting.AppSettingManagerImpl;
import org.lanraro.sdk.setting.DaoMaster;
import org.lanraro.sdk.setting.DaoSession;
import org.lanraro.sdk.setting.SettingDalGreenDao;
import org.lanraro.sdk.setting.SettingDalInterface;
import org.lanraro.sdk.setting.SettingManager;
import org.lanraro.sdk.setting.SettingManagerImpl;
import org.lanraro.sdk.update.UpdateInteractor;
import org.lanraro.sdk.update.UpdateInteractorInterface;
import org.lanraro.sdk.util.ImeiHelper;
import org.lanraro.sdk.util.ImeiHelperImpl;
import org.lanraro.sdk.util.InternetConnectivityInteractor;
import org.lanraro.sdk.util.InternetConnectivityInteractorInterface;
import org.lanraro.sdk.util.MarketHelper;
import org.lanraro.sdk.util.MarketHelperInterface;
import org.lanraro.sdk.util.PermissionHelper;
import org.lanraro.sdk.util.PermissionHelperInterface;
import org.lanraro.sdk.util.api.ApiClient;
import org.lanraro.sdk.util.api.ApiClientCheckConnection;
import org.lanraro.sdk.util.api.ApiClientImpl;
import org.lanraro.sdk.util.cryptohelper.CryptoHelper;
import org.lanraro.sdk.util.cryptohelper.CryptoHelperImpl;
import org.lanraro.sdk.util.db.MigrationHelper;
import org.lanraro.sdk.util.db.MySQLiteOpenHelper;
import org.lanraro.sdk.util.phone.CallHelper;
import org.lanraro.sdk.util.phone.CallHelperImpl;
import org.lanraro.sdk.util.phone.MobileNumberHelper;
import org.lanraro.sdk.util.phone.MobileNumberHelperImpl;

/**
 * Service locator that wires the app's object graph by hand. Every getter builds a new instance on
 * each call, down to the leaves. The only shared objects are the singleton itself, the stored
 * application and context, and the DaoMaster (with its database) built by getDaoSession.
 * getAnalyticHelper and getDeviceIdHelper also return the stored application object. Because
 * nearly every setting manager ends in getDaoSession, building one presenter creates many
 * DaoSessions.
 */
public class DependencyContainer {


    /**
     * Created on the first getInstance call and kept in a static field for the life of the
     * process; it holds no usable state until setApplication runs.
     */
    private static DependencyContainer instance;
    /**
     * Null until setApplication. It is passed to ImeiHelperImpl, ConfigProviderImpl and
     * AssetHelperImpl, and cast to AnalyticsHelper and DeviceIdHelper, so the Application given
     * must implement both interfaces.
     */
    private Application application;
    /**
     * Application context taken from the stored application. It is used for the database, default
     * preferences, the root check, the market and download helpers and the contact resolver, so
     * none of those hold on to an Activity.
     */
    private Context context;
    /**
     * Built once by getDaoSession and shared by every session it hands out; setApplication sets it
     * back to null.
     */
    private DaoMaster daoMaster;


    /**
     * After the first call this returns the same object every time. Callers still need
     * setApplication before asking for anything that touches the database, the context or the
     * application casts.
     */
    public static DependencyContainer getInstance() {
        if (instance == null)
            instance = new DependencyContainer();
        return instance;
    }

    /**
     * Private so the only way to get an instance is getInstance.
     */
    private DependencyContainer() {
    }

    /**
     * Call this once the Application exists, before any getter. Calling it again swaps in the new
     * application and its context for later getters, but objects already returned keep the
     * references they were built with.
     */
    public void setApplication(Application application) {
        this.application = application;
        context = application.getApplicationContext();
        // Dropping the cached DaoMaster makes the next getDaoSession open a fresh helper on the
        // new context instead of reusing a database opened through the old one.
        daoMaster = null;
    }

    /**
     * Each call builds a new client over four new helpers. The AppSettingManager among them goes
     * through getSettingManager and getSettingDal, so every getApiClient call opens one new
     * DaoSession.
     */
    public ApiClient getApiClient() {
        return new ApiClientImpl(
                getAppSettingManager()
                , getRootCheckHelper()
                , getCryptoHelper()
                , getImeiHelper());
    }

    /**
     * The billing helper is bound to the Activity passed in, so the billing factory and wallet
     * repository built on it are tied to that Activity.
     */
    private IabHelper getIabHelper(Activity activity) {
        return new IabHelper(activity, "");
    }

    /**
     * Counts of DaoSessions opened per call: ApiClient 1, AppSettingManager 1, ConfigProvider 1,
     * and WalletConfigProvider 5, so 8 in all. The IabHelper, JsonHelper and CryptoHelper add
     * none.
     */
    private InAppBillingHandlerFactory getInAppBillingHandlerFactory(Activity activity) {
        return new InAppBillingHandlerFactoryImpl(activity, getIabHelper(activity)
                , getJsonHelper()
                , getApiClient(), getAppSettingManager()
                , getConfigProvider(), getCryptoHelper(), getWalletConfigProvider());
    }

    //region BoltonLevelOne DI

    private BoltonDataInteractorInterface getBoltonInteractor() {
        // Remote side of the bolton data; the local side is the BoltonManager passed alongside it
        // in getBoltonService.
        return new BoltonDataInteractor(getApiClient());
    }

    /**
     * Built with no arguments; it is the leaf under every InternetConnectivityInteractor.
     */
    private ApiClientCheckConnection getApiClientCheckConnection() {
        return new ApiClientCheckConnection();
    }

    /**
     * Used by the bolton service, the connectivity manager and both payment method manager
     * getters. Each of them gets its own instance.
     */
    private InternetConnectivityInteractorInterface getInternetConnectivityInteractor() {
        return new InternetConnectivityInteractor(getApiClientCheckConnection());
    }

    /**
     * Category access runs on its own session, separate from the product DAL's session built in
     * the next getter.
     */
    private BoltonCategoryDalInterface getBoltonCategoryDal() {
        return new BoltonCategoryDalGreenDao(getDaoSession());
    }

    /**
     * Also used by getProductVatHelper, which pairs it with the topup ProductManager.
     */
    private BoltonProductDalInterface getBoltonProductDal() {
        return new BoltonProductDalGreenDao(getDaoSession());
    }

    /**
     * Each manager wraps two separate sessions, one for categories and one for products. The
     * level-two and list presenters read through this local store rather than through the service.
     */
    public BoltonManagerInterface getBoltonManager() {
        return new BoltonManager(getBoltonCategoryDal(), getBoltonProductDal());
    }

    /**
     * Reads customer data through a fresh AppSettingManager, which opens one DaoSession.
     */
    private CustomerManager getCustomerManager() {
        return new CustomerManagerImpl(getAppSettingManager());
    }

    /**
     * Combines the remote bolton interactor, a connectivity check, the local bolton store and the
     * customer manager. How they are ordered at run time lives in BoltonService itself.
     */
    private BoltonServiceInterface getBoltonService() {
        return new BoltonService(
                getBoltonInteractor()
                , getInternetConnectivityInteractor()
                , getBoltonManager()
                , getCustomerManager());
    }

    /**
     * The level-one screen gets the full service (remote plus local) and its own CustomerManager
     * and ConfigProvider, which opens three more sessions besides the service's own.
     */
    public BoltonLevelOnePresenter getBoltonLevelOnePresenter(BoltonLevelOneView view) {
        return new BoltonLevelOnePresenterImpl(
                view,
                getBoltonService(),
                getCustomerManager()
                , getConfigProvider());
    }
    //endregion

    public BoltonLevelTwoPresenter getBoltonLevelTwoPresenter(BoltonLevelTwoView view) {
        // Unlike level one, this presenter gets no service or API client. It reads only the local
        // bolton store, plus the Irancell settings and a helper with no dependencies.
        return new BoltonLevelTwoPresenterImpl(
                view
                , getBoltonManager()
                , getBoltonProductHelper()
                , getIrancellSettingManager());
    }

    /**
     * The open helper on "cyvaria-db" and a DaoMaster on its database are created once and reused;
     * each call creates a new greenDAO DaoSession from that DaoMaster. Sessions
     * are never shared, so DAOs obtained through different calls do not share greenDAO's
     * per-session identity scope. An entity loaded through one DAL is a different object from the
     * same row loaded through another.
     */
    private synchronized DaoSession getDaoSession() {
        // The check runs under the method's lock, so two threads asking at the same time open only
        // one helper and one DaoMaster.
        if (daoMaster == null) {
            // The name is the database file opened through the application context; a different
            // name would open a different database file.
            MySQLiteOpenHelper helper =
                    new MySQLiteOpenHelper(context, "cyvaria-db", new MigrationHelper());
            // getWritableDb opens the database right away, so the first getter that reaches a DAL
            // does the disk work, and any open error is thrown there.
            daoMaster = new DaoMaster(helper.getWritableDb());
        }
        // Every DAL, setting manager and DAO getter ends here, so the number of sessions grows
        // with the depth of the graph being built.
        return daoMaster.newSession();
    }

    /**
     * One new session per SettingDal, and so per SettingManager.
     */
    private SettingDalInterface getSettingDal() {
        return new SettingDalGreenDao(getDaoSession());
    }

    /**
     * The common base under AppSettingManager and every operator setting manager.
     */
    public SettingManager getSettingManager() {
        return new SettingManagerImpl(getSettingDal());
    }

    /**
     * Reached from almost every getter, directly or through getApiClient, getConfigProvider or
     * getCustomerManager. Each call costs one DaoSession.
     */
    public AppSettingManager getAppSettingManager() {
        return new AppSettingManagerImpl(getSettingManager());
    }

    /**
     * Takes no dependencies.
     */
    private BoltonProductHelper getBoltonProductHelper() {
        return new BoltonProductHelperImpl();
    }

    /**
     * Each operator manager below wraps its own SettingManager and so opens its own session. They
     * all read the same settings database through different sessions.
     */
    public IrancellSettingManager getIrancellSettingManager() {
        return new IrancellSettingManagerImpl(getSettingManager());
    }
    public MciSettingManager getMciSettingManager() {
        return new MciSettingManagerImpl(getSettingManager());
    }
    public RightelSettingManager getRightelSettingManager() {
        return new RightelSettingManagerImpl(getSettingManager());
    }
    public ShatelSettingManager getShatelSettingManager() {
        return new ShatelSettingManagerImpl(getSettingManager());
    }

    public TaliyaSettingManager getTaliyaSettingManager() {
        return new TaliyaSettingManagerImpl(getSettingManager());
    }
    public WimaxSettingManager getWimaxSettingManager() {
        return new WimaxSettingManagerImpl(getSettingManager());
    }

    /**
     * Card storage on its own session.
     */
    private CardDalInterface getCardDal() {
        return new CardDalGreenDao(getDaoSession());
    }

    /**
     * Two sessions per call: one for the card DAL and one for the AppSettingManager.
     */
    public CardManager getCardManager() {
        return new CardManagerImpl(getCardDal()
                , getAppSettingManager());
    }

    //region Login DI
    private StorageTransferManager getStorageTransferManager() {
        // Sessions opened per call: AppSettingManager 1, five operator managers 5, CardManager 2,
        // so 8. It also gets the default SharedPreferences from the application context, alongside
        // the database-backed managers.
        return new StorageTransferManagerImpl(
                getAppSettingManager()
                , getIrancellSettingManager()
                , getMciSettingManager()
                , getRightelSettingManager()
                , getTaliyaSettingManager()
                , getWimaxSettingManager()
                , getCardManager()

                , PreferenceManager.getDefaultSharedPreferences(context));
    }

    //endregion

    //region login anonymous DI

    private CyvariaApiService getCyvariaApiService() {
        // These four locals are the same dependencies getApiClient builds, but the client is kept
        // as the concrete ApiClientImpl so getClient can be called on it below.
        AppSettingManager appSettingManager = this.getAppSettingManager();
        RootCheckHelper rootCheckHelper = this.getRootCheckHelper();
        CryptoHelper cryptoHelper = this.getCryptoHelper();
        ImeiHelper imeiHelper = this.getImeiHelper();
        ApiClientImpl client = new ApiClientImpl(appSettingManager, rootCheckHelper, cryptoHelper, imeiHelper);
        // getClient takes the domain URL from a second fresh ConfigProvider. The result's create
        // then produces the CyvariaApiService implementation, so this method opens two DaoSessions
        // in all.
        return client.getClient(getConfigProvider().getDomainUrl()).create(CyvariaApiService.class);
    }

    /**
     * Built on the stored application, not on an Activity.
     */
    private ImeiHelper getImeiHelper() {
        return new ImeiHelperImpl(application);
    }

    /**
     * Pairs a connectivity check with the API service; this public getter is also what
     * getLoginPresenter uses.
     */
    public RegisterAnonymousInteractor getRegisterAnonymousInteractor() {
        return new RegisterAnonymousInteractorImpl(
                getMyConnectivityManager()
                , getCyvariaApiService());
    }

    /**
     * The domain URL is read from a fresh ConfigProvider at build time and only its value is
     * handed over, so the manager does not keep the provider.
     */
    private ConnectivityManager getMyConnectivityManager() {
        return new ConnectivityManagerImpl(context,
                getInternetConnectivityInteractor(),
                getConfigProvider().getDomainUrl());
    }

    /**
     * The Activity is used only for the permission helper and the USSD registration manager. The
     * analytic helper is the stored Application cast, not a new object.
     */
    public LoginPresenter getLoginPresenter(Activity activity, LoginView view) {

        return new LoginPresenterImpl(
                view,
                getStorageTransferManager()
                , getAppSettingManager()
                , getConfigProvider()
                , getCyvariaPermissionHelper(activity)
                , getRegisterUssdManager(activity)
                , getCryptoHelper()
                , getCustomerManager()
                , getRegisterAnonymousInteractor()
                , getAnalyticHelper()
        );
    }
    //endregion

    //<editor-fold desc="Main DI">

    private WalletRepository getWalletRepository(Activity activity) {
        // The Activity reaches both the in-app billing handler factory and the USSD payment
        // helper, so each repository is tied to the screen that asked for it.
        return new WalletRepositoryImpl(
                getAppSettingManager()
                , getConfigProvider()
                , getApiClient()
                , getCryptoHelper()
                , getJsonHelper()
                , getMyConnectivityManager()
                , getInAppBillingHandlerFactory(activity)
                , getWalletConfigProvider()
                , getUSSDPaymentHelper(activity)
        );
    }

    /**
     * getAppSettingManager is passed twice, giving the presenter two distinct instances on two
     * sessions that read the same settings. The Activity is passed directly and also reaches the
     * update service and permission helper.
     */
    public MainPresenter getMainPresenter(Activity activity, MainView view) {
        return new MainPresenterImpl(activity, view,
                getAppSettingManager(), getUpdateService(activity), getConfigProvider()
                , getMarketHelper()
                , getPermissionHelper(activity)
                , getCustomerManager()
                , getAnalyticHelper(),
                getAppSettingManager(),
                getWalletConfigProvider(),
                getRootCheckHelper()
        );
    }
    //</editor-fold>

    //<editor-fold desc="Wallet">
    private WalletConfigProvider getWalletConfigProvider() {
        // Sessions opened per call: AppSettingManager 1, connectivity manager 1 (through its
        // ConfigProvider), ConfigProvider 1, ApiClient 1 and CustomerManager 1, so 5. Most payment
        // presenters build this both directly and again inside the wallet repository.
        return new WalletConfigProviderImpl(
                getAppSettingManager()
                , getMyConnectivityManager()
                , getConfigProvider()
                , getApiClient()
                , getJsonHelper()
                , getCryptoHelper()
                , getCustomerManager()
                , getAssetHelper()
        );
    }

    /**
     * Takes no dependencies.
     */
    public ValueFormatter getValueFormatter() {

        return new ValueFormatterImpl();
    }

    /**
     * The repository, config provider, card manager, wallet config provider and AppSettingManager
     * are each built separately, so the presenter and its repository do not share instances.
     */
    public PresenterWallet getWalletPresenter(Activity activity) {
        return new PresenterWalletImpl(
                getWalletRepository(activity)
                , getConfigProvider()
                , getCardManager()
                , getWalletConfigProvider()
                , getAppSettingManager());
    }
    //</editor-fold>

    //<editor-fold desc="BoltonUtils DI">
    private UssdPaymentHelper getUSSDPaymentHelper(Activity activity) {
        // The call helper is bound to the Activity. The settings and root check helpers are
        // independent of it.
        return new UssdPaymentHelperImpl(getCallHelper(activity),
                getAppSettingManager(), getRootCheckHelper());
    }

    /**
     * Bound to whichever Activity is current when the graph is built.
     */
    private CallHelper getCallHelper(Activity current) {
        return new CallHelperImpl(current);
    }

    /**
     * A cast, not a new object. It returns null before setApplication and throws
     * ClassCastException if the Application does not implement AnalyticsHelper.
     */
    private AnalyticsHelper getAnalyticHelper() {
        return (AnalyticsHelper) application;
    }
    //</editor-fold>

    //------------- other DI's----------------
    public MarketHelperInterface getMarketHelper() {
        // Uses the application context, so it needs no Activity.
        return new MarketHelper(context);
    }

    /**
     * Bound to the given Activity, unlike the context-based helpers.
     */
    private PermissionHelperInterface getPermissionHelper(Activity activity) {
        return new PermissionHelper(activity);
    }


    /**
     * Each provider gets a fresh AppSettingManager (one session) and the Application cast as
     * DeviceIdHelper, so it needs setApplication first.
     */
    public ConfigProvider getConfigProvider() {
        return new ConfigProviderImpl(application, getAppSettingManager(), getDeviceIdHelper());
    }

    /**
     * Same cast rule as getAnalyticHelper: null before setApplication, ClassCastException if the
     * Application lacks the interface.
     */
    private DeviceIdHelper getDeviceIdHelper() {
        return (DeviceIdHelper) application;
    }

    /**
     * Takes no constructor arguments; every getter that needs crypto gets its own instance.
     */
    private CryptoHelper getCryptoHelper() {
        return new CryptoHelperImpl();
    }

    public NavigationManager getNavigationManager() {
        return new NavigationManagerImpl();
    }

    /**
     * Bound to the Activity passed in.
     */
    public RegisterUSSDManager getRegisterUssdManager(Activity activity) {
        return new RegisterUSSDManagerImpl(activity);
    }

    /**
     * Bound to the Activity passed in; the login and invitation presenters both build one.
     */
    public CyvaRiaPermissionHelper getCyvariaPermissionHelper(Activity activity) {
        return new CyvaRiaPermissionHelperImpl(activity);
    }


    //<editor-fold desc="--------update service---------">
    private UpdateInteractorInterface getUpdateInteractor() {
        // Remote update checks go through a fresh API client.
        return new UpdateInteractor(getApiClient());
    }

    private DownloadManagerHelper getDownloadManagerHelper() {
        // Download setup uses the application context and its own ConfigProvider.
        return new DownloadManagerHelperImpl(context, getConfigProvider());
    }

    private UpdateService getUpdateService(Activity activity) {

        // Sessions opened per call: the update interactor's ApiClient 1, AppSettingManager 1, the
        // download helper's ConfigProvider 1, ConfigProvider 1, CustomerManager 1, connectivity
        // manager 1 and ApiClient 1, so 7.
        return new UpdateServiceImpl(
                getPermissionHelper(activity),
                getUpdateInteractor(),
                getAppSettingManager(),
                getDownloadManagerHelper(),
                getConfigProvider()
                , getCustomerManager()
                , getMyConnectivityManager()
                , getApiClient());

    }
    //</editor-fold>

    //----------------------------------------

    public ProductManager getProductManager() {
        // The topup ProductManager, which takes no dependencies; internet products use the
        // separate SDK type further down.
        return new ProductManagerImpl();
    }

    public PurchaseHistoryDalInterface getPurchaseHistoryDal() {
        // Purchase records on their own session; both the purchase history presenter and every
        // DataSaver get one.
        return new PurchaseHistoryDalGreenDao(getDaoSession());
    }

    public MobileNumberHelper getMobileNumberHelper() {
        return new MobileNumberHelperImpl();
    }

    /**
     * Fetches payment methods through a fresh API client.
     */
    private PaymentMethodInteractorInterface getPaymentMethodInteractor() {
        return new PaymentMethodInteractor(getApiClient());
    }

    private PaymentMethodManager getPaymentMethodManager() {
        // This private getter and the public getpaymentmethodManager build the same graph.
        return new PaymentMethodManagerImpl(getInternetConnectivityInteractor(), getPaymentMethodInteractor());
    }

    public ProductVatHelper getProductVatHelper() {
        // Pairs the topup ProductManager with the bolton product DAL, which costs one DaoSession.
        return new ProductVatHelperImpl(getProductManager(), getBoltonProductDal());
    }

    public PurchaseHistoryPresenter getPurchaseHistoryPresenter(Activity activity, PurchaseHistoryView view) {
        // The Activity is used only by the payment method helper.
        return new PurchaseHistoryPresenterImpl(
                view
                , getPurchaseHistoryDal()
                , getConfigProvider()
                , getCardManager()
                , getPaymentMethodHelper(activity));
    }

    public OnlinePaymentPresenter getOnlinePaymentPresenter(OnlinePaymentView view) {
        // Needs only the view and a ConfigProvider.
        return new OnlinePaymentPresenterImpl(view, getConfigProvider());
    }

    public BoltonListPresenter getBoltonListPresenter(BoltonListView view) {
        // Reads bolton data from the local manager, which opens two sessions.
        return new BoltonListPresenterImpl(view, getBoltonManager());
    }

    public OrderValidator getOrderValidator() {
        // Validation gets its own MobileNumberHelper.
        return new OrderValidatorImpl(getMobileNumberHelper());
    }

    public PaymentMethodHelper getPaymentMethodHelper(Activity activity) {
        // The Activity is the first argument, so this helper must be built per screen. Its payment
        // method manager comes from the public getpaymentmethodManager.
        return new PaymentMethodHelperImpl(
                activity
                , getAppSettingManager()
                , getMobileNumberHelper()
                , getpaymentmethodManager()
                , getConfigProvider()
                , getCustomerManager());
    }

    /**
     * Builds the same object as getMobileNumberHelper.
     */
    public MobileNumberHelper getMobileHelper() {
        return new MobileNumberHelperImpl();
    }

    /**
     * Same graph as getPaymentMethodManager: a connectivity interactor plus an interactor over a
     * fresh API client.
     */
    public PaymentMethodManager getpaymentmethodManager() {
        return new PaymentMethodManagerImpl(getInternetConnectivityInteractor(), getPaymentMethodInteractor());
    }

    public BoltonPresenter getBoltonPresenter(Activity activity, BoltonView view) {
        // The internet ProductManager, not the topup one, is second here. Wallet config and wallet
        // repository are built separately, so the wallet config is created twice for this
        // presenter.
        return new BoltonPresenterImpl(
                view
                , getInternetProductManager()
                , getConfigProvider()
                , getCardManager()
                , getOrderValidator()
                , getPaymentMethodHelper(activity)
                , getIrancellSettingManager()
                , getMciSettingManager()
                , getRightelSettingManager()
                , getShatelSettingManager()
                , getAppSettingManager()
                , getMobileNumberHelper()
                , getWalletConfigProvider()
                , getWalletRepository(activity)
                , getTopupPriceHelper()
                , getDataSaver());
    }

    /**
     * Sessions opened per call: CardManager 2, five operator managers 5 (Irancell, MCI, Rightel,
     * Shatel, Taliya) and the purchase history DAL 1, so 8.
     */
    private DataSaver getDataSaver() {
        return new DataSaverImpl(
                getCardManager()
                , getIrancellSettingManager()
                , getMciSettingManager()
                , getRightelSettingManager()
                , getShatelSettingManager()
                , getTaliyaSettingManager()
                , getPurchaseHistoryDal());
    }

    /**
     * The four operator topup presenters take the same arguments in the same order and differ only
     * in the operator setting manager. Each gets its own DataSaver and wallet repository, whose
     * managers are separate from the ones passed directly.
     */
    public IrancellTopupPresenter getIrancellTopupPresenter(Activity activity, IrancellTopupView view) {
        return new IrancellTopupPresenterImpl(
                view
                , getConfigProvider()
                , getCardManager()
                , getOrderValidator()
                , getPaymentMethodHelper(activity)
                , getIrancellSettingManager()
                , getAppSettingManager()
                , getMobileNumberHelper()
                , getProductManager()
                , getTopupPriceHelper()
                , getWalletConfigProvider()
                , getWalletRepository(activity)
                , getDataSaver()
                , getInternetProductManager());
    }

    /**
     * Same shape as the Irancell presenter, with the Rightel setting manager.
     */
    public RightelTopupPresenter getRightelTopupPresenter(Activity activity, RightelTopupView view) {
        return new RightelTopupPresenterImpl(
                view
                , getConfigProvider()
                , getCardManager()
                , getOrderValidator()
                , getPaymentMethodHelper(activity)
                , getRightelSettingManager()
                , getAppSettingManager()
                , getMobileNumberHelper()
                , getProductManager()
                , getTopupPriceHelper()
                , getWalletConfigProvider()
                , getWalletRepository(activity)
                , getDataSaver()
                , getInternetProductManager());
    }

    /**
     * Same shape, with the Shatel setting manager.
     */
    public ShatelTopupPresenter getShatelTopupPresenter(Activity activity, ShatelTopupView view) {
        return new ShatelTopupPresenterImpl(
                view
                , getConfigProvider()
                , getCardManager()
                , getOrderValidator()
                , getPaymentMethodHelper(activity)
                , getShatelSettingManager()
                , getAppSettingManager()
                , getMobileNumberHelper()
                , getProductManager()
                , getTopupPriceHelper()
                , getWalletConfigProvider()
                , getWalletRepository(activity)
                , getDataSaver()
                , getInternetProductManager());
    }

    /**
     * Same shape, with the MCI setting manager.
     */
    public MciTopupPresenter getMciTopupPresenter(Activity activity, MciTopupView view) {
        return new MciTopupPresenterImpl(
                view
                , getConfigProvider()
                , getCardManager()
                , getOrderValidator()
                , getPaymentMethodHelper(activity)
                , getMciSettingManager()
                , getAppSettingManager()
                , getMobileNumberHelper()
                , getProductManager()
                , getTopupPriceHelper()
                , getWalletConfigProvider()
                , getWalletRepository(activity)
                , getDataSaver()
                , getInternetProductManager());
    }

    /**
     * Takes four operator setting managers (Rightel, Taliya, MCI, Irancell), in an order different
     * from the topup presenters.
     */
    public VoucherPresenter getVoucherPresenter(Activity activity, VoucherView view) {
        return new VoucherPresenterImpl(
                view
                , getConfigProvider()
                , getCardManager()
                , getOrderValidator()
                , getPaymentMethodHelper(activity)
                , getAppSettingManager()
                , getMobileNumberHelper()
                , getProductManager()
                , getTopupPriceHelper()
                , getRightelSettingManager()
                , getTaliyaSettingManager()
                , getMciSettingManager()
                , getIrancellSettingManager()
                , getWalletConfigProvider()
                , getWalletRepository(activity)
                , getDataSaver()
                , getInternetProductManager());
    }

    /**
     * Takes no dependencies.
     */
    public TopupPriceHelperInterface getTopupPriceHelper() {
        return new TopupPriceHelper();
    }

    public UssdPaymentManager getUssdPaymentManager(Activity activity) {
        // Builds inline the same three dependencies getUSSDPaymentHelper uses, with the call
        // helper bound to the given Activity.
        return new UssdPaymentManagerImpl(new UssdPaymentHelperImpl(
                new CallHelperImpl(activity), getAppSettingManager(),getRootCheckHelper()));
    }

    public WebservicePaymentManager getWebservicePaymentManager() {
        // Two API clients are built here, one inside each payment interactor, plus those under the
        // ConfigProvider and CustomerManager.
        return new WebservicePaymentManagerImpl(getConfigProvider(), getCustomerManager(), getTopupPaymentInteractor(), getVoucherPaymentInteractor());
    }

    private VoucherPaymentInteractor getVoucherPaymentInteractor() {
        // Voucher payment calls go through their own API client.
        return new VoucherPaymentInteractorImpl(getApiClient());
    }

    private TopupPaymentInteractor getTopupPaymentInteractor() {
        // Topup payment calls go through their own API client.
        return new TopupPaymentInteractorImpl(getApiClient());
    }

    public GcmStatusInteractorInterface getGcmStatusInteractor() {
        // Notification status calls go through a fresh API client.
        return new GcmStatusInteractor(getApiClient());
    }

    public CardListPresenter getCardListPresenter(CardListView cardListView) {
        // Card list data comes from a CardManager, which opens two sessions.
        return new CardListPresenterImpl(cardListView, getCardManager());
    }

    public VoucherPriceMenuPresenter getVoucherPriceMenuPresenter(VoucherPriceMenuView view) {
        // Uses the topup ProductManager.
        return new VoucherPriceMenuPresenterImpl(view, getProductManager());
    }

    private ProductDao getProductDao() {
        // The DAO belongs to a session created just for it, and the ProductDal built below holds
        // that DAO.
        return  getDaoSession().getProductDao();
    }

    private ProductDal getProductDal() {
        // Wraps the DAO from a fresh session.
        return new ProductDalImpl(getProductDao());
    }

    // Internet products use the SDK's internet ProductManager, not the topup one imported above
    public org.lanraro.sdk.internet.ProductManager getInternetProductManager() {
        return new org.lanraro.sdk.internet.ProductManagerImpl(getProductDal());
    }

    private ProductPersistRepository getLocalProductRepository() {
        // The local repository stores internet products through the SDK internet ProductManager.
        return new ProductLocalRepositoryImpl(getInternetProductManager());
    }

    private ProductRepository getNetworkProductRepository() {
        // The network side needs the ConfigProvider, an API client and settings.
        return new ProductNetworkRepositoryImpl(getConfigProvider(), getApiClient(), getAppSettingManager());
    }

    private ProductRepository getProductRepository() {
        // Combines a connectivity manager with the network and local repositories. Which one
        // serves a request is decided inside ProductRepositoryImpl.
        return new ProductRepositoryImpl(getMyConnectivityManager(), getNetworkProductRepository(), getLocalProductRepository());
    }

    public PresenterProductList getPresenterProductList() {
        // Built from the combined repository and its own ConfigProvider.
        return new PresenterProductListImpl(getProductRepository(), getConfigProvider());
    }

    private NodeDao getNodeDao() {
        // Same pattern as getProductDao: the DAO comes from a session made only for it.
        return  getDaoSession().getNodeDao();
    }

    private NodeDal getNodeDal() {
        // Wraps the node DAO.
        return new NodeDalImpl(getNodeDao());
    }

    public NodeManager getNodeManager() {
        // Public so the database initializer can use it as well as the node repositories.
        return new NodeManagerImpl(getNodeDal());
    }

    private NodePersistRepository getLocalNodeRepository() {
        // The local node store goes through NodeManager.
        return new NodeLocalRepositoryImpl(getNodeManager());
    }

    private NodeRepository getNetworkNodeRepository() {
        // Mirrors the network product repository for nodes.
        return new NodeNetworkRepositoryImpl(getConfigProvider(), getApiClient(), getAppSettingManager());
    }

    private NodeRepository getNodeRepository() {
        // Same combination as getProductRepository, for nodes.
        return new NodeRepositoryImpl(getMyConnectivityManager(), getNetworkNodeRepository(), getLocalNodeRepository());
    }

    public PresenterNodeList getPresenterNodeList() {
        // Built from the combined node repository and its own ConfigProvider.
        return new PresenterNodeListImpl(getNodeRepository(), getConfigProvider());
    }

    private Gson getGson() {
        // A default-configured Gson, new on each call.
        return new Gson();
    }
    private JsonHelper getJsonHelper() {
        // JSON parsing for the billing factory, wallet config, wallet repository and database
        // initializer goes through this wrapper.
        return new JsonHelperImpl(getGson());
    }

    private AssetHelper getAssetHelper() {
        // Reads assets through the stored application, so it needs setApplication first.
        return new AssetHelperImpl(this.application);
    }

    public DataBaseInitializer getDataBaseInitializer() {
        // Gets both local managers, nodes and internet products, together with asset and JSON
        // helpers and the app settings.
        return new DataBaseInitializerImpl(getAppSettingManager(), getNodeManager(), getInternetProductManager(), getAssetHelper(), getJsonHelper());
    }

    private RootCheckHelper getRootCheckHelper() {
        // Uses the application context; it is passed into the API client, the USSD helpers and the
        // main presenter.
        return new RootCheckHelperImpl(this.context);
    }

    private InvitationRepository getInvitationRepository() {
        // Invitation calls use a ConfigProvider and an API client.
        return new InvitationRepositoryImpl(getConfigProvider(), getApiClient());
    }

    public PhoneNumberUtility getPhoneNumberUtility() {
        // Takes no dependencies.
        return new PhoneNumberUtilityImpl();
    }

    public PresenterInvitation getInvitationPresenter(AppCompatActivity activity) {
        // The AppCompatActivity is used for the presenter and its permission helper. The contact
        // helper and this presenter each get their own PhoneNumberUtility.
        return new PresenterInvitationImpl(activity, getInvitationRepository(), getAppSettingManager(), getCyvariaPermissionHelper(activity), getContactListHelper(), getPhoneNumberUtility(), getConfigProvider());
    }

    private ContactListHelper getContactListHelper() {
        // Contacts are read through the application context's content resolver, with a separate
        // PhoneNumberUtility.
        return new ContactListHelperImpl(this.context.getContentResolver(), getPhoneNumberUtility());
    }
}
