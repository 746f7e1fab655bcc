/*
 * Static setters that write each helper straight into the matching BaseFragment field. The
 * parameter names do not follow the types: the RevealAnimator goes to animationHelper and the
 * DialogShower to dialogManager.
 */
package app.ui.base;

import ir.cyvaria.libcore.viewmodel.AbsBaseViewModel;

import app.charge.core.ScreenHelper;
import app.charge.core.RevealAnimator;
import app.charge.core.SettingManager;
import app.dialog.DialogShower;

public final class BaseFragmentInjector {
    public static <T extends AbsBaseViewModel> void  injectAnimationHelper(
            BaseFragment<T> fragment, RevealAnimator tracker) {
        fragment.animationHelper = tracker;
    }


    public static  <T extends AbsBaseViewModel> void injectDialogManager(
            BaseFragment<T> fragment, DialogShower manager) {
        fragment.dialogManager = manager;

    }
    /**
     * Stores the ScreenHelper in screenHelper.
     */
    public static <T extends AbsBaseViewModel> void injectScreenHelper(
            BaseFragment<T> fragment, ScreenHelper provider) {
        fragment.screenHelper = provider;
    }

    /**
     * The SettingManager is stored under utilHelper, so code reading that field gets the settings
     * object.
     */
    public static <T extends AbsBaseViewModel> void injectUtilHelper(
            BaseFragment<T> fragment, SettingManager tool) {
        fragment.utilHelper = tool;
    }
}
