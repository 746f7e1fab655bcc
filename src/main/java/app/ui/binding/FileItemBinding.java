/*
 * Wraps the file_item layout, a RelativeLayout root holding one upload widget under ID fv. inflate
 * creates the tree and passes it to bind, which returns a holder exposing the root and that
 * widget, or throws naming fv if the widget is absent.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import ir.cyvaria.libcore.utils.widget.InsuranceUploadFileWidget;

import org.lanraro.cyvaria.app.R;

public final class FileItemBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final InsuranceUploadFileWidget fv;

  private FileItemBinding(@NonNull RelativeLayout rootView,
      @NonNull InsuranceUploadFileWidget fv) {
    this.rootView = rootView;
    this.fv = fv;
  }

  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FileItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The detached inflate keeps parent for layout params only; the view is attached afterwards
    // just when attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.file_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FileItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.fv;
      InsuranceUploadFileWidget fv = rootView.findViewById(id);
      if (fv == null) {
        break missingId;
      }

      // The root must be a RelativeLayout or this cast throws ClassCastException before the holder
      // is built.
      return new FileItemBinding((RelativeLayout) rootView, fv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
