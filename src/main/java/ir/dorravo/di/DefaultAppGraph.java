/*
 * Builds and holds the SDK's dependency graph: the constructor hands a ContextModule to
 * initProviders, which creates every provider in one pass and feeds providers assigned earlier
 * into the factories of later ones. Most are wrapped in DoubleCheck.provider, so each yields one
 * shared instance per graph, built at its first get(); processorProvider, messagingProvider and
 * telephonyManagerProvider are left unwrapped. The getters return those shared instances, while
 * createMessaging, createEventBus and createProcessor build a new object on every call from the
 * shared parts.
 */
package ir.dorravo.di;

import android.content.Context;
import android.telephony.TelephonyManager;

import ir.dorravo.ApiClient;
import ir.dorravo.ApiClientFactory;
import ir.dorravo.Clock;
import ir.dorravo.ClockFactory;
import ir.dorravo.EventBus;
import ir.dorravo.EventQueue;
import ir.dorravo.MessageBuilder;
import ir.dorravo.MessageSender;
import ir.dorravo.SessionIdHolder;
import ir.dorravo.SessionManager;
import ir.dorravo.SessionRepository;
import ir.dorravo.SessionTimer;
import ir.dorravo.SettingsBasedFactory;
import ir.dorravo.api.ApiProvider;
import ir.dorravo.api.ApiProviderFactory;
import ir.dorravo.core.Config;
import ir.dorravo.core.ConfigFactory;
import ir.dorravo.core.ConfigStore;
import ir.dorravo.core.MoshiWrapper;
import ir.dorravo.core.ProcessorFactory;
import ir.dorravo.core.SessionIdProvider;
import ir.dorravo.core.Storage;
import ir.dorravo.core.StorageFactory;
import ir.dorravo.device.ContextPrefs;
import ir.dorravo.device.DeviceInfo;
import ir.dorravo.device.DeviceInfoFactory;
import ir.dorravo.device.InstallId;
import ir.dorravo.device.InstallIdFactory;
import ir.dorravo.device.Preferences;
import ir.dorravo.device.SettingsStore;
import ir.dorravo.device.SharedSettings;
import ir.dorravo.device.SimInfo;
import ir.dorravo.device.SimInfoFactory;
import ir.dorravo.device.UserInfo;
import ir.dorravo.device.UserInfoFactory;
import ir.dorravo.event.EventSender;
import ir.dorravo.event.EventSerializer;
import ir.dorravo.event.Messaging;
import ir.dorravo.event.SerializerHolder;
import ir.dorravo.event.SessionBridge;
import ir.dorravo.event.SessionEventFactory;
import ir.dorravo.event.SessionRecord;
import ir.dorravo.event.SessionRecordFactory;
import ir.dorravo.internal.ProcessorHolder;
import ir.dorravo.sdk.SdkInfo;
import ir.dorravo.sdk.SdkInfoFactory;
import ir.dorravo.session.ApiFactory;
import ir.dorravo.session.ClockHolder;
import ir.dorravo.session.ConnectionInfo;
import ir.dorravo.session.NetworkClient;
import ir.dorravo.session.NetworkStatus;
import ir.dorravo.session.NetworkStatusFactory;
import ir.dorravo.session.SessionController;
import ir.dorravo.session.SessionCoordinator;
import ir.dorravo.session.SessionIdGenerator;
import ir.dorravo.session.SessionLogger;

import dagger.internal.DoubleCheck;

import javax.inject.Provider;

/**
 * Fields are public and not final; reassigning one later changes only what this class's getters
 * read, because the factories built in initProviders were handed the provider object that was in
 * the field at that time.
 */
public final class DefaultAppGraph implements AppGraph {

