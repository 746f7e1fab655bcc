package com.pririnex.ui.main;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pririnex.mobileapp.R;

/**
 * Binds the title and message fields of NotificationMessageDialog; unbind clears them.
 */
public class NotificationMessageDialog_ViewBinding implements Unbinder {
  private NotificationMessageDialog target;

  @UiThread
  public NotificationMessageDialog_ViewBinding(NotificationMessageDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NotificationMessageDialog_ViewBinding(final NotificationMessageDialog target, View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.txtTitle, "field 'tvTitle'", TextView.class);
    target.tvMessage = Utils.findRequiredViewAsType(source, R.id.tvMessage, "field 'tvMessage'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NotificationMessageDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvMessage = null;
  }
}
