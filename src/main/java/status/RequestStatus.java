/*
 * Maps three request states to a numeric code and a display text. Gson reads and writes each
 * constant by its SerializedName string, not by the code.
 */
package status;

import com.google.gson.annotations.SerializedName;

public enum RequestStatus {
    @SerializedName("4008")
    IN_PROGRESS(1, "در انتظار"),
    @SerializedName("0")
    ACCEPTED(2, "تایید شده"),
    @SerializedName("4009")
    REJECTED(3, "تایید نشده");


    private final String text;
    @SerializedName("code")
    private final int code;

     RequestStatus(int code, String text) {
        this.code = code;
        this.text = text;
    }

    public final int getCode() {
        return code;
    }

    public final String getText() {
        return text;
    }
}
