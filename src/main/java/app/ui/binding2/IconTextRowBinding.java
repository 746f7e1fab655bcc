/*
 * Binds a row holding a container, an icon and a label. inflate creates the layout and delegates
 * to bind, which either returns a holder with the three views or throws a NullPointerException
 * naming the first id it could not find.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import app.res2.LayoutIds;
import app.res2.ViewIds;
import ir.cyvaria.libcore.utils.widget.ImageViewCustom;
import ir.cyvaria.libcore.utils.widget.TextViewCustom;

public final class IconTextRowBinding {

    public final RelativeLayout container;
    public final ImageViewCustom icon;
    public final TextViewCustom label;
    private final RelativeLayout rootView;

    private IconTextRowBinding(RelativeLayout rootView, RelativeLayout container, ImageViewCustom icon, TextViewCustom label) {
        this.rootView = rootView;
        this.container = container;
        this.icon = icon;
        this.label = label;
    }

    /**
     * Lookups run in the order container, icon, label and stop at the first miss.
     */
    public static IconTextRowBinding bind(View rootView) {
        // Example: if container and icon exist but label does not, i ends as ViewIds.label and the
        // message carries that resource's name.
        int i = ViewIds.container;
        RelativeLayout relativeLayout = (RelativeLayout) rootView.findViewById(i);
        if (relativeLayout != null) {
            i = ViewIds.icon;
            ImageViewCustom imageViewCustom = (ImageViewCustom) rootView.findViewById(i);
            if (imageViewCustom != null) {
                i = ViewIds.label;
                TextViewCustom textViewCustom = (TextViewCustom) rootView.findViewById(i);
                if (textViewCustom != null) {
                    return new IconTextRowBinding((RelativeLayout) rootView, relativeLayout, imageViewCustom, textViewCustom);
                }
            }
        }
        String resourceName = rootView.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * When attachToParent is false, the returned root has no parent and the caller must add it.
     */
    public static IconTextRowBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(LayoutIds.iconTextRow, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    public RelativeLayout getRoot() {
        return this.rootView;
    }
}
