package com.pririnex.util;

// Logging is disabled; all methods are no-ops.
public class Logger
{
    private static final String TAG = "cyvaRia";

    /**
     * Callers still build their message strings before these calls.
     */
    public static void d(String message)
    {
    }

    public static void w(String message)
    {
    }

    public static void i(String message)
    {
    }

    public static void e(String message)
    {
    }
}
