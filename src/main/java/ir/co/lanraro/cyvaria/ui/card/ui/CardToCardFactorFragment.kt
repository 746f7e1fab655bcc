/*
 * Shows the receipt for a card-to-card transfer: both card numbers grouped in fours, the amount,
 * the receiver name, both bank logos, and either the transaction details or a status in red.
 * createInstance sets the request, receiver name and optional result as fields and also writes
 * them into the arguments, which initArguments reads back when the fields are empty. onViewCreated
 * then calls setupListeners, which fills the views from those fields and wires the accept and
 * share controls. Sharing hides both controls, captures the window into a PNG in the cache folder
 * and offers it through a chooser. The view model supplies the bank lookup by card prefix and
 * later status text.
 */
package ir.co.lanraro.cyvaria.ui.card.ui

import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.ProgressBar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import app.di.component.CardComponent
import app.di.provider.CardViewModelModule
import app.model.CardInquiryRequest
import app.model.CardTransactionResponse
import app.ui.base.BaseFragment
import app.charge.core.IconProvider
import app.App
import com.google.gson.Gson
import ir.co.lanraro.cyvaria.ui.card.viewmodel.CardToCardFactorViewModelImpl
import ir.co.lanraro.cyvaria.ui.main.MainFragment
import ir.cyvaria.libcore.utils.widget.ButtonCustom
import ir.cyvaria.libcore.utils.widget.TextViewCurrency
import ir.cyvaria.libcore.utils.widget.TextViewCustom
import ir.cyvaria.libcore.utils.widget.TextViewCustomBold
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import javax.inject.Inject
import org.lanraro.cyvaria.app.R

class CardToCardFactorFragment : BaseFragment<CardToCardFactorViewModelImpl>() {

    /**
     * Set by the injectFactor call in initArguments and returned by getViewModelFactory.
     */
    @Inject
    lateinit var factory: CardToCardFactorViewModelImpl.Factory

    lateinit var cardInquiryRequest: CardInquiryRequest

    /**
     * Null means no result came back; setupListeners then shows a fixed status text in red and
     * leaves out the date, time and reference fields.
     */
    var transactionResult: CardTransactionResponse? = null

    /**
     * When null, the receiver text view keeps whatever text the layout gives it.
     */
    private var receiverName: String? = null

    /**
     * Turns a bank's logoResId into the drawable id set on the two bank icons.
     */
    @Inject
    lateinit var resIdMapper: IconProvider

    override fun getViewModelFactory(): ViewModelProvider.Factory {
        return factory
    }

    override fun getViewModelClass(): Class<CardToCardFactorViewModelImpl> {
        return CardToCardFactorViewModelImpl::class.java
    }

    override fun getLayoutId(): Int {
        return R.layout.frg_card_to_card_factor
    }

    override fun initArguments() {
        // Builds the card component on top of the app's repository component and injects factory
        // and resIdMapper into this fragment.
        CardComponent.builder()
            .setComponent(App.instance.getRepositoryComponent())
            .setModule(CardViewModelModule())
            .build().injectFactor(this)
        // A fragment the system recreated has its values only in the arguments createInstance
        // filled.
        if (!::cardInquiryRequest.isInitialized) {
            cardInquiryRequest = Gson().fromJson(requireArguments().getString("cardInquiryRequest"), CardInquiryRequest::class.java)
            receiverName = requireArguments().getString("fullName")
            // createInstance stores a null result as the JSON text "null", which Gson reads back
            // as null, so the failed-transfer branch in setupListeners still applies after
            // recreation.
            transactionResult = Gson().fromJson(requireArguments().getString("transactionResult"), CardTransactionResponse::class.java)
        }
    }

    /**
     * Brings back the accept and share controls that the share click hides, and hides the
     * activity's back button.
     */
    override fun refreshData() {
        requireView().findViewById<ButtonCustom>(R.id.btnAccept)!!.visibility =
            View.VISIBLE
        requireView().findViewById<ConstraintLayout>(R.id.share)!!.visibility =
            View.VISIBLE
        parentActivity.setBackButtonVisible(false)
    }

    /**
     * As written, the progress bar is shown while the fragment is resumed and hidden again in
     * onPaused.
     */
    override fun onResumed() {
        requireView().findViewById<ProgressBar>(R.id.prg)!!.visibility = View.VISIBLE
    }

    override fun onPaused() {
        requireView().findViewById<ProgressBar>(R.id.prg)!!.visibility = View.INVISIBLE
    }

    /**
     * Takes a bitmap from the root view's drawing cache while the cache is enabled, so the
     * returned image outlives the cache being switched off again.
     */
    private fun captureScreen(view: View): Bitmap {
        val screenView = view.rootView
        screenView.isDrawingCacheEnabled = true
        val bitmap = Bitmap.createBitmap(screenView.drawingCache)
        screenView.isDrawingCacheEnabled = false
        return bitmap
    }

