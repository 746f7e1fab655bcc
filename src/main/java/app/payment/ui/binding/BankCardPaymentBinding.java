/*
 * View binding for the bank-card payment layout. inflate builds the view tree from
 * LayoutRes.bankCardPayment, optionally attaches it to the parent and hands it to bind. bind looks
 * up every required child by its IdRes id in a fixed order and throws on the first one that is
 * absent, so a successful binding guarantees each public field is non-null. Only some of the
 * looked-up views are kept as fields; the constructor drops the rest after their presence is
 * checked. The root must be a ScrollView, and getRoot returns it.
 */
package app.payment.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.recyclerview.widget.RecyclerView;

import app.payment.resource.IdRes;
import app.payment.resource.LayoutRes;
import ir.cyvaria.libcore.utils.widget.ButtonPay;
import ir.cyvaria.libcore.utils.widget.SelectiveBankCardView;
import ir.cyvaria.libcore.utils.widget.TextViewCurrency;
import ir.cyvaria.libcore.utils.widget.TextViewCustom;
import ir.cyvaria.libcore.utils.widget.TextViewCustomBold;

public final class BankCardPaymentBinding {
    /**
     * Root of the inflated layout, reached through getRoot rather than a public field.
     */
    private final ScrollView rootView;
    /**
     * The public view references below are non-null once bind returns, since bind throws rather
     * than construct a binding with a missing view.
     */
    public final SelectiveBankCardView bankCardView;
    /**
     * payButton and secondPayButton share the ButtonPay type and are told apart only by their ids.
     */
    public final ButtonPay payButton;
    public final ButtonPay secondPayButton;
    /**
     * detailsLayout and summaryLayout are the only LinearLayouts the binding exposes.
     */
    public final LinearLayout detailsLayout;
    public final LinearLayout summaryLayout;
    public final ProgressBar loadingBar;
    public final ProgressBar retryProgress;
    /**
     * Nothing in this class sets an adapter or layout manager on this RecyclerView.
     */
    public final RecyclerView itemList;
    /**
     * amountText, feeText, totalText and balanceText are all TextViewCurrency fields.
     */
    public final TextViewCurrency amountText;
    public final TextViewCurrency feeText;
    public final TextViewCurrency totalText;
    public final TextViewCustom noteText;
    public final TextViewCurrency balanceText;

    /**
     * Private, so instances come only from bind or inflate. Several parameters, such as
     * headerLayout, tipLayout, spacerLayout and the extra text views, are accepted but not stored,
     * so those views stay reachable only through the root.
     */
    private BankCardPaymentBinding(ScrollView rootView,
            SelectiveBankCardView bankCardView,
            ButtonPay payButton,
            ButtonPay secondPayButton,
            RelativeLayout headerLayout,
            RelativeLayout tipLayout,
            LinearLayout detailsLayout,
            LinearLayout summaryLayout,
            ScrollView scrollView,
            ProgressBar loadingBar,
            ProgressBar retryProgress,
            RelativeLayout spacerLayout,
            RecyclerView itemList,
            TextViewCustom headerText,
            TextViewCurrency subtotalText,
            TextViewCurrency discountText,
            TextViewCurrency amountText,
            TextViewCustomBold labelText,
            TextViewCurrency feeText,
            TextViewCustomBold codeText,
            TextViewCurrency totalText,
            TextViewCustomBold hintText,
            TextViewCustom noteText,
            TextViewCurrency balanceText,
            TextViewCustom footerText,
            TextViewCustom disclaimerText) {
        // rootView receives the first argument, which is the view passed to bind cast to
        // ScrollView.
        this.rootView = rootView;
        this.bankCardView = bankCardView;
        this.payButton = payButton;
        this.secondPayButton = secondPayButton;
        this.detailsLayout = detailsLayout;
        this.summaryLayout = summaryLayout;
        this.loadingBar = loadingBar;
        this.retryProgress = retryProgress;
        this.itemList = itemList;
        this.amountText = amountText;
        this.feeText = feeText;
        this.totalText = totalText;
        this.noteText = noteText;
        this.balanceText = balanceText;
    }

