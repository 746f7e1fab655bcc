/*
 * Connects WimaxActivity to its layout. The constructor looks up each required view under a root
 * view, casts it and stores it in the activity's fields, and attaches click listeners that forward
 * to onCvBankClick, pay, the two radio handlers and onImgViewContactList. Views that carry a
 * listener are also kept here, so that unbind can detach those listeners and drop every reference.
 * Binding has to happen before the activity touches its fields, and unbind can run only once.
 */
package com.pririnex.ui.payment.wimax;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pnikosis.materialishprogress.ProgressWheel;
import com.pririnex.mobileapp.R;
import com.pririnex.util.BankCardViewWallet;

import org.lanraro.sdk.customview.TextViewIranSans;

public class WimaxActivity_ViewBinding implements Unbinder {
  private WimaxActivity target;

  /**
   * Kept only so unbind can clear their listeners; imageViewContactListView has no matching
   * activity field.
   */
  private View cvBankView;
  private View prepaidWimaxRadioButtonView;
  private View postRadioWimaxButtonView;
  private View btnPayView;
  private View imageViewContactListView;

  @UiThread
  public WimaxActivity_ViewBinding(WimaxActivity target) {
    // Uses the window's decor view as the root, so every id below is searched in the whole
    // activity window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WimaxActivity_ViewBinding(final WimaxActivity target, View source) {
    this.target = target;

    View view;
    // A missing id or a wrong view type throws at bind time; the quoted text names the field or
    // method in that error.
    target.tvCardTitle = Utils.findRequiredViewAsType(source, R.id.tvCardTitle, "field 'tvCardTitle'", TextViewIranSans.class);
    // cvBank is both a field and a click target, so it is found once as a plain View, cast for the
    // field and kept for the listener.
    view = Utils.findRequiredView(source, R.id.cvBank, "field 'cvBank' and method 'onCvBankClick'");
    target.cvBank = Utils.castView(view, R.id.cvBank, "field 'cvBank'", BankCardViewWallet.class);
    cvBankView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCvBankClick();
      }
    });
    target.progressWheel = Utils.findRequiredViewAsType(source, R.id.progressWheel, "field 'progressWheel'", ProgressWheel.class);
    target.txtMobileNumber = Utils.findRequiredViewAsType(source, R.id.mobileNumberEditText, "field 'txtMobileNumber'", EditText.class);
    target.txtAmount = Utils.findRequiredViewAsType(source, R.id.etChargeAmount, "field 'txtAmount'", EditText.class);
    view = Utils.findRequiredView(source, R.id.prepaidWimaxRadioButton, "field 'prepaidWimaxRadioButton' and method 'onPrepaidWimaxRadioButtonClick'");
    target.prepaidWimaxRadioButton = Utils.castView(view, R.id.prepaidWimaxRadioButton, "field 'prepaidWimaxRadioButton'", RadioButton.class);
    prepaidWimaxRadioButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPrepaidWimaxRadioButtonClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.postRadioWimaxButton, "field 'postRadioWimaxButton' and method 'onPostRadioWimaxButtonClick'");
    target.postRadioWimaxButton = Utils.castView(view, R.id.postRadioWimaxButton, "field 'postRadioWimaxButton'", RadioButton.class);
    postRadioWimaxButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPostRadioWimaxButtonClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.btnPay, "field 'btnPay' and method 'pay'");
    target.btnPay = Utils.castView(view, R.id.btnPay, "field 'btnPay'", Button.class);
    btnPayView = view;
    // DebouncingOnClickListener ignores clicks that arrive before the main thread has finished
    // handling an accepted one, which limits repeated pay() calls from rapid taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.pay();
      }
    });
    target.tvTax = Utils.findRequiredViewAsType(source, R.id.tvTax, "field 'tvTax'", TextViewIranSans.class);
    target.textViewMobileNumber = Utils.findRequiredViewAsType(source, R.id.mobileNumberTextView, "field 'textViewMobileNumber'", TextView.class);
    // A click target only: no field is assigned here, just the listener that calls
    // onImgViewContactList.
    view = Utils.findRequiredView(source, R.id.imageViewContactList, "method 'onImgViewContactList'");
    imageViewContactListView = view;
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
    WimaxActivity target = this.target;
    // Clearing target first makes a second unbind hit this check and throw, instead of
    // dereferencing the null views below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, the activity's bound fields are null and calling methods on them throws
    // NullPointerException.
    target.tvCardTitle = null;
    target.cvBank = null;
    target.progressWheel = null;
    target.txtMobileNumber = null;
    target.txtAmount = null;
    target.prepaidWimaxRadioButton = null;
    target.postRadioWimaxButton = null;
    target.btnPay = null;
    target.tvTax = null;
    target.textViewMobileNumber = null;

    // Each anonymous listener captured the activity as target, so detaching them drops that
    // reference from the views.
    cvBankView.setOnClickListener(null);
    cvBankView = null;
    prepaidWimaxRadioButtonView.setOnClickListener(null);
    prepaidWimaxRadioButtonView = null;
    postRadioWimaxButtonView.setOnClickListener(null);
    postRadioWimaxButtonView = null;
    btnPayView.setOnClickListener(null);
    btnPayView = null;
    imageViewContactListView.setOnClickListener(null);
    imageViewContactListView = null;
  }
}
