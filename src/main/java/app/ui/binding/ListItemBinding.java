/*
 * Wraps the list_item layout, whose root is itself the text view. bind therefore needs no child
 * lookup and exposes the same TextViewCustom both as getRoot() and as text.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import ir.cyvaria.libcore.utils.widget.TextViewCustom;

import org.lanraro.cyvaria.app.R;

public final class ListItemBinding {
  @NonNull
  private final TextViewCustom rootView;

  @NonNull
  public final TextViewCustom text;

  private ListItemBinding(@NonNull TextViewCustom rootView, @NonNull TextViewCustom text) {
    this.rootView = rootView;
    this.text = text;
  }

  @NonNull
  public TextViewCustom getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemBinding bind(@NonNull View rootView) {
    // A null root is rejected up front with the message rootView; there is no ID to report here.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the inflated root is anything other than a TextViewCustom.
    TextViewCustom text = (TextViewCustom) rootView;

    return new ListItemBinding((TextViewCustom) rootView, text);
  }
}
