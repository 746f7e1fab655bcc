/*
 * Stand-in for ZBar's net.sourceforge.zbar.Config (native ZBar library for Android, not served by a
 * registry). The configuration keys ImageScanner.setConfig takes.
 */
package net.sourceforge.zbar;

public class Config {
    public static final int ENABLE = 0;
}
