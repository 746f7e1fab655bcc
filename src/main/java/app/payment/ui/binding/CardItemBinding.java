/*
 * Wraps a card item layout whose root is itself a CardView and gives typed access to its child
 * views. inflate builds the layout without attaching it, adds it to the parent when asked, and
 * then passes the root to bind. bind looks up each required child by id in a fixed order. It
 * either returns a binding holding them or throws a NullPointerException that names the first id
 * it could not find. Only some of the found views become public fields, and the root is reached
 * through getRoot.
 */
package app.payment.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;

import app.payment.resource.IdRes;
import app.payment.resource.LayoutRes;

import ir.cyvaria.libcore.utils.widget.ImageViewCustom;
import ir.cyvaria.libcore.utils.widget.TextViewCurrency;
import ir.cyvaria.libcore.utils.widget.TextViewCustom;
import ir.cyvaria.libcore.utils.widget.TextViewCustomBold;

public final class CardItemBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextViewCurrency balance;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final TextViewCustomBold cardNumber;

  @NonNull
  public final ImageViewCustom chipIcon;

  @NonNull
  public final TextViewCustom expiry;

  @NonNull
  public final ImageViewCustom logo;

  @NonNull
  public final TextViewCustom bankName;

  /**
   * Private, so bind is the only way to get an instance, and every field set here comes from a
   * lookup that succeeded.
   */
  private CardItemBinding(@NonNull CardView rootView, @NonNull CardView cardView,
      @NonNull RelativeLayout cardBody, @NonNull ImageViewCustom chipIcon,
      @NonNull ImageViewCustom logo, @NonNull TextViewCustom cardLabel,
      @NonNull TextViewCustom expiry, @NonNull TextViewCustomBold cardNumber,
      @NonNull TextViewCustom expiryLabel, @NonNull TextViewCustom bankName,
      @NonNull TextViewCurrency balance) {
    this.rootView = rootView;
    this.balance = balance;
    this.cardView = cardView;
    this.cardNumber = cardNumber;
    this.chipIcon = chipIcon;
    this.expiry = expiry;
    this.logo = logo;
    this.bankName = bankName;
  }

  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static CardItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach set to false lets the inflater build layout params for that
    // parent type while still returning the inflated root itself, which is what bind needs;
    // attaching is then done by hand.
    View root = inflater.inflate(LayoutRes.item_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardItemBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    // Labelled block: each step stores the id before searching, so after any break, id holds the
    // view that was missing. The block ends with a return, so the code after it runs only on a
    // break.
    missingId: {
      // The root is cast directly rather than searched for, so a root of another type fails here
      // with a ClassCastException before any child lookup runs.
      CardView cardView = (CardView) rootView;

      id = IdRes.card_body;
      RelativeLayout cardBody = (RelativeLayout) rootView.findViewById(id);
      if (cardBody == null) {
        break missingId;
      }

      id = IdRes.chip_icon;
      ImageViewCustom chipIcon = (ImageViewCustom) rootView.findViewById(id);
      if (chipIcon == null) {
        break missingId;
      }

      id = IdRes.logo;
      ImageViewCustom logo = (ImageViewCustom) rootView.findViewById(id);
      if (logo == null) {
        break missingId;
      }

      id = IdRes.card_label;
      TextViewCustom cardLabel = (TextViewCustom) rootView.findViewById(id);
      if (cardLabel == null) {
        break missingId;
      }

      id = IdRes.expiry;
      TextViewCustom expiry = (TextViewCustom) rootView.findViewById(id);
      if (expiry == null) {
        break missingId;
      }

      id = IdRes.card_number;
      TextViewCustomBold cardNumber = (TextViewCustomBold) rootView.findViewById(id);
      if (cardNumber == null) {
        break missingId;
      }

      id = IdRes.expiry_label;
      TextViewCustom expiryLabel = (TextViewCustom) rootView.findViewById(id);
      if (expiryLabel == null) {
        break missingId;
      }

      id = IdRes.tv_bank_name;
      TextViewCustom bankName = (TextViewCustom) rootView.findViewById(id);
      if (bankName == null) {
        break missingId;
      }

      id = IdRes.balance;
      TextViewCurrency balance = (TextViewCurrency) rootView.findViewById(id);
      if (balance == null) {
        break missingId;
      }

      // The same CardView fills both the root slot and the cardView slot, so getRoot() and
      // cardView refer to one object.
      return new CardItemBinding(cardView, cardView, cardBody, chipIcon, logo, cardLabel,
          expiry, cardNumber, expiryLabel, bankName, balance);
    }
    // Turns the numeric id into its full resource name, in the form package:id/entry (for example
    // ending in id/logo when the logo lookup failed), so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
