/*
 * Builds the about screen from the help_content string resource, bolding four fixed ranges and
 * turning four contact strings into tappable links whose taps call the view model. The view
 * binding exists only between onCreateView and onDestroyView, and setupAboutText runs in
 * onViewCreated, inside that window. initArguments builds a component from the app's core
 * component and injects the view model factory that getViewModelFactory returns. The four
 * ClickableSpan fields are created with the fragment and reach the view model only when a link is
 * tapped.
 */
package ir.co.lanraro.cyvaria.aboutus

import android.graphics.Color
import android.graphics.Typeface
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.StyleSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import app.ui.binding.AboutUsBinding as FrgAboutUsBinding
import app.di.component.AboutUsComponentImpl
import app.di.provider.AboutUsModule
import app.App
import ir.cyvaria.libcore.common.parents.ActBase
import app.ui.base.BaseFragment
import javax.inject.Inject
import org.lanraro.cyvaria.app.R

class AboutUsFragment : BaseFragment<AboutUsViewModel>() {

    private var _binding: FrgAboutUsBinding? = null

    /**
     * Throws NullPointerException if read before onCreateView or after onDestroyView, because
     * _binding is null then.
     */
    private val binding: FrgAboutUsBinding
        get() = _binding!!

    /**
     * Offsets come from indexOf on one copy of the resource and are applied to a second copy of
     * the same resource, so each found position marks the same characters in both.
     */
    private fun setupAboutText() {
        var contentText = resources.getString(R.string.help_content)
        val phoneIndex = contentText.indexOf("55501 (000)")
        val emailIndex = contentText.indexOf("info@x.example")
        val telegramIndex = contentText.indexOf("https://t.me/sample_shop")
        val instagramIndex = contentText.indexOf("https://www.instagram.com/sample_shop")
        val spannable = SpannableStringBuilder(resources.getString(R.string.help_content))
        // Bold headings at fixed positions of the help text
        spannable.setSpan(
            StyleSpan(Typeface.BOLD),
            0,
            8,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        spannable.setSpan(
            StyleSpan(Typeface.BOLD),
            9,
            33,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        // These ends are absolute; setSpan throws if help_content is shorter than the end given,
        // 681 characters for the last heading.
        spannable.setSpan(
            StyleSpan(Typeface.BOLD),
            400,
            436,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        spannable.setSpan(
            StyleSpan(Typeface.BOLD),
            670,
            681,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        // The length added to each index must equal the searched text's length: 11 for "55501
        // (000)", 14 for the address, 24 for the Telegram link and 37 for the Instagram link. indexOf gives -1 when help_content lacks
        // the text, and setSpan then throws.
        spannable.setSpan(
            phoneSpan,
            phoneIndex, phoneIndex + 11,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        spannable.setSpan(
            emailSpan,
            emailIndex, emailIndex + 14,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        spannable.setSpan(
            telegramSpan,
            telegramIndex, telegramIndex + 24,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        spannable.setSpan(
            instagramSpan,
            instagramIndex, instagramIndex + 37,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        binding.aboutTextContent_TextView.text = spannable
        // Without LinkMovementMethod the TextView never routes touches to the ClickableSpans, so
        // their onClick would not run.
        binding.aboutTextContent_TextView.movementMethod = LinkMovementMethod.getInstance()
        // Hides the selection colour the TextView otherwise draws over a link while it is pressed.
        binding.aboutTextContent_TextView.highlightColor = Color.TRANSPARENT
    }


    /**
     * lateinit: reading it before initArguments has injected it throws
     * UninitializedPropertyAccessException.
     */
    @Inject
    internal lateinit var factory: AboutUsViewModelImpl.AboutUsViewModelFactory

    override fun getViewModelFactory(): ViewModelProvider.Factory = factory

    override fun getViewModelClass(): Class<AboutUsViewModel> = AboutUsViewModel::class.java

    override fun getLayoutId(): Int {
        return R.layout.frg_about_us
    }

    /**
     * The injection fills factory; this has to happen before getViewModelFactory is asked for the
     * factory.
     */
    override fun initArguments() {
        AboutUsComponentImpl.builder()
            .setAppComponent(App.instance.coreComponent)
            .setModule(AboutUsModule())
            .build()
            .injectAboutUs(this)
    }

    override fun refreshData() {}

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The cast throws ClassCastException if the host activity is not an ActBase.
        parentActivity = activity as ActBase
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // parentActivity is set in onCreate, which the fragment lifecycle runs before
        // onViewCreated.
        parentActivity.setBackButtonVisible(true)
        setupAboutText()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FrgAboutUsBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding stops the fragment holding the destroyed view tree; binding then
        // throws until the next onCreateView.
        _binding = null
    }

    companion object {

        fun newInstance(): AboutUsFragment {
            return AboutUsFragment()
        }
    }

    /**
     * The same span objects are reused each time setupAboutText runs; onClick reads viewModel only
     * when a link is tapped. updateDrawState keeps the paint set by super and turns underlining
     * on, a pattern all four spans share.
     */
    private val phoneSpan: ClickableSpan = object : ClickableSpan() {
        override fun onClick(widget: View) {
                viewModel.callPhone("00055501")
        }

        override fun updateDrawState(ds: TextPaint) {
            super.updateDrawState(ds)
            ds.isUnderlineText = true
        }
    }
    private val emailSpan: ClickableSpan = object : ClickableSpan() {
        override fun onClick(widget: View) {
            viewModel.sendMail("info@x.example")
        }

        override fun updateDrawState(ds: TextPaint) {
            super.updateDrawState(ds)
            ds.isUnderlineText = true
        }
    }
    private val telegramSpan: ClickableSpan = object : ClickableSpan() {
        override fun onClick(widget: View) {
            viewModel.openTelegram("https://t.me/sample_shop")
        }

        override fun updateDrawState(ds: TextPaint) {
            super.updateDrawState(ds)
            ds.isUnderlineText = true
        }
    }
    private val instagramSpan: ClickableSpan = object : ClickableSpan() {
        override fun onClick(widget: View) {
            viewModel.openInstagram("https://www.instagram.com/sample_shop")
        }

        override fun updateDrawState(ds: TextPaint) {
            super.updateDrawState(ds)
            ds.isUnderlineText = true
        }
    }
}
