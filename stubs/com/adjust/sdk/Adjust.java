// Stand-in for Adjust (com.adjust.sdk:adjust-android): it starts only with a valid config, as the
// SDK does, and tracks nothing.
package com.adjust.sdk;

public class Adjust {
    private static AdjustConfig config;

    public static void onCreate(AdjustConfig adjustConfig) {
        config = adjustConfig != null && adjustConfig.isValid() ? adjustConfig : null;
    }

    public static boolean isEnabled() {
        return config != null;
    }
}
