/*
 * Connects LoginActivity's annotated fields to the views with matching ids under a root view. It
 * installs click listeners that call requestRegistration and requestContinuation. The views
 * carrying listeners are kept so that unbind() can detach them and clear every field; a second
 * unbind() throws.
 */
package com.pririnex.ui.login;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pnikosis.materialishprogress.ProgressWheel;
import com.pririnex.mobileapp.R;

import org.lanraro.sdk.customview.ButtonIranSans;
import org.lanraro.sdk.customview.TextViewIranSans;

public class LoginActivity_ViewBinding implements Unbinder {
  private LoginActivity target;

  private View registerView;
  private View continuationView;

  @UiThread
  public LoginActivity_ViewBinding(LoginActivity target) {
    // Uses the window's decor view as root, so it must run after the activity has set its content
    // view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    View view;
    // The description string names the field and the method in the exception raised when the id is
    // missing from the layout.
    view = Utils.findRequiredView(source, R.id.btnRegister, "field 'btnRegister' and method 'requestRegistration'");
    target.btnRegister = Utils.castView(view, R.id.btnRegister, "field 'btnRegister'", ButtonIranSans.class);
    registerView = view;
    // The debouncing listener ignores further clicks that arrive before the previous one is
    // handled, so a quick double tap requests registration once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.requestRegistration();
      }
    });
    view = Utils.findRequiredView(source, R.id.btnContinuation, "field 'btnContinuation' and method 'requestContinuation'");
    target.btnContinuation = Utils.castView(view, R.id.btnContinuation, "field 'btnContinuation'", ButtonIranSans.class);
    continuationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.requestContinuation();
      }
    });
    // These views have no listeners, so one typed lookup both finds and casts each of them.
    target.progressWheel = Utils.findRequiredViewAsType(source, R.id.progressWheel, "field 'progressWheel'", ProgressWheel.class);
    target.imgLogin = Utils.findRequiredViewAsType(source, R.id.imgLogin, "field 'imgLogin'", ImageView.class);
    target.tvLogin = Utils.findRequiredViewAsType(source, R.id.tvLogin, "field 'tvLogin'", TextViewIranSans.class);
    target.tvInternetIsRequiredMessage = Utils.findRequiredViewAsType(source, R.id.tvInternetIsRequiredMessage, "field 'tvInternetIsRequiredMessage'", TextViewIranSans.class);
    target.tvVersionInfo = Utils.findRequiredViewAsType(source, R.id.tvVersionInfo, "field 'tvVersionInfo'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LoginActivity target = this.target;
    // Clearing target first makes a repeated call fail here instead of touching fields that are
    // already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnRegister = null;
    target.btnContinuation = null;
    target.progressWheel = null;
    target.imgLogin = null;
    target.tvLogin = null;
    target.tvInternetIsRequiredMessage = null;
    target.tvVersionInfo = null;

    // Detaching the listeners drops the anonymous classes' references to the activity.
    registerView.setOnClickListener(null);
    registerView = null;
    continuationView.setOnClickListener(null);
    continuationView = null;
  }
}
