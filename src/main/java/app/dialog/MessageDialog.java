/*
 * Shows read-only text with a single button that only dismisses. There is no callback, so the
 * caller learns nothing about how the dialog was closed.
 */
package app.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import app.ui.binding3.DlgGeneralBinding;

public final class MessageDialog extends Dialog {
    private final String text;
    private final String title;

    /**
     * With the title "Error" and the text "Failed", the view shows Error on the first line and
     * Failed on the second. A null title shows only the text.
     */
    public MessageDialog(Context ctx, String title, String text) {
        super(ctx);
        this.title = title;
        this.text = text;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        DlgGeneralBinding dlgGeneralBinding = DlgGeneralBinding.inflate(getLayoutInflater());
        setContentView(dlgGeneralBinding.getRoot());
        // Touches outside are ignored, so only the button or a back press closes the dialog.
        setCanceledOnTouchOutside(false);
        Window window = getWindow();
        if (window != null) {
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        // The layout has one text view, so a title takes the first line, above the text.
        dlgGeneralBinding.tvTextGeneral.setText(this.title != null ? this.title + "\n" + this.text : this.text);
        dlgGeneralBinding.button.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                MessageDialog.this.dismiss();
            }
        });
    }
}
