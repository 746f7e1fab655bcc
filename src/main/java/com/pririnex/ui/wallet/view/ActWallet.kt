/*
 * Renders the wallet screen and hands every user action to a presenter taken from the dependency
 * container, while acting as its ViewWallet so the presenter can call back to show dialogs,
 * progress, transactions and the card row. Charging follows one of two paths chosen by a radio
 * button. The internal path sends the selected card and the typed amount. The Bazaar path sends
 * the quantity of the chosen inventory item, and the billing result later arrives in
 * onActivityResult. Transaction history goes through the nested adapter, which showTransactions
 * fills and appendTransactions extends page by page whenever the scroll listener asks for more.
 */
package com.pririnex.ui.wallet.view

import android.content.Context
import android.content.Intent
import android.graphics.PorterDuff
import android.os.Bundle
import androidx.core.content.ContextCompat
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.BaseAdapter
import android.widget.ImageView

import com.pririnex.mobileapp.R
import com.pririnex.ui.CustomActionbarActivity
import com.pririnex.ui.wallet.dto.BazaarInventoryModel
import com.pririnex.ui.wallet.dto.CardData
import com.pririnex.ui.wallet.dto.InAppBillingResult
import com.pririnex.ui.wallet.dto.WalletTransaction
import com.pririnex.ui.wallet.dto.WalletTransactionType
import com.pririnex.ui.wallet.presenter.PresenterWallet
import com.pririnex.ui.wallet.presenter.ViewWallet
import com.pririnex.ui.wallet.repository.provider.InAppBillingProvider
import com.pririnex.util.DependencyContainer
import com.pririnex.util.ValueFormatter
import com.pririnex.util.callback.AddCardCallback
import com.pririnex.util.callback.PinDialogCallback
import com.pririnex.util.dialog.AddCardAndPurchaseDialog
import com.pririnex.util.dialog.DialogWalletActionResult
import com.pririnex.util.dialog.InformationDialog
import com.pririnex.util.dialog.PayByInAppBillingAcceptDialog
import com.pririnex.util.dialog.selectcard.SelectCardCallback
import com.pririnex.util.dialog.selectcard.SelectCardDialog
import com.pririnex.util.echargepermissionhelper.CyvaRiaPermissionHelper
import com.pririnex.util.navigationmanager.NavigationManager
import com.pririnex.util.payment.paymentmethodhelper.PinDialog
import com.pririnex.util.widget.EndlessScrollListener

import kotlinx.android.synthetic.main.act_wallet.*

import org.lanraro.sdk.customview.TextViewIranSans
import org.lanraro.sdk.payment.Card

class ActWallet : CustomActionbarActivity(), ViewWallet {

    private lateinit var presenter: PresenterWallet
    private lateinit var navigationManager: NavigationManager
    private lateinit var valueFormatter: ValueFormatter
    private lateinit var permissionHelper: CyvaRiaPermissionHelper

