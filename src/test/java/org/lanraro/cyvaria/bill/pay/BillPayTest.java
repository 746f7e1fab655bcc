package org.lanraro.cyvaria.bill.pay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.FirebaseApp;
import com.google.gson.JsonObject;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.lanraro.cyvaria.app.R;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.App;
import app.charge.core.SettingManager;
import feature.billing.library.base.ViewIds;
import ir.co.lanraro.cyvaria.ui.main.ActMain;
import ir.co.lanraro.cyvaria.ui.splash.ActSplash;
import ir.co.lanraro.cyvaria.ui.main.decoration.TileAdapter;
import standin.BackendStandIn;

/** Issue 18: a bill typed on the bill tile, refused when its id fails the check, then paid from the wallet with its amount. */
@RunWith(RobolectricTestRunner.class)
public class BillPayTest {
    static final BackendStandIn server = new BackendStandIn();
    static final String BILL_ID = "123456023", PAY_ID = "1234500072";   // 72,000 rials, electricity

    @BeforeClass public static void up() throws Exception { System.setProperty("cyvaria.baseUrl", server.start()); }
    @AfterClass public static void down() { server.stop(); }

    static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 300 && !done.getAsBoolean(); i++) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(10); }
        shadowOf(Looper.getMainLooper()).idle();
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

    /** Signs in, opens the dashboard and taps the bill tile (GO_TO_Bill, the second of the stand-in's tiles). */
    static ActMain openBillScreen(String mobile) throws InterruptedException {
        // What the manifest's FirebaseInitProvider does on a device; Robolectric starts no providers.
        if (FirebaseApp.getApps(RuntimeEnvironment.getApplication()).isEmpty()) FirebaseApp.initializeApp(RuntimeEnvironment.getApplication());
        SettingManager session = App.getInstance().getRepositoryComponent().getSettingManager();
        String token = server.signUp(mobile);
        session.setToken(token);
        session.saveToken(token);
        ActSplash splash = Robolectric.buildActivity(ActSplash.class).setup().get();      // the program's start
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        await(() -> shadowOf(splash.getApplication()).peekNextStartedActivity() != null);
        ActMain main = Robolectric.buildActivity(ActMain.class, shadowOf(splash.getApplication()).getNextStartedActivity()).setup().get();
        View root = main.getWindow().getDecorView();
        await(() -> find(root, RecyclerView.class, r -> r.getAdapter() instanceof TileAdapter && r.getAdapter().getItemCount() > 1) != null);
        RecyclerView tiles = find(root, RecyclerView.class, r -> r.getAdapter() instanceof TileAdapter);
        tiles.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        tiles.layout(0, 0, 1080, 1920);
        ((ViewGroup) tiles.getChildAt(1)).getChildAt(0).performClick();     // the tile's own view takes the click
        await(() -> main.findViewById(ViewIds.amountInput) != null);
        return main;
    }

    static JsonObject lastOrder() {
        return server.orders.get(server.orders.size() - 1);
    }

    @Test
    public void badIdRefusedThenPaidFromTheWallet() throws Exception {
        ActMain main = openBillScreen("989121110005");
        ((EditText) main.findViewById(ViewIds.amountInput)).setText("123456024");     // wrong check digit
        ((EditText) main.findViewById(ViewIds.codeInput)).setText(PAY_ID);
        main.findViewById(ViewIds.submitButton).performClick();
        await(() -> false);
        assertEquals(View.VISIBLE, main.findViewById(ViewIds.subtitleText).getVisibility());
        assertTrue(main.findViewById(R.id.btnPayByWallet) == null);

        ((EditText) main.findViewById(ViewIds.amountInput)).setText(BILL_ID);
        main.findViewById(ViewIds.submitButton).performClick();
        await(() -> main.findViewById(R.id.btnPayByWallet) != null);
        main.findViewById(R.id.btnPayByWallet).performClick();
        await(() -> !server.orders.isEmpty());
        assertEquals("bill-wallet", lastOrder().get("kind").getAsString());
        assertEquals(72_000L, lastOrder().get("amount").getAsLong());
        assertEquals(500_000L - 72_000L, server.accounts.get("989121110005").balance);
    }
}
