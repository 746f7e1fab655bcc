package ir.co.lanraro.cyvaria.common;

import static ir.co.lanraro.cyvaria.ProgramDriver.screen;
import static ir.co.lanraro.cyvaria.ProgramDriver.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.Bundle;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.test.platform.app.InstrumentationRegistry;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.lanraro.cyvaria.app.R;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import app.charge.core.SwipeWebPageFragment;
import ir.co.lanraro.cyvaria.ProgramDriver;
import ir.co.lanraro.cyvaria.ui.main.ActMain;
import standin.BackendStandIn;

/** Profile, payment settings, about us, offline support and the web pages, each opened from the drawer the server fills (or a dashboard tile). */
@RunWith(RobolectricTestRunner.class)
public class AccountScreensTest {
    static final BackendStandIn server = new BackendStandIn();

    @BeforeClass public static void up() throws Exception { System.setProperty("cyvaria.baseUrl", server.start()); }
    @AfterClass public static void down() { server.stop(); }

    /** Taps the drawer row of the stand-in's node id (the row takes the node's id) and waits for the screen it opens. */
    static void menu(ActMain main, int nodeId) {
        Fragment before = screen(main);
        main.findViewById(nodeId).performClick();
        await(() -> screen(main) != before && screen(main).getView() != null);
    }

    static WebView page(ActMain main) {
        return ProgramDriver.find(screen(main).getView(), WebView.class, w -> true);
    }

