package app.lib.invitation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import app.lib.invitation.ContactIconView;

import org.lanraro.cyvaria.app.R;

/**
 * Binding for R.layout.fragment_invite.
 */
public final class FragmentInviteBinding {
  private final View rootView;

  public final Button btnInviteesList;

  public final Button btnSend;

  public final ContactIconView contactIcon;

  public final EditText editMobileNumber;

  public final LinearLayout rlMain;

  private FragmentInviteBinding(View rootView, Button btnInviteesList, Button btnSend,
      ContactIconView contactIcon, EditText editMobileNumber, LinearLayout rlMain) {
    this.rootView = rootView;
    this.btnInviteesList = btnInviteesList;
    this.btnSend = btnSend;
    this.contactIcon = contactIcon;
    this.editMobileNumber = editMobileNumber;
    this.rlMain = rlMain;
  }

  public View getRoot() {
    return rootView;
  }

  public static FragmentInviteBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static FragmentInviteBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_invite, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentInviteBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.btnInviteesList;
      Button btnInviteesList = rootView.findViewById(id);
      if (btnInviteesList == null) {
        break missingId;
      }

      id = R.id.btnSend;
      Button btnSend = rootView.findViewById(id);
      if (btnSend == null) {
        break missingId;
      }

      id = R.id.contactIcon;
      ContactIconView contactIcon = rootView.findViewById(id);
      if (contactIcon == null) {
        break missingId;
      }

      id = R.id.editMobileNumber;
      EditText editMobileNumber = rootView.findViewById(id);
      if (editMobileNumber == null) {
        break missingId;
      }

      id = R.id.rlMain;
      LinearLayout rlMain = rootView.findViewById(id);
      if (rlMain == null) {
        break missingId;
      }

      return new FragmentInviteBinding(rootView, btnInviteesList, btnSend, contactIcon,
          editMobileNumber, rlMain);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
