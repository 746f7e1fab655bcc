/*
 * Collects a password in a full-width dialog and reports the outcome through two callbacks. The
 * confirm button accepts only input of 5 to 12 characters. On success it reports true, passes the
 * text on, hides the keyboard and closes. Input that is too short or too long only shows an error
 * label and keeps the dialog open. The cancel button reports false and closes.
 */
package app.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import shared.lib.core.util.KeyBoardHelper;
import app.res.AppResourceIds;
import app.ui.binding3.EditFormBinding;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class PasswordDialog extends Dialog {
    private final KeyBoardHelper keyBoardHelper;
    /**
     * Receives the accepted password text; it is called only after the length check passes.
     */
    private final Function1<? super String, Unit> passwordReadyListener;
    /**
     * Told true on an accepted confirmation and false on cancel. Nothing is reported for rejected
     * input.
     */
    private final Function1<? super Boolean, Unit> onButtonClicked;
    public PasswordDialog(Context ctx, final KeyBoardHelper keyBoardHelper, final Function1<? super Boolean, Unit> onButtonClicked, final Function1<? super String, Unit> passwordReadyListener) {
        super(ctx);
        this.keyBoardHelper = keyBoardHelper;
        this.onButtonClicked = onButtonClicked;
        this.passwordReadyListener = passwordReadyListener;
    }

    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        requestWindowFeature(Window.FEATURE_NO_TITLE);
        EditFormBinding binding = EditFormBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setCanceledOnTouchOutside(false);
        final Window window = getWindow();
        if (window != null) {
            window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        }
        binding.secondButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String password = binding.inputLayout.getText().toString();
                // Bounds are inclusive. For example, 4 characters fail, 5 and 12 pass, and 13
                // fail; an empty field fails too.
                if (password.length() < 5 || password.length() > 12) {
                    binding.labelTextView.setText(getContext().getString(AppResourceIds.passwordLengthError));
                }
                else {
                    // The true flag is sent before the password, and the keyboard is hidden before
                    // the dialog closes.
                    onButtonClicked.invoke(true);
                    passwordReadyListener.invoke(binding.inputLayout.getText().toString());
                    keyBoardHelper.hideKeyboard(binding.inputLayout);
                    dismiss();
                }
            }
        });

        binding.button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onButtonClicked.invoke(false);
                dismiss();
            }
        });
    }
}
