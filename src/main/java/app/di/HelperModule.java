/*
 * Binds each helper interface to one concrete class for Dagger, with one @Provides method per
 * interface, and each method builds a new object. Dagger matches bindings by return type, so the
 * method names, some of which differ from what they return, play no part in the wiring. Some
 * providers take other bindings from this same module: SettingManager needs TextNormalizer,
 * JsonConverter and AssetReader, EventTracker needs SettingManager, and ContactListHelper and
 * ValidationBase need PhoneNumberService. Context is taken only as a parameter here and is never
 * provided.
 */
package app.di;

import android.content.ContentResolver;
import android.content.Context;

import androidx.annotation.NonNull;

import app.analytics.EventTracker;
import app.analytics.MetrixEventTracker;
import app.calendar.validation.RequestValidator;
import app.calendar.validation.ValidationBase;
import app.charge.core.AmountFormatter;
import app.charge.core.AmountValidator;
import app.charge.core.AppMessages;
import app.charge.core.AppPreferences;
import app.charge.core.AssetFileReader;
import app.charge.core.AssetReader;
import app.charge.core.CircularRevealAnimator;
import app.charge.core.ContactNumberResolver;
import app.charge.core.ContextIconProvider;
import app.charge.core.DefaultAmountFormatter;
import app.charge.core.DefaultAppLauncher;
import app.charge.core.DefaultMarker;
import app.charge.core.DefaultScreenHelper;
import app.charge.core.DefaultTextNormalizer;
import app.charge.core.DefaultKeyBoardHelper;
import app.charge.core.ErrorMessageHelper;
import app.charge.core.GsonJsonConverter;
import app.charge.core.IconProvider;
import app.charge.core.JsonConverter;
import app.charge.core.Marker2;
import app.charge.core.PhoneNumberFormatter;
import app.charge.core.AmountRangeRule;
import app.charge.core.PhoneNumberService;
import app.charge.core.ContactListHelper;
import app.charge.core.ScreenHelper;
import app.charge.core.RevealAnimator;
import app.charge.core.SettingManager;
import app.charge.core.TextNormalizer;
import app.charge.core.UssdSender;
import shared.lib.core.util.KeyBoardHelper;
import app.dialog.DialogPresenter;
import app.dialog.DialogShower;
import app.navigation.ViewNavigationHandler;
import app.navigation.ViewNavigationHandlerImpl;
import dagger.Module;
import dagger.Provides;

/**
 * None of the methods carries a scope annotation, so Dagger calls the method again for every
 * injection request and no instance is shared.
 */
@Module
public final class HelperModule {
  /**
   * AmountRangeRule is bound to AmountValidator here, and callers see only the interface.
   */
  @Provides
  public final AmountRangeRule provideAmountRangeRule() {
    return new AmountValidator();
  }

  @Provides
  public final RevealAnimator provideRevealAnimator() {
    return new CircularRevealAnimator();
  }

  @Provides
  public final AssetReader provideAssetReader(@NonNull Context ctx) {
    return new AssetFileReader(ctx);
  }

  @Provides
  public final UssdSender provideUssdSender(@NonNull Context ctx) {
    return new DefaultAppLauncher(ctx);
  }

  @Provides
  public final ContactListHelper provideContactListHelper(@NonNull Context ctx, @NonNull PhoneNumberService phoneNumberHelper) {
    // The ContentResolver is read from the Context when the helper is built, so the helper
    // receives the resolver and not the Context itself.
    final ContentResolver contentResolver = ctx.getContentResolver();
    return new ContactNumberResolver(contentResolver, phoneNumberHelper);
  }

  @Provides
  public final DialogShower provideDialogShower() {
    return new DialogPresenter();
  }

  @Provides
  public final ErrorMessageHelper provideErrorMessageHelper(@NonNull Context ctx) {
    return new AppMessages(ctx);
  }

  @Provides
  public final ValidationBase provideValidationBase(@NonNull PhoneNumberService phoneNumberHelper) {
    return new RequestValidator(phoneNumberHelper);
  }

  @Provides
  public final KeyBoardHelper provideKeyBoardHelper() {
    return new DefaultKeyBoardHelper();
  }

  @Provides
  public final EventTracker provideEventTracker(@NonNull SettingManager settingManager) {
    return new MetrixEventTracker(settingManager);
  }

  @Provides
  public final Marker2 provideMarker() {
    return new DefaultMarker();
  }

  @Provides
  public final PhoneNumberService providePhoneNumberHelper() {
    return new PhoneNumberFormatter();
  }

  @Provides
  public final IconProvider provideIconProvider(@NonNull Context ctx) {
    return new ContextIconProvider(ctx);
  }

  @Provides
  public final ScreenHelper provideScreenHelper() {
    return new DefaultScreenHelper();
  }

  /**
   * Bound by its TextNormalizer return type, so the method name has no effect on which parameter
   * receives it.
   */
  @Provides
  public final TextNormalizer provideSecurityHelper() {
    return new DefaultTextNormalizer();
  }

  @Provides
  public final JsonConverter provideSerializationHelper() {
    return new GsonJsonConverter();
  }

  @Provides
  public final SettingManager provideSettingManager(@NonNull Context ctx,  @NonNull TextNormalizer securityHelper,
                                       @NonNull JsonConverter serializationHelper, @NonNull AssetReader assetHelper) {
    // Builds an AppPreferences over all four inputs; the three helper arguments come from
    // provideSecurityHelper, provideSerializationHelper and provideAssetReader in this module.
    return new AppPreferences(ctx, securityHelper, serializationHelper, assetHelper);
  }

  @Provides
  public final AmountFormatter provideAmountFormatter() {
    return new DefaultAmountFormatter();
  }

  @Provides
  public final ViewNavigationHandler provideViewNavigationHandler() {
    return new ViewNavigationHandlerImpl();
  }
}
