package app.data.repository;

import androidx.lifecycle.LiveData;

import io.reactivex.Observable;

import app.base.result.BaseRepository;
import app.crash.CrashInfo;
import app.payment.model.ConfigResponse;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import org.jetbrains.annotations.NotNull;

import retrofit2.Response;

/**
 * Repositories reuse BaseRepository's scheduler helpers, error mapping and disposable list.
 * Subclasses provide config loading and crash reporting.
 */
public abstract class ConfigRepository extends BaseRepository {
    @NotNull
    public abstract LiveData<Response<Void>> reportCrash(@NotNull CrashInfo appCrashInfo, @NotNull Function1<? super Response<Void>, Unit> onSuccess);

    @NotNull
    public abstract Observable<ConfigResponse> observeConfig();
}
