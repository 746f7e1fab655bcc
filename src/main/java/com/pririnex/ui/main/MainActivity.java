/*
 * Serves as the app's home screen, with buttons that open the top-up, voucher, bolton, purchase
 * history, card and support pages and a rating link. onCreate reads an optional notification
 * message from the launch intent and passes it to a MainPresenter taken from DependencyContainer.
 * As its MainView, the activity offers the presenter dialogs, the registration page, the version
 * text and rating-button visibility, and forwards dialog outcomes back to it. Resume, start and
 * stop report the screen to Google Analytics.
 */
package com.pririnex.ui.main;

import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import androidx.annotation.Nullable;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;
import com.pririnex.mobileapp.R;
import com.pririnex.ui.CustomActionbarActivity;
import com.pririnex.util.DependencyContainer;
import com.pririnex.util.GcmRegistrationService;
import com.pririnex.util.Logger;
import com.pririnex.util.MyApplication;
import com.pririnex.util.dialog.DialogRootDeviceWarning;
import com.pririnex.util.dialog.InformationDialog;
import com.pririnex.util.navigationmanager.NavigationManager;
import com.pririnex.util.update.UpdateDialog;
import com.pririnex.util.update.UpdateDialogCallback;

import org.lanraro.sdk.notification.GcmMessage;
import org.lanraro.sdk.update.Update;
import org.lanraro.sdk.util.PermissionHelper;

public class MainActivity extends CustomActionbarActivity implements MainView {

