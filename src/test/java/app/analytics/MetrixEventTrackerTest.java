package app.analytics;

import static org.junit.Assert.assertEquals;

import app.payment.model.Node;
import ir.co.lanraro.cyvaria.ProgramDriver;
import ir.co.lanraro.cyvaria.common.RootApp;
import ir.dorravo.b;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import standin.BackendStandIn;

/** Analytics from the program's start: RootApp sets the store, the dashboard fetches the user's analytics identifier once,
 *  and opening card-to-card sends its event through MetrixEventTracker carrying that identifier. */
@RunWith(RobolectricTestRunner.class)
public class MetrixEventTrackerTest {
    static final BackendStandIn server = new BackendStandIn();
    static final String MOBILE = "989121110031";

    @BeforeClass public static void up() throws Exception { System.setProperty("cyvaria.baseUrl", server.start()); }
    @AfterClass public static void down() { server.stop(); }

    @Test
    public void cardToCardSendsItsEventWithTheUsersIdentifier() {
        RootApp app = (RootApp) RuntimeEnvironment.getApplication();
        assertEquals("GooglePlay", b.getStore());
        ProgramDriver.startSignedIn(server, MOBILE);
        ProgramDriver.await(() -> !app.getSettingManager().getUserNumber().isEmpty());
        ProgramDriver.startSignedIn(server, MOBILE);                           // a second dashboard keeps the stored one
        assertEquals(1, server.requests.stream().filter("GET /api/v3/auth/metrixuseridentifier"::equals).count());
        b.clear();
        Node node = new Node(1, 0, "", 0, true, true, "", "GO_TO_CARD_TO_CARD", "", "", "", "", "", null, null, null, null, null, null, 0, null, false);
        app.getDesiredFragment(node, null);
        assertEquals(1, b.getEvents().size());
        assertEquals("qaflj", b.getEvents().get(0).slug);
        assertEquals(Integer.toHexString(MOBILE.hashCode()), b.getEvents().get(0).attributes.get("user_number"));   // the stand-in's identifier
    }
}
