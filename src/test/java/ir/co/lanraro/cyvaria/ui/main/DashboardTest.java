package ir.co.lanraro.cyvaria.ui.main;

import static ir.co.lanraro.cyvaria.ProgramDriver.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.google.firebase.FirebaseApp;

import java.time.Duration;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.App;
import app.charge.core.SettingManager;
import ir.co.lanraro.cyvaria.ProgramDriver;
import ir.co.lanraro.cyvaria.ui.authorization.ActLogin;
import ir.co.lanraro.cyvaria.ui.splash.ActSplash;
import ir.dorravo.b;
import org.lanraro.cyvaria.app.R;
import org.lanraro.cyvaria.bill.main.BillMainFragment;
import standin.BackendStandIn;

/** The dashboard of a signed-in user, a tile opening its screen, and an expired session landing on login,
 *  at the start or on the wallet screen. */
@RunWith(RobolectricTestRunner.class)
public class DashboardTest {
    static final BackendStandIn server = new BackendStandIn();

    @BeforeClass public static void up() throws Exception { System.setProperty("cyvaria.baseUrl", server.start()); }
    @AfterClass public static void down() { server.stop(); }

    @Test
    public void dashboardShowsTheServersTilesAndBalanceAndATileOpensItsScreen() {
        server.signUp("989121110003");
        server.accounts.get("989121110003").balance = 730_000L;
        ActMain main = ProgramDriver.startSignedIn(server, "989121110003");
        assertTrue(server.requests.contains("GET /api/v3/presentation/main"));
        assertTrue(b.getEvents().stream().anyMatch(e -> e.slug.equals("pltsz")));   // the dashboard's analytics event
        View root = main.getWindow().getDecorView();
        assertNotNull(ProgramDriver.text(ProgramDriver.tiles(main).getChildAt(0), "شارژ"));      // the stand-in's first tile
        await(() -> ProgramDriver.text(root, "730,000") != null);
        assertNotNull(ProgramDriver.text(root, "730,000"));                     // the balance on the wallet card
        assertNotNull(ProgramDriver.find(root, TextView.class, t -> t.getText().toString().equals("09121110003")));   // the drawer's number
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
        ProgramDriver.text(root, "*789#").performClick();                       // the USSD button sends *789#
        Intent ussd = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, ussd.getAction());
        assertEquals("tel:*789%23", ussd.getDataString());
        ProgramDriver.openTile(main, 1);                                         // the bill tile (GO_TO_Bill)
        assertTrue(ProgramDriver.screen(main) instanceof BillMainFragment);
    }

    @Test
    public void anExpiredSessionLandsOnLogin() {
        Application app = RuntimeEnvironment.getApplication();
        if (FirebaseApp.getApps(app).isEmpty()) FirebaseApp.initializeApp(app);     // the manifest's FirebaseInitProvider
        SettingManager session = App.getInstance().getRepositoryComponent().getSettingManager();
        session.setToken("tk-expired");                                          // a session the server no longer knows
        session.saveToken("tk-expired");
        Robolectric.buildActivity(ActSplash.class).setup();                        // the program's start
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        await(() -> shadowOf(app).peekNextStartedActivity() != null);
        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals(ActMain.class.getName(), next.getComponent().getClassName());
        ActMain main = Robolectric.buildActivity(ActMain.class, next).setup().get();
        await(() -> shadowOf(app).peekNextStartedActivity() != null);
        assertEquals(ActLogin.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        assertTrue(main.isFinishing());
        assertEquals("", session.getToken());
    }

    @Test
    public void aSessionEndingOnTheWalletLandsOnLogin() {
        Application app = RuntimeEnvironment.getApplication();
        ActMain main = ProgramDriver.startSignedIn(server, "989121110030");
        while (shadowOf(app).getNextStartedActivity() != null) { }
        server.accounts.remove("989121110030");                                  // the server ends the session
        ProgramDriver.openTile(main, 2);                                         // the wallet tile asks for the balances
        await(() -> shadowOf(app).peekNextStartedActivity() != null);
        assertTrue(server.requests.contains("GET /api/v3/wallet/balances"));
        assertEquals(ActLogin.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        assertTrue(main.isFinishing());
        assertEquals("", App.getInstance().getRepositoryComponent().getSettingManager().getToken());
    }
}
