/*
 * Exposes the child views of the profile frame layout as typed references, following the same path
 * as the invoice card binding. inflate creates the tree without attaching it, adds it to parent
 * when requested, then calls bind. bind checks twelve ids in a fixed order and constructs the
 * holder only once all of them are present; otherwise it throws a NullPointerException naming the
 * first missing id.
 */
package app.layouts;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.cardview.widget.CardView;

import app.feature.ui.LayoutIds;
import app.feature.ui.ViewIds;
import ir.cyvaria.libcore.utils.widget.ImageViewCustom;
import ir.cyvaria.libcore.utils.widget.TextViewCustom;
import ir.cyvaria.libcore.utils.widget.TextViewCustomBold;

public final class ProfileFrameBinding {
    /**
     * Set from the rootView given to bind, cast to FrameLayout; getRoot returns it.
     */
    private final FrameLayout rootView;

    public final ImageViewCustom arrow;

    public final TextViewCustom valueText;

    public final TextViewCustomBold valueTextText;

    public final TextViewCustom middleText;

    public final TextViewCustom bottomText;

    public final TextViewCustom title;

    /**
     * Called only from bind after every lookup has succeeded, so no argument is null.
     */
    private ProfileFrameBinding(FrameLayout rootView, CardView card, ImageViewCustom arrow,
            TextViewCustom top, LinearLayout topLayout, RelativeLayout relativeLayout2,
            TextViewCustom title, TextViewCustom topText, TextViewCustom middleText,
            TextViewCustom bottomText, TextViewCustom valueText, TextViewCustom middle,
            TextViewCustomBold valueTextText) {
        this.rootView = rootView;
        this.arrow = arrow;
        this.title = title;
        this.middleText = middleText;
        this.bottomText = bottomText;
        this.valueText = valueText;
        this.valueTextText = valueTextText;
    }

    public FrameLayout getRoot() {
        return rootView;
    }

    /**
     * When attachToParent is true, parent must be non-null, since addView is called on it.
     */
    public static ProfileFrameBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // Inflating with attach false returns the layout's own root, not parent, so bind receives
        // the view it must search and cast.
        View root = inflater.inflate(LayoutIds.profile_frame, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ProfileFrameBinding bind(View rootView) {
        // Each lookup breaks out with the id of the first missing view.
        int id;
        // Falling out of this block happens only via break, since the block ends in a return; id
        // then names the missing view. If title is absent, the five earlier lookups pass and the
        // message names ViewIds.title.
        missingId: {
            // The card is looked up under ViewIds.frameCard, not ViewIds.card as in the invoice
            // binding.
            id = ViewIds.frameCard;
            CardView card = rootView.findViewById(id);
            if (card == null) {
                break missingId;
            }

            id = ViewIds.arrow;
            ImageViewCustom arrow = rootView.findViewById(id);
            if (arrow == null) {
                break missingId;
            }

            id = ViewIds.top;
            TextViewCustom top = rootView.findViewById(id);
            if (top == null) {
                break missingId;
            }

            id = ViewIds.topLayout;
            LinearLayout topLayout = rootView.findViewById(id);
            if (topLayout == null) {
                break missingId;
            }

            id = ViewIds.relativeLayout2;
            RelativeLayout relativeLayout2 = rootView.findViewById(id);
            if (relativeLayout2 == null) {
                break missingId;
            }

            id = ViewIds.title;
            TextViewCustom title = rootView.findViewById(id);
            if (title == null) {
                break missingId;
            }

            id = ViewIds.topText;
            TextViewCustom topText = rootView.findViewById(id);
            if (topText == null) {
                break missingId;
            }

            id = ViewIds.middleText;
            TextViewCustom middleText = rootView.findViewById(id);
            if (middleText == null) {
                break missingId;
            }

            id = ViewIds.bottomText;
            TextViewCustom bottomText = rootView.findViewById(id);
            if (bottomText == null) {
                break missingId;
            }

            id = ViewIds.valueText;
            TextViewCustom valueText = rootView.findViewById(id);
            if (valueText == null) {
                break missingId;
            }

            id = ViewIds.middle;
            TextViewCustom middle = rootView.findViewById(id);
            if (middle == null) {
                break missingId;
            }

            id = ViewIds.valueTextText;
            TextViewCustomBold valueTextText = rootView.findViewById(id);
            if (valueTextText == null) {
                break missingId;
            }

            // The FrameLayout cast comes after all lookups, so a missing view is reported before a
            // root of the wrong type would throw ClassCastException.
            return new ProfileFrameBinding((FrameLayout) rootView, card, arrow, top, topLayout,
                    relativeLayout2, title, topText, middleText, bottomText, valueText, middle,
                    valueTextText);
        }
        // The numeric id becomes its full resource name for the message; an id that is not a
        // resource makes getResourceName throw Resources.NotFoundException instead.
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
