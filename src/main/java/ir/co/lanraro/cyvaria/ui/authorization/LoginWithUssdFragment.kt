/*
 * Drives a login/registration screen where the user picks USSD or SMS registration, sends a
 * register request through the injected view model, and reacts to the view model's events. Each
 * event changes the progress bar, the register and verify buttons, the title text or the host
 * ActLogin's banner image. The option click listeners installed by setupRulesText keep
 * selectedMode at 0 for USSD or 1 for SMS, and btnRegister passes that value to sendRegister.
 * Views may only be touched between onCreateView and onDestroyView, while loading start and end
 * are forwarded to a host that implements SettingsUiListener.
 */
package ir.co.lanraro.cyvaria.ui.authorization

import android.animation.Animator
import android.animation.ObjectAnimator
import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.UnderlineSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import app.ui.base.BaseFragment
import app.App
import app.ui.binding.LoginUssdBinding
import app.di.component.LoginComponentImpl
import app.di.provider.LoginModule
import app.payment.settings.listener.SettingsUiListener
import org.lanraro.cyvaria.app.R
import javax.inject.Inject

class LoginWithUssdFragment : BaseFragment<LoginWithUSSDViewModel>() {

    private var _binding: LoginUssdBinding? = null
    /**
     * Throws NullPointerException through !! if read before onCreateView or after onDestroyView,
     * so every event handler relies on observing with viewLifecycleOwner.
     */
    private val binding get() = _binding!!

    /**
     * Only the two option click listeners change this, so it holds 0 (USSD) or 1 (SMS) and is sent
     * unchanged to sendRegister.
     */
    private var selectedMode = 0

    /**
     * Taken from the host in onAttach and cleared in onDetach; while null, the loading observers
     * skip setRefreshing.
     */
    var listener: SettingsUiListener? = null
        private set

    @Inject
    lateinit var factory: LoginWithUSSDViewModel.ViewModelFactory

    /**
     * factory is lateinit, so reading it here before initArguments has injected it throws
     * UninitializedPropertyAccessException.
     */
    override fun getViewModelFactory(): ViewModelProvider.Factory = factory

    override fun getViewModelClass(): Class<LoginWithUSSDViewModel> = LoginWithUSSDViewModel::class.java

    override fun getLayoutId(): Int = R.layout.frg_login_ussd

    /**
     * Builds the login component over the app's repository component and injects this fragment,
     * which fills factory.
     */
    override fun initArguments() {
        val builder = LoginComponentImpl.builder()
        builder.setAppComponent(App.getInstance().getRepositoryComponent())
        builder.setModule(LoginModule())
        builder.build().injectLoginWithUssd(this)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // A host that does not implement SettingsUiListener leaves listener null rather than
        // failing.
        if (context is SettingsUiListener) this.listener = context
    }

