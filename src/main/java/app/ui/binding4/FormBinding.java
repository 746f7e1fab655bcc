/*
 * Looks up a form layout's child views by id and exposes seven of them, plus the root, as fields.
 * bind checks thirteen ids in a fixed order and stops at the first one with no matching view,
 * throwing with that view's resource name. Otherwise it passes every view to the private
 * constructor, which keeps only those that have fields. inflate builds the view from
 * LayoutIds.formLayoutId, optionally attaches it, then calls bind.
 */
package app.ui.binding4;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.ids.LayoutIds;
import feature.billing.library.base.ViewIds;
import ir.cyvaria.libcore.utils.widget.ButtonCustom;
import ir.cyvaria.libcore.utils.widget.EditTextCustom;
import ir.cyvaria.libcore.utils.widget.TextViewCustom;

public final class FormBinding {
    public final ConstraintLayout contentLayout;

    public final EditTextCustom amountInput;

    public final EditTextCustom codeInput;

    public final TextViewCustom titleText;
    public final TextViewCustom subtitleText;

    public final TextViewCustom hintText;
    private final RelativeLayout rootView;
    public final ButtonCustom submitButton;

    /**
     * Parameters follow bind's lookup order. For example, titleText takes the twelfth argument,
     * the view found by ViewIds.titleText. The root arrives both first and tenth.
     */
    private FormBinding(RelativeLayout root, TextViewCustom document2Layout, ButtonCustom document4Layout,
                        ConstraintLayout document6Layout, EditTextCustom document8Layout, EditTextCustom document10Layout,
                        LinearLayout document12Layout, TextViewCustom document14Layout, ConstraintLayout document16Layout,
                        RelativeLayout document18Layout, TextViewCustom document20Layout, TextViewCustom document22Layout,
                        TextViewCustom document24Layout, TextViewCustom document26Layout, TextViewCustom document28Layout) {
        rootView = root;
        this.submitButton = document4Layout;
        this.contentLayout = document6Layout;
        this.amountInput = document8Layout;
        this.codeInput = document10Layout;
        this.titleText = document22Layout;
        this.subtitleText = document24Layout;
        this.hintText = document26Layout;
    }
    /**
     * Requires root to be a RelativeLayout that contains all thirteen ids. findViewById searches
     * root and its descendants.
     */
    public static FormBinding bind(View root) {
        int id;
        // Leaving this block means the view with the current id is missing
        missingId: {
            // Each step sets id before the lookup, so when a lookup fails, id still names the
            // missing view. When several views are absent, only the first in this order is
            // reported.
            id = ViewIds.valuePackLabel;
            TextViewCustom lblValuePack = root.findViewById(id);
            if (lblValuePack == null) {
                break missingId;
            }
            id = ViewIds.submitButton;
            ButtonCustom btnOtpSubmitLayout = root.findViewById(id);
            if (btnOtpSubmitLayout == null) {
                break missingId;
            }
            id = ViewIds.contentLayout;
            ConstraintLayout showCodePlansLayout = root.findViewById(id);
            if (showCodePlansLayout == null) {
                break missingId;
            }
            id = ViewIds.amountInput;
            EditTextCustom edtMobileLayout = root.findViewById(id);
            if (edtMobileLayout == null) {
                break missingId;
            }
            id = ViewIds.codeInput;
            EditTextCustom edtVoucherLayout = root.findViewById(id);
            if (edtVoucherLayout == null) {
                break missingId;
            }
            id = ViewIds.optionsLayout;
            LinearLayout checkBoxLayout = root.findViewById(id);
            if (checkBoxLayout == null) {
                break missingId;
            }
            id = ViewIds.infoText;
            TextViewCustom lblInfoLayout = root.findViewById(id);
            if (lblInfoLayout == null) {
                break missingId;
            }
            id = ViewIds.voucherLayout;
            ConstraintLayout imgVoucherLayout = root.findViewById(id);
            if (imgVoucherLayout == null) {
                break missingId;
            }
            // The cast happens midway: a root that is not a RelativeLayout throws
            // ClassCastException here, after eight lookups have passed and before the last five
            // run.
            RelativeLayout rootView = (RelativeLayout) root;
            id = ViewIds.codeRepeatText;
            TextViewCustom codeRepeatLayout = root.findViewById(id);
            if (codeRepeatLayout == null) {
                break missingId;
            }
            id = ViewIds.titleText;
            TextViewCustom svRootLayout = root.findViewById(id);
            if (svRootLayout == null) {
                break missingId;
            }
            id = ViewIds.subtitleText;
            TextViewCustom timerLayout = root.findViewById(id);
            if (timerLayout == null) {
                break missingId;
            }
            id = ViewIds.hintText;
            TextViewCustom imgDiscountCodeLayout = root.findViewById(id);
            if (imgDiscountCodeLayout == null) {
                break missingId;
            }
            id = ViewIds.rulesText;
            TextViewCustom lblOtpLayout = root.findViewById(id);
            if (lblOtpLayout == null) {
                break missingId;
            }
            return new FormBinding(rootView, lblValuePack, btnOtpSubmitLayout, showCodePlansLayout, edtMobileLayout, edtVoucherLayout, checkBoxLayout, lblInfoLayout, imgVoucherLayout, rootView, codeRepeatLayout, svRootLayout, timerLayout, imgDiscountCodeLayout, lblOtpLayout);
        }
        // Reached only through a break. If the id is unknown to the resources, getResourceName
        // throws Resources.NotFoundException instead of the NullPointerException below.
        String resourceName = root.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * Inflates with attachToParent false so parent only supplies layout params, then adds the view
     * itself. With attachToParent true, a null parent throws at addView. A missing child still
     * throws from bind after the view is attached.
     */
    public static FormBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(LayoutIds.formLayoutId, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    public RelativeLayout getRoot() { return rootView; }
}
