/*
 * Shows a list of bank identifiers as card images in a RecyclerView. Every row inflates the same
 * item layout. Binding a row looks up its image view and sets the drawable that the icon provider
 * returns for that identifier.
 */
package app.ui.cardlist.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.res.ViewIds;
import app.charge.core.IconProvider;

import ir.cyvaria.libcore.utils.widget.ImageViewCustom;

import java.util.List;

import org.lanraro.cyvaria.app.R;

public final class CardAdapter extends RecyclerView.Adapter<CardAdapter.CardViewHolder> {
    private final List<String> items;
    private final IconProvider resIdMapper;


    /**
     * The list reference is kept as given, so getItemCount and binding read whatever the caller's
     * list holds at that moment.
     */
    public CardAdapter(List<String> list, IconProvider iconMapper) {
        super();
        this.items = list;
        this.resIdMapper = iconMapper;
    }

    @Override
    public CardViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Not attached here, because RecyclerView adds the row view itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_valid_card, parent, false);
        return new CardViewHolder(view);
    }

    @Override
    public void onBindViewHolder(CardViewHolder holder, int position) {
        String item = this.items.get(position);

        holder.bindItem(item);
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    /**
     * Non-static, so each holder reads the enclosing adapter's icon provider. Its own itemView
     * field holds the same view as the inherited one.
     */
    public final class CardViewHolder extends RecyclerView.ViewHolder {
        private final View itemView;

        public CardViewHolder(View view) {
            super(view);
            this.itemView = view;
        }

        public final void bindItem(String bankId) {
            // The image view is searched for on every bind rather than cached in the holder.
            ImageViewCustom imageViewCustom = (ImageViewCustom) this.itemView.findViewById(ViewIds.cardImage);

            imageViewCustom.setImageResource(resIdMapper.getIconId(bankId));
        }
    }
}
