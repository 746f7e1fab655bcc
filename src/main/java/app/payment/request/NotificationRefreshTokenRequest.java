/*
 * Pairs a current and a previous token string, serialized as "fcmToken" and "oldFcmToken". The
 * object is immutable once built.
 */
package app.payment.request;

import com.google.gson.annotations.SerializedName;
import kotlin.jvm.internal.Intrinsics;

/**
 * Carries both the new and the previous token; both go through Intrinsics.checkNotNullParameter in the constructor and both
 * take part in equals.
 */
public final class NotificationRefreshTokenRequest {
    @SerializedName("fcmToken")
    private final String fcmToken;
    @SerializedName("oldFcmToken")
    private final String oldFcmToken;

    public NotificationRefreshTokenRequest(String fcmToken, String oldFcmToken) {
        // The two strings are never compared with each other, so an identical old and new token is
        // accepted.
        Intrinsics.checkNotNullParameter(fcmToken, "fcmToken");
        Intrinsics.checkNotNullParameter(oldFcmToken, "oldFcmToken");
        this.fcmToken = fcmToken;
        this.oldFcmToken = oldFcmToken;
    }

    public boolean equals(Object obj) {
        if (this != obj) {
            return (obj instanceof NotificationRefreshTokenRequest) && Intrinsics.areEqual(this.fcmToken, ((NotificationRefreshTokenRequest) obj).fcmToken) && Intrinsics.areEqual(this.oldFcmToken, ((NotificationRefreshTokenRequest) obj).oldFcmToken);
        }
        return true;
    }

    public int hashCode() {
        String fcmToken = this.fcmToken;
        int i = 0;
        // The hash is fcmToken's hash times 31 plus oldFcmToken's hash. Swapping the two tokens
        // therefore generally changes the hash, just as it changes equals.
        int hashCode = (fcmToken != null ? fcmToken.hashCode() : 0) * 31;
        String oldFcmToken = this.oldFcmToken;
        if (oldFcmToken != null) {
            i = oldFcmToken.hashCode();
        }
        return hashCode + i;
    }

    public String toString() {
        return "NotificationRefreshTokenRequest(fcmToken=" + this.fcmToken + ", oldFcmToken=" + this.oldFcmToken + ")";
    }
}
