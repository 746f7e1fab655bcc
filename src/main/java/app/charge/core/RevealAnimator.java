/*
 * Declares revealing a view with an animation centered on a given point.
 */
package app.charge.core;

import android.view.View;

public interface RevealAnimator {
    void reveal(View view, int centerX, int centerY);
}
