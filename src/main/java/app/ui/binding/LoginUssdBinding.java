/*
 * Binds the views of the frg_login_ussd layout, rooted at a RelativeLayout, to typed fields for
 * one inflated tree. inflate creates the tree and delegates to bind. bind requires nineteen IDs,
 * checked one after another, and fails on the first one absent with its resource name. After all
 * lookups pass, the views go to the private constructor, and the public fields and getRoot refer
 * to that tree.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import ir.cyvaria.libcore.utils.widget.ButtonCustom;
import ir.cyvaria.libcore.utils.widget.TextViewCustom;

import org.lanraro.cyvaria.app.R;

public final class LoginUssdBinding {
  /**
   * The same view that bind received, cast to RelativeLayout after every lookup has succeeded.
   */
  private final RelativeLayout rootView;

  public final ButtonCustom btnRegister;

  public final ButtonCustom btnVerify;

  public final ProgressBar prgUssdVerify;

  public final RelativeLayout registerWithSms;

  public final RelativeLayout registerWithUssd;

  public final RelativeLayout relativeTick1;

  public final RelativeLayout relativeTick2;

  public final RelativeLayout rlChangeAutoToSmsRegisterMode;

  public final TextViewCustom tvRules;

  public final TextViewCustom tvSms;

  public final TextViewCustom tvTitr;

  public final TextViewCustom tvUssd;

  /**
   * Parameters follow bind's lookup order exactly. Adjacent ones often share a type, such as the
   * two ImageViews, the RelativeLayouts and the TextViewCustoms, so any reordering still compiles
   * but binds the wrong views.
   */
  private LoginUssdBinding(RelativeLayout rootView, ButtonCustom btnRegister,
      ButtonCustom btnVerify, ImageView imgTick1, ImageView imgTick2,
      ProgressBar prgUssdVerify, RelativeLayout registerWithSms,
      RelativeLayout registerWithUssd, RelativeLayout relativeTick1,
      RelativeLayout relativeTick2, RelativeLayout relativeUssd,
      RelativeLayout rlChangeAutoToSmsRegisterMode, TextViewCustom tvAutoDesc,
      TextViewCustom tvInternetNeeded, TextViewCustom tvRules,
      TextViewCustom tvSms, TextViewCustom tvTitr, TextViewCustom tvUssd,
      View v1, View v2) {
    this.rootView = rootView;
    this.btnRegister = btnRegister;
    this.btnVerify = btnVerify;
    this.prgUssdVerify = prgUssdVerify;
    this.registerWithSms = registerWithSms;
    this.registerWithUssd = registerWithUssd;
    this.relativeTick1 = relativeTick1;
    this.relativeTick2 = relativeTick2;
    this.rlChangeAutoToSmsRegisterMode = rlChangeAutoToSmsRegisterMode;
    this.tvRules = tvRules;
    this.tvSms = tvSms;
    this.tvTitr = tvTitr;
    this.tvUssd = tvUssd;
  }

  public RelativeLayout getRoot() {
    return rootView;
  }

  public static LoginUssdBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params while attachToRoot stays false; attaching, if requested,
    // happens on the next lines.
    View root = inflater.inflate(R.layout.frg_login_ussd, parent, false);
    // With attachToParent true, parent must not be null, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static LoginUssdBinding bind(View rootView) {
    // Looks up each required view in turn; the first one missing is reported by its resource name.
    int id;
    // A break from anywhere inside leaves the block without returning and reaches the throw, with
    // id holding the last ID tried, which is the missing one.
    missingId: {
      id = R.id.btnRegister;
      ButtonCustom btnRegister = rootView.findViewById(id);
      if (btnRegister == null) {
        break missingId;
      }

      id = R.id.btnVerify;
      ButtonCustom btnVerify = rootView.findViewById(id);
      if (btnVerify == null) {
        break missingId;
      }

      id = R.id.imgTick1;
      // The lookup result is cast to ImageView on assignment, so a view with this ID of an
      // unrelated class throws ClassCastException rather than the missing-view error.
      ImageView imgTick1 = rootView.findViewById(id);
      if (imgTick1 == null) {
        break missingId;
      }

      id = R.id.imgTick2;
      ImageView imgTick2 = rootView.findViewById(id);
      if (imgTick2 == null) {
        break missingId;
      }

      id = R.id.prgUssdVerify;
      ProgressBar prgUssdVerify = rootView.findViewById(id);
      if (prgUssdVerify == null) {
        break missingId;
      }

      id = R.id.registerWithSms;
      RelativeLayout registerWithSms = rootView.findViewById(id);
      if (registerWithSms == null) {
        break missingId;
      }

      id = R.id.registerWithUssd;
      RelativeLayout registerWithUssd = rootView.findViewById(id);
      if (registerWithUssd == null) {
        break missingId;
      }

      id = R.id.relativeTick1;
      RelativeLayout relativeTick1 = rootView.findViewById(id);
      if (relativeTick1 == null) {
        break missingId;
      }

      id = R.id.relativeTick2;
      RelativeLayout relativeTick2 = rootView.findViewById(id);
      if (relativeTick2 == null) {
        break missingId;
      }

      id = R.id.relativeUssd;
      RelativeLayout relativeUssd = rootView.findViewById(id);
      if (relativeUssd == null) {
        break missingId;
      }

      id = R.id.rlChangeAutoToSmsRegisterMode;
      RelativeLayout rlChangeAutoToSmsRegisterMode = rootView.findViewById(id);
      if (rlChangeAutoToSmsRegisterMode == null) {
        break missingId;
      }

      id = R.id.tvAutoDesc;
      TextViewCustom tvAutoDesc = rootView.findViewById(id);
      if (tvAutoDesc == null) {
        break missingId;
      }

      id = R.id.tvInternetNeeded;
      TextViewCustom tvInternetNeeded = rootView.findViewById(id);
      if (tvInternetNeeded == null) {
        break missingId;
      }

      id = R.id.tvRules;
      TextViewCustom tvRules = rootView.findViewById(id);
      if (tvRules == null) {
        break missingId;
      }

      id = R.id.tvSms;
      TextViewCustom tvSms = rootView.findViewById(id);
      if (tvSms == null) {
        break missingId;
      }

      id = R.id.tvTitr;
      TextViewCustom tvTitr = rootView.findViewById(id);
      if (tvTitr == null) {
        break missingId;
      }

      id = R.id.tvUssd;
      TextViewCustom tvUssd = rootView.findViewById(id);
      if (tvUssd == null) {
        break missingId;
      }

      id = R.id.v1;
      // v1 and v2 are looked up as plain View, so a view of any class with these IDs satisfies the
      // check; only their absence fails.
      View v1 = rootView.findViewById(id);
      if (v1 == null) {
        break missingId;
      }

      id = R.id.v2;
      View v2 = rootView.findViewById(id);
      if (v2 == null) {
        break missingId;
      }

      // The RelativeLayout cast comes after all nineteen lookups, so a missing view is reported
      // before a wrong root type would be.
      return new LoginUssdBinding((RelativeLayout) rootView, btnRegister, btnVerify, imgTick1,
          imgTick2, prgUssdVerify, registerWithSms, registerWithUssd, relativeTick1, relativeTick2,
          relativeUssd, rlChangeAutoToSmsRegisterMode, tvAutoDesc, tvInternetNeeded, tvRules, tvSms,
          tvTitr, tvUssd, v1, v2);
    }
    // Example: if only v2 is missing, the eighteen earlier lookups pass, id is R.id.v2, and the
    // message names it in the form package:id/v2.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
