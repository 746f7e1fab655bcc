/*
 * Shows a modal dialog that asks the user to confirm an in-app billing payment. The caller
 * supplies the message and a listener; the title always comes from a string resource. Accept runs
 * the listener and then closes, while close dismisses without running it.
 */
package com.pririnex.util.dialog;

import android.app.Dialog;
import android.content.Context;
import android.text.method.ScrollingMovementMethod;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pririnex.mobileapp.R;

public class PayByInAppBillingAcceptDialog extends Dialog {

    @BindView(R.id.tvMessage)
    TextView tvMessage;

    @BindView(R.id.txtTitle)
    TextView tvTitle;

    @BindView(R.id.btnAccept)
    TextView btnAccept;

    public PayByInAppBillingAcceptDialog(Context context, String message, OnAcceptButtonClickedListener mListener) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.layout_dialog_pay_by_in_app_billing);
        ButterKnife.bind(this);
        setCanceledOnTouchOutside(false);
        getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        // The listener is not stored in a field; only the accept button's click lambda captures
        // it.
        initializeViews(message, mListener);
    }

    private void initializeViews(String message, OnAcceptButtonClickedListener onAcceptButtonClickedListener) {

        tvMessage.setText(message);
        // The title is fixed here, unlike InformationDialog, where the caller passes it in.
        tvTitle.setText(getContext().getString(R.string.str_in_app_billing_dialog_title));
        tvMessage.setMovementMethod(new ScrollingMovementMethod());

        // Close dismisses without telling the listener, so the caller sees no event for a declined
        // payment.
        findViewById(org.lanraro.cyvaria.app.R.id.btnClose).setOnClickListener(view -> dismiss());
        btnAccept.setOnClickListener(view -> {
            // The listener must be non-null; it runs before dismiss, while the dialog is still
            // showing.
            onAcceptButtonClickedListener.onClick();
            dismiss();
        });
    }

    /**
     * Single-method listener for the accept button; it takes no arguments, so any payment data
     * must be held by the implementer.
     */
    public interface OnAcceptButtonClickedListener {
        void onClick();
    }
}
