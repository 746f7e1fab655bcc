/*
 * Asks the user to confirm leaving, with two tappable views: labelText just closes the dialog,
 * while valueText calls onExitClicked and then closes it. Unlike AcceptDialog, CancelDialog and
 * MessageDialog, this dialog also closes on a touch outside the window.
 */
package app.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import app.ui.binding3.DlgExitConfirmBinding;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ExitConfirmDialog extends Dialog {
    private final Function0<Unit> onExitClicked;

    public ExitConfirmDialog(Context ctx, Function0<Unit> onExitClicked) {
        super(ctx);
        this.onExitClicked = onExitClicked;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        DlgExitConfirmBinding dlgExitConfirmBinding = DlgExitConfirmBinding.inflate(getLayoutInflater());
        setContentView(dlgExitConfirmBinding.getRoot());
        // Closing by an outside touch or a back press goes through cancel, so onExitClicked is not
        // called.
        setCanceledOnTouchOutside(true);
        Window window = getWindow();
        if (window != null) {
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            // Transparent, so only the layout's own background is drawn around
            // the content.
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        dlgExitConfirmBinding.labelText.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                ExitConfirmDialog.this.dismiss();
            }
        });
        dlgExitConfirmBinding.valueText.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                // The exit callback runs before dismiss, while the dialog is still on screen.
                ExitConfirmDialog.this.onExitClicked.invoke();
                ExitConfirmDialog.this.dismiss();
            }
        });
    }
}
