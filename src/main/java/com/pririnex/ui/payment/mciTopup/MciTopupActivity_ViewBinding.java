/*
 * Looks up each view the activity declares with @BindView in a given root and stores it in the
 * activity's field. It also attaches click listeners that forward to the activity's @OnClick
 * methods. The view2131296374-style fields keep the clicked views so unbind can detach their
 * listeners and drop every reference, after which the binding cannot be reused.
 */
package com.pririnex.ui.payment.mciTopup;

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

public class MciTopupActivity_ViewBinding implements Unbinder {
  private MciTopupActivity target;

  private View view2131296374;

  private View view2131296340;

  private View view2131296329;

  private View view2131296428;

  @UiThread
  public MciTopupActivity_ViewBinding(MciTopupActivity target) {
    // Uses the window's decor view as the root, so the content view must already be set when
    // binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MciTopupActivity_ViewBinding(final MciTopupActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails at bind time when the id is missing from the layout, rather than
    // leaving a null field.
    target.tvCardTitle = Utils.findRequiredViewAsType(source, R.id.tvCardTitle, "field 'tvCardTitle'", TextViewIranSans.class);
    view = Utils.findRequiredView(source, R.id.cvBank, "field 'cvBank' and method 'onCvBankClick'");
    target.cvBank = Utils.castView(view, R.id.cvBank, "field 'cvBank'", BankCardViewWallet.class);
    view2131296374 = view;
    // DebouncingOnClickListener suppresses rapid repeat clicks, so a quick double tap triggers the
    // handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCvBankClick();
      }
    });
    target.progressWheel = Utils.findRequiredViewAsType(source, R.id.progressWheel, "field 'progressWheel'", ProgressWheel.class);
    target.txtMobileNumber = Utils.findRequiredViewAsType(source, R.id.mobileNumberEditText, "field 'txtMobileNumber'", EditText.class);
    target.etChargeAmount = Utils.findRequiredViewAsType(source, R.id.etChargeAmount, "field 'etChargeAmount'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btnWalletConsume, "field 'btnWalletConsume' and method 'onWalletButtonClicked'");
    target.btnWalletConsume = view;
    view2131296340 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onWalletButtonClicked();
      }
    });
    // btnPay and the contact icon have only a click method in the activity and no field, so they
    // are held only here.
    view = Utils.findRequiredView(source, R.id.btnPay, "method 'pay'");
    view2131296329 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.pay();
      }
    });
    view = Utils.findRequiredView(source, R.id.imageViewContactList, "method 'onImgViewContactList'");
    view2131296428 = view;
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
    MciTopupActivity target = this.target;
    // Calling unbind a second time throws, since target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvCardTitle = null;
    target.cvBank = null;
    target.progressWheel = null;
    target.txtMobileNumber = null;
    target.etChargeAmount = null;
    target.btnWalletConsume = null;

    // Listeners are removed so the views no longer reach the activity through the anonymous
    // listener classes.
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
