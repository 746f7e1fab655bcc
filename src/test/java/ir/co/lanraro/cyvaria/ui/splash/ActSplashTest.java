package ir.co.lanraro.cyvaria.ui.splash;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.os.Looper;

import app.charge.core.SettingManager;
import ir.co.lanraro.cyvaria.common.RootApp;
import ir.co.lanraro.cyvaria.ui.authorization.ActLogin;
import ir.co.lanraro.cyvaria.ui.main.ActMain;
import ir.cyvaria.libcore.db.entity.Card;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import standin.BackendStandIn;

/** The program's start: RootApp builds its graphs, ActSplash checks the stand-in's config and lands on login or the dashboard. */
@RunWith(RobolectricTestRunner.class)
public class ActSplashTest {
    private static final BackendStandIn backend = new BackendStandIn();

    @BeforeClass
    public static void startBackend() throws Exception {
        System.setProperty("cyvaria.baseUrl", backend.start());
    }

    @AfterClass
    public static void stopBackend() {
        backend.stop();
    }

    @Test
    public void withoutSessionLandsOnLoginAndUploadsTheCrashLog() {
        SettingManager settings = ((RootApp) RuntimeEnvironment.getApplication()).getSettingManager();
        settings.saveCrashLog("java.lang.IllegalStateException: boom", "17-12-2026 06:00:00");
        assertEquals(ActLogin.class.getName(), landing());
        assertEquals(1, backend.crashLogs.size());
        assertEquals("", settings.getCrashLog());
    }

    @Test
    public void withStoredSessionLandsOnDashboard() {
        RootApp app = (RootApp) RuntimeEnvironment.getApplication();
        String token = backend.signUp("989120000001");
        app.getSettingManager().setRefreshToken(token);
        app.getSettingManager().setAccessToken(token);
        assertEquals(ActMain.class.getName(), landing());
    }

    @Test
    public void offeredUpdateShowsTheDialogInstead() {
        backend.updateOffered = true;
        try {
            Robolectric.buildActivity(ActSplash.class).setup();
            waitFor(() -> ShadowDialog.getLatestDialog() != null);
            assertNotNull(ShadowDialog.getLatestDialog());
            assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        } finally {
            backend.updateOffered = false;
        }
    }

    @Test
    public void oldVersionDatabaseIsMigrated() {
        RootApp app = (RootApp) RuntimeEnvironment.getApplication();
        backend.legacySessions.put("old-token-7", "09120000007");      // the older version's session, known to the server
        SQLiteDatabase old = app.openOrCreateDatabase("cyvaria-db", 0, null);
        old.execSQL("CREATE TABLE CARD (ID INTEGER PRIMARY KEY, NUMBER TEXT)");
        old.execSQL("INSERT INTO CARD (NUMBER) VALUES (?)", new Object[] {"6104337812345674"});
        old.execSQL("CREATE TABLE SETTING_TABLE ([KEY] TEXT, VALUE TEXT)");
        old.execSQL("INSERT INTO SETTING_TABLE VALUES (?, ?), (?, ?)", new Object[] {
                "C332022D-3D3D-4D15-A6A4-FBCE99FEBD92", "old-token-7", "52013772-E563-46E6-8400-916B0B5348DF", "09120000007"});
        old.setVersion(21);
        old.close();
        assertEquals(ActMain.class.getName(), landing());
        List<Card> saved = new ArrayList<>();
        app.getRepositoryComponent().getCardRepository().getAllCards().subscribe(saved::addAll);
        waitFor(() -> !saved.isEmpty());
        assertEquals("6104337812345674", saved.get(0).getPan());
        assertEquals(backend.signUp("989120000007"), app.getSettingManager().getToken());
    }

    /** Launches the splash and waits (importer, migrations, GET config) for the screen it starts. */
    private static String landing() {
        Robolectric.buildActivity(ActSplash.class).setup();
        Intent[] next = new Intent[1];
        waitFor(() -> (next[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
        assertNotNull("the splash started no screen", next[0]);
        assertTrue(backend.requests.contains("GET /api/v3/info/config"));
        return next[0].getComponent().getClassName();
    }

    private static void waitFor(BooleanSupplier done) {
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(100, TimeUnit.MILLISECONDS);
            try { Thread.sleep(20); } catch (InterruptedException e) { break; }
        }
    }
}
