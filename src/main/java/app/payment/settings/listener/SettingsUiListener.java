/*
 * UI hooks for toggling a refresh indicator and hiding the content area.
 */
package app.payment.settings.listener;

public interface SettingsUiListener {
    void setRefreshing(boolean isRefreshing);
    void hideContent();
}
