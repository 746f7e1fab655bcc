/*
 * Static logging entry points in d, w, i and e levels, each with and without a caller tag. Every
 * body is empty, so any call does nothing and TAG is never read.
 */
package org.lanraro.bellchatandroidengine.util;

@SuppressWarnings("unused")
public class Logger {
    private final static String TAG = "BellChat_Manual_Log";

    public static void d(String message) {
    }

    public static void d(String tag, String message) {
    }

    public static void w(String message) {
    }

    public static void w(String tag, String message) {
    }

    public static void i(String message) {
    }

    public static void i(String tag, String message) {
    }


    public static void e(String message) {
    }

    public static void e(String tag, String message) {
    }
}
