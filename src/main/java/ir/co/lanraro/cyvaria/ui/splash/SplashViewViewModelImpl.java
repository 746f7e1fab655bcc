/*
 * Drives splash startup and the update flow. On creation an AsyncTask runs the offline database
 * importer off the main thread; when it finishes, StartupAction either runs the two data
 * migrators, whose result is recorded in the session, or goes straight to requestCheckUpdate. A
 * check reads the config stream and either hands the update detail to handleUpdateResponse or
 * calls dismissUpdate. Crash reports publish their HTTP code through responseCode, downloads
 * install the file through the call helper, and both Rx subscriptions are registered with
 * addDisposable.
 */
package ir.co.lanraro.cyvaria.ui.splash;

import android.os.AsyncTask;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.OnLifecycleEvent;

import app.charge.core.ErrorMessageHelper;
import app.charge.core.SettingManager;
import app.charge.core.UssdSender;
import app.device.ConfigManager;
import app.payment.model.CheckUpdateResponse;
import app.payment.model.ConfigResponse;
import app.crash.CrashInfo;
import app.data.repository.ConfigRepository;
import app.download.UpdateHandler;

import ir.cyvaria.libcore.db.importer.Importer;
import ir.cyvaria.libcore.db.migration.LocalCardDbHelper;
import ir.cyvaria.libcore.db.migration.MigrationRunner;
import ir.cyvaria.libcore.db.migration.SettingDbHelper;

import io.reactivex.functions.Consumer;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import retrofit2.Response;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.ViewModelProvider;
import io.reactivex.disposables.Disposable;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * All collaborators are passed in by ViewModelFactory; responseCode is the only state this class
 * creates itself.
 */
public final class SplashViewViewModelImpl extends SplashViewViewModel {
    private final UssdSender callHelper;
    private final SettingManager settingManager;

    private final ErrorMessageHelper errorMessageHelper;
    private final ConfigManager configManager;
    /**
     * Holds the HTTP status of the last crash report; the activity clears the stored crash log
     * when it reads 200.
     */
    private final MutableLiveData<Integer> responseCode;
    private final UpdateHandler updateHandler;
    private final ConfigRepository configRepository;
    private final Importer offlineDataBaseInitializer;
    private final MigrationRunner migratorAggregator;
    private final LocalCardDbHelper exBankCardMigrator;
    private final SettingDbHelper exLoginDataMigrator;

    /**
     * invoke unwraps the argument as a Retrofit Response and forwards it to handleResponse,
     * returning Unit as a Kotlin function must.
     */
    final class CrashReportCallback extends Lambda implements Function1 {
        CrashReportCallback() {
            super(1);
        }

        public final void handleResponse(Response<Void> it) {
            Intrinsics.checkNotNullParameter(it, "it");
            // Uses setValue, not postValue, so the repository must call this callback on the main
            // thread; the code of any response, success or failure, is published.
            SplashViewViewModelImpl.this.getResponseCode().setValue(it.code());
        }

        @Override
        public Object invoke(Object o) {
            handleResponse((Response) o);
            return Unit.INSTANCE;
        }
    }

    /**
     * Runs the importer in the background and then, on the main thread, the supplied callback; the
     * callback runs only after run() returns.
     */
    public static final class OfflineDbInitTask extends AsyncTask<Void, Void, Void> {
        private final Importer offlineDataBaseInitializer;
        private final Function0<Unit> onPostExecute;

        public OfflineDbInitTask(Importer offlineDataBaseInitializer, Function0<Unit> onPostExecute) {
            super();
            Intrinsics.checkNotNullParameter(offlineDataBaseInitializer, "offlineDataBaseInitializer");
            Intrinsics.checkNotNullParameter(onPostExecute, "onPostExecute");
            this.offlineDataBaseInitializer = offlineDataBaseInitializer;
            this.onPostExecute = onPostExecute;
        }

        @Override
        protected Void doInBackground(Void... voidArr) {
            Intrinsics.checkNotNullParameter(voidArr, "params");
            // Blocks this worker thread until the importer finishes; nothing is passed on to
            // onPostExecute.
            this.offlineDataBaseInitializer.run();
            return null;
        }

