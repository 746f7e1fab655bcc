/*
 * Declares the outward actions the app triggers: dialing a number, opening the store, installing
 * an APK, opening social pages, opening URLs, sending mail and sending a USSD code. The USSD
 * outcome comes back through a result callback taking a string and a boolean, or through an error
 * callback.
 */
package app.charge.core;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public interface UssdSender {
    void dial(String number);

    void openStore(String first, String second, String third);

    void installApk(String path);

    void openInstagramPage(String page);

    void openTelegramChannel(String channel);

    void openUrlWithHeaders(String first, String second, String third, String fourth);

    void openUrl(String url);

    void sendMail(String address);

    void sendUssdRequest(String code, Function2<? super String, ? super Boolean, Unit> onResult, Function1<? super Exception, Unit> onError);

    final class DefaultImpls {
        // Applies the default null callbacks for the arguments flagged in the mask.
        public static void sendUssdRequest(UssdSender ussdSender, String code, Function2 onResult, Function1 onError, int mask, Object superCall) {
            // A non-null superCall marks a super call with default arguments, which is rejected
            // below.
            if (superCall == null) {
                // Bit 2 stands for onResult and bit 4 for onError, while code is always passed. A
                // mask of 6 nulls both callbacks, so implementations must accept null callbacks.
                if ((mask & 2) != 0) {
                    onResult = null;
                }
                if ((mask & 4) != 0) {
                    onError = null;
                }
                ussdSender.sendUssdRequest(code, onResult, onError);
                return;
            }
            throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: sendUSSD");
        }
    }
}
