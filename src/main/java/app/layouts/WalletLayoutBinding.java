/*
 * Wraps the wallet screen's layout, looking up twenty child ids plus the RelativeLayout root and
 * exposing a subset as public fields. bind walks the ids in a fixed nested order and stops at the
 * first missing view, throwing with that view's resource name; views after it are never looked up.
 * The constructor takes every found view but keeps only fourteen references, so several checked
 * views are verified present yet not exposed. inflate creates the layout detached, optionally adds
 * it to the parent and then binds it, so bind's checks run on the inflated tree.
 */
package app.layouts;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import app.resources.R;

import ir.cyvaria.libcore.utils.widget.ButtonCustom;
import ir.cyvaria.libcore.utils.widget.EditTextCustomCurrency;
import ir.cyvaria.libcore.utils.widget.ImageViewCustom;
import ir.cyvaria.libcore.utils.widget.SelectiveBankCardViewLogoCenter;
import ir.cyvaria.libcore.utils.widget.TextViewCustom;
import ir.cyvaria.libcore.utils.widget.TextViewCustomBold;
import ir.cyvaria.libcore.utils.widget.TextViewIconMoon;

public final class WalletLayoutBinding {
    private final RelativeLayout rootView;

    /**
     * Bound from R.id.buyButton, the first id checked in bind.
     */
    public final ButtonCustom buyButton;

    /**
     * Bound from R.id.editAmount.
     */
    public final EditTextCustomCurrency amountInput;

    /**
     * Bound from R.id.headerLogo.
     */
    public final ImageViewCustom logoImage;

    /**
     * Bound from R.id.relativeLayoutWallet.
     */
    public final RelativeLayout contentLayout;

    /**
     * Bound from R.id.relativeLayoutWallet1.
     */
    public final RelativeLayout headerLayout;

    /**
     * Not a child view: bind passes the root here, so this is the same object as rootView and
     * getRoot().
     */
    public final RelativeLayout footerLayout;

    /**
     * Bound from R.id.textBlockNumber.
     */
    public final TextViewCustom titleText;

    /**
     * Bound from R.id.textJoinDate.
     */
    public final TextViewCustom subtitleText;

    /**
     * Bound from R.id.textLastAmount. R.id.textLastAmount1 is checked separately but not kept.
     */
    public final TextViewCustom priceText;

    /**
     * Bound from R.id.textRunnerAmount.
     */
    public final TextViewCustom balanceText;

    /**
     * Bound from R.id.walletSelectiveBankCardView, the last id checked, so it is only looked up
     * once all nineteen others exist.
     */
    public final SelectiveBankCardViewLogoCenter bankCardView;

    /**
     * Bound from R.id.iconImage; the constructor receives it as imageViewCustom.
     */
    public final ImageViewCustom iconImage;

    /**
     * Bound from R.id.progressBar.
     */
    public final ProgressBar progressBar;

    /**
     * The argument order follows the lookups in bind, not the field order. The eleventh argument,
     * footerLayout, receives the root. Eight arguments are accepted but never stored: the info
     * header, relativeLayout1, both separators, textAdmin, textAmount1, textColseMark and
     * textLastAmount1.
     */
    private WalletLayoutBinding(RelativeLayout rootView,
            ButtonCustom buttonCustom, EditTextCustomCurrency editTextCustomCurrency,
            ImageViewCustom logoImage, ImageViewCustom imageViewCustom,
            LinearLayout linearLayout, ProgressBar progressBar, RelativeLayout relativeLayout,
            RelativeLayout contentLayout, RelativeLayout headerLayout,
            RelativeLayout footerLayout, View view2,
            RelativeLayout relativeLayout2, TextViewCustom textViewCustom, TextViewCustom textViewCustom2,
            TextViewCustom titleText, TextViewIconMoon textViewIconMoon, TextViewCustom subtitleText,
            TextViewCustom priceText, TextViewCustomBold textViewCustomBold, TextViewCustom balanceText,
            SelectiveBankCardViewLogoCenter bankCardView) {
        this.rootView = rootView;
        this.buyButton = buttonCustom;
        this.amountInput = editTextCustomCurrency;
        this.logoImage = logoImage;
        this.iconImage = imageViewCustom;
        this.progressBar = progressBar;
        this.contentLayout = contentLayout;
        this.headerLayout = headerLayout;
        this.footerLayout = footerLayout;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.priceText = priceText;
        this.balanceText = balanceText;
        this.bankCardView = bankCardView;
    }

