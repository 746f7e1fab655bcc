/*
 * Static setters that assign the three @Inject fields of ProfileFragment one by one; until each is
 * set, the fragment's matching getter or use throws an uninitialized property error.
 */
package ir.co.lanraro.cyvaria.ui.profile;

import app.charge.core.PhoneNumberService;
import app.charge.core.SettingManager;

public final class ProfileFragmentInjector {
   public static void setPhoneNumberHelper(ProfileFragment fragment, PhoneNumberService phoneNumberHelper) {
      fragment.phoneNumberHelper = phoneNumberHelper;
   }

   public static void setSettingManager(ProfileFragment fragment, SettingManager settingManager) {
      fragment.settingManager = settingManager;
   }

   public static void setViewModelFactory(ProfileFragment fragment, ProfileViewModelImpl.ViewModelFactory factory) {
      fragment.factory = factory;
   }
}
