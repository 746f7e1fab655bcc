/*
 * Shows one message with a single button; pressing it calls onCancel and then dismisses the
 * dialog. The window is full width and only as tall as its content, and touches outside are
 * ignored.
 */
package app.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import app.ui.binding3.DlgGeneralBinding;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class CancelDialog extends Dialog {
    private final Function0<Unit> onCancel;
    private final String text;

    /**
     * The text is held until onCreate, which puts it in the layout's only text view.
     */
    public CancelDialog(Context ctx, String text, Function0<Unit> cancelClick) {
        super(ctx);
        this.text = text;
        this.onCancel = cancelClick;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        DlgGeneralBinding dlgGeneralBinding = DlgGeneralBinding.inflate(getLayoutInflater());
        setContentView(dlgGeneralBinding.getRoot());
        setCanceledOnTouchOutside(false);
        Window window = getWindow();
        if (window != null) {
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        dlgGeneralBinding.tvTextGeneral.setText(this.text);
        dlgGeneralBinding.button.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                // The callback runs first, so it sees the dialog still showing. A back press
                // dismisses the dialog without calling it.
                CancelDialog.this.onCancel.invoke();
                CancelDialog.this.dismiss();
            }
        });
    }
}
