/*
 * Maps failures from network-backed work to NetworkState values posted on one SingleLiveEvent, and
 * wraps Observables with thread switching and Result conversion. handleError first posts success
 * to end loading, then picks a failure state by exception type. HTTP errors other than 401 and 900
 * post the "message" field read from the error body instead. toResult turns each emission into a
 * success Result and an error into a single failure Result, and a reported failure goes through a
 * Result given the core graph's helpers. Subscriptions passed to addDisposable are kept in a list
 * owned by the repository.
 */
package app.base.result;

import android.util.Log;

import com.google.gson.JsonSyntaxException;

import app.App;
import app.ErrorHandler;
import app.di.component2.CoreComponent;
import app.navigation.UnsupportedFormatException;
import app.navigation.ViewIdNullException;
import app.network.state.ErrorType;
import app.network.state.NetworkState;
import app.res.AppResourceIds;

import ir.cyvaria.libcore.viewmodel.SingleLiveEvent;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.io.EOFException;
import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;

import okhttp3.ResponseBody;

import org.jetbrains.annotations.NotNull;
import org.json.JSONObject;

import retrofit2.HttpException;

/**
 * Shared base for repositories. Holds the subscriptions added through addDisposable
 * and one event stream of NetworkState values that error handling posts to.
 */
public abstract class BaseRepository {

    private final List<Disposable> disposables = new ArrayList<>();
    /**
     * LiveData setValue must run on the main thread, so handleError and the set methods are meant
     * to be called from observers on the main thread, as applySchedulers arranges.
     */
    private final SingleLiveEvent<NetworkState> result = new SingleLiveEvent<>();

    @NotNull
    public final SingleLiveEvent<NetworkState> getResult() {
        return result;
    }


    /**
     * Any failure falls back to the undefined-message state: a body that does not parse as JSON, a
     * missing "message" key, or an IO error while reading. A null body becomes an empty string,
     * which does not parse, so it also takes the fallback. The body can be read only once.
     */
    private NetworkState errorFromBody(ResponseBody errorBody) {
        NetworkState state;
        try {
            JSONObject jObjError = new JSONObject(errorBody != null
                    ? errorBody.string()
                    : "");

            String errorMessageFromServer = jObjError.getString("message");
            state = NetworkState.Companion.failedWithMessage(
                    ErrorType.MessageShow
                    , jObjError.getString("message")
            );
        } catch (Exception e) {
            state = NetworkState.Companion.failedWithResultCode(ErrorType.MessageShow,app.res.AppResourceIds.undefinedMessage);
        }
        return state;
    }

    public void addDisposable(@NotNull Disposable disposable) {
        disposables.add(disposable);
    }

    /**
     * The upstream work runs on the io scheduler and results arrive on the main thread.
     * subscribeOn applies to the source wherever it sits in the chain.
     */
    public final <T>  Observable<T> applySchedulers(@NotNull Observable<T> observable) {
        return observable.observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io());
    }
    /**
     * EOFException is a subclass of IOException, so it must be tested first or it would be
     * reported as a plain IO error. For example, an HTTP 500 whose body is {"message":"x"} reaches
     * the final HTTP branch and posts failedWithMessage(MessageShow, "x").
     */
    public final void handleError(@NotNull Throwable t){
        // Loading is ended before any error state is posted, so the error is the last value
        // observers receive.
        setSuccess();
        SingleLiveEvent<NetworkState> result;
        NetworkState state;
        if (t instanceof EOFException) {
            result = this.result;
            state = NetworkState.Companion.failedWithResultCode(ErrorType.EofException,AppResourceIds.jsonSyntaxMessage);
        } else if (t instanceof java.io.IOException) {
            //IO Exception
            t.printStackTrace();

            result = this.result;
            Log.d("handleError",String.valueOf(Unit.INSTANCE));
            state = NetworkState.Companion.failed(ErrorType.IOException);
        } else if (t instanceof ViewIdNullException) {
            result = this.result;
            state = NetworkState.Companion.failedWithResultCode(ErrorType.EmptyException,AppResourceIds.emptyMessage);
        } else if (t instanceof UnsupportedFormatException) {
            result = this.result;
            state = NetworkState.Companion.failedWithResultCode(ErrorType.FormatException,AppResourceIds.formatMessage);
        } else if (t instanceof HttpException) {
            if (((HttpException) t).code() == 401) {
                result = this.result;
                state = NetworkState.Companion.failed(ErrorType.Authorization);
            } else if (((HttpException) t).code() == 900) {
                result = this.result;
                state = NetworkState.Companion.failedWithResultCode(ErrorType.ProductDeliveryNoProduct,AppResourceIds.noProductMessage);
            } else {
                HttpException e = (HttpException) t;
                // This branch posts its own state and returns, skipping the shared setValue below.
                this.result.setValue(errorFromBody(e.response()!= null ? e.response().errorBody() : null));
                return;
            }
        } else if (t instanceof JsonSyntaxException) {
            result = this.result;
            state = NetworkState.Companion.failedWithResultCode(ErrorType.JsonSyntaxException,AppResourceIds.jsonSyntaxMessage);
        } else {
            result = this.result;
            state = NetworkState.Companion.failedWithResultCode(ErrorType.Undefine,AppResourceIds.undefinedMessage);
        }
        result.setValue(state);
    }
    public void setSuccess(){
        result.setValue(NetworkState.Companion.success());
    }
    public void setRunning(){
        result.setValue(NetworkState.Companion.running());
    }
    /**
     * The schedulers are applied here, so callers do not also need applySchedulers.
     * onErrorResumeNext turns an error into one failure item followed by completion, so
     * subscribers never see onError. reportingResult() runs only when an error occurs, because it
     * is called inside the lambda.
     */
    public final <T> Observable<Result<T> > toResult(
            Observable<T> observable,boolean shouldReport,ErrorHandler errorHandlingMessage
    ) {

        return observable.map(o->Result.Companion.success(o))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .onErrorResumeNext((Function<Throwable, Observable<Result<T>>>) it->Observable.just(Result.Companion.failure(
                        shouldReport
                        ,it
                        ,errorHandlingMessage,reportingResult()
                )));
    }

    /**
     * No graph injects Result, so the one that reports an error is given the core graph's helpers.
     */
    private static <T> Result<T> reportingResult() {
        // The fields are filled by hand from the core component. applyError dereferences them, and
        // for a 401 it uses settingManager.
        Result<T> r = new Result<>();
        CoreComponent core = App.getInstance().getCoreComponent();
        r.errorMessageHelper = core.getErrorMessageHelper();
        r.settingManager = core.getSettingManager();
        return r;
    }

}
