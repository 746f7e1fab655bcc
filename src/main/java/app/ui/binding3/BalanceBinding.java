/*
 * Wraps the balance layout so callers reach its widgets through typed fields instead of repeated
 * lookups. Both inflate methods build the tree from LayoutIds.balance and hand it to bind. bind
 * checks seven child ids in a fixed nested order and throws with the name of the first one that is
 * absent. The result keeps the root LinearLayout and five of the widgets; the other two lookups
 * only make their presence a requirement.
 */
package app.ui.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.res.LayoutIds;
import app.res.ViewIds;

import ir.cyvaria.libcore.utils.widget.ButtonCustom;
import ir.cyvaria.libcore.utils.widget.TextViewCurrency;
import ir.cyvaria.libcore.utils.widget.TextViewCustom;

public final class BalanceBinding {
    private final LinearLayout root;

    public final TextViewCustom firstAction;
    public final ButtonCustom thirdAction;
    public final TextViewCurrency firstAmount;
    public final TextViewCurrency secondAmount;
    public final TextViewCustom fourthLabel;

    /**
     * Fields are assigned from the matching parameters. firstLabel and thirdAmount have no field,
     * so callers that need them must look them up again under getRoot().
     */
    private BalanceBinding(@NonNull LinearLayout root, @NonNull TextViewCustom firstAction, @NonNull ButtonCustom thirdAction,
                           @NonNull TextViewCurrency firstAmount, @NonNull TextViewCurrency secondAmount,
                           @NonNull TextViewCustom firstLabel, @NonNull TextViewCurrency thirdAmount,
                           @NonNull TextViewCustom fourthLabel) {
        this.root = root;
        this.firstAction = firstAction;
        this.thirdAction = thirdAction;
        this.firstAmount = firstAmount;
        this.secondAmount = secondAmount;
        this.fourthLabel = fourthLabel;
    }

    /**
     * Instances come only from here, since the constructor is private, so every field of a
     * returned binding is non-null. The assignment after each findViewById casts the result, so a
     * widget of a different type under one of these ids throws ClassCastException.
     */
    @NonNull
    public static BalanceBinding bind(@NonNull View view) {
        // id of the view being looked up, named in the exception when it is missing
        int id = ViewIds.firstAction;
        TextViewCustom firstAction = view.findViewById(id);
        if (firstAction != null) {
            id = ViewIds.thirdAction;
            ButtonCustom thirdAction = view.findViewById(id);
            if (thirdAction != null) {
                id = ViewIds.firstAmount;
                TextViewCurrency firstAmount = view.findViewById(id);
                if (firstAmount != null) {
                    id = ViewIds.secondAmount;
                    TextViewCurrency secondAmount = view.findViewById(id);
                    if (secondAmount != null) {
                        id = ViewIds.firstLabel;
                        TextViewCustom firstLabel = view.findViewById(id);
                        if (firstLabel != null) {
                            id = ViewIds.thirdAmount;
                            TextViewCurrency thirdAmount = view.findViewById(id);
                            if (thirdAmount != null) {
                                id = ViewIds.fourthLabel;
                                TextViewCustom fourthLabel = view.findViewById(id);
                                if (fourthLabel != null) {
                                    // The root is cast only after all seven lookups succeed. A
                                    // root of another type therefore throws ClassCastException,
                                    // not the missing-view exception.
                                    return new BalanceBinding((LinearLayout) view, firstAction, thirdAction, firstAmount, secondAmount, firstLabel, thirdAmount, fourthLabel);
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached when any lookup returned null. id still holds that view's id, so if firstAmount
        // is absent the message names firstAmount's resource, not a later id.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @NonNull
    public static BalanceBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static BalanceBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // The parent is passed with attachToRoot false, so the inflater can still derive layout
        // params from it while returning the inflated root itself. Attaching is done by addView,
        // which needs a non-null viewGroup whenever attachToParent is true.
        View inflatedView = layoutInflater.inflate(LayoutIds.balance, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflatedView);
        }
        return bind(inflatedView);
    }

    @NonNull
    public LinearLayout getRoot() {
        return this.root;
    }
}
