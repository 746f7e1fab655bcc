/*
 * Turns a view model's LiveData events into dialogs, toasts, progress changes and navigation calls
 * for a fragment. In onCreate, the subclass hooks for arguments and injection run first, then the
 * host activity and navigation manager are captured, and then the view model is built and
 * observed. The observers reach the injected helpers only when an event arrives. So every lateinit
 * field must be set by the end of onCreate. Subclasses supply the layout, the view model class and
 * factory, and a refreshData that runs on each resume.
 */
package app.ui.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.annotation.LayoutRes
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import app.charge.core.ScreenHelper
import app.charge.core.RevealAnimator
import app.charge.core.SettingManager
import app.dialog.DialogShower
import app.navigation.NavigationManager
import app.navigation.ResumeListener
import app.network.state.NetworkState
import ir.cyvaria.libcore.common.parents.ActBase
import ir.cyvaria.libcore.viewmodel.AbsBaseViewModel
import ir.cyvaria.libcore.viewmodel.BackBehavior
import ir.cyvaria.libcore.viewmodel.ErrorUtils
import javax.inject.Inject

/**
 *  Base fragment that wires its view model's events to dialogs, toasts and navigation
 */
abstract class BaseFragment<T : AbsBaseViewModel> : Fragment(), ResumeListener {
    protected abstract fun getViewModelClass(): Class<T>
    /**
     * Set in onCreate. Reading it, or parentActivity, before then throws
     * UninitializedPropertyAccessException.
     */
    protected lateinit var actParent: ActBase
    var parentActivity: ActBase
        get() = actParent
        set(value) {
            actParent = value
        }
    protected lateinit var viewModel: T
    @LayoutRes
    abstract fun getLayoutId(): Int

    @Inject
    lateinit var screenHelper: ScreenHelper

    @Inject
    lateinit var animationHelper: RevealAnimator
 @Inject
    lateinit var utilHelper: SettingManager

    @Inject
    lateinit var dialogManager: DialogShower



    protected abstract fun getViewModelFactory(): ViewModelProvider.Factory

    /**
     * By default this only calls injectDependencies, so a subclass that overrides it must call
     * injection itself.
     */
    protected open fun initArguments() = injectDependencies()
    protected open fun injectDependencies() {}
    protected abstract fun refreshData()

    override fun onResumed() {

    }

    override fun onPaused() {

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initArguments()
        // The cast fails with ClassCastException if the host activity is not an ActBase.
        actParent = (activity as ActBase)
        navigationManager = BaseApplication.NavigationManagerFactory.get()
        initViewModel()
    }

    override fun onResume() {
        super.onResume()
        refreshData()
    }

    protected open fun initViewModel() {
        // The provider is scoped to this fragment, so the same view model instance survives
        // configuration changes of this fragment.
        viewModel = ViewModelProviders.of(this, getViewModelFactory()).get(getViewModelClass())

        // Registering the view model as a lifecycle observer requires AbsBaseViewModel to
        // implement LifecycleObserver.
        lifecycle.addObserver(viewModel)

        viewModel.getResultLiveData().observe(this, Observer {
            ErrorUtils.handleNetworkResult(it, dialogManager, actParent,
                navigationManager, this)
        })

        // secondaryEvent is routed to onResumed and primaryEvent to onPaused. Both hooks are empty
        // unless a subclass overrides them.
        viewModel.secondaryEvent.observe(this, Observer {
            onResumed()
        })

        viewModel.primaryEvent.observe(this, Observer {
            onPaused()
        })

        viewModel.loadingState.observe(this, Observer<NetworkState>
        {
            ErrorUtils.handleNetworkResult(it, dialogManager, actParent,
                navigationManager, this)

        })


        viewModel.messageSource.observe(this, Observer<String>
        {
            // The lambda runs when the dialog's action is taken. It finishes the activity and then
            // hides progress.
            dialogManager.showMessageWithAction(actParent, it)
            {
                actParent.finish()
                navigationManager.hideProgress()
            }
        })

        viewModel.subtitle.observe(this, Observer<String>{
            dialogManager.showGeneralDialog(actParent, it.orEmpty())
        })

        viewModel.title.observe(this, Observer<String>{
            showToast(it.orEmpty())
        })

        viewModel.primaryAction.observe(this, Observer<BackBehavior> {
            val state = it

            // The missing braces mean only the activity finish depends on the state.
            // navigationManager.finish() runs for every BackBehavior value.
            if (state == BackBehavior.FINISH_ITSELF)
                actParent.finish()
            navigationManager.finish()
        })

        viewModel.secondaryAction.observe(this, Observer<BackBehavior> {
            val state = it
            if (state == BackBehavior.FINISH_ITSELF)
                actParent.finish()

            // This runs for every state. Only finishing the activity depends on FINISH_ITSELF.
            navigationManager.hideProgress()
        })

        viewModel.clearStackEvent.observe(this, Observer<Any> {
            actParent.finish()
            navigationManager.clearStack()
        })
    }

    lateinit var navigationManager: NavigationManager

    override fun onCreateView(inflater: LayoutInflater,
                              container: ViewGroup?,
                              savedInstanceState: Bundle?): View =

            inflater.inflate(getLayoutId(), container, false)

    // Reveals a hidden view from the centre of the screen; any failure is ignored
    protected fun centerView(view: View) {
        // An already visible view gets no reveal animation.
        if (view.visibility == View.VISIBLE)
            return

        try {
            // The centre is half the screen size. For example, 1080×1920 gives (540, 960).
            val x = screenHelper.getScreenWidth(actParent) / 2
            val y = screenHelper.getScreenHeight(actParent) / 2

            animationHelper.reveal(view, x, y)
        } catch (ex: Exception) {
        }
    }

    fun showToast(text: String) {
        // The activity is the context here, so this must not be called before onCreate.
        Toast.makeText(actParent, text, Toast.LENGTH_LONG).show()
    }
}
