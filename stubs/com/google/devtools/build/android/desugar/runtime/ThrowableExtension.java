// Stand-in for the desugar runtime's ThrowableExtension, which the old build's desugaring wrote
// into the code; no served package holds it. On this platform Throwable prints itself.
package com.google.devtools.build.android.desugar.runtime;

public final class ThrowableExtension {
    private ThrowableExtension() {
    }

    public static void printStackTrace(Throwable throwable) {
        throwable.printStackTrace();
    }
}
