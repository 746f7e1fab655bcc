/*
 * Holds four strings and an int, preferedDownloader, that only reflection, such as Gson, can fill,
 * since the class declares no constructor and no setters. A field missing from the JSON keeps its
 * Java default: null for the strings and 0 for the int. equals and hashCode compare all five
 * fields.
 */
package app.payment.model;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

public final class UpdateSource {
    @SerializedName("appUrl")
    private String appUrl;
    @SerializedName("packageName")
    private String packageName;
    /**
     * A primitive int, so it can never be null and reads 0 when not set.
     */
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
        // The four strings are compared with areEqual, where two nulls count as equal, and
        // preferedDownloader with ==.
        return Intrinsics.areEqual(this.title, updateSource.title) && Intrinsics.areEqual(this.packageName, updateSource.packageName) && Intrinsics.areEqual(this.webUrl, updateSource.webUrl) && Intrinsics.areEqual(this.appUrl, updateSource.appUrl) && this.preferedDownloader == updateSource.preferedDownloader;
    }

    @Override
    public int hashCode() {
        int result = (this.title != null ? this.title.hashCode() : 0) * 31;
        result = (result + (this.packageName != null ? this.packageName.hashCode() : 0)) * 31;
        result = (result + (this.webUrl != null ? this.webUrl.hashCode() : 0)) * 31;
        // preferedDownloader is added as the final term with no further multiply. For example,
        // with all four strings null and preferedDownloader 2, every string term is 0 and the hash
        // is 2.
        return ((result + (this.appUrl != null ? this.appUrl.hashCode() : 0)) * 31) + this.preferedDownloader;
    }
}
