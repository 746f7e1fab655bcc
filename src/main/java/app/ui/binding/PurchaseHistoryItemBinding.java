/*
 * Wraps the item_purchase_history row, a CardView root holding title, trademark, description,
 * mobile-number and price texts, a remove area and two plain views. inflate builds the tree and
 * hands it to bind, which casts the root to CardView and then checks fifteen child IDs in a fixed
 * order. bind stops at the first absent child and throws with its name. On success, the holder
 * exposes the root plus ten child views, while the card and the five LinearLayout containers are
 * verified but not kept.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;

import ir.cyvaria.libcore.utils.widget.TextViewCurrency;
import ir.cyvaria.libcore.utils.widget.TextViewCustom;

import org.lanraro.cyvaria.app.R;

public final class PurchaseHistoryItemBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final RelativeLayout rlRemove;

  @NonNull
  public final TextViewCustom tvDescriptionPurchaseHistory;

  @NonNull
  public final TextViewCustom tvMobileNumber;

  @NonNull
  public final TextViewCustom tvMobileTitlePurchaseHistory;

  @NonNull
  public final TextViewCurrency tvPrice;

  @NonNull
  public final TextViewCustom tvPriceTitle;

  @NonNull
  public final TextViewCustom tvTitle;

  @NonNull
  public final TextViewCustom tvTradeMark;

  @NonNull
  public final View vDividerPurchaseHistory;

  @NonNull
  public final View vManufacturerColorFlag;

  /**
   * cardView is the same object as rootView, since bind passes the root twice; none of the
   * LinearLayout containers are stored.
   */
  private PurchaseHistoryItemBinding(@NonNull CardView rootView, @NonNull CardView cardView,
      @NonNull LinearLayout lineView, @NonNull LinearLayout llContainer,
      @NonNull LinearLayout llDetail, @NonNull LinearLayout llMobileNumber,
      @NonNull LinearLayout llPrice, @NonNull RelativeLayout rlRemove,
      @NonNull TextViewCustom tvDescriptionPurchaseHistory, @NonNull TextViewCustom tvMobileNumber,
      @NonNull TextViewCustom tvMobileTitlePurchaseHistory, @NonNull TextViewCurrency tvPrice,
      @NonNull TextViewCustom tvPriceTitle, @NonNull TextViewCustom tvTitle,
      @NonNull TextViewCustom tvTradeMark, @NonNull View vDividerPurchaseHistory,
      @NonNull View vManufacturerColorFlag) {
    this.rootView = rootView;
    this.rlRemove = rlRemove;
    this.tvDescriptionPurchaseHistory = tvDescriptionPurchaseHistory;
    this.tvMobileNumber = tvMobileNumber;
    this.tvMobileTitlePurchaseHistory = tvMobileTitlePurchaseHistory;
    this.tvPrice = tvPrice;
    this.tvPriceTitle = tvPriceTitle;
    this.tvTitle = tvTitle;
    this.tvTradeMark = tvTradeMark;
    this.vDividerPurchaseHistory = vDividerPurchaseHistory;
    this.vManufacturerColorFlag = vManufacturerColorFlag;
  }

  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static PurchaseHistoryItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Detached inflate: parent only supplies layout params, and a true attachToParent then needs a
    // non-null parent for addView.
    View root = inflater.inflate(R.layout.item_purchase_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PurchaseHistoryItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The card is the root itself rather than a looked-up child, so it cannot be missing. A root
      // of another type throws ClassCastException here, before any ID is recorded in id.
      CardView cardView = (CardView) rootView;

      id = R.id.lineView;
      LinearLayout lineView = rootView.findViewById(id);
      if (lineView == null) {
        break missingId;
      }

      // The field name llContainer maps to the resource ID ll_container, and the error message
      // reports the resource form.
      id = R.id.ll_container;
      LinearLayout llContainer = rootView.findViewById(id);
      if (llContainer == null) {
        break missingId;
      }

      id = R.id.llDetail;
      LinearLayout llDetail = rootView.findViewById(id);
      if (llDetail == null) {
        break missingId;
      }

      id = R.id.llMobileNumber;
      LinearLayout llMobileNumber = rootView.findViewById(id);
      if (llMobileNumber == null) {
        break missingId;
      }

      id = R.id.llPrice;
      LinearLayout llPrice = rootView.findViewById(id);
      if (llPrice == null) {
        break missingId;
      }

      id = R.id.rlRemove;
      RelativeLayout rlRemove = rootView.findViewById(id);
      if (rlRemove == null) {
        break missingId;
      }

      id = R.id.tvDescriptionPurchaseHistory;
      TextViewCustom tvDescriptionPurchaseHistory = rootView.findViewById(id);
      if (tvDescriptionPurchaseHistory == null) {
        break missingId;
      }

      id = R.id.tvMobileNumber;
      TextViewCustom tvMobileNumber = rootView.findViewById(id);
      if (tvMobileNumber == null) {
        break missingId;
      }

      id = R.id.tvMobileTitlePurchaseHistory;
      TextViewCustom tvMobileTitlePurchaseHistory = rootView.findViewById(id);
      if (tvMobileTitlePurchaseHistory == null) {
        break missingId;
      }

      // tvPrice is looked up as TextViewCurrency; a view with this ID of another class throws
      // ClassCastException at the assignment rather than giving the missing-view error.
      id = R.id.tvPrice;
      TextViewCurrency tvPrice = rootView.findViewById(id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tvPriceTitle;
      TextViewCustom tvPriceTitle = rootView.findViewById(id);
      if (tvPriceTitle == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextViewCustom tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvTradeMark;
      TextViewCustom tvTradeMark = rootView.findViewById(id);
      if (tvTradeMark == null) {
        break missingId;
      }

      // The divider and the colour flag are plain View lookups, so any widget with these IDs
      // passes.
      id = R.id.vDividerPurchaseHistory;
      View vDividerPurchaseHistory = rootView.findViewById(id);
      if (vDividerPurchaseHistory == null) {
        break missingId;
      }

      id = R.id.vManufacturerColorFlag;
      View vManufacturerColorFlag = rootView.findViewById(id);
      if (vManufacturerColorFlag == null) {
        break missingId;
      }

      // Reached only when all fifteen lookups succeeded; the root is passed both as rootView and
      // as cardView.
      return new PurchaseHistoryItemBinding((CardView) rootView, cardView, lineView, llContainer,
          llDetail, llMobileNumber, llPrice, rlRemove, tvDescriptionPurchaseHistory, tvMobileNumber,
          tvMobileTitlePurchaseHistory, tvPrice, tvPriceTitle, tvTitle, tvTradeMark,
          vDividerPurchaseHistory, vManufacturerColorFlag);
    }
    // id still holds the ID of the first null lookup, for example R.id.tvPrice if the price view
    // is the earliest absent one, and getResourceName turns it into the name shown in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
