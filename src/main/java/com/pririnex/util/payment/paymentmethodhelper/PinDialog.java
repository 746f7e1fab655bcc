package com.pririnex.util.payment.paymentmethodhelper;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;

import com.pririnex.mobileapp.R;
import com.pririnex.util.callback.PinDialogCallback;

import org.lanraro.sdk.customview.TextViewIranSans;

/**
 * Modal dialog that collects a PIN and reports it through PinDialogCallback. Yes accepts only a
 * PIN of 5 to 12 characters; anything else shows an error and keeps the dialog open. A valid PIN
 * goes to onAccepted and the dialog closes. No calls onRejected and closes. Outside taps do not
 * dismiss it, but the back key can cancel it without either callback.
 */
public class PinDialog extends Dialog {
    public PinDialog(Context context, final PinDialogCallback pinDialogCallback) {
        super(context);

        // Window features must be requested before setContentView, or Android throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.layout_dialog_pin);
        setCanceledOnTouchOutside(false);


        Window window = getWindow();
        window.setLayout(
                WindowManager.LayoutParams.MATCH_PARENT,
                WindowManager.LayoutParams.WRAP_CONTENT);

        initializeViews( pinDialogCallback);


    }

    protected void initializeViews( final PinDialogCallback pinDialogCallback) {
        findViewById(R.id.btnYes).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String pin = ((EditText) findViewById(R.id.edtCardNumber)).getText().toString();
                // Only the length is checked, not the characters. For example, "1234" (4) shows
                // the error, "12345" (5) and a 12-character PIN pass, and 13 characters show the
                // error.
                if (pin.length() < 5 || pin.length()>12) {
                    ((TextViewIranSans) findViewById(R.id.tvError)).setText(getContext().getString(R.string.invalid_pin_message));
                } else {

                    // Reads the field again; the text matches pin because nothing runs between the
                    // two reads.
                    pinDialogCallback.onAccepted(((EditText) findViewById(R.id.edtCardNumber)).getText().toString());
                    PinDialog.this.dismiss();
                }
            }
        });

        findViewById(R.id.btnNo).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // onRejected runs before dismiss, so the callback sees the dialog still showing.
                pinDialogCallback.onRejected();
                PinDialog.this.dismiss();
            }
        });
    }
}
