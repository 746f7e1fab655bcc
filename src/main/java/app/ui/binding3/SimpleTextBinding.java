/*
 * Binds the simple text layout, whose LinearLayout root holds one required text view. inflate
 * builds it from LayoutIds.simpleText and calls bind, which throws naming contentText if that view
 * is absent.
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

import ir.cyvaria.libcore.utils.widget.TextViewCustom;

public final class SimpleTextBinding {
    private final LinearLayout root;

    public final TextViewCustom contentText;

    private SimpleTextBinding(@NonNull LinearLayout root, @NonNull TextViewCustom contentText) {
        this.root = root;
        this.contentText = contentText;
    }

    @NonNull
    public static SimpleTextBinding bind(@NonNull View view) {
        // With a single lookup no id variable is needed; the same ViewIds.contentText constant
        // feeds both the search and the error message. A contentText of another widget type throws
        // ClassCastException here.
        TextViewCustom contentText = view.findViewById(ViewIds.contentText);
        if (contentText != null) {
            // The root is cast only after contentText is found, so a root that is not a
            // LinearLayout fails with ClassCastException rather than the missing-view exception.
            return new SimpleTextBinding((LinearLayout) view, contentText);
        }
        String resourceName = view.getResources().getResourceName(ViewIds.contentText);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @NonNull
    public static SimpleTextBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        View inflatedView = layoutInflater.inflate(LayoutIds.simpleText, viewGroup, false);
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
