package wallet;

/**
 * Handed back with a prepared Bazaar purchase; it carries the purchase token.
 */
public interface WalletEvent {
    String getToken();
}
