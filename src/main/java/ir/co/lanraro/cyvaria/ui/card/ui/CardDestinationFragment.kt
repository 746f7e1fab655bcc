package ir.co.lanraro.cyvaria.ui.card.ui

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import app.App
import app.charge.core.IconProvider
import shared.lib.core.util.KeyBoardHelper
import app.di.component.CardComponent
import app.di.provider.CardViewModelModule
import app.model.CardInquiryRequest
import com.google.gson.Gson
import app.ui.base.BaseFragment
import ir.co.lanraro.cyvaria.ui.card.viewmodel.CardDestinationViewModelImpl
import javax.inject.Inject
import org.lanraro.cyvaria.app.R

/**
 * Second card-to-card step: the destination card and the amount, checked against the limits of
 * the origin card's bank, then the origin card's details.
 */
class CardDestinationFragment : BaseFragment<CardDestinationViewModelImpl>() {

    @Inject
    lateinit var factory: CardDestinationViewModelImpl.Factory

    @Inject
    lateinit var resIdMapper: IconProvider

    @Inject
    lateinit var keyBoardHelper: KeyBoardHelper

    lateinit var cardInquiryRequest: CardInquiryRequest

    /** Minimum and maximum amount of the origin card's bank. */
    lateinit var limits: Pair<Double, Double>

    override fun getViewModelFactory(): ViewModelProvider.Factory = factory

    override fun getViewModelClass(): Class<CardDestinationViewModelImpl> = CardDestinationViewModelImpl::class.java

    override fun getLayoutId(): Int = R.layout.frg_card_destination

    override fun initArguments() {
        CardComponent.builder()
            .setComponent(App.instance.getRepositoryComponent())
            .setModule(CardViewModelModule())
            .build().injectDestination(this)
        // A fragment the system recreated has its values only in the arguments newInstance filled.
        if (!::cardInquiryRequest.isInitialized) {
            cardInquiryRequest = Gson().fromJson(requireArguments().getString("cardInquiryRequest"), CardInquiryRequest::class.java)
            @Suppress("UNCHECKED_CAST")
            limits = requireArguments().getSerializable("limits") as Pair<Double, Double>
        }
    }

    override fun refreshData() {
        parentActivity.setBackButtonVisible(true)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val destination = view.findViewById<EditText>(R.id.etDestinationCard)!!
        val amount = view.findViewById<EditText>(R.id.etAmount)!!
        val error = view.findViewById<TextView>(R.id.txtError)!!
        val bankLogo = view.findViewById<ImageView>(R.id.imgBankDest)!!
        destination.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                error.visibility = View.INVISIBLE
                val number = s.toString()
                // The bank shows once its six-digit prefix is typed.
                val bank = if (number.length >= 6) viewModel.findBankByPrefix(number.substring(0, 6)) else null
                if (bank != null) {
                    bankLogo.setImageResource(resIdMapper.getIconId(bank.logoResId))
                    bankLogo.visibility = View.VISIBLE
                } else {
                    bankLogo.visibility = View.INVISIBLE
                }
            }
        })
        view.findViewById<View>(R.id.btnNext)!!.setOnClickListener {
            keyBoardHelper.hideKeyboard(amount)
            viewModel.submit(destination.text.toString(), amount.text.toString(), limits)
        }
        viewModel.rejected.observe(viewLifecycleOwner, Observer { message ->
            error.visibility = View.VISIBLE
            error.text = message
        })
        viewModel.accepted.observe(viewLifecycleOwner, Observer { (destinationCard, value) ->
            parentActivity.showFragment(
                CardOriginInfoFragment.newInstance(
                    CardInquiryRequest(0, 0, cardInquiryRequest.sourceCard, destinationCard, "", value, "", "")
                ), true
            )
        })
    }

    companion object {
        /**
         * Like the other card-to-card steps, the values are kept in fields and in the arguments
         * (the request as Gson JSON), which the system keeps when it recreates the fragment.
         */
        fun newInstance(cardInquiryRequest: CardInquiryRequest, limits: Pair<Double, Double>): CardDestinationFragment {
            return CardDestinationFragment().apply {
                this.cardInquiryRequest = cardInquiryRequest
                this.limits = limits
                arguments = Bundle().apply {
                    putString("cardInquiryRequest", Gson().toJson(cardInquiryRequest))
                    putSerializable("limits", limits)
                }
            }
        }
    }
}
