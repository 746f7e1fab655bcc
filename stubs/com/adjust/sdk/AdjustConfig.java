// Stand-in for Adjust's configuration (com.adjust.sdk:adjust-android): only the members the app
// calls; Adjust itself sends nothing here.
package com.adjust.sdk;

import android.content.Context;

public class AdjustConfig {
    public static final String ENVIRONMENT_SANDBOX = "sandbox";
    public static final String ENVIRONMENT_PRODUCTION = "production";

    final Context context;
    final String appToken;
    final String environment;
    String defaultTracker;

    public AdjustConfig(Context context, String appToken, String environment) {
        this.context = context;
        this.appToken = appToken;
        this.environment = environment;
    }

    public void setDefaultTracker(String defaultTracker) {
        this.defaultTracker = defaultTracker;
    }

    /**
     * Adjust's own rule: a 12-character app token and a known environment.
     */
    public boolean isValid() {
        return context != null && appToken != null && appToken.length() == 12
                && (ENVIRONMENT_SANDBOX.equals(environment) || ENVIRONMENT_PRODUCTION.equals(environment));
    }
}
