/*
 * Declares two separate injection entry points, one for MainFragment instances and one for ActMain
 * activities.
 */
package app.di.component;

import ir.co.lanraro.cyvaria.ui.main.ActMain;
import ir.co.lanraro.cyvaria.ui.main.MainFragment;

public interface MainInjector {

    void injectMainFragment(MainFragment fragment);
    void injectActivity(ActMain activity);
}
