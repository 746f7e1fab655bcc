/*
 * Abstract base for purchase screens that holds the shared payment plumbing and leaves the
 * purchase itself to the subclass's pay(). onCreate pulls the product managers, number helper,
 * permission helper and navigation manager from DependencyContainer. Picking a target number
 * starts in getPhoneNumberFromContactList and continues through either the permission result or
 * the contact picker result. The picked number is then normalised in getPhoneNumberFromRawData and
 * handed to setMobileNumber. The PaymentView callbacks show the card, confirmation, wallet and
 * error dialogs, and the get…DataModel builders turn a product and amount into an OrderDataModel,
 * adding a 9 percent tax for some top-up kinds.
 */
package com.pririnex.ui.payment;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.ContactsContract;
import androidx.annotation.NonNull;

import com.pririnex.mobileapp.R;
import com.pririnex.ui.CustomActionbarActivity;
import com.pririnex.ui.wallet.dto.OrderDataModel;
import com.pririnex.ui.wallet.dto.OrderType;
import com.pririnex.util.DependencyContainer;
import com.pririnex.util.callback.AddCardCallback;
import com.pririnex.util.callback.YesNoDialogCallback;
import com.pririnex.util.dialog.AddCardAndPurchaseDialog;
import com.pririnex.util.dialog.DialogConsumeWalletConfirm;
import com.pririnex.util.dialog.DialogWalletActionResult;
import com.pririnex.util.dialog.InformationDialog;
import com.pririnex.util.dialog.selectcard.SelectCardCallback;
import com.pririnex.util.dialog.selectcard.SelectCardDialog;
import com.pririnex.util.echargepermissionhelper.CyvaRiaPermissionHelper;
import com.pririnex.util.navigationmanager.NavigationManager;
import com.pririnex.util.payment.validator.PaymentTransportCallback;

import java.util.ArrayList;

import org.lanraro.sdk.internet.Product;
import org.lanraro.sdk.internet.ProductManager;
import org.lanraro.sdk.payment.Card;
import org.lanraro.sdk.payment.TopupOrder;
import org.lanraro.sdk.payment.VoucherOrder;
import org.lanraro.sdk.product.IrancellTopupTypeEnum;
import org.lanraro.sdk.product.ManufacturerEnum;
import org.lanraro.sdk.util.PermissionHelper;
import org.lanraro.sdk.util.phone.MobileNumberHelper;

import static com.pririnex.util.Const.PICK_CONTACT_REQUEST;

