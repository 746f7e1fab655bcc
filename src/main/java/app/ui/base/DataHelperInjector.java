/*
 * A static setter that writes the given DialogShower into the activity's dialogManager field.
 */
package app.ui.base;

import ir.cyvaria.libcore.viewmodel.AbsBaseViewModel;

import app.dialog.DialogShower;

public final class DataHelperInjector {
    public static <T extends AbsBaseViewModel> void injectDataHelper(
            ViewModelActivity<T> activity, DialogShower helper) {
        activity.dialogManager = helper;
    }
}
