/*
 * Lists the failure categories a NetworkState can carry as its event.
 */
package app.network.state;

public enum ErrorType {
    Undefine,
    Authorization,
    FormatException,
    EofException,
    IOException,
    EmptyException,
    ProductDeliveryNoProduct,
    JsonSyntaxException,
    MessageShow,
    UnsuccessfulPay
}
