/*
 * Creates a typed holder over the edit-form layout, exposing two buttons, an EditText and its
 * label. inflate builds the tree, adds it to the parent only on request, and passes the root to
 * bind. bind checks six ids in order and leaves the labeled block at the first null result, which
 * becomes the resource name in the thrown NullPointerException.
 */
package app.ui.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.res.LayoutIds;
import app.res.ViewIds;
import ir.cyvaria.libcore.utils.widget.ButtonCustom;
import ir.cyvaria.libcore.utils.widget.TextViewCustom;

/**
 * Binding for LayoutIds.editForm. It keeps the two buttons, the input and its label; the info and
 * expiry texts only have to be present.
 */
public final class EditFormBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ButtonCustom button;

  @NonNull
  public final ButtonCustom secondButton;

  @NonNull
  public final EditText inputLayout;

  @NonNull
  public final TextViewCustom labelTextView;

  private EditFormBinding(@NonNull RelativeLayout rootView, @NonNull ButtonCustom button,
      @NonNull ButtonCustom secondButton, @NonNull EditText inputLayout,
      @NonNull TextViewCustom labelTextView,
      @NonNull TextViewCustom findTextView, @NonNull TextViewCustom expiryTextView) {
    this.rootView = rootView;
    this.button = button;
    this.secondButton = secondButton;
    this.inputLayout = inputLayout;
    this.labelTextView = labelTextView;
  }

  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EditFormBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false): the root gets no parent-derived layout params
    // and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EditFormBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(LayoutIds.editForm, parent, false);
    if (attachToParent) {
      // parent must be non-null here whenever attachToParent is true, or addView throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EditFormBinding bind(@NonNull View rootView) {

    int id;
    missingId: {
      id = ViewIds.editFirstButton;
      ButtonCustom button = (ButtonCustom) rootView.findViewById(id);
      if (button == null) {
        break missingId;
      }

      id = ViewIds.editSecondButton;
      ButtonCustom secondButton = (ButtonCustom) rootView.findViewById(id);
      if (secondButton == null) {
        break missingId;
      }

      id = ViewIds.editInput;
      // Cast to the plain EditText class, so any EditText subclass under ViewIds.editInput passes.
      EditText inputLayout = (EditText) rootView.findViewById(id);
      if (inputLayout == null) {
        break missingId;
      }

      id = ViewIds.labelText;
      TextViewCustom labelTextView = (TextViewCustom) rootView.findViewById(id);
      if (labelTextView == null) {
        break missingId;
      }

      // The info and expiry lookups happen after the kept views, so a layout missing them still
      // fails even though all four exposed views were found.
      id = ViewIds.infoText;
      TextViewCustom findTextView = (TextViewCustom) rootView.findViewById(id);
      if (findTextView == null) {
        break missingId;
      }

      id = ViewIds.expiryText;
      TextViewCustom expiryTextView = (TextViewCustom) rootView.findViewById(id);
      if (expiryTextView == null) {
        break missingId;
      }

      // Both checked texts are handed to the constructor along with the kept views; only rootView
      // is cast here, and it must be a RelativeLayout.
      return new EditFormBinding((RelativeLayout) rootView, button, secondButton, inputLayout,
          labelTextView, findTextView, expiryTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
