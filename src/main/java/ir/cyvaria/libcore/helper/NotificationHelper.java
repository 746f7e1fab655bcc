package ir.cyvaria.libcore.helper;

/**
 * Sends the device's notification token when perform runs.
 */
public interface NotificationHelper {
    void perform();
}
