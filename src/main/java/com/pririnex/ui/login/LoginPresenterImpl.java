/*
 * Runs the two-step login. Registration builds a device and app description from ConfigProvider
 * and sends it through RegisterAnonymousInteractor. It stores the returned customer id and
 * verification code in AppSettingManager. Once the call-phone permission is held, it records that
 * the USSD step started and hands the data to RegisterUSSDManager. Continuation reads the same
 * stored id and code back for verification: success logs the customer in with the returned token
 * and opens home, while failure logs out and shows the register layout. Each request shows the
 * waiting view, and every callback path hides it.
 */
package com.pririnex.ui.login;

import androidx.annotation.NonNull;

import com.pririnex.data.entity.RegisterUssdResponse;
import com.pririnex.data.remote.EncryptedCustomerInfoRequest;
import com.pririnex.data.remote.register.CustomerRegistrationRequest;
import com.pririnex.data.remote.register.RegisterAnonymousCallback;
import com.pririnex.data.remote.register.RegisterAnonymousInteractor;
import com.pririnex.data.remote.register.VerifyRegistrationCallback;
import com.pririnex.ui.login.entity.RegisterUssdInfo;
import com.pririnex.ui.login.entity.VerifyUssdRequest;
import com.pririnex.ui.login.entity.VerifyUssdResponse;
import com.pririnex.ui.login.registerussdmanager.RegisterUSSDManager;
import com.pririnex.ui.login.storagetransfermanager.StorageTransferManager;
import com.pririnex.util.AnalyticsHelper;
import com.pririnex.util.configprovider.ConfigProvider;
import com.pririnex.util.echargepermissionhelper.CyvaRiaPermissionHelper;

import org.lanraro.sdk.customer.CustomerManager;
import org.lanraro.sdk.setting.AppSettingManager;
import org.lanraro.sdk.util.cryptohelper.CryptoHelper;
import org.lanraro.sdk.util.cryptohelper.CryptoHelperImpl;

public class LoginPresenterImpl implements LoginPresenter {
    private LoginView view;
    private StorageTransferManager storageTransferManager;
    private AppSettingManager cyvaRiaAppSettingManager;
    private ConfigProvider configProvider;
    /**
     * The field shares its type's name, so inside this class the simple name
     * CyvaRiaPermissionHelper resolves to this field, not to the type.
     */
    private CyvaRiaPermissionHelper CyvaRiaPermissionHelper;
    private RegisterUSSDManager registerUSSDManager;
    private CryptoHelper cryptoHelper;
    private CustomerManager customerManager;
    private RegisterAnonymousInteractor registerAnonymousInteractor;
    private AnalyticsHelper analyticsHelper;

    public LoginPresenterImpl(LoginView view, StorageTransferManager storageTransferManager, AppSettingManager cyvaRiaAppSettingManager, ConfigProvider configProvider, CyvaRiaPermissionHelper CyvaRiaPermissionHelper, RegisterUSSDManager registerUSSDManager, CryptoHelper cryptoHelper, CustomerManager customerManager, RegisterAnonymousInteractor registerAnonymousInteractor, AnalyticsHelper analyticsHelper) {
        this.view = view;
        this.storageTransferManager = storageTransferManager;
        this.cyvaRiaAppSettingManager = cyvaRiaAppSettingManager;
        this.configProvider = configProvider;
        this.CyvaRiaPermissionHelper = CyvaRiaPermissionHelper;
        this.registerUSSDManager = registerUSSDManager;
        this.cryptoHelper = cryptoHelper;
        this.customerManager = customerManager;
        this.registerAnonymousInteractor = registerAnonymousInteractor;
        this.analyticsHelper = analyticsHelper;
    }

    @Override
    public void onInit() {
        // Runs first, before the version text and layout are set.
        storageTransferManager.checkExistingOldData();
        view.showVersionInfo(configProvider.getAppInfo());
        // The flag is set in callRegistrationUssd, so after a restart a user who already reached
        // the USSD step lands on the continue layout.
        if (this.cyvaRiaAppSettingManager.isRegistrationUssdCalled())
            view.showContinueView();
    }

    @Override
    public void onRegisterRequested() {
        view.showWaitingView();
        registerUser();
    }

    @Override
    public void onContinuationRequested() {
        view.showWaitingView();
        verifyRegistrations();
    }

    /**
     * Builds the request, wraps it and sends it; results arrive in the callback set up in
     * callRegisterAnonymousApi.
     */
    private void registerUser() {
        CustomerRegistrationRequest customerRegistrationRequest = createCustomerRegistrationRequest();
        EncryptedCustomerInfoRequest encryptedCustomerInfoRequest = createMyEncryptedCustomerInfoRequest(customerRegistrationRequest);
        callRegisterAnonymousApi(encryptedCustomerInfoRequest);
    }

    /**
     * @return مدل مربوط به درخواست ثبت نام مشتری
     */
    @NonNull
    private CustomerRegistrationRequest createCustomerRegistrationRequest() {
        // Builds its own CryptoHelperImpl rather than using the injected cryptoHelper, which
        // createVerifyUssdRequest passes on.
        CustomerRegistrationRequest customerRegistrationRequest = new CustomerRegistrationRequest(new CryptoHelperImpl());
        customerRegistrationRequest.setAppId(configProvider.getAppMerchantId());
        customerRegistrationRequest.setAppVersionId(configProvider.getVersionCode());
        customerRegistrationRequest.setMobileNumber("");
        customerRegistrationRequest.setEmail("");
        customerRegistrationRequest.setDeviceModel(configProvider.getDeviceModelName());
        customerRegistrationRequest.setDeviceBrand(configProvider.getDeviceBrandName());
        customerRegistrationRequest.setDeviceId(configProvider.getAndroidDeviceID());
        customerRegistrationRequest.setOsVersion(configProvider.getOsVersion());
        customerRegistrationRequest.setGooglePlayServicesVersion(configProvider.getGooglePlayServicesVersion());
        customerRegistrationRequest.setBuildTypeId(configProvider.getBuildTypeId());
        return customerRegistrationRequest;
    }

