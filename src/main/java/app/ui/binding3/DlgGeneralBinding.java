package app.ui.binding3;

import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import org.lanraro.cyvaria.app.R;

/**
 * Binding of dlg_general: a message and one button.
 */
public final class DlgGeneralBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final TextView tvTextGeneral;

    @NonNull
    public final Button button;

    private DlgGeneralBinding(@NonNull RelativeLayout rootView, @NonNull TextView tvTextGeneral, @NonNull Button button) {
        this.rootView = rootView;
        this.tvTextGeneral = tvTextGeneral;
        this.button = button;
    }

    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DlgGeneralBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DlgGeneralBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        android.view.View root = inflater.inflate(R.layout.dlg_general, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DlgGeneralBinding bind(@NonNull android.view.View rootView) {
        TextView tvTextGeneral = rootView.findViewById(R.id.tvTextGeneral);
        if (tvTextGeneral == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.tvTextGeneral));
        }
        Button button = rootView.findViewById(R.id.button);
        if (button == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.button));
        }
        return new DlgGeneralBinding((RelativeLayout) rootView, tvTextGeneral, button);
    }
}
