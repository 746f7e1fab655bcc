/*
 * Radio button whose label uses the IRANSans family, the regular face by default. Weight codes 16
 * to 20 pick the regular, bold, light, medium and ultralight asset files. loadTypeface reads each
 * face from assets on its first request and keeps it in a static TypefaceCache field, so later
 * calls and every other instance reuse that Typeface.
 */
package ir.cyvaria.libcore.utils.widget;

import android.content.Context;
import android.graphics.Typeface;
import androidx.appcompat.widget.AppCompatRadioButton;

public class IranSansTextView extends AppCompatRadioButton {

    /**
     * Lazily loaded IRANSans typefaces, shared by all instances.
     */
    public static class TypefaceCache {
        /**
         * Each field stays null until its weight is first requested, then holds that face for the
         * life of the process.
         */
        private static Typeface bold;
        private static Typeface light;
        private static Typeface medium;
        private static Typeface regular;
        private static Typeface ultraLight;
    }

    public IranSansTextView(Context context) {
        super(context);
        init();
    }

    /**
     * Resolves a weight through the shared cache using this view's context.
     */
    private final Typeface typefaceFor(int i) {
        return loadTypeface(getContext(), i);
    }

    private final void init() {
        // Runs in the constructor, so after any instance is built the regular face is cached.
        setIRANSansTypeface(16);
    }

    /**
     * Example: loadTypeface(ctx, 17) loads IRANSans-Bold.ttf once; a second call returns the
     * cached object without touching assets.
     */
    public static Typeface loadTypeface(Context context, int weight) {
        switch (weight) {
            case 16:
                if (TypefaceCache.regular == null) {
                    // createFromAsset throws if the asset is missing; the exception reaches the
                    // caller and nothing is cached.
                    Typeface createFromAsset = Typeface.createFromAsset(context.getAssets(), "fonts/IRANSans.ttf");
                    TypefaceCache.regular = createFromAsset;
                }
                return TypefaceCache.regular;
            case 17:
                if (TypefaceCache.bold == null) {
                    Typeface createFromAsset2 = Typeface.createFromAsset(context.getAssets(), "fonts/IRANSans-Bold.ttf");
                    TypefaceCache.bold = createFromAsset2;
                }
                return TypefaceCache.bold;
            case 18:
                if (TypefaceCache.light == null) {
                    Typeface createFromAsset3 = Typeface.createFromAsset(context.getAssets(), "fonts/IRANSans-Light.ttf");
                    TypefaceCache.light = createFromAsset3;
                }
                return TypefaceCache.light;
            case 19:
                if (TypefaceCache.medium == null) {
                    Typeface createFromAsset4 = Typeface.createFromAsset(context.getAssets(), "fonts/IRANSans-Medium.ttf");
                    TypefaceCache.medium = createFromAsset4;
                }
                return TypefaceCache.medium;
            case 20:
                if (TypefaceCache.ultraLight == null) {
                    Typeface createFromAsset5 = Typeface.createFromAsset(context.getAssets(), "fonts/IRANSans-ultralight.ttf");
                    TypefaceCache.ultraLight = createFromAsset5;
                }
                return TypefaceCache.ultraLight;
            // Unknown codes load nothing and return the cached regular face, which is null if no
            // regular request has happened yet.
            default:
                return TypefaceCache.regular;
        }
    }

    public void setIRANSansTypeface(int weight) {
        setTypeface(typefaceFor(weight));
    }
}
