package ir.co.lanraro.cyvaria.ui.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;


import com.google.firebase.FirebaseApp;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.App;
import app.charge.core.SettingManager;
import ir.co.lanraro.cyvaria.ui.main.decoration.TileAdapter;
import ir.co.lanraro.cyvaria.ui.splash.ActSplash;
import standin.BackendStandIn;

/** Issue 16: the dashboard of a signed-in user (the pushed message is covered by part A's MessagingServiceTest). */
@RunWith(RobolectricTestRunner.class)
public class DashboardTest {
    static final BackendStandIn server = new BackendStandIn();

    @BeforeClass public static void up() throws Exception { System.setProperty("cyvaria.baseUrl", server.start()); }
    @AfterClass public static void down() { server.stop(); }

    static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 300 && !done.getAsBoolean(); i++) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(10); }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** A session as the program's token interceptor stores it after a login. */
    static void signIn(String mobile) {
        SettingManager session = App.getInstance().getRepositoryComponent().getSettingManager();
        String token = server.signUp(mobile);
        session.setToken(token);
        session.saveToken(token);
    }

    static <T extends View> T find(View v, Class<T> type, java.util.function.Predicate<T> test) {
        if (type.isInstance(v) && test.test(type.cast(v))) return type.cast(v);
        if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                T found = find(((ViewGroup) v).getChildAt(i), type, test);
                if (found != null) return found;
            }
        return null;
    }

    @Test
    public void dashboardShowsTheServersTilesAndBalance() throws Exception {
        // What the manifest's FirebaseInitProvider does on a device; Robolectric starts no providers.
        if (FirebaseApp.getApps(RuntimeEnvironment.getApplication()).isEmpty()) FirebaseApp.initializeApp(RuntimeEnvironment.getApplication());
        signIn("989121110003");
        server.accounts.get("989121110003").balance = 730_000L;
        ActSplash splash = Robolectric.buildActivity(ActSplash.class).setup().get();      // the program's start
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        await(() -> shadowOf(splash.getApplication()).peekNextStartedActivity() != null);
        ActMain main = Robolectric.buildActivity(ActMain.class, shadowOf(splash.getApplication()).getNextStartedActivity()).setup().get();
        View root = main.getWindow().getDecorView();
        await(() -> find(root, RecyclerView.class, r -> r.getAdapter() instanceof TileAdapter && r.getAdapter().getItemCount() > 0) != null);
        RecyclerView tiles = find(root, RecyclerView.class, r -> r.getAdapter() instanceof TileAdapter);
        assertEquals(9, tiles.getAdapter().getItemCount());              // the stand-in's top-level nodes
        await(() -> find(root, TextView.class, t -> t.getText().toString().replaceAll("[^0-9]", "").contains("730000")) != null);
        assertTrue(server.requests.contains("GET /api/v3/presentation/main"));
    }
}
