/*
 * Names the two modes, REGISTER and VERIFY, that a verification step can run in.
 */
package ir.co.lanraro.cyvaria.common;

public enum VerificationMode {
    REGISTER,
    VERIFY;

}
