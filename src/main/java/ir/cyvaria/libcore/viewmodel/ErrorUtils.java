/*
 * Converts between ASCII and Persian digits, adds comma grouping to integer strings, and turns
 * failures into UI feedback. handleThrowable sorts a Throwable by type, and an HttpException by
 * status code, into a failed NetworkState that carries an ErrorType and a message, then posts it
 * to the StateProvider's loading event. handleNetworkResult takes such a state on the activity
 * side and, by status and ErrorType, updates the ResumeListener and then shows a dialog or toast
 * or finishes the activity. getErrorMessage supplies the server's "message" field for the 417 path
 * and for generic HTTP errors.
 */
package ir.cyvaria.libcore.viewmodel;

import android.widget.Toast;

import com.google.gson.JsonSyntaxException;

import java.io.EOFException;
import java.io.IOException;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;

import okhttp3.ResponseBody;

import org.json.JSONObject;

import app.charge.core.ErrorMessageHelper;
import app.charge.core.SettingManager;
import app.dialog.DialogShower;
import app.navigation.NavigationManager;
import app.navigation.ResumeListener;
import app.navigation.UnsupportedFormatException;
import app.navigation.ViewIdNullException;
import app.ui.base.BaseActivity;
import app.network.state.ErrorType;
import app.network.state.NetworkState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.text.StringsKt;

import retrofit2.HttpException;
import retrofit2.Response;

public final class ErrorUtils {
    /**
     * Swaps each ASCII digit for its Persian digit character, one digit at a time, leaving other
     * characters as they are; the contains check only skips a needless replace. For example "Code
     * 1400" becomes "Code ۱۴۰۰".
     */
    public static final String toPersianDigits(String txt) {
        String res = txt;
        if (StringsKt.contains(res, "1", false)) {
            res = StringsKt.replace(res, "1", "۱", false);
        }
        if (StringsKt.contains(res, "2", false)) {
            res = StringsKt.replace(res, "2", "۲", false);
        }
        if (StringsKt.contains(res, "3", false)) {
            res = StringsKt.replace(res, "3", "۳", false);
        }
        if (StringsKt.contains(res, "4", false)) {
            res = StringsKt.replace(res, "4", "۴", false);
        }
        if (StringsKt.contains(res, "5", false)) {
            res = StringsKt.replace(res, "5", "۵", false);
        }
        if (StringsKt.contains(res, "6", false)) {
            res = StringsKt.replace(res, "6", "۶", false);
        }
        if (StringsKt.contains(res, "7", false)) {
            res = StringsKt.replace(res, "7", "۷", false);
        }
        if (StringsKt.contains(res, "8", false)) {
            res = StringsKt.replace(res, "8", "۸", false);
        }
        if (StringsKt.contains(res, "9", false)) {
            res = StringsKt.replace(res, "9", "۹", false);
        }
        return StringsKt.contains(res, "0", false) ? StringsKt.replace(res, "0", "۰", false) : res;
    }

    /**
     * The reverse of toPersianDigits: each Persian digit becomes its ASCII digit, so "۱۴۰۰" gives
     * "1400", and strings that mix both kinds come out all ASCII.
     */
    public static final String toEnglishDigits(String txt) {
        String res = txt;
        if (StringsKt.contains(res, "۱", false)) {
            res = StringsKt.replace(res, "۱", "1", false);
        }
        if (StringsKt.contains(res, "۲", false)) {
            res = StringsKt.replace(res, "۲", "2", false);
        }
        if (StringsKt.contains(res, "۳", false)) {
            res = StringsKt.replace(res, "۳", "3", false);
        }
        if (StringsKt.contains(res, "۴", false)) {
            res = StringsKt.replace(res, "۴", "4", false);
        }
        if (StringsKt.contains(res, "۵", false)) {
            res = StringsKt.replace(res, "۵", "5", false);
        }
        if (StringsKt.contains(res, "۶", false)) {
            res = StringsKt.replace(res, "۶", "6", false);
        }
        if (StringsKt.contains(res, "۷", false)) {
            res = StringsKt.replace(res, "۷", "7", false);
        }
        if (StringsKt.contains(res, "۸", false)) {
            res = StringsKt.replace(res, "۸", "8", false);
        }
        if (StringsKt.contains(res, "۹", false)) {
            res = StringsKt.replace(res, "۹", "9", false);
        }
        return StringsKt.contains(res, "۰", false) ? StringsKt.replace(res, "۰", "0", false) : res;
    }

