/*
 * Binds a toolbar layout that MainBinding reaches through an include. It has no inflate and no
 * getRoot, so it is obtained only by calling bind on an existing view. bind requires frmContainer,
 * imgBack and toolbar in that order, then exposes the back image and the toolbar.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import ir.cyvaria.libcore.utils.widget.ImageViewCustom;

import org.lanraro.cyvaria.app.R;

public final class ToolbarBinding {
  public final ImageViewCustom imgBack;

  public final Toolbar toolbar;

  private ToolbarBinding(CoordinatorLayout rootView, FrameLayout frmContainer,
      ImageViewCustom imgBack, Toolbar toolbar) {
    this.imgBack = imgBack;
    this.toolbar = toolbar;
  }

  /**
   * A missing child throws the same NullPointerException form as the other bindings. When called
   * from MainBinding, that exception propagates out of MainBinding.bind unchanged.
   */
  public static ToolbarBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.frmContainer;
      FrameLayout frmContainer = rootView.findViewById(id);
      if (frmContainer == null) {
        break missingId;
      }

      id = R.id.imgBack;
      ImageViewCustom imgBack = rootView.findViewById(id);
      if (imgBack == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      // The root must be a CoordinatorLayout, and this cast checks that only after all three
      // children are found.
      return new ToolbarBinding((CoordinatorLayout) rootView, frmContainer, imgBack, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
