package com.pririnex.ui.voucherpricemenu;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pririnex.mobileapp.R;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Binds the title, price list and title bar fields of VoucherPriceMenuActivity; unbind clears them.
 */
public class VoucherPriceMenuActivity_ViewBinding implements Unbinder {
  private VoucherPriceMenuActivity target;

  @UiThread
  public VoucherPriceMenuActivity_ViewBinding(VoucherPriceMenuActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VoucherPriceMenuActivity_ViewBinding(final VoucherPriceMenuActivity target, View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, org.lanraro.cyvaria.app.R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.rvPrices = Utils.findRequiredViewAsType(source, R.id.rvPrices, "field 'rvPrices'", RecyclerView.class);
    target.llVoucherMenuTitle = Utils.findRequiredViewAsType(source, R.id.llVoucherMenuTitle, "field 'llVoucherMenuTitle'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VoucherPriceMenuActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.rvPrices = null;
    target.llVoucherMenuTitle = null;
  }
}
