package app.wallet.card;

import static ir.co.lanraro.cyvaria.ProgramDriver.screen;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Instrumentation;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;

import java.io.IOException;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.lanraro.cyvaria.app.R;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import app.App;
import app.charge.core.ErrorMessageHelper;
import app.order.model.PanWalletChargeOrder;
import app.payment.chain.MessageListener;
import app.payment.chain.PaymentManager;
import app.payment.chain.PaymentManagerComposite;
import app.payment.handler.CardPayHandler;
import app.payment.handler.WalletPayment;
import app.payment.model.DetailResponse;
import app.payment.model.PayResponse;
import app.payment.purchase.WalletChargeRepository;
import app.payment.request.WalletChargeRequest;
import io.reactivex.Observable;
import ir.co.lanraro.cyvaria.ProgramDriver;
import ir.co.lanraro.cyvaria.ui.main.ActMain;
import kotlin.Unit;
import standin.BackendStandIn;

/** The wallet tile's balance and two pages of transactions; charges by card (one out of the config's range
 *  refused) on the USSD route, which dials the server's code, by USSD without a network, through Cafe Bazaar, which
 *  ends unpaid, and on the bank-page route, paid at the bank and shown on return. */
@RunWith(RobolectricTestRunner.class)
public class WalletCardFragmentTest {
    static final BackendStandIn server = new BackendStandIn();
    static final String MOBILE = "989121110020";

    @BeforeClass public static void up() throws Exception { System.setProperty("cyvaria.baseUrl", server.start()); }
    @AfterClass public static void down() { server.stop(); }

    static RecyclerView list(ActMain main) {
        RecyclerView r = ProgramDriver.find(screen(main).getView(), RecyclerView.class, x -> true);
        ProgramDriver.layOut(r, 1920);
        return r;
    }

    /** The wallet tile: its balance row. */
    static View openWallet(ActMain main) {
        ProgramDriver.openTile(main, 2);
        ProgramDriver.await(() -> screen(main) instanceof WalletCardFragment && list(main).getAdapter().getItemCount() == 1);
        return list(main).findViewHolderForAdapterPosition(0).itemView;
    }

    /** Types the amount (null: keeps what the field holds), taps the charge button and confirms. */
    static void charge(ActMain main, String amount) {
        if (amount != null) ((EditText) main.findViewById(R.id.editAmount)).setText(amount);
        main.findViewById(R.id.buyButton).performClick();
        ProgramDriver.await(() -> true);                                  // the confirmation shows at once
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        ProgramDriver.await(() -> false);
    }

    /** The next activity the program started for action (passing over other started activities). */
    static Intent started(ActMain main, String action) {
        Intent next = shadowOf(main.getApplication()).getNextStartedActivity();
        while (next != null && !action.equals(next.getAction())) next = shadowOf(main.getApplication()).getNextStartedActivity();
        return next;
    }

    /** The code of the next call the program started. */
    static String dialled(ActMain main) {
        return started(main, Intent.ACTION_CALL).getData().getSchemeSpecificPart();
    }

    /** The program's message dialog on top shows text. */
    static boolean shown(String text) {
        return ProgramDriver.text(ShadowDialog.getLatestDialog().getWindow().getDecorView(), text) != null;
    }

