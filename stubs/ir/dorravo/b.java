// Stand-in for the entry class of the embedded analytics SDK (ir.dorravo.b), whose service
// cannot be reached here. It sends nothing: it records each event and the store name in memory,
// so a run or a test can see which events the program sent.
package ir.dorravo;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class b {

    /** One sent event: its slug and a copy of the attributes it carried. */
    public static final class Event {
        public final String slug;
        public final Map<String, String> attributes;

        Event(String slug, Map<String, String> attributes) {
            this.slug = slug;
            this.attributes = attributes;
        }
    }

    private static final List<Event> events = Collections.synchronizedList(new ArrayList<>());
    private static volatile String store;

    private b() {
    }

    /** Sends an event: here, records the slug with a copy of its attributes. */
    public static void b(String slug, Map<String, String> attributes) {
        events.add(new Event(slug, attributes == null ? new HashMap<>() : new HashMap<>(attributes)));
    }

    /** Sets the store the app was installed from. */
    public static void c(String storeName) {
        store = storeName;
    }

    public static List<Event> getEvents() {
        synchronized (events) {
            return new ArrayList<>(events);
        }
    }

    public static String getStore() {
        return store;
    }

    public static void clear() {
        events.clear();
    }
}
