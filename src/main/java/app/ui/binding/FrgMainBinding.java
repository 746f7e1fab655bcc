/*
 * Gives typed access to the views of the frg_main layout for one inflated view tree. inflate
 * builds the tree from the layout, adds it to a parent if asked, and passes it to bind. bind finds
 * twelve IDs in a fixed order and throws at the first one that is absent; if all are found, it
 * builds the binding through the private constructor. The public fields and getRoot then point at
 * the views found in that one pass, so a binding stays tied to the tree it was built from.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import ir.cyvaria.libcore.utils.widget.ImageViewCustom;
import ir.cyvaria.libcore.utils.widget.TextViewCustom;
import ir.cyvaria.libcore.utils.widget.TextViewCustomBold;

import org.lanraro.cyvaria.app.R;

/**
 * Holds the views of the frg_main layout.
 */
public final class FrgMainBinding {
  /**
   * Root of the bound tree: the same object that was passed to bind, cast to RelativeLayout.
   */
  private final RelativeLayout rootView;

  public final TextViewCustom callUssdTextView;

  public final CardView cardView;

  public final ImageViewCustom imgHeader;

  public final ProgressBar prgWalletBalance;

  public final SwipeRefreshLayout refreshLayout;

  public final RecyclerView rv;

  public final TextViewCustom supportCallTextView;

  public final TextViewCustomBold tvMainBalance;

  public final TextViewCustom tvRial;

  public final TextViewCustom tvRootDeviceWarning;

  /**
   * Only bind calls this, and only after every lookup has returned a non-null view, so no stored
   * field is null. Arguments must follow bind's lookup order, because several neighbouring
   * parameters share a type and a swapped pair would still compile.
   */
  private FrgMainBinding(RelativeLayout rootView, TextViewCustom callUssdTextView,
      CardView cardView, TextViewCustom cyvariaSiteTextView,
      ImageViewCustom imgHeader, ImageViewCustom imgPlus,
      ProgressBar prgWalletBalance, SwipeRefreshLayout refreshLayout,
      RecyclerView rv, TextViewCustom supportCallTextView,
      TextViewCustomBold tvMainBalance, TextViewCustom tvRial,
      TextViewCustom tvRootDeviceWarning) {
    this.rootView = rootView;
    this.callUssdTextView = callUssdTextView;
    this.cardView = cardView;
    this.imgHeader = imgHeader;
    this.prgWalletBalance = prgWalletBalance;
    this.refreshLayout = refreshLayout;
    this.rv = rv;
    this.supportCallTextView = supportCallTextView;
    this.tvMainBalance = tvMainBalance;
    this.tvRial = tvRial;
    this.tvRootDeviceWarning = tvRootDeviceWarning;
  }

  public RelativeLayout getRoot() {
    return rootView;
  }

  public static FrgMainBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // The parent is passed with attachToRoot false so the inflater can build layout params for
    // that parent type without adding the view. Adding is done separately below, which leaves one
    // path into bind for both cases.
    View root = inflater.inflate(R.layout.frg_main, parent, false);
    if (attachToParent) {
      // If attachToParent is true and parent is null, this call throws a NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  public static FrgMainBinding bind(View rootView) {
    // Looks up each required view in turn; the first one missing is reported by its resource name.
    int id;
    // Labeled block: every break skips the return and lands on the throw below, with id still
    // holding the ID of the view that was not found.
    missingId: {
      id = R.id.call_ussd_text_view;
      // findViewById checks rootView itself and then its descendants. The result is cast to the
      // declared type, so a view with this ID but a different class throws ClassCastException
      // instead of the missing-view error.
      TextViewCustom callUssdTextView = rootView.findViewById(id);
      if (callUssdTextView == null) {
        break missingId;
      }

      id = R.id.cardView;
      CardView cardView = rootView.findViewById(id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.cyvaria_site_text_view;
      TextViewCustom cyvariaSiteTextView = rootView.findViewById(id);
      if (cyvariaSiteTextView == null) {
        break missingId;
      }

      id = R.id.imgHeader;
      ImageViewCustom imgHeader = rootView.findViewById(id);
      if (imgHeader == null) {
        break missingId;
      }

      id = R.id.imgPlus;
      ImageViewCustom imgPlus = rootView.findViewById(id);
      if (imgPlus == null) {
        break missingId;
      }

      id = R.id.prgWalletBalance;
      ProgressBar prgWalletBalance = rootView.findViewById(id);
      if (prgWalletBalance == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      SwipeRefreshLayout refreshLayout = rootView.findViewById(id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.rv;
      RecyclerView rv = rootView.findViewById(id);
      if (rv == null) {
        break missingId;
      }

      id = R.id.support_call_text_view;
      TextViewCustom supportCallTextView = rootView.findViewById(id);
      if (supportCallTextView == null) {
        break missingId;
      }

      id = R.id.tvMainBalance;
      TextViewCustomBold tvMainBalance = rootView.findViewById(id);
      if (tvMainBalance == null) {
        break missingId;
      }

      id = R.id.tvRial;
      TextViewCustom tvRial = rootView.findViewById(id);
      if (tvRial == null) {
        break missingId;
      }

      id = R.id.tvRootDeviceWarning;
      TextViewCustom tvRootDeviceWarning = rootView.findViewById(id);
      if (tvRootDeviceWarning == null) {
        break missingId;
      }

      // The cast to RelativeLayout runs only after all twelve lookups succeed; a root of any other
      // type throws ClassCastException here.
      return new FrgMainBinding((RelativeLayout) rootView, callUssdTextView, cardView,
          cyvariaSiteTextView, imgHeader, imgPlus, prgWalletBalance, refreshLayout, rv,
          supportCallTextView, tvMainBalance, tvRial, tvRootDeviceWarning);
    }
    // Example: if cardView is absent, the block breaks with id set to R.id.cardView, and
    // getResourceName gives a name of the form package:id/cardView, which is appended to the
    // message below.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
