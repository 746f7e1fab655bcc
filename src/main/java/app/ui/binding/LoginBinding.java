/*
 * Binds the login screen layout. Either inflate overload builds act_login and passes its root to
 * bind. bind checks six IDs in a fixed order and returns a wrapper exposing the root and the
 * banner image. A missing view ends the sequence at once and throws a NullPointerException that
 * carries its resource name.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import ir.cyvaria.libcore.utils.widget.ImageViewCustom;

import org.lanraro.cyvaria.app.R;

public final class LoginBinding {
  private final RelativeLayout rootView;

  public final ImageViewCustom imgBanner;

  private LoginBinding(RelativeLayout rootView, View centerView,
      RelativeLayout root, FrameLayout frameAuth,
      ImageViewCustom imgBanner, ImageViewCustom ivLogo,
      RelativeLayout relativeSmsLogin, RelativeLayout relativeTop) {
    this.rootView = rootView;
    this.imgBanner = imgBanner;
  }

  public RelativeLayout getRoot() {
    return rootView;
  }

  public static LoginBinding inflate(LayoutInflater inflater) {
    // With no parent, the layout gets no parent layout params and is never attached anywhere.
    return inflate(inflater, null, false);
  }

  public static LoginBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout's own root rather than the parent,
    // which is the view bind expects, while a non-null parent still supplies layout params.
    // Attaching is done by hand afterwards, so passing true with a null parent throws at addView.
    View root = inflater.inflate(R.layout.act_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static LoginBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.centerView;
      View centerView = rootView.findViewById(id);
      if (centerView == null) {
        break missingId;
      }

      // This cast runs after centerView is found but before the later lookups. A root that is not
      // a RelativeLayout therefore fails with ClassCastException even when a later ID is also
      // missing.
      RelativeLayout root = (RelativeLayout) rootView;

      id = R.id.frameAuth;
      FrameLayout frameAuth = rootView.findViewById(id);
      if (frameAuth == null) {
        break missingId;
      }

      id = R.id.imgBanner;
      ImageViewCustom imgBanner = rootView.findViewById(id);
      if (imgBanner == null) {
        break missingId;
      }

      id = R.id.ivLogo;
      ImageViewCustom ivLogo = rootView.findViewById(id);
      if (ivLogo == null) {
        break missingId;
      }

      id = R.id.relativeSmsLogin;
      RelativeLayout relativeSmsLogin = rootView.findViewById(id);
      if (relativeSmsLogin == null) {
        break missingId;
      }

      id = R.id.relativeTop;
      RelativeLayout relativeTop = rootView.findViewById(id);
      if (relativeTop == null) {
        break missingId;
      }

      return new LoginBinding((RelativeLayout) rootView, centerView, root, frameAuth, imgBanner,
          ivLogo, relativeSmsLogin, relativeTop);
    }
    // getResourceName turns the numeric ID into its full name, such as one ending in
    // ":id/frameAuth", so the error points at the view that is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
