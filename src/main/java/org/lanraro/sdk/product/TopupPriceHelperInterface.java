/*
 * Declares amount checks for five operators and the error message for each failed check, plus one
 * extra message for the IrancellWow case.
 */
package org.lanraro.sdk.product;

public interface TopupPriceHelperInterface {
    boolean isValidIrancellTopupPrice(Long amount);

    boolean isValidMciTopupPrice(Long amount);

    boolean isValidRightelTopupPrice(Long amount);

    boolean isValidWimaxTopupPrice(Long amount);

    String getInvalidWimaxPriceMessage();

    String getInvalidIrancellWowPriceMessage();

    String getInvalidIrancellTopupPriceMessage();

    String getInvalidMciTopupPriceMessage();

    String getInvalidRightelTopupMessage();

    boolean isValidShatelTopupPrice(Long amount);

    String getInvalidShatelTopupMessage();
}
