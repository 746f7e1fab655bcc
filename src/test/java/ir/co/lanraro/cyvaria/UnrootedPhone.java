package ir.co.lanraro.cyvaria;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/** The phone has no su binary: the root check looks for one on the PATH, which under the JVM is the test machine's. */
@Implements(className = "com.scottyab.rootbeer.RootBeer")
public class UnrootedPhone {
    @Implementation public boolean checkForBinary(String name) { return false; }
    @Implementation public boolean checkSuExists() { return false; }
}
