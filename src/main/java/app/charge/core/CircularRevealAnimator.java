/*
 * Reveals a view with a circular animation that grows from a given center over a fixed 300
 * milliseconds.
 */
package app.charge.core;

import android.animation.Animator;
import android.view.View;

import app.charge.core.util.anim.RevealAnimations;

import kotlin.jvm.internal.Intrinsics;

public final class CircularRevealAnimator implements RevealAnimator {
    private final long duration;

    public CircularRevealAnimator() {
        this.duration = (long) 300;
    }

    @Override
    public void reveal(View view, int centerX, int centerY) {
        Intrinsics.checkNotNullParameter(view, "view");
        // The start radius is 0 and the end radius is 1.1 times the larger side, so a 400 by 1000
        // view gives 1100. A view not yet laid out has size 0 and gives an end radius of 0.
        Animator circularReveal = RevealAnimations.createCircularReveal(view, centerX, centerY, 0.0f, Math.max(view.getWidth(), view.getHeight()) * 1.1f);
        Intrinsics.checkNotNullExpressionValue(circularReveal, "circularReveal");
        circularReveal.setDuration(this.duration);
        // The view is made visible just before start, so the growing circle is what shows it.
        view.setVisibility(View.VISIBLE);
        circularReveal.start();
    }
}
