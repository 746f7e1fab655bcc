/*
 * Deferred action for showConfirmDialog that opens a SelectPicDialog with separate camera and
 * gallery callbacks.
 */
package app.dialog;

import androidx.appcompat.app.AppCompatActivity;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class ShowCameraGalleryDialog extends Lambda implements Function0 {
    final AppCompatActivity activity;
    final Function0 onCameraClicked, onGalleryClicked;

    ShowCameraGalleryDialog(AppCompatActivity act, Function0 onCameraClicked, Function0 onGalleryClicked) {
        super(0);
        this.activity = act;
        this.onCameraClicked = onCameraClicked;
        this.onGalleryClicked = onGalleryClicked;
    }

    public final void show() {
        // The callbacks keep their order, camera then gallery, so swapping them here would swap
        // the buttons' actions.
        new SelectPicDialog(this.activity, this.onCameraClicked, this.onGalleryClicked).show();
    }

    @Override
    public Object invoke() {
        show();
        return Unit.INSTANCE;
    }
}
