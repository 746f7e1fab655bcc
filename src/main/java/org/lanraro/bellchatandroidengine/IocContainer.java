package org.lanraro.bellchatandroidengine;

import android.app.Activity;
import android.app.Application;
import androidx.annotation.NonNull;

import org.lanraro.bellchatandroidengine.data.local.greendao.MigrationHelper;
import org.lanraro.bellchatandroidengine.data.local.greendao.MigrationHelperImpl;
import org.lanraro.bellchatandroidengine.data.local.greendao.MySqLiteOpenHelper;
import org.lanraro.bellchatandroidengine.data.local.messaging.chat.ChatManager;
import org.lanraro.bellchatandroidengine.data.local.messaging.chat.ChatManagerImpl;
import org.lanraro.bellchatandroidengine.data.local.messaging.chatuser.ChatUserDalImpl;
import org.lanraro.bellchatandroidengine.data.local.messaging.message.DaoSession;
import org.lanraro.bellchatandroidengine.data.local.messaging.message.MessageManager;
import org.lanraro.bellchatandroidengine.data.local.messaging.message.MessageManagerImpl;
import org.lanraro.bellchatandroidengine.data.local.messaging.messagequeue.MessageQueueManager;
import org.lanraro.bellchatandroidengine.data.local.messaging.messagequeue.MessageQueueManagerImpl;
import org.lanraro.bellchatandroidengine.data.local.messaging.user.UserDal;
import org.lanraro.bellchatandroidengine.data.local.messaging.user.UserDalImpl;
import org.lanraro.bellchatandroidengine.data.local.preference.PreferenceDao;
import org.lanraro.bellchatandroidengine.data.local.preference.PreferenceManager;
import org.lanraro.bellchatandroidengine.data.local.preference.PreferenceManagerImpl;
import org.lanraro.bellchatandroidengine.data.local.preference.client.ClientManager;
import org.lanraro.bellchatandroidengine.data.local.preference.client.ClientManagerImpl;
import org.lanraro.bellchatandroidengine.data.local.preference.setting.SettingManager;
import org.lanraro.bellchatandroidengine.data.local.preference.setting.SettingManagerImpl;
import org.lanraro.bellchatandroidengine.data.remote.http.ApiClient;
import org.lanraro.bellchatandroidengine.data.remote.http.ApiClientImpl;
import org.lanraro.bellchatandroidengine.data.remote.http.auth.AuthorizeRepository;
import org.lanraro.bellchatandroidengine.data.remote.http.auth.AuthorizeRepositoryImpl;
import org.lanraro.bellchatandroidengine.data.remote.http.chatInfo.ChatInfoInteractor;
import org.lanraro.bellchatandroidengine.data.remote.http.chatInfo.ChatInfoInteractorImpl;
import org.lanraro.bellchatandroidengine.data.remote.http.createchat.creategroupchat.GroupChatInteractor;
import org.lanraro.bellchatandroidengine.data.remote.http.createchat.creategroupchat.GroupChatInteractorImpl;
import org.lanraro.bellchatandroidengine.data.remote.http.createchat.createindividualchat.CreateIndividualChatInteractor;
import org.lanraro.bellchatandroidengine.data.remote.http.createchat.createindividualchat.CreateIndividualChatInteractorImpl;
import org.lanraro.bellchatandroidengine.data.remote.http.message.OldMessagesInteractor;
import org.lanraro.bellchatandroidengine.data.remote.http.message.OldMessagesInteractorImpl;
import org.lanraro.bellchatandroidengine.data.remote.http.mqttInfo.MqttUrlInteractor;
import org.lanraro.bellchatandroidengine.data.remote.http.mqttInfo.MqttUrlInteractorImpl;
import org.lanraro.bellchatandroidengine.data.remote.http.ping.PingInteractor;
import org.lanraro.bellchatandroidengine.data.remote.http.ping.PingInteractorImpl;
import org.lanraro.bellchatandroidengine.data.remote.http.push.RegisterTokenInteractor;
import org.lanraro.bellchatandroidengine.data.remote.http.push.RegisterTokenInteractorImpl;
import org.lanraro.bellchatandroidengine.data.remote.http.registration.RegisterClientInteractor;
import org.lanraro.bellchatandroidengine.data.remote.http.registration.RegisterClientInteractorImpl;
import org.lanraro.bellchatandroidengine.data.remote.http.registrationconfirmation.VerifyClientInteractor;
import org.lanraro.bellchatandroidengine.data.remote.http.registrationconfirmation.VerifyClientInteractorImpl;
import org.lanraro.bellchatandroidengine.data.remote.http.sendfile.SendFileInteractor;
import org.lanraro.bellchatandroidengine.data.remote.http.sendfile.SendFileInteractorImpl;
import org.lanraro.bellchatandroidengine.data.remote.http.updatecontacts.UpdateContactInteractor;
import org.lanraro.bellchatandroidengine.data.remote.http.updatecontacts.UpdateContactInteractorImpl;
import org.lanraro.bellchatandroidengine.data.remote.http.user.updateuser.UpdateUserInteractorImpl;
import org.lanraro.bellchatandroidengine.data.remote.http.user.userinfo.UserInfoInteractorImpl;
import org.lanraro.bellchatandroidengine.data.remote.mqtt.messaging.IncomingMessagePersisterImpl;
import org.lanraro.bellchatandroidengine.data.remote.mqtt.messaging.MessagingService;
import org.lanraro.bellchatandroidengine.data.remote.mqtt.messaging.MessagingServiceImpl;
import org.lanraro.bellchatandroidengine.data.remote.mqtt.messaging.MqttClientHelper;
import org.lanraro.bellchatandroidengine.data.remote.mqtt.messaging.MqttClientHelperImpl;
import org.lanraro.bellchatandroidengine.data.remote.mqtt.messaging.commandresolver.CommandResolver;
import org.lanraro.bellchatandroidengine.data.remote.mqtt.messaging.commandresolver.CommandResolverImpl;
import org.lanraro.bellchatandroidengine.data.remote.mqtt.messaging.mqtt.TlsProviderImpl;
import org.lanraro.bellchatandroidengine.util.NetworkStateMonitor;
import org.lanraro.bellchatandroidengine.util.NetworkStateMonitorImpl;
import org.lanraro.bellchatandroidengine.util.cachemanager.CacheManagerImpl;
import org.lanraro.bellchatandroidengine.util.clientcontact.ClientContactHelper;
import org.lanraro.bellchatandroidengine.util.clientcontact.ClientContactHelperImpl;
import org.lanraro.bellchatandroidengine.util.com.golshadi.majid.core.DownloadManagerPro;
import org.lanraro.bellchatandroidengine.util.com.golshadi.majid.core.DownloadManagerProImpl;
import org.lanraro.bellchatandroidengine.util.configprovider.ConfigProvider;
import org.lanraro.bellchatandroidengine.util.configprovider.ConfigProviderImpl;
import org.lanraro.bellchatandroidengine.util.file.FileIoHelperImpl;
import org.lanraro.bellchatandroidengine.util.file.MimeTypeHelper;
import org.lanraro.bellchatandroidengine.util.file.MimeTypeHelperImpl;
import org.lanraro.bellchatandroidengine.util.imagedownloader.ImageDownloader;
import org.lanraro.bellchatandroidengine.util.imagedownloader.ImageDownloaderImpl;
import org.lanraro.bellchatandroidengine.util.imageutil.ImageUtil;
import org.lanraro.bellchatandroidengine.util.imageutil.ImageUtilImpl;
import org.lanraro.bellchatandroidengine.util.messageidgenerator.MessageIdGenerator;
import org.lanraro.bellchatandroidengine.util.messageidgenerator.MessageIdGeneratorImpl;
import org.lanraro.bellchatandroidengine.util.permission.PermissionHelper;
import org.lanraro.bellchatandroidengine.util.permission.PermissionHelperImpl;