    /**
     * @param registrationDataRequest مدل درخواست ثبت نام مشتری
     * @return مدل مربوط به درخواست بخش encrypt شده ثبت نام مشتری
     */
    @NonNull
    private EncryptedCustomerInfoRequest createMyEncryptedCustomerInfoRequest(CustomerRegistrationRequest registrationDataRequest) {
        EncryptedCustomerInfoRequest customerInfoRequest = new EncryptedCustomerInfoRequest();
        customerInfoRequest.setRegistrationData(registrationDataRequest);
        return customerInfoRequest;
    }

    /**
     * @param registerAnonymous attribute object of request
     */
    private void callRegisterAnonymousApi(EncryptedCustomerInfoRequest registerAnonymous) {
        registerAnonymousInteractor.registerAnonymousViaUSSD(registerAnonymous, new RegisterAnonymousCallback() {
            @Override
            public void onRegisterAnonymousSuccessful(RegisterUssdResponse registerUssdResponse) {
                // The id and code are stored before the USSD step because createRegisterUssdInfo
                // and, later, createVerifyUssdRequest read them back from the settings.
                cyvaRiaAppSettingManager.setCustomerId(registerUssdResponse.getCustomerId());
                cyvaRiaAppSettingManager.setVerificationCode(registerUssdResponse.getVerificationCode());
                // Concatenation turns the id into text, e.g. an id of 42 becomes "42".
                analyticsHelper.setAnalyticsId(registerUssdResponse.getCustomerId() + "");
                callRegistrationUssd();
            }

            @Override
            public void onRegisterAnonymousFailed() {
                view.hideWaitingView();
                view.showRegisterAnonymousFailedError();
            }

            @Override
            public void onInternetNotAvailable() {
                view.hideWaitingView();
                view.showInternetNotAvailableError();
            }

            @Override
            public void onNetworkConnectionIsNotAvailable() {
                view.hideWaitingView();
                view.showNetworkConnectionIsNotAvailableError();
            }
        });
    }

    private void callRegistrationUssd() {
        // The waiting view is hidden on both branches, so a pending permission prompt does not
        // leave the spinner running.
        view.hideWaitingView();
        if (!CyvaRiaPermissionHelper.isCallPhonePermissionGranted()) {
            // The result returns through LoginActivity.onRequestPermissionsResult, which calls
            // onRegisterRequested again on a grant. Registration is then repeated, and the stored
            // id and code are overwritten with the new response.
            CyvaRiaPermissionHelper.requestCallPhonePermission();
        } else {
            view.showContinueView();
            view.hideLoginImage();
            // Set before register() is called, so onInit shows the continue layout on the next
            // start whatever the USSD attempt does.
            cyvaRiaAppSettingManager.setRegistrationUssdStatus(true);
            RegisterUssdInfo registerUssdInfo = createRegisterUssdInfo();
            registerUSSDManager.register(registerUssdInfo);
        }
    }

    private RegisterUssdInfo createRegisterUssdInfo() {
        RegisterUssdInfo registerUssdInfo = new RegisterUssdInfo();
        // Both values come from the settings written in onRegisterAnonymousSuccessful; the store
        // code reuses the app merchant id.
        registerUssdInfo.setVerificationCode(cyvaRiaAppSettingManager.getVerificationCode());
        registerUssdInfo.setCustomerId(cyvaRiaAppSettingManager.getCustomerId());
        registerUssdInfo.setLanguage("1");
        registerUssdInfo.setAppVersionCode(configProvider.getVersionCode());
        registerUssdInfo.setStoreCode(configProvider.getAppMerchantId());
        return registerUssdInfo;
    }

    private void verifyRegistrations() {
        // Needs the id and code from an earlier successful registration, because the request is
        // built only from stored settings.
        VerifyUssdRequest verifyUssdRequest = createVerifyUssdRequest();
        registerAnonymousInteractor.verifyRegistrationViaUssd(verifyUssdRequest, new VerifyRegistrationCallback() {
            @Override
            public void onVerificationSuccessful(VerifyUssdResponse verifyUssdResponse) {
                view.hideWaitingView();
                // Logs in before showHomeView, which finishes this screen and navigates away.
                customerManager.logIn(verifyUssdResponse.getToken());
                customerManager.setCustomerMobileNumber(verifyUssdResponse.getMobileNumber());
                view.showHomeView();
            }

            @Override
            public void onVerificationFailed() {
                view.hideWaitingView();
                // The registration-status flag is left set, so onInit still opens the continue
                // layout on the next start.
                view.showRegistrationView();
                view.showVerificationFailedError();
                customerManager.logOut();
            }

            @Override
            public void onServerError() {
                // Only the waiting view is reset, which leaves the continue layout in place for a
                // retry.
                view.hideWaitingView();
                view.showServerError();
            }
        });
    }

    @NonNull
    private VerifyUssdRequest createVerifyUssdRequest() {
        VerifyUssdRequest verifyUssdRequest = new VerifyUssdRequest(cryptoHelper);
        verifyUssdRequest.setCustomerId(cyvaRiaAppSettingManager.getCustomerId());
        verifyUssdRequest.setVerificationCode(cyvaRiaAppSettingManager.getVerificationCode());
        return verifyUssdRequest;
    }
}
