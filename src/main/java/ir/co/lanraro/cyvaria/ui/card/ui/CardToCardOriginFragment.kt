/*
 * Lets the user enter and check a source card number for a card-to-card transfer, then opens
 * CardDestinationFragment with that number and the amount range of the matching bank. When the
 * view is created, the fragment sets up a horizontal bank logo list, attaches observers to the
 * view model's LiveData and wires the BankCardView widget with callbacks into its own handlers.
 * The widget callbacks and the observers share two flags, cardValid and panFormatValid, plus the
 * cardError text. The Next button reads those flags to decide between showing an error and
 * navigating. A main-thread handler drives the auto-scrolling logo strip until the view is
 * destroyed.
 */
package ir.co.lanraro.cyvaria.ui.card.ui

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.AutoCompleteTextView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.App
import app.charge.core.IconProvider
import shared.lib.core.util.KeyBoardHelper
import app.di.component.CardComponent
import app.di.provider.CardViewModelModule
import app.model.BankCard
import app.model.CardInquiryRequest
import app.ui.base.BaseFragment
import app.ui.cardlist.adapter.CardAdapter
import app.ui.cardlist.adapter.CardsAdapter
import ir.co.lanraro.cyvaria.ui.card.viewmodel.CardOriginViewModelImpl
import ir.cyvaria.libcore.db.entity.CardRepository.emptyCard
import ir.cyvaria.libcore.utils.widget.BankCardView
import ir.cyvaria.libcore.viewmodel.handleError
import org.lanraro.cyvaria.app.R
import javax.inject.Inject

public class CardToCardOriginFragment : BaseFragment<CardOriginViewModelImpl>() {

    /**
     * Filled by initArguments and handed to the base class through getViewModelFactory.
     */
    @Inject
    lateinit var factory: CardOriginViewModelImpl.Factory

    @Inject
    lateinit var keyBoardHelper: KeyBoardHelper

    lateinit var adapter: CardAdapter

    lateinit var adapterCards: CardsAdapter

    var panInput: AutoCompleteTextView? = null

    /**
     * Minimum and maximum amount of the bank whose prefix matches the entered card. It is assigned
     * in the Next handler only when a match exists, and it is read only on that same path.
     */
    lateinit var pair: Pair<Double, Double>

    @Inject
    lateinit var resIdMapper: IconProvider

    /**
     * Banks from the latest bankList value. When this is null or empty, Next does not navigate and
     * marks the input with an error.
     */
    private var cardList: List<BankCard>? = null

    lateinit var layoutManager: LinearLayoutManager

    /**
     * The same list instance is given to the card widget in setupCardWidget, and it is filled from
     * each bank's cardNumberPattern when bankList emits.
     */
    val bankPrefixes: MutableList<String> = ArrayList()

    /**
     * Set from the card inquiry result and from the view model's panValidity; hideCardError resets
     * it to true.
     */
    var cardValid = true

    /**
     * Holds the widget's PAN format check. While it is false, setCardValidity leaves the error
     * visible and Next shows the unsupported-card message.
     */
    var panFormatValid = true

    /**
     * With these two values, autoScroll moves the logo strip 30 pixels every 5 milliseconds.
     */
    val scrollDelay = 5

    val scrollAmount = 30

    /**
     * Bound to the main looper, so posted runnables touch views on the UI thread; onDestroyView
     * clears it.
     */
    private val handler = Handler(Looper.getMainLooper())

    // The views of frg_card_to_card_origin, looked up on the current view (in place of the
    // retired synthetic accessors).
    private val cardRecyclerView: RecyclerView get() = requireView().findViewById<RecyclerView>(R.id.cardRecyclerView)!!
    private val prg: ProgressBar get() = requireView().findViewById<ProgressBar>(R.id.prg)!!
    private val panRefactor: BankCardView get() = requireView().findViewById<BankCardView>(R.id.panRefactor)!!
    private val cardError: TextView get() = requireView().findViewById<TextView>(R.id.cardError)!!
    private val navigateLeft: View get() = requireView().findViewById<View>(R.id.navigateLeft)!!
    private val navigateRight: View get() = requireView().findViewById<View>(R.id.navigateRight)!!
    private val btnNext: View get() = requireView().findViewById<View>(R.id.btnNext)!!
    /**
     * Like the getters above, this goes through requireView, which throws IllegalStateException
     * when the fragment has no view.
     */
    private val rootView: View get() = requireView()

    // Keeps the bank logo list scrolling while it is posted on the handler.
    private val autoScroll = object : Runnable {
        // Posts itself again after each step, so it keeps running until its callbacks are removed
        // from handler.
        override fun run() {
            cardRecyclerView?.smoothScrollBy(scrollAmount, 0)
            handler.postDelayed(this, scrollDelay.toLong())
        }
    }

    override fun getViewModelClass(): Class<CardOriginViewModelImpl> {
        return CardOriginViewModelImpl::class.java
    }

