package app.payment.model;

import androidx.recyclerview.widget.DiffUtil;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

/**
 * One account card of GET /api/v3/wallet/balances. The amount arrives already formatted in
 * amountText; metaData holds up to three comma-separated colours (gradient start, end, text).
 * increasable and showTransactions stay null when their keys are absent, which leaves the card's
 * buttons as laid out.
 */
public final class WalletItemModel {
    @SerializedName("id")
    private long id;
    @SerializedName("title")
    private String title;
    @SerializedName("amountText")
    private String amountText;
    @SerializedName("currency")
    private String currency;
    @SerializedName("increasable")
    private Boolean increasable;
    @SerializedName("showTransactions")
    private Boolean showTransactions;
    @SerializedName("metaData")
    private String metaData;
    @SerializedName("icon")
    private String icon;

    public final long getId() {
        return this.id;
    }

    public final String getTitle() {
        return this.title;
    }

    public final String getAmountText() {
        return this.amountText;
    }

    public final String getCurrency() {
        return this.currency;
    }

    public final Boolean getIncreasable() {
        return this.increasable;
    }

    public final Boolean getShowTransactions() {
        return this.showTransactions;
    }

    public final String getMetaData() {
        return this.metaData;
    }

    public final String getIcon() {
        return this.icon;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof WalletItemModel)) {
            return false;
        }
        WalletItemModel other = (WalletItemModel) o;
        return this.id == other.id && Intrinsics.areEqual(this.title, other.title)
                && Intrinsics.areEqual(this.amountText, other.amountText) && Intrinsics.areEqual(this.currency, other.currency)
                && Intrinsics.areEqual(this.increasable, other.increasable) && Intrinsics.areEqual(this.showTransactions, other.showTransactions)
                && Intrinsics.areEqual(this.metaData, other.metaData) && Intrinsics.areEqual(this.icon, other.icon);
    }

    @Override
    public int hashCode() {
        int result = Long.hashCode(this.id);
        result = result * 31 + (this.title != null ? this.title.hashCode() : 0);
        result = result * 31 + (this.amountText != null ? this.amountText.hashCode() : 0);
        result = result * 31 + (this.currency != null ? this.currency.hashCode() : 0);
        result = result * 31 + (this.increasable != null ? this.increasable.hashCode() : 0);
        result = result * 31 + (this.showTransactions != null ? this.showTransactions.hashCode() : 0);
        result = result * 31 + (this.metaData != null ? this.metaData.hashCode() : 0);
        return result * 31 + (this.icon != null ? this.icon.hashCode() : 0);
    }

    @Override
    public String toString() {
        return "WalletItemModel(id=" + this.id + ", title=" + this.title + ", amountText=" + this.amountText
                + ", currency=" + this.currency + ", increasable=" + this.increasable + ", showTransactions="
                + this.showTransactions + ", metaData=" + this.metaData + ", icon=" + this.icon + ")";
    }

    public static final class WalletItemDiffCallback extends DiffUtil.ItemCallback<WalletItemModel> {
        // Same card when the ids match
        @Override
        public boolean areItemsTheSame(WalletItemModel oldItem, WalletItemModel newItem) {
            Intrinsics.checkNotNullParameter(oldItem, "oldItem");
            Intrinsics.checkNotNullParameter(newItem, "newItem");
            return oldItem.id == newItem.id;
        }

        @Override
        public boolean areContentsTheSame(WalletItemModel oldItem, WalletItemModel newItem) {
            Intrinsics.checkNotNullParameter(oldItem, "oldItem");
            Intrinsics.checkNotNullParameter(newItem, "newItem");
            return Intrinsics.areEqual(oldItem, newItem);
        }
    }
}