    /**
     * Walks the layout with findViewById one id at a time, and each lookup must succeed before the
     * next runs. The id local always holds the last id tried. When a lookup returns null, control
     * falls out of the nested ifs to the throw with that id, naming the first missing view.
     * Example: if payButton is absent, id is IdRes.payButton and the message ends with its
     * resource name.
     */
    public static BankCardPaymentBinding bind(View view) {
        // Lookup starts with the card selector; findViewById searches the view itself and all its
        // descendants.
        int id = IdRes.bankCardView;
        SelectiveBankCardView bankCardView = view.findViewById(id);
        if (bankCardView != null) {
            // Each id is written before its lookup so a later failure report names the right view.
            id = IdRes.payButton;
            ButtonPay payButton = view.findViewById(id);
            if (payButton != null) {
                id = IdRes.secondPayButton;
                ButtonPay secondPayButton = view.findViewById(id);
                if (secondPayButton != null) {
                    id = IdRes.headerLayout;
                    // headerLayout and tipLayout are required to exist but are not kept by the
                    // binding.
                    RelativeLayout headerLayout = view.findViewById(id);
                    if (headerLayout != null) {
                        id = IdRes.tipLayout;
                        RelativeLayout tipLayout = view.findViewById(id);
                        if (tipLayout != null) {
                            id = IdRes.detailsLayout;
                            LinearLayout detailsLayout = view.findViewById(id);
                            if (detailsLayout != null) {
                                id = IdRes.summaryLayout;
                                LinearLayout summaryLayout = view.findViewById(id);
                                if (summaryLayout != null) {
                                    // The cast happens here, before the remaining lookups, so a
                                    // root that is not a ScrollView throws ClassCastException
                                    // rather than the missing-view error.
                                    ScrollView rootView = (ScrollView) view;
                                    id = IdRes.loadingBar;
                                    ProgressBar loadingBar = view.findViewById(id);
                                    if (loadingBar != null) {
                                        // Two separate ProgressBars are bound, loadingBar and
                                        // retryProgress, each exposed as its own field.
                                        id = IdRes.retryProgress;
                                        ProgressBar retryProgress = view.findViewById(id);
                                        if (retryProgress != null) {
                                            id = IdRes.spacerLayout;
                                            // spacerLayout is another presence-only check; the
                                            // constructor discards it.
                                            RelativeLayout spacerLayout = view.findViewById(id);
                                            if (spacerLayout != null) {
                                                id = IdRes.itemList;
                                                RecyclerView itemList = view.findViewById(id);
                                                if (itemList != null) {
                                                    // The text views from here on mix three widget
                                                    // types. A view declared in the layout with a
                                                    // different class fails at the typed assignment with
                                                    // ClassCastException, even though its id resolves.
                                                    id = IdRes.paymentHeaderText;
                                                    TextViewCustom headerText = view.findViewById(id);
                                                    if (headerText != null) {
                                                        // subtotalText and discountText are verified but not
                                                        // stored; amountText, feeText and totalText are
                                                        // kept.
                                                        id = IdRes.subtotalText;
                                                        TextViewCurrency subtotalText = view.findViewById(id);
                                                        if (subtotalText != null) {
                                                            id = IdRes.discountText;
                                                            // A null here jumps straight to the throw with id
                                                            // set to discountText, and the views after it are
                                                            // never looked up.
                                                            TextViewCurrency discountText = view.findViewById(id);
                                                            if (discountText != null) {
                                                                id = IdRes.amountText;
                                                                TextViewCurrency amountText = view.findViewById(id);
                                                                if (amountText != null) {
                                                                    id = IdRes.labelText;
                                                                    // labelText, codeText and hintText are bold text
                                                                    // views checked for presence only.
                                                                    TextViewCustomBold labelText = view.findViewById(id);
                                                                    if (labelText != null) {
                                                                        id = IdRes.feeText;
                                                                        TextViewCurrency feeText = view.findViewById(id);
                                                                        if (feeText != null) {
                                                                            id = IdRes.codeText;
                                                                            TextViewCustomBold codeText = view.findViewById(id);
                                                                            if (codeText != null) {
                                                                                // totalText follows feeText and codeText in the
                                                                                // chain. Reordering these blocks changes which view
                                                                                // a failure names when several are missing.
                                                                                id = IdRes.totalText;
                                                                                TextViewCurrency totalText = view.findViewById(id);
                                                                                if (totalText != null) {
                                                                                    id = IdRes.paymentHintText;
                                                                                    TextViewCustomBold hintText = view.findViewById(id);
                                                                                    if (hintText != null) {
                                                                                        id = IdRes.noteText;
                                                                                        // noteText and balanceText are the last views kept
                                                                                        // as fields.
                                                                                        TextViewCustom noteText = view.findViewById(id);
                                                                                        if (noteText != null) {
                                                                                            id = IdRes.balanceText;
                                                                                            TextViewCurrency balanceText = view.findViewById(id);
                                                                                            if (balanceText != null) {
                                                                                                id = IdRes.paymentFooterText;
                                                                                                // The footer and disclaimer text views close the
                                                                                                // chain; both must exist for bind to succeed.
                                                                                                TextViewCustom footerText = view.findViewById(id);
                                                                                                if (footerText != null) {
                                                                                                    id = IdRes.disclaimerText;
                                                                                                    TextViewCustom disclaimerText = view.findViewById(id);
                                                                                                    if (disclaimerText != null) {
                                                                                                        // The view is cast to ScrollView again for the first
                                                                                                        // argument. rootView, the earlier cast of the same
                                                                                                        // view, fills the scrollView parameter, so both
                                                                                                        // refer to one object.
                                                                                                        return new BankCardPaymentBinding((ScrollView) view,
                                                                                                                bankCardView,
                                                                                                                payButton,
                                                                                                                secondPayButton,
                                                                                                                headerLayout,
                                                                                                                tipLayout,
                                                                                                                detailsLayout,
                                                                                                                summaryLayout,
                                                                                                                rootView,
                                                                                                                loadingBar,
                                                                                                                retryProgress,
                                                                                                                spacerLayout,
                                                                                                                itemList,
                                                                                                                headerText,
                                                                                                                subtotalText,
                                                                                                                discountText,
                                                                                                                amountText,
                                                                                                                labelText,
                                                                                                                feeText,
                                                                                                                codeText,
                                                                                                                totalText,
                                                                                                                hintText,
                                                                                                                noteText,
                                                                                                                balanceText,
                                                                                                                footerText,
                                                                                                                disclaimerText);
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
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when some lookup returned null. getResourceName turns the id into its
        // resource name for the message; if the id has no such resource, it throws
        // Resources.NotFoundException instead.
        throw new NullPointerException("Missing required view with ID: ".concat(
                view.getResources().getResourceName(id)));
    }

    /**
     * Inflates LayoutRes.bankCardPayment and binds it. The parent is passed to the inflater for
     * layout params, but attachToRoot is forced false, and addView runs only when the caller asks
     * for it. With attachToRoot true the parent must be non-null, or addView throws
     * NullPointerException.
     */
    public static BankCardPaymentBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToRoot) {
        // Because attachToRoot is false, the inflater returns the inflated root itself rather than
        // the parent, which is what lets bind cast it to ScrollView.
        View root = inflater.inflate(LayoutRes.bankCardPayment, parent, false);
        if (attachToRoot) {
            parent.addView(root);
        }
        // bind runs after attachment, so a missing view throws with the root already added to the
        // parent.
        return bind(root);
    }

    /**
     * Same object that bind received and that inflate attached.
     */
    public ScrollView getRoot() {
        return rootView;
    }
}
