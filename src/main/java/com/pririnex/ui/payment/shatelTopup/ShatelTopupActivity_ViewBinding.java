/*
 * Connects ShatelTopupActivity's annotated fields and click methods to views in a layout. The
 * constructor looks up each view by id, casts it into the target field and attaches a
 * DebouncingOnClickListener that calls the matching Activity method. The four clicked views are
 * kept in fields so unbind can later detach their listeners and drop every reference to the
 * Activity and its views.
 */
package com.pririnex.ui.payment.shatelTopup;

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

public class ShatelTopupActivity_ViewBinding implements Unbinder {
  private ShatelTopupActivity target;

  private View view2131296374;

  private View view2131296340;

  private View view2131296428;

  private View view2131296329;

  @UiThread
  public ShatelTopupActivity_ViewBinding(ShatelTopupActivity target) {
    // Uses the window's decor view as the root, so ids anywhere in the Activity's content can be
    // found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShatelTopupActivity_ViewBinding(final ShatelTopupActivity target, View source) {
    this.target = target;

    View view;
    // The required lookups throw an exception naming the field when the id is missing from the
    // layout or the view has another type. A layout change therefore fails at bind time rather
    // than later as a null field.
    target.tvCardTitle = Utils.findRequiredViewAsType(source, R.id.tvCardTitle, "field 'tvCardTitle'", TextViewIranSans.class);
    view = Utils.findRequiredView(source, R.id.cvBank, "field 'cvBank' and method 'onCvBankClick'");
    target.cvBank = Utils.castView(view, R.id.cvBank, "field 'cvBank'", BankCardViewWallet.class);
    view2131296374 = view;
    // DebouncingOnClickListener drops a click that arrives right after another, so a quick double
    // tap does not call the handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onCvBankClick();
      }
    });
    target.txtMobileNumber = Utils.findRequiredViewAsType(source, R.id.mobileNumberEditText, "field 'txtMobileNumber'", EditText.class);
    target.amountEditText = Utils.findRequiredViewAsType(source, R.id.etChargeAmount, "field 'amountEditText'", EditText.class);
    target.progressWheel = Utils.findRequiredViewAsType(source, R.id.progressWheel, "field 'progressWheel'", ProgressWheel.class);
    view = Utils.findRequiredView(source, R.id.btnWalletConsume, "field 'btnWalletConsume' and method 'onWalletConsumeButtonClicked'");
    target.btnWalletConsume = view;
    view2131296340 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onWalletConsumeButtonClicked();
      }
    });
    // btnPay and imageViewContactList have no field on the Activity; they are looked up only so
    // their click handlers can be attached.
    view = Utils.findRequiredView(source, R.id.btnPay, "method 'pay'");
    view2131296329 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.pay();
      }
    });
    view = Utils.findRequiredView(source, R.id.imageViewContactList, "method 'onImgViewContactList'");
    view2131296428 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onImgViewContactList();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Can run only once: the target is cleared first, so a second call finds null and throws
    // IllegalStateException. Fields are nulled and listeners removed so the views hold no path
    // back to the Activity.
    ShatelTopupActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvCardTitle = null;
    target.cvBank = null;
    target.txtMobileNumber = null;
    target.amountEditText = null;
    target.progressWheel = null;
    target.btnWalletConsume = null;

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
