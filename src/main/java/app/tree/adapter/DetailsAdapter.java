/*
 * Shows a fixed list of key, value and currency rows in a RecyclerView, one AmountRowBinding per
 * ProductDetailGranule. The list is read on every bind, so changes to it appear only after the
 * adapter is notified. Each holder keeps direct references to the binding's four views, so binding
 * reads no view ids. The separator is hidden under the last row, and each item decides whether its
 * currency label is shown.
 */
package app.tree.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.payment.model.ProductSubModel;
import app.ui.binding2.AmountRowBinding;
import ir.cyvaria.libcore.utils.widget.TextViewCurrency;
import ir.cyvaria.libcore.utils.widget.TextViewCustom;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class DetailsAdapter extends RecyclerView.Adapter<DetailsAdapter.DetailsViewHolder> {
    private final Context context;
    /**
     * Kept as the caller's list reference; the adapter never copies or changes it.
     */
    private final List<ProductSubModel.ProductDetailGranule> items;

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    @Override
    public void onBindViewHolder(DetailsViewHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        // Each call repeats items.get(position); all four reads refer to the same granule.
        holder.getKeyView().setText(this.items.get(position).getKey());
        holder.getValueView().setText(this.items.get(position).getValue());
        holder.getCurrencyView().setText(this.items.get(position).getCurrency());
        View indicatorView = holder.getIndicatorView();
        // Hides the separator under the last row only. For
        // example, with 3 items, positions 0 and 1 show the separator and position 2 hides it.
        indicatorView.setVisibility(position < this.items.size() - 1 ? View.VISIBLE : View.GONE);
        TextViewCustom currencyView = holder.getCurrencyView();
        // Works per item, so rows in one list can differ, for example a currency label shown on
        // the first row and hidden on the second.
        currencyView.setVisibility(this.items.get(position).isCurrencyVisible() ? View.VISIBLE : View.GONE);
    }

    @Override
    public DetailsViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        // Inflates with no parent and attachToRoot false, so the root's layout_ attributes are not
        // turned into layout params here. It uses the adapter's context, not the parent's.
        AmountRowBinding itemView = AmountRowBinding.inflate(
                LayoutInflater.from(this.context),
                null,
                false);
        Intrinsics.checkNotNullExpressionValue(itemView, "AmountRowBinding.i\u2026er.from(ctx),null, false)");
        return new DetailsViewHolder(itemView);
    }

    public DetailsAdapter(Context context, List<ProductSubModel.ProductDetailGranule> items) {
        // The check label "ctx" does not match the parameter name context.
        Intrinsics.checkNotNullParameter(context, "ctx");
        Intrinsics.checkNotNullParameter(items, "items");
        this.context = context;
        this.items = items;
    }

    public static final class DetailsViewHolder extends RecyclerView.ViewHolder {
        private final TextViewCustom currencyView;
        private final TextViewCustom keyView;
        private final View indicatorView;
        private final TextViewCurrency valueView;

        public final View getIndicatorView() {
            return this.indicatorView;
        }

        public final TextViewCustom getCurrencyView() {
            return this.currencyView;
        }

        public final TextViewCustom getKeyView() {
            return this.keyView;
        }

        public final TextViewCurrency getValueView() {
            return this.valueView;
        }

        /**
         * Maps binding fields to roles: labelTop is the key, amount the value, labelBottom the
         * currency and divider the separator.
         */
        public DetailsViewHolder(AmountRowBinding binding) {
            super(binding.getRoot());
            Intrinsics.checkNotNullParameter(binding, "binding");
            TextViewCustom tvKey = binding.labelTop;
            Intrinsics.checkNotNullExpressionValue(tvKey, "binding.labelTop");
            this.keyView = tvKey;
            TextViewCurrency tvValue = binding.amount;
            Intrinsics.checkNotNullExpressionValue(tvValue, "binding.amount");
            this.valueView = tvValue;
            TextViewCustom tvCurrency = binding.labelBottom;
            Intrinsics.checkNotNullExpressionValue(tvCurrency, "binding.labelBottom");
            this.currencyView = tvCurrency;
            View indicator = binding.divider;
            Intrinsics.checkNotNullExpressionValue(indicator, "binding.divider");
            this.indicatorView = indicator;
        }
    }
}
