package app.analytics;

import static org.junit.Assert.assertEquals;

import app.payment.model.Node;
import ir.co.lanraro.cyvaria.common.RootApp;
import ir.dorravo.b;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Analytics from the program's start: RootApp sets the store, and opening card-to-card sends its event through MetrixEventTracker. */
@RunWith(RobolectricTestRunner.class)
public class MetrixEventTrackerTest {

    @Test
    public void cardToCardSendsItsEvent() {
        RootApp app = (RootApp) RuntimeEnvironment.getApplication();
        assertEquals("GooglePlay", b.getStore());
        b.clear();
        Node node = new Node(1, 0, "", 0, true, true, "", "GO_TO_CARD_TO_CARD", "", "", "", "", "", null, null, null, null, null, null, 0, null, false);
        app.getDesiredFragment(node, null);
        assertEquals(1, b.getEvents().size());
        assertEquals("qaflj", b.getEvents().get(0).slug);
        assertEquals(app.getSettingManager().getUserNumber(), b.getEvents().get(0).attributes.get("user_number"));
    }
}
