/*
 * Produces a typed holder for the scrolling message layout with one action button. inflate creates
 * the views detached, attaches them only if asked, and forwards the root to bind. bind resolves
 * seven ids in sequence, breaking out of the labeled block at the first null so the thrown
 * NullPointerException can name that id. The root itself is also passed on as parentLayout.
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
 * Binding for LayoutIds.scrollButton. It exposes only button and textView, yet bind fails unless
 * every view passed to the constructor exists.
 */
public final class ScrollButtonBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ButtonCustom button;

  @NonNull
  public final TextViewCustom textView;

  private ScrollButtonBinding(@NonNull RelativeLayout rootView, @NonNull ButtonCustom button,
      @NonNull LinearLayout upperLayout, @NonNull LinearLayout width,
      @NonNull LinearLayout lowerLayout, @NonNull RelativeLayout parentLayout,
      @NonNull ScrollView contentLayout, @NonNull TextViewCustom textView,
      @NonNull TextViewCustomBold boldText) {
    this.rootView = rootView;
    this.button = button;
    this.textView = textView;
  }

  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ScrollButtonBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no container to build layout params from, and the view
    // is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScrollButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutIds.scrollButton, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true; the view is added here rather than by
      // the inflater, so it is attached once.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScrollButtonBinding bind(@NonNull View rootView) {

    int id;
    missingId: {
      id = ViewIds.actionView;
      ButtonCustom button = (ButtonCustom) rootView.findViewById(id);
      if (button == null) {
        break missingId;
      }

      id = ViewIds.upperLayout;
      LinearLayout upperLayout = (LinearLayout) rootView.findViewById(id);
      if (upperLayout == null) {
        break missingId;
      }

      id = ViewIds.middleLayout;
      // The LinearLayout under ViewIds.middleLayout is held in a local named width; a view of
      // another class under that id fails the cast.
      LinearLayout width = (LinearLayout) rootView.findViewById(id);
      if (width == null) {
        break missingId;
      }

      id = ViewIds.lowerLayout;
      LinearLayout lowerLayout = (LinearLayout) rootView.findViewById(id);
      if (lowerLayout == null) {
        break missingId;
      }

      // The root serves as parentLayout directly; with no lookup, id keeps its previous value, and
      // no break can follow before the next assignment.
      RelativeLayout parentLayout = (RelativeLayout) rootView;

      id = ViewIds.contentScroll;
      ScrollView contentLayout = (ScrollView) rootView.findViewById(id);
      if (contentLayout == null) {
        break missingId;
      }

      // ViewIds.messageText resolves to the exposed textView field, whereas the bold title after
      // it only has to be present.
      id = ViewIds.messageText;
      TextViewCustom textView = (TextViewCustom) rootView.findViewById(id);
      if (textView == null) {
        break missingId;
      }

      id = ViewIds.messageTitle;
      TextViewCustomBold boldText = (TextViewCustomBold) rootView.findViewById(id);
      if (boldText == null) {
        break missingId;
      }

      return new ScrollButtonBinding((RelativeLayout) rootView, button, upperLayout, width,
          lowerLayout, parentLayout, contentLayout, textView, boldText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
