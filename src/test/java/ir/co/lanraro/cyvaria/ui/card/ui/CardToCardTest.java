package ir.co.lanraro.cyvaria.ui.card.ui;

import static ir.co.lanraro.cyvaria.ProgramDriver.await;
import static ir.co.lanraro.cyvaria.ProgramDriver.openTile;
import static ir.co.lanraro.cyvaria.ProgramDriver.screen;
import static ir.co.lanraro.cyvaria.ProgramDriver.startSignedIn;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonObject;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.lanraro.cyvaria.app.R;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.util.ReflectionHelpers;

import ir.co.lanraro.cyvaria.ui.main.ActMain;
import ir.co.lanraro.cyvaria.ui.main.MainFragment;
import ir.cyvaria.libcore.utils.widget.BankCardView;
import standin.BackendStandIn;

/** A card-to-card transfer from the dashboard's tile, an empty amount refused on the way, ending on the receipt, which is shared. */
@RunWith(RobolectricTestRunner.class)
public class CardToCardTest {
    static final BackendStandIn server = new BackendStandIn();

    @BeforeClass public static void up() throws Exception { System.setProperty("cyvaria.baseUrl", server.start()); }
    @AfterClass public static void down() { server.stop(); }

    static void type(ActMain main, int id, String text) { ((EditText) main.findViewById(id)).setText(text); }

    /** Recreates the program as the system does (rotation, process restore) and goes back from the dashboard it shows to the step. */
    static ActMain turn(ActMain main) {
        ActivityController<ActMain> controller = ReflectionHelpers.getField(shadowOf(main), "controller");
        ActMain turned = controller.recreate().get();
        await(() -> screen(turned) instanceof MainFragment);
        turned.getSupportFragmentManager().popBackStackImmediate();
        await(() -> false);
        return turned;
    }

    @Test
    public void transferBetweenTwoCardsShowsTheReceipt() {
        ActMain main = startSignedIn(server, "989121110019");
        openTile(main, 3);                                                      // GO_TO_CARD_TO_CARD
        await(() -> server.requests.contains("GET /api/v3/cardtocard/validbankcards"));
        ((BankCardView) main.findViewById(R.id.panRefactor)).getEtPan().setText("6104337812345674");
        await(() -> false);
        assertEquals(View.INVISIBLE, screen(main).getView().findViewById(R.id.prg).getVisibility());   // the banks came: no spinner
        main.findViewById(R.id.btnNext).performClick();
        await(() -> main.findViewById(R.id.etDestinationCard) != null);

        type(main, R.id.etDestinationCard, "6037991234567893");
        main.findViewById(R.id.btnNext).performClick();                          // no amount: refused
        await(() -> false);
        assertTrue(((TextView) main.findViewById(R.id.txtError)).length() > 0);
        assertTrue(main.findViewById(R.id.etCvv2) == null);
        type(main, R.id.etAmount, "250000");
        main.findViewById(R.id.btnNext).performClick();
        await(() -> main.findViewById(R.id.etCvv2) != null);

        main.findViewById(R.id.btnOtp).performClick();                           // one-time password, then its 120 s wait
        await(() -> server.requests.contains("POST /api/v3/otp/send") && main.findViewById(R.id.txtOtpCounter).isShown());
        assertTrue(((TextView) main.findViewById(R.id.txtOtpCounter)).getText().toString().startsWith("0"));
        type(main, R.id.etCvv2, "123");
        type(main, R.id.etExpireMonth, "12");
        type(main, R.id.etExpireYear, "8");
        type(main, R.id.etPin, server.otpCodes.get("6104337812345674"));        // the one-time password the phone got
        main.findViewById(R.id.btnInquiry).performClick();
        await(() -> main.findViewById(R.id.btnAccept) != null && main.findViewById(R.id.btnAccept).isEnabled());
        main.findViewById(R.id.btnAccept).performClick();
        await(() -> main.findViewById(R.id.txtBankId) != null && ((TextView) main.findViewById(R.id.txtBankId)).length() > 0);

        JsonObject order = server.orders.get(server.orders.size() - 1);
        assertEquals("card-to-card", order.get("kind").getAsString());
        assertEquals(250_000L, order.get("amount").getAsLong());
        assertEquals("6037991234567893", order.get("destinationCard").getAsString());
        assertTrue(((TextView) main.findViewById(R.id.txtBankId)).getText().toString().startsWith("ctc"));

        main.findViewById(R.id.share).performClick();                            // the receipt, shared through the FileProvider
        Intent chooser = shadowOf(main).getNextStartedActivity();
        Uri image = ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals(main.getPackageName() + ".SharedProvider", image.getAuthority());
    }

    @Test
    public void everyStepGoesOnAfterTheProgramIsRecreated() {
        ActMain main = startSignedIn(server, "989121110020");
        openTile(main, 3);
        await(() -> server.requests.contains("GET /api/v3/cardtocard/validbankcards"));
        ((BankCardView) main.findViewById(R.id.panRefactor)).getEtPan().setText("6104337812345674");
        await(() -> false);
        main.findViewById(R.id.btnNext).performClick();
        await(() -> main.findViewById(R.id.etDestinationCard) != null);

        ActMain destination = turn(main);
        type(destination, R.id.etDestinationCard, "6037991234567893");
        type(destination, R.id.etAmount, "250000");
        destination.findViewById(R.id.btnNext).performClick();
        await(() -> destination.findViewById(R.id.etCvv2) != null);

        ActMain originInfo = turn(destination);
        originInfo.findViewById(R.id.btnOtp).performClick();
        await(() -> server.otpCodes.containsKey("6104337812345674"));
        type(originInfo, R.id.etCvv2, "123");
        type(originInfo, R.id.etExpireMonth, "12");
        type(originInfo, R.id.etExpireYear, "8");
        type(originInfo, R.id.etPin, server.otpCodes.get("6104337812345674"));
        originInfo.findViewById(R.id.btnInquiry).performClick();
        await(() -> originInfo.findViewById(R.id.btnAccept) != null && originInfo.findViewById(R.id.btnAccept).isEnabled());

        ActMain inquiry = turn(originInfo);
        assertTrue(((TextView) inquiry.findViewById(R.id.txtDestFullName)).length() > 0);
        inquiry.findViewById(R.id.btnAccept).performClick();
        await(() -> inquiry.findViewById(R.id.txtBankId) != null && ((TextView) inquiry.findViewById(R.id.txtBankId)).length() > 0);

        ActMain receipt = turn(inquiry);
        assertTrue(((TextView) receipt.findViewById(R.id.txtBankId)).getText().toString().startsWith("ctc"));
    }
}
