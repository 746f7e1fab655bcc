package app.charge.core;

import android.util.Base64;

import java.nio.charset.StandardCharsets;

/**
 * Turns stored texts into Base64 of their UTF-8 bytes and back; the same text always gives the
 * same stored form, so stored values can be matched.
 */
public final class DefaultTextNormalizer implements TextNormalizer {
    @Override
    public String normalizeText(String text) {
        if (text == null) return "";
        return Base64.encodeToString(text.getBytes(StandardCharsets.UTF_8), Base64.NO_WRAP);
    }

    @Override
    public String reverseNormalizeText(String text) {
        if (text == null || text.isEmpty()) return "";
        return new String(Base64.decode(text, Base64.NO_WRAP), StandardCharsets.UTF_8);
    }
}
