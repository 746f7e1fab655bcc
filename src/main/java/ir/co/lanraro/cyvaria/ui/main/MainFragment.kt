/*
 * Builds the home screen: a grid of node tiles, a wallet balance card, a header banner and two
 * support buttons. initArguments injects the factory and helpers before anything reads them.
 * onCreate subscribes to the view model's LiveData, and onViewCreated wires the list, refresh and
 * banner, then starts loading. Each navigation target feeds its nodes to the tile adapter and
 * picks how the balance is shown, based on connectivity and whether the wallet is active. The
 * binding exists only between onCreateView and onDestroyView.
 */
package ir.co.lanraro.cyvaria.ui.main

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import app.charge.core.UssdSender
import app.device.ConfigManager
import app.di.component.MainComponent
import app.di.provider.MainViewViewModelModule
import app.payment.model.Node
import app.ui.base.NodeNavigatorFragment
import app.ui.binding.FrgMainBinding
import app.App
import ir.co.lanraro.cyvaria.ui.main.decoration.TileAdapter
import ir.co.lanraro.cyvaria.ui.main.decoration.SpacingItemDecoration as TileSpacingDecoration
import javax.inject.Inject
import org.lanraro.cyvaria.app.R

class MainFragment : NodeNavigatorFragment<MainViewViewModelImpl>() {

    companion object {
        fun newInstance(): MainFragment {
            return MainFragment()
        }
    }

    @Inject
    lateinit var factory: MainViewViewModelImpl.ViewModelFactory

    @Inject
    lateinit var callHelper: UssdSender

    @Inject
    lateinit var configManager: ConfigManager

    private var _binding: FrgMainBinding? = null
    /**
     * Throws NullPointerException if read before onCreateView or after onDestroyView.
     */
    private val binding get() = _binding!!

    private val adapter by lazy {
        // Every tap is first reported through onNodeClicked. A node whose actionData has
        // internetRequired equal to exactly "True" is routed only when online. Otherwise the
        // offline target is posted instead, so no navigation happens. Any other node goes straight
        // to navigateToNode.
        TileAdapter(drawableResIdMapper) { node ->
            viewModel.onNodeClicked(node)
            val actionData = node.actionData
            if (actionData != null && actionData.internetRequired == "True") {
                if (configManager.isInternetAvailable()) {
                    routeAction(node)
                } else {
                    viewModel.offlineSupportEvent.value = viewModel.settings.offlineTarget
                }
            } else {
                viewModel.navigateToNode(node, null)
            }
        }
    }

    override fun getViewModelFactory(): ViewModelProvider.Factory = factory

    override fun getViewModelClass(): Class<MainViewViewModelImpl> = MainViewViewModelImpl::class.java

    override fun getLayoutId(): Int = R.layout.frg_main

    /**
     * Must run before factory, callHelper or configManager is read, or the lateinit access throws.
     */
    override fun initArguments() {
        MainComponent.builder()
            .setComponent(App.getInstance().repositoryComponent)
            .setModule(MainViewViewModelModule(App.getInstance().appComponent))
            .build()
            .injectMainFragment(this)
    }

    override fun refreshData() {
        // The spinner is shown only while no balance text is displayed, so a balance already on
        // screen is not covered by it.
        if (binding.tvMainBalance.text.isEmpty())
            binding.prgWalletBalance.visibility = View.VISIBLE
        (parentActivity as ActMain).setBackButtonVisible(false)
    }

    override fun onResumed() {
        super.onResumed()
        // The refresh indicator is turned on at each resume and cleared at pause.
        binding.refreshLayout.isRefreshing = true
    }

    override fun onPaused() {
        super.onPaused()
        binding.refreshLayout.isRefreshing = false
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel.loadEncryptedIdentifier()
        // Online with an active wallet, the balance is shown; online with an inactive wallet, the
        // card is hidden. Offline, updateBalance runs first and showBalanceText then replaces its
        // text with the red message.
        viewModel.navigationTarget.observe(this) { navTarget ->
            navTarget?.apply {
                adapter.submitList(nodes)
                if (configManager.isInternetAvailable()) {
                    if (isWalletActive) updateBalance(this) else hideBalanceCard()
                } else {
                    updateBalance(this)
                    showBalanceText()
                }
            }
        }
        // The non-null assertion throws if a null message is emitted.
        viewModel.fcmMessageLiveData.observe(this) { message ->
            dialogManager.showOptionDialog(parentActivity, message!!)
        }
        viewModel.reloadEvent.observe(this) {
            showRootDeviceWarning()
        }
        viewModel.backEvent.observe(this) {
            (parentActivity as ActMain).refreshSession()
        }
        viewModel.refreshEvent.observe(this) {
            showBalanceText(true)
        }
        viewModel.exitEvent.observe(this) {
            showBalanceText()
        }
        // The pair's node and optional string are passed unchanged to navigateToNode.
        viewModel.errorMessage.observe(this, object : Observer<Pair<Node, String?>> {
            override fun onChanged(message: Pair<Node, String?>) {
                viewModel.navigateToNode(message.first, message.second)
            }
        })
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FrgMainBinding.inflate(inflater, container, false)
        return binding.root
    }

