/*
 * Looks up a payment layout's child views by id and exposes ten of them, plus the root, as fields.
 * bind checks seventeen ids in a fixed order and stops at the first one with no matching view,
 * throwing with its resource name. On success it casts the root to LinearLayout and hands all
 * views to the private constructor, which keeps those that have fields. inflate builds the view
 * from LayoutIds.paymentLayoutId, optionally attaches it, then binds it.
 */
package app.ui.binding4;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import app.ids.LayoutIds;
import feature.billing.library.base.ViewIds;
import ir.cyvaria.libcore.utils.widget.ButtonPay;
import ir.cyvaria.libcore.utils.widget.SelectiveBankCardView;
import ir.cyvaria.libcore.utils.widget.TextViewCurrency;
import ir.cyvaria.libcore.utils.widget.TextViewCustom;
import ir.cyvaria.libcore.utils.widget.TextViewCustomBold;

public final class PaymentBinding {
    public final SelectiveBankCardView bankCardSelector;

    public final ButtonPay payButton;

    public final ButtonPay cancelButton;

    public final ImageView logoImage;

    public final LinearLayout detailsLayout;

    public final ProgressBar loadingIndicator;

    public final TextViewCurrency amountText;
    public final TextViewCustom labelText;

    public final TextViewCustomBold totalText;
    public final TextViewCustom noteText;
    private final LinearLayout rootView;
    /**
     * Arguments follow bind's lookup order, and two of them are ProgressBars. The ninth lookup,
     * ViewIds.timerProgress, arrives as document18Layout and is not kept. loadingIndicator takes
     * document20Layout, the tenth lookup, ViewIds.loadingIndicator. Swapping the two would bind
     * the field to the other bar.
     */
    private PaymentBinding(LinearLayout root, SelectiveBankCardView document2Layout, ButtonPay document4Layout,
                           ButtonPay document6Layout, ImageView document8Layout, LinearLayout document10Layout,
                           LinearLayout document12Layout, RelativeLayout document14Layout, LinearLayout document16Layout,
                           ProgressBar document18Layout, ProgressBar document20Layout, TextViewCurrency document22Layout,
                           TextViewCustom document24Layout, TextViewCustomBold document26Layout, TextViewCustom document28Layout,
                           TextViewCustom document30Layout, TextViewCustomBold document32Layout, TextViewCustom document34Layout) {
        this.rootView = root;
        this.bankCardSelector = document2Layout;
        this.payButton = document4Layout;
        this.cancelButton = document6Layout;
        this.logoImage = document8Layout;
        this.detailsLayout = document10Layout;
        this.loadingIndicator = document20Layout;
        this.amountText = document22Layout;
        this.labelText = document24Layout;
        this.totalText = document26Layout;
        // noteText takes document30Layout, the view from ViewIds.noteText, and passes over the
        // paymentText view handed in just before it.
        this.noteText = document30Layout;
    }
    /**
     * Needs root to be a LinearLayout that contains all seventeen ids; findViewById also matches
     * root itself.
     */
    public static PaymentBinding bind(View root) {
        int id;
        // Leaving this block means the view with the current id is missing
        missingId: {
            // id is set before each lookup, so a failed lookup leaves it naming the missing view.
            // The order of these steps decides which id is reported when several are absent.
            id = ViewIds.bankCardSelector;
            SelectiveBankCardView paymentSelectorLayout = root.findViewById(id);
            if (paymentSelectorLayout == null) {
                break missingId;
            }
            id = ViewIds.payButton;
            ButtonPay btnPayLayout = root.findViewById(id);
            if (btnPayLayout == null) {
                break missingId;
            }
            id = ViewIds.cancelButton;
            ButtonPay btnCancelLayout = root.findViewById(id);
            if (btnCancelLayout == null) {
                break missingId;
            }
            id = ViewIds.logoImage;
            ImageView logoLayout = root.findViewById(id);
            if (logoLayout == null) {
                break missingId;
            }
            id = ViewIds.detailsLayout;
            LinearLayout titleLayout = root.findViewById(id);
            if (titleLayout == null) {
                break missingId;
            }
            id = ViewIds.additionalLayout;
            LinearLayout cardAdditionalTextLayout = root.findViewById(id);
            if (cardAdditionalTextLayout == null) {
                break missingId;
            }
            id = ViewIds.chargeAmountLayout;
            RelativeLayout tvChargeAmountLayout = root.findViewById(id);
            if (tvChargeAmountLayout == null) {
                break missingId;
            }
            // optionsLayout and rulesText are required here as well as in FormBinding, so both
            // layouts must define these ids.
            id = ViewIds.optionsLayout;
            LinearLayout labelLayout = root.findViewById(id);
            if (labelLayout == null) {
                break missingId;
            }
            id = ViewIds.timerProgress;
            ProgressBar expiredTimerLoadingIconLayout = root.findViewById(id);
            if (expiredTimerLoadingIconLayout == null) {
                break missingId;
            }
            id = ViewIds.loadingIndicator;
            ProgressBar layoutLayout = root.findViewById(id);
            if (layoutLayout == null) {
                break missingId;
            }
            id = ViewIds.amountText;
            TextViewCurrency cardPaymentLayout = root.findViewById(id);
            if (cardPaymentLayout == null) {
                break missingId;
            }
            id = ViewIds.labelText;
            TextViewCustom cardPaymentContainerLayout = root.findViewById(id);
            if (cardPaymentContainerLayout == null) {
                break missingId;
            }
            id = ViewIds.totalText;
            TextViewCustomBold mainCardPaymentLayout = root.findViewById(id);
            if (mainCardPaymentLayout == null) {
                break missingId;
            }
            id = ViewIds.paymentText;
            TextViewCustom layoutCardPaymentLayout = root.findViewById(id);
            if (layoutCardPaymentLayout == null) {
                break missingId;
            }
            id = ViewIds.noteText;
            TextViewCustom toolbarLayout = root.findViewById(id);
            if (toolbarLayout == null) {
                break missingId;
            }
            id = ViewIds.headerText;
            TextViewCustomBold btnCardPaymentConfirmLayout = root.findViewById(id);
            if (btnCardPaymentConfirmLayout == null) {
                break missingId;
            }
            id = ViewIds.rulesText;
            TextViewCustom tvChargeRules2Layout = root.findViewById(id);
            if (tvChargeRules2Layout == null) {
                break missingId;
            }
            // Unlike FormBinding, the root cast happens only after every lookup succeeds. A
            // missing child is therefore reported before a wrong root type can raise
            // ClassCastException.
            return new PaymentBinding((LinearLayout) root, paymentSelectorLayout, btnPayLayout, btnCancelLayout, logoLayout, titleLayout, cardAdditionalTextLayout, tvChargeAmountLayout, labelLayout, expiredTimerLoadingIconLayout, layoutLayout, cardPaymentLayout, cardPaymentContainerLayout, mainCardPaymentLayout, layoutCardPaymentLayout, toolbarLayout, btnCardPaymentConfirmLayout, tvChargeRules2Layout);
        }
        // Reached only through a break, with id still set to the failed lookup.
        String resourceName = root.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * Follows the same pattern as FormBinding.inflate: parent lends layout params and the view is
     * attached by hand. A missing child throws from bind after the view is already in parent.
     */
    public static PaymentBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(LayoutIds.paymentLayoutId, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    public LinearLayout getRoot() { return rootView; }
}
