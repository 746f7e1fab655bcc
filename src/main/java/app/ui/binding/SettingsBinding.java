/*
 * Binds the settings fragment layout, exposing an update button, an image, a progress bar, a radio
 * group and a text that carries a disable description. inflate always routes into bind. bind
 * requires eight IDs in a fixed order and builds the wrapper only when all are found. The first
 * absent ID stops the chain, and its resource name goes into a NullPointerException.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;

import ir.cyvaria.libcore.utils.widget.ButtonCustom;
import ir.cyvaria.libcore.utils.widget.TextViewCustom;

import org.lanraro.cyvaria.app.R;

public final class SettingsBinding {
  private final RelativeLayout rootView;

  /**
   * Found under btnUpdateSetting. Likewise image comes from img, progress from prg and
   * disableDescText from tvClientSettingDisableDesc.
   */
  public final ButtonCustom updateButton;

  public final ImageView image;

  public final ProgressBar progress;

  public final RadioGroup radioGroup;

  public final TextViewCustom disableDescText;

  private SettingsBinding(RelativeLayout rootView, ButtonCustom updateButton,
      ImageView image, RelativeLayout llayout, ProgressBar progress,
      RadioGroup radioGroup, TextViewCustom disableDescText,
      TextViewCustom tvDesc, TextViewCustom tvTitle) {
    this.rootView = rootView;
    this.updateButton = updateButton;
    this.image = image;
    this.progress = progress;
    this.radioGroup = radioGroup;
    this.disableDescText = disableDescText;
  }

  public RelativeLayout getRoot() {
    return rootView;
  }

  public static SettingsBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the return value as the layout root; parent, if non-null, provides
    // layout params. If attachToParent is true, parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.frg_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The eight lookups run from btnUpdateSetting to tvTitle, and the first null ends the block. For
   * example, if radioGroup and tvTitle are both missing, id holds radioGroup's ID at the break,
   * and that is the one named.
   */
  public static SettingsBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.btnUpdateSetting;
      ButtonCustom updateButton = rootView.findViewById(id);
      if (updateButton == null) {
        break missingId;
      }

      id = R.id.img;
      ImageView image = rootView.findViewById(id);
      if (image == null) {
        break missingId;
      }

      // llayout, tvDesc and tvTitle are required by this check even though they do not become
      // public fields.
      id = R.id.llayout;
      RelativeLayout llayout = rootView.findViewById(id);
      if (llayout == null) {
        break missingId;
      }

      id = R.id.prg;
      ProgressBar progress = rootView.findViewById(id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.radioGroup;
      RadioGroup radioGroup = rootView.findViewById(id);
      if (radioGroup == null) {
        break missingId;
      }

      id = R.id.tvClientSettingDisableDesc;
      TextViewCustom disableDescText = rootView.findViewById(id);
      if (disableDescText == null) {
        break missingId;
      }

      id = R.id.tvDesc;
      TextViewCustom tvDesc = rootView.findViewById(id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextViewCustom tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // The RelativeLayout cast comes after all checks, so a root of another type throws
      // ClassCastException only once every child has been found.
      return new SettingsBinding((RelativeLayout) rootView, updateButton, image, llayout, progress,
          radioGroup, disableDescText, tvDesc, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
