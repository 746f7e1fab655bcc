/*
 * Concrete settings view model in which updateSetting posts an update-started event, asks the use
 * case to update a setting, and on completion fetches the settings again and passes them to the
 * load listener. Failures from either call go through handleError, which clears the loading flag
 * and maps the error type to a message from the helper or, for HTTP errors, to the server's
 * message field. loadSettingsFromJson builds the displayed model locally from a JSON string
 * without any network call. Every subscription is registered with the base class so that it is
 * disposed on teardown.
 */
package ir.cyvaria.settings.viewmodel;

import com.google.gson.Gson;

import java.io.EOFException;
import java.io.IOException;

import app.charge.core.ErrorMessageHelper;

import app.payment.settings.listener.SettingsActionListener;
import app.payment.settings.listener.SettingsLoadListener;

import app.payment.settings.model.PaymentConfig;
import app.payment.settings.model.SettingModel;

import app.livedata.LiveEvent;

import io.reactivex.disposables.Disposable;

import ir.co.lanraro.cyvaria.ui.setting.usecase.SettingUseCase;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

import okhttp3.ResponseBody;

import org.json.JSONObject;

import retrofit2.HttpException;
import retrofit2.Response;

public final class SettingViewModelImpl extends SettingViewModel {
    private final SettingUseCase settingUseCase;
    private final ErrorMessageHelper errorMessageHelper;
    private final SettingsLoadListener settingsHelper;
    private final SettingsActionListener navigationHelper;

    public SettingViewModelImpl(
            SettingUseCase settingUseCase,
            ErrorMessageHelper errorMessageHelper,
            SettingsLoadListener settingsHelper,
            SettingsActionListener navigationHelper) {
        super();
        Intrinsics.checkNotNullParameter(settingUseCase, "settingUseCase");
        Intrinsics.checkNotNullParameter(errorMessageHelper, "errorMessageHelper");
        Intrinsics.checkNotNullParameter(settingsHelper, "settingsHelper");
        Intrinsics.checkNotNullParameter(navigationHelper, "navigationHelper");
        this.settingUseCase = settingUseCase;
        this.errorMessageHelper = errorMessageHelper;
        this.settingsHelper = settingsHelper;
        this.navigationHelper = navigationHelper;
    }

    /**
     * Reads the error body as text and returns its top-level message string; for example, a body
     * of {"message":"Invalid code"} yields Invalid code. A null body becomes an empty string,
     * which JSONObject rejects, so a missing body, invalid JSON or an absent key all fall back to
     * the general error.
     */
    private final String parseErrorMessage(ResponseBody errorBody) {
        String str;
        try {
            String body = errorBody != null ? errorBody.string() : null;
            JSONObject jsonObject = new JSONObject(body != null ? body : "");
            str = jsonObject.getString("message");
            Intrinsics.checkNotNullExpressionValue(str, "jsonObject.getString(\"message\")");
        } catch (Exception e) {
            str = errorMessageHelper.getGeneralError();
        }
        return str;
    }

    private final void handleGetSettings(SettingModel settingsResponse) {
        getLoading().setValue(Boolean.TRUE);
        settingsHelper.onSettingsLoaded(settingsResponse);
    }

    /**
     * Fetches the current settings after an update; success hands the model to handleGetSettings,
     * and errors share the update's handler.
     */
    private final void refreshSettings() {
        Disposable disposable = settingUseCase.getSettings()
                .subscribe(
                        new ConsumerAdapter(settings -> {
                            handleGetSettings((SettingModel) settings);
                            return Unit.INSTANCE;
                        }),
                        new ConsumerAdapter(error -> {
                            handleError((Throwable) error);
                            return Unit.INSTANCE;
                        })
                );
        Intrinsics.checkNotNullExpressionValue(disposable, "settingUseCase.getSettin\u2026handleError\n            )");
        // Registered so that a fetch still running is disposed when the screen goes away.
        addDisposable(disposable);
    }

    private final void handleError(Throwable throwable) {
        getLoading().setValue(Boolean.FALSE);
        // EOFException is checked before IOException because it is a subclass of it; in the other
        // order an empty response would be reported as a connection error.
        if (throwable instanceof EOFException) {
            getErrorMessage().setValue(errorMessageHelper.getEmptyResponseError());
        }
        else if (throwable instanceof IOException) {
            getErrorMessage().setValue(errorMessageHelper.getConnectionError());
        }
        else if (throwable instanceof HttpException) {
            HttpException e = (HttpException) throwable;
            // A 401 resets the stored settings and navigates to login (the update listener opens
            // the login screen) instead of posting a message. Loading has already been set to false.
            if (e.code() == 401) {
                settingsHelper.onLoadStarted();
                navigationHelper.onSettingsUpdated();
                return;
            }
            // Any status other than 401 posts the server's message from the error body, or the
            // general error if that body can't be read.
            LiveEvent<String> errorMessage = getErrorMessage();
            Response lastResponse = e.response();
            errorMessage.setValue(parseErrorMessage(lastResponse != null ? lastResponse.errorBody() : null));
        }
        else {
            // Any other throwable, such as a runtime error from the stream, gets the general
            // error.
            getErrorMessage().setValue(errorMessageHelper.getGeneralError());
        }
    }

    @Override
    public void loadSettingsFromJson(String settingModelJson) {
        Intrinsics.checkNotNullParameter(settingModelJson, "settingModel");
        // Gson throws JsonSyntaxException on malformed JSON and returns null for an empty string;
        // the result is wrapped as is, without validation.
        PaymentConfig paymentConfig = new Gson().fromJson(settingModelJson, PaymentConfig.class);
        getSettingsModel().setValue(new SettingModel(paymentConfig));
    }

    @Override
    public void updateSetting(int code) {
        // Posted before subscribing, so observers hear of the update before any result or error
        // arrives.
        getUpdateStarted().setValue(new Object());
        Disposable disposable = settingUseCase.updateSetting(code)
                .subscribe(
                        new ActionRunnable(() -> {
                            refreshSettings();
                            return Unit.INSTANCE;
                        }),
                        new ConsumerAdapter(error -> {
                            handleError((Throwable) error);
                            return Unit.INSTANCE;
                        })
                );
        Intrinsics.checkNotNullExpressionValue(disposable, "settingUseCase.updateSet\u2026handleError\n            )");
        addDisposable(disposable);
    }
}
