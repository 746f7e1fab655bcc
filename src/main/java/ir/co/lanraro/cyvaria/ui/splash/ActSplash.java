package ir.co.lanraro.cyvaria.ui.splash;

import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.lifecycle.g0;
import androidx.lifecycle.x;

import javax.inject.Inject;

import app.charge.core.SettingManager;
import app.charge.core.UssdSender;
import app.device.ConfigManager;
import app.payment.model.CheckUpdateResponse;
import app.crash.CrashInfo;
import app.ui.base.ViewModelActivity;
import app.App;
import app.mobile.cyvaria.main.databinding.ActSplashBinding;
import app.mobile.cyvaria.main.di.component.DaggerSplashComponent;
import app.di.provider.SplashViewModule;

import q.c0.d.l_2;
import q.c0.d.m_2;
import q.c0.d.y;

/**
 * Splash screen. It waits one second before reacting to load events, shows an update dialog when
 * one is offered, and uploads any stored crash log on each launch.
 */
public final class ActSplash extends ViewModelActivity<SplashViewViewModelImpl>  {

    @Inject
    public SplashViewViewModelImpl.ViewModelFactory factory;

    @Inject
    public ConfigManager configManager;
    @Inject
    public UssdSender callHelper;

    private ActSplashBinding binding;

    @Inject
    public SettingManager settingManager;
    public CrashInfo appCrashInfo;

    /**
     * Built in a field initializer, before injection. The factory is read only when
     * FactoryProvider is invoked, so it must be injected by the time the view model is first
     * requested.
     */
    private final q.h viewModelLazy = new g0(y.b(SplashViewViewModelImpl.class), new ViewModelStoreProvider(this), new FactoryProvider());

    public static final SplashViewViewModelImpl viewModelOf(ActSplash splash) {
        return splash.getViewModel();
    }

    /**
     * Ends in throw null instead of returning null when injection has not run yet. The other
     * getters below use the same guard.
     */
    public final UssdSender getCallHelper() {
        UssdSender helper = this.callHelper;
        if (helper == null) {
            l_2.t("callHelper");
            throw null;
        }
        return helper;
    }

    public final ConfigManager getConfigManager() {
        ConfigManager manager = this.configManager;
        if (manager == null) {
            l_2.t("configManager");
            throw null;
        }
        return manager;
    }

    public final SplashViewViewModelImpl.ViewModelFactory getFactory() {
        SplashViewViewModelImpl.ViewModelFactory viewModelFactory = this.factory;
        if (viewModelFactory == null) {
            l_2.t("factory");
            throw null;
        }
        return viewModelFactory;
    }

    public final SettingManager getSettingManager() {
        SettingManager manager = this.settingManager;
        if (manager == null) {
            l_2.t("settingManager");
            throw null;
        }
        return manager;
    }

    /**
     * Reads the field directly, with the same guard as getFactory.
     */
    @Override
    protected androidx.lifecycle.h0.b getViewModelFactory() {
        SplashViewViewModelImpl.ViewModelFactory viewModelFactory = this.factory;
        if (viewModelFactory != null) {
            return viewModelFactory;
        }
        l_2.t("factory");
        throw null;
    }

    /**
     * Needs the factory to be injected (see initViews) before the first call.
     */
    private final SplashViewViewModelImpl getViewModel() {
        return (SplashViewViewModelImpl) viewModelLazy.getValue();
    }

    @Override
    protected Class<SplashViewViewModelImpl> getViewModelClass() {
        return SplashViewViewModelImpl.class;
    }

    /**
     * Runs only when the load event fires, and that event is observed no earlier than one second
     * after onCreate.
     */
    @Override
    protected void loadData() {
        super.loadData();
        getViewModel().requestUpdateCheck();
    }

    @Override
    protected void showLoading() {
        ActSplashBinding splashBinding = this.binding;
        if (splashBinding == null) {
            l_2.t("binding");
            throw null;
        }
        ProgressBar progressBar = splashBinding.prg;
        l_2.d(progressBar, "binding.prg");
        // 0 is View.VISIBLE.
        progressBar.setVisibility(0);
    }

    @Override
    protected void hideLoading() {
        ActSplashBinding splashBinding = this.binding;
        if (splashBinding == null) {
            l_2.t("binding");
            throw null;
        }
        ProgressBar progressBar = splashBinding.prg;
        l_2.d(progressBar, "binding.prg");
        // 4 is View.INVISIBLE, so the bar keeps its space in the layout while hidden.
        progressBar.setVisibility(4);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActSplashBinding inflate = ActSplashBinding.inflate(getLayoutInflater());
        l_2.d(inflate, "ActSplashBinding.inflate(layoutInflater)");
        binding = inflate;
        if (inflate == null) {
            l_2.t("binding");
            throw null;
        }
        LinearLayout root = inflate.getRoot();
        l_2.d(root, "binding.root");
        setContentView(root);
        ActSplashBinding splashBinding = this.binding;
        if (splashBinding == null) {
            l_2.t("binding");
            throw null;
        }
        // The load-event observer is attached after a 1000 ms delay, so loadData and its update
        // check cannot start during the first second.
        splashBinding.prg.postDelayed(new Runnable() {
            @Override
            public final void run() {
                viewModelOf(ActSplash.this).getLoadEvent().h(ActSplash.this, new x<Object>() {
                    @Override
                    public final void a(Object obj) {
                        ActSplash.this.loadData();
                    }
                });
            }
        }, 1000L);
        getViewModel().getUpdateResponse().h(this, new x<CheckUpdateResponse>() {
            @Override
            public final void a(CheckUpdateResponse checkUpdateResponse) {
                // A null response shows no dialog.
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
            // Fixed at 1 for every report sent from this screen.
            Integer platformId = 1;
            String updateDate = getSettingManager().getUpdateDate();
            this.appCrashInfo = new CrashInfo(crashLog, appVersionCode, appVersionName, apiLevel, phoneModel, phoneBrand, platformId, updateDate);
            SplashViewViewModelImpl viewModel = getViewModel();
            CrashInfo crashInfo = this.appCrashInfo;
            if (crashInfo == null) {
                l_2.t("appCrashInfo");
                throw null;
            }
            viewModel.sendCrashInfo(crashInfo);
        }
        // The stored log is cleared only after a 200 reply. Any other code, or a null value, keeps
        // it so it is sent again on the next launch.
        getViewModel().getResponseCode().h(this, new x<Integer>() {
            @Override
            public final void a(Integer num) {
                if (num == null || num.intValue() != 200) {
                    return;
                }
                ActSplash.this.getSettingManager().clearCrashLog();
            }
        });
    }

    @Override
    protected void initViews() {
        // Fills the factory, helpers and managers. This must happen before getViewModel or any
        // getter is used.
        DaggerSplashComponent.Builder builder = DaggerSplashComponent.builder();
        builder.repositoryComponent(App.getInstance().getRepositoryComponent());
        builder.splashViewModule(new SplashViewModule());
        builder.build().inject(this);
    }



    /**
     * Defers getFactory until the view model is first created.
     */
    private final class FactoryProvider extends m_2<androidx.lifecycle.h0.b> implements q.c0.c.a<androidx.lifecycle.h0.b> {
        FactoryProvider() {
            super(0);
        }

        @Override
        public final androidx.lifecycle.h0.b invoke() {
            return ActSplash.this.getFactory();
        }
    }


}
