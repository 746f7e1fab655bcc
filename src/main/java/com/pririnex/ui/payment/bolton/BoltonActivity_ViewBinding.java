/*
 * Connects BoltonActivity's annotated fields and click methods to its layout. The constructor
 * finds each required view by id, casts it and stores it in the activity's field. It then attaches
 * debouncing click listeners that call onCvBankClick, onWalletConsumeButtonClicked, pay and
 * onImgViewContactList. unbind reverses this by clearing the activity fields and detaching the
 * listeners. It may be called only once per binding.
 */
package com.pririnex.ui.payment.bolton;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pnikosis.materialishprogress.ProgressWheel;
import com.pririnex.mobileapp.R;
import com.pririnex.util.BankCardViewWallet;

import org.lanraro.sdk.customview.TextViewIranSans;

public class BoltonActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind call is detected.
   */
  private BoltonActivity target;

  /**
   * Kept only so unbind can remove the click listeners. btnPay and the contact icon have no
   * activity field, so these references are the only handle on them.
   */
  private View cvBankView;
  private View btnWalletConsumeView;
  private View btnPayView;
  private View imageViewContactListView;

  @UiThread
  public BoltonActivity_ViewBinding(BoltonActivity target) {
    // Uses the activity window's decor view as the root that every id is searched under.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BoltonActivity_ViewBinding(final BoltonActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails with the quoted description when the id is absent or the view
    // is not of the given class. A layout change to any of these ids surfaces here as an error at
    // bind time.
    target.txtMobileNumber = Utils.findRequiredViewAsType(source, R.id.mobileNumberEditText, "field 'txtMobileNumber'", EditText.class);
    target.progressWheel = Utils.findRequiredViewAsType(source, R.id.progressWheel, "field 'progressWheel'", ProgressWheel.class);
    target.tvCardTitle = Utils.findRequiredViewAsType(source, R.id.tvCardTitle, "field 'tvCardTitle'", TextViewIranSans.class);
    // cvBank is both a field and a click source, so it is looked up once, cast for the field and
    // reused for the listener.
    view = Utils.findRequiredView(source, R.id.cvBank, "field 'cvBank' and method 'onCvBankClick'");
    target.cvBank = Utils.castView(view, R.id.cvBank, "field 'cvBank'", BankCardViewWallet.class);
    cvBankView = view;
    // The debouncing listener drops a click that arrives while an earlier click is still being
    // handled, so a double tap calls the method once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onCvBankClick();
      }
    });
    target.chargeTitleTextView = Utils.findRequiredViewAsType(source, R.id.chargeTitleTextView, "field 'chargeTitleTextView'", TextView.class);
    target.priceTextView = Utils.findRequiredViewAsType(source, R.id.priceTextView, "field 'priceTextView'", TextView.class);
    target.trafficTextView = Utils.findRequiredViewAsType(source, R.id.trafficTextView, "field 'trafficTextView'", TextView.class);
    target.typeTextView = Utils.findRequiredViewAsType(source, R.id.typeTextView, "field 'typeTextView'", TextView.class);
    target.timeDurationTextView = Utils.findRequiredViewAsType(source, R.id.timeDurationTextView, "field 'timeDurationTextView'", TextView.class);
    target.vatePriceTextView = Utils.findRequiredViewAsType(source, R.id.vatePriceTextView, "field 'vatePriceTextView'", TextView.class);
    target.txtTotalPriceTextView = Utils.findRequiredViewAsType(source, R.id.txtTotalPriceTextView, "field 'txtTotalPriceTextView'", TextView.class);
    target.llHeader = Utils.findRequiredViewAsType(source, R.id.llHeader, "field 'llHeader'", LinearLayout.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, org.lanraro.cyvaria.app.R.id.tvTitle, "field 'tvTitle'", TextViewIranSans.class);
    target.llVat = Utils.findRequiredViewAsType(source, R.id.llVat, "field 'llVat'", LinearLayout.class);
    // indicatorVat needs no cast because the field is declared as a plain View.
    target.indicatorVat = Utils.findRequiredView(source, R.id.indicatorVat, "field 'indicatorVat'");
    view = Utils.findRequiredView(source, R.id.btnWalletConsume, "field 'btnWalletConsume' and method 'onWalletConsumeButtonClicked'");
    target.btnWalletConsume = view;
    btnWalletConsumeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onWalletConsumeButtonClicked();
      }
    });
    // The pay button is bound for its click only and is never stored in the activity.
    view = Utils.findRequiredView(source, R.id.btnPay, "method 'pay'");
    btnPayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.pay();
      }
    });
    view = Utils.findRequiredView(source, R.id.imageViewContactList, "method 'onImgViewContactList'");
    imageViewContactListView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onImgViewContactList();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    BoltonActivity target = this.target;
    // A second unbind finds target already null and throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields drops the activity's references to the views, so any later use of them
    // in the activity will see null.
    target.txtMobileNumber = null;
    target.progressWheel = null;
    target.tvCardTitle = null;
    target.cvBank = null;
    target.chargeTitleTextView = null;
    target.priceTextView = null;
    target.trafficTextView = null;
    target.typeTextView = null;
    target.timeDurationTextView = null;
    target.vatePriceTextView = null;
    target.txtTotalPriceTextView = null;
    target.llHeader = null;
    target.tvTitle = null;
    target.llVat = null;
    target.indicatorVat = null;
    target.btnWalletConsume = null;

    // Listeners are detached as well, so a click cannot call into the activity after unbind.
    cvBankView.setOnClickListener(null);
    cvBankView = null;
    btnWalletConsumeView.setOnClickListener(null);
    btnWalletConsumeView = null;
    btnPayView.setOnClickListener(null);
    btnPayView = null;
    imageViewContactListView.setOnClickListener(null);
    imageViewContactListView = null;
  }
}
