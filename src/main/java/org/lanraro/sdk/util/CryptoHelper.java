/*
 * Encrypts text with RSA under one of two built-in public keys and returns the ciphertext as
 * Base64. Both public methods pass their own key string to the shared encrypt method. encrypt
 * builds the key from a decoded modulus and a fixed exponent, encrypts the UTF-8 bytes of the text
 * and Base64-encodes the result without line breaks.
 */
package org.lanraro.sdk.util;

import android.util.Base64;

import java.math.BigInteger;
import java.security.KeyFactory;
import java.security.PublicKey;
import java.security.spec.RSAPublicKeySpec;

import javax.crypto.Cipher;

public class CryptoHelper implements CryptoHelperInterface {
    /**
     * Each key string holds only the Base64 of the modulus bytes, not an encoded key structure;
     * encrypt reads it as an unsigned big-endian number.
     */
    private static final String key128Byte = "uMPymXJEhPim2UpQs0pJVDWkqXW9NRxS1WhR2cneblD9CJAaXBNPMWpisFIrcyYWj+Wuh8Gf6vY8OhoRuKSPwFNkuT/msaHP22CMXOMLouTacr3B8dYEYPhDwfBNAcbMyPUi/OtmSVzD2b0vDuwECLda18XZzqleb6IbA6AtGpE=";
    private static final String key512Byte = "23Xoy78k2+j/b5fqr7pd2PYCyWhXv1a28Dp3eLLy8xIDKQStDpcF75MCH9bA945X6GcdvEdIeTIEUtWS6xPgGCLVtcht3I3ZsLTpTtOK/IShN3/UnhhHJRLN0F8xwjjLfZocfmOJ3gNp4Tv01zkXPJhLG0TmxDO0vgYS0t/P9sApoU4F5+WGz4lMXgK/NtXXs+40/E3GQXTne+qRvFbLK/Mkbv5cqCMbLI3WV5/+3KD3JkWM5y9jypQr3siSOkVWwXLGSJqa0Q6DzmyIy/CDwbMjug1rKC461wO7NKbEid/9FPaVWhMVGELSBAo6OCpn2ZC5etWWAg/v3zJLHAoUdTEB3IkFvhyalmNNQE57kd7pay6OYfmivzrU+Z4jpGwL2Sef9MwwODAVEtTSmX0BrgkAvtrAF17oSJzPGX/MX3lvtnUtS4bEXfEXqiZDvdE+0LXyF7gtwNWHVR18Yim35dbNTYWNHAz6mExlfyKEXA63DDnV2JreA3xBye9uBAam8BFs4LE7ksuIELL745zietSkJZ1I6k4aoI5T/89Rix9n1a/Wo721yifFJFuPomi6NRhjQfGlUS8U/e53e1kpWThXECNz/zQs351beIpHpTJ6CTnf+XVPznlnZgP8mt2ILvVMQ+9e/8v2fOQ2nek2PyLhHBH0GgGsbu5jxY3MOQs=";

    @Override
    public String encryptWith512ByteKey(String plainText) {
        return encrypt(plainText, key512Byte);
    }

    @Override
    public String encryptWith128ByteKey(String plainText) {
        return encrypt(plainText, key128Byte);
    }

    private String encrypt(String plainText, String encodedPublicKey){
        final byte[] modulusBytes = Base64.decode(encodedPublicKey, Base64.NO_WRAP);
        final byte[] exponentBytes = Base64.decode("AQAB", Base64.NO_WRAP);
        try{
            // Signum 1 reads the bytes as a positive magnitude; without it, a leading byte with
            // its high bit set would produce a negative modulus.
            BigInteger modulus = new BigInteger(1, modulusBytes);
            BigInteger exponent = new BigInteger(1, exponentBytes);
            RSAPublicKeySpec rsaPublicKeySpec = new RSAPublicKeySpec(modulus, exponent);
            KeyFactory keyFactory = KeyFactory.getInstance("RSA");
            PublicKey pubKey = keyFactory.generatePublic(rsaPublicKeySpec);
            // PKCS#1 v1.5 padding adds random bytes, so the same input gives different output on
            // each call. Input longer than the modulus length minus 11 bytes makes doFinal throw.
            Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
            cipher.init(Cipher.ENCRYPT_MODE, pubKey);
            String result = null;
            byte[] cipherText = cipher.doFinal(plainText.getBytes("UTF-8"));
            try {
                result = Base64.encodeToString(cipherText, Base64.NO_WRAP);
            } catch (Exception e) {
                e.printStackTrace();
            }
            return result;
        }catch (Exception ex){
            ex.printStackTrace();
            return null;
        }
    }
}
