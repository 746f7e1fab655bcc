/*
 * Asks the user to confirm removing a purchase history entry and reports the answer through a
 * yes/no callback. The constructor builds a title-less dialog that is as wide as the screen and
 * closes when the user touches outside it. Each show() wires the two buttons before the dialog
 * appears, and each button calls its callback and then dismisses the dialog.
 */
package com.pririnex.ui.purchasehistory;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.pririnex.mobileapp.R;
import com.pririnex.util.callback.YesNoDialogCallback;

public class YesNoDialogRemovePurchaseHistoryItem extends Dialog
{
    /**
     * Receives the answer. Closing the dialog by touching outside it calls neither of its methods
     * in this class.
     */
    YesNoDialogCallback yesNoDialogCallback;

    public YesNoDialogRemovePurchaseHistoryItem(Context context, YesNoDialogCallback yesNoDialogCallback)
    {
        super(context);

        this.yesNoDialogCallback = yesNoDialogCallback;

        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.layout_dialog_yes_no_remove_purchase_history);
        setCanceledOnTouchOutside(true);
        getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public void show()
    {
        // Listeners are attached here, after setContentView in the constructor has created the
        // buttons, so findViewById can find them.
        setViews();

        super.show();
    }

    protected void setViews()
    {
        findViewById(R.id.btnYes).setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                // The callback runs before dismiss(), so it still sees the dialog while it is
                // showing.
                yesNoDialogCallback.onAccepted();
                dismiss();
            }
        });

        findViewById(R.id.btnNo).setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                yesNoDialogCallback.onRejected();
                dismiss();
            }
        });
    }
}
