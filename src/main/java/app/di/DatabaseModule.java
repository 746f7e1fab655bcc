/*
 * Builds the persistence layer: one Room DataBase configured with three schema migrations, then
 * repositories and services that each take one or more DAOs from that database plus helpers such
 * as TextNormalizer and SettingManager. The DAO-based providers call the database's DAO accessors
 * directly, so the database must exist first. The migration holders feed provideDataBase, and
 * NodeService takes a PreDefinedService. Each method returns a new object per call and the class
 * holds no fields, so any sharing of instances comes from the caller's provider caching.
 */
package app.di;

import android.content.Context;

import app.charge.core.AssetReader;
import app.charge.core.JsonConverter;
import app.charge.core.PhoneNumberService;
import app.charge.core.SettingManager;
import app.charge.core.TextNormalizer;
import app.device.ConfigManager;
import ir.cyvaria.libcore.db.DataBase;
import ir.cyvaria.libcore.db.card.BankRepository;
import ir.cyvaria.libcore.db.card.CardRepository;
import ir.cyvaria.libcore.db.card.ScheduledBankRepository;
import ir.cyvaria.libcore.db.card.ScheduledCardRepository;
import ir.cyvaria.libcore.db.importer.DataImporter;
import ir.cyvaria.libcore.db.importer.DefaultPaymentUrlBuilder;
import ir.cyvaria.libcore.db.importer.Importer;
import ir.cyvaria.libcore.db.importer.UssdGenerator;
import ir.cyvaria.libcore.db.migration.LocalCardDbHelper;
import ir.cyvaria.libcore.db.migration.Migration11To12Holder;
import ir.cyvaria.libcore.db.migration.Migration12To13Holder;
import ir.cyvaria.libcore.db.migration.Migration13To14Holder;
import ir.cyvaria.libcore.db.migration.MigrationManager;
import ir.cyvaria.libcore.db.migration.MigrationRunner;
import ir.cyvaria.libcore.db.migration.SettingDbHelper;
import ir.cyvaria.libcore.db.node.DefaultNodeService;
import ir.cyvaria.libcore.db.node.NodeService;
import ir.cyvaria.libcore.db.phonerepository.PhoneNumberRepository;
import ir.cyvaria.libcore.db.phonerepository.ScheduledPhoneNumberRepository;
import ir.cyvaria.libcore.db.predefined.DefaultPreDefinedService;
import ir.cyvaria.libcore.db.predefined.PreDefinedService;
import ir.cyvaria.libcore.db.retry.DefaultRetryPurchaseService;
import ir.cyvaria.libcore.db.retry.RetryPurchaseService;

/**
 * Provides the Room database, its migrations and the local services built on it.
 */
public final class DatabaseModule {

    public final DataBase provideDataBase(Context ctx, Migration11To12Holder nodeMigrate,
                                           Migration12To13Holder exMigrate, Migration13To14Holder exPhoneRecMigratory) {
        // Each check throws, naming the parameter, if a null argument arrives, so a missing holder
        // fails here rather than inside Room.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(ctx, "ctx");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(nodeMigrate, "nodeMigrate");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(exMigrate, "exMigrate");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(exPhoneRecMigratory, "exPhoneRecMigratory");
        // "cyvaria_database" is the name under which the database is built. Changing it means
        // existing data is no longer reached under the old name.
        androidx.room.RoomDatabase.Builder builder = androidx.room.Room.databaseBuilder(ctx, DataBase.class, "cyvaria_database");
        // Room applies these Migration objects to move an existing database file from its stored
        // version up to the version declared on DataBase; if a needed step is missing, Room fails
        // when it opens the database.
        builder.addMigrations(nodeMigrate.getMigration11To12());
        builder.addMigrations(exMigrate.getMigration12To13());
        builder.addMigrations(exPhoneRecMigratory.getMigration13To14());
        // Lets DAO queries run on the main thread; without this Room throws IllegalStateException
        // whenever a query is made there.
        builder.allowMainThreadQueries();
        // build only configures the database object; Room opens the file and runs any migrations
        // on first access.
        androidx.room.RoomDatabase roomDatabase = builder.build();
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(roomDatabase, "Room.databaseBuilder(ctx…es()\n            .build()");
        // The cast is needed because the raw Builder's build returns RoomDatabase; it succeeds
        // because the builder was created for DataBase.class.
        return (DataBase) roomDatabase;
    }

