package app.charge.core;

/**
 * The texts the view models show for errors and confirmations. AppMessages implements it.
 */
public interface ErrorMessageHelper {
    String noProductMessage();

    String transportMessage();

    String noNetworkMessage();

    String removeCardsMessage();

    String internetPayConfirmMessage();

    String invalidPanMessage();

    String serverConnectionErrorMessage();

    String increaseValidityMessage();

    String amountInvalidMessage(long minAmount, long maxAmount);

    String generalErrorMessage();

    String payIdErrorMessage();

    String networkUnavailableMessage();

    String billIdErrorMessage();

    String billAndPayIdErrorMessage();

    String payConfirmExceptionMessage();

    String deserializationErrorMessage();

    String removeRetryItemMessage();

    String emptyMessage();

    String formatStringMessage();

    String invalidPhoneMessage();

    String accessDeniedMessage();

    String unsupportedLinkMessage();

    String paymentUnavailableError();

    String getSuccessMessage();

    /**
     * The screen a tile that needs the internet opens while offline: offline support.
     */
    app.payment.model.Node getOfflineTarget();

    default String getGeneralErrorMessage() { return generalErrorMessage(); }

    default String getGeneralError() { return generalErrorMessage(); }

    default String generalError() { return generalErrorMessage(); }

    default String getDefaultMessage() { return generalErrorMessage(); }

    default String getDefaultErrorMessage() { return generalErrorMessage(); }

    default String getUndefinedMessage() { return generalErrorMessage(); }

    default String unknownErrorMessage() { return generalErrorMessage(); }

    default String getParseErrorMessage() { return deserializationErrorMessage(); }

    default String parseErrorMessage() { return deserializationErrorMessage(); }

    default String getJsonSyntaxMessage() { return deserializationErrorMessage(); }

    default String invalidResponseError() { return deserializationErrorMessage(); }

    default String getEmptyMessage() { return emptyMessage(); }

    default String emptyErrorMessage() { return emptyMessage(); }

    default String getEmptyResponseError() { return emptyMessage(); }

    default String getFormatMessage() { return formatStringMessage(); }

    default String formatErrorMessage() { return formatStringMessage(); }

    default String getConnectionError() { return serverConnectionErrorMessage(); }

    default String noConnectionMessage() { return noNetworkMessage(); }

    default String getInvalidCardMessage() { return invalidPanMessage(); }

    default String getInvalidPhoneNumberMessage() { return invalidPhoneMessage(); }

    default String invalidPhoneNumberMessage() { return invalidPhoneMessage(); }

    default String getInvalidBillIdMessage() { return billIdErrorMessage(); }

    default String getInvalidPayIdMessage() { return payIdErrorMessage(); }

    default String getInvalidBillAndPayIdMessage() { return billAndPayIdErrorMessage(); }

    default String getProductDeliveryNoProductMessage() { return noProductMessage(); }

    default String getRemoveConfirmMessage() { return removeRetryItemMessage(); }

    default String removeAllCardsMessage() { return removeCardsMessage(); }

    default String getParamMessage() { return internetPayConfirmMessage(); }
}
