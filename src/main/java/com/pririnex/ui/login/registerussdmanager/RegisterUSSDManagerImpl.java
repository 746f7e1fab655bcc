/*
 * Builds a dial string from the registration fields and has the held Activity place it as a phone
 * call.
 */
package com.pririnex.ui.login.registerussdmanager;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import com.pririnex.ui.login.entity.RegisterUssdInfo;

public class RegisterUSSDManagerImpl implements RegisterUSSDManager {

    Activity activity;

    public RegisterUSSDManagerImpl(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void register(RegisterUssdInfo registerUssdInfo) {
        // '#' is percent-encoded because a raw '#' in the tel: URI would be parsed as a fragment
        // and left out of the number.
        String hashCode = Uri.encode("#");
        // The five fields fill the placeholders in order, e.g. store 12, customer 34, code 5678,
        // language fa and version 20 give *789*6*12*34*5678*fa*20 followed by %23.
        String ussdCode = String.format("*789*6*%s*%s*%s*%s*%s", registerUssdInfo.getStoreCode(), registerUssdInfo.getCustomerId(), registerUssdInfo.getVerificationCode(), registerUssdInfo.getLanguage(), registerUssdInfo.getAppVersionCode()) + hashCode;
        try {
            // Request code 1 tags any result sent back to the Activity; any exception is only
            // printed, so the caller gets no signal.
            activity.startActivityForResult(new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + ussdCode)), 1);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
