package org.lanraro.sdk.customer;

public interface SmsHelperInterface {

    boolean isConfirmationSms(String senderPhoneNumber);

    /**
     * Returns an empty string when the text holds no number.
     */
    String getCode(String messageText);
}
