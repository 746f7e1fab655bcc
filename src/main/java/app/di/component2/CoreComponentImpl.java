/*
 * Wires the dependency graph. initialize creates one provider per provided type: a factory that
 * calls a module method, wrapped in DoubleCheck, which builds its object on the first get and
 * returns that same instance afterwards. Providers are linked to the providers of their
 * dependencies, so initialize constructs no service objects. A getter's first call pulls through
 * the chain; for example, getNodeService obtains the DataBase, which in turn needs the Context and
 * the three migration holders. Because every provider is DoubleCheck-wrapped, one component holds
 * exactly one instance of each provided type.
 */
package app.di.component2;

import android.content.Context;

import app.analytics.EventTracker;
import app.calendar.validation.ValidationBase;
import app.charge.core.AmountFormatter;
import app.charge.core.AssetReader;
import app.charge.core.ErrorMessageHelper;
import app.charge.core.IconProvider;
import app.charge.core.JsonConverter;
import app.charge.core.Marker2;
import app.charge.core.AmountRangeRule;
import app.charge.core.PhoneNumberService;
import app.charge.core.ContactListHelper;
import app.charge.core.ScreenHelper;
import app.charge.core.RevealAnimator;
import app.charge.core.SettingManager;
import app.charge.core.TextNormalizer;
import app.charge.core.UssdSender;
import shared.lib.core.util.KeyBoardHelper;
import app.device.ConfigManager;
import app.dialog.DialogShower;
import app.di.AppModule;
import app.di.AssetHelperFactory;
import app.di.BankRepositoryFactory;
import app.di.CardRepositoryFactory;
import app.di.LocalCardDbHelperFactory;
import app.di.ViewNavigationHandlerFactory;
import app.di.ConfigManagerFactory;
import app.di.ContextFactory;
import app.di.IconProviderFactory;
import app.di.SettingDbHelperFactory;
import app.di.KeyBoardHelperFactory;
import app.di.DataBaseFactory;
import app.di.DatabaseModule;
import app.di.ImporterFactory;
import app.di.UssdGeneratorFactory;
import app.di.DialogShowerFactory;
import app.di.Migration11To12HolderFactory;
import app.di.Migration12To13HolderFactory;
import app.di.Migration13To14HolderFactory;
import app.di.GroupMigrateFactory;
import app.di.AmountFormatterFactory;
import app.di.ErrorMessageHelperFactory;
import app.di.NodeServiceFactory;
import app.di.ValidationBaseFactory;
import app.di.ContactListHelperFactory;
import app.di.PhoneNumberHelperFactory;
import app.di.PhoneNumberRepositoryFactory;
import app.di.AmountRangeRuleFactory;
import app.di.PreDefinedServiceFactory;
import app.di.ScreenHelperFactory;
import app.di.RetryPurchaseServiceFactory;
import app.di.RevealAnimatorFactory;
import app.di.EventTrackerFactory;
import app.di.SerializationHelperFactory;
import app.di.HelperModule;
import app.di.SettingManagerFactory;
import app.di.StorageHelperFactory;
import app.di.TextNormalizerFactory;
import app.di.UssdSenderFactory;
import app.navigation.ViewNavigationHandler;
import ir.cyvaria.libcore.db.DataBase;
import ir.cyvaria.libcore.db.card.BankRepository;
import ir.cyvaria.libcore.db.card.CardRepository;
import ir.cyvaria.libcore.db.importer.Importer;
import ir.cyvaria.libcore.db.importer.UssdGenerator;
import ir.cyvaria.libcore.db.migration.LocalCardDbHelper;
import ir.cyvaria.libcore.db.migration.Migration11To12Holder;
import ir.cyvaria.libcore.db.migration.Migration12To13Holder;
import ir.cyvaria.libcore.db.migration.Migration13To14Holder;
import ir.cyvaria.libcore.db.migration.MigrationRunner;
import ir.cyvaria.libcore.db.migration.SettingDbHelper;
import ir.cyvaria.libcore.db.node.NodeService;
import ir.cyvaria.libcore.db.phonerepository.PhoneNumberRepository;
import ir.cyvaria.libcore.db.predefined.PreDefinedService;
import ir.cyvaria.libcore.db.retry.RetryPurchaseService;

import javax.inject.Provider;

