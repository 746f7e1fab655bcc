/*
 * Binds a tabbed screen whose root is a RevealFrameLayout holding back and search icons, a
 * coordinator layout, a title, a TabLayout and a ViewPager. bind requires all six views and
 * returns a holder with them. inflate creates the layout under an optional parent and then binds
 * it.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import app.res2.LayoutIds;
import app.res2.ViewIds;
import ir.cyvaria.libcore.utils.widget.RevealFrameLayout;
import ir.cyvaria.libcore.utils.widget.TextViewCustomBold;
import ir.cyvaria.libcore.utils.widget.TextViewIcon;

public final class TabsScreenBinding {

    private final RevealFrameLayout rootView;
    public final TextViewIcon backButton;
    public final CoordinatorLayout coordinator;
    public final ViewPager pager;
    public final TextViewIcon searchIcon;
    public final TabLayout tabs;
    public final TextViewCustomBold title;

    /**
     * Parameter order follows the lookup order in bind, not the field declaration order.
     */
    private TabsScreenBinding(RevealFrameLayout rootView, TextViewIcon backButton, CoordinatorLayout coordinator, TextViewIcon searchIcon, TabLayout tabs, TextViewCustomBold title, ViewPager pager) {
        this.rootView = rootView;
        this.backButton = backButton;
        this.coordinator = coordinator;
        this.searchIcon = searchIcon;
        this.tabs = tabs;
        this.title = title;
        this.pager = pager;
    }

    /**
     * Lookups run back button, coordinator, search icon, tabs, title, pager. The first null ends
     * the chain, and i still holds that view's id.
     */
    public static TabsScreenBinding bind(View rootView) {
        int i = ViewIds.backButton;
        TextViewIcon textViewIcon = (TextViewIcon) rootView.findViewById(i);
        if (textViewIcon != null) {
            i = ViewIds.coordinator;
            CoordinatorLayout coordinatorLayout = (CoordinatorLayout) rootView.findViewById(i);
            if (coordinatorLayout != null) {
                i = ViewIds.searchIcon;
                TextViewIcon textViewIcon2 = (TextViewIcon) rootView.findViewById(i);
                if (textViewIcon2 != null) {
                    i = ViewIds.tabs;
                    TabLayout tabLayout = (TabLayout) rootView.findViewById(i);
                    if (tabLayout != null) {
                        i = ViewIds.title;
                        TextViewCustomBold textViewCustomBold = (TextViewCustomBold) rootView.findViewById(i);
                        if (textViewCustomBold != null) {
                            // Example: with every other view present but no pager, i is
                            // ViewIds.pager and the exception message ends with that resource
                            // name.
                            i = ViewIds.pager;
                            ViewPager viewPager = (ViewPager) rootView.findViewById(i);
                            if (viewPager != null) {
                                return new TabsScreenBinding((RevealFrameLayout) rootView, textViewIcon, coordinatorLayout, textViewIcon2, tabLayout, textViewCustomBold, viewPager);
                            }
                        }
                    }
                }
            }
        }
        // If i is not a known resource id, getResourceName throws Resources.NotFoundException
        // instead of this NullPointerException being raised.
        String resourceName = rootView.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    public static TabsScreenBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The layout is inflated detached and added only when asked, so a caller passing a parent
        // with attachToParent false must add getRoot itself.
        View view = inflater.inflate(LayoutIds.tabsScreen, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    public RevealFrameLayout getRoot() {
        return this.rootView;
    }
}
