/*
 * Top-level settings payload wrapping a single PaymentConfig under the paymentConfig JSON key.
 * Equality, hashing and printing all delegate to that config, and a null config hashes to 0.
 */
package app.payment.settings.model;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

public final class SettingModel {
    @SerializedName("paymentConfig")
    private final PaymentConfig paymentConfig;

    public final PaymentConfig getPaymentConfig() {
        return paymentConfig;
    }

    @Override
    public boolean equals(Object other) {
        if (this != other) {
            if (other instanceof SettingModel) {
                SettingModel settingModel = (SettingModel)other;
                // Two models are equal exactly when their configs are, including when both are
                // null.
                if (Intrinsics.areEqual(paymentConfig, settingModel.paymentConfig)) {
                    return true;
                }
                return false;
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        PaymentConfig config = paymentConfig;
        return config != null ? config.hashCode() : 0;
    }

    @Override
    public String toString() {
        return "SettingModel(paymentConfig=" + paymentConfig + ")";
    }

    /**
     * The constructor stores whatever it is given; nothing here checks for null.
     */
    public SettingModel(PaymentConfig paymentConfig) {
        this.paymentConfig = paymentConfig;
    }
}
