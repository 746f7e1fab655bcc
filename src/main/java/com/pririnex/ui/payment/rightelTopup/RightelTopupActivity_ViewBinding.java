/*
 * Connects RightelTopupActivity to its layout. The constructor looks up each widget by id, stores
 * it in the activity's fields and installs debouncing click listeners that call the activity's
 * handlers, and unbind reverses all of this. The one-argument constructor searches from the
 * window's decor view. The four stored views are kept only so that unbind can detach their
 * listeners.
 */
package com.pririnex.ui.payment.rightelTopup;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pnikosis.materialishprogress.ProgressWheel;
import com.pririnex.mobileapp.R;
import com.pririnex.util.BankCardViewWallet;

import org.lanraro.sdk.customview.TextViewIranSans;

public class RightelTopupActivity_ViewBinding implements Unbinder {
  /**
   * Non-null while bound; unbind clears it and uses null to detect a second call.
   */
  private RightelTopupActivity target;

  private View cvBankView;
  private View btnWalletConsumeView;
  private View btnPayView;
  private View contactListView;

  @UiThread
  public RightelTopupActivity_ViewBinding(RightelTopupActivity target) {
    // Searches from the window's decor view, so setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RightelTopupActivity_ViewBinding(final RightelTopupActivity target, View source) {
    this.target = target;

    View view;
    // If the id is missing or the widget has another type, the lookup fails with a message naming
    // the field. A layout change therefore shows up at bind time, not later as a null.
    target.tvCardTitle = Utils.findRequiredViewAsType(source, R.id.tvCardTitle, "field 'tvCardTitle'", TextViewIranSans.class);
    // cvBank is looked up once and used both as a field and as a click target, so the cast is a
    // separate step.
    view = Utils.findRequiredView(source, R.id.cvBank, "field 'cvBank' and method 'onCvBankClick'");
    target.cvBank = Utils.castView(view, R.id.cvBank, "field 'cvBank'", BankCardViewWallet.class);
    cvBankView = view;
    // DebouncingOnClickListener drops rapid repeat clicks, so a quick double tap does not call
    // onCvBankClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCvBankClick();
      }
    });
    target.txtMobileNumber = Utils.findRequiredViewAsType(source, R.id.mobileNumberEditText, "field 'txtMobileNumber'", EditText.class);
    target.amountEditText = Utils.findRequiredViewAsType(source, R.id.etChargeAmount, "field 'amountEditText'", EditText.class);
    target.progressWheel = Utils.findRequiredViewAsType(source, R.id.progressWheel, "field 'progressWheel'", ProgressWheel.class);
    view = Utils.findRequiredView(source, R.id.btnWalletConsume, "field 'btnWalletConsume' and method 'onWalletConsumeButtonClicked'");
    target.btnWalletConsume = view;
    btnWalletConsumeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onWalletConsumeButtonClicked();
      }
    });
    // The pay button and the contact icon have no field in the activity; only their listeners are
    // bound, and their views are kept here for unbind.
    view = Utils.findRequiredView(source, R.id.btnPay, "method 'pay'");
    btnPayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.pay();
      }
    });
    view = Utils.findRequiredView(source, R.id.imageViewContactList, "method 'onImgViewContactList'");
    contactListView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onImgViewContactList();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    RightelTopupActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Drops the activity's references to the layout's widgets.
    target.tvCardTitle = null;
    target.cvBank = null;
    target.txtMobileNumber = null;
    target.amountEditText = null;
    target.progressWheel = null;
    target.btnWalletConsume = null;

    // Removing the listeners stops a later tap from calling into the unbound activity.
    cvBankView.setOnClickListener(null);
    cvBankView = null;
    btnWalletConsumeView.setOnClickListener(null);
    btnWalletConsumeView = null;
    btnPayView.setOnClickListener(null);
    btnPayView = null;
    contactListView.setOnClickListener(null);
    contactListView = null;
  }
}
