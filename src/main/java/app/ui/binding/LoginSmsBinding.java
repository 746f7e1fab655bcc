/*
 * Binds the views of the frg_login_sms layout to typed fields for one inflated tree whose root
 * must be a ConstraintLayout. inflate builds the tree and hands it to bind. bind looks up nineteen
 * IDs in a fixed order and also casts the root partway through. If any lookup returns null, bind
 * throws with that view's resource name; otherwise it passes every found view to the private
 * constructor, which stores the ones exposed as fields.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;

import ir.cyvaria.libcore.utils.widget.ButtonCustom;
import ir.cyvaria.libcore.utils.widget.EditTextCustomCard;
import ir.cyvaria.libcore.utils.widget.TextViewCustom;

import org.lanraro.cyvaria.app.R;

public final class LoginSmsBinding {
  /**
   * The inflated root; the root field below refers to this same object.
   */
  private final ConstraintLayout rootView;

  public final ButtonCustom btnLoginSms;

  public final ButtonCustom btnRegisterSms;

  public final RelativeLayout cRegister;

  public final RelativeLayout cVerifySms;

  public final EditTextCustomCard etCode;

  public final EditTextCustomCard etMobile;

  public final ImageView imgEditNumber;

  /**
   * Not found by ID: bind fills it by casting rootView, so it is the same ConstraintLayout that
   * getRoot returns.
   */
  public final ConstraintLayout root;

  public final RelativeLayout resentLayout;

  public final TextViewCustom tvCounter;

  public final TextViewCustom tvEditNumber;

  public final TextViewCustom tvResent;

  /**
   * Arguments arrive in bind's lookup order, with root placed between imgEditNumber and
   * relativeEditCode. Many neighbouring parameters share a type, such as several RelativeLayouts
   * and TextViewCustoms, so a swapped pair would still compile and bind the wrong views.
   */
  private LoginSmsBinding(ConstraintLayout rootView, RelativeLayout actionLayout,
      Barrier barrier, ButtonCustom btnLoginSms,
      ButtonCustom btnRegisterSms, RelativeLayout cRegister,
      RelativeLayout cVerifySms, EditTextCustomCard etCode,
      EditTextCustomCard etMobile, ImageView imgEditNumber,
      ConstraintLayout root, RelativeLayout relativeEditCode,
      RelativeLayout relativeEditMobile, RelativeLayout resentLayout,
      LinearLayout tel, TextViewCustom tvCounter,
      TextViewCustom tvDescSmsNumber, TextViewCustom tvEditNumber,
      TextViewCustom tvInternetNeeded, TextViewCustom tvResent,
      TextViewCustom tvTitrRegister) {
    this.rootView = rootView;
    this.btnLoginSms = btnLoginSms;
    this.btnRegisterSms = btnRegisterSms;
    this.cRegister = cRegister;
    this.cVerifySms = cVerifySms;
    this.etCode = etCode;
    this.etMobile = etMobile;
    this.imgEditNumber = imgEditNumber;
    this.root = root;
    this.resentLayout = resentLayout;
    this.tvCounter = tvCounter;
    this.tvEditNumber = tvEditNumber;
    this.tvResent = tvResent;
  }

  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static LoginSmsBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflates against the parent only to get matching layout params; the view is attached
    // separately below so that both cases go through bind the same way.
    View root = inflater.inflate(R.layout.frg_login_sms, parent, false);
    // A true flag with a null parent makes the addView call throw NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static LoginSmsBinding bind(View rootView) {
    // Looks up each required view in turn; the first one missing is reported by its resource name.
    int id;
    // Every break jumps past the return to the throw, so id must be set before each lookup for the
    // error to name the right view.
    missingId: {
      id = R.id.action_layout;
      RelativeLayout actionLayout = rootView.findViewById(id);
      if (actionLayout == null) {
        break missingId;
      }

      id = R.id.barrier;
      // Barrier is a ConstraintLayout helper but is still a View, so findViewById finds it like
      // any other child, and it must exist in the layout.
      Barrier barrier = rootView.findViewById(id);
      if (barrier == null) {
        break missingId;
      }

      id = R.id.btnLoginSms;
      ButtonCustom btnLoginSms = rootView.findViewById(id);
      if (btnLoginSms == null) {
        break missingId;
      }

      id = R.id.btnRegisterSms;
      ButtonCustom btnRegisterSms = rootView.findViewById(id);
      if (btnRegisterSms == null) {
        break missingId;
      }

      id = R.id.c_register;
      RelativeLayout cRegister = rootView.findViewById(id);
      if (cRegister == null) {
        break missingId;
      }

      id = R.id.c_verify_sms;
      RelativeLayout cVerifySms = rootView.findViewById(id);
      if (cVerifySms == null) {
        break missingId;
      }

      id = R.id.et_code;
      EditTextCustomCard etCode = rootView.findViewById(id);
      if (etCode == null) {
        break missingId;
      }

      id = R.id.et_mobile;
      EditTextCustomCard etMobile = rootView.findViewById(id);
      if (etMobile == null) {
        break missingId;
      }

      id = R.id.imgEditNumber;
      ImageView imgEditNumber = rootView.findViewById(id);
      if (imgEditNumber == null) {
        break missingId;
      }

      // This cast runs midway, before relativeEditCode is looked up. A root that is not a
      // ConstraintLayout throws ClassCastException here, and the later IDs are never checked.
      ConstraintLayout root = (ConstraintLayout) rootView;

      id = R.id.relativeEditCode;
      RelativeLayout relativeEditCode = rootView.findViewById(id);
      if (relativeEditCode == null) {
        break missingId;
      }

      id = R.id.relativeEditMobile;
      RelativeLayout relativeEditMobile = rootView.findViewById(id);
      if (relativeEditMobile == null) {
        break missingId;
      }

      id = R.id.resent_layout;
      RelativeLayout resentLayout = rootView.findViewById(id);
      if (resentLayout == null) {
        break missingId;
      }

      id = R.id.tel;
      LinearLayout tel = rootView.findViewById(id);
      if (tel == null) {
        break missingId;
      }

      id = R.id.tv_counter;
      TextViewCustom tvCounter = rootView.findViewById(id);
      if (tvCounter == null) {
        break missingId;
      }

      id = R.id.tvDescSmsNumber;
      TextViewCustom tvDescSmsNumber = rootView.findViewById(id);
      if (tvDescSmsNumber == null) {
        break missingId;
      }

      id = R.id.tv_edit_number;
      TextViewCustom tvEditNumber = rootView.findViewById(id);
      if (tvEditNumber == null) {
        break missingId;
      }

      id = R.id.tvInternetNeeded;
      TextViewCustom tvInternetNeeded = rootView.findViewById(id);
      if (tvInternetNeeded == null) {
        break missingId;
      }

      id = R.id.tv_resent;
      TextViewCustom tvResent = rootView.findViewById(id);
      if (tvResent == null) {
        break missingId;
      }

      id = R.id.tvTitrRegister;
      TextViewCustom tvTitrRegister = rootView.findViewById(id);
      if (tvTitrRegister == null) {
        break missingId;
      }

      // rootView is cast again for the rootView field; the earlier cast has already shown that
      // this one succeeds.
      return new LoginSmsBinding((ConstraintLayout) rootView, actionLayout, barrier, btnLoginSms,
          btnRegisterSms, cRegister, cVerifySms, etCode, etMobile, imgEditNumber, root,
          relativeEditCode, relativeEditMobile, resentLayout, tel, tvCounter, tvDescSmsNumber,
          tvEditNumber, tvInternetNeeded, tvResent, tvTitrRegister);
    }
    // Example: if tv_counter is missing, the lookups from action_layout through tel have all
    // passed and id equals R.id.tv_counter, so the message ends with a full resource name such as
    // package:id/tv_counter.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
