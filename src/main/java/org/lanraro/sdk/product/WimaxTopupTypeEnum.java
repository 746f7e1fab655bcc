/*
 * Selects which top-up id getWimaxProductId returns.
 */
package org.lanraro.sdk.product;

public enum WimaxTopupTypeEnum {
    CREDIT,
    PERMANENT
}