        @Override
        protected void onPostExecute(Void result) {
            super.onPostExecute(result);
            this.onPostExecute.invoke();
        }
    }

    /**
     * Receives the migration result as a Boolean: it is stored as the session's migration-done
     * flag and the update check is requested whatever the value, so a false result makes the next
     * startup run the migrations again.
     */
    private final class SettingsCallback extends Lambda implements Function1 {
        SettingsCallback() {
            super(1);
        }



        public final void setupUpdateRequestEmitter(boolean migrationDone) {
            getSession().setMigrationDone(migrationDone);
            requestCheckUpdate();
        }

        @Override
        public Object invoke(Object value) {
            setupUpdateRequestEmitter(((Boolean) value).booleanValue());
            return Unit.INSTANCE;
        }
    }

    // Runs the one-time data migrations before the update check.
    private final class StartupAction extends Lambda implements Function0 {
        StartupAction() {
            super(0);
        }

        @Override
        public Object invoke() {
            runInitChecks();
            return Unit.INSTANCE;
        }

        /**
         * When the session does not mark migrations done, both migrators are added to the runner
         * and run, and the update check waits for SettingsCallback; otherwise the check is
         * requested at once.
         */
        public final void runInitChecks() {
            if (!getSession().isMigrationDone()) {
                getMigratorAggregator(SplashViewViewModelImpl.this).addMigrator(getExBankCardMigrator(SplashViewViewModelImpl.this));
                getMigratorAggregator(SplashViewViewModelImpl.this).addMigrator(getExLoginDataMigrator(SplashViewViewModelImpl.this));
                // A new SettingsCallback is created for each run and bound to this view model.
                getMigratorAggregator(SplashViewViewModelImpl.this).runMigrations(new SettingsCallback());
            } else {
                SplashViewViewModelImpl.this.requestCheckUpdate();
            }
        }
    }

    /**
     * Holds the ten dependencies and passes them, in the constructor's order, to each new
     * SplashViewViewModelImpl.
     */
    public static final class ViewModelFactory implements ViewModelProvider.Factory {
        private final UssdSender callHelper;
        private final ConfigManager configManager;

        private final ErrorMessageHelper errorMessageHelper;
        private final UpdateHandler updateHandler;
        private final ConfigRepository configRepository;
        private final Importer offlineDataBaseInitializer;
        private final MigrationRunner migratorAggregator;
        private final LocalCardDbHelper exBankCardMigrator;
        private final SettingDbHelper exLoginDataMigrator;
        private final SettingManager settingManager;

        public ViewModelFactory(SettingManager settingManager, ErrorMessageHelper errorMessageHelper, UpdateHandler updateHandler, UssdSender callHelper, ConfigRepository configRepository, Importer offlineDataBaseInitializer, MigrationRunner migratorAggregator, LocalCardDbHelper exBankCardMigrator, SettingDbHelper exLoginDataMigrator, ConfigManager configManager) {
            Intrinsics.checkNotNullParameter(settingManager, "settingManager");
            Intrinsics.checkNotNullParameter(errorMessageHelper, "errorMessageHelper");
            Intrinsics.checkNotNullParameter(updateHandler, "updateHandler");
            Intrinsics.checkNotNullParameter(callHelper, "callHelper");
            Intrinsics.checkNotNullParameter(configRepository, "configRepository");
            Intrinsics.checkNotNullParameter(offlineDataBaseInitializer, "offlineDataBaseInitializer");
            Intrinsics.checkNotNullParameter(migratorAggregator, "migratorAggregator");
            Intrinsics.checkNotNullParameter(exBankCardMigrator, "exBankCardMigrator");
            Intrinsics.checkNotNullParameter(exLoginDataMigrator, "exLoginDataMigrator");
            Intrinsics.checkNotNullParameter(configManager, "configManager");
            this.settingManager = settingManager;
            this.errorMessageHelper = errorMessageHelper;
            this.updateHandler = updateHandler;
            this.callHelper = callHelper;
            this.configRepository = configRepository;
            this.offlineDataBaseInitializer = offlineDataBaseInitializer;
            this.migratorAggregator = migratorAggregator;
            this.exBankCardMigrator = exBankCardMigrator;
            this.exLoginDataMigrator = exLoginDataMigrator;
            this.configManager = configManager;
        }

