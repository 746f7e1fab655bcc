/*
 * Gives typed access to the button and two texts of the button-pair layout. The one-argument
 * inflate passes a null parent and no attachment to the three-argument form, which inflates and
 * hands the root to bind. bind fills each local in turn and keeps the id just tried in a shared
 * variable, so a break out of the labeled block always names the view that was absent.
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
import ir.cyvaria.libcore.utils.widget.TextViewCustom;

/**
 * Binding for LayoutIds.buttonPair with one button and two texts; bind requires all three.
 */
public final class ButtonPairBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ButtonCustom button;

  @NonNull
  public final TextViewCustom firstText;

  @NonNull
  public final TextViewCustom secondText;

  private ButtonPairBinding(@NonNull RelativeLayout rootView, @NonNull ButtonCustom button,
      @NonNull TextViewCustom firstText, @NonNull TextViewCustom secondText) {
    this.rootView = rootView;
    this.button = button;
    this.firstText = firstText;
    this.secondText = secondText;
  }

  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ButtonPairBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ButtonPairBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutIds.buttonPair, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ButtonPairBinding bind(@NonNull View rootView) {

    // Declared outside the block so it still holds the failing id after a break; for example, if
    // infoText is absent, the button lookup succeeds, id becomes ViewIds.infoText, and the message
    // names that resource.
    int id;
    missingId: {
      id = ViewIds.actionView;
      ButtonCustom button = (ButtonCustom) rootView.findViewById(id);
      if (button == null) {
        break missingId;
      }

      id = ViewIds.infoText;
      TextViewCustom firstText = (TextViewCustom) rootView.findViewById(id);
      if (firstText == null) {
        break missingId;
      }

      id = ViewIds.mainText;
      TextViewCustom secondText = (TextViewCustom) rootView.findViewById(id);
      if (secondText == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a RelativeLayout; any other root type ends in a
      // ClassCastException here.
      return new ButtonPairBinding((RelativeLayout) rootView, button, firstText, secondText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
