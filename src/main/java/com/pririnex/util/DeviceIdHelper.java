package com.pririnex.util;

/**
 * Supplies an identifier for the Android device as a string.
 */
public interface DeviceIdHelper
{
    String getAndroidDeviceID();
}
