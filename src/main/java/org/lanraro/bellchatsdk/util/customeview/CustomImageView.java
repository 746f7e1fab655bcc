/*
 * Stacks two ImageViews from the custom_image_view layout inside one FrameLayout: imgFirst holds a
 * placeholder or thumbnail and imgSecond the real image. setDefaultImageResource shows the
 * placeholder. The caller then fills getImage or calls setImageDrawable, and calls showImage to
 * switch which view is visible.
 */
package org.lanraro.bellchatsdk.util.customeview;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import org.lanraro.bellchatsdk.R;

public class CustomImageView extends FrameLayout {

    private ImageView imgFirst;
    private ImageView imgSecond;

    public CustomImageView(Context context) {
        super(context);
        init(context);
    }

    public CustomImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    /**
     * Runs from both constructors; every other method relies on the two views found here.
     */
    private void init(Context context) {
        inflate(context, R.layout.custom_image_view, this);
        imgFirst = (ImageView) findViewById(R.id.imgFirst);
        imgSecond = (ImageView) findViewById(R.id.imgSecond);

    }

    /**
     * Resource id 0 removes the image from each view.
     */
    public void clear() {
        imgFirst.setImageResource(0);
        imgSecond.setImageResource(0);
    }

    public ImageView getImage() {
        return imgSecond;
    }

    public ImageView getThumbnailImageView() {
        return imgFirst;
    }

    /**
     * Clears both views first, so an image left over from earlier use does not stay behind the
     * placeholder.
     */
    public void setDefaultImageResource(int imageResId) {
        clear();
        imgFirst.setImageResource(imageResId);
        firstVisible();
    }

    private void firstVisible() {
        imgFirst.setVisibility(View.VISIBLE);
        // INVISIBLE rather than GONE keeps the hidden view's space in the layout.
        imgSecond.setVisibility(View.INVISIBLE);
    }

    private void secondVisible() {
        imgFirst.setVisibility(View.INVISIBLE);
        imgSecond.setVisibility(View.VISIBLE);
    }

    public void showImage() {
        imgFirst.setImageResource(0);
        secondVisible();
    }

    /**
     * Does not change visibility; showImage must be called afterwards to reveal the image.
     */
    public void setImageDrawable(Drawable drawable) {
        imgSecond.setImageDrawable(drawable);
    }
}
