/*
 * Drives a two-step SMS login screen: the user enters a mobile number to request a code, then
 * enters the received code to verify it. Views send input to the injected view model, and
 * observers started in onViewCreated react to its LiveData events by switching between the
 * register and verify layouts, updating a resend countdown and showing dialogs or toasts. The
 * binding lives only between onCreateView and onDestroyView. The host listener lives only between
 * onAttach and onDetach.
 */
package ir.co.lanraro.cyvaria.ui.authorization

import android.content.Context
import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import app.ui.binding.LoginSmsBinding
import app.di.component.LoginComponentImpl
import app.di.provider.LoginModule
import app.payment.settings.listener.SettingsUiListener
import app.App
import app.ui.base.BaseActivity
import app.ui.base.BaseFragment
import javax.inject.Inject
import org.lanraro.cyvaria.app.R

/**
 * Hands the base fragment the layout id, view model class and an injected factory, so the base can
 * build the view model exposed as viewModel.
 */
class LoginWithSmsFragment : BaseFragment<LoginWithSMSViewModel>() {

    /**
     * Set in onCreateView and cleared in onDestroyView, so it is non-null only while the view
     * exists.
     */
    private var _binding: LoginSmsBinding? = null

    /**
     * Throws NullPointerException if read before onCreateView or after onDestroyView.
     */
    private val binding get() = _binding!!

    /**
     * Stays null when the host activity does not implement SettingsUiListener, so callers use a
     * safe call.
     */
    private var listener: SettingsUiListener? = null

    @Inject
    lateinit var factory: LoginWithSMSViewModel.ViewModelFactory

    override fun initArguments() {
        // Builds the DI component and injects factory. This must run before getViewModelFactory is
        // read, or the lateinit factory throws UninitializedPropertyAccessException.
        LoginComponentImpl.builder()
            .setAppComponent(App.getInstance().getRepositoryComponent())
            .setModule(LoginModule())
            .build()
            .injectLoginWithSms(this)
    }

    override fun getLayoutId(): Int {
        return R.layout.frg_login_sms
    }

    override fun getViewModelFactory(): ViewModelProvider.Factory {
        return factory
    }

