/*
 * ArrayAdapter of cities that draws each entry as a list_item row showing the city title and
 * reports the city id as the item id. Position lookups, count and rows all read filteredItems. In
 * the constructor, filteredItems is the same list object that was passed in.
 */
package ir.co.lanraro.cyvaria.insurance.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import java.util.List;

import org.lanraro.cyvaria.app.R;

import app.insurance.dto.CityDto;

public final class InsuranceItemArrayAdapter extends ArrayAdapter<CityDto> {
    /**
     * Both list fields point to the caller's list, so changes the caller makes to that list show
     * up here.
     */
    private List<CityDto> filteredItems;
    private final List<CityDto> originalItems;

    public InsuranceItemArrayAdapter(Context context, int textViewResourceId, List<CityDto> allItems) {
        super(context, textViewResourceId, allItems);
        this.originalItems = allItems;
        this.filteredItems = allItems;
    }

    public CityDto getItem(int position) {
        return this.filteredItems.get(position);
    }

    @Override
    public int getCount() {
        return this.filteredItems.size();
    }

    public long getItemId(int position) {
        return this.filteredItems.get(position).getCityId();
    }

    /**
     * A new row is inflated on every call and convertView is ignored, so rows are never recycled.
     */
    public View getView(int position, View convertView, ViewGroup parent) {
        View v = LayoutInflater.from(getContext()).inflate(R.layout.list_item, parent, false);
        TextView textView = v.findViewById(R.id.tvTitle);
        textView.setText(this.filteredItems.get(position).getTitle());
        return v;
    }
}
