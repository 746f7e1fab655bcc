package ir.co.lanraro.cyvaria.ui.setting.usecase;

import app.payment.settings.model.SettingModel;
import app.payment.settings.model.UpdateSettingRequest;

import io.reactivex.android.schedulers.AndroidSchedulers;

import o.c.b;
import o.c.r_2;

import retrofit2.Retrofit;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.PUT;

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
    public r_2<SettingModel> getSettings() {
        // A new service proxy is built on every call. Results are observed on the Android main
        // thread, so subscribers may update views.
        return retrofit.create(SettingService.class).getSettings().subscribeOn(o.c.n0.a.b())
                .observeOn(AndroidSchedulers.mainThread());
    }
    
    @java.lang.Override()
    @org.jetbrains.annotations.NotNull()
    public b updateSetting(int clientPaymentMedia) {
        return retrofit.create(SettingService.class).updateSetting(new UpdateSettingRequest(clientPaymentMedia))
                .r(o.c.n0.a.b()).k(AndroidSchedulers.mainThread());
    }
    
    public interface SettingService {
        
        /**
         * Settings are read from the payment config path, but updates go to the general config
         * path.
         */
        @GET(value = "/api/v3/info/config/payment")
        @org.jetbrains.annotations.NotNull()
        r_2<SettingModel> getSettings();
        
        @PUT(value = "/api/v3/info/config")
        @org.jetbrains.annotations.NotNull()
        b updateSetting(@Body()
        @org.jetbrains.annotations.NotNull()
        UpdateSettingRequest clientPaymentMedia);
    }
}
