/*
 * Builds an FcmMessage from the string key/value data of a Firebase RemoteMessage. Each field is
 * read under a fixed key, with a default used when the message, its data map or that key is
 * absent. Text fields default to an empty string and numeric fields to zero. Numeric values go
 * through Integer.parseInt, so a value that is present but not numeric throws
 * NumberFormatException instead of falling back.
 */
package app.notification;

import app.fcm.model.FcmMessage;

import com.google.firebase.messaging.RemoteMessage;

import java.util.Map;

public final class DefaultNotificationFactory implements NotificationFactory {

    @Override
    public FcmMessage convert(RemoteMessage remoteMessage) {
        String shortDesc;
        String body;
        String title;
        String notificationId;
        String chatId;
        String pageTitle;
        String pageTitleBarColor;
        String pageTitleTextColor;
        String notificationType;
        String urlAddress;
        String browserType;
        String nodeIdValue;
        Map<String, String> data;
        // Default node id for when the nodeId key is missing; unlike the other numeric fields, it
        // is not parsed from a default string.
        int nodeId = 0;
        // Each setter below runs whether or not its key exists, so those fields end up holding
        // either the message value or the default.
        FcmMessage fcmMessage = new FcmMessage(null, null, null, 0, null, null, null, null, 0, null, 0, 0, 4095, null);
        String shortDescription = "";
        // Each block repeats the null checks on remoteMessage and its data map, so a null message
        // yields an FcmMessage built entirely from defaults.
        if (!(remoteMessage == null || (data = remoteMessage.getData()) == null || (shortDesc = data.get("shortDesc")) == null)) {
            shortDescription = shortDesc;
        }
        fcmMessage.setShortDescription(shortDescription);
        if (remoteMessage == null || (data = remoteMessage.getData()) == null || (body = data.get("body")) == null) {
            body = "";
        }
        fcmMessage.setDescription(body);
        if (remoteMessage == null || (data = remoteMessage.getData()) == null || (title = data.get("title")) == null) {
            title = "";
        }
        fcmMessage.setTitle(title);
        if (remoteMessage == null || (data = remoteMessage.getData()) == null || (notificationId = data.get("notification_id")) == null) {
            notificationId = "0";
        }
        // Example: notification_id "17" gives message id 17, a missing key parses "0" and gives 0,
        // and "abc" throws.
        fcmMessage.setMessageId(Integer.parseInt(notificationId));
        if (remoteMessage == null || (data = remoteMessage.getData()) == null || (chatId = data.get("chatId")) == null) {
            chatId = "";
        }
        fcmMessage.setChatId(chatId);
        if (remoteMessage == null || (data = remoteMessage.getData()) == null || (pageTitle = data.get("pageTitle")) == null) {
            pageTitle = "";
        }
        fcmMessage.setPageTitle(pageTitle);
        if (remoteMessage == null || (data = remoteMessage.getData()) == null || (pageTitleBarColor = data.get("pageTitleBarColor")) == null) {
            pageTitleBarColor = "";
        }
        fcmMessage.setPageTitleBarColor(pageTitleBarColor);
        if (remoteMessage == null || (data = remoteMessage.getData()) == null || (pageTitleTextColor = data.get("pageTitleTextColor")) == null) {
            pageTitleTextColor = "";
        }
        fcmMessage.setPageTitleTextColor(pageTitleTextColor);
        if (remoteMessage == null || (data = remoteMessage.getData()) == null || (notificationType = data.get("notificationType")) == null) {
            notificationType = "0";
        }
        fcmMessage.setNotificationType(Integer.parseInt(notificationType));
        if (remoteMessage == null || (data = remoteMessage.getData()) == null || (urlAddress = data.get("getUrlAddress")) == null) {
            urlAddress = "";
        }
        fcmMessage.setUrlAddress(urlAddress);
        if (remoteMessage == null || (data = remoteMessage.getData()) == null || (browserType = data.get("browserType")) == null) {
            browserType = "0";
        }
        fcmMessage.setBrowserType(Integer.parseInt(browserType));
        // The condition is the inverse of the blocks above because the default 0 is already in
        // nodeId.
        if (remoteMessage != null && (data = remoteMessage.getData()) != null && (nodeIdValue = data.get("nodeId")) != null) {
            nodeId = Integer.parseInt(nodeIdValue);
        }
        fcmMessage.setNodeId(nodeId);
        return fcmMessage;
    }
}
