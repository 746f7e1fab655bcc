/*
 * Maps the JSON values "1" and "2" to SERVER and CLIENT through Gson; getCode returns the matching
 * int.
 */
package app.payment.settings.model;

import com.google.gson.annotations.SerializedName;

public enum PaymentMediaPermission {
    @SerializedName("1")
    SERVER(1),

    @SerializedName("2")
    CLIENT(2);

    private final int code;

    public final int getCode() {
        return code;
    }

    PaymentMediaPermission(int code) {
        this.code = code;
    }

}
