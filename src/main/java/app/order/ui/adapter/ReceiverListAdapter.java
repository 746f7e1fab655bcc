/*
 * Lists receiver profiles, each shown either as a card with name, postal code, address and a
 * selection radio, or as an add-address row when the profile is flagged to be added. Every holder
 * works on the adapter's one list. Tapping a card or its radio makes that row the only selected
 * profile, reports it through addProfile and redraws all rows. The add-address row opens the edit
 * dialog, whose result takes that row's place in the list and becomes the selection.
 */
package app.order.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;

import app.dialog.DialogShower;
import app.prilabex.model.PrilaBexProfile;
import app.payment.resource.StringRes;
import app.payment.resource.databinding.ItemRecieverDetailsBinding;

public final class ReceiverListAdapter extends RecyclerView.Adapter<ReceiverListAdapter.ReceiverViewHolder> {
    private androidx.appcompat.app.AppCompatActivity act;
    private List<PrilaBexProfile> list;
    private DialogShower dialogManager;
    private Function1<? super PrilaBexProfile, Unit> addProfile;

    public ReceiverListAdapter(
            androidx.appcompat.app.AppCompatActivity act,
            List<PrilaBexProfile> list,
            DialogShower dialogManager,
            Function1<? super PrilaBexProfile, Unit> addProfile) {
        super();
        this.act = act;
        this.list = list;
        this.dialogManager = dialogManager;
        this.addProfile = addProfile;
    }


    /**
     * Inner rather than static, so each holder can reach the adapter's act, list, dialogManager
     * and addProfile and call notifyDataSetChanged.
     */
    public final class ReceiverViewHolder extends RecyclerView.ViewHolder {
        private final ItemRecieverDetailsBinding binding;

        public ReceiverViewHolder(ItemRecieverDetailsBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        /**
         * Binds the profile and opens the edit address dialog from the add-address view.
         */
        public final void bind(PrilaBexProfile item) {
            if (item.getShouldBeAdded()) {
                binding.constraintAddAddress.setVisibility(View.VISIBLE);
                binding.cardView.setVisibility(View.GONE);
            } else {
                binding.constraintAddAddress.setVisibility(View.GONE);
                binding.cardView.setVisibility(View.VISIBLE);
                // The text comes from a format string resource, so where first and last name
                // appear follows that resource's placeholders.
                binding.tvReceiverItemName.setText(String.format(
                        act.getString(StringRes.str_first_last_name),
                        item.getFirstName(),
                        item.getLastName()
                ));
                binding.tvReceiverItemPostalCode.setText(String.valueOf(item.getPostalCode()));
                binding.tvReceiverItemAddress.setText(item.getAddress());
                // Both branches set the visibility of both views, so a recycled holder never shows
                // a card or add row left over from its last item.
                binding.isSelectedRadio.setChecked(item.isSelected());
            }

            binding.constraintAddAddress.setOnClickListener(view ->
                    dialogManager.showAddressEditDialog(act, item, profile -> {
                        item.setPostalCode(null);
                        // If the add-address row is last, the dialog's profile takes its place:
                        // with [A, B, add] and the add row at position 2, the list becomes [A, B,
                        // P], and markSelected(2) then selects P.
                        list.remove(CollectionsKt.last(list));
                        list.add(profile);
                        addProfile.invoke(profile);
                        markSelected(getAdapterPosition(), list);
                        notifyDataSetChanged();
                        // Keeps the add-address entry at the end of the list
                        list.add(new PrilaBexProfile(true, false, null, null, null, null, 62, null));
                        return Unit.INSTANCE;
                    })
            );

            // Tapping the card and tapping the radio run the same three steps: select this row
            // alone, report its profile, then redraw every row so the other radios clear.
            binding.topCard.setOnClickListener(view -> {
                markSelected(getAdapterPosition(), list);
                addProfile.invoke(list.get(getAdapterPosition()));
                notifyDataSetChanged();
            });

            binding.isSelectedRadio.setOnClickListener(view -> {
                markSelected(getAdapterPosition(), list);
                addProfile.invoke(list.get(getAdapterPosition()));
                notifyDataSetChanged();
            });

        }

        // Only the profile at index stays selected
        private void markSelected(int index, List<PrilaBexProfile> list) {
            int size = list.size();
            // Every entry is written, which clears any earlier selection; an index outside 0 to
            // size minus one leaves no profile selected.
            for (int listIndex = 0; listIndex < size; listIndex++) {
                list.get(listIndex).setSelected(listIndex == index);
            }
        }

    }

    @Override
    public void onBindViewHolder(ReceiverViewHolder holder, int position) {
        holder.bind(list.get(position));
    }

    @Override
    public ReceiverViewHolder onCreateViewHolder(
            ViewGroup parent,
            int viewType
    ) {
        ItemRecieverDetailsBinding binding = ItemRecieverDetailsBinding.inflate(
                LayoutInflater.from(parent.getContext()),
                parent, false
        );
        return new ReceiverViewHolder(binding);
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

}
