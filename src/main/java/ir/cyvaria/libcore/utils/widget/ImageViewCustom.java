package ir.cyvaria.libcore.utils.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import com.bumptech.glide.Glide;

/**
 * The image view the app's layouts use; it can also show a remote image.
 */
public class ImageViewCustom extends AppCompatImageView {
    public ImageViewCustom(Context context) {
        super(context);
    }

    public ImageViewCustom(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    /**
     * Shows the image at the given address; an empty address clears the view.
     */
    public void loadUrl(String url) {
        if (url == null || url.isEmpty()) {
            setImageDrawable(null);
            return;
        }
        Glide.with(this).load(url).into(this);
    }

    public void loadImage(String url) {
        loadUrl(url);
    }
}
