/*
 * Binds the package_item layout, a CardView with a select button, a logo image, and price and
 * title texts, all exposed as fields. inflate creates the tree and passes its root to bind. bind
 * looks up the four children in order and either returns a complete binding or throws with the
 * name of the first id it cannot find.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;

import ir.cyvaria.libcore.utils.widget.ButtonCustom;
import ir.cyvaria.libcore.utils.widget.ImageViewCustom;
import ir.cyvaria.libcore.utils.widget.TextViewCustom;

import org.lanraro.cyvaria.app.R;

public final class PackageItemBinding {
    @NonNull
    private final CardView rootView;

    @NonNull
    public final ButtonCustom btnSelect;

    @NonNull
    public final ImageViewCustom logoImageView;

    @NonNull
    public final TextViewCustom tvPrice;

    @NonNull
    public final TextViewCustom tvTitle;

    /**
     * Private, so every instance comes from bind with all four views present.
     */
    private PackageItemBinding(@NonNull CardView rootView, @NonNull ButtonCustom btnSelect,
            @NonNull ImageViewCustom logoImageView, @NonNull TextViewCustom tvPrice,
            @NonNull TextViewCustom tvTitle) {
        this.rootView = rootView;
        this.btnSelect = btnSelect;
        this.logoImageView = logoImageView;
        this.tvPrice = tvPrice;
        this.tvTitle = tvTitle;
    }

    @NonNull
    public CardView getRoot() {
        return rootView;
    }

    @NonNull
    public static PackageItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // A non-null parent only supplies LayoutParams during inflation; the view joins parent
        // below only when attachToParent is true, which then requires a non-null parent.
        View root = inflater.inflate(R.layout.package_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PackageItemBinding bind(@NonNull View rootView) {
        // Each lookup breaks out with the id of the first missing view.
        int id;
        missingId: {
            id = R.id.btnSelect;
            ButtonCustom btnSelect = rootView.findViewById(id);
            if (btnSelect == null) {
                break missingId;
            }

            // The id is logo_image_view, with underscores, while the field is logoImageView.
            id = R.id.logo_image_view;
            ImageViewCustom logoImageView = rootView.findViewById(id);
            if (logoImageView == null) {
                break missingId;
            }

            id = R.id.tvPrice;
            TextViewCustom tvPrice = rootView.findViewById(id);
            if (tvPrice == null) {
                break missingId;
            }

            id = R.id.tvTitle;
            TextViewCustom tvTitle = rootView.findViewById(id);
            if (tvTitle == null) {
                break missingId;
            }

            // The CardView cast throws ClassCastException if bind is given a root of another type.
            return new PackageItemBinding((CardView) rootView, btnSelect, logoImageView, tvPrice,
                    tvTitle);
        }
        // For example, a missing tvTitle leaves id at R.id.tvTitle after three successful lookups,
        // and its resource name goes into the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
