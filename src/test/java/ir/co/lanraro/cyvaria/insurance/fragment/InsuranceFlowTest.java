package ir.co.lanraro.cyvaria.insurance.fragment;

import static ir.co.lanraro.cyvaria.ProgramDriver.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Instrumentation;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.Spinner;

import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.lanraro.cyvaria.app.R;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import app.App;
import app.insurance.repository.InsuranceRepository;
import app.network.state.Status;
import app.res.ViewIds;
import ir.co.lanraro.cyvaria.UnrootedPhone;
import ir.co.lanraro.cyvaria.ui.main.ActMain;
import ir.co.lanraro.cyvaria.ui.main.MainFragment;
import ir.co.lanraro.cyvaria.ProgramDriver;
import ir.co.lanraro.cyvaria.insurance.viewmodel.PaymentViewModelImpl;
import ir.cyvaria.libcore.viewmodel.ErrorUtils;
import standin.BackendStandIn;

/** Third-party car insurance bought from the dashboard's insurance tile (files photographed and picked, the payment
 *  cancelled at the stand-in's bank and shown failed, then paid, the policy shown on return), the release-date branch,
 *  and the validator holding Next back while a required field (the car's year, the insured's birth date) is missing. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = UnrootedPhone.class)
public class InsuranceFlowTest {
    static final BackendStandIn server = new BackendStandIn();

    @BeforeClass public static void up() throws Exception { System.setProperty("cyvaria.baseUrl", server.start()); }
    @AfterClass public static void down() { server.stop(); }

    @Test
    public void buysAPolicyWithFilesUploaded() throws Exception {
        ActMain main = carChosen("989121110021");
        next(main, R.id.cardHaveInsurance, InsurerListFragment.class);        // had a policy: insurer, dates, discount, losses
        listed(main, R.id.rvInsurers, 3).getChildAt(0).findViewById(R.id.ibInsurer).performClick();
        next(main, 0, InsuranceStartDateFragment.class);                      // starts today
        next(main, 0, EndDateFragment.class);
        Spinner years = step(main).getView().findViewById(R.id.endCalendarHelper).findViewById(R.id.spinnerYear);
        years.getAdapter().getDropDownView(years.getSelectedItemPosition() - 1, null, new FrameLayout(main)).performClick();  // a year later
        next(main, 0, DiscountFragment.class);
        pick(main, R.id.driverDiscountTypeAutoComplete, 1);
        pick(main, R.id.thirdPersonAutoComplete, 2);
        next(main, 0, InsuranceLossFragment.class);
        next(main, R.id.rbNo, InsurancePackageListFragment.class);
        listed(main, R.id.rvPackages, 3).getChildAt(1).findViewById(R.id.btnSelect).performClick();  // the second insurer's package
        await(() -> step(main) instanceof InsuranceProfileFragment);

        // The profile: the program's validator refuses it while the birth date is missing.
        type(main, R.id.first_name_edit_text, "علی");
        type(main, R.id.last_name_edit_text, "رضایی");
        type(main, R.id.national_code_edit_text, "0499370899");
        type(main, R.id.phone_number_edit_text, "09121110021");
        assertFalse(main.findViewById(R.id.btnNext).isEnabled());
        touch(main.findViewById(R.id.etBirthDate));
        await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(ViewIds.calendarWidget) != null);
        View calendar = ShadowDialog.getLatestDialog().findViewById(ViewIds.calendarWidget);
        listed(calendar, R.id.rvDays, 29).getChildAt(0).findViewById(ViewIds.label_text).performClick();    // the 1st of this month
        await(() -> true);
        ShadowDialog.getLatestDialog().findViewById(ViewIds.firstText).performClick();
        next(main, 0, InsuranceUploadFragment.class);

        // The first two required files are photographed: the camera writes to the FileProvider address the program hands it.
        // The third is picked from the gallery, which hands back a content address (here the program's own provider serves it).
        shadowOf(main.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE);
        for (int i = 0; i < 3; i++) {
            boolean gallery = i == 2;
            ((ViewGroup) listed(main, R.id.rvRequiredFiles, 3).getChildAt(i).findViewById(R.id.fv)).getChildAt(1).performClick();
            await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
            ShadowDialog.getLatestDialog().findViewById(gallery ? ViewIds.firstActionButton : ViewIds.secondActionButton).performClick();
            await(() -> shadowOf(main).peekNextStartedActivityForResult() != null);
            ShadowActivity.IntentForResult asked = shadowOf(main).getNextStartedActivityForResult();
            assertEquals(gallery ? Intent.ACTION_PICK : MediaStore.ACTION_IMAGE_CAPTURE, asked.intent.getAction());
            Uri photo = gallery ? FileProvider.getUriForFile(main, main.getPackageName() + ".provider", new File(main.getExternalFilesDir(null), "picked.jpg"))
                    : asked.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
            assertEquals(main.getPackageName() + ".provider", photo.getAuthority());
            // The photo lands where that address points (the program's external files folder): a small real JPEG.
            try (OutputStream out = new FileOutputStream(new File(main.getExternalFilesDir(null), photo.getLastPathSegment()))) {
                Bitmap.createBitmap(8, 8 + i, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 80, out);
            }
            shadowOf(main).receiveResult(asked.intent, Activity.RESULT_OK, gallery ? new Intent().setData(photo) : new Intent());
            int uploaded = i + 1;
            await(() -> server.uploads.size() == uploaded);
        }
        next(main, 0, InsuranceFormFragment.class);
        pick(main, R.id.actProvince, 0);
        pick(main, R.id.actCity, 2);
        type(main, R.id.etAddress, "خیابان آزادی، پلاک ۱");
        type(main, R.id.etPostalCode, "1234567890");
        next(main, 0, InsurancePaymentFragment.class);
        while (shadowOf(main.getApplication()).getNextStartedActivity() != null) { }      // the camera's, seen already
        main.findViewById(R.id.btnPayment).performClick();

        // Cancelled on the bank's page: the browser comes back unpaid and the program shows the failed payment.
        await(() -> shadowOf(main.getApplication()).peekNextStartedActivity() != null);
        Uri back = ProgramDriver.bankReturn(shadowOf(main.getApplication()).getNextStartedActivity().getDataString(), "cancel");
        new Instrumentation().callActivityOnNewIntent(main, new Intent(Intent.ACTION_VIEW, back));
        await(() -> ProgramDriver.screen(main) instanceof InsuranceSummaryFragment);
        JsonObject policy = server.orders.get(server.orders.size() - 1);
        assertEquals("cancelled", policy.get("status").getAsString());
        assertNotNull(text(ProgramDriver.screen(main).getView(), ErrorUtils.toPersianDigits(policy.get("trackingCode").getAsString())));

        // Tried again from there: paid on the bank page, the browser comes back to the program, which shows the bought policy.
        ProgramDriver.screen(main).getView().findViewById(R.id.llRepeatPurchase).performClick();
        await(() -> main.findViewById(R.id.btnPayment) != null);
        main.findViewById(R.id.btnPayment).performClick();
        await(() -> shadowOf(main.getApplication()).peekNextStartedActivity() != null);
        back = ProgramDriver.bankReturn(shadowOf(main.getApplication()).getNextStartedActivity().getDataString(), "pay");
        new Instrumentation().callActivityOnNewIntent(main, new Intent(Intent.ACTION_VIEW, back));
        await(() -> ProgramDriver.screen(main) instanceof InsuranceDetailsFragment);
        assertEquals("paid", policy.get("status").getAsString());
        assertEquals(3, policy.getAsJsonObject("completion").getAsJsonArray("files").size());
        Fragment shown = ProgramDriver.screen(main);
        assertEquals(policy.get("trackingCode").getAsString(), shown.getArguments().getString("trackingCode"));
        assertNotNull(text(shown.getView(), "بیمه آسیا"));                   // the insurer chosen
    }

    /** A car with no previous policy takes the release-date step straight to the packages; a release date next year is refused. */
    @Test
    public void newCarGoesByItsReleaseDate() throws Exception {
        ActMain main = carChosen("989121110022");
        next(main, R.id.cardZeroInsurance, ReleaseDateFragment.class);
        View calendar = step(main).getView().findViewById(R.id.releaseCalendarHelper);
        listed(calendar, R.id.rvDays, 29).getChildAt(0).findViewById(ViewIds.label_text).performClick();
        Spinner years = calendar.findViewById(R.id.spinnerYear);
        int thisYear = years.getSelectedItemPosition();
        years.getAdapter().getDropDownView(thisYear - 1, null, new FrameLayout(main)).performClick();   // next year: refused
        await(() -> !main.findViewById(R.id.btnNext).isEnabled());
        assertFalse(main.findViewById(R.id.btnNext).isEnabled());
        years.getAdapter().getDropDownView(thisYear, null, new FrameLayout(main)).performClick();
        next(main, 0, InsurancePackageListFragment.class);
        listed(main, R.id.rvPackages, 3);
        JsonObject request = server.orders.get(server.orders.size() - 1).getAsJsonObject("request");
        assertEquals(0, request.get("previousInsuranceStatusId").getAsInt());
        assertTrue(request.getAsJsonObject("carInfo").has("releaseDate"));
    }

    /** Out of the flow after choosing a car and in again: the car is still shown, and a new year alone lets Next on. */
    @Test
    public void reenteredFlowKeepsTheChosenCar() throws Exception {
        ActMain main = carChosen("989121110023");
        main.findViewById(R.id.cardZeroInsurance).performClick();            // a branch chosen, then left
        main.onBackPressed();
        await(() -> step(main) instanceof CarInfoFragment);
        main.onBackPressed();
        await(() -> !(ProgramDriver.screen(main) instanceof InsuranceFlowFragment));
        openTile(main, 4);
        await(() -> step(main) instanceof CarInfoFragment);
        assertTrue(((EditText) main.findViewById(R.id.actCarModel)).length() > 0);
        touch(main.findViewById(R.id.actCarType));                            // the car list loads
        await(() -> ((AutoCompleteTextView) main.findViewById(R.id.actCarType)).getAdapter() != null);
        pick(main, R.id.actYearInfo, 0);
        await(() -> main.findViewById(R.id.btnNext).isEnabled());
        assertTrue(main.findViewById(R.id.btnNext).isEnabled());
    }

    /** The cities of a policy whose id is past the int range are asked for by that id; a failure the payment chain
     *  reports to the payment screen's handler ends its loading as failed. */
    @Test
    public void longPolicyIdAndReportedPaymentFailure() {
        InsuranceRepository repository = App.getInstance().getRepositoryComponent().getInsuranceRepository();
        repository.fetchCities(3_000_000_001L, 1, cities -> kotlin.Unit.INSTANCE);
        await(() -> server.requests.contains("GET /api/v3/insurance/insurancepolicy/3000000001/province/1/cities"));
        assertTrue(server.requests.contains("GET /api/v3/insurance/insurancepolicy/3000000001/province/1/cities"));
        PaymentViewModelImpl payment = new PaymentViewModelImpl(null, repository, null);
        repository.setRunning();
        payment.onError(new IOException());
        assertEquals(Status.FAILED, payment.getStateLiveData().getValue().getStatus());
    }

    /** A birth date picked on the profile step outlives a turn of the screen: an edit after it still lets Next on. */
    @Test
    public void birthDateOutlivesATurnOfTheScreen() throws Exception {
        ActMain main = carChosen("989121110024");
        next(main, R.id.cardZeroInsurance, ReleaseDateFragment.class);
        listed(step(main).getView().findViewById(R.id.releaseCalendarHelper), R.id.rvDays, 29).getChildAt(0).findViewById(ViewIds.label_text).performClick();
        next(main, 0, InsurancePackageListFragment.class);
        listed(main, R.id.rvPackages, 3).getChildAt(0).findViewById(R.id.btnSelect).performClick();
        await(() -> step(main) instanceof InsuranceProfileFragment);
        type(main, R.id.first_name_edit_text, "علی");
        type(main, R.id.last_name_edit_text, "رضایی");
        type(main, R.id.national_code_edit_text, "0499370899");
        type(main, R.id.phone_number_edit_text, "09121110024");
        touch(main.findViewById(R.id.etBirthDate));
        await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(ViewIds.calendarWidget) != null);
        listed(ShadowDialog.getLatestDialog().findViewById(ViewIds.calendarWidget), R.id.rvDays, 29).getChildAt(0).findViewById(ViewIds.label_text).performClick();
        await(() -> true);
        ShadowDialog.getLatestDialog().findViewById(ViewIds.firstText).performClick();
        assertTrue(main.findViewById(R.id.btnNext).isEnabled());
        ActivityController<ActMain> controller = ReflectionHelpers.getField(shadowOf(main), "controller");
        ActMain turned = controller.recreate().get();
        await(() -> ProgramDriver.screen(turned) instanceof MainFragment);
        turned.getSupportFragmentManager().popBackStackImmediate();             // the turned program shows the dashboard over the flow
        await(() -> step(turned) instanceof InsuranceProfileFragment);
        type(turned, R.id.phone_number_edit_text, "09121110025");
        await(() -> turned.findViewById(R.id.btnNext).isEnabled());
        assertTrue(turned.findViewById(R.id.btnNext).isEnabled());
    }

    /** Signs in, opens the insurance tile and picks a car (brand, model, year) on the first step. */
    static ActMain carChosen(String mobile) throws Exception {
        ActMain main = startSignedIn(server, mobile);
        openTile(main, 4);
        await(() -> step(main) instanceof CarInfoFragment);
        pick(main, R.id.actCarType, 1);
        pick(main, R.id.actCarModel, 0);
        assertFalse(main.findViewById(R.id.btnNext).isEnabled());          // no production year yet
        pick(main, R.id.actYearInfo, 1);
        next(main, 0, InsuranceStatusFragment.class);
        return main;
    }

    /** The stepper's current step. */
    static Fragment step(ActMain main) {
        Fragment flow = ProgramDriver.screen(main);
        return flow instanceof InsuranceFlowFragment ? flow.getChildFragmentManager().findFragmentById(R.id.frmContainer_insurance) : null;
    }

    /** Taps choice (if any), then the stepper's Next, which must be enabled, and waits for the next step. */
    static void next(ActMain main, int choice, Class<? extends Fragment> expected) {
        if (choice != 0) main.findViewById(choice).performClick();
        View next = main.findViewById(R.id.btnNext);
        await(next::isEnabled);
        assertTrue("Next is off on " + step(main), next.isEnabled());
        next.performClick();
        await(() -> expected.isInstance(step(main)));
        assertTrue("stopped on " + step(main), expected.isInstance(step(main)));
    }

    /** A finger down and up on a view. */
    static void touch(View v) {
        long t = SystemClock.uptimeMillis();
        v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 1, 1, 0));
        v.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, 1, 1, 0));
        await(() -> true);
    }

    /** Opens a drop-down field with a tap and picks row position, as its list hands the pick to the field. */
    static void pick(ActMain main, int field, int position) {
        AutoCompleteTextView view = main.findViewById(field);
        touch(view);
        await(() -> view.getAdapter() != null && view.getAdapter().getCount() > position);
        ListView list = new ListView(main);
        list.setAdapter((ListAdapter) view.getAdapter());
        view.getOnItemClickListener().onItemClick(list, null, position, position);
        await(() -> true);
    }

    static void type(ActMain main, int field, String text) {
        ((EditText) main.findViewById(field)).setText(text);
        await(() -> true);
    }

    /** Waits until the list holds count rows, and lays it out so its rows can be tapped. */
    static RecyclerView listed(Object root, int id, int count) {
        View holder = root instanceof ActMain ? ((ActMain) root).getWindow().getDecorView() : (View) root;
        await(() -> holder.findViewById(id) != null && ((RecyclerView) holder.findViewById(id)).getAdapter() != null
                && ((RecyclerView) holder.findViewById(id)).getAdapter().getItemCount() >= count);
        RecyclerView list = holder.findViewById(id);
        assertNotNull("no list " + id, list.getAdapter());
        ProgramDriver.layOut(list, 5000);
        return list;
    }
}
