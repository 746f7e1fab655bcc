/*
 * Inflates or wraps a layout whose root is a LinearLayout and gives typed access to its one
 * ButtonCustom child. inflate builds the view tree and passes it to bind, and bind can also wrap a
 * tree inflated elsewhere; bind finds the button first and only then builds the holder.
 */
package app.ui.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import app.res.LayoutIds;
import app.res.ViewIds;
import ir.cyvaria.libcore.utils.widget.ButtonCustom;

public final class ButtonBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ButtonCustom button;

    private ButtonBinding(@NonNull LinearLayout rootView, @NonNull ButtonCustom button) {
        this.rootView = rootView;
        this.button = button;
    }

    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ButtonBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent, boolean attachToParent) {
        // Passing parent with attachToRoot false lets the inflater take layout params from parent
        // but return the layout's own root, which bind casts; any attaching happens once, just
        // below, and only when the caller asks for it.
        View root = inflater.inflate(LayoutIds.layoutButton, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ButtonBinding bind(@NonNull View rootView) {
        ButtonCustom button = rootView.findViewById(ViewIds.button);
        if (button == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(ViewIds.button));
        }
        return new ButtonBinding((LinearLayout) rootView, button);
    }
}
