package app.lib.invitation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.lanraro.cyvaria.app.R;

/**
 * Binding for R.layout.item_invite_friend_status.
 */
public final class ItemInviteFriendStatusBinding {
  private final View rootView;

  public final View statusIndicator;

  public final TextView tvDate;

  public final TextView tvStatus;

  public final TextView tvStatusCount;

  public final TextView tvTime;

  public final TextView tvUser;

  private ItemInviteFriendStatusBinding(View rootView, View statusIndicator, TextView tvDate,
      TextView tvStatus, TextView tvStatusCount, TextView tvTime, TextView tvUser) {
    this.rootView = rootView;
    this.statusIndicator = statusIndicator;
    this.tvDate = tvDate;
    this.tvStatus = tvStatus;
    this.tvStatusCount = tvStatusCount;
    this.tvTime = tvTime;
    this.tvUser = tvUser;
  }

  public View getRoot() {
    return rootView;
  }

  public static ItemInviteFriendStatusBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ItemInviteFriendStatusBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_invite_friend_status, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ItemInviteFriendStatusBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.statusIndicator;
      View statusIndicator = rootView.findViewById(id);
      if (statusIndicator == null) {
        break missingId;
      }

      id = R.id.tvDate;
      TextView tvDate = rootView.findViewById(id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tvStatus;
      TextView tvStatus = rootView.findViewById(id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.tvStatusCount;
      TextView tvStatusCount = rootView.findViewById(id);
      if (tvStatusCount == null) {
        break missingId;
      }

      id = R.id.tvTime;
      TextView tvTime = rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tvUser;
      TextView tvUser = rootView.findViewById(id);
      if (tvUser == null) {
        break missingId;
      }

      return new ItemInviteFriendStatusBinding(rootView, statusIndicator, tvDate, tvStatus,
          tvStatusCount, tvTime, tvUser);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
