package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import ir.cyvaria.libcore.utils.widget.TextViewCurrency;
import ir.cyvaria.libcore.utils.widget.TextViewCustom;

import org.lanraro.cyvaria.app.R;

/**
 * Binding for R.layout.item_purchase_history, one retry-list row.
 */
public final class ItemPurchaseHistoryBinding {
  @NonNull
  private final View rootView;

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

  private ItemPurchaseHistoryBinding(@NonNull View rootView) {
    this.rootView = rootView;
    this.rlRemove = rootView.findViewById(R.id.rlRemove);
    this.tvDescriptionPurchaseHistory = rootView.findViewById(R.id.tvDescriptionPurchaseHistory);
    this.tvMobileNumber = rootView.findViewById(R.id.tvMobileNumber);
    this.tvMobileTitlePurchaseHistory = rootView.findViewById(R.id.tvMobileTitlePurchaseHistory);
    this.tvPrice = rootView.findViewById(R.id.tvPrice);
    this.tvPriceTitle = rootView.findViewById(R.id.tvPriceTitle);
    this.tvTitle = rootView.findViewById(R.id.tvTitle);
    this.tvTradeMark = rootView.findViewById(R.id.tvTradeMark);
    this.vDividerPurchaseHistory = rootView.findViewById(R.id.vDividerPurchaseHistory);
    this.vManufacturerColorFlag = rootView.findViewById(R.id.vManufacturerColorFlag);
  }

  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPurchaseHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_purchase_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return new ItemPurchaseHistoryBinding(root);
  }
}