    static TextView dialogText(String part) {
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            TextView t = ProgramDriver.find(d.getWindow().getDecorView(), TextView.class, v -> v.getText().toString().contains(part));
            if (t != null) return t;
        }
        return null;
    }

    static String toast() {
        return ((TextView) ShadowToast.getLatestToast().getView().findViewById(R.id.txt)).getText().toString();
    }

    static Intent started(ActMain main) {
        return shadowOf(main.getApplication()).getNextStartedActivity();
    }

    static void installed(String pkg) {
        PackageInfo info = new PackageInfo();
        info.packageName = pkg;
        shadowOf(org.robolectric.RuntimeEnvironment.getApplication().getPackageManager()).installPackage(info);
    }

    @Test
    public void profileSavedAndReadBackAfterTwoMistakes() {
        ActMain main = ProgramDriver.startSignedIn(server, "989121110010");
        menu(main, 21);
        ((EditText) main.findViewById(R.id.last_name_edit_text)).setText("Karimi");
        ((EditText) main.findViewById(R.id.national_code_edit_text)).setText("0012345678");   // check digit wrong
        ((EditText) main.findViewById(R.id.etAddress)).setText("Tehran");
        ((EditText) main.findViewById(R.id.etPostalCode)).setText("1234567890");
        main.findViewById(R.id.btnAccept).performClick();                        // the first name is empty: refused here
        await(() -> true);
        assertEquals(View.VISIBLE, main.findViewById(R.id.tvInformationIsRequired).getVisibility());
        assertFalse(server.requests.contains("POST /api/v3/profile/personalinfo"));

        ((EditText) main.findViewById(R.id.first_name_edit_text)).setText("Sara");
        main.findViewById(R.id.btnAccept).performClick();                        // the server refuses the code (901)
        await(() -> dialogText("کد ملی نامعتبر است") != null);
        assertTrue(server.requests.contains("POST /api/v3/profile/personalinfo"));
        assertNotNull(dialogText("کد ملی نامعتبر است"));
        assertFalse(server.accounts.get("989121110010").profile.has("firstName"));

        ((EditText) main.findViewById(R.id.national_code_edit_text)).setText("0012345679");
        main.findViewById(R.id.btnAccept).performClick();
        await(() -> server.accounts.get("989121110010").profile.has("firstName"));
        assertEquals("0012345679", server.accounts.get("989121110010").profile.get("nationalCode").getAsString());
        await(() -> !(screen(main) instanceof ir.co.lanraro.cyvaria.ui.profile.ProfileFragment));
        menu(main, 21);                                                          // opened again: the saved profile is shown
        assertEquals("Sara", ((EditText) screen(main).getView().findViewById(R.id.first_name_edit_text)).getText().toString());
        assertEquals("1234567890", ((EditText) screen(main).getView().findViewById(R.id.etPostalCode)).getText().toString());
    }

    @Test
    public void paymentMediumChangedAndReloaded() {
        ActMain main = ProgramDriver.startSignedIn(server, "989121110011");
        menu(main, 22);
        RadioGroup media = main.findViewById(R.id.radioGroup);
        assertTrue(((RadioButton) media.findViewById(1)).isChecked());           // the card, as the server has it
        media.clearCheck();                                                      // nothing chosen: the server refuses
        main.findViewById(R.id.btnUpdateSetting).performClick();
        await(() -> ShadowToast.getLatestToast() != null);
        assertEquals("1", server.clientPaymentMedia);
        assertEquals(main.getString(R.string.str_setting_failed), toast());

        media.findViewById(2).performClick();                                    // the wallet
        main.findViewById(R.id.btnUpdateSetting).performClick();
        await(() -> main.getString(R.string.str_setting_saved).equals(toast()));   // saved, then read again from the server
        assertTrue(server.requests.lastIndexOf("GET /api/v3/info/config/payment") > server.requests.lastIndexOf("PUT /api/v3/info/config"));
        assertEquals("2", server.clientPaymentMedia);
        menu(main, 22);                                                          // opened again from the reloaded settings
        RadioGroup again = screen(main).getView().findViewById(R.id.radioGroup);
        assertTrue(((RadioButton) again.findViewById(2)).isChecked());
    }

    @Test
    public void paymentSettingsWithNoMediumChosenYet() {
        String before = server.clientPaymentMedia;
        server.clientPaymentMedia = "0";                                         // the server has none of the four chosen
        try {
            ActMain main = ProgramDriver.startSignedIn(server, "989121110014");
            menu(main, 22);
            RadioGroup media = main.findViewById(R.id.radioGroup);
            assertEquals(4, media.getChildCount());
            assertEquals(-1, media.getCheckedRadioButtonId());                   // shown with nothing checked
        } finally {
            server.clientPaymentMedia = before;
        }
    }

    /** The system recreates the program on the payment settings (killed in the background, or turned): the rebuilt
     *  screen under the dashboard it puts on top shows the settings again. */
    @Test
    public void paymentSettingsRecreated() {
        ActMain main = ProgramDriver.startSignedIn(server, "989121110015");
        menu(main, 22);
        Bundle state = new Bundle();
        InstrumentationRegistry.getInstrumentation().callActivityOnSaveInstanceState(main, state);
        ActMain again = Robolectric.buildActivity(ActMain.class, main.getIntent()).setup(state).get();
        await(() -> false);                                                      // the dashboard is put on top
        again.getSupportFragmentManager().popBackStackImmediate();
        await(() -> again.findViewById(R.id.radioGroup) != null && ((RadioGroup) again.findViewById(R.id.radioGroup)).getChildCount() == 4);
        assertTrue(((RadioButton) again.findViewById(R.id.radioGroup).findViewById(1)).isChecked());
    }

    @Test
    public void aboutAndSupportComposeTheirIntents() {
        installed("org.telegram.messenger");
        ActMain main = ProgramDriver.startSignedIn(server, "989121110012");
        menu(main, 23);
        TextView about = main.findViewById(R.id.aboutTextContent_TextView);
        ClickableSpan[] links = ((Spanned) about.getText()).getSpans(0, about.length(), ClickableSpan.class);
        assertEquals(4, links.length);
        links[0].onClick(about);
        assertEquals("tel:00055501", started(main).getDataString());
        links[1].onClick(about);
        Intent mail = started(main).getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("mailto:info@x.example", mail.getScheme() + ":" + mail.getData().getSchemeSpecificPart());
        links[2].onClick(about);
        assertEquals("https://t.me/sample_shop", started(main).getDataString());

        menu(main, 24);
        main.findViewById(R.id.rlCall).performClick();
        assertEquals("tel:02100000000", started(main).getDataString());
        main.findViewById(R.id.rlEmail).performClick();
        assertEquals("support@company.example", ((Intent) started(main).getParcelableExtra(Intent.EXTRA_INTENT)).getData().getSchemeSpecificPart());
    }

    @Test
    public void webPagesFromTheDrawerAndATileAndTheBazaarPage() {
        installed("com.farsitel.bazaar");
        ActMain main = ProgramDriver.startSignedIn(server, "989121110013");
        menu(main, 25);                                                          // static: the node carries its address
        await(() -> screen(main) instanceof SwipeWebPageFragment);
        assertEquals(server.baseUrl() + "page/rules", shadowOf(page(main)).getLastLoadedUrl());

        main.onBackPressed();
        await(() -> ProgramDriver.tiles(main) != null);
        ProgramDriver.openTile(main, 8);                                         // dynamic: the address is asked for first
        await(() -> screen(main) instanceof SwipeWebPageFragment);
        assertTrue(server.requests.contains("GET /api/v3/url/dynamic"));
        assertEquals(server.baseUrl() + "page/news", shadowOf(page(main)).getLastLoadedUrl());

        main.findViewById(26).performClick();
        await(() -> shadowOf(main.getApplication()).peekNextStartedActivity() != null);
        Intent bazaar = started(main);
        assertEquals("bazaar://details?id=" + main.getPackageName(), bazaar.getDataString());
        assertEquals("com.farsitel.bazaar", bazaar.getPackage());
    }
}
