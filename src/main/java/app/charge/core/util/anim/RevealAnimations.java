package app.charge.core.util.anim;

import android.animation.Animator;
import android.view.View;
import android.view.ViewAnimationUtils;

/**
 * Builds the circular reveal the screens open with.
 */
public final class RevealAnimations {
    private RevealAnimations() {
    }

    public static Animator createCircularReveal(View view, int centerX, int centerY, float startRadius, float endRadius) {
        return ViewAnimationUtils.createCircularReveal(view, centerX, centerY, startRadius, endRadius);
    }
}
