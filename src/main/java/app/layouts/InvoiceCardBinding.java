/*
 * Turns the invoice card layout into a holder of typed references to its child views. inflate
 * builds the tree without a parent, attaches it itself when asked, and passes the root to bind.
 * bind looks up each required view by id in a fixed order and builds the holder only after every
 * lookup succeeds. The first id that yields no view stops the lookups and becomes a
 * NullPointerException naming that resource, so a caller gets either a fully populated binding or
 * an exception, never a partial one.
 */
package app.layouts;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.feature.ui.LayoutIds;
import app.feature.ui.ViewIds;
import ir.cyvaria.libcore.utils.widget.ImageViewCustom;
import ir.cyvaria.libcore.utils.widget.TextViewCurrency;
import ir.cyvaria.libcore.utils.widget.TextViewCustom;
import ir.cyvaria.libcore.utils.widget.TextViewCustomBold;

public final class InvoiceCardBinding {
    /**
     * The root given to bind, cast to ConstraintLayout; getRoot returns it, and rootLayout refers
     * to the same object.
     */
    private final ConstraintLayout rootView;

    public final LinearLayout actionLayout;

    public final TextViewCurrency amount;

    public final CardView card;

    public final TextViewCustom date;

    public final TextViewCustom dateTitleText;

    public final ImageViewCustom icon;

    public final LinearLayout detailLayout;

    public final ConstraintLayout rootLayout;

    public final ConstraintLayout typeLayout;

    public final TextViewCustomBold amountValueText;

    /**
     * Runs only after bind has found every view, so each argument is non-null here; the fields
     * keep references into the one inflated tree.
     */
    private InvoiceCardBinding(ConstraintLayout rootView, CardView card, LinearLayout detailLayout,
            LinearLayout actionLayout, ImageViewCustom icon, ImageViewCustom actionImage,
            ImageViewCustom endIcon, ConstraintLayout rootLayout, ConstraintLayout typeLayout,
            RelativeLayout subItemLayout, TextViewCurrency amount, TextViewCustom date,
            TextViewCustom dateTitleText, TextViewCustomBold amountTitleText,
            TextViewCustomBold amountValueText, TextViewCustomBold typeValueText) {
        this.rootView = rootView;
        this.card = card;
        this.detailLayout = detailLayout;
        this.actionLayout = actionLayout;
        this.icon = icon;
        this.rootLayout = rootLayout;
        this.typeLayout = typeLayout;
        this.amount = amount;
        this.date = date;
        this.dateTitleText = dateTitleText;
        this.amountValueText = amountValueText;
    }

    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * With attachToParent true, parent must be non-null, because addView is called on it directly.
     */
    public static InvoiceCardBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // Passing false makes inflate return the inflated root instead of parent, which bind needs
        // as the view to search and cast.
        View root = inflater.inflate(LayoutIds.invoice_card, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static InvoiceCardBinding bind(View rootView) {
        // Each lookup breaks out with the id of the first missing view.
        int id;
        // The block can only be left normally through break, because its last statement returns,
        // so reaching the lines after it means a view was missing and id still holds that view's
        // id. For example, if no view has ViewIds.endIcon, the first five lookups succeed and id
        // equals ViewIds.endIcon at the throw.
        missingId: {
            id = ViewIds.card;
            // The result type comes from the variable, so a view of another class under this id
            // throws ClassCastException before the null check.
            CardView card = rootView.findViewById(id);
            if (card == null) {
                break missingId;
            }

            id = ViewIds.detailLayout;
            LinearLayout detailLayout = rootView.findViewById(id);
            if (detailLayout == null) {
                break missingId;
            }

            id = ViewIds.actionLayout;
            LinearLayout actionLayout = rootView.findViewById(id);
            if (actionLayout == null) {
                break missingId;
            }

            id = ViewIds.icon;
            ImageViewCustom icon = rootView.findViewById(id);
            if (icon == null) {
                break missingId;
            }

            id = ViewIds.actionImage;
            ImageViewCustom actionImage = rootView.findViewById(id);
            if (actionImage == null) {
                break missingId;
            }

            id = ViewIds.endIcon;
            ImageViewCustom endIcon = rootView.findViewById(id);
            if (endIcon == null) {
                break missingId;
            }

            // The root is cast rather than looked up; a root of another type throws
            // ClassCastException here, after the first six lookups have passed, instead of the
            // missing-view exception.
            ConstraintLayout constraintLayout = (ConstraintLayout) rootView;

            id = ViewIds.typeLayout;
            ConstraintLayout typeLayout = rootView.findViewById(id);
            if (typeLayout == null) {
                break missingId;
            }

            id = ViewIds.subItemLayout;
            RelativeLayout subItemLayout = rootView.findViewById(id);
            if (subItemLayout == null) {
                break missingId;
            }

            id = ViewIds.amount;
            TextViewCurrency amount = rootView.findViewById(id);
            if (amount == null) {
                break missingId;
            }

            id = ViewIds.date;
            TextViewCustom date = rootView.findViewById(id);
            if (date == null) {
                break missingId;
            }

            id = ViewIds.dateTitleText;
            TextViewCustom dateTitleText = rootView.findViewById(id);
            if (dateTitleText == null) {
                break missingId;
            }

            id = ViewIds.amountTitleText;
            TextViewCustomBold amountTitleText = rootView.findViewById(id);
            if (amountTitleText == null) {
                break missingId;
            }

            id = ViewIds.amountValueText;
            TextViewCustomBold amountValueText = rootView.findViewById(id);
            if (amountValueText == null) {
                break missingId;
            }

            id = ViewIds.typeValueText;
            TextViewCustomBold typeValueText = rootView.findViewById(id);
            if (typeValueText == null) {
                break missingId;
            }

            // The cast root fills both the rootView and rootLayout parameters.
            return new InvoiceCardBinding(constraintLayout, card, detailLayout, actionLayout, icon,
                    actionImage, endIcon, constraintLayout, typeLayout, subItemLayout,
                    amount, date, dateTitleText, amountTitleText, amountValueText, typeValueText);
        }
        // getResourceName turns the numeric id into its package:type/entry name for the message;
        // it throws Resources.NotFoundException if the id is not a resource.
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
