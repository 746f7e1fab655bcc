/*
 * Asks for a yes-or-no confirmation in a full-width dialog built from a view binding. The
 * secondary button runs the accept callback and then closes, while the primary button closes
 * without running it. Outside touches do not close it.
 */
package app.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import app.ui.binding3.BoldButtonFormBinding;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ConfirmDialog extends Dialog {
    private final Function0<Unit> onAcceptClicked;
    public ConfirmDialog(Context ctx, final Function0<Unit> onAcceptClicked) {
        super(ctx);
        this.onAcceptClicked = onAcceptClicked;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Requested before setContentView, because window features cannot be requested once
        // content is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        BoldButtonFormBinding binding = BoldButtonFormBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setCanceledOnTouchOutside(false);
        final Window window = getWindow();
        if (window != null) {
            window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        }

        binding.secondaryButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The callback runs before dismissal. It is never invoked by the primary button,
                // the back key or any other way the dialog closes.
                onAcceptClicked.invoke();
                dismiss();
            }
        });
        binding.primaryButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
    }
}
