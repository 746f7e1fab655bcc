/*
 * Encrypts a string with RSA under a public key whose modulus is embedded as Base64, and returns
 * the ciphertext as unwrapped Base64. The public method only supplies that key. The private method
 * builds the key from modulus and exponent, runs the cipher and encodes the result, and returns
 * null if anything inside its try block fails.
 */
package com.pririnex.util.cryptohelper;

import android.util.Base64;

import java.math.BigInteger;
import java.security.KeyFactory;
import java.security.PublicKey;
import java.security.spec.RSAPublicKeySpec;

import javax.crypto.Cipher;

public class CryptoHelperImpl implements CryptoHelper {

    public String encryptWith512ByteKey(String textData) {
        String key = "23Xoy78k2+j/b5fqr7pd2PYCyWhXv1a28Dp3eLLy8xIDKQStDpcF75MCH9bA945X6GcdvEdIeTIEUtWS6xPgGCLVtcht3I3ZsLTpTtOK/IShN3/UnhhHJRLN0F8xwjjLfZocfmOJ3gNp4Tv01zkXPJhLG0TmxDO0vgYS0t/P9sApoU4F5+WGz4lMXgK/NtXXs+40/E3GQXTne+qRvFbLK/Mkbv5cqCMbLI3WV5/+3KD3JkWM5y9jypQr3siSOkVWwXLGSJqa0Q6DzmyIy/CDwbMjug1rKC461wO7NKbEid/9FPaVWhMVGELSBAo6OCpn2ZC5etWWAg/v3zJLHAoUdTEB3IkFvhyalmNNQE57kd7pay6OYfmivzrU+Z4jpGwL2Sef9MwwODAVEtTSmX0BrgkAvtrAF17oSJzPGX/MX3lvtnUtS4bEXfEXqiZDvdE+0LXyF7gtwNWHVR18Yim35dbNTYWNHAz6mExlfyKEXA63DDnV2JreA3xBye9uBAam8BFs4LE7ksuIELL745zietSkJZ1I6k4aoI5T/89Rix9n1a/Wo721yifFJFuPomi6NRhjQfGlUS8U/e53e1kpWThXECNz/zQs351beIpHpTJ6CTnf+XVPznlnZgP8mt2ILvVMQ+9e/8v2fOQ2nek2PyLhHBH0GgGsbu5jxY3MOQs=";
        return encrypt(textData, key);
    }

    private String encrypt(String text, String stringKey) {
        String base64EncodedCipherText = null;
        // Both Base64 decodes run before the try, so malformed input here would throw to the
        // caller instead of yielding null.
        byte[] publicKeyBytes = Base64.decode(stringKey, Base64.NO_WRAP);
        // "AQAB" is the public exponent 65537
        byte[] eBytes = Base64.decode("AQAB", Base64.NO_WRAP);
        try {

            // Signum 1 reads the bytes as an unsigned magnitude, so a leading byte such as 0x80
            // counts as 128 and the modulus never turns negative.
            BigInteger modules = new BigInteger(1, publicKeyBytes);
            BigInteger e = new BigInteger(1, eBytes);
            RSAPublicKeySpec publicKeySpec = new RSAPublicKeySpec(modules, e);
            KeyFactory keyFactory = KeyFactory.getInstance("RSA");
            PublicKey publicKey = keyFactory.generatePublic(publicKeySpec);
            Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
            cipher.init(Cipher.ENCRYPT_MODE, publicKey);
            byte[] data = text.getBytes("UTF-8");
            // PKCS#1 v1.5 padding limits input to the modulus length minus 11 bytes. Longer text
            // throws here, and null text throws at getBytes; both are caught, so the result stays
            // null.
            byte[] cipherTextByte = cipher.doFinal(data);
            base64EncodedCipherText = null;
            try {
                base64EncodedCipherText = Base64.encodeToString(cipherTextByte, Base64.NO_WRAP);
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return base64EncodedCipherText;
    }
}
