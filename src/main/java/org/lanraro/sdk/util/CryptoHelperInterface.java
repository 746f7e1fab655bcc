/*
 * Contract for encrypting text with either of two fixed keys; each method returns a Base64 string.
 */
package org.lanraro.sdk.util;

public interface CryptoHelperInterface {
    String encryptWith512ByteKey(String plainText);

    String encryptWith128ByteKey(String plainText);
}
