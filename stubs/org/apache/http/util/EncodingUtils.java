// Stand-in for org.apache.http.util.EncodingUtils from Android's org.apache.http.legacy library,
// which the build's android-all does not hold: the text's bytes in the charset named, or in the
// platform's default charset when that name is unknown (as the legacy class does).
package org.apache.http.util;

import java.io.UnsupportedEncodingException;

public final class EncodingUtils {
    private EncodingUtils() {
    }

    public static byte[] getBytes(String data, String charset) {
        if (data == null) {
            throw new IllegalArgumentException("data may not be null");
        }
        if (charset == null || charset.length() == 0) {
            throw new IllegalArgumentException("charset may not be null or empty");
        }
        try {
            return data.getBytes(charset);
        } catch (UnsupportedEncodingException e) {
            return data.getBytes();
        }
    }
}
