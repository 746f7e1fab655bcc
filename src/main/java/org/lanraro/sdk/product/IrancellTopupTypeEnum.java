/*
 * Selects which of three top-up product ids getIrancellProductId returns.
 */
package org.lanraro.sdk.product;

public enum IrancellTopupTypeEnum {
    NORMAL,
    AMAZING,
    PERMANENT,
}
