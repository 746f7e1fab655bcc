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
 * Binding of dlg_general_accept: a title, a text and accept and cancel buttons.
 */
public final class DlgGeneralAcceptBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final TextView tvTitle;

    @NonNull
    public final TextView tvText;

    @NonNull
    public final Button btnAccept;

    @NonNull
    public final Button btnCancel;

    private DlgGeneralAcceptBinding(@NonNull RelativeLayout rootView, @NonNull TextView tvTitle, @NonNull TextView tvText, @NonNull Button btnAccept, @NonNull Button btnCancel) {
        this.rootView = rootView;
        this.tvTitle = tvTitle;
        this.tvText = tvText;
        this.btnAccept = btnAccept;
        this.btnCancel = btnCancel;
    }

    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DlgGeneralAcceptBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DlgGeneralAcceptBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        android.view.View root = inflater.inflate(R.layout.dlg_general_accept, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DlgGeneralAcceptBinding bind(@NonNull android.view.View rootView) {
        TextView tvTitle = rootView.findViewById(R.id.tvTitle);
        if (tvTitle == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.tvTitle));
        }
        TextView tvText = rootView.findViewById(R.id.tvText);
        if (tvText == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.tvText));
        }
        Button btnAccept = rootView.findViewById(R.id.btnAccept);
        if (btnAccept == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.btnAccept));
        }
        Button btnCancel = rootView.findViewById(R.id.btnCancel);
        if (btnCancel == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.btnCancel));
        }
        return new DlgGeneralAcceptBinding((RelativeLayout) rootView, tvTitle, tvText, btnAccept, btnCancel);
    }
}
