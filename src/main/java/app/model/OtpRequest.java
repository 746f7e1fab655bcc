/*
 * Carries a card number and an amount for an OTP request, under the Gson keys "card" and "amount".
 */
package app.model;

import com.google.gson.annotations.SerializedName;

public final class OtpRequest {

    @SerializedName("card")
    private final long card;
    @SerializedName("amount")
    private final double amount;

    public OtpRequest(long card, double amount) {
        this.card = card;
        this.amount = amount;
    }

    public boolean equals(Object other) {
        if ((this != other)) {
            if ((other instanceof OtpRequest)) {
                OtpRequest otpRequest = (OtpRequest) other;
                // Double.compare treats NaN as equal to NaN and treats 0.0 as different from -0.0.
                // This matches Double.hashCode in hashCode, so equal objects hash alike.
                if ((this.card == otpRequest.card) && Double.compare(this.amount, otpRequest.amount) == 0) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    public int hashCode() {
        return Long.hashCode(this.card) * 31 + Double.hashCode(this.amount);
    }

    public String toString() {
        return "OtpRequest(card=" + this.card + ", amount=" + this.amount + ')';
    }
}
