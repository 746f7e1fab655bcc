/*
 * One-method callback interface carrying no data, signalling settings were updated.
 */
package app.payment.settings.listener;

public interface SettingsActionListener {
    void onSettingsUpdated();
}
