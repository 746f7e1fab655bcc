/*
 * Stores purchase details for later retry in RetryPurchaseDao and returns them with their card
 * number, predefined number, mobile number and USSD string readable. saveDetail runs
 * decryptDetail, which passes those fields through TextNormalizer.normalizeText, and then inserts
 * the mapped entity. getById and getAll apply reverseNormalizeText to each field that isCardNumber
 * or isPhoneNumber does not already accept; the USSD string is always tried. A USSD string that
 * reverseNormalizeText rejects is kept only if it contains one of ten placeholder keys; otherwise
 * a RuntimeException carrying the original message is thrown. getAll also rewrites rows found
 * holding plain values by deleting them and saving them again.
 */
package ir.cyvaria.libcore.db.retry;

import app.charge.core.TextNormalizer;
import app.payment.model.AmountSubModel;
import app.payment.model.DetailResponse;
import app.payment.model.PaymentSubModel;
import app.payment.model.PhoneNumberSubModel;
import app.payment.model.ProductSubModel;
import app.payment.model.RepeatPurchaseDetail;
import app.payment.model.TitleSubModel;
import app.calendar.util.CalendarUtilKt;
import ir.cyvaria.libcore.db.dao.RetryPurchaseDao;
import ir.cyvaria.libcore.db.entity.RetryPurchaseEntity;
import ir.cyvaria.libcore.db.importer.EntityMapper;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import io.reactivex.Observable;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;
import kotlin.collections.CollectionsKt;

public class BaseRetryPurchaseService implements RetryPurchaseService {

    private final TextNormalizer securityHelper;
    private final RetryPurchaseDao retryPurchaseDao;

    public BaseRetryPurchaseService(TextNormalizer securityHelper,
                                    RetryPurchaseDao retryPurchaseDao) {
        Intrinsics.checkNotNullParameter(securityHelper, "securityHelper");
        Intrinsics.checkNotNullParameter(retryPurchaseDao, "retryPurchaseDao");
        this.securityHelper = securityHelper;
        this.retryPurchaseDao = retryPurchaseDao;
    }