/**
 * Wires the engine's object graph by hand: each getter below builds its dependency from other
 * getters, so a single start() call resolves the whole tree, with state shared only through the
 * Application context and the DAOs of the one DaoSession.
 */
public class IocContainer {
    /**
     * Process-wide holder, created lazily by getInstance() and kept for the life of the class.
     */
    private static IocContainer instance;
    /**
     * Must be set through setApplication before any getter that reads a context runs, or those
     * getters throw NullPointerException.
     */
    private Application application;
    /**
     * Source of every DAO handed out below; the many manager instances built per call all wrap
     * DAOs from this one session, which is how they see the same stored data.
     */
    private DaoSession daoSession;
    /**
     * Stays null until start() runs, and is replaced by a fresh engine if start() is called again.
     */
    private BellchatEngine bellchatEngine;
    /**
     * Private so that getInstance() is the only way to reach the container.
     */
    private IocContainer(){}



    /**
     * Returns the same instance on every call after the first one creates it.
     */
    public static IocContainer getInstance() {
        if(instance==null)
            instance = new IocContainer();

        return instance;
    }

    /**
     * Requires setApplication and setDaoSession first: for example, getRegisterInteractor reaches
     * getApiClient, then getSettingManager, then getPreferenceManager, which calls
     * daoSession.getPreferenceDao() and would fail on a null session. The argument order must
     * match the BellchatEngineImpl constructor.
     */
    public void start(){
        bellchatEngine= new BellchatEngineImpl(getConfigProvider(),getSettingManager(),getRegisterInteractor()
                ,getClientManager(),getPermissionHelper(),getVerifyClientInteractor(),getClientContactHelper()
        ,getUpdateContactInteractor(), getChatManager(), getMessageManager(), getMessagingService()
        ,getOldMessagesInteractor(),getImageUtil(),getChatInfoInteractor(), getFileIOHelper()
        ,getMimeTypeHelper(), getImageDownloader(), getMessageQueueManager(), getUserDal(), getChatUserDal()
        ,getUserInfoInteractor(), getUpdateUserInteractor(),getCreateIndividualChatInteractor()
        ,getCreateGroupChatInteractor(),getAuthorizeRepository(),getRegisterTokenIntractor(),getCommandResolver()
        ,getIncomingMessagePersistor());
    }

