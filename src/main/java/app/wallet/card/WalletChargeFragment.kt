/*
 * Runs a wallet charge screen where the user types or picks an amount, picks a bank card and
 * confirms before the view model is asked to charge that card. `initArguments` injects the
 * dependencies, and `onAttach` reads the balance argument that seeds the amount field.
 * `onViewCreated` wires the preset amounts, the digit-converting text watcher, keyboard handling
 * and the buttons. It then calls `observeViewModel`, whose LiveData observers drive the dialogs,
 * the selected card and the progress state. The binding and the global layout listener exist only
 * from `onCreateView` until `onDestroyView`, where both are released.
 */
package app.wallet.card

import android.app.Activity
import android.content.Context
import android.graphics.Rect
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import app.App
import app.charge.core.IconProvider
import shared.lib.core.util.KeyBoardHelper
import app.layouts.WalletLayoutBinding
import app.payment.model.EmptyDataFactory
import app.resources.LayoutIds
import app.resources.StringIds
import app.ui.base.BaseFragment
import app.wallet.di.DaggerComponent
import app.wallet.factory.WalletViewModelModule
import ir.cyvaria.libcore.db.entity.CardRepository
import ir.cyvaria.libcore.viewmodel.formatCurrency
import ir.cyvaria.libcore.viewmodel.toEnglishDigits
import ir.cyvaria.libcore.viewmodel.toPersianDigits
import ir.cyvaria.libwallet.feature.viewmodel.WalletViewModelImpl
import javax.inject.Inject

class WalletChargeFragment : BaseFragment<WalletViewModelImpl>() {
    companion object {
        fun newInstance() = WalletChargeFragment()
    }

    /**
     * These lateinit fields are filled only by the inject call in `initArguments`, and reading one
     * before then throws `UninitializedPropertyAccessException`.
     */
    @Inject
    lateinit var factory: WalletViewModelImpl.ViewModelFactory
    @Inject
    lateinit var resIdMapper: IconProvider
    @Inject
    lateinit var keyBoardHelper: KeyBoardHelper

    /**
     * Returns the injected factory, so it is usable only after `initArguments` has run.
     */
    override fun getViewModelFactory(): ViewModelProvider.Factory = factory
    override fun getViewModelClass(): Class<WalletViewModelImpl> = WalletViewModelImpl::class.java
    override fun getLayoutId(): Int = LayoutIds.walletCharge

    /**
     * Set in `onCreateView` and cleared in `onDestroyView`, so listeners and observers reach views
     * through safe calls and do nothing once the view is gone.
     */
    private var binding: WalletLayoutBinding? = null
    /**
     * Null or empty leaves the amount field blank and the title and clear icon hidden.
     */
    private var balance: String? = null
    /**
     * Kept so `onDestroyView` can remove this exact instance from the decor view's observer.
     */
    private var keyboardLayoutListener: ViewTreeObserver.OnGlobalLayoutListener? = null

    override fun initArguments() {
        DaggerComponent.builder()
                .appComponent(App.getInstance().repositoryComponent)
                .walletViewModelModule(WalletViewModelModule())
                .build()
                .inject(this)
    }

    /**
     * Nothing to reload here, because cards are requested by `loadCards` at the end of
     * `onViewCreated`.
     */
    override fun refreshData() {
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Read on attach, so the value is ready before `onViewCreated` checks it.
        balance = arguments?.getString("BALANCE")
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = WalletLayoutBinding.inflate(inflater, container, false)
        return binding!!.root
    }

