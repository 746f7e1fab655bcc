package app.payment.model;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

/**
 * The walletSetting part of the config. chargeWalletPaymentMethod picks how a deposit is paid:
 * 1 USSD, 2 IPG, 3 web API. walletUSSDString is the only value changed after parsing (kept across
 * a config migration).
 */
public final class WalletConfigResponse {
    @SerializedName("walletIsActive")
    private boolean walletIsActive;
    @SerializedName("chargeWallet")
    private boolean chargeWallet;
    @SerializedName("bazaarIABEnabled")
    private boolean bazaarIABEnabled;
    @SerializedName("chargeWalletPaymentMethod")
    private int chargeWalletPaymentMethod;
    @SerializedName("walletUSSDString")
    private String walletUSSDString;
    @SerializedName("walletChargeMinValue")
    private long walletChargeMinValue;
    @SerializedName("walletChargeMaxValue")
    private long walletChargeMaxValue;

    public final boolean isWalletIsActive() {
        return this.walletIsActive;
    }

    public final boolean isChargeWallet() {
        return this.chargeWallet;
    }

    public final boolean isBazaarIABEnabled() {
        return this.bazaarIABEnabled;
    }

    public final int getChargeWalletPaymentMethod() {
        return this.chargeWalletPaymentMethod;
    }

    public final String getWalletUSSDString() {
        return this.walletUSSDString;
    }

    public final void setWalletUSSDString(String walletUSSDString) {
        this.walletUSSDString = walletUSSDString;
    }

    public final long getWalletChargeMinValue() {
        return this.walletChargeMinValue;
    }

    public final long getWalletChargeMaxValue() {
        return this.walletChargeMaxValue;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof WalletConfigResponse)) {
            return false;
        }
        WalletConfigResponse other = (WalletConfigResponse) o;
        return this.walletIsActive == other.walletIsActive && this.chargeWallet == other.chargeWallet
                && this.bazaarIABEnabled == other.bazaarIABEnabled && this.chargeWalletPaymentMethod == other.chargeWalletPaymentMethod
                && Intrinsics.areEqual(this.walletUSSDString, other.walletUSSDString)
                && this.walletChargeMinValue == other.walletChargeMinValue && this.walletChargeMaxValue == other.walletChargeMaxValue;
    }

    @Override
    public int hashCode() {
        int result = this.walletIsActive ? 1 : 0;
        result = result * 31 + (this.chargeWallet ? 1 : 0);
        result = result * 31 + (this.bazaarIABEnabled ? 1 : 0);
        result = result * 31 + this.chargeWalletPaymentMethod;
        result = result * 31 + (this.walletUSSDString != null ? this.walletUSSDString.hashCode() : 0);
        result = result * 31 + Long.hashCode(this.walletChargeMinValue);
        return result * 31 + Long.hashCode(this.walletChargeMaxValue);
    }

    @Override
    public String toString() {
        return "WalletConfigResponse(walletIsActive=" + this.walletIsActive + ", chargeWallet=" + this.chargeWallet
                + ", bazaarIABEnabled=" + this.bazaarIABEnabled + ", chargeWalletPaymentMethod=" + this.chargeWalletPaymentMethod
                + ", walletUSSDString=" + this.walletUSSDString + ", walletChargeMinValue=" + this.walletChargeMinValue
                + ", walletChargeMaxValue=" + this.walletChargeMaxValue + ")";
    }
}
