/*
 * Declares reading a named asset file into a string.
 */
package app.charge.core;

public interface AssetReader {
    String readAsset(String fileName);
}