    // Runs the sensitive fields through normalizeText before the detail is stored.
    private void decryptDetail(DetailResponse detailResponse) {

        // paymentSubModel, repeatPurchaseDetail and phoneNumberSubModel are dereferenced without
        // checks, so they must be non-null. Any non-empty field is normalized whatever its current
        // form, and null or empty fields are left unchanged.
        CharSequence pan = detailResponse.getPaymentSubModel().getRepeatPurchaseDetail().getPan();
        if (pan != null && pan.length() != 0) {
            detailResponse.getPaymentSubModel().getRepeatPurchaseDetail().setPan(this.securityHelper
                    .normalizeText(detailResponse.getPaymentSubModel().getRepeatPurchaseDetail().getPan()));
        }
        // The predefined number is handled the same way as the card number: it is replaced in
        // place when non-empty.
        CharSequence preDefinedNumber = detailResponse.getPhoneNumberSubModel().getPreDefinedNumber();
        if (preDefinedNumber != null && preDefinedNumber.length() != 0) {
            detailResponse.getPhoneNumberSubModel().setPreDefinedNumber(this.securityHelper
                    .normalizeText(detailResponse.getPhoneNumberSubModel().getPreDefinedNumber()));
        }
        CharSequence mobileNumber = detailResponse.getPaymentSubModel().getRepeatPurchaseDetail().getMobileNumber();
        // The mobile number is read once more before it is passed on. The null check there is
        // already satisfied by the non-empty test above.
        if (mobileNumber != null && mobileNumber.length() != 0) {
            RepeatPurchaseDetail repeatPurchaseDetail = detailResponse.getPaymentSubModel().getRepeatPurchaseDetail();
            TextNormalizer helper = this.securityHelper;
            String number = detailResponse.getPaymentSubModel().getRepeatPurchaseDetail().getMobileNumber();
            Intrinsics.checkNotNull(number);
            repeatPurchaseDetail.setMobileNumber(helper.normalizeText(number));
        }
        CharSequence ussdString = detailResponse.getPaymentSubModel().getUssdString();
        if (ussdString != null && ussdString.length() != 0) {
            // The reversed value is thrown away. A USSD string that reverses without error is
            // taken as already normalized and stored unchanged.
            try {
                this.securityHelper.reverseNormalizeText(detailResponse.getPaymentSubModel().getUssdString());
            } catch (Exception exception) {
                // A USSD string that cannot be reversed is only accepted when it still holds a placeholder key.
                boolean containsKey = false;

                boolean found;
                // The loop's update clause ORs each key's match into containsKey after the body
                // runs. A case-sensitive match on any of the ten keys therefore sets it, and it
                // never resets.
                for (Iterator keys = CollectionsKt.listOf(
                        new String[]{"PN_KEY", "PAN_KEY", "CUSTOM_PRICE_KEY", "PRODUCT_ID_KEY", "ROOT_KEY", "APP_MERCHANT_ID_KEY", "APP_VERSION_KEY", "CLIENT_PHONE_NUMBER_KEY", "BILL_ID_KEY", "PAY_ID_KEY"}).iterator(); keys.hasNext(); containsKey = containsKey | found) {
                    String key = (String) keys.next();
                    found = StringsKt.contains(detailResponse.getPaymentSubModel().getUssdString(), key, false);
                }

                // Plain USSD text holding a placeholder is normalized before storage. Without a
                // placeholder, the original message is rethrown as a RuntimeException and
                // saveDetail inserts nothing.
                if (containsKey == true) {
                    detailResponse.getPaymentSubModel().setUssdString(this.securityHelper
                            .normalizeText(detailResponse.getPaymentSubModel().getUssdString()));
                } else {
                    throw new RuntimeException(exception.getMessage());
                }
            }
        }
    }

