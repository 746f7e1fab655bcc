/*
 * Holds one push-message payload that Gson maps from JSON using the @SerializedName keys. Two keys
 * differ from the field names: "id" fills messageId and "getUrlAddress" fills urlAddress. The
 * no-argument constructor passes a full mask to the default-arguments constructor, which puts ""
 * in each string and 0 in each int before the main constructor null-checks them, so a new instance
 * starts with no null fields. String setters reject null in the same way, while int setters accept
 * any value. equals, hashCode and toString cover all twelve fields, so changing a field through a
 * setter changes equality and hash.
 */
package app.fcm.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class FcmMessage implements Serializable {

    @SerializedName("title")
    private String title;
    @SerializedName("shortDescription")
    private String shortDescription;
    @SerializedName("description")
    private String description;
    /**
     * Filled from the JSON key "id"; toString also prints it as id=.
     */
    @SerializedName("id")
    private int messageId;
    @SerializedName("chatId")
    private String chatId;
    @SerializedName("pageTitle")
    private String pageTitle;
    @SerializedName("pageTitleBarColor")
    private String pageTitleBarColor;
    @SerializedName("pageTitleTextColor")
    private String pageTitleTextColor;
    @SerializedName("notificationType")
    private int notificationType;
    /**
     * The JSON key is "getUrlAddress", so payloads that send "urlAddress" leave this field unset.
     */
    @SerializedName("getUrlAddress")
    private String urlAddress;
    @SerializedName("browserType")
    private int browserType;
    @SerializedName("nodeId")
    private int nodeId;

    /**
     * Rejects null for each of the eight strings with an exception naming the parameter, and
     * reports urlAddress as "getUrlAddress". The integer codes are stored unchecked, so negative
     * or unknown values pass through.
     */
    public FcmMessage(String title, String shortDescription, String description, int messageId, String chatId, String pageTitle,
            String pageTitleBarColor, String pageTitleTextColor, int notificationType, String urlAddress, int browserType, int nodeId) {
        Intrinsics.checkNotNullParameter(title, "title");
        Intrinsics.checkNotNullParameter(shortDescription, "shortDescription");
        Intrinsics.checkNotNullParameter(description, "description");
        Intrinsics.checkNotNullParameter(chatId, "chatId");
        Intrinsics.checkNotNullParameter(pageTitle, "pageTitle");
        Intrinsics.checkNotNullParameter(pageTitleBarColor, "pageTitleBarColor");
        Intrinsics.checkNotNullParameter(pageTitleTextColor, "pageTitleTextColor");
        Intrinsics.checkNotNullParameter(urlAddress, "getUrlAddress");
        this.title = title;
        this.shortDescription = shortDescription;
        this.description = description;
        this.messageId = messageId;
        this.chatId = chatId;
        this.pageTitle = pageTitle;
        this.pageTitleBarColor = pageTitleBarColor;
        this.pageTitleTextColor = pageTitleTextColor;
        this.notificationType = notificationType;
        this.urlAddress = urlAddress;
        this.browserType = browserType;
        this.nodeId = nodeId;
    }

    /* Kotlin default-arguments constructor: bits of mask mark the arguments to replace with "" or 0 */
    public FcmMessage(String title, String shortDescription, String description, int messageId, String chatId, String pageTitle, String pageTitleBarColor,
            String pageTitleTextColor, int notificationType, String urlAddress, int browserType, int nodeId, int mask, DefaultConstructorMarker marker) {
        // Each bit picks one argument in declaration order, from 1 for title to 2048 for nodeId.
        // For example, mask 8 replaces only messageId with 0, so a null string passed with its bit
        // clear still fails the main constructor's check.
        this((mask & 1) != 0 ? "" : title, (mask & 2) != 0 ? "" : shortDescription, (mask & 4) != 0 ? "" : description, (mask & 8) != 0 ? 0 : messageId,
                (mask & 16) != 0 ? "" : chatId, (mask & 32) != 0 ? "" : pageTitle, (mask & 64) != 0 ? "" : pageTitleBarColor, (mask & 128) != 0 ? "" : pageTitleTextColor,
                (mask & 256) != 0 ? 0 : notificationType, (mask & 512) != 0 ? "" : urlAddress, (mask & 1024) != 0 ? 0 : browserType, (mask & 2048) != 0 ? 0 : nodeId);
    }

    public FcmMessage() {
        // 4095 is 2^12 - 1, which sets all twelve bits, so every string becomes "" and every int 0
        // and the null arguments are dropped before the checks run. Gson uses this constructor, so
        // keys missing from the JSON keep these defaults.
        this(null, null, null, 0, null, null, null, null, 0, null, 0, 0, 4095, null);
    }

    public final int getBrowserType() {
        return this.browserType;
    }

    public final String getDescription() {
        return this.description;
    }

    public final String getUrlAddress() {
        return this.urlAddress;
    }

    public final int getMessageId() {
        return this.messageId;
    }

    public final int getNodeId() {
        return this.nodeId;
    }

    public boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof FcmMessage) {
                FcmMessage fcmMessage = (FcmMessage) obj;
                // Strings are compared with null-tolerant equality and ints with ==, in the same
                // field order hashCode folds them. A single differing field makes the result
                // false.
                if (Intrinsics.areEqual(this.title, fcmMessage.title) && Intrinsics.areEqual(this.shortDescription, fcmMessage.shortDescription) && Intrinsics.areEqual(this.description, fcmMessage.description) && this.messageId == fcmMessage.messageId && Intrinsics.areEqual(this.chatId, fcmMessage.chatId) && Intrinsics.areEqual(this.pageTitle, fcmMessage.pageTitle) && Intrinsics.areEqual(this.pageTitleBarColor, fcmMessage.pageTitleBarColor) && Intrinsics.areEqual(this.pageTitleTextColor, fcmMessage.pageTitleTextColor) && this.notificationType == fcmMessage.notificationType && Intrinsics.areEqual(this.urlAddress, fcmMessage.urlAddress) && this.browserType == fcmMessage.browserType && this.nodeId == fcmMessage.nodeId) {

                } else return false;
            } else return false;
        }
        // Reached either for the same reference or when all twelve fields matched.
        return true;
    }

    public final int getNotificationType() {
        return this.notificationType;
    }

    public final String getPageTitle() {
        return this.pageTitle;
    }

    public final String getPageTitleBarColor() {
        return this.pageTitleBarColor;
    }

    /**
     * Runs the usual 31-multiplier fold over all twelve fields in declaration order, counting a
     * null string as 0 and adding ints directly. For title "a" (hash 97), the first step gives 97
     * * 31 = 3007 before shortDescription is added.
     */
    public int hashCode() {
        int i = 0;
        String title = this.title;
        int hashCode = (title != null ? title.hashCode() : 0) * 31;
        String shortDescription = this.shortDescription;
        int hashCode2 = (hashCode + (shortDescription != null ? shortDescription.hashCode() : 0)) * 31;
        String description = this.description;
        int hashCode3 = (((hashCode2 + (description != null ? description.hashCode() : 0)) * 31) + this.messageId) * 31;
        String chatId = this.chatId;
        int hashCode4 = (hashCode3 + (chatId != null ? chatId.hashCode() : 0)) * 31;
        String pageTitle = this.pageTitle;
        int hashCode5 = (hashCode4 + (pageTitle != null ? pageTitle.hashCode() : 0)) * 31;
        String pageTitleBarColor = this.pageTitleBarColor;
        int hashCode6 = (hashCode5 + (pageTitleBarColor != null ? pageTitleBarColor.hashCode() : 0)) * 31;
        String pageTitleTextColor = this.pageTitleTextColor;
        int hashCode7 = (((hashCode6 + (pageTitleTextColor != null ? pageTitleTextColor.hashCode() : 0)) * 31) + this.notificationType) * 31;
        String urlAddress = this.urlAddress;
        // urlAddress is the last string; its hash goes into i, which stays 0 when the field is
        // null.
        if (urlAddress != null) {
            i = urlAddress.hashCode();
        }
        return ((((hashCode7 + i) * 31) + this.browserType) * 31) + this.nodeId;
    }

    public final String getPageTitleTextColor() {
        return this.pageTitleTextColor;
    }

    public final String getShortDescription() {
        return this.shortDescription;
    }

    public final String getTitle() {
        return this.title;
    }

    public final void setBrowserType(int browserType) {
        this.browserType = browserType;
    }

    /**
     * Like every string setter, rejects null to keep the constructor's non-null rule. chatId is
     * part of equals and hashCode, so replacing it changes both.
     */
    public final void setChatId(String chatId) {
        Intrinsics.checkNotNullParameter(chatId, "<set-?>");
        this.chatId = chatId;
    }

    public final void setDescription(String description) {
        Intrinsics.checkNotNullParameter(description, "<set-?>");
        this.description = description;
    }

    public final void setUrlAddress(String urlAddress) {
        Intrinsics.checkNotNullParameter(urlAddress, "<set-?>");
        this.urlAddress = urlAddress;
    }

    public final void setMessageId(int messageId) {
        this.messageId = messageId;
    }

    public final void setNodeId(int nodeId) {
        this.nodeId = nodeId;
    }

    public final void setNotificationType(int notificationType) {
        this.notificationType = notificationType;
    }

    public final void setPageTitle(String pageTitle) {
        Intrinsics.checkNotNullParameter(pageTitle, "<set-?>");
        this.pageTitle = pageTitle;
    }

    public String toString() {
        // Labels messageId and urlAddress with their JSON keys, id and getUrlAddress, instead of
        // the field names, and prints every field in full.
        return "FcmMessage(title=" + this.title + ", shortDescription=" + this.shortDescription + ", description=" + this.description + ", id=" + this.messageId + ", chatId=" + this.chatId + ", pageTitle=" + this.pageTitle + ", pageTitleBarColor=" + this.pageTitleBarColor + ", pageTitleTextColor=" + this.pageTitleTextColor + ", notificationType=" + this.notificationType + ", getUrlAddress=" + this.urlAddress + ", browserType=" + this.browserType + ", nodeId=" + this.nodeId + ")";
    }

    public final void setPageTitleBarColor(String pageTitleBarColor) {
        Intrinsics.checkNotNullParameter(pageTitleBarColor, "<set-?>");
        this.pageTitleBarColor = pageTitleBarColor;
    }

    public final void setPageTitleTextColor(String pageTitleTextColor) {
        Intrinsics.checkNotNullParameter(pageTitleTextColor, "<set-?>");
        this.pageTitleTextColor = pageTitleTextColor;
    }

    public final void setShortDescription(String shortDescription) {
        Intrinsics.checkNotNullParameter(shortDescription, "<set-?>");
        this.shortDescription = shortDescription;
    }

    public final void setTitle(String title) {
        Intrinsics.checkNotNullParameter(title, "<set-?>");
        this.title = title;
    }
}
