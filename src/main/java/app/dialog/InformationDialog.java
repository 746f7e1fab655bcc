/*
 * Shows a message's description and title in a full-width dialog with one closing button. The
 * binding is created in onCreate, which the first show triggers. Texts and the listener are bound
 * after every show call, so the message fields are read again on each display.
 */
package app.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.method.ScrollingMovementMethod;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import java.util.Objects;

import app.fcm.model.FcmMessage;
import app.ui.binding3.ButtonPairBinding;

public final class InformationDialog extends Dialog {
    private final FcmMessage fcmMessage;
    public InformationDialog(Context context, FcmMessage fcmMessage) {
        super(context);
        this.fcmMessage = fcmMessage;
    }

    /**
     * Null until onCreate runs; bindMessage depends on it already being set.
     */
    public ButtonPairBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        requestWindowFeature(Window.FEATURE_NO_TITLE);
        binding = ButtonPairBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setCanceledOnTouchOutside(false);
        // Throws NullPointerException if the dialog has no window, instead of skipping the sizing.
        Objects.requireNonNull(getWindow()).setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public void show() {
        // super.show runs onCreate on first display, so the binding exists before bindMessage
        // reads it.
        super.show();
        bindMessage();
    }

    private void bindMessage() {
        // The description goes into firstText and the title into secondText.
        binding.firstText.setText(fcmMessage.getDescription());
        binding.secondText.setText(fcmMessage.getTitle());
        // Lets a long description scroll inside its own text view.
        binding.firstText.setMovementMethod(new ScrollingMovementMethod());

        binding.button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
    }

}
