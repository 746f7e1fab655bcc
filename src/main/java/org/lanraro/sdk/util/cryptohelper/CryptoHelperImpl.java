/*
 * Encrypts text with a built-in RSA public key. The public method supplies a fixed Base64 modulus,
 * and encrypt decodes the modulus and exponent, builds the key, applies RSA with PKCS#1 v1.5
 * padding to the UTF-8 bytes and returns the ciphertext as unwrapped Base64. Failures in the
 * cipher steps are printed and give null, so callers must handle a null result.
 */
package org.lanraro.sdk.util.cryptohelper;

import android.util.Base64;

import com.google.devtools.build.android.desugar.runtime.ThrowableExtension;

import java.math.BigInteger;
import java.security.KeyFactory;
import java.security.PublicKey;
import java.security.spec.RSAPublicKeySpec;

import javax.crypto.Cipher;

public class CryptoHelperImpl implements CryptoHelper {

    @Override
    public String encryptWith512ByteKey(String plainText){
        return encrypt(plainText, "23Xoy78k2+j/b5fqr7pd2PYCyWhXv1a28Dp3eLLy8xIDKQStDpcF75MCH9bA945X6GcdvEdIeTIEUtWS6xPgGCLVtcht3I3ZsLTpTtOK/IShN3/UnhhHJRLN0F8xwjjLfZocfmOJ3gNp4Tv01zkXPJhLG0TmxDO0vgYS0t/P9sApoU4F5+WGz4lMXgK/NtXXs+40/E3GQXTne+qRvFbLK/Mkbv5cqCMbLI3WV5/+3KD3JkWM5y9jypQr3siSOkVWwXLGSJqa0Q6DzmyIy/CDwbMjug1rKC461wO7NKbEid/9FPaVWhMVGELSBAo6OCpn2ZC5etWWAg/v3zJLHAoUdTEB3IkFvhyalmNNQE57kd7pay6OYfmivzrU+Z4jpGwL2Sef9MwwODAVEtTSmX0BrgkAvtrAF17oSJzPGX/MX3lvtnUtS4bEXfEXqiZDvdE+0LXyF7gtwNWHVR18Yim35dbNTYWNHAz6mExlfyKEXA63DDnV2JreA3xBye9uBAam8BFs4LE7ksuIELL745zietSkJZ1I6k4aoI5T/89Rix9n1a/Wo721yifFJFuPomi6NRhjQfGlUS8U/e53e1kpWThXECNz/zQs351beIpHpTJ6CTnf+XVPznlnZgP8mt2ILvVMQ+9e/8v2fOQ2nek2PyLhHBH0GgGsbu5jxY3MOQs=");
    }

    private String encrypt(String plainText, String modulusStr){
        String encryptedStr = null;
        // This decode sits outside the try, so malformed Base64 here throws to the caller instead
        // of returning null.
        byte[] modulusBytes = Base64.decode(modulusStr, Base64.NO_WRAP);
        byte[] exponentBytes = Base64.decode("AQAB", Base64.NO_WRAP);

        try {
            // Signum 1 reads the bytes as an unsigned magnitude, so a leading byte with its high
            // bit set still gives a positive modulus.
            BigInteger biModulus = new BigInteger(1, modulusBytes);
            BigInteger biExponent = new BigInteger(1, exponentBytes);
            RSAPublicKeySpec rsaPubKey = new RSAPublicKeySpec(biModulus, biExponent);
            KeyFactory fact = KeyFactory.getInstance("RSA");
            PublicKey pubKey = fact.generatePublic(rsaPubKey);
            Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
            cipher.init(Cipher.ENCRYPT_MODE, pubKey);
            // PKCS#1 padding limits the input to the key length in bytes minus 11. Longer UTF-8
            // input makes doFinal throw, which ends in a null return. Random padding makes each
            // result differ for the same input.
            byte[] encryptedText = cipher.doFinal(plainText.getBytes("UTF-8"));
            try {
                encryptedStr = Base64.encodeToString(encryptedText, Base64.NO_WRAP);
            } catch (Exception e) {
                ThrowableExtension.printStackTrace(e);
            }
        } catch (Exception e) {
            ThrowableExtension.printStackTrace(e);
        }
        return encryptedStr;
    }

}