public final class CoreComponentImpl implements CoreComponent {
  /**
   * Each field holds a DoubleCheck-wrapped provider assigned once in initialize; the getters read
   * them without null checks, so initialize has to assign every one.
   */
  private Provider<PreDefinedService> preDefinedServiceProvider;

  private Provider<NodeService> nodeServiceProvider;

  private Provider<BankRepository> bankRepositoryProvider;

  private Provider<CardRepository> cardRepositoryProvider;

  private Provider<PhoneNumberRepository> phoneNumberRepositoryProvider;

  private Provider<RetryPurchaseService> retryPurchaseServiceProvider;

  private Provider<Importer> importerProvider;

  private Provider<MigrationRunner> migrationRunnerProvider;

  private Provider<LocalCardDbHelper> localCardDbHelperProvider;

  private Provider<SettingDbHelper> settingDbHelperProvider;

  /**
   * Assigned inside the configManagerProvider expression rather than on a statement of its own.
   */
  private Provider<Context> contextProvider;

  private Provider<ConfigManager> configManagerProvider;

  /**
   * Feeds both SettingManager and the importer.
   */
  private Provider<AssetReader> assetReaderProvider;

  private Provider<AmountRangeRule> amountRangeRuleProvider;

  private Provider<RevealAnimator> revealAnimatorProvider;

  private Provider<PhoneNumberService> phoneNumberServiceProvider;

  private Provider<ContactListHelper> contactListHelperProvider;

  /**
   * Feeds SettingManager and the pre-defined, card, phone number and retry providers.
   */
  private Provider<TextNormalizer> textNormalizerProvider;

  private Provider<JsonConverter> jsonConverterProvider;

  private Provider<AmountFormatter> amountFormatterProvider;

  private Provider<IconProvider> iconProviderProvider;

  private Provider<Marker2> marker2Provider;

  private Provider<ErrorMessageHelper> errorMessageHelperProvider;

  private Provider<UssdGenerator> ussdGeneratorProvider;

  /**
   * Read by the UssdGenerator, EventTracker, PreDefinedService, NodeService, importer and
   * SettingDbHelper providers, so it is set before all of them.
   */
  private Provider<SettingManager> settingManagerProvider;

  private Provider<ScreenHelper> screenHelperProvider;

  private Provider<DialogShower> dialogShowerProvider;

  private Provider<KeyBoardHelper> keyBoardHelperProvider;

  private Provider<UssdSender> ussdSenderProvider;

  private Provider<ViewNavigationHandler> viewNavigationHandlerProvider;

  private Provider<ValidationBase> validationBaseProvider;

  private Provider<EventTracker> eventTrackerProvider;

  /**
   * The three holder providers feed only dataBaseProvider.
   */
  private Provider<Migration11To12Holder> migration11To12Provider;

  private Provider<Migration12To13Holder> migration12To13Provider;

  private Provider<Migration13To14Holder> migration13To14Provider;

  /**
   * Assigned inside the preDefinedServiceProvider expression; each later provider that needs the
   * database reads this field.
   */
  private Provider<DataBase> dataBaseProvider;

  /**
   * Private, so instances come only from Builder.build, which always supplies helper and database
   * modules.
   */
  private CoreComponentImpl(AppModule appModuleParam, HelperModule helperModuleParam,
      DatabaseModule databaseModuleParam) {
    initialize(appModuleParam, helperModuleParam, databaseModuleParam);
  }

  public static Builder builder() {
    return new Builder();
  }

