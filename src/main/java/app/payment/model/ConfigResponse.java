/*
 * Bundles application configuration delivered as one JSON object: an update-check result, wallet
 * settings, bank and predefined lists, navigation nodes, payment and bill settings, three optional
 * numeric settings, the user's profile and an OTP flag. Every field is final except profile, so
 * setProfile is the only way an instance changes after construction. Both the constructor and the
 * setter require navigationNodes and profile to be non-null, while every other field may be null.
 * equals, hashCode and toString all walk the twelve fields in the same order.
 */
package app.payment.model;

import com.google.gson.annotations.SerializedName;
import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class ConfigResponse {
    @SerializedName("bankList")
    private final List<BankDto> bankList;
    @SerializedName("billConfig")
    private final BillConfig billConfig;
    @SerializedName("navigationNodes")
    private final List<Node> navigationNodes;
    @SerializedName("paymentConfig")
    private final PaymentConfig paymentConfig;
    @SerializedName("preDefinedList")
    private final List<PreDefined> preDefinedList;
    /**
     * Not final, unlike its siblings, so that setProfile can swap in a new Profile; doing so also
     * changes what equals and hashCode return for this holder.
     */
    @SerializedName("profile")
    private Profile profile;
    /**
     * A nullable Integer, so an absent JSON value stays null rather than 0. It takes part in
     * equals, hashCode and toString but has no getter here.
     */
    @SerializedName("resentWaitingTimeSetting")
    private final Integer resentWaitingTimeSetting;
    /**
     * The JSON key differs from the accessor name isShowSendOtp; the key must stay
     * "showSendOtpSetting" for the value to map onto this field.
     */
    @SerializedName("showSendOtpSetting")
    private final boolean showSendOtpSetting;
    @SerializedName("updateDetail")
    private final CheckUpdateResponse updateDetail;
    @SerializedName("verificationMethodDefaultSetting")
    private final Integer verificationMethodDefaultSetting;
    @SerializedName("verificationMethodSetting")
    private final Integer verificationMethodSetting;
    @SerializedName("walletSetting")
    private final WalletConfigResponse walletSetting;

    /**
     * Parameter order differs from the field declaration order. Callers pass arguments
     * positionally as listed here, with profile second to last and the boolean last.
     */
    public ConfigResponse(CheckUpdateResponse updateDetail, WalletConfigResponse walletSetting, List<BankDto> bankList, List<PreDefined> preDefinedList, List<Node> navigationNodes, PaymentConfig paymentConfig, BillConfig billConfig, Integer verificationMethodSetting, Integer verificationMethodDefaultSetting, Integer resentWaitingTimeSetting, Profile profile, boolean showSendOtpSetting) {
        // Both checks run before any field is assigned, so a null navigationNodes or profile
        // throws without building an instance.
        Intrinsics.checkNotNullParameter(navigationNodes, "navigationNodes");
        Intrinsics.checkNotNullParameter(profile, "profile");
        this.updateDetail = updateDetail;
        this.walletSetting = walletSetting;
        this.bankList = bankList;
        this.preDefinedList = preDefinedList;
        this.navigationNodes = navigationNodes;
        this.paymentConfig = paymentConfig;
        this.billConfig = billConfig;
        this.verificationMethodSetting = verificationMethodSetting;
        this.verificationMethodDefaultSetting = verificationMethodDefaultSetting;
        this.resentWaitingTimeSetting = resentWaitingTimeSetting;
        this.profile = profile;
        this.showSendOtpSetting = showSendOtpSetting;
    }

    public final List<BankDto> getBankList() {
        return this.bankList;
    }

    public final BillConfig getBillConfig() {
        return this.billConfig;
    }

    public final List<Node> getNavigationNodes() {
        return this.navigationNodes;
    }

    public final PaymentConfig getPaymentConfig() {
        return this.paymentConfig;
    }

    public final List<PreDefined> getPreDefinedList() {
        return this.preDefinedList;
    }

    public final Profile getProfile() {
        return this.profile;
    }

    public final boolean isShowSendOtp() {
        return this.showSendOtpSetting;
    }

    public final CheckUpdateResponse getUpdateDetail() {
        return this.updateDetail;
    }

    /**
     * Both verification settings are boxed and may be null when the JSON omits them; unboxing
     * either without a null check would throw.
     */
    public final Integer getVerificationMethodDefaultSetting() {
        return this.verificationMethodDefaultSetting;
    }

    public final Integer getVerificationMethodSetting() {
        return this.verificationMethodSetting;
    }

    public final WalletConfigResponse getWalletSetting() {
        return this.walletSetting;
    }

    /**
     * The "<set-?>" label only names the parameter in the exception message thrown when null is
     * passed.
     */
    public final void setProfile(Profile profile) {
        Intrinsics.checkNotNullParameter(profile, "<set-?>");
        this.profile = profile;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ConfigResponse)) {
            return false;
        }
        ConfigResponse configResponse = (ConfigResponse) obj;
        // Fields are compared in constructor order and the primitive flag is checked last;
        // nullable fields count as equal when both are null.
        return Intrinsics.areEqual(this.updateDetail, configResponse.updateDetail) && Intrinsics.areEqual(this.walletSetting, configResponse.walletSetting) && Intrinsics.areEqual(this.bankList, configResponse.bankList) && Intrinsics.areEqual(this.preDefinedList, configResponse.preDefinedList) && Intrinsics.areEqual(this.navigationNodes, configResponse.navigationNodes) && Intrinsics.areEqual(this.paymentConfig, configResponse.paymentConfig) && Intrinsics.areEqual(this.billConfig, configResponse.billConfig) && Intrinsics.areEqual(this.verificationMethodSetting, configResponse.verificationMethodSetting) && Intrinsics.areEqual(this.verificationMethodDefaultSetting, configResponse.verificationMethodDefaultSetting) && Intrinsics.areEqual(this.resentWaitingTimeSetting, configResponse.resentWaitingTimeSetting) && Intrinsics.areEqual(this.profile, configResponse.profile) && this.showSendOtpSetting == configResponse.showSendOtpSetting;
    }

    public int hashCode() {
        CheckUpdateResponse checkUpdateResponse = this.updateDetail;
        // Each step adds one field's hash (0 for null) and then multiplies by 31, so earlier
        // fields end up scaled by higher powers of 31.
        int hashCode = (checkUpdateResponse == null ? 0 : checkUpdateResponse.hashCode()) * 31;
        WalletConfigResponse walletConfigResponse = this.walletSetting;
        hashCode = (hashCode + (walletConfigResponse == null ? 0 : walletConfigResponse.hashCode())) * 31;
        hashCode = (hashCode + (this.bankList == null ? 0 : this.bankList.hashCode())) * 31;
        hashCode = (hashCode + (this.preDefinedList == null ? 0 : this.preDefinedList.hashCode())) * 31;
        hashCode = (hashCode + (this.navigationNodes == null ? 0 : this.navigationNodes.hashCode())) * 31;
        PaymentConfig paymentConfig = this.paymentConfig;
        hashCode = (hashCode + (paymentConfig == null ? 0 : paymentConfig.hashCode())) * 31;
        BillConfig billConfig = this.billConfig;
        hashCode = (hashCode + (billConfig == null ? 0 : billConfig.hashCode())) * 31;
        Integer verificationMethod = this.verificationMethodSetting;
        hashCode = (hashCode + (verificationMethod == null ? 0 : verificationMethod.hashCode())) * 31;
        Integer verificationMethodDefault = this.verificationMethodDefaultSetting;
        hashCode = (hashCode + (verificationMethodDefault == null ? 0 : verificationMethodDefault.hashCode())) * 31;
        Integer resentWaitingTime = this.resentWaitingTimeSetting;
        hashCode = (hashCode + (resentWaitingTime == null ? 0 : resentWaitingTime.hashCode())) * 31;
        hashCode = (hashCode + (this.profile == null ? 0 : this.profile.hashCode())) * 31;
        // The flag is added last without a further multiply, so two configs that differ only in
        // showSendOtpSetting have hashes exactly 1 apart.
        return hashCode + (this.showSendOtpSetting ? 1 : 0);
    }

    public String toString() {
        // Nested objects are rendered through their own toString, so the profile's name, national
        // code and address appear in this string as well.
        return "ConfigResponse(updateDetail=" + this.updateDetail + ", walletSetting=" + this.walletSetting + ", bankList=" + this.bankList + ", preDefinedList=" + this.preDefinedList + ", navigationNodes=" + this.navigationNodes + ", paymentConfig=" + this.paymentConfig + ", billConfig=" + this.billConfig + ", verificationMethodSetting=" + this.verificationMethodSetting + ", verificationMethodDefaultSetting=" + this.verificationMethodDefaultSetting + ", resentWaitingTimeSetting=" + this.resentWaitingTimeSetting + ", profile=" + this.profile + ", showSendOtpSetting=" + this.showSendOtpSetting + ')';
    }
}
