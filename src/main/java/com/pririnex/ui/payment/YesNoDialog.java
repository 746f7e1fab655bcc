/*
 * Modal dialog with a title, a scrollable message and yes and no buttons. Each button reports the
 * choice to the callback and then closes the dialog.
 */
package com.pririnex.ui.payment;

import android.app.Dialog;
import android.content.Context;
import android.text.method.ScrollingMovementMethod;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pririnex.mobileapp.R;
import com.pririnex.util.callback.YesNoDialogCallback;

public class YesNoDialog extends Dialog {

    @BindView(R.id.tvMessage)
    TextView tvMessage;
    @BindView(R.id.txtTitle)
    TextView tvTitle;

    YesNoDialogCallback yesNoDialogCallback;


    /**
     * requestWindowFeature must run before setContentView. The layout must be set before
     * ButterKnife.bind, and the binding must happen before initializeViews uses the bound views.
     */
    public YesNoDialog(Context context, String title, String message, YesNoDialogCallback yesNoDialogCallback) {

        super(context);
        this.yesNoDialogCallback = yesNoDialogCallback;
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.layout_dialog_yes_no);
        ButterKnife.bind(this);
        // Touching outside the dialog does not close it; only the buttons dismiss it.
        setCanceledOnTouchOutside(false);
        // The dialog takes the full screen width and only the height its content needs.
        getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        initializeViews(title, message);

    }


    protected void initializeViews(String title, String message) {
        tvMessage.setText(message);
        // Lets a long message scroll inside its text view.
        tvMessage.setMovementMethod(new ScrollingMovementMethod());
        tvTitle.setText(title);

        findViewById(R.id.btnYes).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The callback runs before the dismiss, so it executes while the dialog is still
                // showing.
                yesNoDialogCallback.onAccepted();
                YesNoDialog.this.dismiss();
            }
        });
        findViewById(R.id.btnNo).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                yesNoDialogCallback.onRejected();
                YesNoDialog.this.dismiss();
            }
        });
    }

}
