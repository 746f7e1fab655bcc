/*
 * Builds a typed holder over the scrolling two-button layout. Inflation goes through the
 * three-argument inflate, whose result is passed to bind; bind may also be called directly on an
 * already inflated root. Lookups run in a fixed order over eight ids, and the first that
 * findViewById cannot resolve aborts the labeled block and becomes the subject of the thrown
 * NullPointerException. Of all the views checked, the object keeps the root, the two buttons and
 * the two texts.
 */
package app.ui.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.res.LayoutIds;
import app.res.ViewIds;
import ir.cyvaria.libcore.utils.widget.ButtonCustom;
import ir.cyvaria.libcore.utils.widget.TextViewCustom;
import ir.cyvaria.libcore.utils.widget.TextViewCustomBold;

/**
 * Binding for LayoutIds.buttonsScroll. Only the two buttons and two texts are kept, but bind
 * requires every view passed to the constructor to be present.
 */
public final class ButtonsScrollBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ButtonCustom firstButton;

  @NonNull
  public final ButtonCustom secondButton;

  @NonNull
  public final TextViewCustom titleText;

  @NonNull
  public final TextViewCustomBold boldTitleText;

  private ButtonsScrollBinding(@NonNull RelativeLayout rootView,
      @NonNull ButtonCustom firstButton, @NonNull ButtonCustom secondButton,
      @NonNull LinearLayout upperLayout, @NonNull LinearLayout width,
      @NonNull LinearLayout lowerLayout, @NonNull RelativeLayout parentLayout,
      @NonNull ScrollView contentLayout, @NonNull TextViewCustom titleText,
      @NonNull TextViewCustomBold boldTitleText) {
    this.rootView = rootView;
    this.firstButton = firstButton;
    this.secondButton = secondButton;
    this.titleText = titleText;
    this.boldTitleText = boldTitleText;
  }

  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ButtonsScrollBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ButtonsScrollBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutIds.buttonsScroll, parent, false);
    // parent must be non-null whenever attachToParent is true; the view was inflated without
    // attaching, so it is added here exactly once.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ButtonsScrollBinding bind(@NonNull View rootView) {

    int id;
    missingId: {
      id = ViewIds.firstButton;
      ButtonCustom firstButton = (ButtonCustom) rootView.findViewById(id);
      if (firstButton == null) {
        break missingId;
      }

      id = ViewIds.secondButton;
      ButtonCustom secondButton = (ButtonCustom) rootView.findViewById(id);
      if (secondButton == null) {
        break missingId;
      }

      id = ViewIds.upperLayout;
      LinearLayout upperLayout = (LinearLayout) rootView.findViewById(id);
      if (upperLayout == null) {
        break missingId;
      }

      id = ViewIds.middleLayout;
      LinearLayout width = (LinearLayout) rootView.findViewById(id);
      if (width == null) {
        break missingId;
      }

      id = ViewIds.lowerLayout;
      LinearLayout lowerLayout = (LinearLayout) rootView.findViewById(id);
      if (lowerLayout == null) {
        break missingId;
      }

      // No lookup is needed here: parentLayout is the root itself, cast to RelativeLayout, so it
      // cannot be missing and id is left unchanged.
      RelativeLayout parentLayout = (RelativeLayout) rootView;

      id = ViewIds.contentScroll;
      ScrollView contentLayout = (ScrollView) rootView.findViewById(id);
      if (contentLayout == null) {
        break missingId;
      }

      id = ViewIds.titleText;
      TextViewCustom titleText = (TextViewCustom) rootView.findViewById(id);
      if (titleText == null) {
        break missingId;
      }

      // The view under ViewIds.mainText must be a TextViewCustomBold in this layout; a view of
      // another class with that id makes the cast throw ClassCastException rather than the
      // missing-view error.
      id = ViewIds.mainText;
      TextViewCustomBold boldTitleText = (TextViewCustomBold) rootView.findViewById(id);
      if (boldTitleText == null) {
        break missingId;
      }

      return new ButtonsScrollBinding((RelativeLayout) rootView, firstButton, secondButton,
          upperLayout, width, lowerLayout, parentLayout, contentLayout, titleText, boldTitleText);
    }
    // Reached only through a break; getResourceName turns the numeric id into its
    // package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
