/*
 * Carries either a value or a Throwable from an Observable, and hasData and hasError tell which.
 * When a failure is reported, applyError maps the throwable to a NetworkState, taking its message
 * from ErrorMessageHelper or from the server's error body, and hands it to
 * ErrorHandler.showMessage. applyError and errorMessageFrom need errorMessageHelper set first, and
 * settingManager as well for a 401. BaseRepository.reportingResult sets both. failure reports
 * through that helper-bearing instance but returns a new Result that holds only the error.
 */
package app.base.result;

import android.nfc.FormatException;

import com.google.gson.JsonSyntaxException;

import java.io.EOFException;

import javax.inject.Inject;

import app.ErrorHandler;
import app.charge.core.ErrorMessageHelper;
import app.charge.core.SettingManager;
import app.navigation.ViewIdNullException;
import app.network.state.ErrorType;
import app.network.state.NetworkState;

import okhttp3.ResponseBody;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import org.json.JSONObject;

import retrofit2.HttpException;

public class Result<T> {
    /**
     * These stay null unless something sets them, so only instances prepared like
     * reportingResult's can call applyError.
     */
    @Inject
    public ErrorMessageHelper errorMessageHelper;

    @Inject
    public SettingManager settingManager;
    private final T data;
    private final Throwable error;

    public Result(T data, Throwable error) {
        this.data = data;
        this.error = error;
    }

    public Result() {
        this(null,null);
    }

    public final T getData() {
        return data;
    }

    /**
     * Returns the server's "message" field. For a null or unparsable body, or a missing key, it
     * returns the helper's undefined message.
     */
    public final String errorMessageFrom(ResponseBody errorBody) {
        String errorMessageFromServer;
        try {
            JSONObject jObjError = new JSONObject(errorBody != null
                    ? errorBody.string()
                    : "");
            errorMessageFromServer = jObjError.getString("message");
        } catch (Exception e) {
            errorMessageFromServer = errorMessageHelper.getUndefinedMessage();
        }
        return errorMessageFromServer;
    }

    /**
     * EOFException is tested before IOException because it is a subclass. On a 401 the stored
     * session is cleared before Authorization is shown. 417 maps to UnsuccessfulPay, and other
     * codes except 900 map to MessageShow, both using the server message. The FormatException
     * tested here is android.nfc.FormatException, per the import.
     */
    public final void applyError(Throwable t, ErrorHandler errorHandlingMessage) {
        NetworkState state;
        if (t instanceof EOFException) {
            state = NetworkState.Companion.failedWithMessage(ErrorType.EofException,errorMessageHelper.getJsonSyntaxMessage());
        }
        else if (t instanceof java.io.IOException) {
            state = NetworkState.Companion.failed(ErrorType.IOException);
        }
        else if (t instanceof ViewIdNullException) {
            state = NetworkState.Companion.failedWithMessage(ErrorType.EmptyException,errorMessageHelper.getEmptyMessage());
        }
        else if (t instanceof FormatException) {
            state = NetworkState.Companion.failedWithMessage(ErrorType.FormatException,errorMessageHelper.getFormatMessage());
        }
        else if (t instanceof HttpException) {
            if (((HttpException) t).code() == 401) {
                settingManager.clearSession();
                state = NetworkState.Companion.failed(ErrorType.Authorization);
            }
            else if (((HttpException) t).code() == 417) {
                state = NetworkState.Companion.failedWithMessage(ErrorType.UnsuccessfulPay,errorMessageFrom(((HttpException) t).response() != null ? ((HttpException) t).response().errorBody() : null));
            }
            else if (((HttpException) t).code() == 900) {
                state = NetworkState.Companion.failedWithMessage(ErrorType.ProductDeliveryNoProduct,errorMessageHelper.getProductDeliveryNoProductMessage());
            }
            else {
                state = NetworkState.Companion.failedWithMessage(
                        ErrorType.MessageShow
                        ,errorMessageFrom(((HttpException) t).response()!= null ? ((HttpException) t).response().errorBody() : null));
            }
        }
        else if (t instanceof JsonSyntaxException) {
            state = NetworkState.Companion.failedWithMessage(ErrorType.JsonSyntaxException,errorMessageHelper.getJsonSyntaxMessage());
        }
        else {
            state = NetworkState.Companion.failedWithMessage(ErrorType.Undefine,errorMessageHelper.getUndefinedMessage());
        }
        errorHandlingMessage.showMessage(state);
    }
    /**
     * success(null) yields a Result for which both hasError and hasData are false.
     */
    public final boolean hasError() {
        return error != null;
    }
    public final boolean hasData() {
        return data != null;
    }
    public static final Companion Companion = new Companion();

    public static final class Companion {

        private Companion() {
        }

        @NotNull
        public final <T> Result<T> success(@Nullable T data) {
            return new Result<T>(data, null);
        }

        @NotNull
        public final <T> Result<T> failure(
                boolean shouldReport,
                @NotNull Throwable error,
                @NotNull ErrorHandler errorHandlingMessage,
                @NotNull Result<T> r
        ) {

            // The report is sent through r, while the Result returned to the stream is a fresh one
            // that carries only the error.
            if (shouldReport) {
                r.applyError(error,errorHandlingMessage);
            }
            return new Result<>(null,error);
        }
    }
}
