package ir.co.lanraro.cyvaria.ui.card.ui

import android.os.Bundle
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import app.App
import app.charge.core.IconProvider
import app.di.component.CardComponent
import app.di.provider.CardViewModelModule
import app.model.CardInquiryRequest
import app.model.OtpRequest
import com.google.gson.Gson
import app.ui.base.BaseFragment
import ir.co.lanraro.cyvaria.ui.card.viewmodel.CardOriginInfoViewModelImpl
import javax.inject.Inject
import org.lanraro.cyvaria.app.R

/**
 * Third card-to-card step: the origin card's cvv2, expiry and second password, with the one-time
 * password sent on request and a 120-second wait before it can be sent again. The inquiry's answer
 * opens the confirmation.
 */
class CardOriginInfoFragment : BaseFragment<CardOriginInfoViewModelImpl>() {

    @Inject
    lateinit var factory: CardOriginInfoViewModelImpl.Factory

    @Inject
    lateinit var resIdMapper: IconProvider

    lateinit var cardInquiryRequest: CardInquiryRequest

    override fun getViewModelFactory(): ViewModelProvider.Factory = factory

    override fun getViewModelClass(): Class<CardOriginInfoViewModelImpl> = CardOriginInfoViewModelImpl::class.java

    override fun getLayoutId(): Int = R.layout.frg_card_origin_info

    override fun initArguments() {
        CardComponent.builder()
            .setComponent(App.instance.getRepositoryComponent())
            .setModule(CardViewModelModule())
            .build().injectOriginInfo(this)
        // A fragment the system recreated has the request only in the arguments newInstance filled.
        if (!::cardInquiryRequest.isInitialized) {
            cardInquiryRequest = Gson().fromJson(requireArguments().getString("cardInquiryRequest"), CardInquiryRequest::class.java)
        }
    }

    override fun refreshData() {
        parentActivity.setBackButtonVisible(true)
    }

    override fun onDestroyView() {
        viewModel.cancelCountdown()
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val cvv2 = view.findViewById<EditText>(R.id.etCvv2)!!
        val month = view.findViewById<EditText>(R.id.etExpireMonth)!!
        val year = view.findViewById<EditText>(R.id.etExpireYear)!!
        val pin = view.findViewById<EditText>(R.id.etPin)!!
        val description = view.findViewById<EditText>(R.id.etDescription)!!
        val otp = view.findViewById<TextView>(R.id.btnOtp)!!
        val counter = view.findViewById<TextView>(R.id.txtOtpCounter)!!
        val error = view.findViewById<TextView>(R.id.txtError)!!

        otp.setOnClickListener {
            otp.isEnabled = false
            viewModel.requestOtp(OtpRequest(cardInquiryRequest.sourceCard, cardInquiryRequest.amount.toDouble()))
        }
        view.findViewById<View>(R.id.btnInquiry)!!.setOnClickListener {
            val expireMonth = month.text.toString().toIntOrNull()
            val expireYear = year.text.toString().toIntOrNull()
            if (cvv2.text.isNullOrEmpty() || pin.text.isNullOrEmpty() || expireMonth == null || expireYear == null) {
                error.visibility = View.VISIBLE
                error.text = viewModel.getSettings().emptyErrorMessage()
                return@setOnClickListener
            }
            error.visibility = View.INVISIBLE
            cardInquiryRequest = CardInquiryRequest(
                expireMonth, expireYear, cardInquiryRequest.sourceCard, cardInquiryRequest.destinationCard,
                cvv2.text.toString(), cardInquiryRequest.amount, description.text.toString(), pin.text.toString()
            )
            viewModel.inquireCard(cardInquiryRequest)
        }

        viewModel.settingFlag().observe(viewLifecycleOwner, Observer { show ->
            otp.visibility = if (show == true) View.VISIBLE else View.GONE
        })
        viewModel.countdownSeconds().observe(viewLifecycleOwner, Observer { seconds ->
            if (seconds <= 0) {
                viewModel.cancelCountdown()
                counter.visibility = View.INVISIBLE
                otp.isEnabled = true
            } else {
                counter.visibility = View.VISIBLE
                counter.text = String.format("%02d:%02d", seconds / 60, seconds % 60)
            }
        })
        viewModel.otpSent().observe(viewLifecycleOwner, Observer { otp.isEnabled = false })
        viewModel.otpFailure().observe(viewLifecycleOwner, Observer { otp.isEnabled = true })
        viewModel.errorMessage().observe(viewLifecycleOwner, Observer { message ->
            error.visibility = View.VISIBLE
            error.text = message
        })
        viewModel.inquiryResult().observe(viewLifecycleOwner, Observer { response ->
            parentActivity.showFragment(CardToCardInquiryFragment.newInstance(cardInquiryRequest, response), true)
        })
    }

    companion object {
        fun newInstance(cardInquiryRequest: CardInquiryRequest): CardOriginInfoFragment {
            return CardOriginInfoFragment().apply {
                this.cardInquiryRequest = cardInquiryRequest
                arguments = Bundle().apply { putString("cardInquiryRequest", Gson().toJson(cardInquiryRequest)) }
            }
        }
    }
}
