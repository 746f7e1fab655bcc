package org.lanraro.bellchatsdk.util.customeview;

import android.content.res.AssetManager;
import android.graphics.Typeface;

import java.util.HashMap;
import java.util.Map;

/**
 * Loads the SDK's fonts from the assets' fonts folder, once per file. The customFont attribute
 * selects one by its enum value; -1 (no attribute) means the regular face. A file that cannot be
 * loaded gives null, and the views then keep their default typeface.
 */
public class FontManager {

    private static final String FONTS_FOLDER = "fonts/";
    private static final String[] FONT_NAMES = {"IRANSans.ttf", "IRANSans-Bold.ttf", "IRANSans-Light.ttf",
            "IRANSans-Medium.ttf", "icomoon.ttf"};

    private static FontManager instance;
    private final AssetManager assetManager;
    private final Map<String, Typeface> fonts = new HashMap<>();

    private FontManager(AssetManager assetManager) {
        this.assetManager = assetManager;
    }

    public static void init(AssetManager assetManager) {
        instance = new FontManager(assetManager);
    }

    public static FontManager getInstance() {
        if (instance == null)
            throw new IllegalStateException("FontManager.init must be called first");
        return instance;
    }

    /**
     * The file name for a customFont value: 0 regular, 1 bold, 2 light, 3 medium, 4 the icon font.
     */
    public static String getFontNameBySelection(int selection) {
        if (selection < 0 || selection >= FONT_NAMES.length)
            return FONT_NAMES[0];
        return FONT_NAMES[selection];
    }

    public Typeface getFont(int selection) {
        return getFont(getFontNameBySelection(selection));
    }

    public synchronized Typeface getFont(String fontName) {
        if (fontName == null)
            fontName = FONT_NAMES[0];
        if (!fonts.containsKey(fontName)) {
            Typeface typeface;
            try {
                typeface = Typeface.createFromAsset(assetManager, FONTS_FOLDER + fontName);
            } catch (RuntimeException e) {
                typeface = null;
            }
            fonts.put(fontName, typeface);
        }
        return fonts.get(fontName);
    }
}
