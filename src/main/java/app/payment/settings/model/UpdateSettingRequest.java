/*
 * Immutable request body carrying one int under the clientPaymentMedia key. With Gson, new
 * UpdateSettingRequest(2) serializes as {"clientPaymentMedia":2}. Equality compares that int
 * alone.
 */
package app.payment.settings.model;

import com.google.gson.annotations.SerializedName;

public final class UpdateSettingRequest {
    @SerializedName("clientPaymentMedia")
    private final int clientPaymentMedia;

    @Override
    public boolean equals(Object other) {
        if (this != other) {
            if (other instanceof UpdateSettingRequest) {
                UpdateSettingRequest request = (UpdateSettingRequest)other;
                if (clientPaymentMedia == request.clientPaymentMedia) {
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
        // The int is its own hash: a request for 2 hashes to 2, so equal requests always hash
        // alike.
        return clientPaymentMedia;
    }

    @Override
    public String toString() {
        return "UpdateSettingRequest(clientPaymentMedia=" + clientPaymentMedia + ")";
    }

    public UpdateSettingRequest(int clientPaymentMedia) {
        this.clientPaymentMedia = clientPaymentMedia;
    }
}
