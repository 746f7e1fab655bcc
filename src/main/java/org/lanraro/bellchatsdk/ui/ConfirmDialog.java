/*
 * Title-less dialog showing a title, a message and two text buttons. The action button invokes the
 * supplied ConfirmDialogCallback and then closes the dialog, while the close button only closes
 * it. Without a callback the action button is hidden, leaving a one-button information dialog.
 */
package org.lanraro.bellchatsdk.ui;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import org.lanraro.bellchatsdk.R;
import org.lanraro.bellchatsdk.util.customeview.CustomTextView;

public class ConfirmDialog extends Dialog implements View.OnClickListener {

    private CustomTextView tvTitle;
    private CustomTextView tvMessage;
    private CustomTextView tvAction;
    private CustomTextView tvClose;
    private ConfirmDialogCallback confirmDialogCallback;

    public ConfirmDialog(Context context, String title, String message, String actionTextString, String closeTextString, ConfirmDialogCallback confirmDialogCallback) {
        super(context);

        this.confirmDialogCallback = confirmDialogCallback;
        // Must come before setContentView, because window features cannot be requested once
        // content has been set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_info);

        // Has to follow setContentView, since findViewById searches the content layout just
        // inflated.
        initViews();
        setCanceledOnTouchOutside(false);
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // A transparent window background lets the layout's own background show instead of the
        // default dialog frame.
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        setViews(title, message, actionTextString, closeTextString);
    }

    private void initViews() {
        tvTitle = (CustomTextView) findViewById(R.id.tvTitle);
        tvMessage = (CustomTextView) findViewById(R.id.tvMessage);
        tvAction = (CustomTextView) findViewById(R.id.tvAction);
        tvClose = (CustomTextView) findViewById(R.id.tvClose);

        tvAction.setOnClickListener(this);
        tvClose.setOnClickListener(this);
    }

    private void setViews(String title, String message, String actionTextString, String closeTextString) {

        tvTitle.setText(title);
        tvMessage.setText(message);

        // Null keeps the button text defined in the layout.
        if (actionTextString != null)
            tvAction.setText(actionTextString);

        if (closeTextString != null)
            tvClose.setText(closeTextString);

        // INVISIBLE rather than GONE keeps the button's space, so the close button stays where the
        // layout puts it.
        if (confirmDialogCallback == null)
            tvAction.setVisibility(View.INVISIBLE);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tvClose)
            dismiss();
        else if (v.getId() == R.id.tvAction) {
            // The callback runs before dismiss, while the dialog is still showing.
            if (confirmDialogCallback != null) {
                confirmDialogCallback.onActionConfirmed();
            }

            dismiss();
        }
    }
}
