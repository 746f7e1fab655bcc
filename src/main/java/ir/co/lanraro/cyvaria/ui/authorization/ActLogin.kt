package ir.co.lanraro.cyvaria.ui.authorization

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import app.App
import app.device.ConfigManager
import app.di.component.LoginComponentImpl
import app.di.provider.LoginModule
import app.dialog.DialogShower
import app.ui.base.ViewModelActivity
import app.ui.binding.LoginBinding
import javax.inject.Inject
import org.lanraro.cyvaria.app.R

/**
 * Login screen. It starts with the USSD registration, which can hand over to the SMS login; both
 * fragments live in frameAuth. A finished login starts ActMain through the navigation manager.
 */
class ActLogin : ViewModelActivity<LoginViewViewModelImpl>() {

    lateinit var binding: LoginBinding

    @Inject
    lateinit var configManager: ConfigManager

    @Inject
    lateinit var factory: LoginViewViewModelImpl.ViewModelFactory

    override fun getViewModelFactory(): ViewModelProvider.Factory = factory

    override fun getViewModelClass(): Class<LoginViewViewModelImpl> = LoginViewViewModelImpl::class.java

    /**
     * Runs before the view model is built, so the factory is injected here.
     */
    override fun initViews() {
        LoginComponentImpl.builder()
            .setAppComponent(App.getInstance().getRepositoryComponent())
            .setModule(LoginModule())
            .build()
            .injectLogin(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = LoginBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // After a recreation the fragment manager restores the shown fragment itself.
        if (savedInstanceState == null) {
            showFragment(LoginWithUssdFragment.newInstance())
        }
    }

    fun getDialogShower(): DialogShower = dialogManager

    override fun showFragment(frg: Fragment, addToStack: Boolean, second: Boolean) {
        val transaction = supportFragmentManager.beginTransaction()
        transaction.replace(R.id.frameAuth, frg, frg.javaClass.name)
        if (addToStack) {
            transaction.addToBackStack(frg.javaClass.name)
        }
        transaction.commit()
    }
}
