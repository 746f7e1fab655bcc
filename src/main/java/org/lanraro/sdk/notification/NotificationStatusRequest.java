/*
 * Body of the notification status call, filled by GcmStatusInteractor through its setters.
 */
package org.lanraro.sdk.notification;

public class NotificationStatusRequest {

    private int RequestId;
    private String GcmToken;
    private NotificationStatus ResultStatus;

    public int getRequestId() {
        return RequestId;
    }

    public String getGcmToken() {
        return GcmToken;
    }

    public NotificationStatus getResultStatus() {
        return ResultStatus;
    }

    public void setRequestId(int requestId) {
        RequestId = requestId;
    }

    public void setGcmToken(String gcmToken) {
        GcmToken = gcmToken;
    }

    /**
     * The setter name differs from the field and getter, so code looking for setResultStatus will
     * not find it.
     */
    public void setItemResultStatus(NotificationStatus resultStatus) {
        ResultStatus = resultStatus;
    }
}