public abstract class PaymentActivity extends CustomActionbarActivity implements PaymentView {
    private ProductManager internetProductManager;
    private CyvaRiaPermissionHelper permissionHelper;
    /**
     * Protected so subclasses can use it; here it also identifies the operator from a product and
     * supplies per-operator invalid-number messages.
     */
    protected MobileNumberHelper mobileNumberHelper;
    private org.lanraro.sdk.product.ProductManager productManager;
    private NavigationManager navigationManager;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Every collaborator field is filled here, so a subclass must call super.onCreate before
        // anything that uses these fields.
        super.onCreate(savedInstanceState);
        productManager = DependencyContainer.getInstance().getProductManager();
        internetProductManager = DependencyContainer.getInstance().getInternetProductManager();
        mobileNumberHelper = DependencyContainer.getInstance().getMobileNumberHelper();
        permissionHelper = DependencyContainer.getInstance().getCyvariaPermissionHelper(this);
        navigationManager = DependencyContainer.getInstance().getNavigationManager();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, int[] grantResults) {
        // Only the first grant result is checked. A granted contacts permission resumes the
        // contact pick that asked for it, and a granted call-phone permission runs the subclass's
        // pay(). A denial or any other request code does nothing.
        if (grantResults.length > 0
                && grantResults[0] == PackageManager.PERMISSION_GRANTED
                && requestCode == PermissionHelper.READ_CONTACTS_PERMISSION_REQUEST_CODE) {
            getPhoneNumberFromContactList();
        } else if (requestCode == PermissionHelper.CALL_PHONE_PERMISSION_REQUEST_CODE &&
                grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            pay();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        // Only a completed pick for PICK_CONTACT_REQUEST is handled; a cancelled picker leaves the
        // current number as it was.
        if (requestCode == PICK_CONTACT_REQUEST) {
            if (resultCode == RESULT_OK) {
                setMobileNumber(getSelectedPhoneNumber(data));
            }
        }
    }

    /**
     * The subclass's purchase step; it is also run again after the call-phone permission is
     * granted.
     */
    abstract protected void pay();

    protected void getPhoneNumberFromContactList() {
        // Without the permission, the request is made and the flow resumes in
        // onRequestPermissionsResult, which calls this method again.
        if (!permissionHelper.isReadContactsPermissionGranted()) {
            permissionHelper.requestReadContactsPermission();
        } else {
            // The picker lists phone-number rows, so the Uri it returns is read by
            // getRawPhoneNumber for its number column.
            Intent intent = new Intent(Intent.ACTION_PICK, ContactsContract.CommonDataKinds.Phone.CONTENT_URI);
            startActivityForResult(intent, PICK_CONTACT_REQUEST);
        }
    }

    @Override
    public void showSelectCardDialog(ArrayList<Card> cardList, long pan, SelectCardCallback selectCardCallback) {
        SelectCardDialog v = new SelectCardDialog(this, cardList, pan, selectCardCallback);
        v.show();
    }

    @Override
    public void showTransportationView(ManufacturerEnum manufacturerEnum, PaymentTransportCallback paymentTransportCallback) {
        // Confirming lets the payment continue through the callback. Rejecting only shows the
        // generic invalid-number error, and the callback is not called.
        YesNoDialog yesNoDialog = new YesNoDialog(this, getResources().getString(R.string.warning),
                getTarabordMessage(getResources(), manufacturerEnum), new YesNoDialogCallback() {
            @Override
            public void onAccepted() {
                paymentTransportCallback.onTransportConfirmed();
            }

            @Override
            public void onRejected() {
                new InformationDialog(PaymentActivity.this, getString(R.string.error_title), getString(R.string.invalid_mobile_number_message)).show();
            }
        });
        yesNoDialog.show();
    }

    @Override
    public void showWrongNumberMessage() {
        new InformationDialog(this, getString(R.string.error_title), getString(R.string.invalid_mobile_number_message)).show();
    }

    @Override
    public void showErrorMessage(String message) {
        // No dialog is shown once the activity is finishing, and any exception from building or
        // showing the dialog is caught so it does not reach the caller.
        if (!isFinishing()) {
            try {
                new InformationDialog(this, getString(R.string.error_title), message).show();
            } catch (Exception e) {
                e.getStackTrace();
            }
        }
    }

    @Override
    public void showWrongManufactureInvalidMessage() {
        new InformationDialog(this, getString(R.string.error_title), getString(R.string.error_manufacturer_invalid)).show();

    }

    @Override
    public void navigateToAddCardView() {
        DependencyContainer.getInstance().getNavigationManager().showCardListView(this);
    }

    @Override
    public void showAddCardAndPurchaseDialog(AddCardCallback addCardCallback) {
        AddCardAndPurchaseDialog dialog = new AddCardAndPurchaseDialog(this,addCardCallback);
        dialog.show();
    }

    private String getSelectedPhoneNumber(Intent data) {
        // Stays empty when the contacts table has no rows, so the caller then receives an empty
        // number.
        String phoneNumber = "";
        // All contacts are queried only to check that at least one exists; the number itself comes
        // from the picked Uri.
        Cursor mobileCursor = getContentResolver().query(ContactsContract.Contacts.CONTENT_URI, null, null, null, null);
        if (mobileCursor.getCount() > 0) {
            String mobileNo = getRawPhoneNumber(data);
            phoneNumber = getPhoneNumberFromRawData(mobileNo);
        }
        mobileCursor.close();
        return phoneNumber;
    }

    private String getPhoneNumberFromRawData(String mobileNo) {
        // Keeps only the digits, replaces a leading "098" or "98" with a single "0", then cuts the
        // result to at most 11 characters. For example, "+98 12 3456 7890" becomes "981234567890",
        // which starts with "98" and gives "0" + "1234567890" = "01234567890".
        mobileNo = mobileNo.replaceAll("\\D+", "");

        if (mobileNo.startsWith("098")) {
            mobileNo = "0" + mobileNo.substring(3, mobileNo.length());
        } else if (mobileNo.startsWith("98")) {
            mobileNo = "0" + mobileNo.substring(2, mobileNo.length());
        }

        // Longer results keep only their first 11 characters; shorter ones are returned unchanged.
        if (mobileNo.length() > 11) {
            mobileNo = mobileNo.substring(0, 11);
        }

        return mobileNo;
    }

    protected boolean isCardExist() {
        ArrayList<Card> cardList = DependencyContainer.getInstance().getCardManager().getAllCards();
        // Returns false both for a null list and for an empty one.
        return cardList != null && cardList.size() != 0;
    }

    /**
     * Joins the prefix text, the operator's string value with a space on each side, and two
     * postfix texts, the second one on a new line.
     */
    private String getTarabordMessage(Resources resources, ManufacturerEnum manufacturerEnum) {
        StringBuilder message = new StringBuilder();
        message.append(resources.getString(R.string.mobile_number_portability_prefix));
        message.append(" " + manufacturerEnum.getStrVal() + " ");
        message.append(resources.getString(R.string.mobile_number_portability_postfix1));
        message.append("\n" + resources.getString(R.string.mobile_number_portability_postfix2));
        return message.toString();
    }

    private String getRawPhoneNumber(Intent data) {
        Uri contactData = data.getData();
        Cursor cursor = getContentResolver().query(contactData, null, null, null, null);
        try {
            // Reads the number column of the first row; the finally block closes the cursor even
            // if reading throws.
            cursor.moveToFirst();
            return cursor.getString(cursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER));
        } finally {
            cursor.close();
        }
    }

    /**
     * Works like showTransportationView, except that a rejection shows an operator-specific
     * invalid-number message from getInvalidMobileNumberMessage.
     */
    private void showTransportationDialog(final ManufacturerEnum manufacturerEnum, final PaymentTransportCallback paymentTransportCallback) {
        YesNoDialog yesNoDialog = new YesNoDialog(this, getResources().getString(R.string.warning),
                getTarabordMessage(getResources(), manufacturerEnum), new YesNoDialogCallback() {
            @Override
            public void onAccepted() {
                paymentTransportCallback.onTransportConfirmed();
            }

            @Override
            public void onRejected() {
                InformationDialog d = new InformationDialog(PaymentActivity.this, getString(R.string.error_title),
                        getInvalidMobileNumberMessage(manufacturerEnum));
                d.show();
            }
        });
        yesNoDialog.show();
    }

    /**
     * Operators without a case here get an empty string.
     */
    private String getInvalidMobileNumberMessage(ManufacturerEnum manufacturerEnum) {
        switch (manufacturerEnum) {
            case IRANCELL:
                return mobileNumberHelper.getInvalidIrancellMobileNumberMessage();
            case MCI:
                return mobileNumberHelper.getInvalidMciMobileNumberMessage();
            case RIGHTEL:
                return mobileNumberHelper.getInvalidRightelMobileNumberMessage();
            default:
                return "";
        }
    }

    @Override
    public void showWalletPayConfirmDialog(Boolean isEnough, OrderDataModel orderDataModel, Long walletInventory, Runnable onConfirm, Runnable onCancel) {
        // Skipped once the activity is finishing; showConsumeResultDialog below uses the same
        // guard.
        if (!isFinishing()) {
            new DialogConsumeWalletConfirm(this, isEnough, orderDataModel, walletInventory, onConfirm, onCancel).show();
        }
    }

    @Override
    public void showConsumeResultDialog(Boolean isSuccess, String message) {
        if (!isFinishing())
            new DialogWalletActionResult(this, isSuccess, message, false, () -> null).show();
    }

    /**
     * For any type other than PERMANENT the final price gets tax added; PERMANENT keeps it equal
     * to the amount. The raw amount still goes into the TopupOrder and the second argument, so
     * only the third argument differs. For example, 20000 with a non-PERMANENT type gives a final
     * price of 21800.
     */
    protected OrderDataModel getIrancellTopUpDataModel(Long targetAmount, String targetMobileNumber, final IrancellTopupTypeEnum topupTypeEnum) {
        long finalPrice = targetAmount;
        if (topupTypeEnum != IrancellTopupTypeEnum.PERMANENT)
            finalPrice = getTotalAmountAfterTax(targetAmount);

        return new OrderDataModel(
                new TopupOrder(
                        productManager.getIrancellProductId(topupTypeEnum).intValue(),
                        targetMobileNumber,
                        targetAmount
                ),
                targetAmount,
                finalPrice,
                getString(R.string.str_irancell_top_up),
                0,
                OrderType.TOP_UP,
                ManufacturerEnum.IRANCELL,
                0,
                topupTypeEnum
        );
    }

    /**
     * Both amount arguments get the same value with no tax added. The title is the voucher title,
     * a space, and the operator name looked up from its numeric value.
     */
    protected OrderDataModel getVoucherDataModel(Long productId, String targetMobileNumber, ManufacturerEnum manufacturerEnum, Long amount) {
        return new OrderDataModel(
                new VoucherOrder(
                        productId,
                        targetMobileNumber,
                        1
                ),
                amount,
                amount,
                getString(R.string.str_voucher_title) + " " + ManufacturerEnum.getName(manufacturerEnum.getNumVal()),
                1,
                OrderType.VOUCHER,
                manufacturerEnum,
                0,
                IrancellTopupTypeEnum.NORMAL
        );
    }

    /**
     * The product is looked up by product id and node id. Its raw price goes into the order and
     * the second argument, while the third argument adds its VAT through getTotalAmount. The
     * operator found from the product sets both the title and the manufacturer argument, and
     * nodeId is passed through unchanged.
     */
    protected OrderDataModel getBoltonDataModel(Long productId, Long nodeId, String targetMobileNumber) {

        Product product = internetProductManager.getByProductIdAndNodeId(productId, nodeId);

        return new OrderDataModel(
                new TopupOrder(
                        productId.longValue(),
                        targetMobileNumber,
                        product.getRawPrice().longValue()
                ),
                product.getRawPrice().longValue(),
                getTotalAmount(product),
                getTitleForOperator(mobileNumberHelper.getManufacturerFromProduct(product)),
                0,
                OrderType.BOLTON,
                mobileNumberHelper.getManufacturerFromProduct(internetProductManager.getByProductIdAndNodeId(productId, nodeId)),
                nodeId,
                IrancellTopupTypeEnum.NORMAL
        );
    }

    /**
     * Returns raw price plus VAT, or 0 when the product or either value is null. For example, a
     * raw price of 10000 and a VAT of 900 give 10900.
     */
    private long getTotalAmount(Product product) {
        if (product == null)
            return 0L;
        if (product.getRawPrice() == null || product.getVat() == null)
            return 0L;

        long price = product.getRawPrice() + product.getVat().intValue();
        return price;
    }

    /**
     * The product id is looked up by the amount's decimal string, for example "10000" for 10000.
     * Both amount arguments are equal.
     */
    protected OrderDataModel getMciTopUpDataModel(Long amount, String targetMobileNumber) {
        return new OrderDataModel(
                new TopupOrder(
                        productManager.getMciProductId(String.valueOf(amount)).intValue(),
                        targetMobileNumber,
                        amount
                ),
                amount,
                amount,
                getString(R.string.str_mci_top_up),
                0,
                OrderType.TOP_UP,
                ManufacturerEnum.MCI,
                0,
                IrancellTopupTypeEnum.NORMAL
        );
    }

    /**
     * One product id is used whatever the amount, and no tax is added.
     */
    protected OrderDataModel getRightelTopUpDataModel(Long amount, String targetMobileNumber) {
        return new OrderDataModel(
                new TopupOrder(
                        productManager.getRightelProductId().intValue(),
                        targetMobileNumber,
                        amount
                ),
                amount,
                amount,
                getString(R.string.str_rightel_top_up),
                0,
                OrderType.TOP_UP,
                ManufacturerEnum.RIGHTEL,
                0,
                IrancellTopupTypeEnum.NORMAL
        );
    }

    /**
     * The final price has tax added, unlike the equal amounts in the two builders above.
     */
    protected OrderDataModel getShatelTopUpDataModel(Long amount, String targetMobileNumber) {
        return new OrderDataModel(
                new TopupOrder(
                        productManager.getShatelProductId().intValue(),
                        targetMobileNumber,
                        amount
                ),
                amount,
                getTotalAmountAfterTax(amount),
                getString(R.string.str_shatel_top_up),
                0,
                OrderType.TOP_UP,
                ManufacturerEnum.SHATEL,
                0,
                IrancellTopupTypeEnum.NORMAL
        );
    }

    /**
     * Adds 9 percent using long division, so the tax is rounded down. For example, 10000 gives a
     * tax of 900 and a total of 10900; 150 gives 1350 / 100 = 13 and a total of 163.
     */
    private Long getTotalAmountAfterTax(Long amount) {
        Long tax = amount * 9 / 100;
        return amount + tax;
    }

    @Override
    public void showRegistrationView() {
        // The payment screen is closed before the registration screen is opened.
        finish();
        navigationManager.showRegistrationView(this);
    }

    /**
     * Operators not listed get only the package text followed by a trailing space.
     */
    private String getTitleForOperator(ManufacturerEnum manufacturerEnum) {
        StringBuilder sb = new StringBuilder();
        sb.append(getString(R.string.str_internet_package) + " ");
        switch (manufacturerEnum) {
            case IRANCELL:
                sb.append(getString(R.string.str_operator_irancell));
                break;
            case MCI:
                sb.append(getString(R.string.str_operator_mci));
                break;
            case RIGHTEL:
                sb.append(getString(R.string.str_operator_rightel));
                break;
            case SHATEL:
                sb.append(getString(R.string.str_operator_shatel));
                break;
        }
        return sb.toString();
    }
}
