/*
 * Connects VoucherActivity's annotated fields and click methods to views in a layout, and later
 * releases them. The constructor looks up each required view by id, stores it in the matching
 * target field and attaches a DebouncingOnClickListener that calls the target's handler. Views
 * that receive listeners are also kept in private fields, so that unbind can detach them after it
 * nulls the target's fields.
 */
package com.pririnex.ui.payment.voucher;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pnikosis.materialishprogress.ProgressWheel;
import com.pririnex.mobileapp.R;
import com.pririnex.util.BankCardViewWallet;

import org.lanraro.sdk.customview.TextViewIranSans;

public class VoucherActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind. A null value marks the bindings as already released.
   */
  private VoucherActivity target;

  /**
   * This field and the three below hold the views that were given click listeners, so that unbind
   * can remove those listeners.
   */
  private View view2131296374;

  private View view2131296340;

  private View view2131296329;

  private View view2131296428;

  @UiThread
  public VoucherActivity_ViewBinding(VoucherActivity target) {
    // Uses the activity window's decor view as the root when searching for views.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VoucherActivity_ViewBinding(final VoucherActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView and findRequiredViewAsType throw if the id is missing or the view has the
    // wrong type. The quoted text names the field or method in that error.
    target.tvCardTitle = Utils.findRequiredViewAsType(source, R.id.tvCardTitle, "field 'tvCardTitle'", TextViewIranSans.class);
    // cvBank serves as both a field and a click source, so it is looked up once and then cast.
    view = Utils.findRequiredView(source, R.id.cvBank, "field 'cvBank' and method 'onCvBankClick'");
    target.cvBank = Utils.castView(view, R.id.cvBank, "field 'cvBank'", BankCardViewWallet.class);
    view2131296374 = view;
    // The debouncing listener drops a click that arrives too soon after another, so rapid taps
    // reach onCvBankClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCvBankClick();
      }
    });
    target.txtMobileNumber = Utils.findRequiredViewAsType(source, R.id.mobileNumberEditText, "field 'txtMobileNumber'", EditText.class);
    target.progressWheel = Utils.findRequiredViewAsType(source, R.id.progressWheel, "field 'progressWheel'", ProgressWheel.class);
    target.operatorImageView = Utils.findRequiredViewAsType(source, R.id.operatorLabelImageView, "field 'operatorImageView'", ImageView.class);
    target.lnrTitleBar = Utils.findRequiredViewAsType(source, R.id.lnrTitleBar, "field 'lnrTitleBar'", LinearLayout.class);
    target.voucherInfo = Utils.findRequiredViewAsType(source, R.id.productPrice, "field 'voucherInfo'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btnWalletConsume, "field 'btnWalletConsume' and method 'onWalletConsumeButtonClicked'");
    target.btnWalletConsume = view;
    view2131296340 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onWalletConsumeButtonClicked();
      }
    });
    // The pay button is only a click source and is not stored on the target.
    view = Utils.findRequiredView(source, R.id.btnPay, "method 'pay'");
    view2131296329 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.pay();
      }
    });
    view = Utils.findRequiredView(source, R.id.imageViewContactList, "method 'onImageViewContactListClick'");
    view2131296428 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onImageViewContactListClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    VoucherActivity target = this.target;
    // A second call to unbind fails here instead of dereferencing a null target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvCardTitle = null;
    target.cvBank = null;
    target.txtMobileNumber = null;
    target.progressWheel = null;
    target.operatorImageView = null;
    target.lnrTitleBar = null;
    target.voucherInfo = null;
    target.btnWalletConsume = null;

    // Listeners are detached so the views no longer hold references back to the activity.
    view2131296374.setOnClickListener(null);
    view2131296374 = null;
    view2131296340.setOnClickListener(null);
    view2131296340 = null;
    view2131296329.setOnClickListener(null);
    view2131296329 = null;
    view2131296428.setOnClickListener(null);
    view2131296428 = null;
  }
}
