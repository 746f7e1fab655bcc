/*
 * Shows a support screen from which the user can start a call or an email through the view model,
 * and can tint the toolbar and title with colours taken from a Node. The node is set by
 * newInstance before the fragment is attached, and onViewCreated reads it. The binding exists only
 * between onCreateView and onDestroyView. initArguments injects the factory, and
 * getViewModelFactory then returns it.
 */
package ir.co.lanraro.cyvaria.support

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import app.App
import app.di.component.SupportComponent
import app.di.provider.SupportViewModelModule
import app.payment.model.Node
import app.ui.binding.SupportBinding
import ir.cyvaria.libcore.common.parents.ActBase
import app.ui.base.BaseFragment
import javax.inject.Inject

class SupportFragment : BaseFragment<SupportViewModelImpl>() {

    @Inject
    lateinit var factory: SupportViewModelImpl.Factory
    /**
     * Non-null only from onCreateView until onDestroyView, where it is cleared so the fragment no
     * longer holds the destroyed view hierarchy.
     */
    private var binding: SupportBinding? = null
    private var node: Node? = null
    companion object {
        /**
         * The node is passed through setNode, not through a Bundle of arguments.
         */
        fun newInstance(node: Node): SupportFragment {
            val fragment = SupportFragment()
            fragment.setNode(node)
            return fragment
        }
    }

    override fun getViewModelFactory(): ViewModelProvider.Factory = factory

    override fun getViewModelClass(): Class<SupportViewModelImpl> = SupportViewModelImpl::class.java

    override fun getLayoutId(): Int = org.lanraro.cyvaria.app.R.layout.frg_support

    override fun initArguments() {
        // Fills the lateinit factory field, so this must run before getViewModelFactory reads it,
        // or reading it throws.
        SupportComponent.builder().appComponent(
            App.instance.coreComponent
        ).viewModule(SupportViewModelModule()).build().injectSupport(this@SupportFragment)
    }

    override fun refreshData() {
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Throws ClassCastException if the host activity is not an ActBase.
        parentActivity = activity as ActBase
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = SupportBinding.inflate(inflater, container, false)
        return requireBinding().root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        parentActivity.setBackButtonVisible(true)
        // Without a node, the colours defined by the layout stay as they are.
        node?.let { applyColors(it) }
        requireBinding().rlCall.setOnClickListener { callSupport() }
        requireBinding().rlEmail.setOnClickListener { emailSupport() }
    }

    private fun callSupport() = requireViewModel().callNumber("02100000000")
    private fun emailSupport() = requireViewModel().sendMail("support@company.example")

    private fun requireViewModel(): SupportViewModelImpl = viewModel
    /**
     * Throws NullPointerException if called outside the view's lifetime, for example after
     * onDestroyView.
     */
    private fun requireBinding(): SupportBinding = binding!!

    fun setNode(node: Node?) {
        this.node = node
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    private fun applyColors(node: Node) {
        // If parseColor throws on any colour, the setters after it are skipped, and the catch logs
        // the error instead of crashing the screen.
        try {
            requireBinding().toolBar.setBackgroundColor(Color.parseColor(node.pageTitleBarColor ?: ""))
            requireBinding().tvTitle.setTextColor(Color.parseColor(node.pageTitleTextColor ?: ""))
            requireBinding().tvTitle.setTextColor(Color.parseColor(node.pageTitleTextColor ?: ""))
        } catch (ignore: Exception) {
            ignore.printStackTrace()
        }
    }
}
