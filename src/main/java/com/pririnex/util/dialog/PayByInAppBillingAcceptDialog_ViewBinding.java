/*
 * ButterKnife view binding that fills the three annotated view fields of
 * PayByInAppBillingAcceptDialog from its view tree. unbind clears them again, and it may be called
 * only once per binding.
 */
package com.pririnex.util.dialog;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pririnex.mobileapp.R;

public class PayByInAppBillingAcceptDialog_ViewBinding implements Unbinder {
    private PayByInAppBillingAcceptDialog target;

    @UiThread
    public PayByInAppBillingAcceptDialog_ViewBinding(PayByInAppBillingAcceptDialog target) {
        // With no source view given, the dialog window's decor view is searched, so setContentView
        // must already have run.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public PayByInAppBillingAcceptDialog_ViewBinding(PayByInAppBillingAcceptDialog target, View source) {
        this.target = target;

        // findRequiredViewAsType fails with an exception naming the field if the id is missing or
        // the view has the wrong type.
        target.tvMessage = Utils.findRequiredViewAsType(source, R.id.tvMessage, "field 'tvMessage'", TextView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.txtTitle, "field 'tvTitle'", TextView.class);
        target.btnAccept = Utils.findRequiredViewAsType(source, R.id.btnAccept, "field 'btnAccept'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        PayByInAppBillingAcceptDialog target = this.target;
        // A second unbind throws, because the target reference was cleared by the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields drops the dialog's references to its views after unbind.
        target.tvMessage = null;
        target.tvTitle = null;
        target.btnAccept = null;
    }
}