  // Providers are created in dependency order: each one only uses providers set above it.
  private void initialize(final AppModule appModuleParam, final HelperModule helperModuleParam,
      final DatabaseModule databaseModuleParam) {
    // The inner assignment sets contextProvider while building ConfigManagerFactory's argument;
    // Java evaluates it before create runs, so every later statement that reads
    // this.contextProvider sees it set. Moving context creation below any of those statements
    // would hand their factories a null provider; ConfigManagerFactory, for one, would then throw
    // on its first get.
    this.configManagerProvider =
        dagger.internal.DoubleCheck.provider(
            ConfigManagerFactory.create(
                appModuleParam, this.contextProvider = dagger.internal.DoubleCheck.provider(ContextFactory.create(appModuleParam))));
    // AssetReader comes from the helper module but needs the Context, hence its place after the
    // context provider.
    this.assetReaderProvider =
        dagger.internal.DoubleCheck.provider(
            AssetHelperFactory.create(helperModuleParam, this.contextProvider));
    // These providers take no other provider. They only need to precede the lines that pass them
    // on; for example, phoneNumberServiceProvider must exist before the ContactListHelper and
    // ValidationBase factories read it.
    this.amountRangeRuleProvider = dagger.internal.DoubleCheck.provider(AmountRangeRuleFactory.create(helperModuleParam));
    this.revealAnimatorProvider = dagger.internal.DoubleCheck.provider(RevealAnimatorFactory.create(helperModuleParam));
    this.phoneNumberServiceProvider = dagger.internal.DoubleCheck.provider(PhoneNumberHelperFactory.create(helperModuleParam));
    this.contactListHelperProvider =
        dagger.internal.DoubleCheck.provider(
            ContactListHelperFactory.create(helperModuleParam, this.contextProvider, this.phoneNumberServiceProvider));
    this.textNormalizerProvider = dagger.internal.DoubleCheck.provider(TextNormalizerFactory.create(helperModuleParam));
    this.jsonConverterProvider = dagger.internal.DoubleCheck.provider(SerializationHelperFactory.create(helperModuleParam));
    this.amountFormatterProvider = dagger.internal.DoubleCheck.provider(AmountFormatterFactory.create(helperModuleParam));
    this.iconProviderProvider =
        dagger.internal.DoubleCheck.provider(IconProviderFactory.create(helperModuleParam, this.contextProvider));
    this.marker2Provider = dagger.internal.DoubleCheck.provider(StorageHelperFactory.create(helperModuleParam));
    this.errorMessageHelperProvider =
        dagger.internal.DoubleCheck.provider(ErrorMessageHelperFactory.create(helperModuleParam, this.contextProvider));
    // SettingManager is built from four providers (context, normalizer, JSON converter and asset
    // reader), so all four are set above; many later providers read it in turn.
    this.settingManagerProvider =
        dagger.internal.DoubleCheck.provider(
            SettingManagerFactory.create(
                helperModuleParam,
                this.contextProvider,
                this.textNormalizerProvider,
                this.jsonConverterProvider,
                this.assetReaderProvider));
    // The UssdGenerator needs ConfigManager, SettingManager and PhoneNumberService, so it must
    // follow all three.
    this.ussdGeneratorProvider =
        dagger.internal.DoubleCheck.provider(
            UssdGeneratorFactory.create(
                databaseModuleParam,
                this.configManagerProvider,
                this.settingManagerProvider,
                this.phoneNumberServiceProvider));
    // The screen, dialog, keyboard and navigation helpers take only the helper module, and no
    // other statement here reads them, so their position does not matter.
    this.screenHelperProvider = dagger.internal.DoubleCheck.provider(ScreenHelperFactory.create(helperModuleParam));
    this.dialogShowerProvider = dagger.internal.DoubleCheck.provider(DialogShowerFactory.create(helperModuleParam));
    this.keyBoardHelperProvider = dagger.internal.DoubleCheck.provider(KeyBoardHelperFactory.create(helperModuleParam));
    this.ussdSenderProvider =
        dagger.internal.DoubleCheck.provider(UssdSenderFactory.create(helperModuleParam, this.contextProvider));
    this.viewNavigationHandlerProvider = dagger.internal.DoubleCheck.provider(ViewNavigationHandlerFactory.create(helperModuleParam));
    this.validationBaseProvider =
        dagger.internal.DoubleCheck.provider(ValidationBaseFactory.create(helperModuleParam, this.phoneNumberServiceProvider));
    // EventTracker reads SettingManager, so it must come after settingManagerProvider.
    this.eventTrackerProvider =
        dagger.internal.DoubleCheck.provider(EventTrackerFactory.create(helperModuleParam, this.settingManagerProvider));
    // The holder providers are cached, so the database gets one instance of each holder, although
    // DatabaseModule makes a new one on every call.
    this.migration11To12Provider = dagger.internal.DoubleCheck.provider(Migration11To12HolderFactory.create(databaseModuleParam));
    this.migration12To13Provider = dagger.internal.DoubleCheck.provider(Migration12To13HolderFactory.create(databaseModuleParam));
    this.migration13To14Provider = dagger.internal.DoubleCheck.provider(Migration13To14HolderFactory.create(databaseModuleParam));
    // dataBaseProvider is assigned inside PreDefinedServiceFactory's argument list, after the
    // three holder providers it needs and before nodeServiceProvider and the other database-backed
    // providers read it. Because DoubleCheck caches, this component builds only one DataBase, and
    // it is built on the first get along that chain, not here.
    this.preDefinedServiceProvider =
        dagger.internal.DoubleCheck.provider(
            PreDefinedServiceFactory.create(
                databaseModuleParam,
                this.dataBaseProvider =
                    dagger.internal.DoubleCheck.provider(
                        DataBaseFactory.create(
                            databaseModuleParam,
                            this.contextProvider,
                            this.migration11To12Provider,
                            this.migration12To13Provider,
                            this.migration13To14Provider)),
                this.settingManagerProvider,
                this.textNormalizerProvider));
    // NodeService reads the pre-defined service provider, so it must follow that assignment.
    this.nodeServiceProvider =
        dagger.internal.DoubleCheck.provider(
            NodeServiceFactory.create(
                databaseModuleParam,
                this.dataBaseProvider,
                this.settingManagerProvider,
                this.preDefinedServiceProvider));
    // The bank repository precedes the importer, which takes this provider rather than the
    // database's bank DAO.
    this.bankRepositoryProvider =
        dagger.internal.DoubleCheck.provider(BankRepositoryFactory.create(databaseModuleParam, this.dataBaseProvider));
    // The card repository must precede localCardDbHelperProvider, which reads it.
    this.cardRepositoryProvider =
        dagger.internal.DoubleCheck.provider(
            CardRepositoryFactory.create(
                databaseModuleParam, this.dataBaseProvider, this.textNormalizerProvider));
    this.phoneNumberRepositoryProvider =
        dagger.internal.DoubleCheck.provider(
            PhoneNumberRepositoryFactory.create(
                databaseModuleParam, this.dataBaseProvider, this.textNormalizerProvider));
    // Arguments are the normalizer, then the database, matching
    // DatabaseModule.provideLocalCacheService.
    this.retryPurchaseServiceProvider =
        dagger.internal.DoubleCheck.provider(
            RetryPurchaseServiceFactory.create(
                databaseModuleParam, this.textNormalizerProvider, this.dataBaseProvider));
    // The importer reads five providers, all assigned above, including dataBaseProvider set inside
    // the pre-defined service step.
    this.importerProvider =
        dagger.internal.DoubleCheck.provider(
            ImporterFactory.create(
                databaseModuleParam,
                this.settingManagerProvider,
                this.bankRepositoryProvider,
                this.dataBaseProvider,
                this.assetReaderProvider,
                this.jsonConverterProvider));
    // The MigrationRunner depends on no other provider, so its position is free.
    this.migrationRunnerProvider = dagger.internal.DoubleCheck.provider(GroupMigrateFactory.create(databaseModuleParam));
    // LocalCardDbHelper and SettingDbHelper come last because they read the card repository and
    // SettingManager providers.
    this.localCardDbHelperProvider =
        dagger.internal.DoubleCheck.provider(
            LocalCardDbHelperFactory.create(
                databaseModuleParam, this.contextProvider, this.cardRepositoryProvider));
    this.settingDbHelperProvider =
        dagger.internal.DoubleCheck.provider(
            SettingDbHelperFactory.create(
                databaseModuleParam, this.contextProvider, this.settingManagerProvider));
  }

