/*
 * Supplies the user-facing texts declared by ErrorMessageHelper for the charge and payment flows.
 * Most methods read a string resource through the held Context on each call, so the text follows
 * that Context's current configuration. A few methods return fixed literals instead. Amount limits
 * become comma-grouped digits before they are placed into a format resource, and one method builds
 * a ready-made Node for an offline-support entry.
 */
package app.charge.core

import android.content.Context
import app.charge.R
import app.payment.model.ActionData
import app.payment.model.Node

class AppMessages(private val context: Context) : ErrorMessageHelper {

    /**
     * A minus sign is stripped. Commas go between runs of three digits counted from the right, so
     * 10000 gives "10,000" and 5000000 "5,000,000".
     */
    private fun groupDigits(value: Long): String =
            value
                .toString()
                .replace(Regex("[^\\d.]"), "")
                .trim()
                .replace(Regex("(\\d)(?=(\\d{3})+$)"), "$1,")
                .trim()

    /**
     * Fixed literal rather than a resource, so it reads the same whatever the Context's locale;
     * the server-connection and increase-validity texts below behave the same way.
     */
    override fun noProductMessage(): String =
            "امکان خرید محصول وجود ندارد"

    override fun transportMessage(): String =
            context.getString(R.string.str_transport)

    override fun noNetworkMessage(): String =
            context.getString(R.string.no_network_error)

    override fun removeCardsMessage(): String =
            context.getString(R.string.str_remove_cards)

    override fun internetPayConfirmMessage(): String =
            context.getString(R.string.str_for_internet_pay_confirm)

    override fun invalidPanMessage(): String =
            context.getString(R.string.str_pan_invalid)

    override fun serverConnectionErrorMessage(): String = "خطا در برقراری ارتباط با سرور"

    /**
     * The raw string keeps its line break as a real newline, so the message spans two lines.
     */
    override fun increaseValidityMessage(): String = """تنظیمات مربوط به افزایش اعتبار دریافت نشده است.
لطفا با اطمینان از اتصال به اینترنت، برنامه را بسته و مجددا باز کنید."""

    /**
     * The resource is a format pattern whose first and second placeholders receive the grouped
     * minimum and maximum in that order; a negative limit loses its sign in groupDigits, so -500
     * shows as "500".
     */
    override fun amountInvalidMessage(minAmount: Long, maxAmount: Long): String =
        String.format(
            context.getString(R.string.str_amount_invalid),
            groupDigits(minAmount),
            groupDigits(maxAmount)
        )

    override fun generalErrorMessage(): String =
            context.getString(R.string.str_general_error)

    override fun payIdErrorMessage(): String =
            context.getString(R.string.str_error_pay_id)

    override fun networkUnavailableMessage(): String =
            context.getString(R.string.str_enable_when_network_is_of)

    override fun billIdErrorMessage(): String =
            context.getString(R.string.str_error_bill_id)

    override fun billAndPayIdErrorMessage(): String =
            context.getString(R.string.str_error_bill_and_pay_id)

    override fun payConfirmExceptionMessage(): String =
            context.getString(R.string.str_server_exception_pay_confirm)

    override fun deserializationErrorMessage(): String =
            context.getString(R.string.str_deserialization_error)

    override fun removeRetryItemMessage(): String =
            context.getString(R.string.str_remove_retry_item)

    override fun emptyMessage(): String =
            context.getString(R.string.str_empty)

    override fun formatStringMessage(): String =
            context.getString(R.string.str_format_string)

    override fun invalidPhoneMessage(): String =
            context.getString(R.string.str_cell_phone_invalid)

    override fun accessDeniedMessage(): String =
            context.getString(R.string.str_access_denied)

    override fun unsupportedLinkMessage(): String =
            context.getString(R.string.str_unsupported_link)

    override fun paymentUnavailableError(): String =
            context.getString(R.string.str_payment_unavailable)

    override fun getSuccessMessage(): String =
            context.getString(R.string.str_pay_success)

    /**
     * A new Node is built on each call, with the action key "GO_TO_OFFLINE_SUPPORT" and the
     * offline-support resource text in two string positions; every other field is a zero, an empty
     * string, null, a fixed boolean or a fresh ActionData.
     */
    override fun getOfflineTarget(): Node = Node(
        0L, 0L, "", 0, true, true,
        context.getString(R.string.str_offline_support), "GO_TO_OFFLINE_SUPPORT",
        context.getString(R.string.str_offline_support), "", "", "", "",
        null, null, "", null, null, null, 0L, ActionData(), false
    )
}
