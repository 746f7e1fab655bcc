/*
 * Offers typed access to the three texts of the three-text row layout. inflate builds the tree
 * detached, adds it to the parent on request, and passes the root to bind, which can also be used
 * directly on a root already inflated elsewhere. bind checks five ids in order and aborts at the
 * first missing one, reporting its resource name in a NullPointerException.
 */
package app.ui.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.res.LayoutIds;
import app.res.ViewIds;
import ir.cyvaria.libcore.utils.widget.TextViewCustom;

/**
 * Binding for LayoutIds.threeText. It keeps three texts, but bind also requires the icon and
 * itemLayout views.
 */
public final class ThreeTextBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextViewCustom titleText;

  @NonNull
  public final TextViewCustom valueText;

  @NonNull
  public final TextViewCustom subtitleText;

  private ThreeTextBinding(@NonNull RelativeLayout rootView, @NonNull TextViewCustom titleText,
      @NonNull ImageView imageView, @NonNull RelativeLayout parentLayout,
      @NonNull TextViewCustom valueText, @NonNull TextViewCustom subtitleText) {
    this.rootView = rootView;
    this.titleText = titleText;
    this.valueText = valueText;
    this.subtitleText = subtitleText;
  }

  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ThreeTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ThreeTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutIds.threeText, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ThreeTextBinding bind(@NonNull View rootView) {

    int id;
    missingId: {
      // Here ViewIds.actionView must be a TextViewCustom, and it becomes titleText; a different
      // view class under that id throws ClassCastException.
      id = ViewIds.actionView;
      TextViewCustom titleText = (TextViewCustom) rootView.findViewById(id);
      if (titleText == null) {
        break missingId;
      }

      id = ViewIds.iconView;
      // Cast to the framework ImageView, so any ImageView subclass with ViewIds.iconView passes.
      ImageView imageView = (ImageView) rootView.findViewById(id);
      if (imageView == null) {
        break missingId;
      }

      id = ViewIds.itemLayout;
      // itemLayout is searched for by id rather than taken from the root; it may be a nested
      // RelativeLayout or the root itself if it carries that id.
      RelativeLayout parentLayout = (RelativeLayout) rootView.findViewById(id);
      if (parentLayout == null) {
        break missingId;
      }

      id = ViewIds.valueText;
      TextViewCustom valueText = (TextViewCustom) rootView.findViewById(id);
      if (valueText == null) {
        break missingId;
      }

      id = ViewIds.mainText;
      TextViewCustom subtitleText = (TextViewCustom) rootView.findViewById(id);
      if (subtitleText == null) {
        break missingId;
      }

      // The root must be a RelativeLayout or the cast throws ClassCastException before any object
      // is created.
      return new ThreeTextBinding((RelativeLayout) rootView, titleText, imageView,
          parentLayout, valueText, subtitleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
