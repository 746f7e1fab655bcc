/*
 * Shows the level-two bolton categories for the level-one entry named in the launching Intent,
 * keeping a TabLayout and a ViewPager in step through the arrow buttons and a tab listener.
 * onCreate binds the views, sets the title and tab listener, reads the level-one id and then asks
 * the presenter to load. The presenter calls back through BoltonLevelTwoView to show the
 * categories and to reselect the last one chosen. The tab listener is added in setViews and
 * removed in onDestroy.
 */
package com.pririnex.ui.boltonleveltwo;

import android.graphics.Color;
import android.os.Bundle;
import com.google.android.material.tabs.TabLayout;
import androidx.viewpager.widget.ViewPager;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.pririnex.ui.CustomActionbarActivity;
import com.pririnex.util.DependencyContainer;

import java.util.List;

import org.lanraro.cyvaria.app.R;
import ir.cyvaria.libcore.utils.widget.TextViewIcon;
import org.lanraro.sdk.product.bolton.BoltonCategory;

public class BoltonLevelTwoActivity extends CustomActionbarActivity implements BoltonLevelTwoView {

    /**
     * These are the Intent extra keys the launcher must use; the id falls back to -1 when it is
     * absent.
     */
    public static final String CURRENT_LEVEL_ONE_ID = "levelOneId";
    public static final String CURRENT_LEVEL_ONE_TITLE = "currentLevelOneTitle";


    @BindView(R.id.boltonLevelATitle)
    public TextView tvBoltonLevelATitle;
    @BindView(R.id.rightArrow)
    public TextViewIcon rightArrow;
    @BindView(R.id.leftArrow)
    public TextViewIcon leftArrow;
    @BindView(R.id.viewpager)
    public ViewPager viewPager;
    @BindView(R.id.tableLayout)
    public TabLayout tabLayout;

    private int selectedTabPosition;
    int levelOneId;

    private TabLayout.OnTabSelectedListener tabSelectedListener;

    BoltonLevelTwoPresenter presenter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(com.pririnex.mobileapp.R.layout.activity_bolton_group);
        // Binding must run before setViews, because setViews uses the bound title and tab views.
        ButterKnife.bind(this);
        setViews();
        // When the extra is missing, -1 goes on to the presenter.
        levelOneId = getIntent().getIntExtra(CURRENT_LEVEL_ONE_ID, -1);
        // The presenter is created after the views are ready, because onInit may call back
        // synchronously into the pager.
        presenter = DependencyContainer.getInstance().getBoltonLevelTwoPresenter(this);
        presenter.onInit(levelOneId);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removes the listener registered in setViews, so the TabLayout stops calling into this
        // activity.
        tabLayout.removeOnTabSelectedListener(tabSelectedListener);
    }


    @OnClick(R.id.rightArrow)
    public void showRightPage() {
        // The target is one past the selected tab. ViewPager.setCurrentItem clamps it to the last
        // page, so at the last tab the pager stays where it is.
        selectedTabPosition = tabLayout.getSelectedTabPosition() + 1;
        viewPager.setCurrentItem(selectedTabPosition);
    }

    @OnClick(R.id.leftArrow)
    public void showLeftPage() {
        // At tab 0 this gives -1, which ViewPager clamps to page 0.
        selectedTabPosition = tabLayout.getSelectedTabPosition() - 1;
        viewPager.setCurrentItem(selectedTabPosition);

    }

    private void setViews() {
        String currentLevelOneTitle = getIntent().getStringExtra(CURRENT_LEVEL_ONE_TITLE);
        tvBoltonLevelATitle.setText(currentLevelOneTitle);
        tabSelectedListener = new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Mirrors a tab tap into the pager and records the position that the arrow
                // handlers also update.
                selectedTabPosition = tab.getPosition();
                viewPager.setCurrentItem(tab.getPosition());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        };

        tabLayout.addOnTabSelectedListener(tabSelectedListener);
    }

    private void setTabLayout(final List<BoltonCategory> categories, final BoltonGroupPagerAdapter adapter) {
        tabLayout.setSelectedTabIndicatorColor(Color.parseColor("#ffaa57"));
        // Converts 4dp to pixels using the screen density; for example, a density of 2.0 gives
        // 8px.
        tabLayout.setSelectedTabIndicatorHeight((int) (4 * getResources().getDisplayMetrics().density));
        // setupWithViewPager rebuilds the tabs from the pager's adapter, so the custom views must
        // be set afterwards. getTabAt returns null if the pager has fewer pages than there are
        // categories.
        tabLayout.setupWithViewPager(viewPager);
        for (int i = 0; i < categories.size(); i++) {
            tabLayout.getTabAt(i).setCustomView(adapter.getTabView(i));
        }
    }

    @Override
    public void selectLastBoltonCategory(final int selectedZipIndex) {
        // The index is a pager position and out-of-range values are clamped; it comes from the
        // presenter's sorted category order.
        viewPager.setCurrentItem(selectedZipIndex);
    }

    @Override
    public void showBoltonData(final List<BoltonCategory> categorys) {
    }
}
