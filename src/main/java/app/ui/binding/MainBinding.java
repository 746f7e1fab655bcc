/*
 * Binds the main screen, whose root is a drawer layout containing an included toolbar layout and a
 * navigation widget. bind hands the included view to ToolbarBinding.bind, so the result nests a
 * toolbar binding next to the drawer and the navigation view. Failure on any required ID throws
 * before an instance exists, so a returned binding always has every field set.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.drawerlayout.widget.DrawerLayout;

import ir.cyvaria.libcore.utils.widget.NavigationWidget;

import org.lanraro.cyvaria.app.R;

public final class MainBinding {
  private final DrawerLayout rootView;

  /**
   * Set from the same cast root as rootView, so both fields refer to one view.
   */
  public final DrawerLayout drawerLayout;

  public final ToolbarBinding includeToolbar;

  public final NavigationWidget navView;

  private MainBinding(DrawerLayout rootView, DrawerLayout drawerLayout,
      ToolbarBinding includeToolbar, NavigationWidget navView) {
    this.rootView = rootView;
    this.drawerLayout = drawerLayout;
    this.includeToolbar = includeToolbar;
    this.navView = navView;
  }

  public DrawerLayout getRoot() {
    return rootView;
  }

  public static MainBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static MainBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // The parent, when given, only supplies layout params here; attaching happens below.
    View root = inflater.inflate(R.layout.act_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static MainBinding bind(View rootView) {
    int id;
    missingId: {
      // This cast runs before any lookup, so a root that is not a DrawerLayout throws
      // ClassCastException before any missing ID is reported.
      DrawerLayout drawerLayout = (DrawerLayout) rootView;

      id = R.id.include;
      View include = rootView.findViewById(id);
      if (include == null) {
        break missingId;
      }
      // ToolbarBinding.bind runs before navView is checked and throws its own missing-view error
      // for its children. Those errors therefore surface ahead of a missing navView.
      ToolbarBinding binding_include = ToolbarBinding.bind(include);

      id = R.id.navView;
      NavigationWidget navView = rootView.findViewById(id);
      if (navView == null) {
        break missingId;
      }

      return new MainBinding((DrawerLayout) rootView, drawerLayout, binding_include, navView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
