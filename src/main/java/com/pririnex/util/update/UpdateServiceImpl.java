/*
 * Runs the update flow. checkUpdate skips the server while a stored next-check time still lies
 * ahead. Otherwise it asks the connectivity manager and, when internet is available, sends the
 * version, customer and build data to the update interactor. An available result is kept in
 * updateObject and passed to the callback. setNextUpdateDate and download both read that kept
 * result, so they need a successful check first. updateAppVersionIfRequired separately tracks a
 * stored app version and requests a new customer token when it differs.
 */
package com.pririnex.util.update;

import android.os.Build;

import com.pririnex.data.service_agent.InternetConnectivity.ConnectivityManager;
import com.pririnex.data.service_agent.InternetConnectivity.ConnectivityManagerCallback;
import com.pririnex.util.Logger;
import com.pririnex.util.configprovider.ConfigProvider;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;

import org.lanraro.sdk.customer.CustomerManager;
import org.lanraro.sdk.customer.CustomerTokenRequest;
import org.lanraro.sdk.customer.UpdateCustomerInteractor;
import org.lanraro.sdk.customer.UpdateCustomerListener;
import org.lanraro.sdk.setting.AppSettingManager;
import org.lanraro.sdk.update.Update;
import org.lanraro.sdk.update.UpdateInteractorInterface;
import org.lanraro.sdk.update.UpdateListener;
import org.lanraro.sdk.update.UpdateRequest;
import org.lanraro.sdk.util.PermissionHelperInterface;
import org.lanraro.sdk.util.api.ApiClient;

public class UpdateServiceImpl implements UpdateService {
    /**
     * setNextUpdateDate formats with this pattern and getNextUpdateDate parses with it, so both
     * sides must keep the same pattern.
     */
    private static final String DATE_FORMAT = "MM/dd/yyyy HH:mm:ss";

    private ConnectivityManager connectivityManager;

    private UpdateInteractorInterface updateInteractor;
    private ApiClient apiClient;
    private ConfigProvider configProvider;
    private AppSettingManager appSettingManager;
    private DownloadManagerHelper downloadManagerHelper;
    private PermissionHelperInterface permissionHelper;
    private CustomerManager customerManager;

    /**
     * Set only when a check returns an available update, and null before that.
     */
    private Update updateObject;
    /**
     * Replaced on each checkUpdate; download and the listeners below report through the latest
     * one.
     */
    private UpdateServiceCallback updateServiceCallback;

    public UpdateServiceImpl(PermissionHelperInterface permissionHelper
            , UpdateInteractorInterface updateInteractor
            , AppSettingManager appSettingManager
            , DownloadManagerHelper downloadManagerHelper
            , ConfigProvider configProvider
            , CustomerManager customerManager
            , ConnectivityManager connectivityManager
            , ApiClient apiClient) {
        this.permissionHelper = permissionHelper;
        this.updateInteractor = updateInteractor;
        this.appSettingManager = appSettingManager;
        this.downloadManagerHelper = downloadManagerHelper;
        this.configProvider = configProvider;
        this.customerManager = customerManager;
        this.connectivityManager = connectivityManager;
        this.apiClient = apiClient;
    }

    @Override
    public void checkUpdate(UpdateServiceCallback updateServiceCallback) {
        this.updateServiceCallback = updateServiceCallback;
        // Connectivity is checked only after the stored time has passed. Without network or
        // internet the check only logs, and no callback is made.
        if (!isUpdateMessageSeenRecently()) {
            connectivityManager.isConnected(new ConnectivityManagerCallback() {
                @Override
                public void onNetworkConnectionIsNotAvailable() {
                    Logger.i("no netwrok");
                }

                @Override
                public void onInternetAvailable() {
                    getLatestVersion();
                }

                @Override
                public void onInternetNotAvailable() {
                    Logger.i("no internet");
                }
            });
        }
    }

    private boolean isUpdateMessageSeenRecently() {
        GregorianCalendar now = new GregorianCalendar();
        Date nextUpdateDate = getNextUpdateDate();
        // Equal times count as seen, so the check runs only when now is strictly after the stored
        // time.
        return now.getTime().compareTo(nextUpdateDate) <= 0; //user already has seen update dialog recently
    }

