package app.di.component;

import app.main.charge.client.ui.card.management.CardManagementActivity;

/**
 * Fills a CardManagementActivity; CardManagementComponentImpl implements it.
 */
public interface CardManagementInjector {
    void injectCardManagement(CardManagementActivity cardManagementActivity);
}
