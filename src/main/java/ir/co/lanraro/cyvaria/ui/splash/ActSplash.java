/*
 * Shows the splash screen and connects it to SplashViewViewModelImpl: onCreate inflates the
 * layout, then wires LiveData observers that turn check-update events into checkForUpdate calls
 * and non-null update responses into the payment dialog. Dependencies arrive by field injection in
 * initViews, and each getter throws until they are set. A stored crash log is sent at startup with
 * device details, and a later response code of 200 clears it.
 */
package ir.co.lanraro.cyvaria.ui.splash;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.lifecycle.ViewModelLazy;
import androidx.lifecycle.Observer;

import javax.inject.Inject;

import app.charge.core.SettingManager;
import app.charge.core.UssdSender;
import app.device.ConfigManager;
import app.payment.model.CheckUpdateResponse;
import app.crash.CrashInfo;
import app.ui.base.ViewModelActivity;
import app.App;
import app.ui.binding.SplashBinding;
import app.di.component.SplashComponentImpl;
import app.di.provider.SplashViewModelModule;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import androidx.lifecycle.ViewModelProvider;
import kotlin.Lazy;
import kotlin.jvm.functions.Function0;

/**
 * The type parameter, getViewModelClass and getViewModelFactory all name SplashViewViewModelImpl
 * and its factory, so they must change together.
 */
public final class ActSplash extends ViewModelActivity<SplashViewViewModelImpl>  {

    @Inject
    public SplashViewViewModelImpl.ViewModelFactory factory;

    @Inject
    public ConfigManager configManager;
    @Inject
    public UssdSender callHelper;

    private SplashBinding binding;

    @Inject
    public SettingManager settingManager;
    /**
     * Assigned only in onCreate when a crash log is stored; otherwise it stays null.
     */
    public CrashInfo appCrashInfo;

    /**
     * Resolves the view model on first access from this activity's ViewModelStore and the injected
     * factory; both suppliers are read only then, so the factory must be injected by that time.
     */
    private final Lazy viewModelLazy = new ViewModelLazy(Reflection.getOrCreateKotlinClass(SplashViewViewModelImpl.class), new ViewModelStoreProvider(this), new FactoryProvider());

    /**
     * Lets the anonymous runnable and observers in onCreate reach the view model.
     */
    public static final SplashViewViewModelImpl viewModelOf(ActSplash splash) {
        return splash.getViewModel();
    }

    /**
     * Acts as a late-initialized property, as do the three getters below: a null field throws
     * UninitializedPropertyAccessException rather than returning null.
     */
    public final UssdSender getCallHelper() {
        UssdSender helper = this.callHelper;
        if (helper == null) {
            Intrinsics.throwUninitializedPropertyAccessException("callHelper");
            throw null;
        }
        return helper;
    }

    public final ConfigManager getConfigManager() {
        ConfigManager manager = this.configManager;
        if (manager == null) {
            Intrinsics.throwUninitializedPropertyAccessException("configManager");
            throw null;
        }
        return manager;
    }

    public final SplashViewViewModelImpl.ViewModelFactory getFactory() {
        SplashViewViewModelImpl.ViewModelFactory viewModelFactory = this.factory;
        if (viewModelFactory == null) {
            Intrinsics.throwUninitializedPropertyAccessException("factory");
            throw null;
        }
        return viewModelFactory;
    }

    public final SettingManager getSettingManager() {
        SettingManager manager = this.settingManager;
        if (manager == null) {
            Intrinsics.throwUninitializedPropertyAccessException("settingManager");
            throw null;
        }
        return manager;
    }

    /**
     * Gives the injected factory to the base activity, with the same exception as getFactory when
     * injection has not run.
     */
    @Override
    protected ViewModelProvider.Factory getViewModelFactory() {
        SplashViewViewModelImpl.ViewModelFactory viewModelFactory = this.factory;
        if (viewModelFactory != null) {
            return viewModelFactory;
        }
        Intrinsics.throwUninitializedPropertyAccessException("factory");
        throw null;
    }

    @Override
    protected Class<SplashViewViewModelImpl> getViewModelClass() {
        return SplashViewViewModelImpl.class;
    }

    /**
     * Called once per check-update event observed in onCreate.
     */
    protected void loadData() {
        getViewModel().checkForUpdate();
    }

