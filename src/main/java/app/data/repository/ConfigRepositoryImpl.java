/*
 * Supplies the app config and sends crash reports. When ConfigManager reports a connection, the
 * config comes from the remote service and each response is saved in SettingManager. Otherwise the
 * stored config is served, or a built default when none is stored. Both paths go through
 * applySchedulers, so the work runs on io and values arrive on the main thread. A failed crash
 * send goes to handleError and posts on the shared result event, and the subscription is kept
 * through addDisposable.
 */
package app.data.repository;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import app.charge.core.SettingManager;
import app.crash.CrashInfo;
import app.device.ConfigManager;
import app.payment.model.BillConfig;
import app.payment.model.ConfigResponse;
import app.payment.model.EmptyDataFactory;
import app.payment.model.Node;
import app.payment.model.Profile;
import app.services.RemoteServiceProvider;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;

import org.jetbrains.annotations.NotNull;

import retrofit2.Response;

public final class ConfigRepositoryImpl extends ConfigRepository {
    private final RemoteServiceProvider remoteServiceProvider;
    private final SettingManager settingManager;
    private final ConfigManager configManager;

    public ConfigRepositoryImpl(
            @NotNull RemoteServiceProvider remoteServiceProvider
            , @NotNull SettingManager settingManager
            , @NotNull ConfigManager configManager
    ) {
        this.remoteServiceProvider = remoteServiceProvider;
        this.settingManager = settingManager;
        this.configManager = configManager;
    }

    @NotNull
    @Override
    public Observable<ConfigResponse> observeConfig() {
        Observable<ConfigResponse> observable;
        // Connectivity is checked when observeConfig is called, not when the returned Observable
        // is subscribed.
        if (this.configManager.isConnected()) {
            observable = this.applySchedulers(this.remoteServiceProvider.getGlobalConfigService().getConfig())
                    .doOnNext((new Consumer<ConfigResponse>() {
                        public final void accept(ConfigResponse it) {
                            ConfigRepositoryImpl.this.settingManager.setConfig(it);
                        }
                    }));

        } else {
            // Serve the stored config, or an empty default when none is stored
            observable = this.applySchedulers(Observable.create(new ObservableOnSubscribe<ConfigResponse>() {
                @Override
                public final void subscribe(@NotNull ObservableEmitter<ConfigResponse> it) {
                    Node node = EmptyDataFactory.createEmpty();
                    node.setId(Long.valueOf(660L));
                    node.setNodeAction("GO_TO_NODE_LIST");
                    ConfigResponse config = settingManager.getConfig();
                    // The default is not saved back, so every offline subscription without a
                    // stored config builds a new one.
                    it.onNext(config != null ? config : new ConfigResponse(
                            null,
                            null,
                            null,
                            null,
                            CollectionsKt.emptyList(),
                            null,
                            new BillConfig("", 1),
                            0,
                            0,
                            0,
                            new Profile(null, null, null, null, null, null, 63, null),
                            false
                    ));
                    // The offline stream emits exactly one item and then completes.
                    it.onComplete();
                }
            }));
        }
        return observable;
    }

    @NotNull
    @Override
    public LiveData<Response<Void>> reportCrash(@NotNull CrashInfo appCrashInfo, @NotNull Function1<? super Response<Void>, Unit> onSuccess) {
        MutableLiveData<Response<Void>> liveData = new MutableLiveData<>();
        // On success the consumer sets the LiveData and then calls onSuccess. On failure the
        // LiveData gets no value, and the error is posted through the inherited result event
        // instead.
        Disposable disposable = this.applySchedulers(this.remoteServiceProvider.getGlobalConfigService().sendCrash(appCrashInfo)).subscribe(
                new CrashResponseConsumer<>(liveData, onSuccess), new Consumer<Throwable>() {
            @Override
            public final void accept(Throwable it) {
                ConfigRepositoryImpl.this.handleError(it);
            }
        });
        this.addDisposable(disposable);
        return liveData;

    }
}
