/*
 * Adapts a list of products to RecyclerView rows that show the traffic title, the description and
 * a comma-grouped price. Enabled products get a click handler that opens the detail screen through
 * the navigation manager, starting from the held activity. Disabled products show an overlay and
 * have their container disabled. The list is held by reference, and the row count follows its
 * current size.
 */
package com.pririnex.ui.boltonleveltwo.boltonlist;

import android.app.Activity;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pririnex.mobileapp.R;
import com.pririnex.util.DependencyContainer;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.List;
import java.util.Locale;

import org.lanraro.sdk.internet.Product;

public class BoltonListRecyclerAdapter extends RecyclerView.Adapter<BoltonListRecyclerAdapter.BoltonListViewHolder> {

    List<Product> BoltonList;
    Activity activity;

    public BoltonListRecyclerAdapter(final Activity activity, final List<Product> boltonList) {
        this.activity = activity;
        BoltonList = boltonList;
    }

    @Override
    public BoltonListViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflates against the parent without attaching, so RecyclerView adds the row itself with
        // the parent's layout params.
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.list_item_bolton, parent, false);
        return new BoltonListViewHolder(v);
    }

    @Override
    public void onBindViewHolder(BoltonListViewHolder holder, final int position) {
        Product boltonProduct = BoltonList.get(position);

        holder.boltonTraffic.setText(boltonProduct.getTrafficTitle());
        holder.boltonDescription.setText(boltonProduct.getTitle());
        holder.boltonPrice.setText(separatePriceWithComma(boltonProduct.getRawPrice()) );
        // Both branches set the enabled state and the overlay visibility because holders are
        // recycled. A recycled row may keep an old click listener, but setEnabled(false) stops the
        // disabled card from firing clicks.
        if (boltonProduct.getIsEnabled()) {
            holder.container.setEnabled(true);
            // The lambda captures this row's product, so a click uses the ids bound at this
            // position.
            holder.container.setOnClickListener(view -> showBoltonProductDetailView(boltonProduct.getId(),boltonProduct.getNodeId(),view));
            holder.boltonDisableContainer.setVisibility(View.GONE);
        }
        else {
            holder.container.setEnabled(false);
            holder.boltonDisableContainer.setVisibility(View.VISIBLE);
        }
    }

    private String separatePriceWithComma(Long price){
        // US symbols make the grouping separator a comma whatever the device locale. The #,###
        // pattern groups by threes, so 1250000 formats as 1,250,000. A null price makes format
        // throw IllegalArgumentException.
        DecimalFormatSymbols otherSymbols = new DecimalFormatSymbols(Locale.US);
        DecimalFormat decimalFormat = new DecimalFormat("#,###");
        decimalFormat.setDecimalSeparatorAlwaysShown(true);
        decimalFormat.setDecimalFormatSymbols(otherSymbols);
        // The later call wins, so no decimal point is printed after whole-number prices.
        decimalFormat.setDecimalSeparatorAlwaysShown(false);
        return decimalFormat.format(price);
    }

    private void showBoltonProductDetailView(long id, long contentId, View view) {
        // Navigation starts from the activity given at construction rather than from the clicked
        // view's context.
        DependencyContainer.getInstance().getNavigationManager().showBoltonView(activity,id,contentId);
    }

    @Override
    public int getItemCount() {
        return BoltonList.size();
    }

    class BoltonListViewHolder extends RecyclerView.ViewHolder {
        public TextView boltonTraffic;
        public TextView boltonDescription;
        public TextView boltonPrice;
        public CardView container;
        public LinearLayout boltonDisableContainer;

        public BoltonListViewHolder(View itemView) {
            super(itemView);
            // Makes the whole row clickable, while the click listener itself goes on the inner
            // card in onBindViewHolder.
            itemView.setClickable(true);
            boltonTraffic = (TextView) itemView.findViewById(R.id.trafficTextView);
            boltonDescription = (TextView) itemView.findViewById(R.id.boltonDetailTextView);
            boltonPrice = (TextView) itemView.findViewById(R.id.boltonPriceTextView);
            container = (CardView) itemView.findViewById(R.id.boltonListContainer);
            boltonDisableContainer = (LinearLayout) itemView.findViewById(R.id.boltonDisableContainer);
        }
    }
}
