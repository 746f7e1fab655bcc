/*
 * Wraps the form layout, which holds two buttons, four custom inputs and several labels, behind a
 * typed holder. inflate creates the tree detached, optionally adds it to the parent, and calls
 * bind on the root. bind walks twelve ids in a fixed order; the first unresolved one ends the
 * labeled block and is reported by name in a NullPointerException. The form's root doubles as
 * parentLayout, so it is cast rather than searched.
 */
package app.ui.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.res.LayoutIds;
import app.res.ViewIds;
import ir.cyvaria.libcore.utils.widget.ButtonCustom;
import ir.cyvaria.libcore.utils.widget.EditTextCustom;
import ir.cyvaria.libcore.utils.widget.TextViewCustom;
import ir.cyvaria.libcore.utils.widget.TextViewCustomBold;

/**
 * Binding for LayoutIds.form. Only boldTitleText is kept, but bind fails unless both buttons, the
 * four EditTextCustom inputs and the other five texts exist.
 */
public final class FormBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextViewCustomBold boldTitleText;

  private FormBinding(@NonNull RelativeLayout rootView, @NonNull ButtonCustom button,
      @NonNull ButtonCustom secondButton, @NonNull EditTextCustom inputLayout,
      @NonNull EditTextCustom secondInputLayout, @NonNull EditTextCustom thirdInputLayout,
      @NonNull EditTextCustom selectionLayout, @NonNull RelativeLayout parentLayout,
      @NonNull TextViewCustom spinnerLabel, @NonNull TextViewCustomBold boldTitleText,
      @NonNull TextViewCustom inputLabel, @NonNull TextViewCustom findLabel,
      @NonNull TextViewCustom expiryLabel,
      @NonNull TextViewCustomBold footerBoldTextView) {
    this.rootView = rootView;
    this.boldTitleText = boldTitleText;
  }

  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FormBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment, leaving placement to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FormBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout's own root, which is what bind expects
    // to cast to RelativeLayout.
    View root = inflater.inflate(LayoutIds.form, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FormBinding bind(@NonNull View rootView) {

    // Updated before every lookup; after a break it still names the view that was not found, e.g.
    // ViewIds.thirdInput if the first two inputs exist but the third does not.
    int id;
    missingId: {
      id = ViewIds.firstButton;
      ButtonCustom button = (ButtonCustom) rootView.findViewById(id);
      if (button == null) {
        break missingId;
      }

      id = ViewIds.formButton;
      ButtonCustom secondButton = (ButtonCustom) rootView.findViewById(id);
      if (secondButton == null) {
        break missingId;
      }

      id = ViewIds.firstInput;
      EditTextCustom inputLayout = (EditTextCustom) rootView.findViewById(id);
      if (inputLayout == null) {
        break missingId;
      }

      id = ViewIds.secondInput;
      EditTextCustom secondInputLayout = (EditTextCustom) rootView.findViewById(id);
      if (secondInputLayout == null) {
        break missingId;
      }

      id = ViewIds.thirdInput;
      EditTextCustom thirdInputLayout = (EditTextCustom) rootView.findViewById(id);
      if (thirdInputLayout == null) {
        break missingId;
      }

      id = ViewIds.selectionInput;
      EditTextCustom selectionLayout = (EditTextCustom) rootView.findViewById(id);
      if (selectionLayout == null) {
        break missingId;
      }

      // Cast rather than looked up, so this step cannot fail with the missing-view error and does
      // not touch id.
      RelativeLayout parentLayout = (RelativeLayout) rootView;

      id = ViewIds.spinnerLabel;
      TextViewCustom spinnerLabel = (TextViewCustom) rootView.findViewById(id);
      if (spinnerLabel == null) {
        break missingId;
      }

      id = ViewIds.formTitle;
      // Its type must be TextViewCustomBold; a view of another class under ViewIds.formTitle fails
      // the cast with ClassCastException.
      TextViewCustomBold boldTitleText = (TextViewCustomBold) rootView.findViewById(id);
      if (boldTitleText == null) {
        break missingId;
      }

      id = ViewIds.inputLabel;
      TextViewCustom inputLabel = (TextViewCustom) rootView.findViewById(id);
      if (inputLabel == null) {
        break missingId;
      }

      id = ViewIds.findLabel;
      TextViewCustom findLabel = (TextViewCustom) rootView.findViewById(id);
      if (findLabel == null) {
        break missingId;
      }

      id = ViewIds.expiryLabel;
      TextViewCustom expiryLabel = (TextViewCustom) rootView.findViewById(id);
      if (expiryLabel == null) {
        break missingId;
      }

      id = ViewIds.mainText;
      // ViewIds.mainText resolves to different classes across the layouts of this package; here it
      // must be a TextViewCustomBold.
      TextViewCustomBold footerBoldTextView = (TextViewCustomBold) rootView.findViewById(id);
      if (footerBoldTextView == null) {
        break missingId;
      }

      return new FormBinding((RelativeLayout) rootView, button, secondButton, inputLayout,
          secondInputLayout, thirdInputLayout, selectionLayout, parentLayout, spinnerLabel,
          boldTitleText, inputLabel, findLabel, expiryLabel, footerBoldTextView);
    }
    // Reached only by break; getResourceName converts the id into the package:type/entry form used
    // in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
