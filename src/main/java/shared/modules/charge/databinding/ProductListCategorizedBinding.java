package shared.modules.charge.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import ir.cyvaria.libcore.utils.widget.RevealFrameLayout;
import shared.modules.charge.R;

/**
 * Holds the views of fragment_product_list_categorized, each looked up once.
 */
public final class ProductListCategorizedBinding {
  @NonNull
  private final RevealFrameLayout rootView;

  @NonNull
  public final CoordinatorLayout mainLayout;

  @NonNull
  public final View nextButton;

  @NonNull
  public final View previousButton;

  @NonNull
  public final TabLayout tableLayout;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final ViewPager viewpager;

  private ProductListCategorizedBinding(@NonNull RevealFrameLayout rootView,
      @NonNull CoordinatorLayout mainLayout, @NonNull View nextButton, @NonNull View previousButton,
      @NonNull TabLayout tableLayout, @NonNull TextView tvTitle, @NonNull ViewPager viewpager) {
    this.rootView = rootView;
    this.mainLayout = mainLayout;
    this.nextButton = nextButton;
    this.previousButton = previousButton;
    this.tableLayout = tableLayout;
    this.tvTitle = tvTitle;
    this.viewpager = viewpager;
  }

  @NonNull
  public RevealFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProductListCategorizedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_product_list_categorized, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProductListCategorizedBinding bind(@NonNull View rootView) {
    return new ProductListCategorizedBinding((RevealFrameLayout) rootView,
        (CoordinatorLayout) rootView.findViewById(R.id.main_layout),
        rootView.findViewById(R.id.next_button), rootView.findViewById(R.id.previous_button),
        (TabLayout) rootView.findViewById(R.id.table_layout), (TextView) rootView.findViewById(R.id.tv_title),
        (ViewPager) rootView.findViewById(R.id.viewpager));
  }
}
