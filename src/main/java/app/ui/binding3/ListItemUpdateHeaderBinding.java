package app.ui.binding3;

import android.widget.LinearLayout;
import android.widget.TextView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import org.lanraro.cyvaria.app.R;

/**
 * Binding of list_item_update_header.
 */
public final class ListItemUpdateHeaderBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView headerTitle;

    private ListItemUpdateHeaderBinding(@NonNull LinearLayout rootView, @NonNull TextView headerTitle) {
        this.rootView = rootView;
        this.headerTitle = headerTitle;
    }

    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ListItemUpdateHeaderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ListItemUpdateHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        android.view.View root = inflater.inflate(R.layout.list_item_update_source_header, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ListItemUpdateHeaderBinding bind(@NonNull android.view.View rootView) {
        TextView headerTitle = rootView.findViewById(R.id.headerTitle);
        if (headerTitle == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.headerTitle));
        }
        return new ListItemUpdateHeaderBinding((LinearLayout) rootView, headerTitle);
    }
}
