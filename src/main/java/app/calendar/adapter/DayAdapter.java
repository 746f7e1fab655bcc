/*
 * Shows a list of day numbers as labels, marking today's day and the last clicked day with a
 * highlight. Each holder binds one day value. It first clears the label's old style and stops
 * tracking it. If the day equals the clicked day or today's day, it highlights the label, clears
 * every tracked label and then tracks this one. Clicking a label records its day, highlights it
 * the same way and passes the day to the callback. Both the selected day and today are compared
 * against day values, not adapter positions.
 */
package app.calendar.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import ir.cyvaria.libcore.utils.widget.TextViewCustom;
import ir.cyvaria.libcore.viewmodel.ErrorUtils;

import java.util.ArrayList;
import java.util.List;

import app.calendar.common.ColorRes;
import app.calendar.common.DrawableRes;
import app.ui.binding3.ConstraintLabelBinding;

import kotlin.jvm.functions.Function1;
import kotlin.Unit;

/**
 * An adapter that shows the days of a month.
 */

public final class DayAdapter extends RecyclerView.Adapter<DayAdapter.DayViewHolder> {
    /**
     * Called on each click with the day parsed back from the clicked label's text.
     */
    private final Function1<Integer, Unit> onDaySelected;
    private List<Integer> days;
    /**
     * Holds the day value of the last clicked label, not a position. It starts at 0, so a label is
     * drawn as selected on bind only if its day equals whatever value is stored here.
     */
    private int selectedIndex = 0;
    /**
     * A value of -1 turns off the today highlight, since binding checks for it before comparing.
     */
    private final int todayIndex;
    /**
     * Labels currently drawn highlighted. Every highlight step clears and empties this list before
     * adding its own label.
     */
    private List<TextViewCustom> selectedViews;

    public DayAdapter(List<Integer> list, int today, Function1<? super Integer, Unit> selectedDay) {
        this.days = list;
        this.todayIndex = today;
        // The cast only narrows the declared type. Invoking with an Integer is valid for any
        // Function1 whose parameter is Integer or a supertype of it.
        this.onDaySelected = (Function1<Integer, Unit>) selectedDay;
        selectedViews = new ArrayList<TextViewCustom>();
    }

    @Override
    public void onBindViewHolder(DayViewHolder holder, int position) {
        int day = days.get(position);
        holder.bindDay(days.get(position));
    }

    private void highlight(TextViewCustom view) {
        view.setBackgroundResource(DrawableRes.selectedDayBackground);
        view.setTextColor(ContextCompat.getColor(view.getContext(), ColorRes.selectedDayText));
    }

    @Override
    public DayViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ConstraintLabelBinding itemBinding = ConstraintLabelBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new DayViewHolder(itemBinding);
    }

    @Override
    public int getItemCount() {
        return days.size();
    }

    /**
     * The loop reads the field, not the parameter. Every caller passes the field, so the list that
     * is cleared is the same list that is emptied.
     */
    private void resetViews(final List<TextViewCustom> selectedViews, Context context) {
        for (TextViewCustom view : this.selectedViews) {
            view.setBackground(null);
            view.setTextColor(ContextCompat.getColor(context, ColorRes.dayText));
        }
        selectedViews.removeAll(selectedViews);
    }

    /**
     * viewHolder for this adapter
     */
    public final class DayViewHolder extends RecyclerView.ViewHolder {

        private final ConstraintLabelBinding binding;

        public DayViewHolder(ConstraintLabelBinding inflate) {
            super(inflate.getRoot());
            this.binding = inflate;
        }

        /**
         * Holders are recycled, so the label may still carry another day's style. It is reset and
         * removed from tracking first, so the resetViews call right after highlight does not undo
         * this label's own highlight.
         */
        public final void bindDay(final int day) {
            binding.label.setBackground(null);
            binding.label.setTextColor(ContextCompat.getColor(binding.getRoot().getContext(), ColorRes.dayText));
            selectedViews.remove(binding.label);
            // With days 1 to 31, selectedIndex 5 and todayIndex 12, binding day 5 or day 12
            // highlights that label and clears whatever labels were tracked before it.
            if (day == selectedIndex) {
                highlight(binding.label);
                resetViews(DayAdapter.this.selectedViews, binding.getRoot().getContext());
                selectedViews.add(binding.label);
            }
            //Highlight Today
            if (todayIndex != -1 && day == todayIndex) {
                highlight(binding.label);
                resetViews(DayAdapter.this.selectedViews, binding.getRoot().getContext());
                selectedViews.add(binding.label);
            }

            binding.label.setText(ErrorUtils.toPersianDigits(String.valueOf(day)));
            binding.label.setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View it) {
                    selectedIndex = day;
                    highlight(binding.label);
                    resetViews(DayAdapter.this.selectedViews, binding.getRoot().getContext());
                    selectedViews.add(binding.label);
                    // Integer.parseInt accepts any Unicode decimal digits, so the converted text
                    // set on the label parses back to the day number.
                    onDaySelected.invoke(Integer.parseInt(binding.label.getText().toString()));

                }
            });
        }

        public final ConstraintLabelBinding getBinding() {
            return this.binding;
        }
    }
}
