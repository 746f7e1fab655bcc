/*
 * Copies values stored under legacy keys in a SharedPreferences file into the app setting manager
 * and five per-service setting managers, then makes sure the card store holds at least the last
 * used card. checkExistingOldData runs the preference migration first and the card check second,
 * so a card number just copied into the app settings can already be restored as a card. The
 * migration runs only when the legacy token is non-empty and the new customer token is empty, and
 * it ends by blanking the legacy token. Apart from that one write, this class only reads the
 * preferences.
 */
package com.pririnex.ui.login.storagetransfermanager;

import android.content.SharedPreferences;

import com.pririnex.data.local.irancellsettingmanager.IrancellSettingManager;
import com.pririnex.data.local.mcisettingmanager.MciSettingManager;
import com.pririnex.data.local.rightelsettingmanager.RightelSettingManager;
import com.pririnex.data.local.taliyasettingmanager.TaliyaSettingManager;
import com.pririnex.data.local.wimaxsettingmanager.WimaxSettingManager;

import java.util.ArrayList;

import org.lanraro.sdk.payment.Card;
import org.lanraro.sdk.payment.CardManager;
import org.lanraro.sdk.setting.AppSettingManager;

public class StorageTransferManagerImpl implements StorageTransferManager {
    /**
     * These are the targets of the migration; appSettingManager is also read for the new customer
     * token and the last card number.
     */
    AppSettingManager appSettingManager;
    IrancellSettingManager irancellSettingManager;
    MciSettingManager mciSettingManager;
    RightelSettingManager rightelSettingManager;
    TaliyaSettingManager taliyaSettingManager;
    WimaxSettingManager wimaxSettingManager;
    CardManager cardManager;

    /**
     * Source of the legacy values, read by key with empty-string or false defaults.
     */
    SharedPreferences preferences;
    /**
     * Key names must match the stored legacy data exactly; a key that does not match reads as the
     * default and overwrites the new setting with it.
     */
    private static String TOKEN = "TOKEN_KEY";
    private static String CARD_NUMBER_KEY = "CARD_NUMBER_KEY";
    private static String DECLINE_DATE = "declineDate";
    private static String APP_MERCHANT_ID = "APPLICATION_MERCHANT_ID";
    private static String APP_VERSION = "APPLICATION_VERSION";
    private static String REGISTERED_MOBILE_NUMBER = "REGISTERED_MOBILE_NUMBER_KEY";

    private static String IRANCELL_NUMBER = "IRANCELL_MOBILE_NUMBER_KEY";
    private static String IRANCELL_AMOUNT = "amount";
    private static String IRANCELL_MOBILE_NUMBER_VOUCHER = "IRANCELL_MOBILE_NUMBER_VOUCHER";
    private static String IRANCELL_TOPUP_SERVICE_TYPE_KEY = "serviceType";


    private static String MCI_NUMBER = "MCI_MOBILE_NUMBER_KEY";
    private static String MCI_MOBILE_NUMBER_VOUCHER = "MCI_MOBILE_NUMBER_VOUCHER";

    private static String RIGHTEL_NUMBER = "RIGHTEL_MOBILE_NUMBER_KEY";
    private static String RIGHTEL_AMOUNT = "RIGHTEL_AMOUNT";
    private static String RIGHTEL_MOBILE_NUMBER_VOUCHER = "RIGHTEL_MOBILE_NUMBER_VOUCHER";

    private static String TALIA_MOBILE_NUMBER_VOUCHER = "TALIA_MOBILE_NUMBER_VOUCHER";

    private static String WIMAX_NUMBER = "WIMAX_MOBILE_NUMBER_KEY";
    private static String WIMAX_AMOUNT = "wimaxAmount";
    private static String WIMAX_SERVICE_TYPE_KEY = "wimaxServiceType";

    public StorageTransferManagerImpl(AppSettingManager appSettingManager, IrancellSettingManager irancellSettingManager,
                                      MciSettingManager mciSettingManager, RightelSettingManager rightelSettingManager,
                                      TaliyaSettingManager taliyaSettingManager, WimaxSettingManager wimaxSettingManager,
                                      CardManager cardManager, SharedPreferences preferences) {
        this.appSettingManager = appSettingManager;
        this.irancellSettingManager = irancellSettingManager;
        this.mciSettingManager = mciSettingManager;
        this.rightelSettingManager = rightelSettingManager;
        this.taliyaSettingManager = taliyaSettingManager;
        this.wimaxSettingManager = wimaxSettingManager;
        this.cardManager = cardManager;
        this.preferences = preferences;
    }

    /**
     * Can run on every launch: once the migration is done, the first step returns early, and the
     * card step does nothing once any card exists.
     */
    @Override
    public void checkExistingOldData() {
        checkSharedPreferencesInOldApp();
        checkCardNumberExistence();
    }

    /**
     * Restores the last used card only into an empty card store. With no cards and a non-empty
     * stored number, that one number is added. With one or more cards, or a null or empty number,
     * the store is left untouched.
     */
    private void checkCardNumberExistence() {
        ArrayList<Card> cards = cardManager.getAllCards();
        String lastCardNumber = appSettingManager.getLastCardNumber();
        if (cards.size() == 0 && (!(lastCardNumber == null || lastCardNumber.equals("")))) {
            cardManager.add(lastCardNumber);

        }

    }

