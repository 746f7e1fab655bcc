/*
 * Implements the settings operations over Retrofit. Each call builds a SettingService proxy from
 * the injected Retrofit and issues the request. It subscribes on the io scheduler and delivers the
 * result on the Android main thread, so callers can update views directly.
 */
package ir.co.lanraro.cyvaria.ui.setting.usecase;

import app.payment.settings.model.SettingModel;
import app.payment.settings.model.UpdateSettingRequest;

import io.reactivex.android.schedulers.AndroidSchedulers;

import io.reactivex.Completable;
import io.reactivex.Observable;

import retrofit2.Retrofit;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.PUT;
import io.reactivex.schedulers.Schedulers;

public final class SettingUseCaseImpl implements SettingUseCase {
    @org.jetbrains.annotations.NotNull()
    private final Retrofit retrofit;
    
    public SettingUseCaseImpl(@org.jetbrains.annotations.NotNull()
    Retrofit retrofit) {
        super();
        this.retrofit = retrofit;
    }
    
    @java.lang.Override()
    @org.jetbrains.annotations.NotNull()
    public Observable<SettingModel> getSettings() {
        // A new service proxy is created on every call; nothing is cached between requests.
        return retrofit.create(SettingService.class).getSettings().subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
    
    @java.lang.Override()
    @org.jetbrains.annotations.NotNull()
    public Completable updateSetting(int clientPaymentMedia) {
        // The int is wrapped in an UpdateSettingRequest and sent as the PUT body.
        return retrofit.create(SettingService.class).updateSetting(new UpdateSettingRequest(clientPaymentMedia))
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }
    
    public interface SettingService {
        
        /**
         * A path with a leading slash replaces any path in the Retrofit base URL and keeps only
         * its host.
         */
        @GET(value = "/api/v3/info/config/payment")
        @org.jetbrains.annotations.NotNull()
        Observable<SettingModel> getSettings();
        
        @PUT(value = "/api/v3/info/config")
        @org.jetbrains.annotations.NotNull()
        Completable updateSetting(@Body()
        @org.jetbrains.annotations.NotNull()
        UpdateSettingRequest clientPaymentMedia);
    }
}
