package ir.co.lanraro.cyvaria;

import static org.robolectric.Shadows.shadowOf;

import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.FirebaseApp;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.function.BooleanSupplier;
import java.util.function.Predicate;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.lanraro.cyvaria.app.R;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import app.App;
import app.charge.core.SettingManager;
import ir.co.lanraro.cyvaria.ui.main.ActMain;
import ir.co.lanraro.cyvaria.ui.main.decoration.TileAdapter;
import ir.co.lanraro.cyvaria.ui.splash.ActSplash;
import standin.BackendStandIn;

/** Drives the program as a user would, from its start: the tests' shared steps. */
public final class ProgramDriver {
    private ProgramDriver() {}

    /** Runs the main looper until done holds (or about 6 s pass). */
    public static void await(BooleanSupplier done) {
        for (int i = 0; i < 300 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            try { Thread.sleep(20); } catch (InterruptedException e) { /* a stray interrupt cuts only this pause */ }
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    public static <T extends View> T find(View v, Class<T> type, Predicate<T> test) {
        if (type.isInstance(v) && test.test(type.cast(v))) return type.cast(v);
        if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                T found = find(((ViewGroup) v).getChildAt(i), type, test);
                if (found != null) return found;
            }
        return null;
    }

    /** The first visible TextView whose text contains part. */
    public static TextView text(View root, String part) {
        return find(root, TextView.class, t -> t.isShown() && t.getText().toString().contains(part));
    }

    /** Starts the program signed in (startShowingTiles) and returns the dashboard once it holds the stand-in's nine tiles,
     *  not the bundled copy's six. */
    public static ActMain startSignedIn(BackendStandIn server, String mobile) {
        ActMain main = startShowingTiles(server, mobile);
        await(() -> tiles(main).getAdapter().getItemCount() == 9);
        return main;
    }

    /** Signs mobile up at the stand-in, stores the session as the program's login does, starts the program and returns the
     *  dashboard as soon as it shows tiles, the stored copy's or the server's. */
    public static ActMain startShowingTiles(BackendStandIn server, String mobile) {
        // What the manifest's FirebaseInitProvider does on a device; Robolectric starts no providers.
        if (FirebaseApp.getApps(RuntimeEnvironment.getApplication()).isEmpty()) FirebaseApp.initializeApp(RuntimeEnvironment.getApplication());
        SettingManager session = App.getInstance().getRepositoryComponent().getSettingManager();
        String token = server.signUp(mobile);
        session.setToken(token);
        session.saveToken(token);
        session.setMobileNumber(mobile);
        ActSplash splash = Robolectric.buildActivity(ActSplash.class).setup().get();      // the program's start
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        await(() -> shadowOf(splash.getApplication()).peekNextStartedActivity() != null);
        ActMain main = Robolectric.buildActivity(ActMain.class, shadowOf(splash.getApplication()).getNextStartedActivity()).setup().get();
        await(() -> tiles(main) != null && tiles(main).getAdapter().getItemCount() > 0);
        return main;
    }

    /** Lays v out 1080 pixels wide and height high, so a list binds the rows that fit. */
    public static void layOut(View v, int height) {
        v.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
        v.layout(0, 0, 1080, height);
    }

    /** The screen ActMain shows in its container. */
    public static Fragment screen(ActMain main) {
        return main.getSupportFragmentManager().findFragmentById(R.id.frmContainer);
    }

    public static RecyclerView tiles(ActMain main) {
        return find(main.getWindow().getDecorView(), RecyclerView.class, r -> r.getAdapter() instanceof TileAdapter);
    }

    /** The bank page the browser was sent to: taps its link for choice ("pay" or "cancel") and gives back the address
     *  the bank then sends the browser to (the program's return link). */
    public static Uri bankReturn(String page, String choice) throws IOException {
        Matcher link = Pattern.compile("href=\"([^\"]*choice=" + choice + ")\"").matcher(fetch(page));
        if (!link.find()) throw new AssertionError("no " + choice + " link on " + page);
        Matcher back = Pattern.compile("url=([^\"]+)\"").matcher(fetch(link.group(1)));
        if (!back.find()) throw new AssertionError("no way back from " + link.group(1));
        return Uri.parse(back.group(1));
    }

    private static String fetch(String address) throws IOException {
        try (InputStream in = new URL(address).openStream()) { return new String(in.readAllBytes(), StandardCharsets.UTF_8); }
    }

    /** Taps the dashboard tile at index (the stand-in's top-level nodes, in order: 0 charge, 1 bill, 2 wallet, 3 card-to-card,
     *  4 insurance, 5 shop, 6 invite, 7 history, 8 web page). */
    public static void openTile(ActMain main, int index) {
        RecyclerView tiles = tiles(main);
        await(() -> { layOut(tiles, 1920); return tiles.getChildCount() > index; });     // the tile is laid out
        ((ViewGroup) tiles.getChildAt(index)).getChildAt(0).performClick();     // the tile's own view takes the click
        await(() -> false);
    }
}
