/*
 * Declares the single entry point that fills an AboutUsFragment's injected fields.
 */
package app.di.component;

import ir.co.lanraro.cyvaria.aboutus.AboutUsFragment;

public interface AboutUsInjector {
    void injectAboutUs(AboutUsFragment aboutUsFragment);
}
