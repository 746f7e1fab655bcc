/*
 * Assigns the activity's view fields from views found under a source view and wires the two arrow
 * views to the activity's page-turning methods. It keeps both arrow views so that unbind can
 * detach their listeners. Each binding is constructed once and unbound once, and a second unbind
 * throws.
 */
package com.pririnex.ui.boltonleveltwo;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import com.google.android.material.tabs.TabLayout;
import androidx.viewpager.widget.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import org.lanraro.cyvaria.app.R;
import ir.cyvaria.libcore.utils.widget.TextViewIcon;

public class BoltonLevelTwoActivity_ViewBinding implements Unbinder {
    private BoltonLevelTwoActivity target;

    private View rightArrowClickView;
    private View leftArrowClickView;

    @UiThread
    public BoltonLevelTwoActivity_ViewBinding(BoltonLevelTwoActivity target) {
        // The decor view is the window's root, so every id in the content layout can be found from
        // it.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public BoltonLevelTwoActivity_ViewBinding(final BoltonLevelTwoActivity target, View source) {
        this.target = target;

        View view;
        // Throws if the id is missing or the view has the wrong type; the string names the field
        // in that error message.
        target.tvBoltonLevelATitle = Utils.findRequiredViewAsType(source, R.id.boltonLevelATitle, "field 'tvBoltonLevelATitle'", TextView.class);
        view = Utils.findRequiredView(source, R.id.rightArrow, "field 'rightArrow' and method 'showRightPage'");
        target.rightArrow = Utils.castView(view, R.id.rightArrow, "field 'rightArrow'", TextViewIcon.class);
        this.rightArrowClickView = view;
        // The debouncing listener ignores repeat clicks until a reset posted to the main thread
        // has run, so a fast double tap turns only one page.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.showRightPage();
            }
        });
        // The same view backs both the leftArrow field and its click handler, and it is kept so
        // unbind can clear the listener.
        view = Utils.findRequiredView(source, R.id.leftArrow, "field 'leftArrow' and method 'showLeftPage'");
        target.leftArrow = Utils.castView(view, R.id.leftArrow, "field 'leftArrow'", TextViewIcon.class);
        this.leftArrowClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.showLeftPage();
            }
        });
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewPager'", ViewPager.class);
        target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tableLayout, "field 'tabLayout'", TabLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        BoltonLevelTwoActivity target = this.target;
        // A null target marks a binding that is already cleared, so a second unbind fails at once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvBoltonLevelATitle = null;
        target.rightArrow = null;
        target.leftArrow = null;
        target.viewPager = null;
        target.tabLayout = null;

        // Clears the listeners before dropping the references, so the arrow views no longer call
        // into the old activity.
        this.rightArrowClickView.setOnClickListener(null);
        this.rightArrowClickView = null;
        this.leftArrowClickView.setOnClickListener(null);
        this.leftArrowClickView = null;
    }
}
