package app.ui.binding3;

import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import org.lanraro.cyvaria.app.R;

/**
 * Binding of dlg_update_ready: the update notes, the update sources and the progress.
 */
public final class DlgUpdateReadyBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final TextView tvMessage;

    @NonNull
    public final RecyclerView lst;

    @NonNull
    public final RecyclerView lstUpdateBtns;

    @NonNull
    public final ProgressBar prg;

    @NonNull
    public final Button button;

    private DlgUpdateReadyBinding(@NonNull RelativeLayout rootView, @NonNull TextView tvMessage, @NonNull RecyclerView lst, @NonNull RecyclerView lstUpdateBtns, @NonNull ProgressBar prg, @NonNull Button button) {
        this.rootView = rootView;
        this.tvMessage = tvMessage;
        this.lst = lst;
        this.lstUpdateBtns = lstUpdateBtns;
        this.prg = prg;
        this.button = button;
    }

    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DlgUpdateReadyBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DlgUpdateReadyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        android.view.View root = inflater.inflate(R.layout.dlg_update_ready, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DlgUpdateReadyBinding bind(@NonNull android.view.View rootView) {
        TextView tvMessage = rootView.findViewById(R.id.tvMessage);
        if (tvMessage == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.tvMessage));
        }
        RecyclerView lst = rootView.findViewById(R.id.lst);
        if (lst == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.lst));
        }
        RecyclerView lstUpdateBtns = rootView.findViewById(R.id.lstUpdateBtns);
        if (lstUpdateBtns == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.lstUpdateBtns));
        }
        ProgressBar prg = rootView.findViewById(R.id.prg);
        if (prg == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.prg));
        }
        Button button = rootView.findViewById(R.id.button);
        if (button == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.button));
        }
        return new DlgUpdateReadyBinding((RelativeLayout) rootView, tvMessage, lst, lstUpdateBtns, prg, button);
    }
}