  @Override
  public Importer getImporter() {
    // Every getter delegates to its cached provider: the first call builds the object and any
    // dependencies not yet built, and later calls return that same instance.
    return importerProvider.get();
  }

  @Override
  public PreDefinedService getPreDefinedService() {
    return preDefinedServiceProvider.get();
  }

  @Override
  public LocalCardDbHelper getLocalCardDbHelper() {
    return localCardDbHelperProvider.get();
  }

  @Override
  public Context getContext() {
    // Returns the Application from AppModule, cached by its DoubleCheck provider.
    return contextProvider.get();
  }

  @Override
  public SettingDbHelper getSettingDbHelper() {
    return settingDbHelperProvider.get();
  }

  @Override
  public UssdGenerator getUssdGenerator() {
    // The first use also builds ConfigManager, SettingManager and PhoneNumberService if no earlier
    // call has.
    return ussdGeneratorProvider.get();
  }

  @Override
  public ErrorMessageHelper getErrorMessageHelper() {
    return errorMessageHelperProvider.get();
  }

  @Override
  public PhoneNumberRepository getPhoneNumberRepository() {
    // The first use reaches the shared DataBase through dataBaseProvider and builds it if nothing
    // has yet.
    return phoneNumberRepositoryProvider.get();
  }

  @Override
  public ContactListHelper getContactListHelper() {
    return contactListHelperProvider.get();
  }