    @Test
    public void balanceTransactionsAndCharges() throws Exception {
        server.signUp(MOBILE);
        for (int i = 0; i < 20; i++) {   // two pages of the program's 15
            JsonObject t = new JsonObject();
            t.addProperty("id", i + 1); t.addProperty("amount", 1000 * (i + 1)); t.addProperty("type", 1);
            t.addProperty("title", "t" + i); t.addProperty("desc", "t" + i); t.addProperty("date", "1405/09/26"); t.addProperty("time", "10:00");
            server.accounts.get(MOBILE).transactions.add(t);
        }
        ActMain main = ProgramDriver.startSignedIn(server, MOBILE);
        View balance = openWallet(main);
        assertNotNull(ProgramDriver.text(balance, "500,000"));
        balance.findViewById(R.id.cardTransaction).performClick();
        ProgramDriver.await(() -> screen(main) instanceof TransactionFragment && list(main).getAdapter().getItemCount() == 20);
        assertEquals(20, list(main).getAdapter().getItemCount());
        assertTrue(server.requests.stream().filter("GET /api/v3/wallet/transaction"::equals).count() >= 2);

        main.getSupportFragmentManager().popBackStackImmediate();
        App.getInstance().getRepositoryComponent().getCardRepository().addCard("6104337000000008");
        list(main).findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.cardIncreaseAmount).performClick();
        ProgramDriver.await(() -> screen(main) instanceof WalletChargeFragment);
        EditText typed = main.findViewById(R.id.editAmount);               // typed key by key, the digits keep their order
        typed.setText("");
        for (String key : new String[] {"1", "2", "5"}) typed.getText().insert(typed.getSelectionEnd(), key);
        assertEquals("۱۲۵", typed.getText().toString());
        ErrorMessageHelper messages = App.getInstance().getRepositoryComponent().getErrorMessageHelper();
        charge(main, "4000");                                             // under the config's 10,000
        assertTrue(shown("between 10,000 and 5,000,000 Rials"));
        assertFalse(server.requests.contains("POST /api/v3/wallet/deposit/pan"));
        // The USSD route: the server answers the code that pays the charge, and the program dials it; the wallet grows
        // only when that payment is made.
        shadowOf(main.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
        charge(main, "100000");
        assertEquals("*789*3*100000*6104337000000008#", dialled(main));
        // The 100,000 preset charges its amount.
        main.findViewById(R.id.textLastAmount).dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 0, 0));
        charge(main, null);
        assertEquals("*789*3*100000*6104337000000008#", dialled(main));
        assertEquals(500_000L, server.accounts.get(MOBILE).balance);

        // Without a network the charge dials the config's USSD string.
        ConnectivityManager network = (ConnectivityManager) main.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo online = network.getActiveNetworkInfo();
        shadowOf(network).setActiveNetworkInfo(null);
        charge(main, "20000");
        assertEquals("*789*3*20000*6104337000000008#", dialled(main));
        shadowOf(network).setActiveNetworkInfo(online);

        // With Bazaar billing on, the server prepares the purchase and the charge ends unpaid.
        server.bazaarIab = true;
        ActMain again = ProgramDriver.startSignedIn(server, MOBILE);
        openWallet(again).findViewById(R.id.cardIncreaseAmount).performClick();
        ProgramDriver.await(() -> screen(again) instanceof WalletChargeFragment);
        charge(again, "100000");
        assertTrue(server.requests.contains("POST /api/v3/payment/prepare/iab/bazaar"));
        assertFalse(server.requests.contains("POST /api/v3/wallet/deposit/iab/bazaar"));
        assertTrue(shown(messages.getDefaultErrorMessage()));
        assertEquals(500_000L, server.accounts.get(MOBILE).balance);

        // The bank-page route: the browser opens the bank's page; paid there, the wallet is charged and the program
        // shows the payment's tracking code when the bank sends the user back.
        server.bazaarIab = false;
        server.chargeWalletPaymentMethod = 2;
        ActMain third = ProgramDriver.startSignedIn(server, MOBILE);
        openWallet(third).findViewById(R.id.cardIncreaseAmount).performClick();
        ProgramDriver.await(() -> screen(third) instanceof WalletChargeFragment);
        charge(third, "100000");
        Uri back = ProgramDriver.bankReturn(started(third, Intent.ACTION_VIEW).getDataString(), "pay");
        new Instrumentation().callActivityOnNewIntent(third, new Intent(Intent.ACTION_VIEW, back));
        ProgramDriver.await(() -> false);
        assertTrue(shown(back.getQueryParameter("trackingCode")));
        assertEquals(600_000L, server.accounts.get(MOBILE).balance);
    }

    /** A payment the wallet cannot cover, as the shop's checkout asks it: the wallet confirmation's low-balance
     *  warning opens the wallet to charge it. */
    @Test
    public void aLowBalanceWarningOpensTheWallet() {
        ActMain main = ProgramDriver.startSignedIn(server, "989121110021");
        App.getInstance().getRepositoryComponent().getDialogShower().showDateRangeDialog(main, 230_000L, 100_000L,
                () -> null, () -> null, () -> { App.getInstance().showNoInternet(); return null; });
        ProgramDriver.await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.fourthLabel) != null);
        ShadowDialog.getLatestDialog().findViewById(R.id.fourthLabel).performClick();
        ProgramDriver.await(() -> screen(main) instanceof WalletCardFragment);
        assertTrue(screen(main) instanceof WalletCardFragment);
    }

    /** The USSD route's card step and charge on their own: a charge started with no card waits, the card chosen then
     *  carries it on to the charge; refused, it goes to the exception route, which alone ends the payment. */
    @Test
    public void cardChosenLaterIsChargedAndARefusalEndsByTheExceptionRoute() {
        List<Object[]> calls = new ArrayList<>();
        Object assistant = Proxy.newProxyInstance(getClass().getClassLoader(), new Class<?>[] {PaymentManagerComposite.class, PaymentManager.class},
                (proxy, method, args) -> { calls.add(new Object[] {method.getName(), args}); return null; });
        WalletChargeRepository refusing = new WalletChargeRepository() {
            @Override public Observable<PayResponse> payWalletCharge(WalletChargeRequest r) { return Observable.error(new IOException()); }
            @Override public Observable<PayResponse> payWalletChargeByWallet(WalletChargeRequest r) { return Observable.error(new IOException()); }
        };
        CardPayHandler card = new CardPayHandler(App.getInstance().getRepositoryComponent().getCardRepository(),
                App.getInstance().getRepositoryComponent().getErrorMessageHelper(), (PaymentManagerComposite) assistant,
                (PaymentManagerComposite) assistant, d -> Unit.INSTANCE);
        card.setNextStep(new WalletPayment(d -> Unit.INSTANCE, (PaymentManager) assistant, refusing, (PaymentManagerComposite) assistant, true));
        int[] ended = {0};
        card.pay(new PanWalletChargeOrder(new DetailResponse(), false, "", ""), () -> { ended[0]++; return Unit.INSTANCE; });
        assertEquals("register", calls.get(0)[0]);
        ((MessageListener) ((Object[]) calls.get(0)[1])[0]).onMessage("6104337000000008");
        Object[] last = calls.get(calls.size() - 1);
        assertEquals("processRequest", last[0]);
        assertEquals("6104337000000008", ((PanWalletChargeOrder) ((Object[]) last[1])[0]).getPan());
        assertEquals(0, ended[0]);
    }
}
