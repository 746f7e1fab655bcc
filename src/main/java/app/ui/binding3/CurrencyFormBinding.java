/*
 * Inflates or wraps a currency entry form rooted in a ConstraintLayout and exposes an
 * EditTextCustomCurrency amount input, a Spinner, and title and footer texts. inflate always takes
 * a non-null parent, which supplies layout params for the root, and then delegates to bind; bind
 * can also wrap a tree inflated elsewhere. bind requires two nested ConstraintLayouts and an
 * amount label as well as the exposed views, throwing NullPointerException with the resource name
 * of the first one it cannot find, so all of these must stay in the layout.
 */
package app.ui.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.res.LayoutIds;
import app.res.ViewIds;
import ir.cyvaria.libcore.utils.widget.EditTextCustomCurrency;
import ir.cyvaria.libcore.utils.widget.TextViewCustom;

public final class CurrencyFormBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final EditTextCustomCurrency amountInput;
    @NonNull
    public final Spinner spinner;
    @NonNull
    public final TextViewCustom titleText;
    @NonNull
    public final TextViewCustom footerText;

    /**
     * Takes every view that bind resolved, in bind's order, but keeps only the root and the four
     * public views.
     */
    private CurrencyFormBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout ignoredOne,
                                @NonNull ConstraintLayout ignoredTwo, @NonNull EditTextCustomCurrency amountInput,
                                @NonNull TextViewCustom ignoredThree, @NonNull Spinner spinner,
                                @NonNull TextViewCustom titleText, @NonNull TextViewCustom footerText) {
        this.rootView = rootView;
        this.amountInput = amountInput;
        this.spinner = spinner;
        this.titleText = titleText;
        this.footerText = footerText;
    }

    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CurrencyFormBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent, boolean attachToParent) {
        // The non-null parent lets the inflater apply the root's XML layout params, while
        // attachToRoot false keeps the returned view as the form root that bind casts.
        View root = inflater.inflate(LayoutIds.layoutCurrencyForm, parent, false);
        // The form is attached only on request; the caller otherwise adds getRoot itself.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CurrencyFormBinding bind(@NonNull View rootView) {
        // The outer and inner ConstraintLayouts are checked before the input, so a missing
        // container is reported ahead of any missing field.
        ConstraintLayout ignoredOne = rootView.findViewById(ViewIds.outerLayout);
        if (ignoredOne == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(ViewIds.outerLayout));
        }
        ConstraintLayout ignoredTwo = rootView.findViewById(ViewIds.innerLayout);
        if (ignoredTwo == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(ViewIds.innerLayout));
        }
        EditTextCustomCurrency amountInput = rootView.findViewById(ViewIds.amountInput);
        if (amountInput == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(ViewIds.amountInput));
        }
        // amountLabel is not exposed, but its absence still fails binding.
        TextViewCustom ignoredThree = rootView.findViewById(ViewIds.amountLabel);
        if (ignoredThree == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(ViewIds.amountLabel));
        }
        Spinner spinner = rootView.findViewById(ViewIds.spinner);
        if (spinner == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(ViewIds.spinner));
        }
        TextViewCustom titleText = rootView.findViewById(ViewIds.titleText);
        if (titleText == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(ViewIds.titleText));
        }
        TextViewCustom footerText = rootView.findViewById(ViewIds.footerText);
        if (footerText == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(ViewIds.footerText));
        }
        // The root must be a ConstraintLayout; any other type throws ClassCastException here.
        return new CurrencyFormBinding((ConstraintLayout) rootView, ignoredOne, ignoredTwo, amountInput,
                ignoredThree, spinner, titleText, footerText);
    }
}
