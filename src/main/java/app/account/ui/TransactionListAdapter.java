/*
 * Binds paged wallet transactions to rows of a RecyclerView. The superclass diffs incoming pages
 * with WalletTransactionDiff, onCreateViewHolder inflates one ProfileFrameBinding per row, and
 * onBindViewHolder hands each loaded item to ViewHolder.bind. bind fills an arrow icon, title,
 * description, formatted balance, date/time line and formatted amount. Both amounts go through the
 * one AmountFormatter passed to the constructor.
 */
package app.account.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.Arrays;

import androidx.paging.PagedListAdapter;

import app.payment.model.WalletTransaction;
import app.charge.core.AmountFormatter;
import app.resources.ResourceIds;
import app.resources.StringIds;
import app.layouts.ProfileFrameBinding;

public final class TransactionListAdapter extends PagedListAdapter<WalletTransaction, TransactionListAdapter.ViewHolder> {
    private final AmountFormatter valueFormatter;

    public TransactionListAdapter(final AmountFormatter valueFormatter) {
        super(new WalletTransaction.WalletTransactionDiff());
        this.valueFormatter = valueFormatter;
    }

    @Override
    public void onBindViewHolder(final ViewHolder viewHolder, final int position) {
        // getItem yields null for a placeholder row that has not loaded yet; such a row is left
        // with whatever it showed before.
        final Object item = this.getItem(position);
        if (item != null) {
            final ViewHolder viewHolder2 = viewHolder;
            final WalletTransaction walletTransaction = (WalletTransaction) item;
            viewHolder2.bind(walletTransaction);
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(final ViewGroup viewGroup, final int viewType) {
        // attachToParent is false because RecyclerView adds the row view itself.
        final ProfileFrameBinding inflate = ProfileFrameBinding.inflate(LayoutInflater.from(viewGroup.getContext()), viewGroup, false);
        return new ViewHolder(inflate);
    }

    /**
     * Inner class, so bind can reach the adapter's valueFormatter.
     */
    public final class ViewHolder extends RecyclerView.ViewHolder
    {
        private final ProfileFrameBinding binding;

        public ViewHolder(final ProfileFrameBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        public final void bind(final WalletTransaction walletTransaction) {
            // Any exception thrown here stops the remaining setText calls and is discarded, so a
            // row can end up only partly filled.
            try {
                // Type 1 gets the red arrow, every other type the green one
                int iconId;
                if (walletTransaction.getType() == 1) {
                    iconId = ResourceIds.redArrowIcon;
                } else {
                    iconId = ResourceIds.greenArrowIcon;
                }
                binding.arrow.setImageResource(iconId);
                this.binding.title.setText(walletTransaction.getTitle());
                this.binding.valueText.setText(walletTransaction.getDesc());
                final Long balance = walletTransaction.getBalance();
                // A null balance is formatted as 0, so a missing balance shows the formatter's
                // zero value with its unit rather than blank text.
                this.binding.middleText.setText(valueFormatter.formatWithUnit(balance != null ? balance.longValue() : 0L));
                final Context context = this.binding.getRoot().getContext();
                final String string = context.getResources().getString(StringIds.transactionDateTime);
                // The string resource must hold two format specifiers, filled in order with date
                // then time; copyOf with length 2 yields the same two elements.
                final CharSequence format = String.format(string, Arrays.copyOf(new Object[] { walletTransaction.getDate(), walletTransaction.getTime() }, 2));
                this.binding.bottomText.setText(format);
                this.binding.valueTextText.setText(valueFormatter.formatAmount(walletTransaction.getAmount()));
            }
            catch (Exception ex) {}
        }
    }
}
