/*
 * Binds the purchase history fragment layout, exposing a no-data text, a progress bar, the main
 * layout, a list, a toolbar row and a bold title. Only the three-argument inflate exists, so
 * callers must pass a parent and say whether to attach. bind then checks six IDs in a fixed order,
 * returns the wrapper only when all are present, and otherwise throws naming the first one
 * missing.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import ir.cyvaria.libcore.utils.widget.RevealFrameLayout;
import ir.cyvaria.libcore.utils.widget.TextViewCustom;
import ir.cyvaria.libcore.utils.widget.TextViewCustomBold;

import org.lanraro.cyvaria.app.R;

public final class PurchaseHistoryBinding {
  /**
   * Root of the layout, typed as RevealFrameLayout by the cast at the end of bind.
   */
  private final RevealFrameLayout rootView;

  public final TextViewCustom noData;

  public final ProgressBar progress;

  public final RelativeLayout mainLayout;

  public final RecyclerView recyclerView;

  public final RelativeLayout toolBar;

  public final TextViewCustomBold title;

  private PurchaseHistoryBinding(RevealFrameLayout rootView,
      TextViewCustom noData, ProgressBar progress,
      RelativeLayout mainLayout, RecyclerView recyclerView,
      RelativeLayout toolBar, TextViewCustomBold title) {
    this.rootView = rootView;
    this.noData = noData;
    this.progress = progress;
    this.mainLayout = mainLayout;
    this.recyclerView = recyclerView;
    this.toolBar = toolBar;
    this.title = title;
  }

  public RevealFrameLayout getRoot() {
    return rootView;
  }

  public static PurchaseHistoryBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here so that the returned view is the layout root. The parent
    // still shapes layout params and is joined by addView below only on request.
    View root = inflater.inflate(R.layout.frg_purchase_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Field names differ from the IDs: progress comes from prg, mainLayout from rlMain, recyclerView
   * from rv and title from tvTitle. The lookup order decides which ID is reported when several are
   * absent. With both rv and tvTitle missing, the block breaks at rv and only rv is named.
   */
  public static PurchaseHistoryBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.noData;
      TextViewCustom noData = rootView.findViewById(id);
      if (noData == null) {
        break missingId;
      }

      id = R.id.prg;
      ProgressBar progress = rootView.findViewById(id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.rlMain;
      RelativeLayout mainLayout = rootView.findViewById(id);
      if (mainLayout == null) {
        break missingId;
      }

      id = R.id.rv;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.toolBar;
      RelativeLayout toolBar = rootView.findViewById(id);
      if (toolBar == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextViewCustomBold title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      // The root cast happens only after all six lookups pass, so a wrong root type shows up as
      // ClassCastException rather than a missing-ID error.
      return new PurchaseHistoryBinding((RevealFrameLayout) rootView, noData, progress, mainLayout,
          recyclerView, toolBar, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