  @Override
  public ValidationBase getValidationBase() {
    return validationBaseProvider.get();
  }

  @Override
  public AmountRangeRule getAmountRangeRule() {
    return amountRangeRuleProvider.get();
  }

  @Override
  public AmountFormatter getAmountFormatter() {
    return amountFormatterProvider.get();
  }

  @Override
  public KeyBoardHelper getKeyBoardHelper() {
    return keyBoardHelperProvider.get();
  }

  @Override
  public RetryPurchaseService getRetryPurchaseService() {
    return retryPurchaseServiceProvider.get();
  }

  @Override
  public UssdSender getUssdSender() {
    return ussdSenderProvider.get();
  }

  @Override
  public SettingManager getSettingManager() {
    // Returns the same SettingManager instance that EventTracker, UssdGenerator and the database
    // services received.
    return settingManagerProvider.get();
  }

  @Override
  public ScreenHelper getScreenHelper() {
    return screenHelperProvider.get();
  }

  @Override
  public EventTracker getEventTracker() {
    return eventTrackerProvider.get();
  }

  @Override
  public RevealAnimator getRevealAnimator() {
    return revealAnimatorProvider.get();
  }

  @Override
  public MigrationRunner getMigrationRunner() {
    // The MigrationRunner's provider does not use the database provider, so getting it builds no
    // database.
    return migrationRunnerProvider.get();
  }

  @Override
  public ConfigManager getConfigManager() {
    // Returns a DeviceInfo created with the Context from contextProvider, not with a
    // caller-supplied context.
    return configManagerProvider.get();
  }

  @Override
  public NodeService getNodeService() {
    // The first call also builds the DataBase, SettingManager and PreDefinedService if they are
    // not cached yet.
    return nodeServiceProvider.get();
  }

  @Override
  public CardRepository getCardRepository() {
    return cardRepositoryProvider.get();
  }

  @Override
  public BankRepository getBankRepository() {
    return bankRepositoryProvider.get();
  }

  @Override
  public IconProvider getIconProvider() {
    return iconProviderProvider.get();
  }

  @Override
  public DialogShower getDialogShower() {
    return dialogShowerProvider.get();
  }

  @Override
  public ViewNavigationHandler getViewNavigationHandler() {
    return viewNavigationHandlerProvider.get();
  }

  @Override
  public TextNormalizer getTextNormalizer() {
    return textNormalizerProvider.get();
  }

  @Override
  public PhoneNumberService getPhoneNumberService() {
    return phoneNumberServiceProvider.get();
  }

  @Override
  public JsonConverter getJsonConverter() {
    // Returns the converter shared with SettingManager and the importer.
    return jsonConverterProvider.get();
  }

  /**
   * Collects the modules. Only the app and helper modules can be set from outside.
   */
  public static final class Builder {
    /**
     * Required; build throws IllegalStateException if it was never set.
     */
    private AppModule appModule;

    private HelperModule helperModule;

    /**
     * No setter exists for this field, so it stays null until build fills it.
     */
    private DatabaseModule databaseModule;

    private Builder() {
    }

    /**
     * Rejects null at once with NullPointerException; a later call replaces the module given
     * earlier.
     */
    public Builder appModule(AppModule appModule) {
      dagger.internal.Preconditions.checkNotNull(appModule);
      this.appModule = appModule;
      return this;
    }

    /**
     * Because null is rejected here, the null check in build only catches a helper module that was
     * never set.
     */
    public Builder helperModule(HelperModule helperModule) {
      dagger.internal.Preconditions.checkNotNull(helperModule);
      this.helperModule = helperModule;
      return this;
    }

    // The app module is required; the other two modules fall back to default instances.
    public CoreComponent build() {
      dagger.internal.Preconditions.checkBuilderRequirement(appModule, AppModule.class);
      // build writes the default into the field, so calling build twice on one Builder reuses the
      // same HelperModule and DatabaseModule, while each call still creates a new component with
      // fresh providers and therefore fresh instances.
      if (helperModule == null) {
        this.helperModule = new HelperModule();
      }
      if (databaseModule == null) {
        this.databaseModule = new DatabaseModule();
      }
      // Returned as the interface; the new component's providers build nothing until a getter is
      // called.
      return new CoreComponentImpl(appModule, helperModule, databaseModule);
    }
  }
}
