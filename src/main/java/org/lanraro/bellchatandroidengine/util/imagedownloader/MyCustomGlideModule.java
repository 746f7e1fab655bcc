/*
 * The annotation registers this class as the app's Glide module, and applyOptions runs when Glide
 * builds its instance, which limits Glide's logging to errors.
 */
package org.lanraro.bellchatandroidengine.util.imagedownloader;

import android.content.Context;
import android.util.Log;

import com.bumptech.glide.GlideBuilder;
import com.bumptech.glide.module.AppGlideModule;

@com.bumptech.glide.annotation.GlideModule
public class MyCustomGlideModule extends AppGlideModule {

    @Override
    public void applyOptions(Context context, GlideBuilder builder) {
        builder.setLogLevel(Log.ERROR);
    }
}
