/*
 * View binding for the settings form layout. inflate creates the tree from LayoutRes.settingsForm,
 * optionally adds it to the parent and passes it to bind. bind resolves each required child by
 * IdRes id in a fixed order and throws on the first missing one. It keeps only the two buttons,
 * three inputs, the title text and the ScrollView root. The remaining views, including both
 * divider Views, are required to exist but are not stored.
 */
package app.payment.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import app.payment.resource.IdRes;
import app.payment.resource.LayoutRes;
import ir.cyvaria.libcore.utils.widget.ButtonCustom;
import ir.cyvaria.libcore.utils.widget.EditTextCustom;
import ir.cyvaria.libcore.utils.widget.TextViewCustom;
import ir.cyvaria.libcore.utils.widget.TextViewCustomBold;

public final class SettingsFormBinding {
    /**
     * Root ScrollView, exposed only through getRoot.
     */
    private final ScrollView rootView;
    /**
     * These public fields are never null after bind succeeds, as bind throws instead of building a
     * partial binding.
     */
    public final ButtonCustom confirmButton;
    public final ButtonCustom cancelButton;
    public final EditTextCustom nameInput;
    public final EditTextCustom numberInput;
    public final EditTextCustom codeInput;
    public final TextViewCustomBold titleText;

    /**
     * Private. headerText, hintText, errorText, descriptionText, footerText and both dividers are
     * accepted but dropped, so they can only be found again through the root.
     */
    private SettingsFormBinding(ScrollView rootView,
            ButtonCustom confirmButton,
            ButtonCustom cancelButton,
            EditTextCustom nameInput,
            EditTextCustom numberInput,
            EditTextCustom codeInput,
            TextViewCustomBold headerText,
            TextViewCustomBold titleText,
            TextViewCustom hintText,
            TextViewCustom errorText,
            TextViewCustom descriptionText,
            TextViewCustomBold footerText,
            View topDivider,
            View bottomDivider) {
        this.rootView = rootView;
        this.confirmButton = confirmButton;
        this.cancelButton = cancelButton;
        this.nameInput = nameInput;
        this.numberInput = numberInput;
        this.codeInput = codeInput;
        this.titleText = titleText;
    }

    /**
     * Checks lookups one by one, each nested inside the previous success. id is reassigned before
     * every lookup, so the exception reports the first absent view. Example: if codeInput is
     * missing, id holds IdRes.codeInput when control reaches the throw.
     */
    public static SettingsFormBinding bind(View view) {
        int id = IdRes.confirmButton;
        ButtonCustom confirmButton = view.findViewById(id);
        if (confirmButton != null) {
            id = IdRes.cancelButton;
            ButtonCustom cancelButton = view.findViewById(id);
            if (cancelButton != null) {
                id = IdRes.nameInput;
                EditTextCustom nameInput = view.findViewById(id);
                if (nameInput != null) {
                    id = IdRes.numberInput;
                    EditTextCustom numberInput = view.findViewById(id);
                    if (numberInput != null) {
                        id = IdRes.codeInput;
                        EditTextCustom codeInput = view.findViewById(id);
                        if (codeInput != null) {
                            // From here the text views are typed as bold or plain custom text. The
                            // layout's declared class must match the assigned type, or the
                            // assignment throws ClassCastException.
                            id = IdRes.formHeaderText;
                            TextViewCustomBold headerText = view.findViewById(id);
                            if (headerText != null) {
                                id = IdRes.titleText;
                                TextViewCustomBold titleText = view.findViewById(id);
                                if (titleText != null) {
                                    id = IdRes.formHintText;
                                    TextViewCustom hintText = view.findViewById(id);
                                    if (hintText != null) {
                                        id = IdRes.errorText;
                                        TextViewCustom errorText = view.findViewById(id);
                                        if (errorText != null) {
                                            id = IdRes.descriptionText;
                                            TextViewCustom descriptionText = view.findViewById(id);
                                            if (descriptionText != null) {
                                                // This lookup uses IdRes.noteText and expects a
                                                // TextViewCustomBold at that id.
                                                id = IdRes.noteText;
                                                TextViewCustomBold footerText = view.findViewById(id);
                                                if (footerText != null) {
                                                    // Both dividers are plain Views, so any widget class
                                                    // with these ids satisfies the check.
                                                    id = IdRes.topDivider;
                                                    View topDivider = view.findViewById(id);
                                                    if (topDivider != null) {
                                                        id = IdRes.bottomDivider;
                                                        View bottomDivider = view.findViewById(id);
                                                        if (bottomDivider != null) {
                                                            // The root is cast to ScrollView only at this point,
                                                            // so a layout whose root is another class throws
                                                            // ClassCastException after all lookups pass.
                                                            return new SettingsFormBinding((ScrollView) view,
                                                                    confirmButton,
                                                                    cancelButton,
                                                                    nameInput,
                                                                    numberInput,
                                                                    codeInput,
                                                                    headerText,
                                                                    titleText,
                                                                    hintText,
                                                                    errorText,
                                                                    descriptionText,
                                                                    footerText,
                                                                    topDivider,
                                                                    bottomDivider);
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null. The id is rendered as its resource name, and
        // an id with no resource makes getResourceName throw Resources.NotFoundException.
        throw new NullPointerException("Missing required view with ID: ".concat(
                view.getResources().getResourceName(id)));
    }

    /**
     * Inflates with attachToRoot false so the layout's own root comes back for bind, then adds it
     * to the parent only on request. attachToRoot true with a null parent throws
     * NullPointerException at addView.
     */
    public static SettingsFormBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToRoot) {
        View root = inflater.inflate(LayoutRes.settingsForm, parent, false);
        if (attachToRoot) {
            parent.addView(root);
        }
        // Binding happens after any addView, so a failure here leaves the root attached.
        return bind(root);
    }

    public ScrollView getRoot() {
        return rootView;
    }
}
