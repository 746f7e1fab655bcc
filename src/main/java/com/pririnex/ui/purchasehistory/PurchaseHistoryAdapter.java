/*
 * Renders purchase-history records as cards in a RecyclerView and reports row taps to a
 * PurchaseHistoryAdapterCallback. Each bind fills the manufacturer, title, mobile number, price,
 * VAT and total, colours three views by manufacturer, and shows a VAT note when ProductVatHelper
 * says the product has VAT. The adapter keeps the list it is given, not a copy, so removeItem
 * changes the caller's list as well.
 */
package com.pririnex.ui.purchasehistory;

import android.content.Context;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pririnex.mobileapp.R;
import com.pririnex.ui.purchasehistory.productvathelper.ProductVatHelper;
import com.pririnex.util.payment.OrderType;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.List;
import java.util.Locale;

import org.lanraro.sdk.payment.PurchaseHistory;
import org.lanraro.sdk.product.ManufacturerEnum;

public class PurchaseHistoryAdapter extends RecyclerView.Adapter<PurchaseHistoryAdapter.MyViewHolder> {

    private List<PurchaseHistory> purchaseHistories;
    private PurchaseHistoryAdapterCallback purchaseHistoryAdapterCallback;
    private ProductVatHelper productVatHelper;
    private Context context;

    public PurchaseHistoryAdapter(Context context, List<PurchaseHistory> purchaseHistories, ProductVatHelper productVatHelper, PurchaseHistoryAdapterCallback purchaseHistoryAdapterCallback) {
        this.purchaseHistories = purchaseHistories;
        this.purchaseHistoryAdapterCallback = purchaseHistoryAdapterCallback;
        this.productVatHelper = productVatHelper;
        this.context = context;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row itself. The parent is still
        // passed so that the row's layout params resolve.
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_purchase_history, parent, false);

        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {

        PurchaseHistory purchaseHistory = purchaseHistories.get(position);

        holder.tvManufacturer.setText(ManufacturerEnum.getName(purchaseHistory.getManufacturer()));
        holder.tvTitle.setText(purchaseHistory.getTitle());
        // WIMAX records get the first label text, and every other manufacturer gets the second.
        holder.tvMobileIdentifierTitle.setText(purchaseHistory.getManufacturer() == ManufacturerEnum.WIMAX.getNumVal() ? "شناسه" : "شماره موبایل");
        holder.tvMobileIdentifier.setText(purchaseHistory.getMobileNumber());
        // The price is shown with thousands separators and a fixed suffix, while the VAT and total
        // below are plain digits.
        holder.tvPrice.setText(getPriceWithSeparator(purchaseHistory.getPrice()) + " ریال");

        boolean isVoucher = purchaseHistory.getOrderTypeNumValue() == OrderType.VOUCHER.getNumVal();
        int price = Integer.valueOf(purchaseHistory.getPrice());
        // VAT is 9% of the price with integer truncation, and zero for voucher orders. For
        // example, a price of 10000 gives 900 and a total of 10900, while 55 gives 495 / 100 = 4.
        int vatInt = isVoucher ? 0 : (price * 9 / 100);
        holder.tvVat.setText(String.valueOf(vatInt));
        holder.tvTotalPrice.setText(String.valueOf(Integer.valueOf(purchaseHistory.getPrice()) + vatInt));

        // Listeners are set on every bind, so a recycled holder reports the record it now shows.
        // Each lambda captures that record.
        holder.rlRemove.setOnClickListener(v -> purchaseHistoryAdapterCallback.onItemRemoveRequested(purchaseHistory));

        int color = getManufacturerFlagColor(purchaseHistory);
        holder.vManufacturerColorFlag.setBackgroundColor(color);
        holder.tvManufacturer.setBackgroundColor(color);
        holder.vDivider.setBackgroundColor(color);

        holder.cvPurchaseHistoryItem.setOnClickListener(v -> purchaseHistoryAdapterCallback.onItemSelected(purchaseHistory));

        // Both branches set the visibility, so a recycled row never keeps the previous record's
        // VAT note.
        if (productVatHelper.hasVat(Integer.valueOf(purchaseHistory.getProductId())))
            holder.tvVatDescription.setVisibility(View.VISIBLE);
        else
            holder.tvVatDescription.setVisibility(View.GONE);

    }

