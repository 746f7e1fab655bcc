/*
 * Gives typed access to the views of the frg_card_management layout, whose root is a
 * RevealFrameLayout. inflate creates the tree and delegates to bind, which checks nine child ids
 * in a fixed order before building the binding. A missing id stops the whole bind with an
 * exception naming that id, so callers can rely on every public field being non-null. Callers get
 * the list, the add container, the main container and the empty-list text through fields.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import ir.cyvaria.libcore.utils.widget.RevealFrameLayout;
import ir.cyvaria.libcore.utils.widget.TextViewCustom;
import ir.cyvaria.libcore.utils.widget.TextViewIcon;

import org.lanraro.cyvaria.app.R;

public final class CardManagementBinding {
    @NonNull
    private final RevealFrameLayout rootView;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final RelativeLayout rlAddCartContainer;

    @NonNull
    public final RelativeLayout rlMain;

    @NonNull
    public final TextViewCustom tvNoCards;

    /**
     * Private, so instances come only from bind once all nine lookups have succeeded.
     */
    private CardManagementBinding(@NonNull RevealFrameLayout rootView,
            @NonNull TextViewIcon imgCard, @NonNull LinearLayout llTitle,
            @NonNull RecyclerView recyclerView, @NonNull RelativeLayout rlAddCartContainer,
            @NonNull RelativeLayout rlMain, @NonNull RelativeLayout toolBar,
            @NonNull TextViewCustom tvBankTitle, @NonNull TextViewCustom tvNoCards,
            @NonNull TextViewCustom tvTitle) {
        this.rootView = rootView;
        this.recyclerView = recyclerView;
        this.rlAddCartContainer = rlAddCartContainer;
        this.rlMain = rlMain;
        this.tvNoCards = tvNoCards;
    }

    @NonNull
    public RevealFrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CardManagementBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only supplies LayoutParams here; the view is attached below when
        // attachToParent is true, and then parent must not be null.
        View root = inflater.inflate(R.layout.frg_card_management, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CardManagementBinding bind(@NonNull View rootView) {
        // Each lookup breaks out with the id of the first missing view.
        int id;
        missingId: {
            id = R.id.imgCard;
            TextViewIcon imgCard = rootView.findViewById(id);
            if (imgCard == null) {
                break missingId;
            }

            id = R.id.llTitle;
            LinearLayout llTitle = rootView.findViewById(id);
            if (llTitle == null) {
                break missingId;
            }

            // The resource id is recycler_view while the Java field is recyclerView; a rename must
            // change the layout id and this constant together.
            id = R.id.recycler_view;
            RecyclerView recyclerView = rootView.findViewById(id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.rlAddCartContainer;
            RelativeLayout rlAddCartContainer = rootView.findViewById(id);
            if (rlAddCartContainer == null) {
                break missingId;
            }

            id = R.id.rlMain;
            RelativeLayout rlMain = rootView.findViewById(id);
            if (rlMain == null) {
                break missingId;
            }

            id = R.id.toolBar;
            RelativeLayout toolBar = rootView.findViewById(id);
            if (toolBar == null) {
                break missingId;
            }

            id = R.id.tvBankTitle;
            TextViewCustom tvBankTitle = rootView.findViewById(id);
            if (tvBankTitle == null) {
                break missingId;
            }

            id = R.id.tvNoCards;
            TextViewCustom tvNoCards = rootView.findViewById(id);
            if (tvNoCards == null) {
                break missingId;
            }

            id = R.id.tvTitle;
            TextViewCustom tvTitle = rootView.findViewById(id);
            if (tvTitle == null) {
                break missingId;
            }

            // Throws ClassCastException if the given root is not a RevealFrameLayout, even when
            // every child was found.
            return new CardManagementBinding((RevealFrameLayout) rootView, imgCard, llTitle,
                    recyclerView, rlAddCartContainer, rlMain, toolBar, tvBankTitle, tvNoCards,
                    tvTitle);
        }
        // For example, if tvNoCards is missing, the seven earlier lookups have passed, id equals
        // R.id.tvNoCards, and its full resource name ends the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
