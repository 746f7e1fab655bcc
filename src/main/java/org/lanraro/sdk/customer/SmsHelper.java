package org.lanraro.sdk.customer;

import java.util.ArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class SmsHelper implements SmsHelperInterface {

    private ArrayList<String> providerPhoneNumberList = new ArrayList<>();

    public SmsHelper() {
        providerPhoneNumberList.add("3000795796");
        providerPhoneNumberList.add("100089710");
        providerPhoneNumberList.add("100089714");
        providerPhoneNumberList.add("10000147");
        providerPhoneNumberList.add("2189710");
        providerPhoneNumberList.add("789");
    }

    @Override
    public boolean isConfirmationSms(String senderPhoneNumber) {
        for (String phoneNumber : providerPhoneNumberList) {
            // Substring match, so a sender with a prefix around a listed number, or any number
            // containing "789", also counts.
            if (senderPhoneNumber.contains(phoneNumber))
                return true;
        }
        return false;
    }

    @Override
    public String getCode(String messageText) {
        // Returns the first run of digits, with a leading minus if there is one. For example,
        // "Code: 4521" gives "4521"; text with no digits gives "".
        Matcher matcher = Pattern.compile("-?\\d+").matcher(messageText);
        if (matcher.find())
            return matcher.group();
        else
            return "";
    }
}