    override fun onDetach() {
        super.onDetach()
        listener = null
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = LoginUssdBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun refreshData() {

    }

    override fun onResume() {
        super.onResume()
        // Re-running this replaces the option click listeners, so the callOnClick below uses
        // listeners bound to the current binding.
        setupRulesText()

        // Selects the USSD option, which always leaves selectedMode at 0.
        binding.registerWithUssd.callOnClick()

        binding.rlChangeAutoToSmsRegisterMode.visibility = View.GONE

        // Only showRegisterOptions sets the progress bar to INVISIBLE here, while loginModeEvent
        // uses GONE, so the banner is reset only after the options were shown.
        if (binding.prgUssdVerify.visibility == View.INVISIBLE)
            (parentActivity as ActLogin).binding.imgBanner.setImageDrawable(ContextCompat.getDrawable(parentActivity, R.drawable.auth_man))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupRulesText()

        // On narrow screens hide the center view and give the login area a white background
        val width = (parentActivity.getScreenSize().first as Number).toInt()
        // Width comes from the first value of getScreenSize, so 960 itself counts as narrow; the
        // lookups go through the host activity and are skipped silently if a view is missing.
        if (width <= 960) {
            activity?.findViewById<View>(R.id.centerView)?.visibility = View.GONE
            activity?.findViewById<View>(R.id.relativeSmsLogin)
                    ?.setBackgroundColor(ContextCompat.getColor(parentActivity, R.color.white))
        }


        binding.btnRegister.setOnClickListener {
            // Disabled until enableRegisterEvent fires or the confirm dialog's second action
            // re-enables it, which blocks repeated sends.
            binding.btnRegister.isEnabled = false
            viewModel.sendRegister(selectedMode)
        }

        binding.btnVerify.setOnClickListener {
            viewModel.verifyCode()
        }

        viewModel.loadingEvent().observe(viewLifecycleOwner, Observer { listener?.setRefreshing(true) })
        viewModel.loadingEndEvent().observe(viewLifecycleOwner, Observer { listener?.setRefreshing(false) })
        viewModel.confirmEvent().observe(viewLifecycleOwner, Observer {
            // The first callback confirms through the view model; the second only re-enables
            // btnRegister so the user can try again.
            dialogManager.showConfirmDialog(parentActivity, {
                viewModel.onConfirmed()
            }, {
                binding.btnRegister.isEnabled = true
            })
        })
        // showRegisterProgress also calls viewModel.submit, so this event both switches the UI and
        // starts the submit step.
        viewModel.registerProgressEvent().observe(viewLifecycleOwner, Observer { showRegisterProgress() })
        viewModel.smsRegisterEvent().observe(viewLifecycleOwner, Observer { showSmsRegisterState() })
        viewModel.loginModeEvent().observe(viewLifecycleOwner, Observer {
            // GONE rather than INVISIBLE keeps onResume from resetting the banner once login mode
            // is shown.
            binding.prgUssdVerify.visibility = View.GONE
            binding.btnVerify.visibility = View.VISIBLE
            binding.tvTitr.text = getString(R.string.str_login_mode)
        })
        viewModel.registerModeEvent().observe(viewLifecycleOwner, Observer {
            dialogManager.showConfirmDialog(parentActivity, {
                //send request
                showRegisterOptions()
                // Sends with the current selectedMode, after showRegisterOptions has made the
                // options visible again.
                binding.btnRegister.callOnClick()
            }, {
                //show select method
                showRegisterOptions()
                // The click hides rlChangeAutoToSmsRegisterMode, so the next line must come after
                // it to show the row.
                binding.registerWithSms.callOnClick()
                binding.rlChangeAutoToSmsRegisterMode.visibility = View.VISIBLE
                (parentActivity as ActLogin).binding.imgBanner.setImageDrawable(ContextCompat.getDrawable(parentActivity, R.drawable.auth_man))
            })
        })
        // Any error event shows the dialog manager's error with a null argument, whatever the view
        // model reported.
        viewModel.errorEvent().observe(viewLifecycleOwner, Observer { dialogManager.showError(parentActivity, null) })
        viewModel.enableRegisterEvent().observe(viewLifecycleOwner, Observer { binding.btnRegister.isEnabled = true })
    }

    private fun showRegisterOptions() {
        animateRegisterButtonShow()

        binding.registerWithSms.visibility = View.VISIBLE
        binding.registerWithUssd.visibility = View.VISIBLE
        // INVISIBLE is the marker that onResume checks before restoring the default banner.
        binding.prgUssdVerify.visibility = View.INVISIBLE

        binding.tvTitr.text = getString(R.string.str_choose_register_metod)

        (parentActivity as ActLogin).binding.imgBanner.setImageDrawable(ContextCompat.getDrawable(parentActivity, R.drawable.auth_hashtag))
    }

    private fun showRegisterProgress() {
        binding.registerWithSms.visibility = View.INVISIBLE
        binding.registerWithUssd.visibility = View.INVISIBLE
        binding.prgUssdVerify.visibility = View.VISIBLE
        binding.tvTitr.text = getString(R.string.str_in_register_completetion_progress)

        (parentActivity as ActLogin).binding.imgBanner.setImageDrawable(ContextCompat.getDrawable(parentActivity, R.drawable.auth_hashtag))

        // The button shrinks over 300 ms and becomes INVISIBLE at the end, while submit is called
        // right away without waiting for the animation.
        animateRegisterButtonHide()
        viewModel.submit()
    }

    private fun showSmsRegisterState() {
        (parentActivity as ActLogin).binding.imgBanner.setImageDrawable(ContextCompat.getDrawable(parentActivity, R.drawable.auth_sms))
        parentActivity.replaceFragment(LoginWithSmsFragment.create(), true)
    }

    private fun setupRulesText() {
        val rules = getString(R.string.str_rules)
        // str_rules_desc is formatted with str_rules, and the clickable span covers only the first
        // place that rules text appears.
        val rulesDesc = getString(R.string.str_rules_desc, rules)
        val string = SpannableString(rulesDesc)
        string.setSpan(object : ClickableSpan() {
            override fun onClick(widget: View) {
                dialogManager.showRules(parentActivity)
            }

            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                // Overrides the link colour chosen by super while keeping its other drawing
                // settings.
                ds.color = Color.BLACK
            }
        }, rulesDesc.indexOf(rules), rulesDesc.indexOf(rules) + rules.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)

        binding.tvRules.text = string
        // Runs after the text is set because underlineText rebuilds the span string from the
        // current text, copying the clickable span.
        underlineText(binding.tvRules, rules)

        binding.tvRules.movementMethod = LinkMovementMethod.getInstance()
        // A transparent highlight leaves no coloured box behind when the link is tapped.
        binding.tvRules.highlightColor = Color.TRANSPARENT

        binding.registerWithUssd.setOnClickListener {
            binding.rlChangeAutoToSmsRegisterMode.visibility = View.INVISIBLE
            // Tapping the option that is already selected only hides the row. For example, with
            // selectedMode 0 a USSD tap changes nothing else.
            if (selectedMode == 1) {
                binding.relativeTick2.visibility = View.GONE
                binding.relativeTick1.visibility = View.VISIBLE
                binding.registerWithSms.background = ContextCompat.getDrawable(parentActivity, R.drawable.option_register_gray)
                binding.registerWithUssd.background = ContextCompat.getDrawable(parentActivity, R.drawable.option_register_blue)
                binding.tvSms.setTextColor(ContextCompat.getColor(parentActivity, R.color.gray))
                binding.tvUssd.setTextColor(ContextCompat.getColor(parentActivity, R.color.material_grey_700))
                selectedMode = 0
            }
        }
        binding.registerWithSms.setOnClickListener {
            binding.rlChangeAutoToSmsRegisterMode.visibility = View.INVISIBLE
            // Mirrors the USSD listener: switches the tick, backgrounds and text colours to SMS,
            // then sets selectedMode to 1.
            if (selectedMode == 0) {
                binding.relativeTick2.visibility = View.VISIBLE
                binding.relativeTick1.visibility = View.GONE
                binding.registerWithUssd.background = ContextCompat.getDrawable(parentActivity, R.drawable.option_register_gray)
                binding.registerWithSms.background = ContextCompat.getDrawable(parentActivity, R.drawable.option_register_blue)
                binding.tvUssd.setTextColor(ContextCompat.getColor(parentActivity, R.color.gray))
                binding.tvSms.setTextColor(ContextCompat.getColor(parentActivity, R.color.material_grey_700))
                selectedMode = 1
            }
        }
    }

