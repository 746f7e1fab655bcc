/*
 * Wraps the frg_upload_insurance_files screen, a ScrollView root with a progress bar, a
 * RecyclerView listing required files and a bold text view. inflate builds the tree and hands it
 * to bind, which checks progressBar, rvRequiredFiles and textView in that order. The holder
 * exposes the progress bar and the list, while the text view only has to exist.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import ir.cyvaria.libcore.utils.widget.TextViewCustomBold;

import org.lanraro.cyvaria.app.R;

public final class UploadInsuranceFilesBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView rvRequiredFiles;

  /**
   * textView is accepted but not stored; callers get only the root, the progress bar and the list.
   */
  private UploadInsuranceFilesBinding(@NonNull ScrollView rootView,
      @NonNull ProgressBar progressBar, @NonNull RecyclerView rvRequiredFiles,
      @NonNull TextViewCustomBold textView) {
    this.rootView = rootView;
    this.progressBar = progressBar;
    this.rvRequiredFiles = rvRequiredFiles;
  }

  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static UploadInsuranceFilesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params during inflation; the view is attached by hand when
    // attachToParent is true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.frg_upload_insurance_files, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UploadInsuranceFilesBinding bind(@NonNull View rootView) {
    int id;
    // A null lookup breaks out with id still set to that view's ID; if rvRequiredFiles is absent,
    // the message names it even though textView is never checked.
    missingId: {
      id = R.id.progressBar;
      ProgressBar progressBar = rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.rvRequiredFiles;
      RecyclerView rvRequiredFiles = rootView.findViewById(id);
      if (rvRequiredFiles == null) {
        break missingId;
      }

      id = R.id.textView;
      TextViewCustomBold textView = rootView.findViewById(id);
      if (textView == null) {
        break missingId;
      }

      // The ScrollView cast throws ClassCastException if the root is another type.
      return new UploadInsuranceFilesBinding((ScrollView) rootView, progressBar, rvRequiredFiles,
          textView);
    }
    // The integer ID is turned into its resource name so the NullPointerException says which view
    // is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
