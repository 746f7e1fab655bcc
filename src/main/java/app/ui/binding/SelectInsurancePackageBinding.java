/*
 * Binds the insurance package selection fragment. It exposes coverage and time texts, a progress
 * bar, the package list and a skeleton section. The skeleton section is itself bound through
 * LinearLayoutBinding.bind, so the result nests a second binding. bind checks seven IDs in a fixed
 * order, and inflate always routes through it. Any missing ID aborts with a NullPointerException
 * naming it, before an instance exists.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.RecyclerView;

import ir.co.lanraro.cyvaria.widget.LoaderTextViewCustom;
import ir.cyvaria.libcore.utils.widget.ImageViewCustom;

import org.lanraro.cyvaria.app.R;

public final class SelectInsurancePackageBinding {
  private final LinearLayout rootView;

  public final LoaderTextViewCustom coverage;

  public final ProgressBar progress;

  public final RecyclerView packageList;

  public final LoaderTextViewCustom time;

  /**
   * Holds the nested binding built from the view found under the skeleton ID, not the raw view.
   */
  public final LinearLayoutBinding skeleton;

  private SelectInsurancePackageBinding(LinearLayout rootView,
      ImageViewCustom ivSort, LinearLayout linearLayout,
      ProgressBar progress, RecyclerView packageList,
      LinearLayoutBinding skeleton, LoaderTextViewCustom coverage,
      LoaderTextViewCustom time) {
    this.rootView = rootView;
    this.coverage = coverage;
    this.progress = progress;
    this.packageList = packageList;
    this.time = time;
    this.skeleton = skeleton;
  }

  public LinearLayout getRoot() {
    return rootView;
  }

  public static SelectInsurancePackageBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The inflated view is the layout root because attachToRoot is false; attaching to parent is a
    // separate, optional step.
    View root = inflater.inflate(R.layout.frg_select_insurance_package, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * ivSort and linearLayout are looked up and required just like the exposed views. A layout
   * lacking either one fails here even though no field refers to it.
   */
  public static SelectInsurancePackageBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.ivSort;
      ImageViewCustom ivSort = rootView.findViewById(id);
      if (ivSort == null) {
        break missingId;
      }

      id = R.id.linearLayout;
      LinearLayout linearLayout = rootView.findViewById(id);
      if (linearLayout == null) {
        break missingId;
      }

      id = R.id.progress;
      ProgressBar progress = rootView.findViewById(id);
      if (progress == null) {
        break missingId;
      }

      // packageList is found under rvPackages, coverage under tvCoverage and time under tvTime, so
      // renaming a field does not change the ID it needs.
      id = R.id.rvPackages;
      RecyclerView packageList = rootView.findViewById(id);
      if (packageList == null) {
        break missingId;
      }

      id = R.id.skeleton;
      View skeleton = rootView.findViewById(id);
      if (skeleton == null) {
        break missingId;
      }
      // The nested bind runs before tvCoverage and tvTime are checked, so a failure inside the
      // skeleton section is raised first. The message then comes from that bind rather than from
      // this block.
      LinearLayoutBinding binding_skeleton = LinearLayoutBinding.bind(skeleton);

      id = R.id.tvCoverage;
      LoaderTextViewCustom coverage = rootView.findViewById(id);
      if (coverage == null) {
        break missingId;
      }

      id = R.id.tvTime;
      LoaderTextViewCustom time = rootView.findViewById(id);
      if (time == null) {
        break missingId;
      }

      // Casting to LinearLayout happens last, so the root type is checked only after every child
      // lookup has passed.
      return new SelectInsurancePackageBinding((LinearLayout) rootView, ivSort, linearLayout,
          progress, packageList, binding_skeleton, coverage, time);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
