/*
 * Offers a choice between taking a picture with the camera and picking one from the gallery. The
 * title view runs the camera callback and the caption view the gallery callback, each followed by
 * dismissal. The icon view only dismisses. A touch outside also closes the dialog, and the window
 * background is made transparent so only the layout's own drawing shows.
 */
package app.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import app.ui.binding3.ConstraintIconBinding;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class SelectPicDialog extends Dialog {
    private final Function0<Unit> onCameraClicked;
    private final Function0<Unit> onGalleryClicked;
    public SelectPicDialog(Context ctx, final Function0<Unit> onCameraClicked, final Function0<Unit> onGalleryClicked) {
        super(ctx);
        this.onCameraClicked = onCameraClicked;
        this.onGalleryClicked = onGalleryClicked;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        requestWindowFeature(Window.FEATURE_NO_TITLE);

        ConstraintIconBinding binding = ConstraintIconBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // Closing by an outside touch invokes neither callback.
        setCanceledOnTouchOutside(true);
        final Window window = getWindow();
        if (window != null) {
            window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        }
        final Window transparentWindow = getWindow();
        if (transparentWindow != null) {
            // Replaces the default window background so nothing is drawn behind the layout.
            transparentWindow.setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        }
        binding.title.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The camera callback runs before the dialog closes.
                onCameraClicked.invoke();
                dismiss();
            }
        });

        binding.caption.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The gallery callback runs before the dialog closes.
                onGalleryClicked.invoke();
                dismiss();
            }
        });


        binding.icon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Dismisses without calling either callback, the same result as an outside touch.
                dismiss();
            }
        });
    }
}