    private fun hideBalanceCard() {
        binding.cardView.visibility = View.INVISIBLE
        (parentActivity as ActMain).hideBalanceViews()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.rv.apply {
            addItemDecoration(TileSpacingDecoration(32))
            adapter = this@MainFragment.adapter
        }

        binding.cardView.setOnClickListener {
            viewModel.openWallet()
        }

        // The spinner shown here is hidden again by updateBalance once balance text is set, or by
        // showBalanceText.
        binding.refreshLayout.setOnRefreshListener {
            binding.prgWalletBalance.visibility = View.VISIBLE
            viewModel.initialize()
        }

        viewModel.screenState.observe(viewLifecycleOwner) { state ->
            try {
                state?.apply {
                    // the bundled default banner is not loaded from the url
                    defaultBannerUrl.apply {
                        // For example, a URL ending in "/img/banner.jpg" is skipped, while one
                        // ending in "/promo.png" is loaded.
                        if (isNotEmpty() && substringAfterLast('/') != "banner.jpg")
                            binding.imgHeader.loadUrl(this)
                    }
                    // The listener is only ever set, never cleared, so a later state with an empty
                    // target keeps the previous click handler.
                    if (bannerClickTargetUrl.isNotEmpty()) {
                        binding.imgHeader.setOnClickListener {
                            callHelper.openUrl(bannerClickTargetUrl)
                        }
                    }
                }
            } catch (e: Exception) {
            }
        }
        viewModel.initialize()
        setupCallButton()
        setupUssdButton()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the view reference so the binding getter cannot outlive the view.
        _binding = null
    }

    /**
     * Reached only for internet-required nodes while online. Only an exact "GO_TO_DYNAMIC_URL"
     * action loads a URL; everything else navigates normally.
     */
    private fun routeAction(node: Node) = when (node.nodeAction == "GO_TO_DYNAMIC_URL") {
        true -> viewModel.loadNodeUrl(node)
        else -> viewModel.navigateToNode(node, null)
    }

    private fun updateBalance(navTarget: MainViewViewModelImpl.MainViewDto) {
        navTarget.apply {
            // Resets the colour and size that showBalanceText may have set to red and 13f.
            binding.tvMainBalance.setTextColor(ContextCompat.getColor(parentActivity, R.color.irancellBlue))
            binding.tvMainBalance.setTextSize(16f)
            binding.cardView.visibility = View.VISIBLE
            (parentActivity as ActMain).showBalance(balance)
            // When balanceWithSymbol is "-10", the text is emptied. The check below then leaves
            // the progress spinner visible.
            if (balanceWithSymbol == "-10") {
                binding.tvMainBalance.text = ""
                binding.tvRial.visibility = View.INVISIBLE
            } else {
                binding.tvRial.visibility = View.VISIBLE
                binding.tvMainBalance.text = balanceWithSymbol
            }
            // For example, "1,000" hides the spinner, while an empty string keeps it.
            if (binding.tvMainBalance.text.isNotEmpty()) {
                binding.prgWalletBalance.visibility = View.GONE
            }
        }
    }

    private fun setupCallButton() {
        binding.supportCallTextView.setOnClickListener {
            viewModel.callPhone("02100000000")
        }
    }

    private fun setupUssdButton() {
        binding.callUssdTextView.setOnClickListener {
            // The dial runs only once the call permission is granted.
            parentActivity.requestCallPermission(onGranted = {
                viewModel.dialNumber("*789#")
            })
        }
    }

    private fun showBalanceText(serverConectionFailed: Boolean = false) {
        // Called with the default false, it shows the connected message; refreshEvent passes true
        // to show the connection-problem message. Either way the same text is also sent to the
        // activity's balance view.
        val text = getString(if (!serverConectionFailed) R.string.str_show_if_connected else R.string.str_show_internet_connection_problem)
        binding.tvRial.visibility = View.GONE
        binding.tvMainBalance.text = text
        binding.prgWalletBalance.visibility = View.GONE
        binding.tvMainBalance.setTextColor(Color.RED)
        binding.tvMainBalance.setTextSize(13f)
        (parentActivity as ActMain).updateBalance(text)
    }

    private fun showRootDeviceWarning() {
        try {
            binding.tvRootDeviceWarning.visibility = View.VISIBLE
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

}
