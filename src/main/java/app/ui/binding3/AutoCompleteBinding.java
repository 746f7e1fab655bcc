/*
 * Wraps an inflated auto-complete layout in an object holding typed references to its input, icon
 * and input layout, so callers reach them without repeated lookups. Callers either call inflate,
 * which builds the layout and then delegates to bind, or call bind directly on a view that already
 * exists. bind checks the three ids in a fixed order and stops at the first missing one, reporting
 * its resource name in a NullPointerException. Once built, the object's references do not change.
 */
package app.ui.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.textfield.TextInputLayout;

import app.res.LayoutIds;
import app.res.ViewIds;
import ir.cyvaria.libcore.utils.widget.ImageViewCustom;
import ir.cyvaria.libcore.utils.widget.InstantAutoComplete;

/**
 * Holds the views of the LayoutIds.autoComplete layout; bind looks up all three once and fails if
 * any is absent.
 */
public final class AutoCompleteBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final InstantAutoComplete autoCompleteView;

  @NonNull
  public final ImageViewCustom imageView;

  @NonNull
  public final TextInputLayout inputLayout;

  private AutoCompleteBinding(@NonNull ConstraintLayout rootView,
      @NonNull InstantAutoComplete autoCompleteView, @NonNull ImageViewCustom imageView,
      @NonNull TextInputLayout inputLayout) {
    this.rootView = rootView;
    this.autoCompleteView = autoCompleteView;
    this.imageView = imageView;
    this.inputLayout = inputLayout;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AutoCompleteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params suited to it; attaching is
    // left to the next step, so the view is added at most once.
    View root = inflater.inflate(LayoutIds.autoComplete, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AutoCompleteBinding bind(@NonNull View rootView) {

    int id;
    missingId: {
      id = ViewIds.autoCompleteView;
      InstantAutoComplete autoCompleteView = (InstantAutoComplete) rootView.findViewById(id);
      if (autoCompleteView == null) {
        break missingId;
      }

      id = ViewIds.autoCompleteIcon;
      ImageViewCustom imageView = (ImageViewCustom) rootView.findViewById(id);
      if (imageView == null) {
        break missingId;
      }

      id = ViewIds.textInputLayout;
      TextInputLayout inputLayout = (TextInputLayout) rootView.findViewById(id);
      if (inputLayout == null) {
        break missingId;
      }

      return new AutoCompleteBinding((ConstraintLayout) rootView, autoCompleteView, imageView,
          inputLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
