/*
 * Login screen that acts as the LoginView for a LoginPresenter taken from DependencyContainer.
 * onCreate binds the views with ButterKnife and then calls presenter.onInit(). The register and
 * continue buttons, and a granted call-phone permission, forward to the presenter. The presenter
 * calls back the view methods here to toggle the waiting state, switch between the register and
 * continue layouts, show error dialogs or move to the home screen. Each view method catches its
 * exceptions and prints the stack trace instead of letting them propagate.
 */
package com.pririnex.ui.login;

import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.graphics.Color;
import android.os.Bundle;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.devtools.build.android.desugar.runtime.ThrowableExtension;
import com.pnikosis.materialishprogress.ProgressWheel;
import com.pririnex.mobileapp.R;
import com.pririnex.util.DependencyContainer;
import com.pririnex.util.dialog.InformationDialog;

import org.lanraro.sdk.customview.ButtonIranSans;
import org.lanraro.sdk.customview.TextViewIranSans;
import org.lanraro.sdk.util.PermissionHelper;

public class LoginActivity extends AppCompatActivity implements LoginView {
    @BindView(R.id.btnRegister)
    ButtonIranSans btnRegister;
    @BindView(R.id.btnContinuation)
    ButtonIranSans btnContinuation;
    @BindView(R.id.progressWheel)
    ProgressWheel progressWheel;
    @BindView(R.id.imgLogin)
    ImageView imgLogin;
    @BindView(R.id.tvLogin)
    TextViewIranSans tvLogin;
    @BindView(R.id.tvInternetIsRequiredMessage)
    TextViewIranSans tvInternetIsRequiredMessage;
    @BindView(R.id.tvVersionInfo)
    TextView tvVersionInfo;

    LoginPresenter presenter;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        ButterKnife.bind(this);
        // Starts with the wheel idle; it spins only between showWaitingView and hideWaitingView.
        progressWheel.stopSpinning();
        // The activity is passed for both arguments. onInit runs after binding because it calls
        // showVersionInfo and may call showContinueView, both of which touch bound views.
        presenter = DependencyContainer.getInstance().getLoginPresenter(this, this);
        presenter.onInit();
    }

    @OnClick(R.id.btnRegister)
    public void requestRegistration() {
        presenter.onRegisterRequested();
    }

    @OnClick(R.id.btnContinuation)
    public void requestContinuation() {
        presenter.onContinuationRequested();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // Only the call-phone request is handled; the presenter asks for it when registration
        // succeeded without that permission.
        if (requestCode == PermissionHelper.CALL_PHONE_PERMISSION_REQUEST_CODE) {
            // grantResults can be empty when the request is interrupted. On a grant, the whole
            // registration runs again from onRegisterRequested, including the server call. On a
            // denial nothing happens, and the waiting view has already been hidden.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                presenter.onRegisterRequested();
            }
        }
    }

    @Override
    public void showWaitingView() {
        try {
            progressWheel.spin();
            btnRegister.setEnabled(false);
            btnRegister.setBackgroundColor(Color.parseColor("#afbdc4"));
        } catch (Exception e) {
            ThrowableExtension.printStackTrace(e);
        }
    }

    @Override
    public void hideWaitingView() {
        try {
            progressWheel.stopSpinning();
            btnRegister.setEnabled(true);
            // Restores the ripple drawable that showWaitingView replaced with a plain colour.
            btnRegister.setBackgroundResource(R.drawable.button_ripple_blue);
        } catch (Exception e) {
            ThrowableExtension.printStackTrace(e);
        }
    }

    @Override
    public void showHomeView() {
        try {
            // finish() only schedules the teardown, so the activity is still usable as the context
            // for navigation on the next line.
            finish();
            DependencyContainer.getInstance().getNavigationManager().showHomeView(this);
        } catch (Exception ex) {
            ThrowableExtension.printStackTrace(ex);
        }
    }

    @Override
    public void showRegisterAnonymousFailedError() {
        try {
            // The dialog is skipped while the activity is finishing, so no dialog is created on a
            // window that is being torn down.
            if (!this.isFinishing()) {
                InformationDialog informationDialog =
                        new InformationDialog(this, getString(R.string.error_no_service_title), getString(R.string.error_no_service_message));
                informationDialog.show();
            }
        } catch (Exception e) {
            ThrowableExtension.printStackTrace(e);
        }
    }

    @Override
    public void showInternetNotAvailableError() {
        try {
            if (!this.isFinishing()) {
                InformationDialog informationDialog =
                        new InformationDialog(this, getString(R.string.error_no_network_internet_title), getString(R.string.error_no_internet_message));
                informationDialog.show();
            }
        } catch (Exception ex) {
            ThrowableExtension.printStackTrace(ex);
        }
    }

    @Override
    public void showNetworkConnectionIsNotAvailableError() {
        try {
            if (!this.isFinishing()) {
                InformationDialog informationDialog =
                        new InformationDialog(this,
                                getString(R.string.error_no_network_internet_title),
                                getString(R.string.error_no_network_connection_message));
                informationDialog.show();
            }
        } catch (Exception ex) {
            ThrowableExtension.printStackTrace(ex);
        }
    }

    @Override
    public void hideLoginImage() {
        try {
            if (!this.isFinishing()) {
                // Plays the slide animation on the image. Unlike the other methods, this one
                // catches only a missing animation resource.
                Animation animation = AnimationUtils.loadAnimation(this, R.anim.slide);
                imgLogin.startAnimation(animation);
            }
        } catch (Resources.NotFoundException e) {
            ThrowableExtension.printStackTrace(e);
        }
    }

    @Override
    public void showVerificationFailedError() {
        try {
            if (!this.isFinishing()) {
                InformationDialog informationDialog =
                        new InformationDialog(this,
                                getString(R.string.failed_message),
                                getString(R.string.error_verification_failed));
                informationDialog.show();
            }
        } catch (Exception e) {
            ThrowableExtension.printStackTrace(e);
        }
    }

    @Override
    public void showServerError() {
        try {
            // Uses the same title and message as showRegisterAnonymousFailedError.
            if (!this.isFinishing()) {
                InformationDialog informationDialog =
                        new InformationDialog(this,
                                getString(R.string.error_no_service_title),
                                getString(R.string.error_no_service_message));
                informationDialog.show();
            }
        } catch (Exception e) {
            ThrowableExtension.printStackTrace(e);
        }
    }

    @Override
    public void showRegistrationView() {
        try {
            // The register and continue layouts exclude each other: each shows exactly one of
            // btnRegister and btnContinuation and sets the matching image and text.
            imgLogin.setImageResource(R.drawable.login_register);
            tvLogin.setText(getString(R.string.login_register_text));
            btnRegister.setVisibility(View.VISIBLE);
            btnContinuation.setVisibility(View.GONE);
        } catch (Exception e) {
            ThrowableExtension.printStackTrace(e);
        }
    }

    @Override
    public void showVersionInfo(String versionInfo) {
        try {
            tvVersionInfo.setText(versionInfo);
        } catch (Exception e) {
            ThrowableExtension.printStackTrace(e);
        }
    }

    @Override
    public void showContinueView() {
        try {
            imgLogin.setImageResource(R.drawable.login_verification);
            tvLogin.setText(getString(R.string.login_verification_text));
            btnRegister.setVisibility(View.GONE);
            btnContinuation.setVisibility(View.VISIBLE);
        } catch (Exception e) {
            ThrowableExtension.printStackTrace(e);
        }
    }
}
