/*
 * Carries the reply to a payment request as a required message and an optional externalURI, each
 * mapped from the JSON key of the same name. equals compares both fields null-safely, and hashCode
 * combines them in the same order, so equal responses hash alike.
 */
package app.payment.model;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

public final class PayResponse {


    @SerializedName("externalURI")
    private final String externalURI;

    @SerializedName("message")
    private final String message;

    /**
     * message must be non-null and externalURI may be null. Gson by default allocates this class
     * without calling the constructor, so a decoded reply can still carry a null message.
     */
    public PayResponse(String message, String externalURI) {
        Intrinsics.checkNotNullParameter(message, "message");
        this.message = message;
        this.externalURI = externalURI;
    }

    public final String getExternalURI() {
        return this.externalURI;
    }

    public final String getMessage() {
        return this.message;
    }

    public int hashCode() {
        String message = this.message;
        int i = 0;
        // Worked example: message "a" gives 97 * 31 = 3007, and with a null externalURI the result
        // stays 3007.
        int hashCode = (message != null ? message.hashCode() : 0) * 31;
        String externalURI = this.externalURI;
        if (externalURI != null) {
            i = externalURI.hashCode();
        }
        return hashCode + i;
    }

    public boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof PayResponse) {
                PayResponse payResponse = (PayResponse) obj;
                if (Intrinsics.areEqual(this.message, payResponse.message) && Intrinsics.areEqual(this.externalURI, payResponse.externalURI)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    public String toString() {
        StringBuilder sb = new StringBuilder("PayResponse(message=");
        sb.append(this.message);
        sb.append(", externalURI=");
        sb.append(this.externalURI);
        sb.append(")");
        return sb.toString();
    }
}
