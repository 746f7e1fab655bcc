/*
 * Wraps a screen rooted in a RelativeLayout that holds a ScrollView, content layouts, a header and
 * two ButtonCustom actions, and exposes only the two buttons and the root. inflateDefault and
 * inflate inflate the layout and delegate to bind, which can also wrap a tree that is already
 * inflated. bind requires each listed child to exist and throws NullPointerException naming the
 * first missing id, so layout changes that drop any of these views fail as soon as they are bound.
 */
package app.ui.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.res.LayoutIds;
import app.res.ViewIds;
import ir.cyvaria.libcore.utils.widget.ButtonCustom;
import ir.cyvaria.libcore.utils.widget.TextViewCustom;

public final class ButtonPairScrollBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ButtonCustom firstButton;

    @NonNull
    public final ButtonCustom secondButton;

    /**
     * Takes every view that bind resolved but keeps only the root and the two buttons in fields.
     */
    private ButtonPairScrollBinding(@NonNull RelativeLayout rootView, @NonNull ButtonCustom firstButton,
                                    @NonNull ButtonCustom secondButton, @NonNull LinearLayout ignoredOne,
                                    @NonNull LinearLayout ignoredTwo, @NonNull RelativeLayout ignoredThree,
                                    @NonNull RelativeLayout ignoredFour, @NonNull ScrollView ignoredFive,
                                    @NonNull TextViewCustom ignoredSix) {
        this.rootView = rootView;
        this.firstButton = firstButton;
        this.secondButton = secondButton;
    }

    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ButtonPairScrollBinding inflateDefault(@NonNull LayoutInflater inflater) {
        // A null parent means the root's XML layout params are not applied and nothing is
        // attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ButtonPairScrollBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(LayoutIds.layoutButtonPairScroll, parent, false);
        // Attaching needs a non-null parent; a true flag together with the null parent from any
        // caller would throw at addView.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ButtonPairScrollBinding bind(@NonNull View rootView) {
        // The buttons are looked up under firstActionButton and secondActionButton, not the
        // firstButton and secondButton ids that ButtonPairCardBinding uses.
        ButtonCustom firstButton = rootView.findViewById(ViewIds.firstActionButton);
        if (firstButton == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(ViewIds.firstActionButton));
        }
        ButtonCustom secondButton = rootView.findViewById(ViewIds.secondActionButton);
        if (secondButton == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(ViewIds.secondActionButton));
        }
        LinearLayout ignoredOne = rootView.findViewById(ViewIds.contentLayout);
        if (ignoredOne == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(ViewIds.contentLayout));
        }
        LinearLayout ignoredTwo = rootView.findViewById(ViewIds.innerContentLayout);
        if (ignoredTwo == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(ViewIds.innerContentLayout));
        }
        RelativeLayout ignoredThree = rootView.findViewById(ViewIds.headerLayout);
        if (ignoredThree == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(ViewIds.headerLayout));
        }
        // The root itself is cast rather than searched; this is where a root that is not a
        // RelativeLayout fails with ClassCastException.
        RelativeLayout ignoredFour = (RelativeLayout) rootView;
        ScrollView ignoredFive = rootView.findViewById(ViewIds.scrollView);
        if (ignoredFive == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(ViewIds.scrollView));
        }
        TextViewCustom ignoredSix = rootView.findViewById(ViewIds.headerText);
        if (ignoredSix == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(ViewIds.headerText));
        }
        // The root is cast again here; it is the same object as ignoredFour.
        return new ButtonPairScrollBinding((RelativeLayout) rootView, firstButton, secondButton, ignoredOne,
                ignoredTwo, ignoredThree, ignoredFour, ignoredFive, ignoredSix);
    }
}