    @Override
    public int getItemCount() {
        return purchaseHistories.size();
    }

    /**
     * Maps the manufacturer code to a colour resource. WIMAX and any unlisted code fall back to
     * irancellPrimary.
     */
    private int getManufacturerFlagColor(PurchaseHistory purchaseHistory) {
        if (purchaseHistory.getManufacturer() == ManufacturerEnum.IRANCELL.getNumVal())
            return context.getResources().getColor(R.color.irancellPrimary);
        else if (purchaseHistory.getManufacturer() == ManufacturerEnum.MCI.getNumVal())
            return context.getResources().getColor(R.color.mci_title_background);
        else if (purchaseHistory.getManufacturer() == ManufacturerEnum.RIGHTEL.getNumVal())
            return context.getResources().getColor(R.color.rightel_title_background);
        else if (purchaseHistory.getManufacturer() == ManufacturerEnum.TALIYA.getNumVal())
            return context.getResources().getColor(R.color.taliya_color);
        else if (purchaseHistory.getManufacturer() == ManufacturerEnum.SHATEL.getNumVal())
            return context.getResources().getColor(R.color.shatel_title_background);
        else if (purchaseHistory.getManufacturer() == ManufacturerEnum.WIMAX.getNumVal())
            return context.getResources().getColor(R.color.irancellPrimary);
        else
            return context.getResources().getColor(R.color.irancellPrimary);

    }


    /**
     * Parses the string as a double and formats it with #,### under US symbols, so the grouping is
     * a comma with Latin digits whatever the device locale. For example, "1500000" becomes
     * "1,500,000" and "12345.6" rounds to "12,346". A non-numeric string throws
     * NumberFormatException.
     */
    public String getPriceWithSeparator(String price) {

        double amount = Double.parseDouble(price);
        if (amount != 0) {
            DecimalFormat formatter = new DecimalFormat("#,###");
            DecimalFormatSymbols otherSymbols = new DecimalFormatSymbols(Locale.US);
            formatter.setDecimalFormatSymbols(otherSymbols);
            return formatter.format(amount);
        } else {
            // Zero skips formatting and returns the input unchanged, so "0.0" stays "0.0".
            return price;
        }

    }

    /**
     * Removes the first element equal to the record and rebinds all rows. If nothing matches, the
     * list stays as it was, but the rows are still refreshed.
     */
    public void removeItem(PurchaseHistory purchaseHistory) {
        purchaseHistories.remove(purchaseHistory);
        notifyDataSetChanged();
    }

    /**
     * Holds one row's views. ButterKnife.bind fills the fields in the constructor, so they are set
     * before any onBindViewHolder call.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tvManufacturer)
        TextView tvManufacturer;
        @BindView(org.lanraro.cyvaria.app.R.id.tvTitle)
        TextView tvTitle;
        @BindView(R.id.tvMobileIdentifier)
        TextView tvMobileIdentifier;
        @BindView(R.id.tvPrice)
        TextView tvPrice;
        @BindView(R.id.tvVat)
        TextView tvVat;
        @BindView(R.id.tvTotalPrice)
        TextView tvTotalPrice;
        @BindView(R.id.tvVatDescription)
        TextView tvVatDescription;
        @BindView(R.id.tvMobileIdentifierTitle)
        TextView tvMobileIdentifierTitle;
        @BindView(R.id.rlRemove)
        RelativeLayout rlRemove;
        @BindView(R.id.vManufacturerColorFlag)
        View vManufacturerColorFlag;
        @BindView(R.id.vDivider)
        View vDivider;
        @BindView(R.id.cvPurchaseHistoryItem)
        CardView cvPurchaseHistoryItem;

        public MyViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, itemView);
        }
    }
}
