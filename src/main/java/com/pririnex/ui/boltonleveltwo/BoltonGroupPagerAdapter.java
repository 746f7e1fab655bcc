/*
 * Backs a ViewPager with one page per product in the list given at construction, and builds a
 * custom tab view per position showing that product's group name. The context and list are kept
 * for the adapter's lifetime and read on every call.
 */
package com.pririnex.ui.boltonleveltwo;

import android.content.Context;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.pririnex.mobileapp.R;

import java.util.List;

import org.lanraro.sdk.internet.Product;

public class BoltonGroupPagerAdapter extends FragmentStatePagerAdapter {

    Context context;
    private final List<Product> products;
    int levelOneId;

    public BoltonGroupPagerAdapter(final Context context, final List<Product> zips, final FragmentManager fragmentManager, int levelOneIdentity) {
        super(fragmentManager);
        this.levelOneId = levelOneIdentity;
        this.context = context;
        this.products = zips;
    }

    @Override
    public int getCount() {
        // The page count always matches the list size, so an empty list gives zero pages and a
        // null list throws here.
        return this.products.size();
    }

    @Override
    public Fragment getItem(final int position) {
        return null;
    }

    public View getTabView(final int position) {
        // The position must lie in 0..size-1, or List.get throws IndexOutOfBoundsException.
        Product category = products.get(position);
        // The layout is inflated with a null parent, so its root layout params are not applied and
        // the caller must attach the view, for example as a TabLayout custom view.
        View v = LayoutInflater.from(this.context).inflate(R.layout.list_item_botlon_package, null);
        TextView tv = (TextView) v.findViewById(R.id.tabTitle_text);
        tv.setText(category.getGroupName());
        return v;
    }
}
