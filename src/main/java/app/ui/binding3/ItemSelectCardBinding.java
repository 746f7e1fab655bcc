package app.ui.binding3;

import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import org.lanraro.cyvaria.app.R;

/**
 * Binding of item_select_card: one saved card in the card selector.
 */
public final class ItemSelectCardBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageView imgCard;

    @NonNull
    public final TextView tvCard;

    @NonNull
    public final RadioButton rbCard;

    @NonNull
    public final View vDivider;

    private ItemSelectCardBinding(@NonNull RelativeLayout rootView, @NonNull ImageView imgCard, @NonNull TextView tvCard, @NonNull RadioButton rbCard, @NonNull View vDivider) {
        this.rootView = rootView;
        this.imgCard = imgCard;
        this.tvCard = tvCard;
        this.rbCard = rbCard;
        this.vDivider = vDivider;
    }

    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemSelectCardBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemSelectCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        android.view.View root = inflater.inflate(R.layout.item_select_card, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemSelectCardBinding bind(@NonNull android.view.View rootView) {
        ImageView imgCard = rootView.findViewById(R.id.imgCard);
        if (imgCard == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.imgCard));
        }
        TextView tvCard = rootView.findViewById(R.id.tvCard);
        if (tvCard == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.tvCard));
        }
        RadioButton rbCard = rootView.findViewById(R.id.rbCard);
        if (rbCard == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.rbCard));
        }
        View vDivider = rootView.findViewById(R.id.vDivider);
        if (vDivider == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.vDivider));
        }
        return new ItemSelectCardBinding((RelativeLayout) rootView, imgCard, tvCard, rbCard, vDivider);
    }
}
