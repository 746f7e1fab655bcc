/*
 * Declares a single method that turns text into an encrypted string.
 */
package com.pririnex.util.cryptohelper;

public interface CryptoHelper {

    public String encryptWith512ByteKey(String textData);
}
