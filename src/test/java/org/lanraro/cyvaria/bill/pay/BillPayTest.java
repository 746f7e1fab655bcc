package org.lanraro.cyvaria.bill.pay;

import static ir.co.lanraro.cyvaria.ProgramDriver.await;
import static ir.co.lanraro.cyvaria.ProgramDriver.find;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.hardware.Camera;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;
import androidx.test.platform.app.InstrumentationRegistry;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import net.sourceforge.zbar.ImageScanner;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.lanraro.cyvaria.app.R;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import app.App;
import app.dialog.MessageDialog;
import feature.billing.library.base.ViewIds;
import ir.co.lanraro.cyvaria.ProgramDriver;
import ir.co.lanraro.cyvaria.service.ScannerOverlay;
import ir.co.lanraro.cyvaria.ui.main.ActMain;
import ir.cyvaria.libcore.db.dao.CardDao;
import standin.BackendStandIn;

/** Bills typed on the bill tile or scanned with the camera, checked, and paid by card, from the wallet and by USSD. */
@RunWith(RobolectricTestRunner.class)
public class BillPayTest {
    static final BackendStandIn server = new BackendStandIn();
    static final String MOBILE = "989121110005", PAN = "6104337812345674";
    static final String BILL_ID = "1117753200140", PAY_ID = "12070160";          // 120,000 rials, telephone
    static final String SCANNED_BILL = "9876543200021", SCANNED_PAY = "14940159";   // 149,000 rials

    @BeforeClass public static void up() throws Exception { System.setProperty("cyvaria.baseUrl", server.start()); }
    @AfterClass public static void down() { server.stop(); }

    static JsonObject order(int i) {
        return server.orders.get(i);
    }

    /** Taps yes on the payment confirmation the program asks for. */
    static void confirm() {
        await(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog && ShadowDialog.getLatestDialog().isShowing());
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    }

