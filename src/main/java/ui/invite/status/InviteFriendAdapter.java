/*
 * Binds a paged list of invitees to rows that show a name or number, a date, a time and a
 * colour-coded status. Rows are diffed with Invitee.InviteeDiffCallback. When the shared
 * permission flag is true, each bound invitee's name is replaced by the matching contact name from
 * ContactListHelper. Each row's status is mapped once to a colour resource for the indicator and
 * once to a RequestStatus for the label text.
 */
package ui.invite.status;

import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.lifecycle.MutableLiveData;
import androidx.paging.PagedListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import app.payment.model.Invitee;
import status.RequestStatus;
import app.charge.core.ContactListHelper;
import app.lib.invitation.InviteResources;
import app.lib.invitation.databinding.ItemInviteFriendStatusBinding;

import kotlin.NoWhenBranchMatchedException;
import kotlin.jvm.internal.Intrinsics;

public final class InviteFriendAdapter extends PagedListAdapter<Invitee, InviteFriendAdapter.ViewHolder> {

    /**
     * Read on every bind; it must hold a non-null value before any row is bound.
     */
    private final MutableLiveData<Boolean> permissionGranted;

    private final ContactListHelper contactListHelper;

    public InviteFriendAdapter(MutableLiveData<Boolean> isPermissionGranted, ContactListHelper contactListHelper, Integer value) {
        super(new Invitee.InviteeDiffCallback());
        this.permissionGranted = isPermissionGranted;
        this.contactListHelper = contactListHelper;
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        final Invitee item = getItem(position);
        // Paged lists can hold null placeholders for items not loaded yet; such rows are left as
        // they were.
        if (item != null) {
            holder.bind(item);
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ItemInviteFriendStatusBinding binding = ItemInviteFriendStatusBinding.inflate(LayoutInflater.from(parent.getContext()),
                parent, false);
        return new ViewHolder(binding);
    }

    public final class ViewHolder extends RecyclerView.ViewHolder {
        private final ItemInviteFriendStatusBinding binding;

        public ViewHolder(ItemInviteFriendStatusBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        public final void bind(Invitee item) {
            // A null value fails here: the assert runs only when assertions are enabled, and
            // otherwise unboxing in the if throws NullPointerException.
            final Boolean currentState = permissionGranted.getValue();
            assert currentState != null;
            if (currentState) {
                // Overwrites the item's stored name, so the looked-up contact name stays on the
                // Invitee after binding.
                item.setUserName(contactListHelper.getNameWithMobileNumber(item.getMobileNumber()));
            }

            TextView tvUser = binding.tvUser;
            // Only an empty string falls back to the mobile number; Intrinsics.areEqual compares
            // without failing on null.
            tvUser.setText(!Intrinsics.areEqual(item.getUserName(), "") ? item.getUserName() :
                    item.getMobileNumber());
            binding.tvDate.setText(item.getPersianDate());
            binding.tvTime.setText(item.getTime());
            int colorId;
            // A status outside the three cases throws NoWhenBranchMatchedException, in this switch
            // and in the one below.
            switch (item.getStatus()) {

                case ACCEPTED:
                    colorId = InviteResources.acceptedColor;
                    break;
                case REJECTED:
                    colorId = InviteResources.rejectedColor;
                    break;
                case IN_PROGRESS:
                    colorId = InviteResources.inProgressColor;
                    break;
                default:
                    throw new NoWhenBranchMatchedException();
            }
            binding.statusIndicator.setBackgroundColor(ContextCompat.getColor(
                    binding.getRoot().getContext(), colorId));
            TextView tvStatusCount = binding.tvStatusCount;
            // INVISIBLE hides the count but keeps its space in the layout.
            tvStatusCount.setVisibility(View.INVISIBLE);
            // Takes the count view's typeface with normal style. Typeface, colour and size are
            // reset on each bind because recycled rows keep earlier settings.
            binding.tvStatus.setTypeface(binding.tvStatusCount.getTypeface(),
                    Typeface.NORMAL);
            binding.tvStatus.setTextColor(ContextCompat.getColor(
                    binding.getRoot().getContext(), InviteResources.statusTextColor));
            // setTextSize(float) uses scaled pixels, so this is 14sp.
            binding.tvStatus.setTextSize(14f);
            TextView tvStatus1 = binding.tvStatus;
            RequestStatus status;

            switch (item.getStatus()) {
                case ACCEPTED:
                    status = RequestStatus.ACCEPTED;
                    break;
                case REJECTED:
                    status = RequestStatus.REJECTED;
                    break;
                case IN_PROGRESS:
                    status = RequestStatus.IN_PROGRESS;
                    break;
                default:
                    throw new NoWhenBranchMatchedException();
            }
            // The label text comes from the RequestStatus matching the invitee's status.
            tvStatus1.setText(status.getText());
        }
    }
}
