package purchasehistory.ui;

import static ir.co.lanraro.cyvaria.ProgramDriver.await;
import static ir.co.lanraro.cyvaria.ProgramDriver.find;
import static ir.co.lanraro.cyvaria.ProgramDriver.openTile;
import static ir.co.lanraro.cyvaria.ProgramDriver.startSignedIn;
import static ir.co.lanraro.cyvaria.ProgramDriver.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import app.purchase.ui.PurchaseTest;
import ir.co.lanraro.cyvaria.ui.main.ActMain;
import ir.cyvaria.libcharge.R;
import ir.co.lanraro.cyvaria.ProgramDriver;
import standin.BackendStandIn;

/** A purchase whose online payment fails goes by the USSD fallback, is kept, and is bought again from the history tile. */
@RunWith(RobolectricTestRunner.class)
public class PurchaseHistoryTest {
    static final BackendStandIn server = new BackendStandIn();
    static final String MOBILE = "989121110018";

    @BeforeClass public static void up() throws Exception { System.setProperty("cyvaria.baseUrl", server.start()); }
    @AfterClass public static void down() { server.stop(); }

    @Test
    public void failedPurchaseKeptAndRetriedFromHistory() {
        ActMain main = startSignedIn(server, MOBILE);
        shadowOf(main.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
        openTile(main, 0);
        server.failPaymentsWith = 500;
        PurchaseTest.openProduct(server, main, "3").performClick();
        // The server fails: the program offers the USSD route; accepted, it dials.
        await(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        ((AlertDialog) ShadowAlertDialog.getLatestAlertDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        await(() -> shadowOf(main.getApplication()).peekNextStartedActivity() != null);
        assertEquals(Intent.ACTION_DIAL, shadowOf(main.getApplication()).getNextStartedActivity().getAction());
        assertTrue(server.orders.isEmpty());

        // The history lists it; tapping it opens the purchase again, which the server now takes.
        server.failPaymentsWith = 0;
        PurchaseTest.back(main);
        PurchaseTest.back(main);
        openTile(main, 7);
        View root = main.getWindow().getDecorView();
        RecyclerView list = find(root, RecyclerView.class, r -> r.getAdapter() instanceof PurchaseHistoryFragment.PurchaseHistoryAdapter);
        assertEquals(1, list.getAdapter().getItemCount());
        ProgramDriver.layOut(list, 1920);
        assertNotNull(text(list, PurchaseTest.PHONE.substring(1)));
        list.getChildAt(0).performClick();
        await(() -> main.findViewById(R.id.purchase_pay) != null && ((EditText) main.findViewById(R.id.purchase_pan)).length() > 0);
        ((EditText) main.findViewById(R.id.purchase_pin)).setText("1234");
        main.findViewById(R.id.purchase_pay).performClick();
        await(() -> !server.orders.isEmpty());
        assertEquals("purchase-pan", server.orders.get(0).get("kind").getAsString());
        assertEquals(10_000L, server.orders.get(0).get("amount").getAsLong());
    }
}