    /**
     * Pairs the context with a card repository; in the graph the repository passed in is the
     * ScheduledCardRepository from provideLocalCardService.
     */
    public final LocalCardDbHelper provideLocalCardDbHelper(Context ctx, CardRepository localCardService) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(ctx, "ctx");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(localCardService, "localCardService");
        return new LocalCardDbHelper(ctx, localCardService);
    }

    /**
     * Same shape as the card helper, combining the context with the settings manager.
     */
    public final SettingDbHelper provideSettingDbHelper(Context ctx, SettingManager settingManager) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(ctx, "ctx");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(settingManager, "settingManager");
        return new SettingDbHelper(ctx, settingManager);
    }

    /**
     * Each of the three holder methods returns a new holder on every call.
     */
    public final Migration12To13Holder provideMigration12To13Holder() {
        return new Migration12To13Holder();
    }

    /**
     * The holders take no constructor arguments, so the graph can create them before the database
     * without any other dependency.
     */
    public final Migration11To12Holder provideMigration11To12Holder() {
        return new Migration11To12Holder();
    }

    public final Migration13To14Holder provideMigration13To14Holder() {
        return new Migration13To14Holder();
    }

    /**
     * The bank repository reads both the bank and phone number DAOs of the same database.
     */
    public final BankRepository provideLocalBankService(DataBase dataBase) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(dataBase, "dataBase");
        return new ScheduledBankRepository(dataBase.bankDao(), dataBase.phoneNumberDao());
    }

    /**
     * The card repository uses the card and bank DAOs plus the TextNormalizer.
     */
    public final CardRepository provideLocalCardService(DataBase dataBase, TextNormalizer securityHelper) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(dataBase, "dataBase");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(securityHelper, "securityHelper");
        // Argument order is card DAO, then bank DAO, then the TextNormalizer, which arrives under
        // the parameter name securityHelper.
        return new ScheduledCardRepository(
                dataBase.cardDao(), dataBase.bankDao(), securityHelper);
    }

    /**
     * The phone number repository is built on the phone number DAO only.
     */
    public final PhoneNumberRepository provideLocalAccountService(DataBase dataBase, TextNormalizer securityHelper) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(dataBase, "dataBase");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(securityHelper, "securityHelper");
        // The TextNormalizer is checked and passed along together with the phone number DAO, as in
        // the card repository.
        return new ScheduledPhoneNumberRepository(dataBase.phoneNumberDao(), securityHelper);
    }

    public final PreDefinedService provideLocalPreDefinedService(
            DataBase dataBase, SettingManager settingManager, TextNormalizer securityHelper) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(dataBase, "dataBase");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(settingManager, "settingManager");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(securityHelper, "securityHelper");
        // Built from the pre-defined DAO plus settings and the normalizer; provideNodeService
        // takes this service, so it has to be created first.
        return new DefaultPreDefinedService(dataBase.preDefinedDao(), settingManager, securityHelper);
    }

    public final NodeService provideNodeService(DataBase dataBase, SettingManager settingManager, PreDefinedService localPreDefinedService) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(dataBase, "dataBase");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(settingManager, "settingManager");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(localPreDefinedService, "localPreDefinedService");
        // Takes the node and details DAOs plus the PreDefinedService, so in the graph it can only
        // be built after that service exists.
        return new DefaultNodeService(dataBase.nodeDao(),
                dataBase.detailsDao(), settingManager, localPreDefinedService);
    }

    /**
     * The parameter order is normalizer first and database second, the reverse of the other
     * database providers; RetryPurchaseServiceFactory passes them in this order.
     */
    public final RetryPurchaseService provideLocalCacheService(TextNormalizer securityHelper,
                                            DataBase dataBase) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(securityHelper, "securityHelper");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(dataBase, "dataBase");
        return new DefaultRetryPurchaseService(securityHelper, dataBase.retryPurchaseDao());
    }

    public final MigrationRunner provideGroupMigrate() {
        // Needs no arguments: the MigrationRunner returned is a MigrationManager that receives
        // neither the database, the context nor any helper.
        return new MigrationManager();
    }

    /**
     * Uses the same node and details DAOs as DefaultNodeService, together with the bank
     * repository, assets and JSON converter.
     */
    public final Importer provideImporter(SettingManager settingManager, BankRepository localBankService, DataBase dataBase, AssetReader assetHelper, JsonConverter serializationHelper) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(settingManager, "settingManager");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(localBankService, "localBankService");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(dataBase, "dataBase");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(assetHelper, "assetHelper");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(serializationHelper, "serializationHelper");
        // Receives the bank repository rather than the bank DAO, so in the graph the bank
        // repository provider must be set up before the importer's.
        return new DataImporter(settingManager, localBankService,
                dataBase.nodeDao(),
                dataBase.detailsDao(),
                assetHelper,
                serializationHelper);
    }

    /**
     * The UssdGenerator handed out here is a DefaultPaymentUrlBuilder, built from the device
     * config, settings and phone number helper.
     */
    public final UssdGenerator provideUssdGenerator(ConfigManager configManager, SettingManager settingManager, PhoneNumberService phoneNumberHelper) {
        // All three arguments are checked before construction; none of them comes from the
        // database, although this method sits in the database module.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(configManager, "configManager");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(settingManager, "settingManager");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(phoneNumberHelper, "phoneNumberHelper");
        return new DefaultPaymentUrlBuilder(configManager, settingManager, phoneNumberHelper);
    }
}
