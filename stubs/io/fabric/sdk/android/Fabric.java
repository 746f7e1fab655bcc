// Stand-in for Fabric (io.fabric.sdk.android, its repository is gone): it keeps the kits it was
// started with and reports nothing.
package io.fabric.sdk.android;

import android.content.Context;

import java.util.Arrays;
import java.util.List;

public class Fabric {
    private static Fabric singleton;
    private final List<Object> kits;

    private Fabric(List<Object> kits) {
        this.kits = kits;
    }

    public static synchronized Fabric with(Context context, Object... kits) {
        if (singleton == null) {
            singleton = new Fabric(Arrays.asList(kits));
        }
        return singleton;
    }

    public List<Object> getKits() {
        return kits;
    }
}
