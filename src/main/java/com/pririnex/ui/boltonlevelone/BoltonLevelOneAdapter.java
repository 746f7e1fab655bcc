/*
 * Lists bolton categories as buttons ordered by display order. Active categories open the second
 * level for their id, and inactive ones are shown greyed and disabled. The constructor sorts the
 * category list once, in place, so the list inside BoltonData is itself reordered. getItemCount
 * counts that same list, so it stays in step with levelAList.
 */
package com.pririnex.ui.boltonlevelone;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import com.pririnex.mobileapp.R;
import com.pririnex.util.DependencyContainer;

import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import org.lanraro.sdk.product.bolton.BoltonCategory;
import org.lanraro.sdk.product.bolton.BoltonData;

public class BoltonLevelOneAdapter extends RecyclerView.Adapter<BoltonLevelOneAdapter.BoltonLevelAViewHolder> {
    View view;
    private Activity activity;
    List<BoltonCategory> levelAList;
    BoltonData boltonData;

    public BoltonLevelOneAdapter(Activity activity, BoltonData boltonData) {
        this.activity = activity;
        this.boltonData = boltonData;
        levelAList = boltonData.LevelAList;
        // Example: categories with display orders 3, 1, 2 are shown in the order 1, 2, 3.
        Collections.sort(this.levelAList, new Comparator<BoltonCategory>() {
            @Override
            public int compare(BoltonCategory boltonCategory1, BoltonCategory boltonCategory2) {
                return boltonCategory1.getDisplayOrder().compareTo(boltonCategory2.getDisplayOrder());
            }
        });
    }

    @Override
    public BoltonLevelAViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        view = LayoutInflater.from(activity).inflate(R.layout.layout_bolton_category, parent, false);
        BoltonLevelAViewHolder BoltonLevelAViewHolder = new BoltonLevelAViewHolder(view);
        return BoltonLevelAViewHolder;
    }

    @Override
    public void onBindViewHolder(BoltonLevelAViewHolder holder, final int position) {
        // CurrentLevelA is final so the click listener below can capture it and pass its id when
        // tapped.
        final BoltonCategory CurrentLevelA = levelAList.get(position);
        holder.boltonSimType.setText(CurrentLevelA.getTitle());

        // Holders are recycled, so each branch resets both properties the other branch changes:
        // the enabled state and the background.
        if (CurrentLevelA.getIsActive()) {
            holder.boltonSimType.setEnabled(true);
            // Restores the background saved in the holder, undoing any grey applied when this
            // holder last showed an inactive category.
            holder.boltonSimType.setBackground(holder.defaultBackground);
            holder.boltonSimType.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    DependencyContainer.getInstance().getNavigationManager().showBoltonLevelTwoView(activity,CurrentLevelA.getId());
                }
            });
        } else {
            // A click listener from an earlier active binding may remain, but a disabled button
            // does not deliver clicks.
            holder.boltonSimType.setEnabled(false);
            holder.boltonSimType.setBackgroundResource(R.color.material_grey_400);
        }
    }

    class BoltonLevelAViewHolder extends RecyclerView.ViewHolder {
        public Button boltonSimType;
        private Context context;
        private Drawable defaultBackground;

        public BoltonLevelAViewHolder(View itemView) {
            super(itemView);
            itemView.setClickable(true);
            boltonSimType = (Button) itemView.findViewById(R.id.boltonCategoryButton);
            // Captured once per holder before any binding changes it, so it is the layout's own
            // background.
            defaultBackground = boltonSimType.getBackground();
        }
    }

    @Override
    public int getItemCount() {
        return boltonData.LevelAList.size();
    }
}