        /**
         * Apart from the null check, the requested class is not read: every call builds a new
         * SplashViewViewModelImpl, so this factory fits only requests for that class.
         */
        @Override
        public <T extends ViewModel> T create(Class<T> modelClass) {
            Intrinsics.checkNotNullParameter(modelClass, "modelClass");
            return (T) new SplashViewViewModelImpl(this.settingManager, this.errorMessageHelper, this.updateHandler, this.callHelper, this.configRepository, this.offlineDataBaseInitializer, this.migratorAggregator, this.exBankCardMigrator, this.exLoginDataMigrator, this.configManager);
        }
    }

    /**
     * A null for any of the ten dependencies is rejected with the Kotlin null-parameter exception
     * before anything is stored.
     */
    public SplashViewViewModelImpl(SettingManager settingManager, ErrorMessageHelper errorMessageHelper, UpdateHandler updateHandler, UssdSender callHelper, ConfigRepository configRepository, Importer offlineDataBaseInitializer, MigrationRunner migratorAggregator, LocalCardDbHelper exBankCardMigrator, SettingDbHelper exLoginDataMigrator, ConfigManager configManager) {
        super();
        Intrinsics.checkNotNullParameter(settingManager, "settingManager");
        Intrinsics.checkNotNullParameter(errorMessageHelper, "errorMessageHelper");
        Intrinsics.checkNotNullParameter(updateHandler, "updateHandler");
        Intrinsics.checkNotNullParameter(callHelper, "callHelper");
        Intrinsics.checkNotNullParameter(configRepository, "configRepository");
        Intrinsics.checkNotNullParameter(offlineDataBaseInitializer, "offlineDataBaseInitializer");
        Intrinsics.checkNotNullParameter(migratorAggregator, "migratorAggregator");
        Intrinsics.checkNotNullParameter(exBankCardMigrator, "exBankCardMigrator");
        Intrinsics.checkNotNullParameter(exLoginDataMigrator, "exLoginDataMigrator");
        Intrinsics.checkNotNullParameter(configManager, "configManager");
        this.settingManager = settingManager;
        this.errorMessageHelper = errorMessageHelper;
        this.updateHandler = updateHandler;
        this.callHelper = callHelper;
        this.configRepository = configRepository;
        this.offlineDataBaseInitializer = offlineDataBaseInitializer;
        this.migratorAggregator = migratorAggregator;
        this.exBankCardMigrator = exBankCardMigrator;
        this.exLoginDataMigrator = exLoginDataMigrator;
        this.configManager = configManager;
        // Created here so getResponseCode never returns null, even before any crash report.
        this.responseCode = new MutableLiveData<>();
    }

    /**
     * These static accessors let the inner callbacks reach private fields of the enclosing
     * instance.
     */
    public static final UssdSender getCallHelper(SplashViewViewModelImpl impl) {
        return impl.callHelper;
    }

    public static final LocalCardDbHelper getExBankCardMigrator(SplashViewViewModelImpl impl) {
        return impl.exBankCardMigrator;
    }

    public static final SettingDbHelper getExLoginDataMigrator(SplashViewViewModelImpl impl) {
        return impl.exLoginDataMigrator;
    }

    public static final MigrationRunner getMigratorAggregator(SplashViewViewModelImpl impl) {
        return impl.migratorAggregator;
    }

    public static final UpdateHandler getUpdateHandler(SplashViewViewModelImpl impl) {
        return impl.updateHandler;
    }

    /**
     * AsyncTask.execute runs the importer on the shared serial executor; StartupAction follows on
     * the main thread.
     */
    private final void startInitialization() {
        new OfflineDbInitTask(this.offlineDataBaseInitializer, new StartupAction()).execute(new Void[0]);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pending migrations are cancelled from both onDestroy and onCleared, so whichever teardown
        // runs stops them.
        this.migratorAggregator.cancel();
    }