    // Copies every stored entry and reverses its sensitive fields; entries still holding plain values are stored again.
    private List<RetryPurchaseEntity> convertAll() {
        // Each stored row is rebuilt from newly constructed sub-model objects. Values reversed on
        // this copy therefore leave item's fields in their stored form, and that stored form is
        // what saveDetail receives below.
        List<RetryPurchaseEntity> entities = retryPurchaseDao.getAll();
        ArrayList<RetryPurchaseEntity> result = new ArrayList<>();

        for (RetryPurchaseEntity item : entities) {
            PhoneNumberSubModel phoneNumberSubModel = new PhoneNumberSubModel(item.getPurchaseDetail().getPhoneNumberSubModel().getPreDefinedNumber(),
                    item.getPurchaseDetail().getPhoneNumberSubModel().getPhoneNumberDescription(),
                    item.getPurchaseDetail().getPhoneNumberSubModel().getExclusivePrefixes(),
                    item.getPurchaseDetail().getPhoneNumberSubModel().getForbiddenPrefixes(),
                    item.getPurchaseDetail().getPhoneNumberSubModel().getAcceptablePrefixes());

            AmountSubModel amountSubModel = new AmountSubModel(item.getPurchaseDetail().getAmountSubModel().getFixedAmount(),
                    item.getPurchaseDetail().getAmountSubModel().getAmountVisible(),
                    item.getPurchaseDetail().getAmountSubModel().getPreDefinedAmount(),
                    item.getPurchaseDetail().getAmountSubModel().getCurrency(),
                    item.getPurchaseDetail().getAmountSubModel().getMinAcceptableAmount(),
                    item.getPurchaseDetail().getAmountSubModel().getMaxAcceptableAmount(),
                    item.getPurchaseDetail().getAmountSubModel().getAmountDescription(),
                    item.getPurchaseDetail().getAmountSubModel().getFixedPrice(),
                    item.getPurchaseDetail().getAmountSubModel().getVatPercent(),
                    item.getPurchaseDetail().getAmountSubModel().getRestrictedPrices());

            TitleSubModel titleSubModel = new TitleSubModel(item.getPurchaseDetail().getTitleSubModel().getPageTitle(),
                    item.getPurchaseDetail().getTitleSubModel().getTitleColor(),
                    item.getPurchaseDetail().getTitleSubModel().getPageTitleTextColor());

            ProductSubModel.ProductDetail productDetail;
            // A null product detail stays null in the copy; otherwise its four fields are copied
            // into a new ProductDetail.
            if (item.getPurchaseDetail().getProductSubModel().getProductDetail() != null) {
                productDetail = new ProductSubModel.ProductDetail(
                        item.getPurchaseDetail().getProductSubModel().getProductDetail().getTitle(),
                        item.getPurchaseDetail().getProductSubModel().getProductDetail().getRightText(),
                        item.getPurchaseDetail().getProductSubModel().getProductDetail().getLeftText(),
                        item.getPurchaseDetail().getProductSubModel().getProductDetail().getDetails());
            } else {
                productDetail = null;
            }
            ProductSubModel productSubModel = new ProductSubModel(item.getPurchaseDetail().getProductSubModel().getProductTitle(),
                    item.getPurchaseDetail().getProductSubModel().getProductDesc(),
                    item.getPurchaseDetail().getProductSubModel().getPageIcon(),
                    item.getPurchaseDetail().getProductSubModel().isDetailVisible(), productDetail);

            PaymentSubModel.PaymentDetail paymentDetail;
            // A missing payment detail yields null here, which the check further down rejects.
            if (item.getPurchaseDetail().getPaymentSubModel().getPaymentDetail() != null) {
                paymentDetail = new PaymentSubModel.PaymentDetail(item.getPurchaseDetail().getPaymentSubModel().getPaymentDetail().getPayByPanVisible(),
                        item.getPurchaseDetail().getPaymentSubModel().getPaymentDetail().getPayByWalletVisible());
            } else {
                paymentDetail = null;
            }

            RepeatPurchaseDetail repeatPurchaseDetail;
            if (item.getPurchaseDetail().getPaymentSubModel().getRepeatPurchaseDetail() != null) {
                if (item.getPurchaseDetail().getPaymentSubModel().getRepeatPurchaseDetail().getPan() == null) {
                    // A null card number is replaced with an empty string on the stored item
                    // itself before copying. The copy and the checks below then see empty rather
                    // than null.
                    item.getPurchaseDetail().getPaymentSubModel().getRepeatPurchaseDetail().setPan("");
                }
                repeatPurchaseDetail = new RepeatPurchaseDetail(
                        item.getPurchaseDetail().getPaymentSubModel().getRepeatPurchaseDetail().getRetryPurchaseId(),
                        item.getPurchaseDetail().getPaymentSubModel().getRepeatPurchaseDetail().getColor(),
                        item.getPurchaseDetail().getPaymentSubModel().getRepeatPurchaseDetail().getTitle(),
                        item.getPurchaseDetail().getPaymentSubModel().getRepeatPurchaseDetail().getTradeMark(),
                        item.getPurchaseDetail().getPaymentSubModel().getRepeatPurchaseDetail().getDescription(),
                        item.getPurchaseDetail().getPaymentSubModel().getRepeatPurchaseDetail().getMobileNumberTitle(),
                        item.getPurchaseDetail().getPaymentSubModel().getRepeatPurchaseDetail().getMobileNumber(),
                        item.getPurchaseDetail().getPaymentSubModel().getRepeatPurchaseDetail().getPriceTitle(),
                        item.getPurchaseDetail().getPaymentSubModel().getRepeatPurchaseDetail().getPrice(),
                        item.getPurchaseDetail().getPaymentSubModel().getRepeatPurchaseDetail().getPan());
            } else {
                repeatPurchaseDetail = null;
            }
            // A row with no payment detail or no repeat purchase detail throws a
            // NullPointerException here, which stops the conversion of all remaining rows.
            Intrinsics.checkNotNull(paymentDetail);
            Intrinsics.checkNotNull(repeatPurchaseDetail);
            PaymentSubModel paymentSubModel = new PaymentSubModel(
                    paymentDetail, item.getPurchaseDetail().getPaymentSubModel().getPaymentMethod(),
                    item.getPurchaseDetail().getPaymentSubModel().getUssdString(),
                    item.getPurchaseDetail().getPaymentSubModel().getWalletBalance(),
                    repeatPurchaseDetail);

            // The copy keeps the row's product, node, category and repeat purchase ids, while its
            // sub-models are the new objects built above.
            DetailResponse purchaseDetail = new DetailResponse(item.getPurchaseDetail().getProductId(),
                    item.getPurchaseDetail().getNodeId(),
                    item.getPurchaseDetail().getCatId(), phoneNumberSubModel,
                    amountSubModel, titleSubModel,
                    productSubModel, paymentSubModel,
                    item.getPurchaseDetail().getRepeatPurchaseId());

            // The copy keeps the row's own retry purchase id and creation timestamp.
            RetryPurchaseEntity retryPurchaseEntity = new RetryPurchaseEntity(item.getRetryPurchaseId(),
                    purchaseDetail, item.getCreateDateTimeStamp());

            // store starts true. It ends true when any field is found plain, or when the USSD
            // string could not be reversed but holds a placeholder. Example: a card number passing
            // isCardNumber plus a USSD string that reverses cleanly gives plainValueFound true and
            // so store true. With every field normalized and reversing cleanly, store ends false.
            boolean store = true;
            boolean plainValueFound = false;
            CharSequence pan = item.getPurchaseDetail().getPaymentSubModel().getRepeatPurchaseDetail().getPan();
            if (pan != null && pan.length() != 0) {
                // A value that already passes isCardNumber is plain. It stays in the copy as it is
                // and marks the row for rewriting.
                if (CalendarUtilKt.isCardNumber(item.getPurchaseDetail().getPaymentSubModel().getRepeatPurchaseDetail().getPan())) {
                    plainValueFound = true;
                } else {
                    retryPurchaseEntity.getPurchaseDetail().getPaymentSubModel().getRepeatPurchaseDetail().setPan(
                            securityHelper.reverseNormalizeText(retryPurchaseEntity.
                                    getPurchaseDetail().getPaymentSubModel().getRepeatPurchaseDetail().getPan()));
                }
            }

            CharSequence preDefinedNumber = item.getPurchaseDetail().getPhoneNumberSubModel().getPreDefinedNumber();
            if (preDefinedNumber != null && preDefinedNumber.length() != 0) {
                // A predefined number that fails isPhoneNumber is treated as normalized and
                // reversed on the copy; one that passes is left as it is and marks the row.
                if (!CalendarUtilKt.isPhoneNumber(item.getPurchaseDetail().getPhoneNumberSubModel().getPreDefinedNumber())) {
                    retryPurchaseEntity.getPurchaseDetail().getPhoneNumberSubModel().setPreDefinedNumber(
                            securityHelper.reverseNormalizeText(retryPurchaseEntity.
                                    getPurchaseDetail().getPhoneNumberSubModel().getPreDefinedNumber()));
                } else {
                    plainValueFound = true;
                }
            }

            CharSequence mobileNumber = item.getPurchaseDetail().getPaymentSubModel().getRepeatPurchaseDetail().getMobileNumber();
            if (mobileNumber != null && mobileNumber.length() != 0) {
                // The mobile number follows the same rule, tested against the value stored on
                // item.
                if (!CalendarUtilKt.isPhoneNumber(item.getPurchaseDetail().getPaymentSubModel().getRepeatPurchaseDetail().getMobileNumber())) {
                    RepeatPurchaseDetail targetDetail = retryPurchaseEntity.getPurchaseDetail().getPaymentSubModel().getRepeatPurchaseDetail();
                    TextNormalizer helper = securityHelper;
                    String number = retryPurchaseEntity.getPurchaseDetail().getPaymentSubModel().getRepeatPurchaseDetail().getMobileNumber();
                    Intrinsics.checkNotNull(number);
                    targetDetail.setMobileNumber(helper.reverseNormalizeText(number));
                } else {
                    plainValueFound = true;
                }
            }

            CharSequence ussdString = item.getPurchaseDetail().getPaymentSubModel().getUssdString();
            if (ussdString != null && ussdString.length() != 0) {
                try {
                    retryPurchaseEntity.getPurchaseDetail().getPaymentSubModel().setUssdString(
                            securityHelper.reverseNormalizeText(retryPurchaseEntity.
                                    getPurchaseDetail().getPaymentSubModel().getUssdString()));
                    // A clean reversal leaves the rewrite decision to plainValueFound alone.
                    store = plainValueFound;
                } catch (Exception exception) {
                    // A USSD string that still holds a placeholder key was stored as plain text.
                    boolean containsKey = false;
                    Iterator keys = CollectionsKt.listOf(
                            new String[]{"PN_KEY", "PAN_KEY", "CUSTOM_PRICE_KEY", "PRODUCT_ID_KEY",
                                    "ROOT_KEY", "APP_MERCHANT_ID_KEY",
                                    "APP_VERSION_KEY", "CLIENT_PHONE_NUMBER_KEY",
                                    "BILL_ID_KEY", "PAY_ID_KEY"}).iterator();

                    while (keys.hasNext()) {
                        String key = (String) keys.next();
                        // The check reads item, whose USSD string still holds the stored value.
                        if (StringsKt.contains(item.getPurchaseDetail().getPaymentSubModel().getUssdString(), key, false)) {
                            containsKey = true;
                        }
                    }

                    // With a placeholder present, the copy keeps the stored plain text and store
                    // stays true, so the row is rewritten.
                    if (!containsKey)
                        throw new RuntimeException(exception.getMessage());
                }
            } else {
                // A null or empty USSD string also leaves the decision to plainValueFound.
                store = plainValueFound;
            }

            // The copy is added before any rewrite, so the returned list holds readable values
            // under the row's original id, in the order getAll returned the rows.
            result.add(retryPurchaseEntity);
            if (store) {
                // The old row is deleted, and item's detail in its stored form goes back through
                // saveDetail, which normalizes its non-empty fields and inserts a row.
                deleteById(item.getRetryPurchaseId());
                this.saveDetail(item.getPurchaseDetail());
            }
        }
        return result;
    }