    override fun getLayoutId(): Int {
        return R.layout.frg_card_to_card_origin
    }

    /**
     * Builds the card DI component on the app's repository component and injects this fragment,
     * which fills factory, keyBoardHelper and resIdMapper.
     */
    override fun initArguments() {
        val builder = CardComponent.builder()
        builder.setComponent(App.instance.getRepositoryComponent())
        builder.setModule(CardViewModelModule())
        builder.build().injectOrigin(this)
    }

    override fun refreshData() {
        parentActivity.setBackButtonVisible(true)
    }

    override fun getViewModelFactory(): ViewModelProvider.Factory {
        return factory
    }

    /**
     * The progress bar is shown while the fragment is resumed and hidden again on pause.
     */
    override fun onResumed() {
        prg.visibility = View.VISIBLE
    }

    override fun onPaused() {
        prg.visibility = View.INVISIBLE
    }

    /**
     * Connects the widget to this fragment. Clearing hides the error and resets both flags, bank
     * and icon lookups go to the view model and resIdMapper, format results go to showPanError,
     * card inquiries go to the view model, and inquiry results go to setCardValidity.
     */
    private fun setupCardWidget() {
        panRefactor.setup(keyBoardHelper, true, bankPrefixes,
            { hideCardError() },
            { resIdMapper.getIconId(it) },
            { viewModel.findBank(it) },
            { panSixDigits, error, valid -> showPanError(panSixDigits, error!!, valid) },
            { cardNumber, listener -> viewModel.inquireCard(cardNumber, listener) },
            { valid, message -> setCardValidity(valid, message) },
            { cardError.visibility = View.INVISIBLE })
    }

    private fun observeViewModel() {
        // Asks the user to confirm the card, showing emptyCard() when the value is null. On
        // confirm it saves the card and adds it to adapterCards, which only the cards observer
        // below assigns.
        viewModel.cardToSave.observe(viewLifecycleOwner, Observer { card ->
            dialogManager.showChargeDialog(parentActivity, card ?: emptyCard(), { resIdMapper.getIconId(it) }) {
                viewModel.saveCard(card)
                adapterCards.addCard(card)
            }
        })
        navigateLeft.setOnClickListener {
            // Steps one item back from the first visible one. For example, with item 3 first
            // visible it jumps to 2, and with item 0 first visible nothing happens.
            if (layoutManager.findFirstVisibleItemPosition() - 1 >= 0) {
                layoutManager.scrollToPosition(layoutManager.findFirstVisibleItemPosition() - 1)
            }
        }
        navigateRight.setOnClickListener {
            // Steps one item past the last visible one while that stays inside the adapter. With 8
            // logos and item 7 last visible, 8 is not below 8, so nothing happens.
            if (layoutManager.findLastVisibleItemPosition() + 1 < adapter.itemCount) {
                layoutManager.scrollToPosition(layoutManager.findLastVisibleItemPosition() + 1)
            }
        }
        // Each emission builds a fresh suggestion adapter for the PAN field. Choosing a suggestion
        // hides the keyboard and writes its number into the field.
        viewModel.cards.observe(viewLifecycleOwner, Observer {
            adapterCards = CardsAdapter(parentActivity, resIdMapper, R.layout.card_layout_recommendation, it,
                { card -> viewModel.removeCard(card) },
                { number ->
                    keyBoardHelper.hideKeyboard(panRefactor.getEt())
                    panInput?.setText(number)
                })
            panInput = view?.findViewById<View>(R.id.etPanOrigin) as AutoCompleteTextView
            panInput?.setAdapter(adapterCards)
            // Returning false lets the touch go on to the field's normal handling after the
            // dropdown is shown.
            panInput?.setOnTouchListener { _, _ ->
                panInput?.showDropDown()
                false
            }
        })
        // A false value marks the card invalid and shows the invalid-PAN message. A true value
        // only sets the flag and leaves any current error text in place.
        viewModel.panValidity.observe(viewLifecycleOwner, Observer {
            if (it) {
                cardValid = true
            } else {
                cardValid = false
                cardError.visibility = View.VISIBLE
                cardError.text = getString(R.string.str_pan_invalid)
            }
        })
        viewModel.bankList.observe(viewLifecycleOwner, Observer { response ->
            cardList = response.validCards
            if (!response.validCards.isNullOrEmpty()) {
                val logos = ArrayList<String>()
                for (bank in response.validCards) {
                    bankPrefixes.add(bank.cardNumberPattern)
                    bankPrefixes.add(bank.cardNumberPattern)
                    bankPrefixes.add(bank.cardNumberPattern)
                    logos.add(bank.logoResId)
                }
                adapter = CardAdapter(logos, resIdMapper)
                cardRecyclerView.setAdapter(adapter)
                // The arrows and auto-scroll start only with at least six logos; five or fewer
                // give a static list.
                if (logos.size >= 6) {
                    navigateRight.visibility = View.VISIBLE
                    navigateLeft.visibility = View.VISIBLE
                    startAutoScroll()
                }
            }
        })
        viewModel.error.observe(viewLifecycleOwner, Observer {
            handleError(it, dialogManager, parentActivity, navigationManager, this)
        })
        btnNext.setOnClickListener {
            hideKeyboard(activity!!)
            // Navigation needs, in order, 16 digits, a loaded bank list, a passing format check
            // and a passing validity check. A failed format check returns early with the
            // unsupported-card message. A false cardValid or a missing bank list falls through to
            // the invalid-PAN message below.
            if (panRefactor.getCardNumber().isNotEmpty() && panRefactor.getCardNumber().length == 16) {
                if (!cardList.isNullOrEmpty()) {
                    if (!panFormatValid) {
                        cardError.visibility = View.VISIBLE
                        cardError.text = getString(R.string.str_card_not_supported)
                        return@setOnClickListener
                    }
                    if (cardValid) {
                        // The first six digits are matched against each bank prefix, and the first
                        // match supplies the coordinates. With no match, no navigation happens.
                        val matches = cardList?.filter { it.cardNumberPattern == panRefactor.getCardNumber().substring(0, 6) }
                        if (!matches.isNullOrEmpty()) {
                            pair = Pair(matches[0].minAmount, matches[0].maxAmount)
                        }
                        // In the valid case the error is hidden even when no prefix matched, and
                        // the button then does nothing else.
                        cardError.visibility = View.GONE
                        if (!matches.isNullOrEmpty()) {
                            parentActivity.replaceFragment(
                                CardDestinationFragment.newInstance(
                                    CardInquiryRequest(0, 0, panRefactor.getCardNumber().toLong(), 0L, "", 0L, "", ""),
                                    pair
                                ), false
                            )
                        }
                        return@setOnClickListener
                    }
                } else {
                    panRefactor.getInput().error = "ll"
                }
            } else {
                panRefactor.getInput().error = "ll"
            }
            // Reached only when the number is not 16 characters, the bank list is empty, or
            // cardValid is false.
            cardError.visibility = View.VISIBLE
            cardError.text = getString(R.string.str_pan_invalid)
        }
    }

