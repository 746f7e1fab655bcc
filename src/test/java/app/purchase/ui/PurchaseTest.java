package app.purchase.ui;

import static ir.co.lanraro.cyvaria.ProgramDriver.await;
import static ir.co.lanraro.cyvaria.ProgramDriver.find;
import static ir.co.lanraro.cyvaria.ProgramDriver.openTile;
import static ir.co.lanraro.cyvaria.ProgramDriver.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.app.Instrumentation;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import app.dialog.ConsumeWalletDialog;
import app.res.ViewIds;
import app.tree.adapter.NodeAdapter;
import app.wallet.card.WalletChargeFragment;
import ir.co.lanraro.cyvaria.ui.main.ActMain;
import ir.cyvaria.libcharge.R;
import ir.co.lanraro.cyvaria.UnrootedPhone;
import ir.co.lanraro.cyvaria.ProgramDriver;
import standin.BackendStandIn;

/** A top-up bought from the charge tile by every route the program's payment router chooses. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = UnrootedPhone.class)
public class PurchaseTest {
    static final BackendStandIn server = new BackendStandIn();
    static final String MOBILE = "989121110017", PAN = "6104337000000008";
    public static final String PHONE = "09121110017";

    @BeforeClass public static void up() throws Exception { System.setProperty("cyvaria.baseUrl", server.start()); }
    @AfterClass public static void down() { server.stop(); }

    /** Taps the first product of the charge list (payment medium as the server now says), fills the form, gives the pay button. */
    public static View openProduct(BackendStandIn server, ActMain main, String medium) {
        server.clientPaymentMedia = medium;
        View root = main.getWindow().getDecorView();
        await(() -> find(root, RecyclerView.class, r -> r.getAdapter() instanceof NodeAdapter && r.getAdapter().getItemCount() > 0) != null);
        RecyclerView list = find(root, RecyclerView.class, r -> r.getAdapter() instanceof NodeAdapter);
        ProgramDriver.layOut(list, 1920);
        ((ViewGroup) list.getChildAt(0)).getChildAt(0).performClick();
        await(() -> main.findViewById(R.id.purchase_amount) != null && ((EditText) main.findViewById(R.id.purchase_amount)).length() > 0);
        ((EditText) main.findViewById(R.id.purchase_phone)).setText(PHONE);
        ((EditText) main.findViewById(R.id.purchase_pan)).setText(PAN);
        ((EditText) main.findViewById(R.id.purchase_pin)).setText("1234");
        return main.findViewById(R.id.purchase_pay);
    }

    public static void back(ActMain main) {
        main.getSupportFragmentManager().popBackStackImmediate();
        await(() -> false);
    }

    @Test
    public void boughtByCardWalletBankPageAndUssd() throws Exception {
        server.mainPageDelayMs = 2000;      // the bundled page shows in about 0.5 s: the charge tile is tapped on it
        ActMain main = ProgramDriver.startShowingTiles(server, MOBILE);
        openTile(main, 0);
        RecyclerView rows = find(main.getWindow().getDecorView(), RecyclerView.class, r -> r.getAdapter() instanceof NodeAdapter);
        ProgramDriver.layOut(rows, 1920);
        assertNotNull(text(rows, "شارژ ۱۰ هزار"));                         // the server's charge list

        // Web API: a malformed number is refused; then paid by card on the server.
        View pay = openProduct(server, main, "3");
        ((EditText) main.findViewById(R.id.purchase_phone)).setText("0912");
        pay.performClick();
        await(() -> main.findViewById(R.id.purchase_message).isShown());
        assertTrue(server.orders.isEmpty());
        ((EditText) main.findViewById(R.id.purchase_phone)).setText(PHONE);
        pay.performClick();
        await(() -> !server.orders.isEmpty());
        assertEquals("purchase-pan", server.orders.get(0).get("kind").getAsString());
        assertEquals(PAN, server.orders.get(0).get("pan").getAsString());
        await(() -> text(main.getWindow().getDecorView(), server.orders.get(0).get("trackingCode").getAsString()) != null);

        // Wallet: too low a balance offers charging the wallet by the shortfall, which opens the wallet's charge screen.
        server.accounts.get(MOBILE).balance = 4_000L;
        main.findViewById(R.id.purchase_wallet_pay).performClick();
        await(() -> ShadowDialog.getLatestDialog() instanceof ConsumeWalletDialog);
        ShadowDialog.getLatestDialog().findViewById(ViewIds.secondAction).performClick();
        await(() -> main.getSupportFragmentManager().findFragmentByTag(WalletChargeFragment.class.getName()) != null);
        assertNotNull(main.getSupportFragmentManager().findFragmentByTag(WalletChargeFragment.class.getName()));
        back(main);
        // Enough balance: the user confirms, the server takes the price with its 9% VAT from the wallet, as the dialog shows it.
        server.accounts.get(MOBILE).balance = 500_000L;
        main.findViewById(R.id.purchase_wallet_pay).performClick();
        await(() -> ShadowDialog.getLatestDialog() instanceof ConsumeWalletDialog && ShadowDialog.getLatestDialog().isShowing());
        ShadowDialog.getLatestDialog().findViewById(ViewIds.firstAction).performClick();
        await(() -> server.orders.size() == 2);
        assertEquals("purchase-wallet", server.orders.get(1).get("kind").getAsString());
        assertEquals(500_000L - 10_900L, server.accounts.get(MOBILE).balance);
        back(main);

        // Bank page: the browser opens the bank's page; paid there, it sends the user back through the deep link.
        openProduct(server, main, "2").performClick();
        await(() -> shadowOf(main.getApplication()).peekNextStartedActivity() != null);
        Intent browser = shadowOf(main.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        Uri back = ProgramDriver.bankReturn(browser.getDataString(), "pay");
        new Instrumentation().callActivityOnNewIntent(main, new Intent(Intent.ACTION_VIEW, back));
        await(() -> false);
        String tracking = back.getQueryParameter("trackingCode");
        assertNotNull(text(ShadowDialog.getLatestDialog().getWindow().getDecorView(), tracking));
        assertEquals("paid", server.orders.get(2).get("status").getAsString());
        ShadowDialog.getLatestDialog().dismiss();
        back(main);

        // USSD: with the call permission granted the program dials the code it composed from the product's pattern.
        shadowOf(main.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
        int ordersBefore = server.orders.size();
        openProduct(server, main, "1").performClick();
        await(() -> shadowOf(main.getApplication()).peekNextStartedActivity() != null);
        Intent dial = shadowOf(main.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertTrue(dial.getDataString(), dial.getDataString().matches("tel:\\*789\\*1\\*501\\*\\d+\\*10000\\*" + PAN + "%23"));
        assertEquals(ordersBefore, server.orders.size());

        // A number now with another operator: the program asks, and OK buys for it anyway.
        back(main);
        View payMoved = openProduct(server, main, "1");
        ((EditText) main.findViewById(R.id.purchase_phone)).setText("09351110017");
        payMoved.performClick();
        await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && text(ShadowDialog.getLatestDialog().getWindow().getDecorView(), main.getString(R.string.str_transport)) != null);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        await(() -> shadowOf(main.getApplication()).peekNextStartedActivity() != null);
        Intent moved = shadowOf(main.getApplication()).getNextStartedActivity();
        assertNotNull(moved);
        assertEquals(Intent.ACTION_DIAL, moved.getAction());
        assertTrue(moved.getDataString(), moved.getDataString().contains("*351110017*"));
    }
}