    override fun getViewModelClass(): Class<LoginWithSMSViewModel> {
        return LoginWithSMSViewModel::class.java
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflates without attaching, because the fragment manager adds the returned root itself.
        _binding = LoginSmsBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is SettingsUiListener) {
            listener = context
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onDetach() {
        super.onDetach()
        listener = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Observers are registered before listeners, so events fired by the first user action
        // already have a receiver.
        observeViewModel()
        setupListeners()
        // Simplified layout when the screen size is at most 960
        if ((this.parentActivity.getScreenSize().first as Number).toInt() <= 960) {
            // These views are looked up in the activity, not the binding, so the safe calls do
            // nothing when the activity lacks them.
            activity?.findViewById<View>(R.id.centerView)?.visibility = View.GONE
            activity?.findViewById<View>(R.id.relativeSmsLogin)
                ?.setBackgroundColor(ContextCompat.getColor(this.parentActivity, R.color.white))
        }
    }

    override fun refreshData() {
    }

    private fun setupListeners() {
        // Every editor action, whatever actionId it carries, requests a code. Returning true
        // consumes the event.
        binding.etMobile.setOnEditorActionListener(TextView.OnEditorActionListener { v: TextView?, actionId: Int, event: KeyEvent? ->
            requestCode()
            true
        })
        binding.btnRegisterSms.setOnClickListener(View.OnClickListener { v: View? -> requestCode() })
        binding.btnLoginSms.setOnClickListener(View.OnClickListener { v: View? ->
            viewModel.submitCode(
                binding.etCode.text.toString()
            )
        })
        binding.etCode.setOnEditorActionListener(TextView.OnEditorActionListener { v: TextView?, actionId: Int, event: KeyEvent? ->
            viewModel.submitCode(
                binding.etCode.text.toString()
            )
            true
        })
        binding.tvResent.setOnClickListener(View.OnClickListener { v: View? ->
            viewModel.resendCode()
        })
        // Re-enables the register button disabled by resetEvent, then posts loginEvent. Its
        // observer calls resetToRegister, which clears the number and shows the register layout
        // again.
        binding.tvEditNumber.setOnClickListener(View.OnClickListener { v: View? ->
            binding.btnRegisterSms.isEnabled = true
            viewModel.loginEvent.setValue(Any())
        })
        binding.imgEditNumber.setOnClickListener(View.OnClickListener { v: View? ->
            binding.btnRegisterSms.isEnabled = true
            viewModel.loginEvent.setValue(Any())
        })
    }

    private fun observeViewModel() {
        viewModel.countdownEvent.observe(
            viewLifecycleOwner
        ) { count: Int -> this.updateCountdown(count) }
        viewModel.resentCodeEvent.observe(
            viewLifecycleOwner
        ) { msg: String -> (activity as BaseActivity).showToast(msg) }
        // The event payload is ignored. Each emission only hides the soft keyboard.
        viewModel.progressEvent.observe(
            viewLifecycleOwner
        ) { event: Any? -> (activity as BaseActivity).hideKeyboard(binding.root) }
        viewModel.getMobileNumberEventValue.observe(
            viewLifecycleOwner
        ) { mobile: String -> showVerifyScreen(mobile) }
        viewModel.loginEvent.observe(
            viewLifecycleOwner
        ) { event: Any? -> resetToRegister() }
        viewModel.secondaryAction.observe(
            viewLifecycleOwner
        ) { listener?.hideContent() }
        // Requires the host activity to be ActLogin, since it is cast to reach the dialog shower.
        viewModel.verifyEvent.observe(viewLifecycleOwner) {
            (activity as ActLogin).getDialogShower()
            .showGeneralDialog(
                activity as ActLogin,
                "شماره موبایل وارد شده استباه است"
            )
        }
        // Like the other observers, this one is tied to the view's lifecycle.
        viewModel.registrationErrorEvent.observe(
            viewLifecycleOwner
        ) { event: Any? ->
            dialogManager.showMessage(this.parentActivity, null)
            // Both buttons are re-enabled so the user can retry after a failed registration.
            binding.btnRegisterSms.setEnabled(true)
            binding.btnLoginSms.setEnabled(true)
        }
        viewModel.verifyErrorEvent.observe(
            viewLifecycleOwner
        ) { event: Any? ->
            dialogManager.showMessage(
                this.parentActivity,
                this.parentActivity.getString(R.string.str_verification_code_error)
            )
        }
        // Disables the register button until one of the edit-number handlers turns it back on.
        viewModel.resetEvent.observe(
            viewLifecycleOwner
        ) { reset: Any? -> binding.btnRegisterSms.setEnabled(false) }
    }

    private fun showVerifyScreen(mobile: String) {
        // Hides the number entry, shows the code entry, login button and resend area, and makes
        // the register button invisible while keeping its space.
        viewModel.trackEvent()
        binding.cRegister.visibility = View.GONE
        binding.cVerifySms.visibility = View.VISIBLE
        binding.btnRegisterSms.visibility = View.INVISIBLE
        binding.btnLoginSms.visibility = View.VISIBLE
        binding.resentLayout.visibility = View.VISIBLE
        // Drops the first two characters and prefixes "0". A 12-character value becomes "0"
        // followed by its last 10 characters.
        binding.tvEditNumber.text = String.format("0%s", mobile.substring(2))
    }

    private fun resetToRegister() {
        // Asserts the editable text is non-null before clearing it.
        binding.etMobile.text!!.clear()
        binding.cRegister.visibility = View.VISIBLE
        binding.cVerifySms.visibility = View.GONE
        binding.btnRegisterSms.visibility = View.VISIBLE
        binding.btnLoginSms.visibility = View.GONE
        binding.resentLayout.visibility = View.GONE
    }

    private fun requestCode() {
        viewModel.submitPhoneNumber(binding.etMobile.text.toString())
    }

    private fun updateCountdown(countDownCounter: Int) {
        // At zero or below, the resend link replaces the counter and the view model is told to
        // stop counting.
        if (countDownCounter <= 0) {
            binding.tvResent.visibility = View.VISIBLE
            binding.tvCounter.visibility = View.INVISIBLE
            viewModel.stopCountdown()
        } else {
            binding.tvResent.visibility = View.INVISIBLE
            binding.tvCounter.visibility = View.VISIBLE
            // For example, 125 gives minute 2 and second 5, which display as "02:05". Minutes of
            // 100 or more show all their digits.
            val minute: Int = countDownCounter / 60
            val second: Int = countDownCounter % 60
            binding.tvCounter.text = String.format(
                "%s:%s",
                if (minute < 10) "0$minute" else minute.toString(),
                if (second < 10) "0$second" else second.toString()
            )
        }
    }

    companion object {
        /**
         * Takes no arguments, so the fragment carries no arguments bundle.
         */
        fun create(): LoginWithSmsFragment {
            return LoginWithSmsFragment()
        }
    }
}
