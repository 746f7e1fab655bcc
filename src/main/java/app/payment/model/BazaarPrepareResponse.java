/*
 * Carries a token and a message, read by Gson from the bazaarIabToken and message JSON keys. No
 * constructor is declared, so both fields start null and stay null for absent keys, and both
 * getters can return null. equals treats two nulls as matching.
 */
package app.payment.model;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

public final class BazaarPrepareResponse {

    @SerializedName(value = "bazaarIabToken")
    private String bazaarIabToken;

    @SerializedName(value = "message")
    private String message;

    public final String getBazaarIabToken() {
        return this.bazaarIabToken;
    }

    public final String getMessage() {
        return this.message;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof BazaarPrepareResponse)) {
            return false;
        }
        BazaarPrepareResponse bazaarPrepareResponse = (BazaarPrepareResponse)obj;
        return Intrinsics.areEqual(this.bazaarIabToken, bazaarPrepareResponse.bazaarIabToken) && Intrinsics.areEqual(this.message, bazaarPrepareResponse.message);
    }

    public int hashCode() {
        String bazaarIabToken = this.bazaarIabToken;
        // Token hash times 31 plus message hash, with null counting as 0; with only a message set,
        // the result is just the message's hash.
        int tokenPart = (bazaarIabToken != null ? bazaarIabToken.hashCode() : 0) * 0x1F;
        String message = this.message;
        return tokenPart + (message != null ? message.hashCode() : 0);
    }

    public String toString() {
        StringBuilder sb = new StringBuilder("BazaarPrepareResponse(bazaarIabToken=");
        sb.append(this.bazaarIabToken);
        sb.append(", message=");
        sb.append(this.message);
        sb.append(")");
        return sb.toString();
    }
}
