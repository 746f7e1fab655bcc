/*
 * Wraps a screen rooted in a RelativeLayout that has a ScrollView, content and header layouts, one
 * ButtonCustom and a message TextViewCustom, and exposes only the button, the text and the root.
 * inflateDefault and inflate create the tree and pass it to bind, and bind also accepts a tree
 * inflated elsewhere. bind checks that each child exists and throws NullPointerException with the
 * missing id's resource name.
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

public final class ButtonTextScrollBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ButtonCustom button;
    @NonNull
    public final TextViewCustom textView;

    /**
     * Takes all views that bind resolved but stores only the root, the button and the text view.
     */
    private ButtonTextScrollBinding(@NonNull RelativeLayout rootView, @NonNull ButtonCustom button,
                                    @NonNull LinearLayout ignoredOne, @NonNull LinearLayout ignoredTwo,
                                    @NonNull RelativeLayout ignoredThree, @NonNull RelativeLayout ignoredFour,
                                    @NonNull ScrollView ignoredFive, @NonNull TextViewCustom textView) {
        this.rootView = rootView;
        this.button = button;
        this.textView = textView;
    }

    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ButtonTextScrollBinding inflateDefault(@NonNull LayoutInflater inflater) {
        // With no parent, the root's XML layout params are not applied and nothing is attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ButtonTextScrollBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(LayoutIds.layoutButtonTextScroll, parent, false);
        // Attaching calls parent.addView directly, so a true flag requires a non-null parent.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ButtonTextScrollBinding bind(@NonNull View rootView) {
        // Lookups run in a fixed order and stop at the first missing id, so that id alone is named
        // in the exception.
        ButtonCustom button = rootView.findViewById(ViewIds.actionButton);
        if (button == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(ViewIds.actionButton));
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
        // The root is cast, not searched; a root of any other type throws ClassCastException here.
        RelativeLayout ignoredFour = (RelativeLayout) rootView;
        ScrollView ignoredFive = rootView.findViewById(ViewIds.scrollView);
        if (ignoredFive == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(ViewIds.scrollView));
        }
        // messageText is also the id that ImageTextRowBinding uses; findViewById searches only
        // under this root, so the two layouts do not clash.
        TextViewCustom textView = rootView.findViewById(ViewIds.messageText);
        if (textView == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(ViewIds.messageText));
        }
        return new ButtonTextScrollBinding((RelativeLayout) rootView, button, ignoredOne, ignoredTwo,
                ignoredThree, ignoredFour, ignoredFive, textView);
    }
}
