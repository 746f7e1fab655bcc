/*
 * Builds a CardInquiryRequest with zero numbers and empty strings, which passes the constructor's
 * null checks on cvv2 and pin.
 */
package app.model;

public final class CardInquiryRequestDefaults {

    public static final CardInquiryRequest createDefault() {
        return new CardInquiryRequest(0, 0, 0L, 0L, "", 0L, "", "");
    }
}