    /**
     * Builds a new ApiClient for this repository instead of sharing one with the other
     * interactors.
     */
    private AuthorizeRepository getAuthorizeRepository() {
        return new AuthorizeRepositoryImpl(getApiClient());
    }

    /**
     * Must run before start() and before any getter that reads DAOs; replacing the session
     * afterwards affects only objects built later.
     */
    public void setDaoSession(DaoSession daoSession) {
        this.daoSession = daoSession;
    }

    /**
     * Returns a new ConfigProviderImpl on each call; callers such as getMySqLiteOpenHelper and
     * getApiClient each get their own.
     */
    public ConfigProvider getConfigProvider() {
        return new ConfigProviderImpl(application);
    }

    /**
     * The helper is passed into MySqLiteOpenHelper, which presumably uses it when the schema
     * changes.
     */
    private MigrationHelper getMigrationHelper() {
        return new MigrationHelperImpl();
    }

    /**
     * Depends only on the application and the config's database name, not on daoSession, so it can
     * be called before setDaoSession.
     */
    public MySqLiteOpenHelper getMySqLiteOpenHelper() {
        return new MySqLiteOpenHelper( application.getApplicationContext(), getConfigProvider().getDbName(), getMigrationHelper()) ;
    }

    /**
     * Client data is kept through the preference layer, so it reads from the same PreferenceDao as
     * SettingManager.
     */
    public ClientManager getClientManager() {
        return new ClientManagerImpl(getPreferenceManager());
    }

    /**
     * Each call wraps the shared session's PreferenceDao in a new manager, so managers from
     * different calls read and write the same stored preferences.
     */
    private PreferenceManager getPreferenceManager() {
        // Throws NullPointerException if setDaoSession has not been called yet.
        PreferenceDao preferenceDao = daoSession.getPreferenceDao();
        return new PreferenceManagerImpl(preferenceDao);
    }

    /**
     * Settings and client data share one PreferenceManager type but get separate instances over
     * the same DAO.
     */
    private SettingManager getSettingManager(){
        return new SettingManagerImpl(getPreferenceManager());
    }

