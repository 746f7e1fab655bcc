package com.pririnex.mobileapp;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = Boolean.parseBoolean("false");
  public static final String APPLICATION_ID = "org.lanraro.cyvaria.app";
  public static final String BUILD_TYPE = "googlePlay";
  public static final String FLAVOR = "newCyvaria";
  public static final int VERSION_CODE = 135;
  public static final String VERSION_NAME = "3.0.135";
  public static final String ADJUST_APP_TOKEN = "YOUR_ADJUST_APP_TOKEN";
  public static final String ADJUST_DEFAULT_TRACKER_URL_TOKEN = "YOUR_ADJUST_TRACKER_TOKEN";
  public static final String APP_CAMPAIGN_ID = "3";
  public static final String APP_MERCHANT_ID = "1";
  public static final String baseUrl = "https://mobileapi.appservice.example";
  public static final int ID = 3;
}
