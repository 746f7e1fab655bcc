/*
 * Links MainActivity's version TextView and its seven home-screen buttons to the activity's field
 * and click handlers, and undoes the links in unbind. Buttons are not stored on the activity; each
 * is kept in a field here only so unbind can clear its listener. Every lookup throws if the view
 * is missing from the layout.
 */
package com.pririnex.ui.main;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pririnex.mobileapp.R;

public class MainActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; that null is how a repeated unbind is detected.
   */
  private MainActivity target;

  private View view2131296335;

  private View view2131296336;

  private View view2131296318;

  private View view2131296330;

  private View view2131296321;

  private View view2131296334;

  private View view2131296331;

  @UiThread
  public MainActivity_ViewBinding(MainActivity target) {
    // Searches from the window's decor view, so setContentView must have run first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MainActivity_ViewBinding(final MainActivity target, View source) {
    this.target = target;

    View view;
    // Finds the view and casts it to TextView in one step, failing if either step does.
    target.tvVersionInfo = Utils.findRequiredViewAsType(source, R.id.tvVersionInfo, "field 'tvVersionInfo'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btnTopup, "method 'showTopupPage'");
    view2131296335 = view;
    // Debounced listeners, so a fast double tap calls showTopupPage once, not twice; the same
    // holds for each button below.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showTopupPage();
      }
    });
    view = Utils.findRequiredView(source, R.id.btnVoucher, "method 'showVoucherPage'");
    view2131296336 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showVoucherPage();
      }
    });
    view = Utils.findRequiredView(source, R.id.btnBolton, "method 'showBoltonLevelOnePage'");
    view2131296318 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showBoltonLevelOnePage();
      }
    });
    view = Utils.findRequiredView(source, R.id.btnPurchaseHistory, "method 'showPurchaseHistoryPage'");
    view2131296330 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showPurchaseHistoryPage();
      }
    });
    view = Utils.findRequiredView(source, R.id.btnCards, "method 'showCardsPage'");
    view2131296321 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showCardsPage();
      }
    });
    view = Utils.findRequiredView(source, R.id.btnSupport, "method 'showSupportPage'");
    view2131296334 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showSupportPage();
      }
    });
    // btnRate is wired even when hideBazaarRatingView has made it GONE; a gone view receives no
    // taps, so the handler just stays idle.
    view = Utils.findRequiredView(source, R.id.btnRate, "method 'showRatePage'");
    view2131296331 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showRatePage();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MainActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the field and listeners so a second unbind fails fast instead of touching
    // released views.
    this.target = null;

    target.tvVersionInfo = null;

    // Removing each listener drops its reference to the activity, so the released views can't keep
    // it reachable.
    view2131296335.setOnClickListener(null);
    view2131296335 = null;
    view2131296336.setOnClickListener(null);
    view2131296336 = null;
    view2131296318.setOnClickListener(null);
    view2131296318 = null;
    view2131296330.setOnClickListener(null);
    view2131296330 = null;
    view2131296321.setOnClickListener(null);
    view2131296321 = null;
    view2131296334.setOnClickListener(null);
    view2131296334 = null;
    view2131296331.setOnClickListener(null);
    view2131296331 = null;
  }
}
