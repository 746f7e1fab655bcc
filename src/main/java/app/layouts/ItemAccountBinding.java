package app.layouts;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.resources.R;

/**
 * View binding for item_account, one wallet balance card; every view is required.
 */
public final class ItemAccountBinding {
    private final ConstraintLayout rootView;

    public final CardView cardView;

    public final ConstraintLayout motherConstraint;

    public final RelativeLayout rlBack;

    public final ImageView imageView;

    public final TextView tvTitleAccount;

    public final TextView subtitleText;

    public final TextView tvAmountAcount;

    public final TextView tvCurrency;

    public final CardView cardIncreaseAmount;

    public final CardView cardTransaction;

    private ItemAccountBinding(ConstraintLayout rootView, CardView cardView,
            ConstraintLayout motherConstraint, RelativeLayout rlBack, ImageView imageView,
            TextView tvTitleAccount, TextView subtitleText, TextView tvAmountAcount,
            TextView tvCurrency, CardView cardIncreaseAmount, CardView cardTransaction) {
        this.rootView = rootView;
        this.cardView = cardView;
        this.motherConstraint = motherConstraint;
        this.rlBack = rlBack;
        this.imageView = imageView;
        this.tvTitleAccount = tvTitleAccount;
        this.subtitleText = subtitleText;
        this.tvAmountAcount = tvAmountAcount;
        this.tvCurrency = tvCurrency;
        this.cardIncreaseAmount = cardIncreaseAmount;
        this.cardTransaction = cardTransaction;
    }

    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static ItemAccountBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_account, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ItemAccountBinding bind(View rootView) {
        int id;
        missingId: {
            id = R.id.cardView;
            CardView cardView = rootView.findViewById(id);
            if (cardView == null) {
                break missingId;
            }

            ConstraintLayout motherConstraint = (ConstraintLayout) rootView;

            id = R.id.rlBack;
            RelativeLayout rlBack = rootView.findViewById(id);
            if (rlBack == null) {
                break missingId;
            }

            id = R.id.imageView;
            ImageView imageView = rootView.findViewById(id);
            if (imageView == null) {
                break missingId;
            }

            id = R.id.tvTitleAccount;
            TextView tvTitleAccount = rootView.findViewById(id);
            if (tvTitleAccount == null) {
                break missingId;
            }

            id = R.id.subtitleText;
            TextView subtitleText = rootView.findViewById(id);
            if (subtitleText == null) {
                break missingId;
            }

            id = R.id.tvAmountAcount;
            TextView tvAmountAcount = rootView.findViewById(id);
            if (tvAmountAcount == null) {
                break missingId;
            }

            id = R.id.tvCurrency;
            TextView tvCurrency = rootView.findViewById(id);
            if (tvCurrency == null) {
                break missingId;
            }

            id = R.id.cardIncreaseAmount;
            CardView cardIncreaseAmount = rootView.findViewById(id);
            if (cardIncreaseAmount == null) {
                break missingId;
            }

            id = R.id.cardTransaction;
            CardView cardTransaction = rootView.findViewById(id);
            if (cardTransaction == null) {
                break missingId;
            }

            return new ItemAccountBinding((ConstraintLayout) rootView, cardView, motherConstraint,
                    rlBack, imageView, tvTitleAccount, subtitleText, tvAmountAcount, tvCurrency,
                    cardIncreaseAmount, cardTransaction);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