    public Provider<Context> contextProvider;
    public Provider<Config> configProvider;
    public Provider<Clock> timeProvider;
    public Provider<MoshiWrapper> moshiProvider;
    public Provider<Storage> storageProvider;
    public Provider<SettingsStore> settingsProvider;
    public Provider<ApiClient> apiProvider;
    public Provider<NetworkClient> networkClientProvider;
    public Provider<ProcessorHolder> processorProvider;
    public Provider<EventQueue> eventQueueProvider;
    public Provider<SessionTimer> timerProvider;
    public Provider<ApiProvider> eventBusProvider;
    public Provider<SessionRecord> sessionRecordProvider;
    public Provider<SessionIdProvider> sessionIdProvider;
    public Provider<EventSerializer> serializerProvider;
    public Provider<EventSender> eventSenderProvider;
    public Provider<Messaging> messagingProvider;
    public Provider<ConnectionInfo> queueProvider;
    public Provider<MessageBuilder> messageBuilderProvider;
    public Provider<Preferences> getMessageQueue;
    public Provider<NetworkStatus> networkStatusProvider;
    public Provider<DeviceInfo> deviceInfoProvider;
    public Provider<InstallId> installIdProvider;
    public Provider<UserInfo> userInfoProvider;
    public Provider<SimInfo> simInfoProvider;
    public Provider<SessionController> sessionControllerProvider;
    public Provider<SessionLogger> sessionLoggerProvider;
    public Provider<SdkInfo> sdkInfoProvider;
    public Provider<TelephonyManager> telephonyManagerProvider;

    /**
     * All wiring happens here, so every provider field is non-null once the constructor returns;
     * DoubleCheck only defers building each cached instance until its first get().
     */
    public DefaultAppGraph(ContextModule contextModule) {
        initProviders(contextModule);
    }

    /**
     * Returns the SessionManager that SessionIdHolder builds, cached by DoubleCheck, so repeat
     * calls on one graph give the same object.
     */
    public SessionManager getSessionManager() {
        return sessionTrackerProvider.get();
    }

    public Provider<SessionManager> sessionTrackerProvider;

