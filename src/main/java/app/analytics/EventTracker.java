/*
 * Declares three ways to report an event: by slug, by numeric event id and by numeric code.
 */
package app.analytics;

public abstract class EventTracker {

    public abstract void trackSlug(String slug);

    public abstract void trackEventId(long eventId);

    public abstract void trackCode(long code);
}
