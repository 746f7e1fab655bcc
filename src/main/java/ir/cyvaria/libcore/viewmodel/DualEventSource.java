/*
 * A contract for two payload-free one-shot events plus a refresh call. The nested helper fires
 * either event by posting a new Object, so observers react only to the signal.
 */
package ir.cyvaria.libcore.viewmodel;

public interface DualEventSource {
    SingleLiveEvent<Object> getPrimaryEvent2();

    SingleLiveEvent<Object> getSecondaryEvent2();

    void refresh();

    public final class DualEventHelper {
        public static void firePrimary(DualEventSource source) {
            source.getPrimaryEvent2().postValue(new Object());
        }

        public static void fireSecondary(DualEventSource source) {
            source.getSecondaryEvent2().postValue(new Object());
        }
    }
}
