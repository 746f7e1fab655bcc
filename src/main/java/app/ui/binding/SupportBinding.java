/*
 * Wraps the frg_support screen: a LinearLayout root with a title bar, a scrolling content area and
 * two rows, one for calling and one for email, each with an icon container, icon and text. inflate
 * builds the tree and passes it to bind, which checks sixteen child IDs in a fixed order and
 * throws naming the first one it cannot find. The holder keeps the root, the two row layouts
 * rlCall and rlEmail, the toolbar and the title; the other views must exist but are not stored.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import ir.cyvaria.libcore.utils.widget.TextViewCustom;
import ir.cyvaria.libcore.utils.widget.TextViewIcon;

import org.lanraro.cyvaria.app.R;

public final class SupportBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout rlCall;

  @NonNull
  public final RelativeLayout rlEmail;

  @NonNull
  public final LinearLayout toolBar;

  @NonNull
  public final TextViewCustom tvTitle;

  /**
   * Takes every looked-up view in the same order bind checks them, but stores only four references
   * besides the root.
   */
  private SupportBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout bingo,
      @NonNull TextViewCustom callTextView, @NonNull TextViewIcon emailFontIcon,
      @NonNull LinearLayout emailIconContainer, @NonNull TextViewCustom emailTextView,
      @NonNull TextViewCustom emailTextViewTitle, @NonNull LinearLayout llContent,
      @NonNull TextViewIcon phoneFontIcon, @NonNull LinearLayout phoneIconcontainer,
      @NonNull TextViewCustom phoneTextView, @NonNull RelativeLayout rlCall,
      @NonNull RelativeLayout rlEmail, @NonNull ScrollView scrollView,
      @NonNull LinearLayout toolBar, @NonNull TextViewCustom tvTitle,
      @NonNull TextViewCustom view) {
    this.rootView = rootView;
    this.rlCall = rlCall;
    this.rlEmail = rlEmail;
    this.toolBar = toolBar;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SupportBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Detached inflate: parent only supplies layout params; the view is added by hand when
    // attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.frg_support, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SupportBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup writes id before calling findViewById, so a break leaves id on the missing view.
    // With rlEmail absent, for example, the eleven earlier checks pass and the message names
    // rlEmail.
    missingId: {
      id = R.id.bingo;
      LinearLayout bingo = rootView.findViewById(id);
      if (bingo == null) {
        break missingId;
      }

      id = R.id.callTextView;
      TextViewCustom callTextView = rootView.findViewById(id);
      if (callTextView == null) {
        break missingId;
      }

      id = R.id.emailFontIcon;
      TextViewIcon emailFontIcon = rootView.findViewById(id);
      if (emailFontIcon == null) {
        break missingId;
      }

      id = R.id.emailIconContainer;
      LinearLayout emailIconContainer = rootView.findViewById(id);
      if (emailIconContainer == null) {
        break missingId;
      }

      id = R.id.emailTextView;
      TextViewCustom emailTextView = rootView.findViewById(id);
      if (emailTextView == null) {
        break missingId;
      }

      id = R.id.emailTextViewTitle;
      TextViewCustom emailTextViewTitle = rootView.findViewById(id);
      if (emailTextViewTitle == null) {
        break missingId;
      }

      id = R.id.llContent;
      LinearLayout llContent = rootView.findViewById(id);
      if (llContent == null) {
        break missingId;
      }

      id = R.id.phoneFontIcon;
      TextViewIcon phoneFontIcon = rootView.findViewById(id);
      if (phoneFontIcon == null) {
        break missingId;
      }

      // The ID is spelled phoneIconcontainer with a lower-case c, unlike emailIconContainer; the
      // R.id name must match the layout's ID exactly.
      id = R.id.phoneIconcontainer;
      LinearLayout phoneIconcontainer = rootView.findViewById(id);
      if (phoneIconcontainer == null) {
        break missingId;
      }

      id = R.id.phoneTextView;
      TextViewCustom phoneTextView = rootView.findViewById(id);
      if (phoneTextView == null) {
        break missingId;
      }

      id = R.id.rlCall;
      RelativeLayout rlCall = rootView.findViewById(id);
      if (rlCall == null) {
        break missingId;
      }

      id = R.id.rlEmail;
      RelativeLayout rlEmail = rootView.findViewById(id);
      if (rlEmail == null) {
        break missingId;
      }

      id = R.id.scrollView;
      ScrollView scrollView = rootView.findViewById(id);
      if (scrollView == null) {
        break missingId;
      }

      // tool_bar is the resource ID behind the toolBar field, and the error message reports that
      // underscore form.
      id = R.id.tool_bar;
      LinearLayout toolBar = rootView.findViewById(id);
      if (toolBar == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextViewCustom tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // view is required as a TextViewCustom here, so a view with this ID of another class throws
      // ClassCastException at the assignment instead of breaking out.
      id = R.id.view;
      TextViewCustom view = rootView.findViewById(id);
      if (view == null) {
        break missingId;
      }

      // Reached only when all sixteen views exist; the LinearLayout cast throws ClassCastException
      // if the layout's root is another type.
      return new SupportBinding((LinearLayout) rootView, bingo, callTextView, emailFontIcon,
          emailIconContainer, emailTextView, emailTextViewTitle, llContent, phoneFontIcon,
          phoneIconcontainer, phoneTextView, rlCall, rlEmail, scrollView, toolBar, tvTitle, view);
    }
    // getResourceName turns the saved integer into a readable name, so the exception says which of
    // the sixteen views was absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
