// Stand-in for Crashlytics (com.crashlytics.sdk.android:crashlytics, its repository is gone): it
// keeps the user fields in memory and reports nothing.
package com.crashlytics.android;

public class Crashlytics {
    private static String userName;
    private static String userIdentifier;

    public static void setUserName(String name) {
        userName = name;
    }

    public static void setUserIdentifier(String identifier) {
        userIdentifier = identifier;
    }

    public static String getUserName() {
        return userName;
    }

    public static String getUserIdentifier() {
        return userIdentifier;
    }
}
