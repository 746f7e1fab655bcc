/*
 * Declares two payload-free one-shot events; the nested helper fires either one by posting a new
 * Object.
 */
package ir.cyvaria.libcore.viewmodel;

public interface EventSource {
    SingleLiveEvent<Object> getPrimaryEvent();

    SingleLiveEvent<Object> getSecondaryEvent();

    final class EventSourceDefaults {
        public static void firePrimary(EventSource source) {
            source.getPrimaryEvent().postValue(new Object());
        }

        public static void fireSecondary(EventSource source) {
            source.getSecondaryEvent().postValue(new Object());
        }
    }
}
