/*
 * Attaches SupportActivity's call and email rows to its fields and to its callSupport and
 * sendEmail handlers, then detaches them in unbind. Each row's view is also kept here so unbind
 * can remove its click listener.
 */
package com.pririnex.ui;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pririnex.mobileapp.R;

public class SupportActivity_ViewBinding implements Unbinder {
  private SupportActivity target;

  private View view2131296526;

  private View view2131296529;

  @UiThread
  public SupportActivity_ViewBinding(SupportActivity target) {
    // Uses the window's decor view as the root, so the activity's content view must already be
    // set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SupportActivity_ViewBinding(final SupportActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.rlCall, "field 'rlCall' and method 'callSupport'");
    target.rlCall = Utils.castView(view, R.id.rlCall, "field 'rlCall'", RelativeLayout.class);
    view2131296526 = view;
    // Debounced listener, so a quick second tap on the row doesn't run callSupport twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.callSupport();
      }
    });
    view = Utils.findRequiredView(source, R.id.rlEmail, "field 'rlEmail' and method 'sendEmail'");
    target.rlEmail = Utils.castView(view, R.id.rlEmail, "field 'rlEmail'", RelativeLayout.class);
    view2131296529 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.sendEmail();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SupportActivity target = this.target;
    // A second unbind call throws, since the target is cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlCall = null;
    target.rlEmail = null;

    view2131296526.setOnClickListener(null);
    view2131296526 = null;
    view2131296529.setOnClickListener(null);
    view2131296529 = null;
  }
}
