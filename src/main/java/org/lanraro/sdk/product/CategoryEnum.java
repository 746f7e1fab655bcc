/*
 * Two product kinds by which catalog entries are grouped and filtered.
 */
package org.lanraro.sdk.product;

public enum CategoryEnum {
    TOPUP,
    VOUCHER,
}
