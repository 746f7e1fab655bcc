/*
 * Wraps a card screen rooted in a RelativeLayout and exposes two ButtonCustom actions, a
 * BankCardView and a footer TextViewCustom. inflateDefault and inflate create the view tree and
 * hand it to bind, which can also wrap a tree inflated elsewhere. Before it builds the holder,
 * bind checks that every expected child is present, including the card layouts, scroll view and
 * card texts, so a layout missing any of them fails at bind time instead of when a field is later
 * used. Afterwards only the buttons, card view, footer text and root can be reached.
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
import ir.cyvaria.libcore.utils.widget.BankCardView;
import ir.cyvaria.libcore.utils.widget.ButtonCustom;
import ir.cyvaria.libcore.utils.widget.TextViewCustom;

public final class ButtonPairCardBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ButtonCustom firstButton;
    @NonNull
    public final BankCardView cardView;
    @NonNull
    public final TextViewCustom footerText;
    @NonNull
    public final ButtonCustom secondButton;

    /**
     * Takes every view that bind resolved, in bind's order, but stores only the root and the four
     * public views; the root comes in twice, as rootView and as ignoredThree.
     */
    private ButtonPairCardBinding(@NonNull RelativeLayout rootView, @NonNull ButtonCustom firstButton,
                                  @NonNull ButtonCustom secondButton, @NonNull BankCardView cardView,
                                  @NonNull LinearLayout ignoredOne, @NonNull LinearLayout ignoredTwo,
                                  @NonNull RelativeLayout ignoredThree, @NonNull ScrollView ignoredFive,
                                  @NonNull TextViewCustom ignoredSix, @NonNull TextViewCustom ignoredSeven,
                                  @NonNull TextViewCustom footerText) {
        this.rootView = rootView;
        this.firstButton = firstButton;
        this.cardView = cardView;
        this.footerText = footerText;
        this.secondButton = secondButton;
    }

    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ButtonPairCardBinding inflateDefault(@NonNull LayoutInflater inflater) {
        // With a null parent the inflater has no parent to build layout params from, so the root's
        // XML layout params are dropped until the caller adds the view somewhere; false means no
        // addView is attempted.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ButtonPairCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot false makes inflate return the inflated root rather than parent, which is
        // the view that bind then searches and casts to RelativeLayout.
        View root = inflater.inflate(LayoutIds.layoutButtonPairCard, parent, false);
        // A true flag needs a non-null parent, because parent.addView is called directly; callers
        // passing null must pass false.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ButtonPairCardBinding bind(@NonNull View rootView) {
        // Each lookup is followed by a null check that throws NullPointerException with the
        // missing id's resource name, so the first absent view in this order (first button, second
        // button, card, card layout, card info layout, scroll view, texts) decides the message.
        ButtonCustom firstButton = rootView.findViewById(ViewIds.firstButton);
        if (firstButton == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(ViewIds.firstButton));
        }
        ButtonCustom secondButton = rootView.findViewById(ViewIds.secondButton);
        if (secondButton == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(ViewIds.secondButton));
        }
        BankCardView cardView = rootView.findViewById(ViewIds.bankCard);
        if (cardView == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(ViewIds.bankCard));
        }
        LinearLayout ignoredOne = rootView.findViewById(ViewIds.cardLayout);
        if (ignoredOne == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(ViewIds.cardLayout));
        }
        LinearLayout ignoredTwo = rootView.findViewById(ViewIds.cardInfoLayout);
        if (ignoredTwo == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(ViewIds.cardInfoLayout));
        }
        // The root is cast, not looked up; a root that is not a RelativeLayout throws
        // ClassCastException here, after the earlier lookups have already passed.
        RelativeLayout ignoredThree = (RelativeLayout) rootView;
        ScrollView ignoredFive = rootView.findViewById(ViewIds.scrollView);
        if (ignoredFive == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(ViewIds.scrollView));
        }
        TextViewCustom ignoredSix = rootView.findViewById(ViewIds.cardFirstText);
        if (ignoredSix == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(ViewIds.cardFirstText));
        }
        TextViewCustom ignoredSeven = rootView.findViewById(ViewIds.cardSecondText);
        if (ignoredSeven == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(ViewIds.cardSecondText));
        }
        TextViewCustom footerText = rootView.findViewById(ViewIds.cardFooterText);
        if (footerText == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(ViewIds.cardFooterText));
        }
        // ignoredThree is the cast root, so the same object fills both the rootView slot and its
        // own slot.
        return new ButtonPairCardBinding(ignoredThree, firstButton, secondButton, cardView, ignoredOne,
                ignoredTwo, ignoredThree, ignoredFive, ignoredSix, ignoredSeven, footerText);
    }
}
