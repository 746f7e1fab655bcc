/*
 * Looks up the activity's three bound views by id, stores them in its fields and clears them again
 * on unbind. The one-argument constructor searches the window's decor view.
 */
package com.pririnex.ui.purchasehistory;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pnikosis.materialishprogress.ProgressWheel;
import com.pririnex.mobileapp.R;

public class PurchaseHistoryActivity_ViewBinding implements Unbinder {
  private PurchaseHistoryActivity target;

  @UiThread
  public PurchaseHistoryActivity_ViewBinding(PurchaseHistoryActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PurchaseHistoryActivity_ViewBinding(PurchaseHistoryActivity target, View source) {
    this.target = target;

    // Each lookup fails if the id is absent from the layout or the view found is not of the given
    // class.
    target.rvPurchaseHistory = Utils.findRequiredViewAsType(source, R.id.rv_purchase_history, "field 'rvPurchaseHistory'", RecyclerView.class);
    target.progressWheel = Utils.findRequiredViewAsType(source, R.id.progressWheel, "field 'progressWheel'", ProgressWheel.class);
    target.tvNoRecord = Utils.findRequiredViewAsType(source, R.id.tv_no_record, "field 'tvNoRecord'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PurchaseHistoryActivity target = this.target;
    // unbind works only once. A second call throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvPurchaseHistory = null;
    target.progressWheel = null;
    target.tvNoRecord = null;
  }
}