    /**
     * A typical failure: buyButton is found but editAmount is absent. id2 was already set to
     * R.id.editAmount, control drops out of every nested if, and the exception names that id. Only
     * the first missing view is ever reported.
     */
    public static WalletLayoutBinding bind(View view) {
        int id2 = R.id.buyButton;
        ButtonCustom buttonCustom = (ButtonCustom) view.findViewById(id2);
        if (buttonCustom != null) {
            id2 = R.id.editAmount;
            EditTextCustomCurrency editTextCustomCurrency = (EditTextCustomCurrency) view.findViewById(id2);
            if (editTextCustomCurrency != null) {
                id2 = R.id.headerLogo;
                ImageViewCustom logoImage = (ImageViewCustom) view.findViewById(id2);
                if (logoImage != null) {
                    id2 = R.id.iconImage;
                    ImageViewCustom imageViewCustom = (ImageViewCustom) view.findViewById(id2);
                    if (imageViewCustom != null) {
                        id2 = R.id.infoHeader;
                        LinearLayout linearLayout = (LinearLayout) view.findViewById(id2);
                        if (linearLayout != null) {
                            id2 = R.id.progressBar;
                            ProgressBar progressBar = (ProgressBar) view.findViewById(id2);
                            if (progressBar != null) {
                                id2 = R.id.relativeLayout1;
                                RelativeLayout relativeLayout = (RelativeLayout) view.findViewById(id2);
                                if (relativeLayout != null) {
                                    id2 = R.id.relativeLayoutWallet;
                                    RelativeLayout contentLayout = (RelativeLayout) view.findViewById(id2);
                                    if (contentLayout != null) {
                                        id2 = R.id.relativeLayoutWallet1;
                                        RelativeLayout headerLayout = (RelativeLayout) view.findViewById(id2);
                                        if (headerLayout != null) {
                                            // The root cast sits mid-chain, after headerLayout is
                                            // found. A non-RelativeLayout root therefore throws
                                            // ClassCastException, and no later id is checked.
                                            RelativeLayout rootLayout = (RelativeLayout) view;
                                            id2 = R.id.separator;
                                            // Looked up as a plain View, so the separator's widget
                                            // type is not constrained beyond existing.
                                            View view2 = view.findViewById(id2);
                                            if (view2 != null) {
                                                id2 = R.id.separatorTop;
                                                // Cast to RelativeLayout, so the separatorTop view
                                                // must be of that type or the cast throws.
                                                RelativeLayout relativeLayout2 = (RelativeLayout) view.findViewById(id2);
                                                if (relativeLayout2 != null) {
                                                    id2 = R.id.textAdmin;
                                                    TextViewCustom textViewCustom = (TextViewCustom) view.findViewById(id2);
                                                    if (textViewCustom != null) {
                                                        id2 = R.id.textAmount1;
                                                        TextViewCustom textViewCustom2 = (TextViewCustom) view.findViewById(id2);
                                                        if (textViewCustom2 != null) {
                                                            id2 = R.id.textBlockNumber;
                                                            TextViewCustom titleText = (TextViewCustom) view.findViewById(id2);
                                                            if (titleText != null) {
                                                                id2 = R.id.textColseMark;
                                                                TextViewIconMoon textViewIconMoon = (TextViewIconMoon) view.findViewById(id2);
                                                                if (textViewIconMoon != null) {
                                                                    id2 = R.id.textJoinDate;
                                                                    TextViewCustom subtitleText = (TextViewCustom) view.findViewById(id2);
                                                                    if (subtitleText != null) {
                                                                        id2 = R.id.textLastAmount;
                                                                        TextViewCustom priceText = (TextViewCustom) view.findViewById(id2);
                                                                        if (priceText != null) {
                                                                            id2 = R.id.textLastAmount1;
                                                                            TextViewCustomBold textViewCustomBold = (TextViewCustomBold) view.findViewById(id2);
                                                                            if (textViewCustomBold != null) {
                                                                                id2 = R.id.textRunnerAmount;
                                                                                TextViewCustom balanceText = (TextViewCustom) view.findViewById(id2);
                                                                                if (balanceText != null) {
                                                                                    id2 = R.id.walletSelectiveBankCardView;
                                                                                    SelectiveBankCardViewLogoCenter bankCardView = (SelectiveBankCardViewLogoCenter) view.findViewById(id2);
                                                                                    if (bankCardView != null) {
                                                                                        // rootLayout appears twice, once as rootView and
                                                                                        // once as footerLayout.
                                                                                        return new WalletLayoutBinding(rootLayout, buttonCustom, editTextCustomCurrency, logoImage, imageViewCustom, linearLayout, progressBar, relativeLayout, contentLayout, headerLayout, rootLayout, view2, relativeLayout2, textViewCustom, textViewCustom2, titleText, textViewIconMoon, subtitleText, priceText, textViewCustomBold, balanceText, bankCardView);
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
        // getResourceName turns the numeric id into its full package:type/entry name for the
        // message.
        String missingId = view.getResources().getResourceName(id2);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    public static WalletLayoutBinding inflate(LayoutInflater layoutInflater,
            ViewGroup viewGroup, boolean attachToParent) {
        // Passing the parent with false lets it generate layout params for the root without
        // attaching it yet.
        View inflate = layoutInflater.inflate(R.layout.wallet_layout, viewGroup, false);
        // viewGroup may be null only when attachToParent is false.
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        // bind runs after addView. If a required child is missing, the exception is thrown with
        // the view already attached to the parent.
        return bind(inflate);
    }

    /**
     * Returns the same object as footerLayout.
     */
    public RelativeLayout getRoot() {
        return rootView;
    }
}