    /**
     * Groups an integer string in threes with a comma, e.g. "1500000" becomes "1,500,000".
     * Anything Integer.parseInt rejects, including values above
     * 2147483647, is returned unchanged.
     */
    public static final String formatCurrency(String currency) {
        try {
            DecimalFormatSymbols dfs = new DecimalFormatSymbols();
            // Setting the separator explicitly makes the grouping a comma even when the default
            // locale uses another grouping symbol.
            dfs.setGroupingSeparator(',');
            // The pattern has no fraction part and only groups by threes; a sign is kept, so
            // "-1500" gives "-1,500", while "12.5" fails parseInt and is returned as is.
            DecimalFormat decimalFormat = new DecimalFormat("###,###,###,###", dfs);
            String format = decimalFormat.format(Integer.parseInt(currency));

            return format;
        } catch (Exception e) {
            return currency;
        }
    }

    public static final String getErrorMessage(ErrorMessageHelper errorMessageHelper, ResponseBody body) {
        try {
            // A null body becomes "", which JSONObject rejects, so it takes the same fallback as a
            // non-JSON body; string() reads the whole body, which an OkHttp ResponseBody allows
            // only once.
            JSONObject jsonObject = new JSONObject(body == null ? "" : body.string());
            // A missing "message" key throws here and also yields the unknown-error text; a body
            // such as {"message":"Not found"} returns "Not found".
            String string = jsonObject.getString("message");
            return string;
        } catch (Exception e) {
            return errorMessageHelper.unknownErrorMessage();
        }
    }

    /**
     * Acts on a NetworkState, usually one posted by handleThrowable: RUNNING resumes the listener,
     * FAILED pauses it and then reacts to the ErrorType, and any other status only pauses it. The
     * listener may be null, and every listener call is guarded.
     */
    public static final void handleNetworkResult(NetworkState network, DialogShower dialogManager, final BaseActivity actParent, final NavigationManager navigationManager, ResumeListener resumeListener) {
        switch (network.getStatus()) {
            case RUNNING:
                if (resumeListener != null) {
                    resumeListener.onResumed();
                    break;
                }
                break;
            case FAILED:
                if (resumeListener != null) {
                    resumeListener.onPaused();
                }
                ErrorType event = network.getEvent();
                // Empty fallback, used whenever the state carries no message.
                String string = "";
                if (event != null) {
                    switch (event) {
                        case IOException:
                            // An IOException event, which handleThrowable posts for IOExceptions
                            // other than EOF, opens this warning dialog and nothing else.
                            dialogManager.showRootWarning(actParent);
                            return;
                        case Authorization:
                            // An Authorization event comes from an HTTP 401, after handleThrowable
                            // has cleared the session. Both the activity and the navigation
                            // manager are finished.
                            actParent.finish();
                            navigationManager.finish();
                            return;
                        case MessageShow:
                            // A result code takes priority over the message and is read as a
                            // string resource id, so a value that is not a valid id makes
                            // getString throw Resources.NotFoundException.
                            if (network.getResultCode() != null) {
                                String string2 = actParent.getResources().getString(network.getResultCode().intValue());
                                dialogManager.showGeneralDialog(actParent, string2);
                                return;
                            }
                            String message = network.getMessage();
                            if (message != null) {
                                string = message;
                            }
                            dialogManager.showGeneralDialog(actParent, string);
                            return;
                        case ProductDeliveryNoProduct:
                            String message2 = network.getMessage();
                            // The dialog gets a callback that finishes the activity and hides
                            // progress when DialogShower invokes it; this is the path for HTTP 900
                            // in handleThrowable.
                            dialogManager.showMessageWithAction(actParent, message2 != null ? message2 : string, new Function0<Unit>() {
                                public final void finishAndHideProgress() {
                                    actParent.finish();
                                    navigationManager.hideProgress();
                                }

                                @Override
                                public Unit invoke() {
                                    finishAndHideProgress();
                                    return Unit.INSTANCE;
                                }
                            });
                            return;
                        case JsonSyntaxException:
                        // These event types all show their message in a general dialog, using the
                        // empty string when no message is set.
                        case EmptyException:
                        case FormatException:
                        case EofException:
                        case Undefine:
                            String message3 = network.getMessage();
                            if (message3 != null) {
                                string = message3;
                            }
                            dialogManager.showGeneralDialog(actParent, string);
                            return;
                        default:
                            break;
                    }
                }
                // A null event, or any ErrorType not listed above, falls through to a long toast
                // showing the message or an empty string.
                String message4 = network.getMessage();
                if (message4 == null) {
                    message4 = "";
                }
                Toast.makeText(actParent, message4, Toast.LENGTH_LONG).show();
                return;
            default:
                // Any status other than RUNNING or FAILED only pauses the listener.
                if (resumeListener != null) {
                    resumeListener.onPaused();
                    return;
                }
                return;
        }
    }

