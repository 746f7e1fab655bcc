/*
 * Shows the confirmation step of a card-to-card transfer. It displays both card numbers with their
 * bank logos, the destination holder's name and the amount. On accept it can save the source card,
 * then asks the view model for a transfer built from the inquiry response's reference and key plus
 * the request's card details. The request and response come either from the fields newInstance
 * sets or, after recreation, from the Gson JSON read back in initArguments. Once onViewCreated has
 * called bindCardDetails, a transaction result from the view model opens CardToCardFactorFragment.
 */
package ir.co.lanraro.cyvaria.ui.card.ui

import android.os.Bundle
import android.view.View
import android.widget.CheckBox
import android.widget.ProgressBar
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import app.charge.core.IconProvider
import app.model.CardInquiryRequest
import app.model.CardInquiryResponse
import app.model.CardTransactionResponse
import app.model.TransferRequest
import app.ui.base.BaseFragment
import app.App
import app.di.component.CardComponent
import app.di.provider.CardViewModelModule
import com.google.gson.Gson
import ir.co.lanraro.cyvaria.ui.card.viewmodel.CardToCardInquiryViewModelImpl
import ir.cyvaria.libcore.utils.widget.ButtonCustom
import ir.cyvaria.libcore.utils.widget.ImageViewCustom
import ir.cyvaria.libcore.utils.widget.TextViewCurrency
import ir.cyvaria.libcore.utils.widget.TextViewCustom
import ir.cyvaria.libcore.utils.widget.TextViewCustomBold
import javax.inject.Inject
import org.lanraro.cyvaria.app.R

class CardToCardInquiryFragment : BaseFragment<CardToCardInquiryViewModelImpl>() {

    @Inject
    lateinit var factory: CardToCardInquiryViewModelImpl.Factory
    @Inject
    lateinit var resIdMapper: IconProvider

    /**
     * recordId and recordCode are copied from the inquiry response in bindCardDetails and stay
     * null when there is no response. The accept button sends a transfer only when both are set.
     */
    private var recordId: Long? = null
    private var recordCode: String? = null
    lateinit var cardInquiryRequest: CardInquiryRequest
    lateinit var cardInquiryResponse: CardInquiryResponse
    lateinit var fullName: String

    /**
     * Picks the bank by the first six digits of the card number's decimal string, so
     * 1234567812345678 gives "123456". Its logo is then drawn through resIdMapper. A number with
     * fewer than six digits makes substring throw.
     */
    private fun loadBankLogo(imageView: ImageViewCustom, cardNumber: Long) {
        imageView.setImageDrawable(
            resIdMapper.getIconDrawable(
                viewModel.findBankByPrefix(cardNumber.toString().substring(0, 6)).logoResId
            )
        )
    }

