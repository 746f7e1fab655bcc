/*
 * Connects IrancellTopupActivity's annotated fields and click handlers to the views of its layout.
 * Each field is looked up by id inside the source view and cast to its declared type, and each
 * clickable view gets a listener that calls the matching activity method. The one-argument
 * constructor uses the activity window's decor view as the source, so it can only run after
 * setContentView. Every view given a listener is kept in a private field so that unbind can remove
 * the listener later. Unbind clears everything and may be called only once.
 */
package com.pririnex.ui.payment.irancellTopup;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.Spinner;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pnikosis.materialishprogress.ProgressWheel;
import com.pririnex.mobileapp.R;
import com.pririnex.util.BankCardViewWallet;

import org.lanraro.sdk.customview.TextViewIranSans;

public class IrancellTopupActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; the null check there makes a second unbind throw.
   */
  private IrancellTopupActivity target;

  /**
   * Kept only so that unbind can detach the click listeners these views were given.
   */
  private View rbPrepaidView;
  private View rbPostView;
  private View rbPrepaidMagicalView;
  private View cvBankView;
  private View btnWalletConsumeView;
  private View btnPayView;
  private View contactListView;

  @UiThread
  public IrancellTopupActivity_ViewBinding(IrancellTopupActivity target) {
    // The decor view holds the whole content set by setContentView, which is why onCreate binds
    // after setting the layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public IrancellTopupActivity_ViewBinding(final IrancellTopupActivity target, View source) {
    this.target = target;

    View view;
    // The description string names the field, so a missing or wrongly typed view fails with a
    // readable exception.
    target.progressWheel = Utils.findRequiredViewAsType(source, R.id.progressWheel, "field 'progressWheel'", ProgressWheel.class);
    // A view that is both a field and a click target is found once, cast for the field, and then
    // reused for the listener.
    view = Utils.findRequiredView(source, R.id.rbPrepaid, "field 'rbPrepaid' and method 'onRbPrepaidClick'");
    target.rbPrepaid = Utils.castView(view, R.id.rbPrepaid, "field 'rbPrepaid'", RadioButton.class);
    rbPrepaidView = view;
    // DebouncingOnClickListener ignores further clicks until the current one has been handled, so
    // a fast double tap calls onRbPrepaidClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRbPrepaidClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.rbPost, "field 'rbPost' and method 'onRbPostClick'");
    target.rbPost = Utils.castView(view, R.id.rbPost, "field 'rbPost'", RadioButton.class);
    rbPostView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRbPostClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.rbPrepaidMagical, "field 'rbPrepaidMagical' and method 'onRbPrepaidMagicalClick'");
    target.rbPrepaidMagical = Utils.castView(view, R.id.rbPrepaidMagical, "field 'rbPrepaidMagical'", RadioButton.class);
    rbPrepaidMagicalView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRbPrepaidMagicalClick();
      }
    });
    target.etChargeAmount = Utils.findRequiredViewAsType(source, R.id.etChargeAmount, "field 'etChargeAmount'", EditText.class);
    target.txtMobileNumber = Utils.findRequiredViewAsType(source, R.id.mobileNumberEditText, "field 'txtMobileNumber'", EditText.class);
    target.spAmazingAmount = Utils.findRequiredViewAsType(source, R.id.spAmazingAmount, "field 'spAmazingAmount'", Spinner.class);
    target.tvCardTitle = Utils.findRequiredViewAsType(source, R.id.tvCardTitle, "field 'tvCardTitle'", TextViewIranSans.class);
    view = Utils.findRequiredView(source, R.id.cvBank, "field 'cvBank' and method 'onCvBankClick'");
    target.cvBank = Utils.castView(view, R.id.cvBank, "field 'cvBank'", BankCardViewWallet.class);
    cvBankView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCvBankClick();
      }
    });
    target.tvTax = Utils.findRequiredViewAsType(source, R.id.tvTax, "field 'tvTax'", TextViewIranSans.class);
    // Assigned without a cast because the field is a plain View.
    view = Utils.findRequiredView(source, R.id.btnWalletConsume, "method 'onWalletButtonClick'");
    target.btnWalletConsume = view;
    btnWalletConsumeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onWalletButtonClick();
      }
    });
    // btnPay and the contact-list icon have no field in the activity; only the view is kept, for
    // unbinding.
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
    IrancellTopupActivity target = this.target;
    // A second call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields releases the views, and removing the listeners stops them from calling
    // into the activity.
    target.progressWheel = null;
    target.rbPrepaid = null;
    target.rbPost = null;
    target.rbPrepaidMagical = null;
    target.etChargeAmount = null;
    target.txtMobileNumber = null;
    target.spAmazingAmount = null;
    target.tvCardTitle = null;
    target.cvBank = null;
    target.tvTax = null;
    target.btnWalletConsume = null;

    rbPrepaidView.setOnClickListener(null);
    rbPrepaidView = null;
    rbPostView.setOnClickListener(null);
    rbPostView = null;
    rbPrepaidMagicalView.setOnClickListener(null);
    rbPrepaidMagicalView = null;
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