    private static final String NOTIFICATION_MESSAGE_SERIALIZATION_KEY = "NotificationMessage";
    /**
     * Both set from DependencyContainer in onCreate and null until then.
     */
    NavigationManager navigationManager;
    MainPresenter presenter;
    @BindView(R.id.tvVersionInfo)
    TextView tvVersionInfo;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // Bind after setContentView so the tvVersionInfo and button views it looks up already
        // exist.
        ButterKnife.bind(this);
        // Stays null when the activity is opened without a notification extra, and the presenter
        // receives that null.
        GcmMessage gcmMessage = null;
        Bundle bundle = getIntent().getExtras();
        if(bundle != null){
            if(bundle.containsKey(NOTIFICATION_MESSAGE_SERIALIZATION_KEY)) {
                // The extra must hold a GcmMessage; any other serialized type under this key fails
                // the cast.
                gcmMessage = (GcmMessage) bundle.getSerializable(NOTIFICATION_MESSAGE_SERIALIZATION_KEY);
            }
        }
        navigationManager = DependencyContainer.getInstance().getNavigationManager();
        presenter = DependencyContainer.getInstance().getMainPresenter(this, this);
        // Called after navigationManager, presenter and the bound views are set, so any view
        // method it calls can use them.
        presenter.onInit(gcmMessage);
    }

    @Override
    public void onPostCreate(@Nullable Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        // Runs after super.onPostCreate, so the up arrow stays off on this home screen whatever
        // the base class set.
        getSupportActionBar().setDisplayHomeAsUpEnabled(false);
    }

    @OnClick(R.id.btnTopup)
    public void showTopupPage() {
        navigationManager.showTopupView(this);
    }

    @OnClick(R.id.btnVoucher)
    public void showVoucherPage() {
        navigationManager.showVoucherView(this);
    }

    @OnClick(R.id.btnBolton)
    public void showBoltonLevelOnePage() {
        navigationManager.showBoltonLevelOneView(this);
    }

    @OnClick(R.id.btnPurchaseHistory)
    public void showPurchaseHistoryPage() {
        navigationManager.showPurchaseHistoryView(this);
    }

    @OnClick(R.id.btnCards)
    public void showCardsPage() {
        navigationManager.showCardListView(this);
    }

    @OnClick(R.id.btnSupport)
    public void showSupportPage() {
        navigationManager.showSupportView(this);
    }

    @OnClick(R.id.btnRate)
    public void showRatePage() {
        // Rating goes straight to the market helper with this app's package name rather than
        // through navigationManager.
        DependencyContainer.getInstance().getMarketHelper().openBazaar(getPackageName());
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String permissions[], int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // 1002: write external storage permission request
        if(requestCode == PermissionHelper.WRITE_EXTERNAL_STORAGE_PERMISSION_REQUEST_CODE)
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED)
                presenter.onWriteExternalStoragePermissionGranted();
    }

    @Override
    protected void onResume() {
        super.onResume();
        Logger.i("screen name: " + "MainAtivity");
        // Sends one screen-view hit on every resume, so returning from another page counts again.
        Tracker mTracker = ((MyApplication) getApplication()).getDefaultTracker();
        mTracker.setScreenName("MainActivity");
        mTracker.send(new HitBuilders.ScreenViewBuilder().build());
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Start and stop reports are paired across onStart and onStop for Google Analytics
        // activity tracking.
        GoogleAnalytics.getInstance(this).reportActivityStart(this);
    }

    @Override
    protected void onStop() {
        super.onStop();
        GoogleAnalytics.getInstance(this).reportActivityStop(this);
    }

    @Override
    public void startFcmRegistrationService() {
        Intent intent = new Intent(this, GcmRegistrationService.class);
        // The service receives the sender id from string resources and the fixed scope "GCM" as
        // intent extras.
        intent.putExtra(GcmRegistrationService.GCM_DEFAULT_SENDER_ID, getString(R.string.gcm_defaultSenderId));
        intent.putExtra(GcmRegistrationService.GCM_INSTANCE_ID_SCOPE, "GCM");
        startService(intent);
    }

    @Override
    public void showRegistrationView() {
        navigationManager.showRegistrationView(this);
    }

    @Override
    public void showAppVersionInfo(String appVersionInfo) {
        tvVersionInfo.setText(appVersionInfo);
    }

    @Override
    public void showBazaarRatingView() {
        // Looks the button up each time, as btnRate has no bound field; GONE also removes its
        // space from the layout.
        findViewById(R.id.btnRate).setVisibility(View.VISIBLE);
    }

    @Override
    public void hideBazaarRatingView() {
        findViewById(R.id.btnRate).setVisibility(View.GONE);
    }

    @Override
    public void showNotificationView(GcmMessage gcmMessage) {
        final NotificationMessageDialog notificationMessageDialog = new NotificationMessageDialog(this, gcmMessage);
        notificationMessageDialog.show();
    }

    @Override
    public void showRemoveOldAppMessageView() {
        final InformationDialog informationDialog = new InformationDialog(this, getString(R.string.error_title), getString(R.string.remove_old_app_message));
        // Fires on every way the dialog closes, so the presenter hears the message was seen even
        // if it's cancelled.
        informationDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                presenter.onRemoveOldAppMessageViewSeen();
            }
        });
        informationDialog.show();
    }

    @Override
    public void showUpdateDialog(Update updateRequestResponse) {
        final UpdateDialog updateDialog = new UpdateDialog(this);
        // Both choices are forwarded to the presenter, which decides what postponing or confirming
        // does.
        updateDialog.setUpdateConfirmationInterface(new UpdateDialogCallback() {
            @Override
            public void onUpdatePostponed() {
                presenter.onUpdatePostponed();
            }

            @Override
            public void onUpdateConfirmed() {
                presenter.onUpdateConfirmed();
            }
        });
        updateDialog.setUpdateRequestResponse(updateRequestResponse);
        updateDialog.show();
    }

    // This older home has no wallet, balance, mobile, invitation, support-mode or progress views,
    // so the calls that only update those views change nothing here.
    @Override
    public void showWalletViews() {
    }

    @Override
    public void hideWalletViews() {
    }

    @Override
    public void showWalletBalance(long value) {
    }

    @Override
    public void showMobileNumber(String mobileNumber) {
    }

    @Override
    public void showOnlineSupportView() {
    }

    @Override
    public void showOfflineSupportView() {
    }

    @Override
    public void dismissProgress() {
    }

    @Override
    public void showProgress() {
    }

    @Override
    public void showNoConnectedViewState() {
    }

    @Override
    public void showInvitationView() {
    }

    @Override
    public void hideInvitationView() {
    }

    @Override
    public void goToInvitePage() {
        navigationManager.showInviteFriendsView(this);
    }

    @Override
    public void showToast(String message) {
        Toast.makeText(this, message, Toast.LENGTH_LONG).show();
    }

    @Override
    public void showRootDeviceWarning() {
        // Delegates to showRootDeviceWarningDialog, so both entry points share its finishing
        // check.
        showRootDeviceWarningDialog();
    }

    @Override
    public void showRootDeviceWarningDialog() {
        // Skips the dialog once the activity is finishing, since a dialog shown on a closing
        // window can't be attached.
        if (!isFinishing()) {
            new DialogRootDeviceWarning(this).show();
        }
    }
}