    private fun bindCardDetails() {
        // For example 1234567812345678 becomes "1234 - 5678 - 1234 - 5678". The lookahead stops a
        // separator from being added after the last group.
        if (::cardInquiryRequest.isInitialized) {
            // Card numbers are shown in groups of four digits
            requireView().findViewById<TextViewCustom>(R.id.txtOriginCard)!!.text =
                cardInquiryRequest.sourceCard.toString().replace("(\\d{4})(?=\\d)".toRegex(), "$1 - ")
            loadBankLogo(requireView().findViewById<ImageViewCustom>(R.id.imgBankCardOrigin)!!, cardInquiryRequest.sourceCard)
            requireView().findViewById<TextViewCustom>(R.id.txtDestCard)!!.text =
                cardInquiryRequest.destinationCard.toString().replace("(\\d{4})(?=\\d)".toRegex(), "$1 - ")
            loadBankLogo(requireView().findViewById<ImageViewCustom>(R.id.imgBankCardDest)!!, cardInquiryRequest.destinationCard)
        }
        // Bound to viewLifecycleOwner, so the observer is dropped when the view is destroyed.
        // onChanged reads fullName, which is assigned only in the response branch below.
        viewModel.transactionResult().observe(viewLifecycleOwner, object : Observer<CardTransactionResponse> {
            override fun onChanged(transactionResponse: CardTransactionResponse) {
                if (::cardInquiryRequest.isInitialized) {
                    parentActivity.showFragment(
                        CardToCardFactorFragment.createInstance(fullName, cardInquiryRequest, transactionResponse)
                    )
                }
            }
        })
        // The name shown here is also kept in fullName for the factor screen. The amount is shown
        // only when the request is present too.
        if (::cardInquiryResponse.isInitialized) {
            requireView().findViewById<TextViewCustomBold>(R.id.txtDestFullName)!!.text = cardInquiryResponse.fullName
            fullName = cardInquiryResponse.fullName
            if (::cardInquiryRequest.isInitialized) {
                requireView().findViewById<TextViewCurrency>(R.id.txtAmount)!!.text =
                    cardInquiryRequest.amount.toString()
            }
            recordId = cardInquiryResponse.referenceId
            recordCode = cardInquiryResponse.transferKey
        }
        // The card save is requested before the transfer, and runs whenever the checkbox is
        // ticked, even if the transfer is then skipped for a missing reference id or key.
        requireView().findViewById<ButtonCustom>(R.id.btnAccept)!!.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                if (requireView().findViewById<CheckBox>(R.id.checkboxAddToCards)!!.isChecked) {
                    if (::cardInquiryRequest.isInitialized) {
                        viewModel.saveCard(cardInquiryRequest.sourceCard.toString())
                    }
                }
                if (recordId != null && recordCode != null) {
                    if (::cardInquiryRequest.isInitialized) {
                        viewModel.transfer(
                            TransferRequest(
                                recordId!!,
                                recordCode!!,
                                cardInquiryRequest.expirationMonth,
                                cardInquiryRequest.expirationYear,
                                cardInquiryRequest.cvv2,
                                cardInquiryRequest.pin,
                                cardInquiryRequest.description
                            )
                        )
                    }
                }
            }
        })
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        bindCardDetails()
    }

    /**
     * factory is lateinit, so initArguments must have injected it before this is called, or
     * reading it throws.
     */
    override fun getViewModelFactory(): ViewModelProvider.Factory = factory
    override fun getViewModelClass(): Class<CardToCardInquiryViewModelImpl> = CardToCardInquiryViewModelImpl::class.java
    override fun getLayoutId(): Int = R.layout.frg_card_to_card_inquiry

    override fun initArguments() {
        // Builds CardComponent on the app's repository component and injects factory and
        // resIdMapper into this fragment.
        val builder = CardComponent.builder()
        builder.setComponent(App.get().repositoryComponent)
        builder.setModule(CardViewModelModule())
        builder.build().injectInquiry(this)
        // A fragment the system recreated has the request and the response only in the arguments
        // newInstance filled.
        if (!::cardInquiryRequest.isInitialized) {
            cardInquiryRequest = Gson().fromJson(requireArguments().getString("cardInquiryRequest"), CardInquiryRequest::class.java)
            cardInquiryResponse = Gson().fromJson(requireArguments().getString("cardInquiryResponse"), CardInquiryResponse::class.java)
        }
    }

    override fun refreshData() {
        parentActivity.setBackButtonVisible(true)
    }

    /**
     * While resumed, the progress bar is visible and the accept button is disabled; onPaused hides
     * the bar and enables the button again.
     */
    override fun onResumed() {
        requireView().findViewById<ProgressBar>(R.id.prg)!!.visibility = View.VISIBLE
        requireView().findViewById<ButtonCustom>(R.id.btnAccept)!!.isEnabled = false
    }

    override fun onPaused() {
        requireView().findViewById<ProgressBar>(R.id.prg)!!.visibility = View.INVISIBLE
        requireView().findViewById<ButtonCustom>(R.id.btnAccept)!!.isEnabled = true
    }

    companion object {
        /**
         * Fields are assigned directly and also put in the arguments as Gson JSON, so a fragment
         * restored by the system reads them back in initArguments.
         */
        fun newInstance(cardInquiryRequest: CardInquiryRequest, cardInquiryResponse: CardInquiryResponse): CardToCardInquiryFragment {
            return CardToCardInquiryFragment().apply {
                this.cardInquiryRequest = cardInquiryRequest
                this.cardInquiryResponse = cardInquiryResponse
                arguments = Bundle().apply {
                    putString("cardInquiryRequest", Gson().toJson(cardInquiryRequest))
                    putString("cardInquiryResponse", Gson().toJson(cardInquiryResponse))
                }
            }
        }
    }
}
