/*
 * Holds a card pan and pin2 and serializes them as a JSON object with the keys Pan and Pin2.
 */
package org.lanraro.sdk.payment;

import org.json.JSONObject;

public class WebservicePaymentParameter {
    String _pan;
    String _pin2;

    public void setPan(String pan) {
        _pan = pan;
    }

    public void setPin2(String pin2) {
        _pin2 = pin2;
    }

    public String getJsonString() {
        JSONObject json = new JSONObject();

        // A null field is left out of the JSON, and any exception returns an empty string instead.
        try {
            json.put("Pan", _pan);
            json.put("Pin2", _pin2);

            return json.toString();
        } catch (Exception ex) {
            return "";
        }
    }
}
