package app.payment.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

/**
 * One page of GET /api/v4/invite/invities. The list key keeps the endpoint's spelling; it stays
 * null when absent, which the paging source treats as an empty page.
 */
public final class InviteesListResponse {
    @SerializedName("invities")
    private List<Invitee> invities;

    public final List<Invitee> getInvities() {
        return this.invities;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof InviteesListResponse)) {
            return false;
        }
        InviteesListResponse other = (InviteesListResponse) o;
        return Intrinsics.areEqual(this.invities, other.invities);
    }

    @Override
    public int hashCode() {
        return this.invities != null ? this.invities.hashCode() : 0;
    }

    @Override
    public String toString() {
        return "InviteesListResponse(invities=" + this.invities + ")";
    }
}
