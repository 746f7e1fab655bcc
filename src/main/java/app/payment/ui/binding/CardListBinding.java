/*
 * Binds the card list screen layout, whose root is a ConstraintLayout, to typed fields for its
 * progress bar, two RecyclerViews, containers and text views. inflate creates the layout without
 * attaching it, adds it to the parent when asked, and always finishes through bind. bind searches
 * the root for eleven children in a fixed order, stops at the first missing one, and throws a
 * NullPointerException that names it by resource name. On success, the private constructor keeps
 * nine of those views as public fields, plus the root that getRoot returns.
 */
package app.payment.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.payment.resource.IdRes;
import app.payment.resource.LayoutRes;

import ir.cyvaria.libcore.utils.widget.TextViewCurrency;
import ir.cyvaria.libcore.utils.widget.TextViewCustom;
import ir.cyvaria.libcore.utils.widget.TextViewCustomBold;

public final class CardListBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextViewCurrency amount;

  @NonNull
  public final RecyclerView cardList;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final TextViewCustom footer;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextViewCustom subtitle;

  @NonNull
  public final TextViewCustomBold title;

  @NonNull
  public final RecyclerView transactionList;

  /**
   * bind has already checked every argument for null before this runs; the constructor only copies
   * references and does no lookups of its own.
   */
  private CardListBinding(@NonNull ConstraintLayout rootView, @NonNull LinearLayout container,
      @NonNull ProgressBar progressBar, @NonNull ProgressBar secondaryProgressBar,
      @NonNull ConstraintLayout contentLayout, @NonNull RecyclerView cardList,
      @NonNull RecyclerView transactionList, @NonNull TextViewCustomBold title,
      @NonNull TextViewCustom subtitle, @NonNull TextViewCurrency amount,
      @NonNull TextViewCustom note, @NonNull TextViewCustom footer) {
    this.rootView = rootView;
    this.amount = amount;
    this.cardList = cardList;
    this.contentLayout = contentLayout;
    this.container = container;
    this.footer = footer;
    this.progressBar = progressBar;
    this.subtitle = subtitle;
    this.title = title;
    this.transactionList = transactionList;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CardListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching gives the root layout params suited to that
    // parent, while returning the root itself rather than the parent.
    View root = inflater.inflate(LayoutRes.fragment_card_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardListBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    // Each lookup sets id first, so a break leaves id holding the id that was missing. The block
    // cannot fall through, because it ends with a return.
    missingId: {
      // Lookups run in this order, so when several children are missing the error names container
      // before progress_bar, and so on down to footer.
      id = IdRes.container;
      LinearLayout container = (LinearLayout) rootView.findViewById(id);
      if (container == null) {
        break missingId;
      }

      id = IdRes.progress_bar;
      ProgressBar progressBar = (ProgressBar) rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }

      id = IdRes.secondary_progress_bar;
      ProgressBar secondaryProgressBar = (ProgressBar) rootView.findViewById(id);
      if (secondaryProgressBar == null) {
        break missingId;
      }

      id = IdRes.content_layout;
      ConstraintLayout contentLayout = (ConstraintLayout) rootView.findViewById(id);
      if (contentLayout == null) {
        break missingId;
      }

      id = IdRes.card_list;
      RecyclerView cardList = (RecyclerView) rootView.findViewById(id);
      if (cardList == null) {
        break missingId;
      }

      id = IdRes.transaction_list;
      RecyclerView transactionList = (RecyclerView) rootView.findViewById(id);
      if (transactionList == null) {
        break missingId;
      }

      id = IdRes.title;
      TextViewCustomBold title = (TextViewCustomBold) rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      id = IdRes.subtitle;
      TextViewCustom subtitle = (TextViewCustom) rootView.findViewById(id);
      if (subtitle == null) {
        break missingId;
      }

      id = IdRes.amount;
      TextViewCurrency amount = (TextViewCurrency) rootView.findViewById(id);
      if (amount == null) {
        break missingId;
      }

      id = IdRes.note;
      TextViewCustom note = (TextViewCustom) rootView.findViewById(id);
      if (note == null) {
        break missingId;
      }

      id = IdRes.footer;
      TextViewCustom footer = (TextViewCustom) rootView.findViewById(id);
      if (footer == null) {
        break missingId;
      }

      // The root is cast only here, after all eleven lookups have succeeded. A layout missing a
      // child therefore reports the missing id even when its root is not a ConstraintLayout.
      return new CardListBinding((ConstraintLayout) rootView, container, progressBar,
          secondaryProgressBar, contentLayout, cardList, transactionList, title, subtitle, amount,
          note, footer);
    }
    // getResourceName converts the stored int into a name such as package:id/footer, and the
    // exception message appends it to a fixed prefix.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