    /**
     * Needs both a legacy token and an empty new token. If the new token is already set, the
     * legacy values stay in place and this check runs again on each call.
     */
    private void checkSharedPreferencesInOldApp() {
        String token = preferences.getString(TOKEN, "");
        if (token.equals(""))
            return;
        if (appSettingManager.getCustomerToken().equals("")) {
            transformAppSettingInfo();
            transformIrancellInfo();
            transformMciInfo();
            transformRightelInfo();
            transformTaliyaInfo();
            transformWimaxInfo();
            // Blanking the legacy token makes later calls return at the first check.
            savePreferences(TOKEN, "");
        }

    }

    /**
     * commit writes synchronously, and its boolean result is not checked.
     */
    private void savePreferences(String key, String value) {
        SharedPreferences.Editor editor = preferences.edit();
        editor.putString(key, value);
        editor.commit();
    }

    /**
     * Copies the app-level values. A missing string key arrives as an empty string and a missing
     * version as 0, and each overwrites the matching new setting.
     */
    private void transformAppSettingInfo() {
        String token = preferences.getString(TOKEN, "");
        String gcmToken = preferences.getString("GCMToken", "");
        preferences.getBoolean("GCMTokenIsSent", false);
        String customerMobileNumber = preferences.getString(REGISTERED_MOBILE_NUMBER, "");
        String appVersion = preferences.getString(APP_VERSION, "");
        // A stored "42" becomes 42 and an empty value stays 0; a non-numeric value throws
        // NumberFormatException out of checkExistingOldData before any setting is written.
        int version = 0;
        if (!appVersion.equals(""))
            version = Integer.valueOf(appVersion);
        String merchantID = preferences.getString(APP_MERCHANT_ID, "");
        // This is saved into the app settings so that checkCardNumberExistence, which runs
        // afterwards, can turn it into a card.
        String lastCardNumber = preferences.getString(CARD_NUMBER_KEY, "");
        // The legacy decline date key supplies the next-update date.
        String nextUpdateDate = preferences.getString(DECLINE_DATE, "");
        //set all values in new Settings
        appSettingManager.setCustomerToken(token);
        appSettingManager.setGcmToken(gcmToken);
        appSettingManager.setAppVersion(version);
        appSettingManager.setCustomerMobileNumber(customerMobileNumber);
        appSettingManager.setAppMerchantId(merchantID);
        appSettingManager.setLastCardNumber(lastCardNumber);
        appSettingManager.setNextUpdateDate(nextUpdateDate);
    }

    /**
     * Same pattern for each service: read with empty-string defaults, then write through, so
     * absent legacy keys clear the new values.
     */
    private void transformIrancellInfo() {

        String irancellLastNumber = preferences.getString(IRANCELL_NUMBER, "");
        String irancellLastAmount = preferences.getString(IRANCELL_AMOUNT, "");
        String irancellLastMobileNumberVoucher = preferences.getString(IRANCELL_MOBILE_NUMBER_VOUCHER, "");
        String irancellLastTopUpServiceTypeKey = preferences.getString(IRANCELL_TOPUP_SERVICE_TYPE_KEY, "");

        irancellSettingManager.setNumber(irancellLastNumber);
        irancellSettingManager.setAmount(irancellLastAmount);
        irancellSettingManager.setNumberVoucher(irancellLastMobileNumberVoucher);
        irancellSettingManager.setTopUpServiceTypeKey(irancellLastTopUpServiceTypeKey);
    }

    /**
     * Only a number and a voucher number are migrated for this service.
     */
    private void transformMciInfo() {
        String mciLastNumber = preferences.getString(MCI_NUMBER, "");
        String mciLastMobileNumberVoucher = preferences.getString(MCI_MOBILE_NUMBER_VOUCHER, "");
        mciSettingManager.setNumber(mciLastNumber);
        mciSettingManager.setNumberVoucher(mciLastMobileNumberVoucher);
    }

    /**
     * Reads three keys; the amount has its own prefixed key, unlike the bare "amount" key used by
     * the first service.
     */
    private void transformRightelInfo() {
        String rightelLastNumber = preferences.getString(RIGHTEL_NUMBER, "");
        String rightelLastMobileNumberVoucher = preferences.getString(RIGHTEL_MOBILE_NUMBER_VOUCHER, "");
        String rightelLastAmount = preferences.getString(RIGHTEL_AMOUNT, "");
        rightelSettingManager.setNumber(rightelLastNumber);
        rightelSettingManager.setNumberVoucher(rightelLastMobileNumberVoucher);
        rightelSettingManager.setAmount(rightelLastAmount);
    }

    /**
     * Only the voucher number is migrated here.
     */
    private void transformTaliyaInfo() {
        String talyiaLastMobileNumberVoucher = preferences.getString(TALIA_MOBILE_NUMBER_VOUCHER, "");
        taliyaSettingManager.setNumberVoucher(talyiaLastMobileNumberVoucher);
    }

    /**
     * Amount and service type use their own distinct keys, so they do not collide with the bare
     * keys read for the first service.
     */
    private void transformWimaxInfo() {
        String wimaxLastNumber = preferences.getString(WIMAX_NUMBER, "");
        String wimaxLastAmount = preferences.getString(WIMAX_AMOUNT, "");
        String wimaxLastServiceTypeKey = preferences.getString(WIMAX_SERVICE_TYPE_KEY, "");
        wimaxSettingManager.setNumber(wimaxLastNumber);
        wimaxSettingManager.setAmount(wimaxLastAmount);
        wimaxSettingManager.setServiceTypeKey(wimaxLastServiceTypeKey);
    }
}
