/*
 * Shows a paged list of products, each with name, short description, price, count and thumbnail,
 * and lets the user raise a product's count. PagedListAdapter supplies the items and uses
 * Product.ProductDiffCallback to work out which rows changed between lists. The plus chip raises
 * the count up to the stock quantity and reports each raise through bagCallBack. Tapping the
 * image, name, description, card or price opens the product through gotoProductDialog.
 */
package app.order.ui.adapter;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function4;

import androidx.paging.PagedListAdapter;

import app.prilabex.model.PrilaBexAction;
import app.prilabex.model.Product;
import app.payment.resource.StringRes;
import app.payment.resource.databinding.ItemPrilaBexBinding;

@SuppressLint("SetTextI18n")
public final class ReturnItemAdapter extends PagedListAdapter<Product, ReturnItemAdapter.ReturnItemHolder> {
    private final Function4<Product, PrilaBexAction, Integer, Integer, Unit> bagCallBack;
    private final Function1<Product, Unit> gotoProductDialog;

    public ReturnItemAdapter(
            Function4<? super Product, ? super PrilaBexAction, ? super Integer, ? super Integer, Unit> bagCallBack,
            Function1<? super Product, Unit> gotoProductDialog) {
        super(new Product.ProductDiffCallback());
        // The casts drop the wildcards so invoke can be called with Product, PrilaBexAction and
        // Integer arguments directly.
        this.bagCallBack = (Function4<Product, PrilaBexAction, Integer, Integer, Unit>) bagCallBack;
        this.gotoProductDialog = (Function1<Product, Unit>) gotoProductDialog;
    }

    /**
     * Inner so bind can reach the adapter's bagCallBack and setClickListeners.
     */
    public final class ReturnItemHolder extends RecyclerView.ViewHolder {
        private final ItemPrilaBexBinding binding;

        public ReturnItemHolder(ItemPrilaBexBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        @SuppressLint("SetTextI18n")
        public final void bind(Product item) {
            binding.tvPrilaBexName.setText(item.getName());
            binding.tvPrilaBexProperty.setText(item.getShortDescription());
            binding.tvPrilaBexTotalPrice.setText(String.valueOf(item.getPrice()));
            binding.tvPrilaBexCount.setText(String.valueOf(item.getCount()));
            binding.imgPrilaBex.loadImage(item.getThumbnailUrl());
            binding.chipIcon.setOnClickListener(view -> {
                // The count changes on the Product object itself and its text is updated in place,
                // with no adapter notification. With count 2 and stock 3, a tap makes it 3 and
                // sends ADD; the next tap finds 3 not below 3 and shows the toast instead.
                if (item.getCount() < item.getStockQuantity()) {
                    item.setCount(item.getCount() + 1);
                    binding.tvPrilaBexCount.setText(String.valueOf(item.getCount()));
                    // The position sent is the holder's adapter position at click time, not the
                    // one it was bound with.
                    bagCallBack.invoke(item, PrilaBexAction.ADD, getAdapterPosition(), 0);
                } else {
                    Toast.makeText(
                            binding.getRoot().getContext(),
                            binding.getRoot().getContext().getString(StringRes.cannot_add_more_this),
                            Toast.LENGTH_SHORT
                    ).show();
                }
            });
            // Listeners are set again on each bind, so recycled views open the product they now
            // display.
            setClickListeners(
                    CollectionsKt.<View>listOf(
                            binding.imgPrilaBex,
                            binding.tvPrilaBexName,
                            binding.tvPrilaBexProperty,
                            binding.cardView,
                            binding.tvPrilaBexTotalPrice
                    ),
                    item
            );
        }

        public final ItemPrilaBexBinding getBinding() {
            return binding;
        }
    }

    @Override
    public ReturnItemHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ItemPrilaBexBinding binding =
                ItemPrilaBexBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new ReturnItemHolder(binding);
    }

    @Override
    public void onBindViewHolder(ReturnItemHolder holder, int position) {
        Product item = getItem(position);
        // If getItem returns null for this position, the holder keeps whatever it showed before.
        if (item != null) {
            holder.bind(item);
        }
    }

    /**
     * Each given view gets its own listener, which ignores the clicked view and passes the same
     * item to gotoProductDialog.
     */
    private void setClickListeners(List<? extends View> views, Product item) {
        for (View view : views) {
            view.setOnClickListener(clicked -> gotoProductDialog.invoke(item));
        }
    }

}