    /**
     * Every interactor getter calls this, so each interactor gets its own ApiClientImpl, config
     * and settings, all backed by the same preference storage.
     */
    private ApiClient getApiClient() {
        return new ApiClientImpl(getConfigProvider(),getSettingManager());
    }

    /**
     * Registration needs the ClientManager so that its results can be stored in the client
     * preferences.
     */
    private RegisterClientInteractor getRegisterInteractor() {
        return new RegisterClientInteractorImpl(getApiClient(),getClientManager());
    }

    /**
     * The image downloader takes settings because it builds on the preference-backed
     * SettingManager, like ApiClient.
     */
    private ImageDownloader getImageDownloader() {
        return new ImageDownloaderImpl(application.getApplicationContext(),getSettingManager());
    }

    private PermissionHelper getPermissionHelper() {
        return new PermissionHelperImpl();
    }

    private VerifyClientInteractor getVerifyClientInteractor() {
        return new VerifyClientInteractorImpl(getApiClient(),getClientManager());
    }

    /**
     * Returns the concrete type, unlike most getters here, which return interfaces.
     */
    private UserInfoInteractorImpl getUserInfoInteractor() {
        return new UserInfoInteractorImpl(getApiClient());
    }

    /**
     * Receives both a DAO and the whole session, so it can reach other DAOs besides the chat-user
     * one.
     */
    private ChatUserDalImpl getChatUserDal() {
        return new ChatUserDalImpl(daoSession.getChatUserDao(),daoSession);
    }

    /**
     * This overload takes a TLS provider; getMessagingService uses it rather than the plain
     * overload below.
     */
    private MqttClientHelper getSecuredMqttClientHelper() {
        return new MqttClientHelperImpl(application.getApplicationContext(),getTlsProvider());
    }

    /**
     * Builds the client helper from the context alone, without the TLS provider.
     */
    private MqttClientHelper getMqttClientHelper() {
        return new MqttClientHelperImpl(application.getApplicationContext());
    }

    private CommandResolver getCommandResolver() {
        return new CommandResolverImpl();
    }

    /**
     * Obtained through getInstance rather than a constructor, yet every argument is still rebuilt
     * on each call, including a new TLS-backed MQTT helper, managers over the shared session, and
     * the network monitor.
     */
    private MessagingService getMessagingService() {
        return MessagingServiceImpl.getInstance(getSecuredMqttClientHelper(),getCommandResolver(),getClientManager()
        ,getConfigProvider(),getMessageIdGenerator(),getSettingManager(),getMessageQueueManager(),getMessageManager()
        ,getSendFileInteractor(),getNetworkStateMonitor(),getMqttUrlInteractor(),getIncomingMessagePersistor()
        ,getMimeTypeHelper(),getFileIOHelper());
    }

    /**
     * Like the messaging service, reached through getInstance, here keyed on the application
     * context.
     */
    private NetworkStateMonitor getNetworkStateMonitor() {
        return NetworkStateMonitorImpl.getInstance(application.getApplicationContext());
    }

    @NonNull
    private TlsProviderImpl getTlsProvider() {
        return new TlsProviderImpl(application.getApplicationContext());
    }


    /**
     * The chat manager needs the chat and user DAOs directly, plus the chat-user and user DALs,
     * which this getter builds again.
     */
    private ChatManager getChatManager() {
        return new ChatManagerImpl(daoSession.getChatDao(),daoSession.getUserDao(),getChatUserDal(),getUserDal());
    }

    /**
     * Message ids are derived from client and settings data, so both preference-backed managers
     * are passed in.
     */
    private MessageIdGenerator getMessageIdGenerator() {
        return new MessageIdGeneratorImpl(getClientManager(),getSettingManager());
    }

    /**
     * The outgoing queue is kept in its own DAO table within the shared session.
     */
    private MessageQueueManager getMessageQueueManager() {
        return new MessageQueueManagerImpl(daoSession.getMessageQueueDao());
    }

    private RegisterTokenInteractor getRegisterTokenIntractor() {
        return new RegisterTokenInteractorImpl(getApiClient());
    }




