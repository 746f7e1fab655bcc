/*
 * Binds the card selection layout, rooted in a ConstraintLayout, to typed views. Two CardViews, a
 * content layout, a radio button and three text views are exposed as public fields. inflate builds
 * the layout without attaching it, adds it to the parent on request, and hands off to bind. bind
 * walks the required children in a fixed order and casts the root itself partway through. It
 * returns a binding only when all eleven lookups succeed; otherwise it throws a
 * NullPointerException carrying the resource name of the first missing id.
 */
package app.payment.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.payment.resource.IdRes;
import app.payment.resource.LayoutRes;

import ir.cyvaria.libcore.utils.widget.ImageViewCustom;
import ir.cyvaria.libcore.utils.widget.TextViewCustom;

public final class CardSelectBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView bottomCard;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final TextViewCustom description;

  @NonNull
  public final RadioButton radioButton;

  @NonNull
  public final TextViewCustom subtitle;

  @NonNull
  public final TextViewCustom title;

  @NonNull
  public final CardView topCard;

  /**
   * The root arrives twice, as rootView and as rootLayout, because bind passes the same cast
   * object to both parameters.
   */
  private CardSelectBinding(@NonNull ConstraintLayout rootView, @NonNull CardView bottomCard,
      @NonNull CardView topCard, @NonNull ConstraintLayout contentLayout,
      @NonNull ConstraintLayout detail, @NonNull ConstraintLayout rootLayout,
      @NonNull ImageViewCustom expiredMark, @NonNull ImageViewCustom logo,
      @NonNull RadioButton radioButton, @NonNull TextViewCustom label,
      @NonNull TextViewCustom subtitle, @NonNull TextViewCustom title,
      @NonNull TextViewCustom description) {
    this.rootView = rootView;
    this.bottomCard = bottomCard;
    this.contentLayout = contentLayout;
    this.description = description;
    this.radioButton = radioButton;
    this.subtitle = subtitle;
    this.title = title;
    this.topCard = topCard;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CardSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving the parent while not attaching lets the inflater pick layout params for that parent
    // and return the inflated root itself, which bind requires.
    View root = inflater.inflate(LayoutRes.fragment_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardSelectBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    // Each lookup records its id before searching, so a break leaves id naming the missing view.
    // The block ends with a return, so the code after it runs only on a break.
    missingId: {
      id = IdRes.bottom_card;
      CardView bottomCard = (CardView) rootView.findViewById(id);
      if (bottomCard == null) {
        break missingId;
      }

      id = IdRes.top_card;
      CardView topCard = (CardView) rootView.findViewById(id);
      if (topCard == null) {
        break missingId;
      }

      id = IdRes.contentLayout;
      ConstraintLayout contentLayout = (ConstraintLayout) rootView.findViewById(id);
      if (contentLayout == null) {
        break missingId;
      }

      id = IdRes.detail;
      ConstraintLayout detail = (ConstraintLayout) rootView.findViewById(id);
      if (detail == null) {
        break missingId;
      }

      // The root is cast after the first four lookups. With a missing bottom_card, top_card,
      // contentLayout or detail, the error reports that id even when the root is the wrong type. A
      // wrong root with those four present fails here with a ClassCastException instead.
      ConstraintLayout rootLayout = (ConstraintLayout) rootView;

      id = IdRes.expired_mark;
      ImageViewCustom expiredMark = (ImageViewCustom) rootView.findViewById(id);
      if (expiredMark == null) {
        break missingId;
      }

      id = IdRes.card_logo;
      ImageViewCustom logo = (ImageViewCustom) rootView.findViewById(id);
      if (logo == null) {
        break missingId;
      }

      id = IdRes.radio_button;
      RadioButton radioButton = (RadioButton) rootView.findViewById(id);
      if (radioButton == null) {
        break missingId;
      }

      id = IdRes.label;
      TextViewCustom label = (TextViewCustom) rootView.findViewById(id);
      if (label == null) {
        break missingId;
      }

      // The title, subtitle and description are found by select_-prefixed ids, so these ids, not
      // the field names, must match the layout.
      id = IdRes.select_subtitle;
      TextViewCustom subtitle = (TextViewCustom) rootView.findViewById(id);
      if (subtitle == null) {
        break missingId;
      }

      id = IdRes.select_title;
      TextViewCustom title = (TextViewCustom) rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      id = IdRes.select_description;
      TextViewCustom description = (TextViewCustom) rootView.findViewById(id);
      if (description == null) {
        break missingId;
      }

      // rootLayout is passed both as the root and as its own named slot; getRoot returns this same
      // object.
      return new CardSelectBinding(rootLayout, bottomCard, topCard, contentLayout, detail,
          rootLayout, expiredMark, logo, radioButton, label, subtitle, title, description);
    }
    // Reached only through a break, with id still set to the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
