/*
 * Gives typed access to the views of the item_card layout, whose root must be a CardView. inflate
 * creates the layout and passes its root to bind, which looks up nine required children by id in a
 * fixed order, one per nested check, and throws on the first missing one. Only the root card, the
 * content layout, the price text and the title and subtitle texts are kept as fields; the other
 * children only have to exist.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;

import app.charge.ui.R;
import ir.cyvaria.libcore.utils.widget.TextViewCustom;
import ir.cyvaria.libcore.utils.widget.TextViewCustomBold;

public final class ItemCardBinding {
    @NonNull
    private final CardView rootView;

    @NonNull
    public final LinearLayout contentLayout;

    @NonNull
    public final CardView cardView;

    @NonNull
    public final TextViewCustom priceText;

    @NonNull
    public final TextViewCustomBold titleText;

    @NonNull
    public final TextViewCustomBold subtitleText;

    /**
     * Receives eleven views, the root among them twice, and stores only six fields;
     * operatorLayout, dateLayout, priceCurrency, status and subtitleSuffix are required by bind
     * but not kept.
     */
    private ItemCardBinding(@NonNull CardView rootView,
            @NonNull LinearLayout operatorLayout, @NonNull LinearLayout contentLayout,
            @NonNull CardView cardView,
            @NonNull RelativeLayout dateLayout,
            @NonNull TextViewCustom priceCurrency,
            @NonNull TextViewCustom priceText,
            @NonNull TextViewCustom status,
            @NonNull TextViewCustomBold titleText,
            @NonNull TextViewCustomBold subtitleText,
            @NonNull View subtitleSuffix) {
        this.rootView = rootView;
        this.contentLayout = contentLayout;
        this.cardView = cardView;
        this.priceText = priceText;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }

    @NonNull
    public CardView getRoot() {
        return rootView;
    }

    /**
     * Each lookup assigns id before calling findViewById, so when a check fails id still holds the
     * missing view's id. For example, if operator_layout and content_layout exist but date_layout
     * does not, the message names date_layout's resource. A root that is not a CardView throws
     * ClassCastException after the first two lookups.
     */
    @NonNull
    public static ItemCardBinding bind(@NonNull View rootView) {
        int id = R.id.operator_layout;
        LinearLayout headerLayout = rootView.findViewById(id);
        if (headerLayout != null) {
            id = R.id.content_layout;
            LinearLayout contentLayout = rootView.findViewById(id);
            if (contentLayout != null) {
                // The root view itself is the card
                CardView cardView = (CardView) rootView;
                id = R.id.date_layout;
                RelativeLayout footerLayout = rootView.findViewById(id);
                if (footerLayout != null) {
                    id = R.id.price_currency;
                    TextViewCustom headerStartText = rootView.findViewById(id);
                    if (headerStartText != null) {
                        id = R.id.price_text;
                        // This price_text view goes to the constructor's priceText parameter and
                        // becomes the public priceText field.
                        TextViewCustom headerCenterText = rootView.findViewById(id);
                        if (headerCenterText != null) {
                            id = R.id.status;
                            TextViewCustom headerEndText = rootView.findViewById(id);
                            if (headerEndText != null) {
                                id = R.id.title_text;
                                TextViewCustomBold titleText = rootView.findViewById(id);
                                if (titleText != null) {
                                    id = R.id.subtitle_text;
                                    TextViewCustomBold subtitleText = rootView.findViewById(id);
                                    if (subtitleText != null) {
                                        id = R.id.subtitle_suffix;
                                        View divider = rootView.findViewById(id);
                                        if (divider != null) {
                                            // Argument order must match the constructor's; several
                                            // neighbours share a type (two LinearLayouts, three
                                            // TextViewCustoms, two TextViewCustomBolds), so a swap
                                            // would compile and bind the wrong view.
                                            return new ItemCardBinding(
                                                    (CardView) rootView,
                                                    headerLayout,
                                                    contentLayout,
                                                    cardView,
                                                    footerLayout,
                                                    headerStartText,
                                                    headerCenterText,
                                                    headerEndText,
                                                    titleText,
                                                    subtitleText,
                                                    divider
                                            );
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached when one of the required child views is missing
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @NonNull
    public static ItemCardBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Always inflates with attachToRoot false so that a parent, if given, supplies layout
        // params without the inflater attaching; attaching happens below, so bind receives the
        // card itself rather than the parent.
        View root = inflater.inflate(R.layout.item_card, parent, false);
        if (attachToParent) {
            // With attachToParent true, parent must be non-null or this call throws
            // NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }
}
