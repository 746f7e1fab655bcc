/*
 * Reports analytics events by slug. Every path ends in sendEvent, which adds the user number to a
 * shared parameter map and passes the slug and the map to b.b. Event ids are mapped to slugs and
 * routed through trackSlug, so they go through its flag check. Codes are mapped to slugs and sent
 * directly, skipping that check.
 */
package app.analytics;

import app.charge.core.SettingManager;

import ir.dorravo.b;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import kotlin.jvm.internal.Intrinsics;

public final class MetrixEventTracker extends EventTracker {
    private final SettingManager settingManager;
    private final Map<String, String> eventParams;

    public MetrixEventTracker(SettingManager settingManager) {
        Intrinsics.checkNotNullParameter(settingManager, "settingManager");
        this.settingManager = settingManager;
        this.eventParams = new ConcurrentHashMap<>();
    }

    private final void sendEvent(String slug) {
        // The map is shared by every event and keeps earlier entries, and user_number is
        // overwritten on each send. A concurrent map rejects null values, so a null user number
        // throws NullPointerException here.
        getEventParams().put("user_number", settingManager.getUserNumber());
        b.b(slug, getEventParams());
    }

    @Override
    public void trackSlug(String slug) {
        Intrinsics.checkNotNullParameter(slug, "slug");
        // The hash test is followed by equals, so only this exact slug is gated. It is sent while
        // isFirstLaunch is false, the flag is set just before the send, and later calls are
        // dropped until the flag is reset.
        if (slug.hashCode() == 99970584 && slug.equals("iapnn")) {
            if (settingManager.isFirstLaunch()) {
                return;
            }
            settingManager.setFirstLaunch(true);
        }
        sendEvent(slug);
    }

    @Override
    public void trackEventId(long eventId) {
        String str;
        if (eventId == 41) {
            str = "izexz";
        } else if (eventId != 32) {
            // Ids other than 41 and 32 send nothing.
            return;
        } else {
            str = "mpqta";
        }
        trackSlug(str);
    }

    @Override
    public void trackCode(long code) {
        // A code not listed here is still sent, with an empty slug.
        sendEvent(code == 41 ? "dpjpz" : code == 32 ? "vhfnt" : code == 40 ? "mlsie" : code == 1058 ? "uiwjq" : code == 1059 ? "dmafp" : code == 1060 ? "klyqf" : code == 1638 ? "vzhkd" : code == 1351 ? "jkqzv" : code == 1292 ? "xosja" : code == 2763 ? "tmsmk" : code == 2706 ? "eogct" : "");
    }

    public Map<String, String> getEventParams() {
        return this.eventParams;
    }
}
