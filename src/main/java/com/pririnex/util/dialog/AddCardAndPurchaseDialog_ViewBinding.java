package com.pririnex.util.dialog;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pririnex.mobileapp.R;

import org.lanraro.sdk.customview.EditTextCardNumber;

/**
 * Binds the card number and error fields of AddCardAndPurchaseDialog; unbind clears them.
 */
public class AddCardAndPurchaseDialog_ViewBinding implements Unbinder {
  private AddCardAndPurchaseDialog target;

  @UiThread
  public AddCardAndPurchaseDialog_ViewBinding(AddCardAndPurchaseDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddCardAndPurchaseDialog_ViewBinding(final AddCardAndPurchaseDialog target, View source) {
    this.target = target;

    target.etCartNumber = Utils.findRequiredViewAsType(source, R.id.etCartNumber, "field 'etCartNumber'", EditTextCardNumber.class);
    target.tvError = Utils.findRequiredViewAsType(source, R.id.tvError, "field 'tvError'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AddCardAndPurchaseDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etCartNumber = null;
    target.tvError = null;
  }
}
