/*
 * Forwarding details attached to an incoming message: which message was forwarded, its sender's
 * user info and its creation time. Values are set at construction and only read afterwards.
 */
package org.lanraro.bellchatandroidengine.data.remote.mqtt.incoming;

import java.util.Date;

import org.lanraro.bellchatandroidengine.data.remote.http.user.userinfo.UserInfoResponse;

public class ForwardInfo {
    private String forwardedMessageId;
    private UserInfoResponse forwardedMessageSender;
    private Date forwardedMessageCreateDate;

    /**
     * Stores the arguments as given, without null checks or copies, so the Date stays shared with
     * the caller.
     */
    public ForwardInfo
            (
                    String forwardedMessageId,
                    UserInfoResponse forwardedMessageSender,
                    Date forwardedMessageCreateDate)
    {
        this.forwardedMessageId=forwardedMessageId;
        this.forwardedMessageSender=forwardedMessageSender;
        this.forwardedMessageCreateDate=forwardedMessageCreateDate;
    }


    public String getForwardedMessageId() {
        return forwardedMessageId;
    }

    public UserInfoResponse getForwardedMessageSender() {
        return forwardedMessageSender;
    }

    public Date getForwardedMessageCreateDate() {
        return forwardedMessageCreateDate;
    }
}