    override fun onDestroyView() {
        // The decor view belongs to the activity and outlives this fragment's view, so the
        // listener must be removed here or it keeps firing against a destroyed binding.
        keyboardLayoutListener?.let {
            activity?.window?.decorView?.viewTreeObserver?.removeOnGlobalLayoutListener(it)
        }
        keyboardLayoutListener = null
        super.onDestroyView()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The watcher is only added further down, so this initial `setText` bypasses it, and the
        // title and icon must be shown by hand.
        if (!balance.isNullOrEmpty()) {
            binding?.apply {
                titleText.visibility = View.VISIBLE
                iconImage.visibility = View.VISIBLE
                amountInput.setText(
                        balance.toString()
                                .formatCurrency()
                                .toPersianDigits()
                )
            }
        }

        // The three preset labels show a formatted amount with the rials unit appended, while
        // their touch listeners put the raw string resource into the field.
        binding?.priceText?.text = getString(StringIds.oneHundredThousandRials)
                .formatCurrency()
                .toPersianDigits()
                .plus(resources.getString(StringIds.rials))
        binding?.balanceText?.text = getString(StringIds.twoHundredThousandRials)
                .formatCurrency()
                .toPersianDigits()
                .plus(resources.getString(StringIds.rials))
        binding?.subtitleText?.text = getString(StringIds.fiveHundredThousandRials)
                .formatCurrency()
                .toPersianDigits()
                .plus(resources.getString(StringIds.rials))

        // Registered before `amountInput` requests focus, so a layout pass can record a baseline
        // height before the keyboard changes it.
        setupKeyboardVisibilityListener()
        // Each preset marks itself as selected, clears the other two and puts its amount, without
        // the unit, into the amount field, which fires the text watcher. Returning false leaves the
        // touch to the view's default handling.
        binding?.priceText?.setOnTouchListener { _, _ ->
            binding?.priceText?.isSelected = true
            binding?.balanceText?.isSelected = false
            binding?.subtitleText?.isSelected = false
            binding?.amountInput?.setText(getString(StringIds.oneHundredThousandRials))
            false
        }
        binding?.balanceText?.setOnTouchListener { _, _ ->
            binding?.priceText?.isSelected = false
            binding?.balanceText?.isSelected = true
            binding?.subtitleText?.isSelected = false
            binding?.amountInput?.setText(getString(StringIds.twoHundredThousandRials))
            false
        }
        binding?.subtitleText?.setOnTouchListener { _, _ ->
            binding?.priceText?.isSelected = false;
            binding?.balanceText?.isSelected = false;
            binding?.subtitleText?.isSelected = true;
            binding?.amountInput?.setText(getString(StringIds.fiveHundredThousandRials))
            false
        }
        binding?.amountInput?.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            // Only converts digits to Persian and does not add currency separators. The cursor is
            // read before `setText`, which resets it, and is clamped to the new length. For
            // example, with 3 characters and the cursor at 3, the cursor returns to 3.
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                val text = s.toString()
                // Whitespace-only text counts as empty and hides the title and clear icon.
                if (text.trim().isNotEmpty()) {
                    // Detach while rewriting the text so the change does not re-trigger this watcher
                    binding?.amountInput?.removeTextChangedListener(this)
                    val formatt = text.toPersianDigits()
                    val cursor = binding?.amountInput?.selectionStart ?: formatt.length
                    binding?.amountInput?.setText(formatt)
                    binding?.amountInput?.setSelection(cursor.coerceIn(0, formatt.length))
                    binding?.titleText?.visibility = View.VISIBLE
                    binding?.iconImage?.visibility = View.VISIBLE
                    // Re-attaching is required, otherwise every later edit would stay unconverted.
                    binding?.amountInput?.addTextChangedListener(this)

                } else {
                    binding?.apply {
                        titleText.visibility = View.GONE
                        iconImage.visibility = View.GONE
                    }
                }
            }

        })

        binding?.apply {
            // Tapping the card area focuses the amount field and flips the keyboard open or
            // closed.
            contentLayout.setOnClickListener {
                amountInput.requestFocus()
                toggleKeyboard(parentActivity)
            }

            iconImage.setOnClickListener {
                // Clearing the text fires the watcher's empty branch, which hides the title and
                // this icon itself.
                amountInput.setText("")
                amountInput.requestFocus()
            }
            amountInput.requestFocus()
        }

        // Lets the window resize around the keyboard instead of covering the input.
        parentActivity.window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)

        observeViewModel()



        // Closes the keyboard and disables the button before the password confirmation. The first
        // lambda sends the charge with an empty password, and the second re-enables the button.
        binding?.buyButton?.setOnClickListener {
            hideKeyboard(parentActivity)
            (context?.getSystemService(Context.INPUT_METHOD_SERVICE)
                    as InputMethodManager?)?.hideSoftInputFromWindow(activity?.currentFocus?.windowToken, 0)
            showProgress()
            parentActivity.confirmWithPassword(
                    {
                        // Digits go back to English for the view model, and an empty field sends
                        // "0".
                        val amount = binding?.amountInput?.text.toString().let {
                            if (it.isNotEmpty()) it.toEnglishDigits() else "0"
                        }
                        // Uses the card currently shown in `bankCardView`, set either by the
                        // `selectedCard` observer or by the `cardList` observer.
                        val pan = binding?.bankCardView?.selectedCard?.pan!!
                        viewModel.onChargeByPanButtonClicked(amount, pan, "")
                    },
                    { hideProgress() }
            )
        }

        // The card view resolves icons through the same provider the selector dialogs use.
        binding?.bankCardView?.resMapper = { resIdMapper.getIconId(it) }

        // The header is visible only when `hasCards` is true or when `cardList` holds a card with
        // `primaryCard` 1.
        binding?.headerLayout?.setOnClickListener {
            viewModel.refreshCards()
        }

        // Called last, after all observers are attached.
        viewModel.loadCards()

    }

    /**
     * Every observer is bound to `viewLifecycleOwner`, so each stops with the view, matching the
     * binding's lifetime. Both `hasCards` and `cardList` set the header's visibility, and both
     * `selectedCard` and `cardList` set the shown card, so whichever emits last wins.
     */
    private fun observeViewModel() {
        viewModel.inputPrompt.observe(viewLifecycleOwner, Observer {
            // Shows the prompt and cancels the pending payment in the same step.
            dialogManager.showGeneralDialog(parentActivity, it)
            viewModel.cancelPayment()
        })

        viewModel.message.observe(viewLifecycleOwner, Observer {
            dialogManager.showGeneralDialog(parentActivity, it ?: "")
        })

        viewModel.hasCards.observe(viewLifecycleOwner, Observer {
            binding?.headerLayout?.visibility = if (it == true) View.VISIBLE else View.GONE
        })

        viewModel.selectedCard.observe(viewLifecycleOwner, Observer {
            // A null card is replaced by `CardRepository.emptyCard()`, so the view never receives
            // null.
            binding?.bankCardView?.selectedCard = it ?: CardRepository.emptyCard()
        })

        viewModel.savedCards.observe(viewLifecycleOwner, Observer {
            // Each emission opens the selector. Choosing a card calls `selectCard`, and the add
            // entry calls `requestAddCard`.
            dialogManager.showCardSelector(
                    parentActivity,
                    { resIdMapper.getIconId(it) },
                    it ?: listOf(),
                    { viewModel.selectCard(it) },
                    { viewModel.requestAddCard() }
            )
        })

        viewModel.promptMessage.observe(viewLifecycleOwner, Observer {
            dialogManager.showYesNoDialog(parentActivity, getString(StringIds.ussdPayConfirm), it
                    ?: "") { result ->
                if (result)
                    viewModel.confirmPrompt()
                else
                    hideProgress()
            }
        })

        viewModel.addCardEvent.observe(viewLifecycleOwner, Observer {
            // Opens the card manager by passing a placeholder data object whose `nodeAction` is
            // "GO_TO_CARD_MANAGER".
            parentActivity.showFragment(
                    navigationManager.getDesiredFragment(EmptyDataFactory.createEmpty().apply {
                        nodeAction = "GO_TO_CARD_MANAGER"
                    }, null)
            )
        })

        viewModel.payError.observe(viewLifecycleOwner, Observer {
            // Closing the cancel dialog navigates back from this screen.
            dialogManager.showCancelDialog(parentActivity, it ?: "") {
                navigationManager.goBack()
            }
        })

        viewModel.toastMessage.observe(viewLifecycleOwner, Observer {
            // Accepting does nothing, and the other action cancels the payment.
            dialogManager.showAcceptDialog(
                    parentActivity,
                    it ?: "",
                    false,
                    {},
                    { viewModel.cancelPayment() }
            )
        })

        viewModel.closeEvent.observe(viewLifecycleOwner, Observer {
            // Asks for a password. A true result from the first callback shows progress, and
            // submitting repeats the buy button's amount and card logic with the entered password.
            dialogManager.showInputDialog(
                    parentActivity,
                    keyBoardHelper,
                    { result -> if (result) showProgress() }
            ) { password ->
                val amount = binding?.amountInput?.text.toString().let {
                    if (it.isNotEmpty()) it.toEnglishDigits() else "0"
                }
                val pan = binding?.bankCardView?.selectedCard?.pan!!
                viewModel.onChargeByPanButtonClicked(amount, pan, password)
            }
        })

        viewModel.cardCheckEvent.observe(viewLifecycleOwner, Observer {
            // Opens the add-card dialog, which validates the number and looks up bank info through
            // the view model, and hides progress when it finishes.
            dialogManager.showAddCardDialog(
                    parentActivity,
                    viewModel,
                    { resIdMapper.getIconId(it) },
                    { viewModel.findBankInfo(it) },
                    keyBoardHelper,
                    { cardNumber, listener -> viewModel.validateCardNumber(cardNumber, listener) }
            ) { hideProgress() }
        })

        viewModel.cardList.observe(viewLifecycleOwner, Observer {
            // The card with primaryCard 1 becomes the selected card. first cannot throw here
            // because any has already matched. With no such card, or a null list, the header is
            // hidden.
            if (it != null && it.any { it.primaryCard == 1 }) {
                binding?.headerLayout?.visibility = View.VISIBLE
                val selectedCard = it.first { it.primaryCard == 1 }
                binding?.bankCardView?.selectedCard = selectedCard
            } else {
                binding?.headerLayout?.visibility = View.GONE
            }
        })

        // Ends the pending state that the buy button started.
        viewModel.endPayEvent.observe(viewLifecycleOwner, Observer {
            hideProgress()
        })


    }

    /**
     * Paired with `showProgress`: the button is disabled while the bar is visible, so a second tap
     * cannot start another request.
     */
    private fun hideProgress() {
        binding?.buyButton?.isEnabled = true
        binding?.progressBar?.visibility = View.INVISIBLE
    }

    private fun showProgress() {
        binding?.buyButton?.isEnabled = false
        binding?.progressBar?.visibility = View.VISIBLE
    }

    private fun hideKeyboard(activity: Activity) {
        val imm: InputMethodManager = activity.getSystemService(Activity.INPUT_METHOD_SERVICE) as InputMethodManager
        // With no focused view, a new unattached View is used, and its token is null.
        var view = activity.getCurrentFocus()
        if (view == null) {
            view = View(activity)
        }
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0)

        // Also hides the keyboard through the amount field and footer tokens, then clears focus
        // from the amount field.
        imm.hideSoftInputFromWindow(binding?.amountInput?.windowToken, 0)
        imm.hideSoftInputFromWindow(binding?.footerLayout?.windowToken, 0)

        binding?.amountInput?.clearFocus()
    }

    private fun setupKeyboardVisibilityListener() {
        val rootView: View? = activity?.window?.decorView
        rootView?.viewTreeObserver?.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            private var lastHeight = 0
            private val visibleFrame = Rect()
            override fun onGlobalLayout() {
                // Measures the visible part of the window, which shrinks while the keyboard is
                // open.
                rootView.getWindowVisibleDisplayFrame(visibleFrame)
                val newHeight: Int = visibleFrame.height()
                // The first layout only records a baseline. Afterwards, a drop of more than 150 px
                // counts as the keyboard opening. For example, 1800 to 1000 passes because 1800 >
                // 1150, and the logo hides. A rise of more than 150 px shows the logo again, and
                // smaller changes are ignored.
                if (lastHeight != 0) {
                    val heightThreshold = 150
                    if (lastHeight > newHeight + heightThreshold) {
                        // Keyboard is shown
                        binding?.logoImage?.visibility = View.INVISIBLE
                    } else if (lastHeight + heightThreshold < newHeight) {
                        // Keyboard is hidden
                        binding?.logoImage?.visibility = View.VISIBLE
                    }
                }
                // Updated on every layout, so each comparison is against the previous frame rather
                // than the first one.
                lastHeight = newHeight
            }
        }.also { keyboardLayoutListener = it })
    }

    private fun toggleKeyboard(activity: Activity) {
        val imm: InputMethodManager = activity.getSystemService(Activity.INPUT_METHOD_SERVICE) as InputMethodManager
        // Toggles the keyboard: it opens if hidden and hides if shown, based on its current state.
        imm.toggleSoftInput(InputMethodManager.HIDE_NOT_ALWAYS, 0)
    }

}
