/*
 * Binds the splash screen layout: a linear root with a logo image and a progress bar, of which the
 * progress bar is exposed. Either inflate overload builds act_splash and passes it to bind. bind
 * requires both IDs and throws a NullPointerException naming the first missing one.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import ir.cyvaria.libcore.utils.widget.ImageViewCustom;

import me.zhanghai.android.materialprogressbar.MaterialProgressBar;

import org.lanraro.cyvaria.app.R;

public final class SplashBinding {
  private final LinearLayout rootView;

  public final MaterialProgressBar progress;

  private SplashBinding(LinearLayout rootView, ImageViewCustom imgLogo,
      MaterialProgressBar progress) {
    this.rootView = rootView;
    this.progress = progress;
  }

  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no parent layout params and stays unattached.
   */
  public static SplashBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static SplashBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.act_splash, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The logo is checked before prg. If both are absent, the block breaks at imgLogo and the
   * message names imgLogo alone.
   */
  public static SplashBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.imgLogo;
      ImageViewCustom imgLogo = rootView.findViewById(id);
      if (imgLogo == null) {
        break missingId;
      }

      id = R.id.prg;
      // The view under prg is typed as a MaterialProgressBar, so a plain ProgressBar under that ID
      // fails with ClassCastException at this assignment.
      MaterialProgressBar progress = rootView.findViewById(id);
      if (progress == null) {
        break missingId;
      }

      // The LinearLayout cast runs last and applies only once both children are found.
      return new SplashBinding((LinearLayout) rootView, imgLogo, progress);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
