package app.ui.binding3;

import android.widget.LinearLayout;
import android.widget.TextView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import org.lanraro.cyvaria.app.R;

/**
 * Binding of list_itme_update_child.
 */
public final class ListItmeUpdateChildBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView childTitle;

    private ListItmeUpdateChildBinding(@NonNull LinearLayout rootView, @NonNull TextView childTitle) {
        this.rootView = rootView;
        this.childTitle = childTitle;
    }

    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ListItmeUpdateChildBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ListItmeUpdateChildBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        android.view.View root = inflater.inflate(R.layout.list_item_update_source_child, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ListItmeUpdateChildBinding bind(@NonNull android.view.View rootView) {
        TextView childTitle = rootView.findViewById(R.id.childTitle);
        if (childTitle == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.childTitle));
        }
        return new ListItmeUpdateChildBinding((LinearLayout) rootView, childTitle);
    }
}
