/*
 * Wraps the frg_bar_code_scanner layout, a RelativeLayout root holding a frame and two image
 * views. inflate creates the tree and delegates to bind, which fetches frameLayout, imageFlush and
 * imageLine in that order. It builds the holder only when all three are found; otherwise it throws
 * with the resource name of the first one missing.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import org.lanraro.cyvaria.app.R;

public final class BarCodeScannerBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final ImageView imageFlush;

  @NonNull
  public final ImageView imageLine;

  private BarCodeScannerBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout frameLayout, @NonNull ImageView imageFlush,
      @NonNull ImageView imageLine) {
    this.rootView = rootView;
    this.frameLayout = frameLayout;
    this.imageFlush = imageFlush;
    this.imageLine = imageLine;
  }

  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BarCodeScannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The detached inflate uses parent only for layout params; the view is attached by hand when
    // attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.frg_bar_code_scanner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BarCodeScannerBinding bind(@NonNull View rootView) {
    int id;
    // Each id assignment precedes its lookup, so a break leaves id on the absent view; for
    // example, a layout lacking imageLine passes two checks and then reports R.id.imageLine.
    missingId: {
      id = R.id.frameLayout;
      FrameLayout frameLayout = rootView.findViewById(id);
      if (frameLayout == null) {
        break missingId;
      }

      id = R.id.imageFlush;
      ImageView imageFlush = rootView.findViewById(id);
      if (imageFlush == null) {
        break missingId;
      }

      id = R.id.imageLine;
      ImageView imageLine = rootView.findViewById(id);
      if (imageLine == null) {
        break missingId;
      }

      // The cast assumes the root is a RelativeLayout; any other root type throws
      // ClassCastException here instead of the missing-view error.
      return new BarCodeScannerBinding((RelativeLayout) rootView, frameLayout, imageFlush,
          imageLine);
    }
    // getResourceName turns the integer ID into its full resource name, so the message names the
    // view rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