    /**
     * Writes to the same cache path on every share, so each capture replaces the previous image;
     * the folder is created when it is missing.
     */
    private fun saveBitmap(bitmap: Bitmap): Uri {
        val imagesFolder = File(activity?.cacheDir, "images")
        imagesFolder.mkdirs()
        val file = File(imagesFolder, "shared_image.png")
        // use closes the stream even if compress throws; PNG is lossless, so the quality value 90
        // has no effect on the output.
        FileOutputStream(file).use { stream ->
            bitmap.compress(Bitmap.CompressFormat.PNG, 90, stream)
        }
        // The authority is the package name plus ".SharedProvider" and must match a FileProvider
        // declared under that name, or getUriForFile throws.
        return FileProvider.getUriForFile(
            activity!!,
            parentActivity.packageName + ".SharedProvider",
            file
        )
    }

    private fun launchShareIntent(uri: Uri) {
        val intent = Intent()
        intent.action = Intent.ACTION_SEND
        intent.putExtra(Intent.EXTRA_STREAM, uri)
        intent.type = "image/png"
        // A null chooser title leaves the system's default title in place.
        startActivity(Intent.createChooser(intent, null))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupListeners()
    }

    private fun setupListeners() {
        requireView().findViewById<ButtonCustom>(R.id.btnAccept)!!
            .setOnClickListener {
                // With flags 0 this pops every entry above the one named after MainFragment and
                // keeps that entry, returning the user to it.
                parentActivity.supportFragmentManager
                    .popBackStack(MainFragment::class.java.name, 0)
            }
        requireView().findViewById<ConstraintLayout>(R.id.share)!!
            .setOnClickListener {
                // Both controls are hidden before the capture so they do not appear in the shared
                // image.
                requireView().findViewById<ButtonCustom>(R.id.btnAccept)!!.visibility =
                    View.INVISIBLE
                requireView().findViewById<ConstraintLayout>(R.id.share)!!.visibility =
                    View.INVISIBLE
                // factorConstraint only serves to reach the root view, so captureScreen records
                // the whole window, not just this container.
                val imgBitmap = activity?.window?.decorView?.findViewById<View>(R.id.factorConstraint)!!
                try {
                    launchShareIntent(saveBitmap(captureScreen(imgBitmap!!)))
                } catch (e: IOException) {
                    // Only an IOException from writing the file restores the controls here; after
                    // a successful share they stay hidden until refreshData runs.
                    refreshData()
                }
            }
        // The fields are filled only when cardInquiryRequest is set; otherwise the layout keeps
        // its default texts.
        if (::cardInquiryRequest.isInitialized) {
            if (transactionResult != null) {
                // A successful result shows date, time, both IDs and a fixed status text in the
                // default color.
                if (transactionResult?.isSuccessful!!) {
                    requireView().findViewById<TextViewCustom>(R.id.txtDate)!!.text =
                        transactionResult?.requestDate
                    requireView().findViewById<TextViewCustomBold>(R.id.txtTime)!!.text =
                        transactionResult?.requestTime
                    if (receiverName != null) requireView().findViewById<TextViewCustomBold>(R.id.txtReceiver)!!.text =
                        receiverName
                    // The lookahead stops a separator after the last group, e.g. 1234567812345678
                    // becomes "1234 - 5678 - 1234 - 5678".
                    requireView().findViewById<TextViewCustom>(R.id.txtCardReceiver)!!.text =
                        cardInquiryRequest.destinationCard.toString().replace(
                            "(\\d{4})(?=\\d)".toRegex(),
                            "$1 - "
                        )
                    requireView().findViewById<TextViewCurrency>(R.id.txtAmount)!!.text =
                        cardInquiryRequest.amount.toString()
                    requireView().findViewById<TextViewCustom>(R.id.txtCardOrigin)!!.text =
                        cardInquiryRequest.sourceCard.toString().replace(
                            "(\\d{4})(?=\\d)".toRegex(),
                            "$1 - "
                        )
                    // The provider's transaction ID is shown only for successful transfers.
                    requireView().findViewById<TextViewCustom>(R.id.txtBankId)!!.text =
                        transactionResult?.providerTransactionId
                    requireView().findViewById<TextViewCustom>(R.id.txtReferenceId)!!.text =
                        transactionResult?.ctcRequestId.toString()
                    requireView().findViewById<TextViewCustomBold>(R.id.txtStatus)!!.text =
                        "تراکنش موفق"
                } else {
                    // A result that is not successful shows its errorDescription as the status in
                    // red, plus the reference ID, but no provider transaction ID.
                    requireView().findViewById<TextViewCustom>(R.id.txtDate)!!.text =
                        transactionResult?.requestDate
                    requireView().findViewById<TextViewCustomBold>(R.id.txtTime)!!.text =
                        transactionResult?.requestTime
                    requireView().findViewById<TextViewCustomBold>(R.id.txtStatus)!!.text =
                        transactionResult?.errorDescription
                    requireView().findViewById<TextViewCustomBold>(R.id.txtStatus)!!.setTextColor(
                        ContextCompat.getColor(parentActivity, R.color.red)
                    )
                    requireView().findViewById<TextViewCustom>(R.id.txtCardReceiver)!!.text =
                        cardInquiryRequest.destinationCard.toString().replace(
                            "(\\d{4})(?=\\d)".toRegex(),
                            "$1 - "
                        )
                    requireView().findViewById<TextViewCurrency>(R.id.txtAmount)!!.text =
                        cardInquiryRequest.amount.toString()
                    requireView().findViewById<TextViewCustom>(R.id.txtCardOrigin)!!.text =
                        cardInquiryRequest.sourceCard.toString().replace(
                            "(\\d{4})(?=\\d)".toRegex(),
                            "$1 - "
                        )
                    requireView().findViewById<TextViewCustom>(R.id.txtReferenceId)!!.text =
                        transactionResult?.ctcRequestId.toString()
                    if (receiverName != null) requireView().findViewById<TextViewCustomBold>(R.id.txtReceiver)!!.text =
                        receiverName
                }
                // The first six characters of each card number are the prefix used to look up its
                // bank; a card string shorter than six characters makes substring throw.
                requireView().findViewById<ImageView>(R.id.destinationBankIcon)!!
                    .setImageResource(
                        resIdMapper.getIconId(
                            viewModel.getBankByCardPrefix(
                                cardInquiryRequest.destinationCard.toString().substring(0, 6)
                            ).logoResId
                        )
                    )
                requireView().findViewById<ImageView>(R.id.sourceBankIcon)!!
                    .setImageResource(
                        resIdMapper.getIconId(
                            viewModel.getBankByCardPrefix(
                                cardInquiryRequest.sourceCard.toString().substring(0, 6)
                            ).logoResId
                        )
                    )
            } else {
                // With no result at all, only the card, amount and receiver fields are filled,
                // under a fixed status text in red.
                requireView().findViewById<TextViewCustomBold>(R.id.txtStatus)!!.text =
                    "تراکنش ناموفق"
                requireView().findViewById<TextViewCustomBold>(R.id.txtStatus)!!.setTextColor(
                    ContextCompat.getColor(parentActivity, R.color.red)
                )
                if (receiverName != null) requireView().findViewById<TextViewCustomBold>(R.id.txtReceiver)!!.text =
                    receiverName
                requireView().findViewById<TextViewCustom>(R.id.txtCardReceiver)!!.text =
                    cardInquiryRequest.destinationCard.toString().replace(
                        "(\\d{4})(?=\\d)".toRegex(),
                        "$1 - "
                    )
                requireView().findViewById<TextViewCurrency>(R.id.txtAmount)!!.text =
                    cardInquiryRequest.amount.toString()
                requireView().findViewById<TextViewCustom>(R.id.txtCardOrigin)!!.text =
                    cardInquiryRequest.sourceCard.toString().replace(
                        "(\\d{4})(?=\\d)".toRegex(),
                        "$1 - "
                    )
                requireView().findViewById<ImageView>(R.id.destinationBankIcon)!!
                    .setImageResource(
                        resIdMapper.getIconId(
                            viewModel.getBankByCardPrefix(
                                cardInquiryRequest.destinationCard.toString().substring(0, 6)
                            ).logoResId
                        )
                    )
                requireView().findViewById<ImageView>(R.id.sourceBankIcon)!!
                    .setImageResource(
                        resIdMapper.getIconId(
                            viewModel.getBankByCardPrefix(
                                cardInquiryRequest.sourceCard.toString().substring(0, 6)
                            ).logoResId
                        )
                    )
            }
        }
        // Any later message from the view model replaces the status text set above; observing with
        // viewLifecycleOwner stops the updates once the view is destroyed.
        viewModel.statusMessage.observe(viewLifecycleOwner, Observer { str: String? ->
            requireView().findViewById<TextViewCustomBold>(R.id.txtStatus)!!.text = str
        })
    }

    companion object {
        /**
         * The values are assigned straight to fields and also put in the arguments bundle (the
         * models as Gson JSON), so a fragment rebuilt by the system through its no-arg constructor
         * reads them back in initArguments.
         */
        fun createInstance(
            fullName: String,
            cardInquiryRequest: CardInquiryRequest,
            transactionResult: CardTransactionResponse?,
        ): CardToCardFactorFragment {
            val fragment = CardToCardFactorFragment()
            fragment.cardInquiryRequest = cardInquiryRequest
            fragment.receiverName = fullName
            fragment.transactionResult = transactionResult
            fragment.arguments = Bundle().apply {
                putString("cardInquiryRequest", Gson().toJson(cardInquiryRequest))
                putString("fullName", fullName)
                // Gson is also used for the result when it is null, so the key is always present
                // and initArguments can pass its value straight to fromJson.
                putString("transactionResult", Gson().toJson(transactionResult))
            }
            return fragment
        }
    }
}
