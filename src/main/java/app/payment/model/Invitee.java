package app.payment.model;

import androidx.recyclerview.widget.DiffUtil;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

import status.RequestStatus;

/**
 * One invited number with its state. userName is not sent by the server: it starts as "" and the
 * list fills it from the contacts when that permission is granted.
 */
public final class Invitee {
    @SerializedName("mobileNumber")
    private String mobileNumber;
    private String userName = "";
    @SerializedName("status")
    private RequestStatus status;
    @SerializedName("persianDate")
    private String persianDate;
    @SerializedName("time")
    private String time;

    public final String getMobileNumber() {
        return this.mobileNumber;
    }

    public final String getUserName() {
        return this.userName;
    }

    public final void setUserName(String userName) {
        Intrinsics.checkNotNullParameter(userName, "<set-?>");
        this.userName = userName;
    }

    public final RequestStatus getStatus() {
        return this.status;
    }

    public final String getPersianDate() {
        return this.persianDate;
    }

    public final String getTime() {
        return this.time;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof Invitee)) {
            return false;
        }
        Invitee other = (Invitee) o;
        return Intrinsics.areEqual(this.mobileNumber, other.mobileNumber) && Intrinsics.areEqual(this.userName, other.userName)
                && this.status == other.status && Intrinsics.areEqual(this.persianDate, other.persianDate)
                && Intrinsics.areEqual(this.time, other.time);
    }

    @Override
    public int hashCode() {
        int result = this.mobileNumber != null ? this.mobileNumber.hashCode() : 0;
        result = result * 31 + (this.userName != null ? this.userName.hashCode() : 0);
        result = result * 31 + (this.status != null ? this.status.hashCode() : 0);
        result = result * 31 + (this.persianDate != null ? this.persianDate.hashCode() : 0);
        return result * 31 + (this.time != null ? this.time.hashCode() : 0);
    }

    @Override
    public String toString() {
        return "Invitee(mobileNumber=" + this.mobileNumber + ", userName=" + this.userName + ", status=" + this.status
                + ", persianDate=" + this.persianDate + ", time=" + this.time + ")";
    }

    public static final class InviteeDiffCallback extends DiffUtil.ItemCallback<Invitee> {
        // Same row when the invited number matches
        @Override
        public boolean areItemsTheSame(Invitee oldItem, Invitee newItem) {
            Intrinsics.checkNotNullParameter(oldItem, "oldItem");
            Intrinsics.checkNotNullParameter(newItem, "newItem");
            return Intrinsics.areEqual(oldItem.mobileNumber, newItem.mobileNumber);
        }

        @Override
        public boolean areContentsTheSame(Invitee oldItem, Invitee newItem) {
            Intrinsics.checkNotNullParameter(oldItem, "oldItem");
            Intrinsics.checkNotNullParameter(newItem, "newItem");
            return Intrinsics.areEqual(oldItem, newItem);
        }
    }
}
