/*
 * Reports a status for one notification id along with a token. The object is immutable, with value
 * equality over all three fields.
 */
package app.payment.request;

import com.google.gson.annotations.SerializedName;
import kotlin.jvm.internal.Intrinsics;

/**
 * notificationId and status are plain ints with no range check; only fcmToken goes through Intrinsics.checkNotNullParameter.
 */
public final class NotificationSeenRequest {
    @SerializedName("fcmToken")
    private final String fcmToken;
    @SerializedName("notificationId")
    private final int notificationId;
    @SerializedName("status")
    private final int status;

    public NotificationSeenRequest(int notificationId, int status, String fcmToken) {
        Intrinsics.checkNotNullParameter(fcmToken, "fcmToken");
        this.notificationId = notificationId;
        this.status = status;
        this.fcmToken = fcmToken;
    }

    public boolean equals(Object obj) {
        if (this != obj) {
            // The two ints are compared first, so the string comparison runs only when both the id
            // and the status match.
            return (obj instanceof NotificationSeenRequest) && this.notificationId == ((NotificationSeenRequest) obj).notificationId && this.status == ((NotificationSeenRequest) obj).status && Intrinsics.areEqual(this.fcmToken, ((NotificationSeenRequest) obj).fcmToken);
        }
        return true;
    }

    public int hashCode() {
        // The ints enter the hash directly: for notificationId 2 and status 1 the partial value is
        // (2*31 + 1)*31 = 1953, before fcmToken's hash is added. Overflow wraps silently.
        int i = ((this.notificationId * 31) + this.status) * 31;
        String fcmToken = this.fcmToken;
        return i + (fcmToken != null ? fcmToken.hashCode() : 0);
    }

    public String toString() {
        return "NotificationSeenRequest(notificationId=" + this.notificationId + ", status=" + this.status + ", fcmToken=" + this.fcmToken + ")";
    }
}
