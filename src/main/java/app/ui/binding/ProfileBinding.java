/*
 * Binds the frg_profile layout, rooted at a RelativeLayout, to typed fields covering two buttons,
 * five edit fields and two bold labels. inflate builds the tree and passes it to bind. bind
 * requires sixteen IDs, checked in a fixed order; it stops at the first one missing and throws
 * with its resource name, and otherwise hands all sixteen views to the private constructor.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import ir.cyvaria.libcore.utils.widget.ButtonCustom;
import ir.cyvaria.libcore.utils.widget.EditTextCustom;
import ir.cyvaria.libcore.utils.widget.TextViewCustom;
import ir.cyvaria.libcore.utils.widget.TextViewCustomBold;

import org.lanraro.cyvaria.app.R;

public final class ProfileBinding {
  /**
   * Same object that was given to bind; getRoot returns it for use as the screen's content view.
   */
  private final RelativeLayout rootView;

  public final ButtonCustom btnAccept;

  public final ButtonCustom btnReject;

  public final EditTextCustom etAddress;

  public final EditTextCustom etPostalCode;

  public final EditTextCustom firstNameEditText;

  public final EditTextCustom lastNameEditText;

  public final EditTextCustom nationalCodeEditText;

  public final TextViewCustomBold tvInformationIsRequired;

  public final TextViewCustomBold tvMobile;

  /**
   * Parameters follow bind's lookup order. Many adjacent ones share a type, such as the five
   * EditTextCustom fields and the TextViewCustom labels, so a reordering compiles but binds the
   * wrong views.
   */
  private ProfileBinding(RelativeLayout rootView, ButtonCustom btnAccept,
      ButtonCustom btnReject, EditTextCustom etAddress,
      EditTextCustom etPostalCode, EditTextCustom firstNameEditText,
      EditTextCustom lastNameEditText, EditTextCustom nationalCodeEditText,
      TextViewCustom tvAddress, TextViewCustomBold tvInformationIsRequired,
      TextViewCustom tvLastName, TextViewCustomBold tvMobile,
      TextViewCustom tvMobileTitle, TextViewCustom tvName,
      TextViewCustom tvNationalCode, TextViewCustom tvPOstalCode,
      TextViewCustomBold tvTitle) {
    this.rootView = rootView;
    this.btnAccept = btnAccept;
    this.btnReject = btnReject;
    this.etAddress = etAddress;
    this.etPostalCode = etPostalCode;
    this.firstNameEditText = firstNameEditText;
    this.lastNameEditText = lastNameEditText;
    this.nationalCodeEditText = nationalCodeEditText;
    this.tvInformationIsRequired = tvInformationIsRequired;
    this.tvMobile = tvMobile;
  }

  public RelativeLayout getRoot() {
    return rootView;
  }

  public static ProfileBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The parent provides layout params while attachToRoot stays false; attaching is handled below
    // and fails with NullPointerException for a null parent.
    View root = inflater.inflate(R.layout.frg_profile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ProfileBinding bind(View rootView) {
    // Looks up each required view in turn; the first one missing is reported by its resource name.
    int id;
    // Any break leaves the block with id holding the ID of the missing view, and control reaches
    // the throw.
    missingId: {
      id = R.id.btnAccept;
      ButtonCustom btnAccept = rootView.findViewById(id);
      if (btnAccept == null) {
        break missingId;
      }

      id = R.id.btnReject;
      ButtonCustom btnReject = rootView.findViewById(id);
      if (btnReject == null) {
        break missingId;
      }

      id = R.id.etAddress;
      EditTextCustom etAddress = rootView.findViewById(id);
      if (etAddress == null) {
        break missingId;
      }

      id = R.id.etPostalCode;
      EditTextCustom etPostalCode = rootView.findViewById(id);
      if (etPostalCode == null) {
        break missingId;
      }

      id = R.id.first_name_edit_text;
      // The three edit fields use snake_case IDs such as first_name_edit_text, while their fields
      // are camelCase; renaming an ID in the layout means changing the R.id reference here as
      // well.
      EditTextCustom firstNameEditText = rootView.findViewById(id);
      if (firstNameEditText == null) {
        break missingId;
      }

      id = R.id.last_name_edit_text;
      EditTextCustom lastNameEditText = rootView.findViewById(id);
      if (lastNameEditText == null) {
        break missingId;
      }

      id = R.id.national_code_edit_text;
      EditTextCustom nationalCodeEditText = rootView.findViewById(id);
      if (nationalCodeEditText == null) {
        break missingId;
      }

      id = R.id.tvAddress;
      TextViewCustom tvAddress = rootView.findViewById(id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tvInformationIsRequired;
      TextViewCustomBold tvInformationIsRequired = rootView.findViewById(id);
      if (tvInformationIsRequired == null) {
        break missingId;
      }

      id = R.id.tvLastName;
      TextViewCustom tvLastName = rootView.findViewById(id);
      if (tvLastName == null) {
        break missingId;
      }

      id = R.id.tvMobile;
      // Declared as TextViewCustomBold, unlike the neighbouring labels, so the view with this ID
      // must be of that class or the assignment throws ClassCastException.
      TextViewCustomBold tvMobile = rootView.findViewById(id);
      if (tvMobile == null) {
        break missingId;
      }

      id = R.id.tvMobileTitle;
      TextViewCustom tvMobileTitle = rootView.findViewById(id);
      if (tvMobileTitle == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextViewCustom tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvNationalCode;
      TextViewCustom tvNationalCode = rootView.findViewById(id);
      if (tvNationalCode == null) {
        break missingId;
      }

      id = R.id.tvPOstalCode;
      TextViewCustom tvPOstalCode = rootView.findViewById(id);
      if (tvPOstalCode == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextViewCustomBold tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // The RelativeLayout cast happens only after all sixteen lookups succeed, so a missing view
      // is always reported before a wrong root type.
      return new ProfileBinding((RelativeLayout) rootView, btnAccept, btnReject, etAddress,
          etPostalCode, firstNameEditText, lastNameEditText, nationalCodeEditText, tvAddress,
          tvInformationIsRequired, tvLastName, tvMobile, tvMobileTitle, tvName, tvNationalCode,
          tvPOstalCode, tvTitle);
    }
    // Example: if tvTitle is the only absent view, the fifteen earlier lookups pass, id equals
    // R.id.tvTitle, and the message ends with a name such as package:id/tvTitle.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
