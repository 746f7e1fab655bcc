package ir.cyvaria.libcore.viewmodel;

public interface ErrorReceiver {
    /**
     * handleThrowable calls this only for HTTP 417, passing the server's message.
     */
    void showError(String message);

    public final class ErrorReceiverDefaults {
        // The default implementation ignores the message.
        public static void showErrorDefault(ErrorReceiver receiver, String message) {
        }
    }
}
