/*
 * Wraps an already inflated view tree whose root is a SwipeRefreshLayout and exposes a few of its
 * children as typed fields. Only bind is offered, so the caller supplies the root. bind looks up
 * fifteen ids in a fixed order, many of them the same constants the invoice card binding uses, and
 * builds the holder only when all of them resolve. A missing view ends the lookups and becomes a
 * NullPointerException naming the first absent id.
 */
package app.layouts;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.feature.ui.ViewIds;
import ir.cyvaria.libcore.utils.widget.ImageViewCustom;
import ir.cyvaria.libcore.utils.widget.TextViewCurrency;
import ir.cyvaria.libcore.utils.widget.TextViewCustom;

public final class SwipeListBinding {
    /**
     * The root cast to SwipeRefreshLayout in bind; the same object is also passed as the last
     * constructor argument.
     */
    private final SwipeRefreshLayout rootView;

    /**
     * Holds the view found under ViewIds.detailLayout.
     */
    public final LinearLayout leftLayout;

    /**
     * Holds the view found under ViewIds.titleText, the ninth lookup.
     */
    public final TextViewCustom titleText;

    /**
     * Holds the view found under ViewIds.actionLayout.
     */
    public final LinearLayout titleTextLayout;

    /**
     * Reached only from bind once every lookup has returned a view, so all arguments are non-null.
     */
    private SwipeListBinding(SwipeRefreshLayout rootView, LinearLayout leftLayout,
            LinearLayout titleTextLayout, ImageViewCustom start, ImageViewCustom start3,
            ImageViewCustom end, RelativeLayout statusLayout, RelativeLayout subItemLayout,
            TextViewCurrency ettx, TextViewCustom titleText, TextViewCustom statusTitleText,
            TextViewCustom titleText2, TextViewCustom end2, TextViewCustom subtitleText,
            TextViewCustom stext2, TextViewCustom stext3, SwipeRefreshLayout swipe) {
        this.rootView = rootView;
        this.leftLayout = leftLayout;
        this.titleTextLayout = titleTextLayout;
        this.titleText = titleText;
    }

    public SwipeRefreshLayout getRoot() {
        return rootView;
    }

    public static SwipeListBinding bind(View rootView) {
        // Each lookup breaks out with the id of the first missing view.
        int id;
        // Control leaves this block without returning only through break, leaving id set to the
        // lookup that failed. For example, if subtitleText is missing, twelve lookups pass and the
        // message names ViewIds.subtitleText.
        missingId: {
            id = ViewIds.detailLayout;
            LinearLayout leftLayout = rootView.findViewById(id);
            if (leftLayout == null) {
                break missingId;
            }

            id = ViewIds.actionLayout;
            LinearLayout titleTextLayout = rootView.findViewById(id);
            if (titleTextLayout == null) {
                break missingId;
            }

            id = ViewIds.icon;
            ImageViewCustom start = rootView.findViewById(id);
            if (start == null) {
                break missingId;
            }

            id = ViewIds.actionImage;
            ImageViewCustom start3 = rootView.findViewById(id);
            if (start3 == null) {
                break missingId;
            }

            id = ViewIds.endIcon;
            ImageViewCustom end = rootView.findViewById(id);
            if (end == null) {
                break missingId;
            }

            id = ViewIds.typeLayout;
            // The view under ViewIds.typeLayout is taken as a RelativeLayout here; if it is some
            // other class, the assignment throws ClassCastException before the null check.
            RelativeLayout statusLayout = rootView.findViewById(id);
            if (statusLayout == null) {
                break missingId;
            }

            id = ViewIds.subItemLayout;
            RelativeLayout subItemLayout = rootView.findViewById(id);
            if (subItemLayout == null) {
                break missingId;
            }

            id = ViewIds.amount;
            TextViewCurrency ettx = rootView.findViewById(id);
            if (ettx == null) {
                break missingId;
            }

            id = ViewIds.titleText;
            TextViewCustom titleText = rootView.findViewById(id);
            if (titleText == null) {
                break missingId;
            }

            id = ViewIds.dateTitleText;
            TextViewCustom statusTitleText = rootView.findViewById(id);
            if (statusTitleText == null) {
                break missingId;
            }

            id = ViewIds.amountTitleText;
            TextViewCustom titleText2 = rootView.findViewById(id);
            if (titleText2 == null) {
                break missingId;
            }

            id = ViewIds.endText;
            TextViewCustom end2 = rootView.findViewById(id);
            if (end2 == null) {
                break missingId;
            }

            id = ViewIds.subtitleText;
            TextViewCustom subtitleText = rootView.findViewById(id);
            if (subtitleText == null) {
                break missingId;
            }

            id = ViewIds.amountValueText;
            TextViewCustom stext2 = rootView.findViewById(id);
            if (stext2 == null) {
                break missingId;
            }

            id = ViewIds.typeValueText;
            TextViewCustom stext3 = rootView.findViewById(id);
            if (stext3 == null) {
                break missingId;
            }

            // The root is cast after all fifteen lookups, so a missing child is reported before a
            // root that is not a SwipeRefreshLayout would throw ClassCastException.
            SwipeRefreshLayout swipe = (SwipeRefreshLayout) rootView;

            // swipe fills both the rootView and swipe parameters.
            return new SwipeListBinding(swipe, leftLayout, titleTextLayout, start, start3, end,
                    statusLayout, subItemLayout, ettx, titleText, statusTitleText, titleText2, end2,
                    subtitleText, stext2, stext3, swipe);
        }
        // Resolves the failing id to its resource name for the message; getResourceName throws
        // Resources.NotFoundException for an id that is not a resource.
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
