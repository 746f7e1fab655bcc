package ir.co.lanraro.cyvaria.ui.splash;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import app.charge.core.SettingManager;
import ir.co.lanraro.cyvaria.common.RootApp;
import ir.co.lanraro.cyvaria.ui.authorization.ActLogin;
import ir.co.lanraro.cyvaria.ui.main.ActMain;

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
