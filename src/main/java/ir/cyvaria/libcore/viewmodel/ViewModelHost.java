/*
 * Contract that combines loading state, events, disposables and error reporting with access to
 * session and settings. Its static helpers hold the shared behavior for any host, and
 * AbsBaseViewModel forwards to them with itself as the host. Progress show and hide map to the
 * primary and secondary events of EventSource. handleError calls refresh before handing the
 * Throwable to ErrorUtils, and parseErrorMessage falls back to the general message from settings.
 */
package ir.cyvaria.libcore.viewmodel;

import okhttp3.ResponseBody;

import org.json.JSONObject;

import app.charge.core.ErrorMessageHelper;
import app.charge.core.SettingManager;

import kotlin.jvm.internal.Intrinsics;

public interface ViewModelHost extends StateProvider, EventSource, DisposableHolder, ErrorReceiver {

    SettingManager getSession();

    ErrorMessageHelper getSettings();

    void initialize();

    void refresh();

    final class ViewModelHelpers {

        /**
         * Reads the body once as a string and returns its top-level "message" field. A null body,
         * text that is not a JSON object, or a missing message key all yield the general error
         * message. Example: {"message":"Limit reached"} returns "Limit reached".
         */
        public static String parseErrorMessage(ViewModelHost host, ResponseBody body) {
            String json = "";

            String errorMessage;
            try {
                if (body != null) {
                    String bodyString = body.string();
                    if (bodyString != null) {
                        json = bodyString;
                    }
                }
                errorMessage = new JSONObject(json).getString("message");
                Intrinsics.checkNotNullExpressionValue(errorMessage, "jsonObject.getString(\"message\")");
            } catch (Exception e) {
                errorMessage = host.getSettings().getGeneralErrorMessage();
            }

            return errorMessage;
        }

        public static void handleError(ViewModelHost host, Throwable throwable) {
            Intrinsics.checkNotNullParameter(throwable, "t");
            // refresh runs before ErrorUtils sees the Throwable.
            host.refresh();
            ErrorUtils.handleThrowable(throwable, host, host.getSettings(), host.getSession(), host);
        }

        public static void showProgress(ViewModelHost host) {
            EventSource.EventSourceDefaults.firePrimary(host);
        }

        public static void hideProgress(ViewModelHost host) {
            EventSource.EventSourceDefaults.fireSecondary(host);
        }

        public static void showMessage(ViewModelHost host, String message) {
            Intrinsics.checkNotNullParameter(message, "message");
            ErrorReceiver.ErrorReceiverDefaults.showErrorDefault(host, message);
        }

    }

}