    private fun animateRegisterButtonHide() {
        // Scales only horizontally towards 0.01, so the button's height stays the same until
        // onAnimationEnd hides it.
        val animator = ObjectAnimator.ofFloat(binding.btnRegister, "scaleX", 0.01f)
        animator.duration = 300
        animator.start()
        animator.addListener(object : Animator.AnimatorListener {
            override fun onAnimationRepeat(animation: Animator) {}
            override fun onAnimationEnd(animation: Animator) {

                binding.btnRegister.visibility = View.INVISIBLE
            }

            override fun onAnimationCancel(animation: Animator) {}
            override fun onAnimationStart(animation: Animator) {}
        })
    }

    private fun animateRegisterButtonShow() {
        // Restores full width in 100 ms, three times faster than the hide, and makes the button
        // visible when the animation ends.
        val animator = ObjectAnimator.ofFloat(binding.btnRegister, "scaleX", 1f)
        animator.duration = 100
        animator.start()
        animator.addListener(object : Animator.AnimatorListener {
            override fun onAnimationRepeat(animation: Animator) {}
            override fun onAnimationEnd(animation: Animator) {
                binding.btnRegister.visibility = View.VISIBLE
            }

            override fun onAnimationCancel(animation: Animator) {}
            override fun onAnimationStart(animation: Animator) {}
        })
    }

    /**
     * Underlines every match, searching again from one past the last match start. For "ab ab" with
     * "ab", it finds 0, then 3, then gets -1 and stops.
     */
    fun underlineText(tv: TextView, textToUnderLine: String) {
        var startIndexOfLink: Int
        var lastIndexOfLink: Int

        val tvt = tv.text.toString()
        startIndexOfLink = tvt.indexOf(textToUnderLine)
        val s = SpannableString(tv.text)

        var i = 0
        while (i < tvt.length && startIndexOfLink != -1) {
            startIndexOfLink = tvt.indexOf(textToUnderLine, i)
            if (startIndexOfLink == -1)
                break
            lastIndexOfLink = startIndexOfLink + textToUnderLine.length
            s.setSpan(UnderlineSpan(), startIndexOfLink, lastIndexOfLink, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            // The view text is reset after each span, so a TextView that already has spans keeps
            // them and gains the underlines.
            tv.setText(s, TextView.BufferType.SPANNABLE)
            i = startIndexOfLink + 1
        }
    }

    companion object {

        /**
         * Creates the fragment without an arguments bundle, since the fragment reads none.
         */
        fun newInstance(): LoginWithUssdFragment {
            return LoginWithUssdFragment()
        }
    }
}
