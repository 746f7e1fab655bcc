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
import app.payment.model.WalletItemModel
import app.ui.base.BaseFragment
import app.wallet.di.DaggerComponent
import app.wallet.factory.WalletViewModelModule
import ir.cyvaria.libwallet.feature.viewmodel.WalletCardViewModelImpl
import ir.cyvaria.libwallet.feature.viewmodel.WalletCardViewModelImpl.WalletCardViewModelFactory
import javax.inject.Inject

class WalletCardFragment : BaseFragment<WalletCardViewModelImpl>() {

    private fun navigateToFirst() {
        parentActivity.replaceFragment(WalletChargeFragment.newInstance(), true)
    }

    private fun navigateToSecond() {
        parentActivity.replaceFragment(TransactionFragment.newInstance(), true)
    }

    /**
     * INVISIBLE keeps each view's layout space, unlike GONE.
     */
    private fun hideStatusViews() {
        binding.tvIsNotConnected.visibility = View.INVISIBLE
        binding.tvNetLow.visibility = View.INVISIBLE
        binding.rvAccounts.visibility = View.INVISIBLE
    }

    private fun observeViewModel() {
        viewModel.result.observe(this) {
            hideStatusViews()
            binding.rvAccounts.visibility = View.GONE
            binding.include.root.visibility = View.VISIBLE
            binding.tvIsNotConnected.visibility = View.VISIBLE
            binding.include.tvCurrencyTitle.visibility = View.GONE
            binding.tvIsNotConnected.visibility = View.VISIBLE
            parentActivity.setTitle(getString(R.string.str_show_if_connected_wallet))
        }

        // Only reacts when the network state carries an event
        viewModel.networkState.observe(viewLifecycleOwner) {
            it.event?.let {
                // A network event also ends loading, so the spinner started in onResumed is
                // stopped here.
                onPaused()
                hideStatusViews()
                binding.tvNetLow.visibility = View.VISIBLE
                binding.include.tvCurrencyTitle.visibility = View.GONE
                binding.include.root.visibility = View.VISIBLE
                binding.rvAccounts.visibility = View.GONE
                parentActivity.setTitle(getString(R.string.str_show_connection_problem_wallet))
            }
        }

        viewModel.walletResponse.observe(viewLifecycleOwner) { walletResponse ->
            onPaused()
            binding.include.root.visibility = View.GONE
            binding.rvAccounts.visibility = View.VISIBLE
            adapter.setItems(walletResponse.balances)
            // The subtitle always takes the first balance's amount text.
            parentActivity.setSubtitle(walletResponse.balances[0].amountText)
        }

        binding.include.leftLayout.setOnClickListener {
            navigateToFirst()
        }

        binding.include.rightLayout.setOnClickListener {
            navigateToSecond()
        }

    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding keeps the fragment from holding the destroyed view hierarchy.
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Both status messages are cleared so a stale error is not shown while the new request
        // runs.
        binding.walletRefreshLayout.setOnRefreshListener {
            viewModel.refresh()
            binding.tvIsNotConnected.visibility = View.INVISIBLE
            binding.tvNetLow.visibility = View.INVISIBLE
        }
        observeViewModel()
        binding.rvAccounts.layoutManager =
            LinearLayoutManager(parentActivity, LinearLayoutManager.VERTICAL, false)
        binding.rvAccounts.adapter = adapter
        viewModel.refresh()
    }

    @Inject
    lateinit var factory: WalletCardViewModelFactory

    @Inject
    lateinit var resIdMapper: IconProvider

    private var _binding: SwipeListLayoutBinding? = null

    /**
     * Valid only between onCreateView and onDestroyView; reading it outside that window throws a
     * NullPointerException.
     */
    private val binding get() = _binding!!

    /**
     * Lazy so the adapter is built on first use in onViewCreated, after injection has set
     * resIdMapper and parentActivity is reachable.
     */
    private val adapter by lazy { AccountAdapter(listener, resIdMapper,
        parentActivity.getSecondaryAction().first, parentActivity.getSecondaryAction().second,
        parentActivity.getDisposables())}

    /**
     * Only Increase opens the charge screen; every other action opens transactions, and the item
     * is ignored.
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
     * Fills the lateinit factory and resIdMapper; reading either before this runs throws.
     */
    override fun initArguments() {
         DaggerComponent
            .builder()
            .appComponent(App.get().getRepositoryComponent())
            .walletViewModelModule(WalletViewModelModule())
            .build()
            .inject(this)
    }

    override fun refreshData() {
        parentActivity.setRefreshing(true)
    }

    // Shows the refresh indicator while loading
    override fun onResumed() {
        super.onResumed()
        hideStatusViews()
        binding.walletRefreshLayout.isRefreshing = true
    }

    override fun onPaused() {
        super.onPaused()
        binding.walletRefreshLayout.isRefreshing = false
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Not attached here because the fragment manager attaches the returned view.
        _binding = SwipeListLayoutBinding.inflate(inflater, container, false)
        return binding.root
    }

}