    /**
     * Posts exactly one failed NetworkState to the loading event for each throwable, except an
     * HTTP 417, which goes to errorReceiver instead. Because postValue is used, this may run off
     * the main thread, and the value is delivered on it.
     */
    public static final void handleThrowable(Throwable throwable, StateProvider errorViewModel, ErrorMessageHelper errorMessageHelper, SettingManager settingManager, ErrorReceiver errorReceiver) {
        SingleLiveEvent<NetworkState> loadingState;
        NetworkState.Companion factory;
        ErrorType errorType;
        // EOFException is a subclass of IOException, so it has to be tested before the IOException
        // branch, or it would be treated as a generic IOException.
        if (throwable instanceof EOFException) {
            loadingState = errorViewModel.getLoadingState();
            factory = NetworkState.Companion;
            errorType = ErrorType.EofException;
            loadingState.postValue(factory.failedWithMessage(errorType, errorMessageHelper.parseErrorMessage()));
        } else if (throwable instanceof IOException) {
            loadingState = errorViewModel.getLoadingState();
            factory = NetworkState.Companion;
            errorType = ErrorType.IOException;
            loadingState.postValue(factory.failed(errorType));
        } else if (throwable instanceof ViewIdNullException) {
            loadingState = errorViewModel.getLoadingState();
            factory = NetworkState.Companion;
            errorType = ErrorType.EmptyException;
            loadingState.postValue(factory.failedWithMessage(errorType, errorMessageHelper.emptyErrorMessage()));
        } else if (throwable instanceof UnsupportedFormatException) {
            loadingState = errorViewModel.getLoadingState();
            factory = NetworkState.Companion;
            errorType = ErrorType.FormatException;
            loadingState.postValue(factory.failedWithMessage(errorType, errorMessageHelper.formatErrorMessage()));
        } else if (throwable instanceof HttpException) {
            // A 401 clears the stored session before posting Authorization, which makes
            // handleNetworkResult finish the screen.
            if (((HttpException) throwable).code() == 401) {
                settingManager.clearSession();
                loadingState = errorViewModel.getLoadingState();
                factory = NetworkState.Companion;
                errorType = ErrorType.Authorization;
                loadingState.postValue(factory.failed(errorType));
            } else if (((HttpException) throwable).code() == 417) {
                // A 417 skips the loading state entirely: the server message goes straight to
                // errorReceiver, and if that is null the error has no visible effect at all.
                if (errorReceiver != null) {
                    Response<?> response = ((HttpException) throwable).response();
                    errorReceiver.showError(getErrorMessage(errorMessageHelper, response != null ? response.errorBody() : null));
                }
            } else if (((HttpException) throwable).code() != 900) {
                // Any other status code, such as a 404 or 500, posts MessageShow with the server's
                // "message" field, or the unknown-error text when the body is not JSON with that
                // key.
                SingleLiveEvent<NetworkState> loadingState2 = errorViewModel.getLoadingState();
                NetworkState.Companion factory2 = NetworkState.Companion;
                ErrorType Error = ErrorType.MessageShow;
                Response<?> response2 = ((HttpException) throwable).response();
                loadingState2.postValue(factory2.failedWithMessage(Error, getErrorMessage(errorMessageHelper, response2 != null ? response2.errorBody() : null)));
            } else if (((HttpException) throwable).code() == 900) {
                loadingState = errorViewModel.getLoadingState();
                factory = NetworkState.Companion;
                errorType = ErrorType.ProductDeliveryNoProduct;
                // Code 900 uses the no-product message, and handleNetworkResult shows it with an
                // action that closes the screen.
                loadingState.postValue(factory.failedWithMessage(errorType, errorMessageHelper.noProductMessage()));
            }
        } else if (throwable instanceof JsonSyntaxException) {
            loadingState = errorViewModel.getLoadingState();
            factory = NetworkState.Companion;
            errorType = ErrorType.JsonSyntaxException;
            loadingState.postValue(factory.failedWithMessage(errorType, errorMessageHelper.parseErrorMessage()));
        } else {
            // Any throwable not matched above is reported as Undefine with the unknown-error text.
            loadingState = errorViewModel.getLoadingState();
            factory = NetworkState.Companion;
            errorType = ErrorType.Undefine;
            loadingState.postValue(factory.failedWithMessage(errorType, errorMessageHelper.unknownErrorMessage()));
        }
    }
}
