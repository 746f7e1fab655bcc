/*
 * Declares one operation that maps plain text to an encrypted string.
 */
package org.lanraro.sdk.util.cryptohelper;

public interface CryptoHelper {
    String encryptWith512ByteKey(String plainText);
}
