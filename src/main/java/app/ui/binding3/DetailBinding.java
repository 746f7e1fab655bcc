/*
 * Provides typed references into the detail layout: an image icon, two plain icons, title and
 * subtitle, a currency amount, a detail text and a bold amount. inflate creates the view tree
 * without attaching it, optionally adds it to the parent, then hands the root to bind. bind
 * resolves thirteen ids one by one; each check either continues or breaks out of the labeled
 * block, after which the id last assigned is turned into a resource name for the
 * NullPointerException. A successful bind therefore guarantees every checked view exists and has
 * the cast type.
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
import ir.cyvaria.libcore.utils.widget.ImageViewCustom;
import ir.cyvaria.libcore.utils.widget.TextViewCurrency;
import ir.cyvaria.libcore.utils.widget.TextViewCustom;
import ir.cyvaria.libcore.utils.widget.TextViewCustomBold;

/**
 * Binding for LayoutIds.detail. It exposes the icons, titles, amount and detail texts. The
 * detailLayout, the three labels and the divider must exist for bind to succeed but are not kept.
 */
public final class DetailBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageViewCustom iconView;

  @NonNull
  public final ImageView firstIcon;

  @NonNull
  public final ImageView secondIcon;

  @NonNull
  public final TextViewCustomBold boldTitle;

  @NonNull
  public final TextViewCustom subtitle;

  @NonNull
  public final TextViewCurrency amountView;

  @NonNull
  public final TextViewCustom detailText;

  @NonNull
  public final TextViewCustomBold boldAmount;

  private DetailBinding(@NonNull RelativeLayout rootView, @NonNull ImageViewCustom iconView,
      @NonNull ImageView firstIcon, @NonNull ImageView secondIcon,
      @NonNull RelativeLayout parentLayout, @NonNull TextViewCustomBold boldTitle,
      @NonNull TextViewCustom subtitle, @NonNull TextViewCurrency amountView,
      @NonNull TextViewCustom firstLabel, @NonNull TextViewCustom secondLabel,
      @NonNull TextViewCustom detailText, @NonNull TextViewCustomBold boldAmount,
      @NonNull TextViewCustom tertiaryLabel, @NonNull View divider) {
    this.rootView = rootView;
    this.iconView = iconView;
    this.firstIcon = firstIcon;
    this.secondIcon = secondIcon;
    this.boldTitle = boldTitle;
    this.subtitle = subtitle;
    this.amountView = amountView;
    this.detailText = detailText;
    this.boldAmount = boldAmount;
  }

  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attachment; the caller adds getRoot() to a
    // container itself if needed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Passing parent lets the inflater derive layout params for the root from it, while false
    // defers adding the view to the next step.
    View root = inflater.inflate(LayoutIds.detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DetailBinding bind(@NonNull View rootView) {

    // Holds the id being looked up, assigned before each findViewById; it stays valid after a
    // break because it is declared outside the labeled block.
    int id;
    missingId: {
      id = ViewIds.iconView;
      ImageViewCustom iconView = (ImageViewCustom) rootView.findViewById(id);
      if (iconView == null) {
        break missingId;
      }

      id = ViewIds.firstIcon;
      ImageView firstIcon = (ImageView) rootView.findViewById(id);
      if (firstIcon == null) {
        break missingId;
      }

      id = ViewIds.secondIcon;
      ImageView secondIcon = (ImageView) rootView.findViewById(id);
      if (secondIcon == null) {
        break missingId;
      }

      id = ViewIds.detailLayout;
      // Found by id, unlike the root; detailLayout must be a RelativeLayout inside the tree, or
      // the root itself if it carries that id.
      RelativeLayout parentLayout = (RelativeLayout) rootView.findViewById(id);
      if (parentLayout == null) {
        break missingId;
      }

      id = ViewIds.detailTitle;
      TextViewCustomBold boldTitle = (TextViewCustomBold) rootView.findViewById(id);
      if (boldTitle == null) {
        break missingId;
      }

      id = ViewIds.detailSubtitle;
      TextViewCustom subtitle = (TextViewCustom) rootView.findViewById(id);
      if (subtitle == null) {
        break missingId;
      }

      id = ViewIds.amountView;
      TextViewCurrency amountView = (TextViewCurrency) rootView.findViewById(id);
      if (amountView == null) {
        break missingId;
      }

      id = ViewIds.firstLabel;
      TextViewCustom firstLabel = (TextViewCustom) rootView.findViewById(id);
      if (firstLabel == null) {
        break missingId;
      }

      id = ViewIds.secondLabel;
      TextViewCustom secondLabel = (TextViewCustom) rootView.findViewById(id);
      if (secondLabel == null) {
        break missingId;
      }

      id = ViewIds.detailText;
      TextViewCustom detailText = (TextViewCustom) rootView.findViewById(id);
      if (detailText == null) {
        break missingId;
      }

      id = ViewIds.amountTitle;
      TextViewCustomBold boldAmount = (TextViewCustomBold) rootView.findViewById(id);
      if (boldAmount == null) {
        break missingId;
      }

      // ViewIds.mainText must resolve to a TextViewCustom here; a view of another class under that
      // id throws ClassCastException instead of the missing-view exception.
      id = ViewIds.mainText;
      TextViewCustom tertiaryLabel = (TextViewCustom) rootView.findViewById(id);
      if (tertiaryLabel == null) {
        break missingId;
      }

      id = ViewIds.divider;
      // No cast is applied, so any view class carrying ViewIds.divider satisfies the check.
      View divider = rootView.findViewById(id);
      if (divider == null) {
        break missingId;
      }

      return new DetailBinding((RelativeLayout) rootView, iconView, firstIcon, secondIcon,
          parentLayout, boldTitle, subtitle, amountView, firstLabel, secondLabel,
          detailText, boldAmount, tertiaryLabel, divider);
    }
    // If the break came from divider, for example, id equals ViewIds.divider and the message ends
    // with that resource's full name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