    /**
     * Created by the first non-null showTransactions call; until then appendTransactions has no
     * adapter and does nothing.
     */
    private var adapter: AdapterTransactions? = null
    /**
     * Stays null until the presenter supplies the inventory, so the Bazaar button does nothing
     * before then; once set it is sorted by quantity, in the same order as the spinner titles.
     */
    private var bazaarInventory: List<BazaarInventoryModel>? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.act_wallet)
        // Every lateinit field is assigned before presenter.onCreate runs, because reading a
        // lateinit field before assignment throws.
        presenter = DependencyContainer.getInstance().getWalletPresenter(this)
        navigationManager = DependencyContainer.getInstance().navigationManager
        valueFormatter = DependencyContainer.getInstance().valueFormatter
        permissionHelper = DependencyContainer.getInstance().getCyvariaPermissionHelper(this)
        presenter.onCreate(this, permissionHelper)

        viewBankCard.setOnClickListener {
            // Sends the current card's id, or null when no card is selected.
            presenter.onBankListViewClicked(viewBankCard.getSelectedCard()?.id)
        }
        btnCharge.setOnClickListener {
            try {
                // Both number and card come from the selected card and are null when none is
                // selected. Any exception, from reading the amount or from the presenter, is only
                // printed, so a failed tap leaves the screen unchanged.
                val data = CardData(viewBankCard.getSelectedCard()?.number, null, viewBankCard.getSelectedCard())
                presenter.onChargeButtonClicked(data, etAmount.getPureValue())
            } catch (error: Exception) {
                error.printStackTrace()
            }
        }
        // The lambda ignores both listener arguments and returns true after asking the presenter
        // for the next page, whose rows come back through appendTransactions.
        lstTransaction.setOnScrollListener(EndlessScrollListener(0, 0, { _, _ ->
            presenter.onMorePageNeeded(); true
        }))

        initBazaarPaymentUi()
    }

    private fun initBazaarPaymentUi() {
        // Only radioInternal is listened to: checking it shows the internal controls, and
        // unchecking it switches to the Bazaar controls.
        radioInternal.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked) {
                internalPayWasActivated()
            } else {
                bazaarInAppBillingPayWasActivated()
            }
        }

        btnChargeByBazaar.setOnClickListener {
            try {
                if (bazaarInventory != null) {
                    // Matches the spinner's selected text against titles, and first throws when
                    // none matches; the catch below absorbs it. Example: with titles A (quantity
                    // 10) and B (quantity 20) and B selected, the presenter receives 20. With
                    // duplicate titles, the lowest quantity wins.
                    bazaarInventory!!.first { it.title == spinnerBazaarAmounts.selectedItem.toString() }
                        .let {
                            presenter.onChargeByBazaarButtonClicked(it.quantity)
                        }
                }

            } catch (error: Exception) {
                error.printStackTrace()
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Every activity result is routed here, so requestCode must equal some
        // InAppBillingProvider code, since first throws otherwise.
        super.onActivityResult(requestCode, resultCode, data)
        // The request code identifies which in-app billing provider the result belongs to
        presenter.onInAppBillingResultReceived(InAppBillingProvider.values().first { it.code == requestCode }, InAppBillingResult(requestCode, resultCode, data))
    }

    private fun bazaarInAppBillingPayWasActivated() {
        // Hidden controls use INVISIBLE so they keep their space, while the card row uses GONE and
        // collapses.
        btnCharge.visibility = View.INVISIBLE
        btnChargeByBazaar.visibility = View.VISIBLE

        etAmount.visibility = View.INVISIBLE
        spinnerBazaarAmounts.visibility = View.VISIBLE

        llBankView.visibility = View.GONE
    }

    private fun internalPayWasActivated() {
        btnCharge.visibility = View.VISIBLE
        btnChargeByBazaar.visibility = View.INVISIBLE

        etAmount.visibility = View.VISIBLE
        spinnerBazaarAmounts.visibility = View.INVISIBLE

        // The card row comes back only when a card is selected; otherwise it stays hidden.
        if (viewBankCard.getSelectedCard() != null) {
            llBankView.visibility = View.VISIBLE
        }
    }

    override fun setupSpinnerBazaarAmount(bazaarInventory: MutableList<BazaarInventoryModel>) {
        // Sorts the caller's list in place, so the stored list and the spinner share one ascending
        // order. Example: quantities 50, 10, 20 become 10, 20, 50.
        bazaarInventory.sortBy { it.quantity }

        this.bazaarInventory = bazaarInventory

        spinnerBazaarAmounts.adapter = ArrayAdapter<String>(this, R.layout.spinner_item_for_bazzar_amounts, bazaarInventory.map { it.title })

        // Tints the spinner's background white, with SRC_ATOP keeping the drawable's own shape.
        spinnerBazaarAmounts.background.setColorFilter(ContextCompat.getColor(this, R.color.white), PorterDuff.Mode.SRC_ATOP)
    }

    override fun onResume() {
        super.onResume()
        presenter.onResume()
    }

    override fun onDestroy() {
        super.onDestroy()
        presenter.onDestroy()
    }

    /**
     * Any exception from touching the progress view is ignored.
     */
    override fun showProgress() {
        try {
            prg.visibility = View.VISIBLE
        } catch (e: Exception) {
        }
    }

    override fun dismissProgress() {
        try {
            prg.visibility = View.INVISIBLE
        } catch (e: Exception) {

        }
    }

    override fun showError(errorMessage: String) {
        // Dialogs are skipped once the activity is finishing, so late presenter callbacks do not
        // open a window on a closing activity.
        if (!isFinishing) {
            DialogWalletActionResult(this, false, errorMessage, false) {}.show()
        }
    }

    override fun showChargeWalletError(message: String) {
        if (!isFinishing) {
            // Unlike showError, this variant passes true and an action that asks the presenter to
            // retry the charge.
            DialogWalletActionResult(this, false, message, true) {
                presenter.onRetryChargeWalletButtonClicked()
            }.show()
        }
    }

    override fun showSuccessDialog() {
        // Passes true for success with an empty message and an empty action.
        DialogWalletActionResult(this, true, "", false) {}.show()
    }

    override fun showGeneralError(message: String) {
        showMessageDialog(message)
    }

    override fun showSelectCardDialog(lstCards: ArrayList<Card>, selectedCardId: Long, selectCardCallback: SelectCardCallback) {
        if (!isFinishing) {
            SelectCardDialog(this, lstCards, selectedCardId, selectCardCallback).show()
        }
    }

    override fun showAddCardAndPurchaseDialog(addCardCallback: AddCardCallback) {
        if (!isFinishing) {
            AddCardAndPurchaseDialog(this, addCardCallback).show()
        }
    }

    override fun showCardField() {
        llBankView.visibility = View.VISIBLE
    }

    override fun hideCardField() {
        llBankView.visibility = View.GONE
    }

    override fun setSelectedCard(card: Card?) {
        viewBankCard.setSelectedCard(card)
    }

    override fun navigateToAddCardView() {
        navigationManager.showCardListView(this)
    }

    override fun showPriceError(message: String) {
        showMessageDialog(message)
    }

    override fun showTransactions(transactions: MutableList<WalletTransaction>?) {
        if (transactions != null) {
            // The first non-null list is wrapped by a new adapter, which keeps and mutates that
            // same list. Later calls clear it and refill the existing adapter. The adapter is set
            // on the list view each time.
            if (adapter == null) {
                adapter = AdapterTransactions(this, transactions, valueFormatter)
            } else {
                adapter?.clear()
                adapter?.append(transactions)
            }
            lstTransaction.adapter = adapter
        }
    }

    override fun appendTransactions(transactions: MutableList<WalletTransaction>?) {
        if (transactions != null) {
            // Adds rows after the current ones. A null list, or no adapter yet, leaves the list
            // unchanged.
            adapter?.append(transactions)
        }
    }

    override fun showPasswordDialog(onPasswordEntered: (wasPasswordEntered: Boolean, enteredPassword: String?) -> Unit) {
        if (!isFinishing){
            PinDialog(this, object : PinDialogCallback {
                override fun onAccepted(pin: String?) {
                    // A null or empty PIN is reported exactly like a rejection: false with no
                    // password.
                    if(pin.isNullOrEmpty())
                        onPasswordEntered(false, null)
                    else
                        onPasswordEntered(true, pin)
                }

                override fun onRejected() {
                    onPasswordEntered(false, null)
                }
            }).show()
        }
    }

    override fun showPayByInAppBillingConfirmDialog(message: String, onAcceptButtonClicked: () -> Unit) {
        if(!isFinishing){
            PayByInAppBillingAcceptDialog(this, message, PayByInAppBillingAcceptDialog.OnAcceptButtonClickedListener {
                onAcceptButtonClicked()
            }).show()
        }
    }

    private fun showMessageDialog(message: String) {
        if (!isFinishing) {
            InformationDialog(this, getString(R.string.error_title), message).show()
        }
    }

    override fun showRegistrationView() {
        // Finishing first keeps this screen out of the back stack behind registration.
        finish()
        navigationManager.showRegistrationView(this)
    }

    override fun showInAppBillingByBazaarView() {
        radioCafeBazaar.visibility = View.VISIBLE
        radioCafeBazaar.isEnabled = true
    }

    override fun hideInAppBillingByBazaarView() {
        // Checking radioInternal fires the listener only if it was unchecked, and that restores
        // the internal controls before the Bazaar option is hidden and disabled.
        radioInternal.isChecked = true
        radioCafeBazaar.visibility = View.INVISIBLE
        radioCafeBazaar.isEnabled = false
    }

    override fun onBackPressed() {
        // The presenter is told before the default handling closes the activity.
        presenter.onBackPressed()
        super.onBackPressed()
    }


    /**
     * Holds the list it is given rather than a copy, so clear and append also change the caller's
     * list. notifyDataSetChanged then redraws the rows.
     */
    class AdapterTransactions(private val ctx: Context, private val transactions: MutableList<WalletTransaction>, private val valueFormatter: ValueFormatter) : BaseAdapter() {
        override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View {


            // Inflates a fresh row on every call without reusing convertView, and with no parent.
            val view = LayoutInflater.from(ctx).inflate(R.layout.item_wallet_transaction, null)
            try {
                // A missing view fails at !! and the exception is only printed, so the row is
                // returned with whatever fields were set before the failure.
                val txtTitle = view.findViewById<TextViewIranSans>(org.lanraro.cyvaria.app.R.id.tvTitle)!!
                val txtDesc = view.findViewById<TextViewIranSans>(org.lanraro.cyvaria.app.R.id.tvDesc)!!
                val txtDate = view.findViewById<TextViewIranSans>(R.id.tvDate)!!
                val txtAmount = view.findViewById<TextViewIranSans>(org.lanraro.cyvaria.app.R.id.tvAmount)!!
                val txtBalance = view.findViewById<TextViewIranSans>(R.id.tvBalanceValue)!!
                val imgIcon = view.findViewById<ImageView>(R.id.imgIcon)!!
                // Types other than CHARGE and CONSUME keep the layout's default icon.
                when (getItem(position).type) {
                    WalletTransactionType.CHARGE -> {
                        imgIcon.setImageResource(R.mipmap.ic_green_arrow)
                    }
                    WalletTransactionType.CONSUME -> {
                        imgIcon.setImageResource(R.mipmap.ic_red_arrow)
                    }
                    else -> {
                    }
                }
                txtTitle.text = getItem(position).title
                txtDesc.text = getItem(position).desc
                // A null balance is shown as a formatted zero.
                txtBalance.text = valueFormatter.formatCurrencyWithoutCurrencySymbol(getItem(position).balance ?: 0L)
                // Date and time are joined with one space, e.g. date D and time T give "D T".
                txtDate.text = getItem(position).date + " " + getItem(position).time
                txtAmount.text = valueFormatter.formatCurrency(getItem(position).amount.toLong())

            } catch (e: Exception) {
                e.printStackTrace()
            }

            return view
        }

        fun append(transactions: MutableList<WalletTransaction>) {
            this.transactions.addAll(transactions)
            notifyDataSetChanged()
        }

        fun clear() {
            this.transactions.clear()
            notifyDataSetChanged()
        }

        override fun getItem(position: Int): WalletTransaction {
            return transactions[position]
        }

        override fun getItemId(position: Int): Long {
            // Each row's id is the transaction's own id, not its position.
            return transactions[position].id
        }

        override fun getCount(): Int {
            return transactions.size
        }

    }
}