    /**
     * One manager covers the base message DAO plus the text, file and two group-event message
     * DAOs, so new message kinds must be added here and in the constructor.
     */
    private MessageManager getMessageManager() {
        return new MessageManagerImpl(daoSession.getMessageDao(),daoSession.getTextMessageDao()
        ,daoSession.getFileMessageDao(),daoSession.getUserAddedToGroupEventMessageDao()
        ,daoSession.getUserRemovedFromGroupEventMessageDao());
    }

    /**
     * The user DAL also gets the chat DAO, so it can reach chats from user operations.
     */
    private UserDal getUserDal() {
        return new UserDalImpl(daoSession.getUserDao(),daoSession.getChatDao());
    }

    private ChatInfoInteractor getChatInfoInteractor() {
        return new ChatInfoInteractorImpl(getApiClient());
    }

    /**
     * File I/O uses a MIME helper of its own, separate from the one given to the engine.
     */
    private FileIoHelperImpl getFileIOHelper() {
        return new FileIoHelperImpl(getMimeTypeHelper());
    }

    /**
     * The only getter that takes an Activity; it is public, is not part of start(), and builds a
     * new manager for the caller's Activity.
     */
    public DownloadManagerPro getDownloadManagerProImpl(Activity activity) {
        return new DownloadManagerProImpl(activity);
    }

    private SendFileInteractor getSendFileInteractor() {
        return new SendFileInteractorImpl(getApiClient());
    }

    private CreateIndividualChatInteractor getCreateIndividualChatInteractor() {
        return new CreateIndividualChatInteractorImpl(getApiClient());
    }



    /**
     * Contacts are matched against stored users through the user DAL.
     */
    private ClientContactHelper getClientContactHelper() {
       return new ClientContactHelperImpl(application.getApplicationContext(),getUserDal());
    }

    /**
     * The contact updater builds its own ClientContactHelper and so a second UserDal, both over
     * the same session.
     */
    private UpdateContactInteractor getUpdateContactInteractor() {
        return new UpdateContactInteractorImpl(getApiClient(),getClientContactHelper());
    }



    private GroupChatInteractor getCreateGroupChatInteractor() {
        return new GroupChatInteractorImpl(getApiClient());
    }

    private MqttUrlInteractor getMqttUrlInteractor() {
        return new MqttUrlInteractorImpl(getApiClient());
    }

    private PingInteractor getPingInteractor() {
        return new PingInteractorImpl(getApiClient());
    }


    private UpdateUserInteractorImpl getUpdateUserInteractor() {
        return new UpdateUserInteractorImpl(getApiClient());
    }

    /**
     * Public so it can be built outside start(); old messages pass through the same command
     * resolver and incoming-message persister that the MQTT path uses.
     */
    public OldMessagesInteractor getOldMessagesInteractor() {
        return new OldMessagesInteractorImpl(getApiClient(),getCommandResolver(),getMessageManager()
        ,getClientManager(),getIncomingMessagePersistor());
    }

    /**
     * Returns the concrete type; start() gets one persister directly, and further copies come
     * through getMessagingService and getOldMessagesInteractor.
     */
    private IncomingMessagePersisterImpl getIncomingMessagePersistor() {
        return new IncomingMessagePersisterImpl(getMessageManager(),getClientManager(),getUserDal()
        ,getMimeTypeHelper());
    }

    /**
     * Image handling combines the config, a new cache manager and a MIME helper.
     */
    private ImageUtil getImageUtil() {
        return new ImageUtilImpl(getConfigProvider(),getCacheManager(),getMimeTypeHelper());
    }

    /**
     * A new CacheManagerImpl on each call, so callers do not share cache state through this
     * getter.
     */
    public CacheManagerImpl getCacheManager() {
        return new CacheManagerImpl();
    }

    private MimeTypeHelper getMimeTypeHelper() {
        return new MimeTypeHelperImpl();
    }

    /**
     * Returns null until start() has run.
     */
    public BellchatEngine getBellchatEngine() {
        return bellchatEngine;
    }

    /**
     * Must be called before start() and before any getter that uses the context,
     * ConfigProviderImpl included.
     */
    public void setApplication(Application application) {
        this.application = application;
    }
}
