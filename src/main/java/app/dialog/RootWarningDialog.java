/*
 * Shows a warning layout with no callbacks; the only listener set here closes the dialog when the
 * title view is tapped.
 */
package app.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import app.ui.binding3.DlgRootWarningBinding;

public final class RootWarningDialog extends Dialog {
    /**
     * Needs only a context, because the content is fixed by the layout.
     */
    public RootWarningDialog(Context ctx) {
        super(ctx);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // It must be requested before setContentView, or the
        // platform throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        DlgRootWarningBinding dlgRootWarningBinding = DlgRootWarningBinding.inflate(getLayoutInflater());
        // The cancel flags are left at the Dialog defaults, so a back press still closes the
        // dialog.
        setContentView(dlgRootWarningBinding.getRoot());
        Window window = getWindow();
        if (window != null) {
            // Full screen width, and only as tall as
            // the content.
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        dlgRootWarningBinding.title.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                // Only dismisses the dialog; nothing else is notified.
                RootWarningDialog.this.dismiss();
            }
        });
    }
}
