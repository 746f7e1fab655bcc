/*
 * Binds the card payment layout to typed fields so callers avoid repeated view lookups. The
 * inflate methods build the tree from LayoutIds.cardPayment and pass it to bind. bind walks
 * fifteen child ids in one nested order, stops at the first null and throws with that id's
 * resource name. Only when every id is found does it cast the root to LinearLayout and build the
 * binding. The binding then keeps the root and nine of the views as public final fields; the
 * remaining lookups serve only as checks that the layout contains those views.
 */
package app.ui.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.res.LayoutIds;
import app.res.ViewIds;

import ir.cyvaria.libcore.utils.widget.ButtonCustom;
import ir.cyvaria.libcore.utils.widget.TextViewCurrency;
import ir.cyvaria.libcore.utils.widget.TextViewCurrencyBold;
import ir.cyvaria.libcore.utils.widget.TextViewCustom;

public final class CardPaymentBinding {
    private final LinearLayout root;

    /**
     * The same ViewIds constant can name different widget types in different layouts. Here
     * firstAction is a ButtonCustom, while the balance binding reads the same id as a
     * TextViewCustom, so each binding's field types must match its own layout.
     */
    public final ButtonCustom firstAction;
    public final ButtonCustom secondAction;
    public final ButtonCustom thirdAction;
    public final RelativeLayout contentLayout;
    public final TextViewCurrency firstAmount;
    public final TextViewCurrency secondAmount;
    public final TextViewCurrencyBold firstBoldAmount;
    public final TextViewCustom fifthLabel;
    public final TextViewCurrencyBold secondBoldAmount;

    /**
     * Receives every looked-up view in the order bind found them. Only nine views and the root
     * become fields. When a new view is exposed, the parameter list, the call in bind and a field
     * assignment here must change together. Many neighbouring parameters share a type, so an
     * argument in the wrong slot would still compile.
     */
    private CardPaymentBinding(@NonNull LinearLayout root, @NonNull ButtonCustom firstAction,
                               @NonNull ButtonCustom secondAction, @NonNull ButtonCustom thirdAction,
                               @NonNull RelativeLayout contentLayout, @NonNull TextViewCurrency firstAmount,
                               @NonNull TextViewCurrency secondAmount, @NonNull TextViewCustom firstLabel,
                               @NonNull TextViewCustom thirdAmount, @NonNull TextViewCustom secondLabel,
                               @NonNull TextViewCustom thirdLabel, @NonNull TextViewCurrencyBold firstBoldAmount,
                               @NonNull TextViewCustom fourthLabel, @NonNull TextViewCustom fifthLabel,
                               @NonNull TextViewCustom sixthLabel, @NonNull TextViewCurrencyBold secondBoldAmount) {
        this.root = root;
        this.firstAction = firstAction;
        this.secondAction = secondAction;
        this.thirdAction = thirdAction;
        this.contentLayout = contentLayout;
        this.firstAmount = firstAmount;
        this.secondAmount = secondAmount;
        this.firstBoldAmount = firstBoldAmount;
        this.fifthLabel = fifthLabel;
        this.secondBoldAmount = secondBoldAmount;
    }

    /**
     * Each step sets id first and descends one nesting level only on a non-null result. Any null
     * falls out through all levels to the throw below. The order decides what is reported: if
     * secondAction and fifthLabel are both absent, the message names secondAction, because the
     * chain never reaches fifthLabel.
     */
    @NonNull
    public static CardPaymentBinding bind(@NonNull View view) {
        // id of the view being looked up, named in the exception when it is missing
        int id = ViewIds.firstAction;
        ButtonCustom firstAction = view.findViewById(id);
        if (firstAction != null) {
            id = ViewIds.secondAction;
            ButtonCustom secondAction = view.findViewById(id);
            if (secondAction != null) {
                id = ViewIds.thirdAction;
                ButtonCustom thirdAction = view.findViewById(id);
                if (thirdAction != null) {
                    id = ViewIds.contentLayout;
                    // contentLayout is the only container looked up. The assignment casts it to
                    // RelativeLayout, so a different layout type under this id throws
                    // ClassCastException from this line.
                    RelativeLayout contentLayout = view.findViewById(id);
                    if (contentLayout != null) {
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
                                    // In this layout thirdAmount is read as a TextViewCustom,
                                    // unlike the TextViewCurrency used under the same id in the
                                    // balance binding. It must exist, but it has no field here.
                                    TextViewCustom thirdAmount = view.findViewById(id);
                                    if (thirdAmount != null) {
                                        id = ViewIds.secondLabel;
                                        TextViewCustom secondLabel = view.findViewById(id);
                                        if (secondLabel != null) {
                                            id = ViewIds.thirdLabel;
                                            TextViewCustom thirdLabel = view.findViewById(id);
                                            if (thirdLabel != null) {
                                                id = ViewIds.firstBoldAmount;
                                                TextViewCurrencyBold firstBoldAmount = view.findViewById(id);
                                                if (firstBoldAmount != null) {
                                                    id = ViewIds.fourthLabel;
                                                    TextViewCustom fourthLabel = view.findViewById(id);
                                                    if (fourthLabel != null) {
                                                        id = ViewIds.fifthLabel;
                                                        TextViewCustom fifthLabel = view.findViewById(id);
                                                        if (fifthLabel != null) {
                                                            id = ViewIds.sixthLabel;
                                                            TextViewCustom sixthLabel = view.findViewById(id);
                                                            if (sixthLabel != null) {
                                                                id = ViewIds.secondBoldAmount;
                                                                TextViewCurrencyBold secondBoldAmount = view.findViewById(id);
                                                                if (secondBoldAmount != null) {
                                                                    // The cast of the root comes only after all fifteen
                                                                    // lookups succeed. A root that is not a LinearLayout
                                                                    // is reported as ClassCastException, never as a
                                                                    // missing view.
                                                                    return new CardPaymentBinding((LinearLayout) view, firstAction, secondAction, thirdAction, contentLayout, firstAmount, secondAmount, firstLabel, thirdAmount, secondLabel, thirdLabel, firstBoldAmount, fourthLabel, fifthLabel, sixthLabel, secondBoldAmount);
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // id holds the first missing view's id at this point. getResourceName turns it into the
        // full package:type/entry name used in the message.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @NonNull
    public static CardPaymentBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // Convenience form that inflates detached, with no parent and nothing attached, so the
        // root gets no layout params from a parent.
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static CardPaymentBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // attachToRoot stays false so the returned view is the inflated root. With true the
        // inflater would return viewGroup itself, and bind would search the wrong view.
        View inflatedView = layoutInflater.inflate(LayoutIds.cardPayment, viewGroup, false);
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
