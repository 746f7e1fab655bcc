package com.pririnex.util.dialog;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pririnex.mobileapp.R;

/**
 * Binds the message and title fields of InformationDialog; unbind clears them.
 */
public class InformationDialog_ViewBinding implements Unbinder {
  private InformationDialog target;

  @UiThread
  public InformationDialog_ViewBinding(InformationDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public InformationDialog_ViewBinding(final InformationDialog target, View source) {
    this.target = target;

    target.tvMessage = Utils.findRequiredViewAsType(source, R.id.tvMessage, "field 'tvMessage'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.txtTitle, "field 'tvTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InformationDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvMessage = null;
    target.tvTitle = null;
  }
}
