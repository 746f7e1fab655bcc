/*
 * Fills the twelve view fields of a purchase-history row holder from the row's root view, and
 * clears them on unbind. A nulled target guards unbind so that it can run only once.
 */
package com.pririnex.ui.purchasehistory;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.cardview.widget.CardView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pririnex.mobileapp.R;

public class PurchaseHistoryAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private PurchaseHistoryAdapter.MyViewHolder target;

  @UiThread
  public PurchaseHistoryAdapter$MyViewHolder_ViewBinding(PurchaseHistoryAdapter.MyViewHolder target,
      View source) {
    // The target is kept only so that unbind can find the holder again.
    this.target = target;

    // Every lookup throws when its id is missing from the row layout or the view found has the
    // wrong class, so the layout and the field types must agree.
    target.tvManufacturer = Utils.findRequiredViewAsType(source, R.id.tvManufacturer, "field 'tvManufacturer'", TextView.class);
    // This id comes from org.lanraro.cyvaria.app.R, not com.pririnex.mobileapp.R, matching the
    // @BindView on tvTitle; the two must stay in step.
    target.tvTitle = Utils.findRequiredViewAsType(source, org.lanraro.cyvaria.app.R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.tvMobileIdentifier = Utils.findRequiredViewAsType(source, R.id.tvMobileIdentifier, "field 'tvMobileIdentifier'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tvPrice, "field 'tvPrice'", TextView.class);
    target.tvVat = Utils.findRequiredViewAsType(source, R.id.tvVat, "field 'tvVat'", TextView.class);
    target.tvTotalPrice = Utils.findRequiredViewAsType(source, R.id.tvTotalPrice, "field 'tvTotalPrice'", TextView.class);
    target.tvVatDescription = Utils.findRequiredViewAsType(source, R.id.tvVatDescription, "field 'tvVatDescription'", TextView.class);
    target.tvMobileIdentifierTitle = Utils.findRequiredViewAsType(source, R.id.tvMobileIdentifierTitle, "field 'tvMobileIdentifierTitle'", TextView.class);
    target.rlRemove = Utils.findRequiredViewAsType(source, R.id.rlRemove, "field 'rlRemove'", RelativeLayout.class);
    // These two are fetched without a type check because the fields are plain View, so any view
    // with the id fits.
    target.vManufacturerColorFlag = Utils.findRequiredView(source, R.id.vManufacturerColorFlag, "field 'vManufacturerColorFlag'");
    target.vDivider = Utils.findRequiredView(source, R.id.vDivider, "field 'vDivider'");
    target.cvPurchaseHistoryItem = Utils.findRequiredViewAsType(source, R.id.cvPurchaseHistoryItem, "field 'cvPurchaseHistoryItem'", CardView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PurchaseHistoryAdapter.MyViewHolder target = this.target;
    // A second unbind throws, since the first one nulls target before it clears the fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields drops the holder's references to the row's views.
    target.tvManufacturer = null;
    target.tvTitle = null;
    target.tvMobileIdentifier = null;
    target.tvPrice = null;
    target.tvVat = null;
    target.tvTotalPrice = null;
    target.tvVatDescription = null;
    target.tvMobileIdentifierTitle = null;
    target.rlRemove = null;
    target.vManufacturerColorFlag = null;
    target.vDivider = null;
    target.cvPurchaseHistoryItem = null;
  }
}