    private Date getNextUpdateDate() {
        String nextUpdateDate = appSettingManager.getNextUpdateDate();
        // A value with only a date gets midnight appended to match DATE_FORMAT, so MM/dd/yyyy
        // alone means the start of that day.
        if (!nextUpdateDate.contains(":")) {
            nextUpdateDate += " 00:00:00";
        }
        DateFormat formatter = new SimpleDateFormat(DATE_FORMAT);
        Date nextUpdateDateDate;
        try {
            nextUpdateDateDate = formatter.parse(nextUpdateDate);
        } catch (ParseException e) {
            // An unparseable value falls back to one day ago, which lies in the past, so the
            // update check goes ahead.
            nextUpdateDateDate = getDeclineDateForFirstTime();
        }
        return nextUpdateDateDate;
    }

    private Date getDeclineDateForFirstTime() {
        GregorianCalendar gregorianCalendar = new GregorianCalendar();
        gregorianCalendar.add(Calendar.DAY_OF_YEAR, -1);
        return gregorianCalendar.getTime();
    }

    private void getLatestVersion() {
        UpdateRequest updateRequest = new UpdateRequest();
        updateRequest.setAppVersion(configProvider.getVersionCode());
        updateRequest.setToken(appSettingManager.getCustomerToken());
        updateRequest.setMobileNumber(appSettingManager.getCustomerMobileNumber());
        updateRequest.setBuildTypeId(configProvider.getBuildTypeId());
        // Only an available result is acted on. An unavailable one leaves updateObject as it was
        // and triggers no callback.
        updateInteractor.checkUpdate(updateRequest, configProvider.getDomainUrl(), new UpdateListener() {
            @Override
            public void onInvalidToken() {
                updateServiceCallback.onInvalidToken();
            }

            @Override
            public void onCheckingResultReceived(Update result) {

                if (result.isAvailable()) {
                    updateObject = result;
                    updateServiceCallback.onDisplayUpdateDialog(result);
                }
            }
        });
    }

    @Override
    public void setNextUpdateDate() {
        GregorianCalendar gregorianCalendar = new GregorianCalendar();
        // Moves the next check forward by the server-given delay in hours. A delay of 24 means the
        // same time tomorrow, and 0 lets the next checkUpdate through.
        gregorianCalendar.add(Calendar.HOUR_OF_DAY, updateObject.getDelay());

        Date changedDate = gregorianCalendar.getTime();
        String nextUpdateString = new SimpleDateFormat(DATE_FORMAT).format(changedDate);

        appSettingManager.setNextUpdateDate(nextUpdateString);
    }

    @Override
    public void download() {
        // Without write permission the callback is asked to obtain it and nothing is downloaded. A
        // null or empty URL also downloads nothing.
        if (!permissionHelper.isWriteExternalStoragePermissionGranted()) {
            updateServiceCallback.onWritePermissionRequested();
        } else {
            if (updateObject.getDownloadUrl() != null && !updateObject.getDownloadUrl().equals("")) {
                downloadManagerHelper.startDownload(updateObject.getDownloadUrl());
            }
        }
    }

    @Override
    public void unregisterBroadcastReceiver() {
        downloadManagerHelper.unregisterDownloadBroadcastReceiver();
    }

    @Override
    public void updateAppVersionIfRequired() {


        Integer currentVersion = appSettingManager.getAppVersion();
        Integer nextVersion = 135;
        /* Reset GCM Token */
        if (appSettingManager.getAppVersion() < 133) {
            appSettingManager.setGcmToken("");
        }
        /* End Reset GCM Token */
        if (currentVersion == 0) {
            appSettingManager.setAppVersion(nextVersion);
        } else if (!currentVersion.equals(nextVersion)) {
            CustomerTokenRequest newTokenRequest = new CustomerTokenRequest();
            newTokenRequest.setIdentity(customerManager.getCustomerIdentity());
            newTokenRequest.setAppVersionId(nextVersion);
            newTokenRequest.setModel(Build.MODEL);
            newTokenRequest.setBrand(Build.BRAND);
            newTokenRequest.setOsVersion(Build.VERSION.RELEASE);
            newTokenRequest.setGoogleServiceVersion(configProvider.getGooglePlayServicesVersion());
            newTokenRequest.setBuildType(3);
            new UpdateCustomerInteractor(apiClient).resetToken(newTokenRequest, configProvider.getDomainUrl(), new UpdateCustomerListener() {
                @Override
                public void onInvalidToken() {
                    // An invalid token logs the customer out.
                    customerManager.logOut();
                }

                @Override
                public void onResetTokenSuccess() {
                    // Storing 135 only on success makes later calls skip the request. Failures are
                    // ignored, so the next call tries again.
                    appSettingManager.setAppVersion(135);
                }

                @Override
                public void onResetTokenFail(String resetTokenErrorMessage) {

                }
            });
        }
    }
}
