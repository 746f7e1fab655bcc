/*
 * Shows a prompt with accept and cancel buttons and reports the choice to one callback: true for
 * accept, false for cancel. The constructor only stores the strings and the callback. onCreate
 * builds the view from the generated binding, sizes the window and wires both buttons, and each
 * button calls the callback and then dismisses the dialog.
 */
package app.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import app.ui.binding3.DlgGeneralAcceptBinding;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class AcceptDialog extends Dialog {
    private final String acceptText;
    private final String cancelText;
    private final Function1<Boolean, Unit> onAccept;
    private final String text;
    private final String title;

    public AcceptDialog(Context ctx, String title, String text, String acceptBtnTitle, String cancelBtnTitle, Function1<? super Boolean, Unit> onAcceptClicked) {
        super(ctx);
        this.title = title;
        this.text = text;
        this.acceptText = acceptBtnTitle;
        this.cancelText = cancelBtnTitle;
        // The cast narrows a callback that accepts any supertype of Boolean. It is only ever
        // invoked with Boolean values, so the narrowing holds.
        this.onAccept = (Function1<Boolean, Unit>) onAcceptClicked;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        DlgGeneralAcceptBinding dlgGeneralAcceptBinding = DlgGeneralAcceptBinding.inflate(getLayoutInflater());
        setContentView(dlgGeneralAcceptBinding.getRoot());
        // Touching outside does not close the dialog, but a back press can still cancel it, and
        // then the callback is not called at all.
        setCanceledOnTouchOutside(false);
        Window window = getWindow();
        if (window != null) {
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        // With a null title, the title view keeps whatever text the layout gives it.
        if (this.title != null) {
            dlgGeneralAcceptBinding.tvTitle.setText(this.title);
        }
        dlgGeneralAcceptBinding.tvText.setText(this.text);
        dlgGeneralAcceptBinding.btnAccept.setText(this.acceptText);
        dlgGeneralAcceptBinding.btnCancel.setText(this.cancelText);
        dlgGeneralAcceptBinding.btnAccept.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                AcceptDialog.this.onAccept.invoke(Boolean.TRUE);
                AcceptDialog.this.dismiss();
            }
        });
        dlgGeneralAcceptBinding.btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                AcceptDialog.this.onAccept.invoke(Boolean.FALSE);
                AcceptDialog.this.dismiss();
            }
        });
    }
}
