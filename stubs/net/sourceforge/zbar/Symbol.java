/*
 * Stand-in for ZBar's net.sourceforge.zbar.Symbol (native ZBar library for Android, not served by a
 * registry). One decoded barcode: its symbology and its text.
 */
package net.sourceforge.zbar;

public class Symbol {
    public static final int NONE = 0;
    public static final int CODE128 = 128;

    private final int type;
    private final String data;

    Symbol(int type, String data) {
        this.type = type;
        this.data = data;
    }

    public int getType() {
        return type;
    }

    public String getData() {
        return data;
    }
}
