package ir.co.lanraro.cyvaria;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.firebase.provider.FirebaseInitProvider;

import ir.co.lanraro.cyvaria.common.RootApp;
import ir.co.lanraro.cyvaria.ui.splash.ActSplash;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.concurrent.TimeUnit;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import standin.BackendStandIn;

/**
 * The README's start command: starts the program as Android would (RootApp, then the launcher ActSplash) against the
 * backend stand-in, follows the screen it opens, and prints what that screen shows (also to target/start-screen.txt).
 * -Dstart.session=NUMBER starts with a stored session for NUMBER; -Dstart.update=true has the stand-in offer an update.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = UnrootedPhone.class)
public class ProgramStart {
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
    public void start() throws Exception {
        RootApp app = (RootApp) RuntimeEnvironment.getApplication();
        // Android runs the manifest's content providers at start; Robolectric leaves that to the caller.
        Robolectric.setupContentProvider(FirebaseInitProvider.class, app.getPackageName() + ".firebaseinitprovider");
        backend.updateOffered = Boolean.getBoolean("start.update");
        String session = System.getProperty("start.session", "");
        if (!session.isEmpty()) {
            String token = backend.signUp(session);
            app.getSettingManager().setAccessToken(token);
            app.getSettingManager().setRefreshToken(token);
        }
        Activity screen = Robolectric.buildActivity(ActSplash.class).setup().get();
        Intent next = null;
        for (int i = 0; i < 150 && next == null && ShadowDialog.getLatestDialog() == null; i++) {
            idle();
            next = shadowOf(app).getNextStartedActivity();
        }
        if (next != null) {
            screen = Robolectric.buildActivity(activityClass(next), next).setup().get();
            for (int i = 0; i < 30; i++) idle();
        }
        StringBuilder out = new StringBuilder("Screen: " + screen.getClass().getName() + "\n");
        describe(screen.getWindow().getDecorView(), out);
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) {
            out.append("Dialog:\n");
            describe(dialog.getWindow().getDecorView(), out);
        }
        out.append("Backend requests: ").append(backend.requests).append('\n');
        System.out.print(out);
        File file = new File("target/start-screen.txt");
        file.getParentFile().mkdirs();
        Files.write(file.toPath(), out.toString().getBytes(StandardCharsets.UTF_8));
    }

    @SuppressWarnings("unchecked")
    private static Class<? extends Activity> activityClass(Intent intent) throws ClassNotFoundException {
        return (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
    }

    private static void idle() throws InterruptedException {
        shadowOf(Looper.getMainLooper()).idleFor(100, TimeUnit.MILLISECONDS);
        Thread.sleep(20);
    }

    /** The texts the screen shows, in view order. */
    private static void describe(View view, StringBuilder out) {
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.append("  ").append(view.getClass().getSimpleName()).append(": ").append(((TextView) view).getText()).append('\n');
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) describe(group.getChildAt(i), out);
        }
    }
}