    @Override
    public void deleteAll() {
        this.retryPurchaseDao.deleteAll();
    }

    @Override
    public void deleteById(long id) {
        this.retryPurchaseDao.deleteById(id);
    }

    @Override
    public Observable<List<RetryPurchaseEntity>> getAll() {
        // convertAll, with its reads and any rewrites, runs as soon as getAll is called, on the
        // caller's thread. The Observable only emits the finished list through ListSubscriber.
        final List list = this.convertAll();
        ListSubscriber subscriber = new ListSubscriber(list);
        Observable observable = Observable.create(subscriber);
        Intrinsics.checkNotNullExpressionValue(observable, "Observable.create {\n    \u2026it.onComplete()\n        }");
        return observable;
    }

    @Override
    public void saveDetail(DetailResponse detailResponse) {
        Intrinsics.checkNotNullParameter(detailResponse, "detailResponse");
        // decryptDetail changes the passed response in place, so the caller's object holds the
        // normalized values afterwards. It may throw before anything is inserted.
        this.decryptDetail(detailResponse);
        this.retryPurchaseDao.insert(EntityMapper.convertToEntity(detailResponse));
    }

    @Override
    public RetryPurchaseEntity getById(long retryPurchaseId) {
        // Returns null when no row has the id. Otherwise each field is reversed directly on the
        // fetched entity.
        RetryPurchaseEntity retryPurchaseEntity = this.retryPurchaseDao.getById(retryPurchaseId);
        if (retryPurchaseEntity != null) {
            // A non-empty card number is reversed only when it does not already pass isCardNumber.
            CharSequence pan = retryPurchaseEntity.getPurchaseDetail().getPaymentSubModel().getRepeatPurchaseDetail().getPan();
            if ((pan != null && pan.length() != 0) && !CalendarUtilKt.isCardNumber(retryPurchaseEntity.getPurchaseDetail().getPaymentSubModel().getRepeatPurchaseDetail().getPan())) {
                retryPurchaseEntity.getPurchaseDetail().getPaymentSubModel().getRepeatPurchaseDetail().setPan(this.securityHelper.reverseNormalizeText(retryPurchaseEntity.getPurchaseDetail().getPaymentSubModel().getRepeatPurchaseDetail().getPan()));
            }

            if (!CalendarUtilKt.isPhoneNumber(retryPurchaseEntity.getPurchaseDetail().getPhoneNumberSubModel().getPreDefinedNumber())) {
                retryPurchaseEntity.getPurchaseDetail().getPhoneNumberSubModel().setPreDefinedNumber(this.securityHelper.reverseNormalizeText(retryPurchaseEntity.getPurchaseDetail().getPhoneNumberSubModel().getPreDefinedNumber()));
            }

            CharSequence mobileNumber = retryPurchaseEntity.getPurchaseDetail().getPaymentSubModel().getRepeatPurchaseDetail().getMobileNumber();
            // A non-empty mobile number is reversed only when it fails isPhoneNumber.
            if ((mobileNumber != null && mobileNumber.length() != 0) && !CalendarUtilKt.isPhoneNumber(retryPurchaseEntity.getPurchaseDetail().getPaymentSubModel().getRepeatPurchaseDetail().getMobileNumber())) {
                RepeatPurchaseDetail repeatPurchaseDetail = retryPurchaseEntity.getPurchaseDetail().getPaymentSubModel().getRepeatPurchaseDetail();
                TextNormalizer helper = this.securityHelper;
                String number = retryPurchaseEntity.getPurchaseDetail().getPaymentSubModel().getRepeatPurchaseDetail().getMobileNumber();
                Intrinsics.checkNotNull(number);
                repeatPurchaseDetail.setMobileNumber(helper.reverseNormalizeText(number));
            }

            // The USSD string is always tried with reverseNormalizeText. On failure it is kept as
            // stored if it contains a placeholder key; otherwise a RuntimeException with the
            // original message is thrown.
            try {
                retryPurchaseEntity.getPurchaseDetail().getPaymentSubModel().setUssdString(this.securityHelper.reverseNormalizeText(retryPurchaseEntity.getPurchaseDetail().getPaymentSubModel().getUssdString()));
            } catch (Exception exception) {
                boolean containsKey = false;
                Iterator keys = CollectionsKt.listOf(new String[]{"PN_KEY", "PAN_KEY", "CUSTOM_PRICE_KEY", "PRODUCT_ID_KEY", "ROOT_KEY", "APP_MERCHANT_ID_KEY", "APP_VERSION_KEY", "CLIENT_PHONE_NUMBER_KEY", "BILL_ID_KEY", "PAY_ID_KEY"}).iterator();
                while(keys.hasNext()) {
                    String key = (String) keys.next();
                    // Each key's case-sensitive match is ORed in, so any single match among the
                    // ten keys is enough.
                    containsKey |= StringsKt.contains(retryPurchaseEntity.getPurchaseDetail().getPaymentSubModel().getUssdString(), key, false);
                }

                if (!containsKey) {
                    throw new RuntimeException(exception.getMessage());
                }
            }
        }
        return retryPurchaseEntity;
    }
}
