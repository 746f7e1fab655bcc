/*
 * Static setters that write helpers straight into ViewModelFragment fields, with method names that
 * don't follow the types. injectHelper stores a RevealAnimator in appSettings, injectPreferences
 * stores a DialogShower in dialogManager, and injectSettings stores a ScreenHelper.
 */
package app.ui.base;

import ir.cyvaria.libcore.viewmodel.AbsBaseViewModel;

import app.charge.core.ScreenHelper;
import app.charge.core.RevealAnimator;
import app.dialog.DialogShower;

public  final class ViewModelFieldsInjector {
    public static  <T extends AbsBaseViewModel> void injectHelper(
            ViewModelFragment<T> fragment, RevealAnimator tools){
        // This field receives the RevealAnimator, so code reading appSettings gets the animator
        // object.
        fragment.appSettings = tools;
    }

    public static <T extends AbsBaseViewModel> void injectPreferences(
            ViewModelFragment<T> fragment, DialogShower manager) {
        fragment.dialogManager = manager;
    }

    /**
     * Stores the ScreenHelper in screenHelper.
     */
    public static <T extends AbsBaseViewModel> void injectSettings(
            ViewModelFragment<T> fragment, ScreenHelper provider) {
        fragment.screenHelper =provider;

    }

}
