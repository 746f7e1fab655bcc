/*
 * Connects BoltonLevelOneActivity's progressWheel field to its view and releases it again on
 * unbind.
 */
package com.pririnex.ui.boltonlevelone;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pnikosis.materialishprogress.ProgressWheel;
import com.pririnex.mobileapp.R;

public class BoltonLevelOneActivity_ViewBinding implements Unbinder {
  private BoltonLevelOneActivity target;

  @UiThread
  public BoltonLevelOneActivity_ViewBinding(BoltonLevelOneActivity target) {
    // Without an explicit root, the search starts at the window's decor view, which covers the
    // whole content layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BoltonLevelOneActivity_ViewBinding(BoltonLevelOneActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is missing or the view has another type, and the
    // quoted name appears in that error.
    target.progressWheel = Utils.findRequiredViewAsType(source, R.id.progressWheel, "field 'progressWheel'", ProgressWheel.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BoltonLevelOneActivity target = this.target;
    // Clearing target first makes a second unbind fail here instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.progressWheel = null;
  }
}
