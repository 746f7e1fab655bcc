/*
 * ArrayAdapter of provinces that draws each entry as a list_item row with the province title and
 * uses the province id as the item id. Position lookups, count and row views all read
 * filteredItems. In the constructor, filteredItems is the same list object that was passed in.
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

import app.insurance.dto.ProvinceDto;

public final class InsuranceTypeArrayAdapter extends ArrayAdapter<ProvinceDto> {
    /**
     * Both list fields point to the caller's list, so changes the caller makes to that list are
     * seen here.
     */
    private List<ProvinceDto> filteredItems;
    private final List<ProvinceDto> originalItems;

    public InsuranceTypeArrayAdapter(Context context, int textViewResourceId, List<ProvinceDto> allItems) {
        super(context, textViewResourceId, allItems);
        this.originalItems = allItems;
        this.filteredItems = allItems;
    }

    public ProvinceDto getItem(int position) {
        return this.filteredItems.get(position);
    }

    @Override
    public int getCount() {
        return this.filteredItems.size();
    }

    public long getItemId(int position) {
        return this.filteredItems.get(position).getProvinceId();
    }

    /**
     * Inflates a new row every time and ignores convertView, so no row view is reused.
     */
    public View getView(int position, View convertView, ViewGroup parent) {
        View v = LayoutInflater.from(getContext()).inflate(R.layout.list_item, parent, false);
        TextView textView = v.findViewById(R.id.tvTitle);
        textView.setText(this.filteredItems.get(position).getTitle());
        return v;
    }
}
