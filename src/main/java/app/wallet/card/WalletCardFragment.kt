/*
 * Shows wallet balances in a swipe-to-refresh list and switches between the list and an
 * empty-state panel according to three view model streams. Dagger injection in initArguments
 * supplies the factory returned from getViewModelFactory. The binding lives from onCreateView to
 * onDestroyView. Loading starts with refreshBalance, and the balance and network-error observers
 * end it by calling onPaused, which stops the spinner. Item taps and empty-state taps both lead to
 * either the charge screen or the transaction screen.
 */
package app.wallet.card

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import app.App
import app.R
import app.account.ui.AccountAdapter
import app.account.ui.AccountAdapter.AccountAction
import app.charge.core.IconProvider
import app.layouts.SwipeListLayoutBinding
import app.network.state.ErrorType
import app.payment.model.WalletItemModel
import app.ui.base.BaseFragment
import app.wallet.di.DaggerComponent
import app.wallet.factory.WalletViewModelModule
import ir.cyvaria.libcore.viewmodel.ErrorUtils
import ir.cyvaria.libwallet.feature.viewmodel.WalletCardViewModelImpl
import ir.cyvaria.libwallet.feature.viewmodel.WalletCardViewModelImpl.WalletCardViewModelFactory
import javax.inject.Inject

class WalletCardFragment : BaseFragment<WalletCardViewModelImpl>() {

    private fun navigateToFirst() {
        parentActivity.replaceFragment(WalletChargeFragment.newInstance(), true)
    }

    private fun navigateToSecond() {
        parentActivity.replaceFragment(TransactionFragment(), true)
    }

    /**
     * INVISIBLE keeps each view's layout space, so callers that want the list collapsed set it to
     * GONE afterwards.
     */
    private fun hideStatusViews() {
        binding.titleText.visibility = View.INVISIBLE
        binding.subtitleText.visibility = View.INVISIBLE
        binding.recyclerView.visibility = View.INVISIBLE
    }

    private fun observeViewModel() {
        // The emitted value is ignored: any emission shows the empty state with the
        // connected-wallet title and collapses the list.
        viewModel.result.observe(viewLifecycleOwner) {
            hideStatusViews()
            binding.recyclerView.visibility = View.GONE
            binding.emptyState.root.visibility = View.VISIBLE
            binding.titleText.visibility = View.VISIBLE
            binding.emptyState.titleText.visibility = View.GONE
            binding.titleText.visibility = View.VISIBLE
            parentActivity.setTitle(getString(R.string.str_show_if_connected_wallet))
        }

        // Only reacts when the network state carries an event
        viewModel.networkState.observe(viewLifecycleOwner) { state ->
            state.event?.let {
                // An ended session (401) is cleared and goes to the login, as on the other screens.
                if (it == ErrorType.Authorization) {
                    // The session is cleared before ErrorUtils handles the result, and return@let
                    // skips the connection-problem panel below.
                    viewModel.session.clearSession()
                    ErrorUtils.handleNetworkResult(state, dialogManager, actParent, navigationManager, this)
                    return@let
                }
                // Stops the refresh spinner so a failed load does not leave it running.
                onPaused()
                hideStatusViews()
                binding.subtitleText.visibility = View.VISIBLE
                binding.emptyState.titleText.visibility = View.GONE
                binding.emptyState.root.visibility = View.VISIBLE
                binding.recyclerView.visibility = View.GONE
                parentActivity.setTitle(getString(R.string.str_show_connection_problem_wallet))
            }
        }

        // submitList replaces the whole list. When balances is empty, the subtitle keeps its
        // previous text.
        viewModel.walletResponse.observe(viewLifecycleOwner) { walletResponse ->
            onPaused()
            binding.emptyState.root.visibility = View.GONE
            binding.recyclerView.visibility = View.VISIBLE
            adapter.submitList(walletResponse.balances)
            // The subtitle takes the first balance's amount text, when there is one.
            walletResponse.balances.firstOrNull()?.let { parentActivity.setSubtitle(it.amountText) }
        }

        // In the empty state, leftLayout opens the charge screen and titleTextLayout opens the
        // transactions.
        binding.emptyState.leftLayout.setOnClickListener {
            navigateToFirst()
        }

        binding.emptyState.titleTextLayout.setOnClickListener {
            navigateToSecond()
        }

    }

    override fun onDestroyView() {
        super.onDestroyView()
        // After this, reading binding throws, because its getter uses !!.
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A swipe reloads the balances and hides the title and subtitle until an observer shows
        // them again.
        binding.refreshLayout.setOnRefreshListener {
            viewModel.refreshBalance()
            binding.titleText.visibility = View.INVISIBLE
            binding.subtitleText.visibility = View.INVISIBLE
        }
        // Observers are attached before the first refreshBalance call below, so that call's
        // results are handled.
        observeViewModel()
        binding.recyclerView.layoutManager =
            LinearLayoutManager(parentActivity, LinearLayoutManager.VERTICAL, false)
        binding.recyclerView.adapter = adapter
        viewModel.refreshBalance()
    }

    @Inject
    lateinit var factory: WalletCardViewModelFactory

    @Inject
    lateinit var resIdMapper: IconProvider

    private var _binding: SwipeListLayoutBinding? = null

    /**
     * Valid only between onCreateView and onDestroyView; outside that window it throws a
     * NullPointerException.
     */
    private val binding get() = _binding!!

    /**
     * Built on first access in onViewCreated and then kept for the fragment's lifetime, so a
     * recreated view reuses this same adapter. The screen width, height and diagonal are read only
     * once, at that first access.
     */
    private val adapter by lazy { AccountAdapter(listener, resIdMapper,
        parentActivity.getScreenSize().first, parentActivity.getScreenSize().second,
        parentActivity.getScreenDiagonalInches())}

    /**
     * The tapped item is ignored: Increase opens the charge screen and every other action opens
     * the transactions.
     */
    private val listener: (AccountAction, WalletItemModel) -> Unit = { action, _ ->
        when (action) {
            AccountAdapter.AccountAction.Increase -> navigateToFirst()
            else -> navigateToSecond()
        }
    }

    companion object {
        fun newInstance() = WalletCardFragment()
    }

    override fun getLayoutId() = R.layout.swipe_list_layout

    override fun getViewModelClass() = WalletCardViewModelImpl :: class.java

    override fun getViewModelFactory() = factory

    /**
     * factory and resIdMapper are lateinit, so this injection must run before either is read, or
     * the read throws.
     */
    override fun initArguments() {
         DaggerComponent
            .builder()
            .appComponent(App.get().getRepositoryComponent())
            .walletViewModelModule(WalletViewModelModule())
            .build()
            .inject(this)
    }

    /**
     * Only turns on the activity's refreshing state; it does not call refreshBalance.
     */
    override fun refreshData() {
        parentActivity.setRefreshing(true)
    }

    // Shows the refresh indicator while loading
    override fun onResumed() {
        // Hides the title, subtitle and list until a result arrives.
        super.onResumed()
        hideStatusViews()
        binding.refreshLayout.isRefreshing = true
    }

    override fun onPaused() {
        super.onPaused()
        binding.refreshLayout.isRefreshing = false
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The layout is inflated with attachToRoot false, and its root is returned for the
        // fragment to attach.
        _binding = SwipeListLayoutBinding.inflate(inflater, container, false)
        return binding.root
    }

}