    private fun hideCardError() {
        cardError.visibility = View.INVISIBLE
        panFormatValid = true
        cardValid = true
    }

    /**
     * A valid result hides the error only while panFormatValid is still true, so a format error
     * stays on screen after a successful inquiry.
     */
    private fun setCardValidity(valid: Boolean, error: String) {
        if (valid) {
            cardValid = true
            if (panFormatValid) {
                cardError.visibility = View.INVISIBLE
            }
        } else {
            cardValid = false
            cardError.visibility = View.VISIBLE
            cardError.text = error
        }
    }

    /**
     * A failure sets panFormatValid to false and shows the widget's message. Success only sets the
     * flag and leaves hiding the text to setCardValidity or hideCardError.
     */
    private fun showPanError(pan: String, error: String, valid: Boolean) {
        if (!valid) {
            panFormatValid = false
            cardError.visibility = View.VISIBLE
            cardError.text = error
        } else {
            panFormatValid = true
        }
    }

    /**
     * Adds a scroll listener that restarts the strip once its end is reached, then posts
     * autoScroll at once.
     */
    private fun startAutoScroll() {
        cardRecyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // Once the end of the list is reached, reset the adapter and restart scrolling.
                if (layoutManager.findLastCompletelyVisibleItemPosition() == layoutManager.itemCount - 1) {
                    handler.removeCallbacks(autoScroll)
                    handler.postDelayed({
                        cardRecyclerView?.setAdapter(null)
                        cardRecyclerView?.setAdapter(adapter)
                        handler.postDelayed(autoScroll, 0L)
                    }, 500L)
                }
            }
        })
        handler.postDelayed(autoScroll, 0L)
    }

    /**
     * Hides the soft keyboard using the window token of the fragment's root view.
     */
    private fun hideKeyboard(activity: Activity) {
        val manager = activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        manager.hideSoftInputFromWindow(rootView.windowToken, 0)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.onCreated()
        // layoutManager is created before observeViewModel because the arrow listeners and the
        // scroll listener read it. Orientation 0 is LinearLayoutManager.HORIZONTAL, which matches
        // the sideways smoothScrollBy in autoScroll.
        layoutManager = LinearLayoutManager(parentActivity)
        layoutManager.orientation = 0
        cardRecyclerView.setLayoutManager(layoutManager)
        observeViewModel()
        setupCardWidget()
    }

    override fun onDestroyView() {
        // Removing every queued callback stops autoScroll and any pending adapter reset. Either
        // would otherwise call requireView with no view and throw.
        handler.removeCallbacksAndMessages(null)
        super.onDestroyView()
    }

    companion object {
        fun createFragment(): CardToCardOriginFragment {
            return CardToCardOriginFragment()
        }
    }
}
