package app.payment.model;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

/**
 * All fields come only from deserialization. With no setters, unfilled strings stay null and
 * preferedDownloader stays 0.
 */
public final class UpdateSource {
    @SerializedName("appUrl")
    private String appUrl;
    @SerializedName("packageName")
    private String packageName;
    @SerializedName("preferedDownloader")
    private int preferedDownloader;
    @SerializedName("title")
    private String title;
    @SerializedName("webUrl")
    private String webUrl;

    public final String getAppUrl() {
        return this.appUrl;
    }

    public final String getPackageName() {
        return this.packageName;
    }

    public final int getPreferedDownloader() {
        return this.preferedDownloader;
    }

    public final String getTitle() {
        return this.title;
    }

    public final String getWebUrl() {
        return this.webUrl;
    }

    @Override
    public String toString() {
        return "UpdateSource(title=" + this.title + ", packageName=" + this.packageName + ", webUrl=" + this.webUrl + ", appUrl=" + this.appUrl + ", preferedDownloader=" + this.preferedDownloader + ")";
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof UpdateSource)) {
            return false;
        }
        UpdateSource updateSource = (UpdateSource) o;
        return Intrinsics.areEqual(this.title, updateSource.title) && Intrinsics.areEqual(this.packageName, updateSource.packageName) && Intrinsics.areEqual(this.webUrl, updateSource.webUrl) && Intrinsics.areEqual(this.appUrl, updateSource.appUrl) && this.preferedDownloader == updateSource.preferedDownloader;
    }

    /**
     * Folds title, packageName, webUrl and appUrl as h = h * 31 + field, with null counting as 0.
     * It then adds preferedDownloader unchanged. All-null strings with preferedDownloader 2 give
     * 2.
     */
    @Override
    public int hashCode() {
        String str = this.title;
        int i2 = 0;
        int hashCode = (str != null ? str.hashCode() : 0) * 31;
        String str2 = this.packageName;
        int hashCode2 = (hashCode + (str2 != null ? str2.hashCode() : 0)) * 31;
        String str3 = this.webUrl;
        int hashCode3 = (hashCode2 + (str3 != null ? str3.hashCode() : 0)) * 31;
        String str4 = this.appUrl;
        if (str4 != null) {
            i2 = str4.hashCode();
        }
        return ((hashCode3 + i2) * 31) + this.preferedDownloader;
    }
}
