package ir.co.lanraro.cyvaria.ui.authorization;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.telephony.TelephonyManager;
import android.view.View;
import android.widget.EditText;

import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.lanraro.cyvaria.app.R;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import app.App;
import ir.co.lanraro.cyvaria.ui.main.ActMain;
import ir.co.lanraro.cyvaria.ui.splash.ActSplash;
import standin.BackendStandIn;

/** From the splash screen to the dashboard, by SMS code and by USSD registration. */
@RunWith(RobolectricTestRunner.class)
public class LoginTest {
    static final BackendStandIn server = new BackendStandIn();

    @BeforeClass public static void up() throws Exception { System.setProperty("cyvaria.baseUrl", server.start()); }
    @AfterClass public static void down() { server.stop(); }

    static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 300 && !done.getAsBoolean(); i++) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(10); }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Starts the program without a session; the splash screen must hand over to the login screen. */
    static ActLogin startToLogin() throws InterruptedException {
        return loginScreen().get();
    }

    static ActivityController<ActLogin> loginScreen() throws InterruptedException {
        ActSplash splash = Robolectric.buildActivity(ActSplash.class).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        await(() -> shadowOf(splash.getApplication()).peekNextStartedActivity() != null);
        Intent next = shadowOf(splash.getApplication()).getNextStartedActivity();
        assertEquals(ActLogin.class.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(ActLogin.class, next).setup();
    }

    static void assertLandsOnDashboard(ActLogin login) throws InterruptedException {
        await(() -> login.isFinishing());
        assertTrue(App.getInstance().getRepositoryComponent().getSettingManager().isLoggedIn());
        Intent next = shadowOf(login.getApplication()).getNextStartedActivity();
        assertEquals(ActMain.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void smsLoginRefusesBadNumberAndWrongCode() throws Exception {
        ActLogin login = startToLogin();
        login.findViewById(R.id.registerWithSms).performClick();
        login.findViewById(R.id.btnRegister).performClick();
        await(() -> login.findViewById(R.id.et_mobile) != null);
        EditText mobile = login.findViewById(R.id.et_mobile);
        mobile.setText("12");                                   // malformed: the program's own check
        login.findViewById(R.id.btnRegisterSms).performClick();
        await(() -> false);
        assertFalse(server.requests.contains("POST /api/v3/auth/sms/register"));
        mobile.setText("09121110001");
        login.findViewById(R.id.btnRegisterSms).performClick();
        await(() -> server.smsCodes.containsKey("989121110001"));
        EditText code = login.findViewById(R.id.et_code);
        code.setText("0000");                                   // wrong code: the server's refusal is shown
        login.findViewById(R.id.btnLoginSms).performClick();
        await(() -> ShadowDialog.getLatestDialog() != null);
        assertFalse(App.getInstance().getRepositoryComponent().getSettingManager().isLoggedIn());
        code.setText(server.smsCodes.get("989121110001"));
        login.findViewById(R.id.btnLoginSms).performClick();
        assertLandsOnDashboard(login);
        assertTrue(server.accounts.containsKey("989121110001"));
    }

    @Test
    public void ussdLoginDialsTheServersCode() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        shadowOf((android.app.Application) context).grantPermissions("android.permission.READ_PHONE_STATE", "android.permission.READ_PHONE_NUMBERS");
        shadowOf((TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE)).setLine1Number("989121110002");
        ActLogin login = startToLogin();
        login.findViewById(R.id.btnRegister).performClick();
        await(() -> ShadowDialog.getLatestDialog() != null);
        ShadowDialog.getLatestDialog().findViewById(app.res.ViewIds.primary_text).performClick();   // confirm the USSD dial
        await(() -> !server.ussdCodes.isEmpty());
        String code = server.ussdCodes.keySet().iterator().next();
        await(() -> shadowOf(login.getApplication()).peekNextStartedActivity() != null);
        Intent dial = shadowOf(login.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("*789*1*" + code + "#", dial.getData().getSchemeSpecificPart());      // the '#' reaches the dialler
        login.findViewById(R.id.btnVerify).performClick();
        assertLandsOnDashboard(login);
        assertTrue(server.accounts.containsKey("989121110002"));
    }

    /** SMS chosen, the program left and come back to: the option then shown is the one that register sends, USSD. */
    @Test
    public void resumedLoginSendsTheOptionItShows() throws Exception {
        ActivityController<ActLogin> screen = loginScreen();
        ActLogin login = screen.get();
        login.findViewById(R.id.registerWithSms).performClick();
        screen.pause().resume();
        await(() -> true);
        assertEquals(View.VISIBLE, login.findViewById(R.id.relativeTick1).getVisibility());    // the USSD option
        login.findViewById(R.id.btnRegister).performClick();
        await(() -> ShadowDialog.getLatestDialog() != null);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());                             // the USSD dial's confirmation
        assertEquals(null, login.findViewById(R.id.et_mobile));
    }
}
