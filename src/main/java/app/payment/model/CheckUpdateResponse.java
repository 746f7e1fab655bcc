/*
 * Carries an update-check result read from JSON: two flags, a description, a download address and
 * a list of sources. No constructor is declared, so instances come from the implicit no-argument
 * one and the JSON library fills the fields. Every field starts as false or null when the JSON
 * omits it. equals, hashCode and toString cover all five fields, including updateUrl, which has no
 * getter here.
 */
package app.payment.model;

import com.google.gson.annotations.SerializedName;
import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class CheckUpdateResponse {
    @SerializedName("isMandatory")
    private boolean isMandatory;
    @SerializedName("isUpdateReady")
    private boolean isUpdateReady;
    @SerializedName("updateDescription")
    private UpdateDescription updateDescription;
    @SerializedName("updateSources")
    private List<UpdateSource> updateSources;
    @SerializedName("updateUrl")
    private String updateUrl;

    public final UpdateDescription getUpdateDescription() {
        return this.updateDescription;
    }

    public final List<UpdateSource> getUpdateSources() {
        return this.updateSources;
    }

    public final boolean isMandatory() {
        return this.isMandatory;
    }

    public final boolean isUpdateReady() {
        return this.isUpdateReady;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof CheckUpdateResponse)) {
            return false;
        }
        CheckUpdateResponse checkUpdateResponse = (CheckUpdateResponse) obj;
        // The two booleans are compared before the object fields. Intrinsics.areEqual treats two
        // nulls as equal, so responses with matching flags and all object fields absent compare
        // equal.
        return this.isUpdateReady == checkUpdateResponse.isUpdateReady && this.isMandatory == checkUpdateResponse.isMandatory && Intrinsics.areEqual(this.updateDescription, checkUpdateResponse.updateDescription) && Intrinsics.areEqual(this.updateUrl, checkUpdateResponse.updateUrl) && Intrinsics.areEqual(this.updateSources, checkUpdateResponse.updateSources);
    }

    public int hashCode() {
        int updateReadyHash = this.isUpdateReady ? 1 : 0;
        boolean mandatory = this.isMandatory;
        // Example: both flags true and every object field null gives (1 * 31 + 1) * 31 = 992 here,
        // then 992 * 31 = 30752, and finally 30752 * 31 = 953312.
        int hashCode = (((updateReadyHash * 31) + (mandatory ? 1 : 0)) * 31) + (this.updateDescription == null ? 0 : this.updateDescription.hashCode());
        hashCode = (hashCode * 31) + (this.updateUrl == null ? 0 : this.updateUrl.hashCode());
        return (hashCode * 31) + (this.updateSources == null ? 0 : this.updateSources.hashCode());
    }

    public String toString() {
        return "CheckUpdateResponse(isUpdateReady=" + this.isUpdateReady + ", isMandatory=" + this.isMandatory + ", updateDescription=" + this.updateDescription + ", updateUrl=" + this.updateUrl + ", updateSources=" + this.updateSources + ')';
    }
}