    /**
     * Bound to the owning lifecycle's ON_CREATE event; initialize calls the same method, and
     * either path starts the importer task.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    public final void onCreate() {
        startInitialization();
    }

    @Override
    protected void onCleared() {
        super.onCleared();
        this.migratorAggregator.cancel();
    }

    /**
     * The int argument is not read. A config with an update detail goes to handleUpdateResponse; a
     * null config, a missing detail or a stream error all end in dismissUpdate.
     */
    @Override
    public void onCheckUpdateRequested(int i) {
        ConfigRepository baseRepository = this.configRepository;
        Disposable bVar = baseRepository.observeConfig().subscribe(new Consumer<ConfigResponse>() {
            @Override
            public final void accept(ConfigResponse configResponse) {
                // The ternary guards a null config before getUpdateDetail is read; the detail is
                // then read a second time, and checkNotNull assumes that read is still non-null.
                if ((configResponse != null ? configResponse.getUpdateDetail() : null) != null) {
                    CheckUpdateResponse updateDetail = configResponse.getUpdateDetail();
                    Intrinsics.checkNotNull(updateDetail);
                    SplashViewViewModelImpl.this.handleUpdateResponse(updateDetail);
                } else {
                    SplashViewViewModelImpl.this.dismissUpdate();
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public final void accept(Throwable th) {
                SplashViewViewModelImpl.this.dismissUpdate();
            }
        });
        Intrinsics.checkNotNullExpressionValue(bVar, "configRepository.getConf\u2026leNavigation()\n        })");
        addDisposable(bVar);
    }

    @Override
    public void initialize() {
        onCreate();
    }

    /**
     * The base class's settings accessor is answered with the error-message helper, and the
     * session accessor below with the setting manager.
     */
    @Override
    public ErrorMessageHelper getSettings() {
        return this.errorMessageHelper;
    }

    @Override
    public SettingManager getSession() {
        return this.settingManager;
    }

    /**
     * Exposed as MutableLiveData, so callers can also set it; the activity only observes it.
     */
    public MutableLiveData<Integer> getResponseCode() {
        return this.responseCode;
    }

    /**
     * Downloads the update for the current version code and the market code parsed as an int; a
     * market code that is not a decimal integer makes Integer.parseInt throw before any download
     * starts.
     */
    @Override
    public void downloadUpdate(String updateUrl, final Function0<Unit> onFinish) {
        Intrinsics.checkNotNullParameter(updateUrl, "updateUrl");
        Intrinsics.checkNotNullParameter(onFinish, "onFinish");

        Disposable disposable = updateHandler.update(updateUrl, configManager.getAppVersionCode(), Integer.parseInt(configManager.getMarketCode()))
                .subscribe(new Consumer<String>() {
                    @Override
                    public final void accept(String str) {
                        // On success the handler is reset, the downloaded file at the returned path
                        // is installed through the sender, and onFinish runs last.
                        getUpdateHandler(SplashViewViewModelImpl.this).reset();
                        UssdSender sender = getCallHelper(SplashViewViewModelImpl.this);
                        Intrinsics.checkNotNullExpressionValue(str, "it");
                        sender.installApk(str);
                        onFinish.invoke();
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public final void accept(Throwable th) {
                        // On failure the handler is reset but onFinish is not called, so the
                        // caller gets no completion signal.
                        getUpdateHandler(SplashViewViewModelImpl.this).reset();
                    }
                });
        Intrinsics.checkNotNullExpressionValue(disposable, "updateHandler.update(\n  \u2026    onFinish()\n\n        }");
        addDisposable(disposable);
    }


    /**
     * The report result arrives through CrashReportCallback and ends up in responseCode, which the
     * activity observes.
     */
    public void sendCrashInfo(CrashInfo crashInfo) {
        Intrinsics.checkNotNullParameter(crashInfo, "appCrashInfo");
        this.configRepository.reportCrash(crashInfo, new CrashReportCallback());
    }
}