    @Test
    public void typedAndScannedBillsPaidByPanWalletAndUssd() {
        ActMain main = ProgramDriver.startSignedIn(server, MOBILE);
        App.getInstance().getRepositoryComponent().getCardRepository().addCard(PAN);     // a card saved earlier
        ProgramDriver.openTile(main, 1);
        View root = main.getWindow().getDecorView();

        ((EditText) main.findViewById(ViewIds.amountInput)).setText("1117753200141");  // wrong check digit
        ((EditText) main.findViewById(ViewIds.codeInput)).setText(PAY_ID);
        main.findViewById(ViewIds.submitButton).performClick();
        await(() -> ProgramDriver.text(root, main.getString(R.string.str_error_bill_id)) != null);
        assertNotNull(ProgramDriver.text(root, main.getString(R.string.str_error_bill_id)));
        assertNull(main.findViewById(R.id.btnPayByPan));

        // Typed, paid by card.
        ((EditText) main.findViewById(ViewIds.amountInput)).setText(BILL_ID);
        main.findViewById(ViewIds.submitButton).performClick();
        await(() -> main.findViewById(R.id.btnPayByPan) != null);
        main.findViewById(R.id.btnPayByPan).performClick();
        confirm();
        await(() -> !server.orders.isEmpty());
        assertEquals("bill-pan", order(0).get("kind").getAsString());
        assertEquals(PAN, order(0).get("pan").getAsString());
        assertEquals(120_000L, order(0).get("amount").getAsLong());

        // Scanned, paid from the wallet.
        main.onBackPressed();
        // From here the saved card carries no default flag, as a row whose flag is unset reads; the card is still used.
        ((CardDao) ReflectionHelpers.getField(App.getInstance().getRepositoryComponent().getCardRepository(), "cardDao")).clearPrimaryCards();
        shadowOf(main.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        await(() -> main.findViewById(ViewIds.contentLayout) != null);
        main.findViewById(ViewIds.contentLayout).performClick();
        await(() -> find(root, ScannerOverlay.class, o -> true) != null);
        Camera camera = ReflectionHelpers.getField(find(root, ScannerOverlay.class, o -> true), "camera");
        shadowOf(camera).invokePreviewCallback(barcodeFrame(SCANNED_BILL + "000" + SCANNED_PAY));
        await(() -> main.findViewById(R.id.btnPayByWallet) != null);
        Dialog before = ShadowDialog.getLatestDialog();
        main.findViewById(R.id.btnPayByWallet).performClick();
        await(() -> server.orders.size() > 1);
        assertEquals("bill-wallet", order(1).get("kind").getAsString());
        assertEquals(SCANNED_BILL, order(1).get("billId").getAsString());
        assertEquals(149_000L, order(1).get("amount").getAsLong());
        assertEquals(500_000L - 149_000L, server.accounts.get(MOBILE).balance);
        await(() -> ShadowDialog.getLatestDialog() != before && ShadowDialog.getLatestDialog() instanceof MessageDialog);
        assertNotNull(ProgramDriver.text(ShadowDialog.getLatestDialog().getWindow().getDecorView(), main.getString(R.string.str_pay_success)));   // paid, not failed
        ShadowDialog.getLatestDialog().dismiss();

        // Without a network the card payment goes by USSD: the program dials its bill string.
        shadowOf(main.getApplication().getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
        main.findViewById(R.id.btnPayByPan).performClick();
        confirm();
        await(() -> shadowOf(main.getApplication()).peekNextStartedActivity() != null);
        Intent dial = shadowOf(main.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("*789*2*" + SCANNED_BILL + "*" + SCANNED_PAY + "*" + PAN + "#", dial.getData().getSchemeSpecificPart());   // the '#' reaches the dialler
        assertEquals(2, server.orders.size());
    }

    /** Turning the device rebuilds the bill screen through its no-argument constructor; it finds its bill again. */
    @Test
    public void billScreenSurvivesRotation() {
        ActMain main = ProgramDriver.startSignedIn(server, "989121110006");
        ProgramDriver.openTile(main, 1);
        ((EditText) main.findViewById(ViewIds.amountInput)).setText(BILL_ID);
        ((EditText) main.findViewById(ViewIds.codeInput)).setText(PAY_ID);
        main.findViewById(ViewIds.submitButton).performClick();
        await(() -> main.findViewById(R.id.btnPayByPan) != null);
        main.recreate();
        await(() -> false);   // the rebuilt bill screen binds its bill on the way; without it that throws
    }

    /** The system recreates the program on the scanner (killed in the background, or turned): a code the rebuilt
     *  scanner under the dashboard reads still opens its bill. */
    @Test
    public void recreatedScannerOpensTheScannedBill() {
        ActMain main = ProgramDriver.startSignedIn(server, "989121110007");
        shadowOf(main.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        ProgramDriver.openTile(main, 1);
        main.findViewById(ViewIds.contentLayout).performClick();
        await(() -> find(main.getWindow().getDecorView(), ScannerOverlay.class, o -> true) != null);
        Bundle state = new Bundle();
        InstrumentationRegistry.getInstrumentation().callActivityOnSaveInstanceState(main, state);
        ActMain again = Robolectric.buildActivity(ActMain.class, main.getIntent()).setup(state).get();
        await(() -> false);                                                      // the dashboard is put on top
        again.getSupportFragmentManager().popBackStackImmediate();
        await(() -> find(again.getWindow().getDecorView(), ScannerOverlay.class, o -> true) != null);
        Camera camera = ReflectionHelpers.getField(find(again.getWindow().getDecorView(), ScannerOverlay.class, o -> true), "camera");
        shadowOf(camera).invokePreviewCallback(barcodeFrame(SCANNED_BILL + "000" + SCANNED_PAY));
        await(() -> again.findViewById(R.id.btnPayByWallet) != null);
        assertNotNull(again.findViewById(R.id.btnPayByWallet));
    }

    /** A 640x480 greyscale camera frame showing digits as a Code 128 (set C) barcode, 3 pixels a module. */
    static byte[] barcodeFrame(String digits) {
        String[] patterns = ReflectionHelpers.getStaticField(ImageScanner.class, "PATTERNS");
        List<Integer> codes = new ArrayList<>(List.of(105));
        for (int i = 0; i < digits.length(); i += 2) codes.add(Integer.parseInt(digits.substring(i, i + 2)));
        int sum = 105;
        for (int i = 1; i < codes.size(); i++) sum += i * codes.get(i);
        codes.add(sum % 103);
        codes.add(106);
        byte[] frame = new byte[640 * 480];
        Arrays.fill(frame, (byte) 255);
        int x = 40;
        for (int code : codes)
            for (int k = 0; k < patterns[code].length(); x += 3 * (patterns[code].charAt(k++) - '0'))
                if (k % 2 == 0) for (int row = 0; row < 480; row++) Arrays.fill(frame, row * 640 + x, row * 640 + x + 3 * (patterns[code].charAt(k) - '0'), (byte) 0);
        return frame;
    }
}
