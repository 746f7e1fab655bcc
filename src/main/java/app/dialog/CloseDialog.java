/*
 * Shows a notice with a single OK button that only closes it. The window spans the screen width,
 * is as tall as its content, and has a transparent background so only the layout's own drawing
 * shows.
 */
package app.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import app.res.LayoutIds;
import app.res.ViewIds;

public final class CloseDialog extends Dialog {

    public CloseDialog(Context ctx) {
        super(ctx);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The title bar is dropped before setContentView runs, because window features can no
        // longer be requested once content is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);

        this.setContentView(LayoutIds.closeDialogLayout);
        // Outside touches leave the dialog open; the back key still cancels it, since
        // cancelability is not changed here.
        setCanceledOnTouchOutside(false);
        final Window window = getWindow();
        if (window != null) {
            window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        }
        final Window transparentWindow = getWindow();
        if (transparentWindow != null) {
            transparentWindow.setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        }

        // The OK button has no callback; dismissing is its only effect.
        findViewById(ViewIds.btnOk).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
    }
}
