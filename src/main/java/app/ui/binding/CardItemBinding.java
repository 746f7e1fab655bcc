/*
 * Wraps the list_item_card layout so callers reach its child views through typed fields instead of
 * repeated id lookups. inflate builds the view tree from the layout resource, adds it to a parent
 * only when asked, and passes the root to bind. bind looks up each required child id in a fixed
 * order and either builds the binding or throws, so a partly filled binding is never returned.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import ir.cyvaria.libcore.utils.widget.ImageViewCustom;
import ir.cyvaria.libcore.utils.widget.TextViewCustom;
import ir.cyvaria.libcore.utils.widget.TextViewIcon;

import org.lanraro.cyvaria.app.R;

public final class CardItemBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageViewCustom imgBankCardOrigin;

    @NonNull
    public final RelativeLayout rlDelete;

    @NonNull
    public final TextViewCustom tvBankTitleCard;

    @NonNull
    public final View vDividerCard;

    /**
     * Private, so an instance exists only after bind has found every required child.
     */
    private CardItemBinding(@NonNull RelativeLayout rootView,
            @NonNull ImageViewCustom imgBankCardOrigin, @NonNull RelativeLayout rlDelete,
            @NonNull TextViewCustom tvBankTitleCard, @NonNull TextViewIcon txtDelete,
            @NonNull View vDividerCard) {
        this.rootView = rootView;
        this.imgBankCardOrigin = imgBankCardOrigin;
        this.rlDelete = rlDelete;
        this.tvBankTitleCard = tvBankTitleCard;
        this.vDividerCard = vDividerCard;
    }

    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CardItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToRoot false still lets a non-null parent supply matching
        // LayoutParams, while the actual attach happens below only on request; with attachToParent
        // true a null parent makes addView throw NullPointerException.
        View root = inflater.inflate(R.layout.list_item_card, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CardItemBinding bind(@NonNull View rootView) {
        // Each lookup breaks out with the id of the first missing view.
        int id;
        missingId: {
            id = R.id.imgBankCardOrigin;
            // findViewById searches rootView itself and all its descendants, so an id set on the
            // root would also satisfy a lookup.
            ImageViewCustom imgBankCardOrigin = rootView.findViewById(id);
            if (imgBankCardOrigin == null) {
                break missingId;
            }

            id = R.id.rlDelete;
            RelativeLayout rlDelete = rootView.findViewById(id);
            if (rlDelete == null) {
                break missingId;
            }

            id = R.id.tvBankTitleCard;
            TextViewCustom tvBankTitleCard = rootView.findViewById(id);
            if (tvBankTitleCard == null) {
                break missingId;
            }

            id = R.id.txtDelete;
            TextViewIcon txtDelete = rootView.findViewById(id);
            if (txtDelete == null) {
                break missingId;
            }

            id = R.id.vDividerCard;
            View vDividerCard = rootView.findViewById(id);
            if (vDividerCard == null) {
                break missingId;
            }

            // The cast throws ClassCastException when rootView is not a RelativeLayout, so bind
            // fits only a root of that type, such as the one inflate produces here.
            return new CardItemBinding((RelativeLayout) rootView, imgBankCardOrigin, rlDelete,
                    tvBankTitleCard, txtDelete, vDividerCard);
        }
        // Reached only through a break, so id holds the failing lookup; if tvBankTitleCard is
        // absent, the message carries the full resource name of R.id.tvBankTitleCard and the two
        // views already found are dropped.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
