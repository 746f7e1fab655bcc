/*
 * Describes the state of a network operation as a required Status plus an optional ErrorType,
 * result code and message, all fixed once built. Shared RUNNING and SUCCESS instances carry only a
 * status. The Companion factories build FAILED states, each using a mask to choose which optional
 * arguments the default-arguments constructor sets to null. The state parcels as the status name,
 * then a presence flag before the event and before the result code, then the message, and Creator
 * reads it back in that same order.
 */
package app.network.state;

import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class NetworkState implements Parcelable {

    private final Status status;
    private final ErrorType event;
    private final Integer resultCode;
    private final String message;

    /**
     * Only status is required; event, resultCode and message may each be null and are stored as
     * given.
     */
    public NetworkState(Status status, ErrorType event, Integer resultCode, String message) {
        Intrinsics.checkNotNullParameter(status, "status");
        this.status = status;
        this.event = event;
        this.resultCode = resultCode;
        this.message = message;
    }

    /* Kotlin default-arguments constructor: bits of mask mark the arguments to replace with null */
    public NetworkState(Status status, ErrorType errorType, Integer resultCode, String message,
            int mask, DefaultConstructorMarker marker) {
        // Bit 2 clears event, bit 4 clears resultCode and bit 8 clears message. Bit 1 is never
        // read because status has no default; for example, mask 12 keeps the event and nulls the
        // other two.
        this(status, (mask & 2) != 0 ? null : errorType, (mask & 4) != 0 ? null : resultCode, (mask & 8) != 0 ? null : message);
    }

    /**
     * Returns the same shared instance on every call, yet equals also matches any other SUCCESS
     * state whose three optional fields are null.
     */
    public static final NetworkState success() {
        return SUCCESS_STATE;
    }

    public static final NetworkState running() {
        return RUNNING_STATE;
    }

    public final ErrorType getEvent() {
        return this.event;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public final String getMessage() {
        return this.message;
    }

    public boolean equals(Object other) {
        if (this != other) {
            if (other instanceof NetworkState) {
                NetworkState networkState = (NetworkState) other;
                if (Intrinsics.areEqual(this.status, networkState.status) && Intrinsics.areEqual(this.event, networkState.event) && Intrinsics.areEqual(this.resultCode, networkState.resultCode) && Intrinsics.areEqual(this.message, networkState.message)) {

                } else return false;
            } else return false;
        }
        return true;
    }

    public final Integer getResultCode() {
        return this.resultCode;
    }

    public final Status getStatus() {
        return this.status;
    }

    public int hashCode() {
        int i = 0;
        Status status = this.status;
        int hashCode = (status != null ? status.hashCode() : 0) * 31;
        ErrorType errorType = this.event;
        int hashCode2 = (hashCode + (errorType != null ? errorType.hashCode() : 0)) * 31;
        Integer code = this.resultCode;
        int hashCode3 = (hashCode2 + (code != null ? code.hashCode() : 0)) * 31;
        String text = this.message;
        if (text != null) {
            i = text.hashCode();
        }
        return hashCode3 + i;
    }

    public String toString() {
        return "NetworkState(status=" + this.status + ", event=" + this.event + ", res=" + this.resultCode + ", message=" + this.message + ")";
    }

    public void writeToParcel(Parcel parcel, int flags) {
        Intrinsics.checkNotNullParameter(parcel, "parcel");
        // status is non-null from construction, so its name is written without a flag, and Creator
        // rebuilds it with Status.valueOf.
        parcel.writeString(this.status.name());
        ErrorType errorType = this.event;
        // A 1 or 0 flag comes before each nullable non-string value so the reader knows whether
        // that value follows; writeString already accepts a null message.
        if (errorType != null) {
            parcel.writeInt(1);
            parcel.writeString(errorType.name());
        } else {
            parcel.writeInt(0);
        }
        Integer code = this.resultCode;
        if (code != null) {
            parcel.writeInt(1);
            parcel.writeInt(code);
        } else {
            parcel.writeInt(0);
        }
        parcel.writeString(this.message);
    }

    public static final class Companion {
        private Companion() {

        }

        public final NetworkState failed(ErrorType errorType) {
            // Mask 12 (4 | 8) nulls resultCode and message, leaving only the error type.
            return new NetworkState(Status.FAILED, errorType, null, null, 12, null);
        }

        public final NetworkState failedWithResultCode(ErrorType errorType, Integer res) {
            // Mask 8 nulls only the message; res may itself be null.
            return new NetworkState(Status.FAILED, errorType, res, null, 8, null);
        }

        public final NetworkState failedWithMessage(ErrorType errorType, String message) {
            return new NetworkState(Status.FAILED, errorType, null, message, 4, null);
        }

        public final NetworkState failedWithMessageOnly(String message) {
            // Mask 6 (2 | 4) nulls event and result code, so the failure carries only its text.
            return new NetworkState(Status.FAILED, null, null, message, 6, null);
        }

        public final NetworkState success() {
            return NetworkState.success();
        }

        public final NetworkState running() {
            return NetworkState.running();
        }

    }

    public static final class Creator implements Parcelable.Creator<NetworkState> {
        public NetworkState createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "in");
            // Java evaluates arguments left to right, so the reads follow the write order: status,
            // event flag and name, code flag and value, then message. Status.valueOf and
            // Enum.valueOf throw on a null or unknown name.
            return new NetworkState(Status.valueOf(parcel.readString()), parcel.readInt() != 0 ? (ErrorType) Enum.valueOf(ErrorType.class, parcel.readString()) : null, parcel.readInt() != 0 ? Integer.valueOf(parcel.readInt()) : null, parcel.readString());
        }

        public NetworkState[] newArray(int size) {
            return new NetworkState[size];
        }
    }

    /**
     * Mask 14 (2 | 4 | 8) nulls event, result code and message, leaving only the status.
     */
    private static final NetworkState RUNNING_STATE = new NetworkState(Status.RUNNING, null, null, null, 14, null);
    public static final Parcelable.Creator<NetworkState> CREATOR = new Creator();
    private static final NetworkState SUCCESS_STATE = new NetworkState(Status.SUCCESS, null, null, null, 14, null);
    public static final Companion Companion = new Companion();
}
