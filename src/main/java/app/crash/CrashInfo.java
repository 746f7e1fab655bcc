/*
 * Holds one crash report as eight nullable values (stack trace, app version code and name, API
 * level, phone model and brand, an integer os value and a date string), each mapped to a JSON key
 * through Gson's @SerializedName. The full constructor stores its arguments as given, nulls
 * included. The masked constructor swaps chosen arguments for defaults, and the no-argument
 * constructor uses it to default every one. equals and hashCode cover the same eight fields, so
 * two reports with matching values compare equal and hash alike.
 */
package app.crash;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class CrashInfo {
    @SerializedName("stackTrace")
    private final String stackTrace;
    @SerializedName("appVersionCode")
    private final Integer appVersionCode;
    @SerializedName("appVersionName")
    private final String appVersionName;
    @SerializedName("apiLevel")
    private final String apiLevel;
    @SerializedName("phoneModel")
    private final String phoneModel;
    @SerializedName("phoneBrand")
    private final String phoneBrand;
    @SerializedName("os")
    private final Integer os;
    @SerializedName("date")
    private final String date;

    /**
     * Stores every argument without checks, so any field may be null when an instance is built
     * this way.
     */
    public CrashInfo(String stackTrace, Integer appVersionCode, String appVersionName, String apiLevel, String phoneModel, String phoneBrand, Integer os, String date) {
        this.stackTrace = stackTrace;
        this.appVersionCode = appVersionCode;
        this.appVersionName = appVersionName;
        this.apiLevel = apiLevel;
        this.phoneModel = phoneModel;
        this.phoneBrand = phoneBrand;
        this.os = os;
        this.date = date;
    }

    // Every bit set in mask replaces the matching argument with its default ("" or 0)
    public CrashInfo(String stackTrace, Integer appVersionCode, String appVersionName, String apiLevel, String phoneModel, String phoneBrand, Integer os, String date, int mask, DefaultConstructorMarker defaultConstructorMarker) {
        // Each bit maps to one argument in order: 1 is stackTrace, 2 is appVersionCode, 4 is
        // appVersionName, and so on up to 128 for date. For example, mask 5 (1 + 4) blanks
        // stackTrace and appVersionName to "" and keeps the other six arguments.
        this((mask & 1) != 0 ? "" : stackTrace, (mask & 2) != 0 ? Integer.valueOf(0) : appVersionCode, (mask & 4) != 0 ? "" : appVersionName, (mask & 8) != 0 ? "" : apiLevel, (mask & 16) != 0 ? "" : phoneModel, (mask & 32) != 0 ? "" : phoneBrand, (mask & 64) != 0 ? Integer.valueOf(0) : os, (mask & 128) != 0 ? "" : date);
    }

    public CrashInfo() {
        // Mask 255 sets all eight bits, so the null arguments are all ignored. The result holds ""
        // in its six strings and 0 in its two integers, not nulls.
        this(null, null, null, null, null, null, null, null, 255, null);
    }

    /**
     * Equal when it is the same instance or when all eight fields match under Intrinsics.areEqual.
     */
    public boolean equals(Object obj) {
        if ((this != obj)) {
            if ((obj instanceof CrashInfo)) {
                CrashInfo appCrashInfo = (CrashInfo) obj;
                if ((Intrinsics.areEqual(this.stackTrace, appCrashInfo.stackTrace) && Intrinsics.areEqual(this.appVersionCode, appCrashInfo.appVersionCode) && Intrinsics.areEqual(this.appVersionName, appCrashInfo.appVersionName) && Intrinsics.areEqual(this.apiLevel, appCrashInfo.apiLevel) && Intrinsics.areEqual(this.phoneModel, appCrashInfo.phoneModel) && Intrinsics.areEqual(this.phoneBrand, appCrashInfo.phoneBrand) && Intrinsics.areEqual(this.os, appCrashInfo.os) && Intrinsics.areEqual(this.date, appCrashInfo.date))) {
                    return true;
                }
            }
            return false;
        } else {
            return true;
        }
    }

    public int hashCode() {
        // Folds the fields in declaration order, multiplying by 31 between them, with null
        // counting as 0. An instance from the no-argument constructor hashes to 0, because
        // "".hashCode() and Integer.valueOf(0).hashCode() are both 0.
        int result = (this.stackTrace != null ? this.stackTrace.hashCode() : 0) * 31;
        result = (result + (this.appVersionCode != null ? this.appVersionCode.hashCode() : 0)) * 31;
        result = (result + (this.appVersionName != null ? this.appVersionName.hashCode() : 0)) * 31;
        result = (result + (this.apiLevel != null ? this.apiLevel.hashCode() : 0)) * 31;
        result = (result + (this.phoneModel != null ? this.phoneModel.hashCode() : 0)) * 31;
        result = (result + (this.phoneBrand != null ? this.phoneBrand.hashCode() : 0)) * 31;
        result = (result + (this.os != null ? this.os.hashCode() : 0)) * 31;
        return result + (this.date != null ? this.date.hashCode() : 0);
    }

    public String toString() {
        return "AppCrashInfo(stackTrace=" + this.stackTrace + ", appVersionCode=" +
                this.appVersionCode + ", appVersionName=" + this.appVersionName + ", apiLevel=" +
                this.apiLevel + ", phoneModel=" + this.phoneModel + ", phoneBrand=" + this.phoneBrand + ", os=" +
                this.os + ", date=" + this.date + ")";
    }
}
