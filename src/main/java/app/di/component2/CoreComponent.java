/*
 * Declares the interface through which the rest of the app obtains shared objects: database-backed
 * services and repositories, migration helpers, device config, the application Context, and UI and
 * text helpers. Callers only call getters; how each object is built and whether it is shared is
 * decided by the implementation. In CoreComponentImpl each getter returns one cached instance per
 * component.
 */
package app.di.component2;

import android.content.Context;

import app.analytics.EventTracker;
import app.charge.core.AmountFormatter;
import app.charge.core.ErrorMessageHelper;
import app.charge.core.IconProvider;
import app.charge.core.JsonConverter;
import app.charge.core.AmountRangeRule;
import app.charge.core.PhoneNumberService;
import app.charge.core.ContactListHelper;
import app.charge.core.ScreenHelper;
import app.charge.core.RevealAnimator;
import app.charge.core.SettingManager;
import app.charge.core.TextNormalizer;
import app.charge.core.UssdSender;
import shared.lib.core.util.KeyBoardHelper;
import app.calendar.validation.ValidationBase;
import app.device.ConfigManager;
import app.dialog.DialogShower;
import app.navigation.ViewNavigationHandler;
import ir.cyvaria.libcore.db.card.BankRepository;
import ir.cyvaria.libcore.db.card.CardRepository;
import ir.cyvaria.libcore.db.importer.Importer;
import ir.cyvaria.libcore.db.importer.UssdGenerator;
import ir.cyvaria.libcore.db.migration.LocalCardDbHelper;
import ir.cyvaria.libcore.db.migration.MigrationRunner;
import ir.cyvaria.libcore.db.migration.SettingDbHelper;
import ir.cyvaria.libcore.db.node.NodeService;
import ir.cyvaria.libcore.db.phonerepository.PhoneNumberRepository;
import ir.cyvaria.libcore.db.predefined.PreDefinedService;
import ir.cyvaria.libcore.db.retry.RetryPurchaseService;

/**
 * Entry points into the dependency graph; each getter is named after the type it hands out.
 * A new getter here needs a matching provider field and initialize step in CoreComponentImpl.
 */
public interface CoreComponent {

    /**
     * In CoreComponentImpl, the first call also builds the database, SettingManager and bank
     * repository that the importer takes, if they are not built yet.
     */
    Importer getImporter();

    PreDefinedService getPreDefinedService();

    LocalCardDbHelper getLocalCardDbHelper();

    /**
     * In CoreComponentImpl this is the Application given to AppModule.
     */
    Context getContext();

    SettingDbHelper getSettingDbHelper();

    UssdGenerator getUssdGenerator();

    ErrorMessageHelper getErrorMessageHelper();

    PhoneNumberRepository getPhoneNumberRepository();

    ContactListHelper getContactListHelper();

    ValidationBase getValidationBase();

    AmountRangeRule getAmountRangeRule();

    AmountFormatter getAmountFormatter();

    KeyBoardHelper getKeyBoardHelper();

    RetryPurchaseService getRetryPurchaseService();

    UssdSender getUssdSender();

    SettingManager getSettingManager();

    ScreenHelper getScreenHelper();

    EventTracker getEventTracker();

    RevealAnimator getRevealAnimator();

    /**
     * Returns a MigrationRunner; getLocalCardDbHelper and getSettingDbHelper return the LocalCardDbHelper
     * and SettingDbHelper built on the database.
     */
    MigrationRunner getMigrationRunner();

    /**
     * Returns a DeviceInfo built on the application context.
     */
    ConfigManager getConfigManager();

    /**
     * NodeService, CardRepository and BankRepository share the one DataBase instance held by the
     * component.
     */
    NodeService getNodeService();

    CardRepository getCardRepository();

    BankRepository getBankRepository();

    IconProvider getIconProvider();

    DialogShower getDialogShower();

    ViewNavigationHandler getViewNavigationHandler();

    /**
     * The same TextNormalizer instance goes to the card, phone number, pre-defined and retry
     * services, and to SettingManager.
     */
    TextNormalizer getTextNormalizer();

    PhoneNumberService getPhoneNumberService();

    JsonConverter getJsonConverter();
}