    /**
     * Relies on onCreate having set the binding; called before that, it throws.
     */
    @Override
    protected void showLoading() {
        SplashBinding splashBinding = this.binding;
        if (splashBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        ProgressBar progressBar = splashBinding.progress;
        Intrinsics.checkNotNullExpressionValue(progressBar, "binding.prg");
        progressBar.setVisibility(View.VISIBLE);
    }

    @Override
    protected void hideLoading() {
        SplashBinding splashBinding = this.binding;
        if (splashBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        ProgressBar progressBar = splashBinding.progress;
        Intrinsics.checkNotNullExpressionValue(progressBar, "binding.prg");
        // INVISIBLE, so the bar keeps its space in the layout while hidden.
        progressBar.setVisibility(View.INVISIBLE);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        SplashBinding inflate = SplashBinding.inflate(getLayoutInflater());
        Intrinsics.checkNotNullExpressionValue(inflate, "ActSplashBinding.inflate(layoutInflater)");
        binding = inflate;
        if (inflate == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        LinearLayout root = inflate.getRoot();
        Intrinsics.checkNotNullExpressionValue(root, "binding.root");
        setContentView(root);
        SplashBinding splashBinding = this.binding;
        if (splashBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        // The check-update observer is attached only after 1000 ms, posted on the progress bar; an
        // event emitted before then is still seen if it is the LiveData's latest value, since a
        // new observer receives that value once the activity is active.
        splashBinding.progress.postDelayed(new Runnable() {
            @Override
            public final void run() {
                viewModelOf(ActSplash.this).getCheckUpdateEvent().observe(ActSplash.this, new Observer<Object>() {
                    @Override
                    public final void onChanged(Object obj) {
                        ActSplash.this.loadData();
                    }
                });
            }
        }, 1000L);
        getViewModel().getUpdateResponse().observe(this, new Observer<CheckUpdateResponse>() {
            @Override
            public final void onChanged(CheckUpdateResponse checkUpdateResponse) {
                // Null responses are ignored; a present one opens the payment dialog with the view
                // model, call helper and config manager it needs to act on the update.
                if (checkUpdateResponse != null) {
                    getDialogManager().showPaymentDialog(ActSplash.this, checkUpdateResponse, viewModelOf(ActSplash.this), ActSplash.this.getCallHelper(), ActSplash.this.getConfigManager());
                }
            }
        });
        // A stored crash log is reported to the server together with device details.
        if (getSettingManager().getCrashLog().length() > 0) {
            String crashLog = getSettingManager().getCrashLog();
            Integer appVersionCode = getConfigManager().getAppVersionCode();
            String appVersionName = getConfigManager().getAppVersionName();
            String apiLevel = getConfigManager().getApiLevel();
            String phoneModel = getConfigManager().getPhoneModel();
            String phoneBrand = getConfigManager().getPhoneBrand();
            // Every report built here carries platform id 1.
            Integer platformId = 1;
            String updateDate = getSettingManager().getUpdateDate();
            this.appCrashInfo = new CrashInfo(crashLog, appVersionCode, appVersionName, apiLevel, phoneModel, phoneBrand, platformId, updateDate);
            SplashViewViewModelImpl viewModel = getViewModel();
            CrashInfo crashInfo = this.appCrashInfo;
            if (crashInfo == null) {
                Intrinsics.throwUninitializedPropertyAccessException("appCrashInfo");
                throw null;
            }
            viewModel.sendCrashInfo(crashInfo);
        }
        // Registered after sendCrashInfo; as with the check-update observer, a code set earlier is
        // still delivered as the latest value.
        getViewModel().getResponseCode().observe(this, new Observer<Integer>() {
            @Override
            public final void onChanged(Integer num) {
                // Only HTTP 200 clears the log; null or any other code, such as 500, leaves it
                // stored, so the next run of onCreate sends it again.
                if (num == null || num.intValue() != 200) {
                    return;
                }
                ActSplash.this.getSettingManager().clearCrashLog();
            }
        });
    }

    @Override
    protected void initViews() {
        SplashComponentImpl.Builder builder = SplashComponentImpl.builder();
        builder.appComponent(App.getInstance().getRepositoryComponent());
        builder.splashViewModule(new SplashViewModelModule());
        builder.build().injectSplash(this);
    }



    /**
     * Supplies viewModelLazy with the factory by calling getFactory at resolution time, so a
     * missing injection surfaces as that getter's exception.
     */
    private final class FactoryProvider extends Lambda<ViewModelProvider.Factory> implements Function0<ViewModelProvider.Factory> {
        FactoryProvider() {
            super(0);
        }

        @Override
        public final ViewModelProvider.Factory invoke() {
            return ActSplash.this.getFactory();
        }
    }


}
