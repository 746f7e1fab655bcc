/*
 * Holds four strings read by Gson from JSON, each key mapped through @SerializedName: url,
 * browserType, urlAddress and internetRequired, all fixed at construction and read only through
 * getters. The no-arg constructor goes through the mask constructor, which sets all four to empty
 * strings and hands them to the checking constructor, so a default instance never holds null.
 * equals, hashCode and toString cover the same four fields in the same order, so two instances
 * with equal strings work the same as hash keys.
 */
package app.payment.model;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class ActionData {
    @SerializedName("url")
    private final String url;

    @SerializedName("browserType")
    private final String browserType;

    /**
     * The JSON key is getUrlAddress while the field and getter use urlAddress; renaming the key
     * loses the value on parsing, because Gson skips unknown keys and the field keeps its default.
     */
    @SerializedName("getUrlAddress")
    private final String urlAddress;

    @SerializedName("internetRequired")
    private final String internetRequired;

    public ActionData() {
        // Mask 15 sets bits 1, 2, 4 and 8, so all four fields take their empty-string defaults and
        // the null arguments are never stored.
        this(null, null, null, null, 15, null);
    }

    public ActionData(String url, String browserType, String urlAddress, String internetRequired) {
        // Each check throws at once on a null argument, before any field is set; the second
        // argument is only the name shown in the error.
        Intrinsics.checkNotNullParameter(url, "url");
        Intrinsics.checkNotNullParameter(browserType, "browserType");
        Intrinsics.checkNotNullParameter(urlAddress, "getUrlAddress");
        Intrinsics.checkNotNullParameter(internetRequired, "internetRequired");
        this.url = url;
        this.browserType = browserType;
        this.urlAddress = urlAddress;
        this.internetRequired = internetRequired;
    }

    // Arguments whose bit is set in mask are replaced by their default values.
    public ActionData(String url, String browserType, String urlAddress, String internetRequired, int mask, DefaultConstructorMarker marker) {
        this((mask & 1) != 0 ? "" : url, (mask & 2) != 0 ? "" : browserType, (mask & 4) != 0 ? "" : urlAddress, (mask & 8) != 0 ? "" : internetRequired);
    }

    public final String getBrowserType() {
        return this.browserType;
    }

    public final String getUrlAddress() {
        return this.urlAddress;
    }

    public final String getInternetRequired() {
        return this.internetRequired;
    }

    public final String getUrl() {
        return this.url;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ActionData)) {
            return false;
        }
        ActionData actionData = (ActionData)obj;
        return Intrinsics.areEqual(this.url, actionData.url) && Intrinsics.areEqual(this.browserType, actionData.browserType) && Intrinsics.areEqual(this.urlAddress, actionData.urlAddress) && Intrinsics.areEqual(this.internetRequired, actionData.internetRequired);
    }

    public int hashCode() {
        String url = this.url;
        int internetHash = 0;
        // Each step multiplies the running value by 31 and adds the next field's hash, with null
        // counting as 0, in the same field order as equals.
        int urlPart = (url != null ? url.hashCode() : 0) * 0x1F;
        String browserType = this.browserType;
        int browserPart = (urlPart + (browserType != null ? browserType.hashCode() : 0)) * 0x1F;
        String urlAddress = this.urlAddress;
        int addressPart = (browserPart + (urlAddress != null ? urlAddress.hashCode() : 0)) * 0x1F;
        String internetRequired = this.internetRequired;
        if (internetRequired != null) {
            internetHash = internetRequired.hashCode();
        }
        return addressPart + internetHash;
    }

    public String toString() {
        StringBuilder sb = new StringBuilder("ActionData(url=");
        sb.append(this.url);
        sb.append(", browserType=");
        sb.append(this.browserType);
        sb.append(", getUrlAddress=");
        sb.append(this.urlAddress);
        sb.append(", internetRequired=");
        sb.append(this.internetRequired);
        sb.append(")");
        return sb.toString();
    }
}
