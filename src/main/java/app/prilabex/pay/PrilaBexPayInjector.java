package app.prilabex.pay;

import app.device.ConfigManager;
import app.charge.core.IconProvider;
import app.charge.core.SettingManager;
import shared.lib.core.util.KeyBoardHelper;

import ir.cyvaria.libkalaresan.feature.viewmodel.PrilaBexPayViewModelImpl;

/**
 * Each method assigns one dependency field of PrilaBexPayFragment. Parameter names do not match
 * field names, so check which field is set.
 */
public final class PrilaBexPayInjector {

  public static  void injectPaymentRepository(PrilaBexPayFragment  target,   ConfigManager repository) {
    target.configManager = repository;
  }

  public static  void injectPayViewModelFactory( PrilaBexPayFragment target, PrilaBexPayViewModelImpl.Factory factory) {
    target.factory = factory;
  }

  /**
   * A KeyBoardHelper is stored in keyBoardHelper.
   */
  public static  void injectPayPreferences( PrilaBexPayFragment target, KeyBoardHelper preferences) {
    target.keyBoardHelper = preferences;
  }

  public static  void injectPayLauncher( PrilaBexPayFragment target, IconProvider launcher) {
    target.resIdMapper = launcher;
  }

  public static  void injectPayHandler( PrilaBexPayFragment target, SettingManager handler) {
    target.settingManager = handler;
  }

}
