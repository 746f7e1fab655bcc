/*
 * Builds dial strings from USSD templates by swapping placeholder keys for request fields, the
 * stored user phone number, the root flag and app config values. Each builder is a chain of
 * String.replace calls, so a key is replaced everywhere it appears, and later steps also see
 * values inserted by earlier ones. Every phone value passes through PhoneNumberService in Type09
 * format.
 */
package ir.cyvaria.libcore.db.importer

import android.net.Uri
import app.charge.core.PhoneNumberService
import app.charge.core.SettingManager
import app.device.ConfigManager
import app.payment.request.BillPanPayRequest
import app.payment.request.PanPayRequest
import app.payment.request.WalletChargeRequest
import app.payment.request.WalletPayRequest

class DefaultPaymentUrlBuilder(
    private val configManager: ConfigManager,
    private val settingManager: SettingManager,
    private val phoneNumberHelper: PhoneNumberService
) : UssdGenerator {

    /**
     * Formats the number as Type09, then keeps everything after the first two characters, so the
     * PN_KEY value is two characters shorter than the formatted number. A formatted result shorter
     * than two characters makes substring throw.
     */
    private fun toNationalNumber(necessaryRawPhoneNumber: String): String {
        var nationalNumber = phoneNumberHelper.format(PhoneNumberService.PhoneType.Type09, necessaryRawPhoneNumber)
        // Drop the first two characters of the formatted number
        nationalNumber = nationalNumber.substring(2)
        return nationalNumber
    }

    /**
     * Fills the PAN, client phone, root flag, price, merchant id and version keys. The last step
     * turns each '#' into its URI-encoded form, so the result can sit inside a URI without '#'
     * being read as the start of a fragment.
     */
    override fun forWalletCharge(walletChargeRequest: WalletChargeRequest): String {
        // The '#' encoding runs last, so a '#' brought in by an earlier inserted value is encoded
        // too: "*123#" becomes "*123%23".
        return walletChargeRequest.ussdString
            .replace("PAN_KEY", walletChargeRequest.pan)
            .replace(
                "CLIENT_PHONE_NUMBER_KEY",
                phoneNumberHelper.format(PhoneNumberService.PhoneType.Type09, settingManager.phoneNumber())
            )
            .replace(
                "ROOT_KEY",
                if (configManager.isRoot()) {
                    "1"
                } else {
                    "0"
                }
            )
            .replace("CUSTOM_PRICE_KEY", walletChargeRequest.price.toString())
            .replace("APP_MERCHANT_ID_KEY", configManager.merchantId())
            .replace("APP_VERSION_KEY", configManager.versionCode().toString())
            .replace("#", Uri.encode("#"))
    }

    override fun forProduct(panPayRequest: PanPayRequest): String {
        // PN_KEY takes the request's own phone number, shortened by toNationalNumber.
        // CLIENT_PHONE_NUMBER_KEY takes the stored user number in full Type09 form, so the two
        // values can differ.
        return panPayRequest.ussdString
            .replace("PN_KEY", toNationalNumber(panPayRequest.phoneNumber))
            .replace(
                "CLIENT_PHONE_NUMBER_KEY",
                phoneNumberHelper.format(PhoneNumberService.PhoneType.Type09, settingManager.phoneNumber())
            )
            .replace("PAN_KEY", panPayRequest.pan)
            .replace("CUSTOM_PRICE_KEY", panPayRequest.customPrice.toString())
            .replace("PRODUCT_ID_KEY", panPayRequest.productId.toString())
            .replace(
                "ROOT_KEY",
                if (configManager.isRoot()) {
                    "1"
                } else {
                    "0"
                }
            )
            .replace("APP_MERCHANT_ID_KEY", configManager.merchantId())
            .replace("APP_VERSION_KEY", configManager.versionCode().toString())
            .replace("#", Uri.encode("#"))
    }

    /**
     * Unlike the other builders, this one leaves '#' unencoded and fills no price, merchant or
     * version keys, so those placeholders stay in the result.
     */
    override fun forBill(rawUSSDString: String, billPanPayRequest: BillPanPayRequest): String {
        // The template comes in as a separate argument, not from the request. Bill id, pay id and
        // PAN are inserted as given.
        return rawUSSDString
            .replace(
                "CLIENT_PHONE_NUMBER_KEY",
                phoneNumberHelper.format(PhoneNumberService.PhoneType.Type09, settingManager.phoneNumber())
            )
            .replace(
                "ROOT_KEY",
                if (configManager.isRoot()) {
                    "1"
                } else {
                    "0"
                }
            )
            .replace("BILL_ID_KEY", billPanPayRequest.billId)
            .replace("PAY_ID_KEY", billPanPayRequest.payId)
            .replace("PAN_KEY", billPanPayRequest.pan)
    }

    /**
     * Same order as forProduct but without PAN_KEY; ROOT_KEY becomes "1" or "0" from
     * configManager.isRoot() at call time.
     */
    override fun forWalletPay(walletPayRequest: WalletPayRequest): String {
        return walletPayRequest.ussdString
            .replace("PN_KEY", toNationalNumber(walletPayRequest.phoneNumber))
            .replace(
                "CLIENT_PHONE_NUMBER_KEY",
                phoneNumberHelper.format(PhoneNumberService.PhoneType.Type09, settingManager.phoneNumber())
            )
            .replace("CUSTOM_PRICE_KEY", walletPayRequest.customPrice.toString())
            .replace("PRODUCT_ID_KEY", walletPayRequest.productId.toString())
            .replace(
                "ROOT_KEY",
                if (configManager.isRoot()) {
                    "1"
                } else {
                    "0"
                }
            )
            .replace("APP_MERCHANT_ID_KEY", configManager.merchantId())
            .replace("APP_VERSION_KEY", configManager.versionCode().toString())
            .replace("#", Uri.encode("#"))
    }
}
