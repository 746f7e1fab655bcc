/*
 * Declares the single entry point that fills a CardManagementActivity's injected fields.
 */
package app.di.component;

import app.cards.adapter.CardManagementActivity;

public interface CardManagementInjector {
    void injectCardManagement(CardManagementActivity cardManagementActivity);
}
