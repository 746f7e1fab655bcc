/*
 * Shows change-log rows in a RecyclerView, where each row is either a header or a child line of
 * text. Each Item carries its own type. getItemViewType returns that type, so the RecyclerView
 * asks onCreateViewHolder for the matching holder. It then hands that holder to onBindViewHolder,
 * where the same type picks which TextView receives the text. The list is used as given and is
 * never changed here.
 */
package com.pririnex.util.update;

import android.content.Context;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.pririnex.mobileapp.R;

import java.util.List;

public class ChangeLogExpandableListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * These view-type values are stored in Item.type. onCreateViewHolder and onBindViewHolder
     * handle only these two, so every item must carry one of them.
     */
    public static final int HEADER = 0;
    public static final int CHILD = 1;


    /**
     * Held by reference, so getItemCount and every bind read the caller's list directly.
     */
    private List<Item> data;

    public ChangeLogExpandableListAdapter(List<Item> data) {
        this.data = data;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater;
        Context context = parent.getContext();
        View view;
        RecyclerView.ViewHolder viewHolder = null;
        // viewType comes from getItemViewType, so it is the item's type. The holder class chosen
        // here must match the cast that onBindViewHolder makes for the same type.
        switch (viewType){
            case HEADER:
                inflater = (LayoutInflater) parent.getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                 view = inflater.inflate(R.layout.list_item_update_header, parent, false);
                viewHolder = new ListHeaderViewHolder(view);
                break;
            case CHILD:
                inflater = (LayoutInflater) parent.getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                view = inflater.inflate(R.layout.list_itme_update_child, parent, false);
                viewHolder = new ListChildViewHolder(view);
                break;

        }
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        Item item = data.get(position);
        switch (item.type){
            case HEADER:
                // The cast holds because getItemViewType gave this position the same type when its
                // holder was created.
                ListHeaderViewHolder headerViewHolder = (ListHeaderViewHolder)holder;
                headerViewHolder.headerTitle.setText(item.text);
                break;
            case CHILD:
                ListChildViewHolder childViewHolder = (ListChildViewHolder)holder;
                childViewHolder.childTitle.setText(data.get(position).text);
                break;
        }

    }

    @Override
    public int getItemViewType(int position) {
        return data.get(position).type;
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    private static class ListHeaderViewHolder extends RecyclerView.ViewHolder {
        public TextView headerTitle;

        public ListHeaderViewHolder(View view) {
            super(view);
            headerTitle = (TextView) view.findViewById(R.id.header_title);
        }
    }
    private static class ListChildViewHolder extends RecyclerView.ViewHolder {
        public TextView childTitle;

        public ListChildViewHolder(View view) {
            super(view);
            childTitle = (TextView) view.findViewById(R.id.child_title);


        }
    }

    /**
     * One row: type selects the header or child layout, and text is the string shown.
     */
    public static class Item{
        public int type;
        public String text;

        public Item(int type,String text) {
            this.type = type;
            this.text = text;
        }
    }
}