    /**
     * Order matters: each line may use only providers assigned above it, since a field read before
     * its assignment is still null and that null is what the factory receives. For example,
     * ClockFactory takes getMessageQueue, set one line earlier; swapping those two lines would
     * hand it null. Calling this method again replaces every field with new DoubleCheck wrappers,
     * so later gets build fresh instances.
     */
    public final void initProviders(ContextModule contextModule) {
        contextProvider = DoubleCheck.provider(new ContextProvider(contextModule));
        configProvider = DoubleCheck.provider(new ConfigFactory(contextProvider));
        // getMessageQueue is a Provider<Preferences>; ClockFactory on the next line depends on it,
        // so it must be assigned first.
        getMessageQueue = DoubleCheck.provider(new ContextPrefs(contextProvider));
        timeProvider = DoubleCheck.provider(new ClockFactory(getMessageQueue));
        // MoshiFactory takes the module itself rather than contextProvider; the cached result is
        // shared by the settings, session record and event sender factories below.
        moshiProvider = DoubleCheck.provider(new MoshiFactory(contextModule));
        // Only the StorageFactory result is cached; the inner SdkPreferencesProvider is unwrapped,
        // so caching rests on the outer DoubleCheck.
        storageProvider = DoubleCheck.provider(new StorageFactory(new SdkPreferencesProvider(contextModule, contextProvider)));
        settingsProvider = DoubleCheck.provider(new SharedSettings(moshiProvider, contextProvider));
        networkClientProvider = DoubleCheck.provider(new ApiFactory(storageProvider, settingsProvider));
        // Unlike most providers here, this one is not passed through DoubleCheck.provider. It is used directly
        // by eventBusProvider, SessionBridge and SessionCoordinator.
        processorProvider = new ProcessorFactory(settingsProvider);
        eventQueueProvider = DoubleCheck.provider(new SessionRepository(configProvider, storageProvider, settingsProvider));
        timerProvider = DoubleCheck.provider(new SettingsBasedFactory(settingsProvider));
        eventBusProvider = DoubleCheck.provider(new ApiProviderFactory(timeProvider, processorProvider, eventQueueProvider, timerProvider));
        messageBuilderProvider = DoubleCheck.provider(new MessageSender(networkClientProvider, eventBusProvider, contextProvider, settingsProvider));
        sessionIdProvider = DoubleCheck.provider(new ConfigStore(configProvider, eventBusProvider, settingsProvider));
        sessionRecordProvider = DoubleCheck.provider(new SessionRecordFactory(moshiProvider, sessionIdProvider, contextProvider));
        // SerializerHolderDefault.INSTANCE here and ClockHolderDefault.INSTANCE below are shared
        // objects passed in place of a new factory; DoubleCheck still caches what each returns.
        serializerProvider = DoubleCheck.provider(SerializerHolder.SerializerHolderDefault.INSTANCE);
        eventSenderProvider = DoubleCheck.provider(new SessionEventFactory(sessionRecordProvider, serializerProvider, sessionIdProvider, eventBusProvider, eventQueueProvider, processorProvider, contextProvider, configProvider, moshiProvider));
        // Must precede the SessionBridge line, which takes sessionTrackerProvider;
        // getSessionManager reads this same cached instance.
        sessionTrackerProvider = DoubleCheck.provider(new SessionIdHolder(settingsProvider));
        networkStatusProvider = DoubleCheck.provider(new NetworkStatusFactory(settingsProvider));
        // Not passed through DoubleCheck.provider. apiProvider and sessionControllerProvider receive this
        // provider as it is.
        messagingProvider = new SessionBridge(eventSenderProvider, networkClientProvider, configProvider, processorProvider, sessionIdProvider, sessionTrackerProvider, networkStatusProvider);
        queueProvider = DoubleCheck.provider(ClockHolder.ClockHolderDefault.INSTANCE);
        // Receives messagingProvider unwrapped, so any get() made on it goes straight to
        // SessionBridge without caching.
        apiProvider = DoubleCheck.provider(new ApiClientFactory(configProvider, eventBusProvider, messagingProvider, getMessageQueue, queueProvider, settingsProvider));
        // Not passed through DoubleCheck.provider, so every get() repeats the system-service lookup and may
        // return null. Device, user and SIM info each receive it.
        telephonyManagerProvider = new TelephonyManagerProvider(contextModule, contextProvider);
        deviceInfoProvider = DoubleCheck.provider(new DeviceInfoFactory(contextProvider, telephonyManagerProvider));
        userInfoProvider = DoubleCheck.provider(new UserInfoFactory(contextProvider, telephonyManagerProvider));
        installIdProvider = DoubleCheck.provider(new InstallIdFactory(contextProvider));
        simInfoProvider = DoubleCheck.provider(new SimInfoFactory(contextProvider, telephonyManagerProvider));
        sessionControllerProvider = DoubleCheck.provider(new SessionCoordinator(processorProvider, messagingProvider, sessionIdProvider, configProvider, queueProvider, networkClientProvider, eventSenderProvider, contextProvider, networkStatusProvider, settingsProvider));
        sessionLoggerProvider = DoubleCheck.provider(new SessionIdGenerator(queueProvider));
        sdkInfoProvider = DoubleCheck.provider(new SdkInfoFactory(contextProvider, sessionIdProvider));
    }

    public ApiClient getApiClient() {
        return apiProvider.get();
    }

    public SdkInfo getSdkInfo() {
        return sdkInfoProvider.get();
    }

    public UserInfo getUserInfo() {
        return userInfoProvider.get();
    }

    /**
     * Builds a new Messaging on every call. Arguments follow the same order as the providers given
     * to SessionBridge, but the processor slot takes a fresh ProcessorHolder from createProcessor
     * while the rest come from cached providers.
     */
    public Messaging createMessaging() {
        return new Messaging(eventSenderProvider.get(), networkClientProvider.get(), configProvider.get(), createProcessor(), sessionIdProvider.get(), sessionTrackerProvider.get(), networkStatusProvider.get());
    }

    /**
     * Builds a new EventBus on every call from cached context, config, network client, message
     * builder and settings, plus a fresh ProcessorHolder.
     */
    public EventBus createEventBus() {
        return new EventBus(contextProvider.get(), configProvider.get(), createProcessor(), networkClientProvider.get(), messageBuilderProvider.get(), settingsProvider.get());
    }

    public NetworkClient getNetworkClient() {
        return networkClientProvider.get();
    }

    /**
     * Every call wraps the cached settings store in a new ProcessorHolder; both create methods
     * above call this, so neither shares a processor with the other.
     */
    public ProcessorHolder createProcessor() {
        return new ProcessorHolder(settingsProvider.get());
    }

    public EventQueue getEventQueue() {
        return eventQueueProvider.get();
    }

}
