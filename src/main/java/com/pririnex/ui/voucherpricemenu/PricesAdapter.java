/*
 * Shows voucher products as a vertical list of buttons, one for each product, each labelled with
 * the product's Title. MyViewHolder binds the row button through ButterKnife. A tap passes that
 * row's Product to the navigation manager from DependencyContainer, which opens the voucher screen
 * for the stored activity.
 */
package com.pririnex.ui.voucherpricemenu;

import android.app.Activity;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pririnex.mobileapp.R;
import com.pririnex.util.DependencyContainer;

import java.util.List;

import org.lanraro.sdk.product.Product;

public class PricesAdapter extends RecyclerView.Adapter<PricesAdapter.MyViewHolder>
{
    /**
     * Holds the caller's list itself, so the list size sets the row count and positions index
     * directly into it.
     */
    List<Product> lstProducts;
    Activity activity;

    public class MyViewHolder extends RecyclerView.ViewHolder
    {
        @BindView(R.id.btnPrice)
        Button btnPrice;

        public MyViewHolder(View view)
        {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    public PricesAdapter(Activity activity, List<Product> lstProducts)
    {
        this.lstProducts = lstProducts;
        this.activity = activity;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType)
    {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.row_voucher_price, parent, false);

        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position)
    {
        // The click listener is replaced on every bind, so a recycled holder always opens the
        // product it currently shows.
        holder.btnPrice.setOnClickListener(view -> DependencyContainer.getInstance().getNavigationManager().showVoucherView(activity, getItem(position)));
        holder.btnPrice.setText(getItem(position).Title);
    }

    @Override
    public int getItemCount()
    {
        return lstProducts.size();
    }

    public Product getItem(int position)
    {
        return lstProducts.get(position);
    }
}
