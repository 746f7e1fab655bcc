/*
 * Shows each product as a thumbnail with its count in a RecyclerView, reading rows straight from
 * the list passed to the constructor, which the caller still holds. Tapping a thumbnail hands that
 * row's product to the gotoProductDialog callback. removeItem edits the same list and tells the
 * adapter which row went away, so list and rows must stay in step.
 */
package app.order.ui.adapter;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import ir.cyvaria.libcore.utils.widget.ImageViewCustom;
import ir.cyvaria.libcore.utils.widget.TextViewCustom;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import app.prilabex.model.Product;
import app.payment.resource.IdRes;
import app.payment.resource.LayoutRes;

@SuppressLint("SetTextI18n")
public final class ProductListAdapter extends RecyclerView.Adapter<ProductListAdapter.ProductViewHolder> {
    private final List<Product> list;
    private final Function1<Product, Unit> gotoProductDialog;

    public ProductListAdapter(List<Product> list, Function1<? super Product, Unit> gotoProductDialog) {
        super();
        this.list = list;
        // The unchecked cast narrows the wildcard so invoke can take a Product directly; the same
        // function object is kept.
        this.gotoProductDialog = (Function1<Product, Unit>) gotoProductDialog;
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(ProductViewHolder holder, int position) {
        Product product = list.get(position);
        holder.getImageView().loadImage(product.getThumbnailUrl());
        holder.getCountView().setText(String.valueOf(product.getCount()));
        // The listener is set again on every bind, so a recycled holder opens the product it shows
        // now and not one bound earlier.
        holder.getImageView().setOnClickListener(view -> gotoProductDialog.invoke(product));
    }

    @Override
    public ProductViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view =
                LayoutInflater.from(parent.getContext()).inflate(LayoutRes.card_kala_resan_bag, parent, false);
        return new ProductViewHolder(view);
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public static final class ProductViewHolder extends RecyclerView.ViewHolder {
        private ImageViewCustom imageView;
        private TextViewCustom countView;

        public ProductViewHolder(View itemView) {
            super(itemView);
            imageView = (ImageViewCustom) itemView.findViewById(IdRes.imgPrilaBexBag);
            countView = (TextViewCustom) itemView.findViewById(IdRes.tvShoppingCardCount);
        }

        public final TextViewCustom getCountView() {
            return countView;
        }

        public final ImageViewCustom getImageView() {
            return imageView;
        }
    }

    /**
     * List.remove(Object) drops the first element equal to item, while notifyItemRemoved uses the
     * given position, so callers must pass item's current index for the removal animation to match
     * the data.
     */
    public final void removeItem(Product item, int position) {
        list.remove(item);
        notifyItemRemoved(position);
    }
}
