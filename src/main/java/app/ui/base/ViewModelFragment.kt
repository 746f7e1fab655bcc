/*
 * A DialogFragment base that follows the same view model wiring as ViewModelActivity, but sends
 * finishing and dialogs through its host activity, held in actParent. onCreate runs setupInjection
 * before super.onCreate, then casts the host, fetches the navigation manager and calls
 * initViewModel. It observes neither resultLiveData nor messageSource, and showError shows every
 * message as a general dialog rather than a snackbar.
 */
package app.ui.base

import android.os.Bundle
import android.widget.Toast
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import app.charge.core.ScreenHelper
import app.charge.core.RevealAnimator
import app.dialog.DialogShower
import app.navigation.NavigationManager
import app.network.state.ErrorType
import app.network.state.NetworkState
import ir.cyvaria.libcore.viewmodel.AbsBaseViewModel
import ir.cyvaria.libcore.viewmodel.BackBehavior
import javax.inject.Inject

abstract class ViewModelFragment<T : AbsBaseViewModel> : DialogFragment() {
    protected lateinit var viewModel: T

    protected lateinit var actParent: BaseActivity

    @Inject
    lateinit var appSettings: RevealAnimator

    @Inject
    lateinit var screenHelper: ScreenHelper

    @Inject
    lateinit var dialogManager: DialogShower

    lateinit var navigationManager: NavigationManager


    /**
     * Runs before super.onCreate, so the injected fields are set before any observer can use them.
     */
    protected abstract fun setupInjection()

    protected abstract fun getViewModelFactory(): ViewModelProvider.Factory

    protected abstract fun getViewModelClass(): Class<T>

    protected abstract fun initViews()

    protected open fun showLoading() {}

    protected open fun hideLoading() {}

    override fun onCreate(savedInstanceState: Bundle?) {
        setupInjection()
        super.onCreate(savedInstanceState)
        // The value of activity must be a BaseActivity, otherwise this cast throws.
        actParent = activity as BaseActivity
        navigationManager = BaseApplication.NavigationManagerFactory.getNavigationManager()
        initViewModel()
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, not once, so initViews must tolerate repeated calls.
        initViews()
    }

    /**
     * Open so a subclass can add observers; an override that skips super leaves viewModel unset.
     */
    protected open fun initViewModel() {
        viewModel = ViewModelProviders.of(this, getViewModelFactory()).get(getViewModelClass())
        lifecycle.addObserver(viewModel)
        viewModel.secondaryEvent.observe(this, Observer { showLoading() })
        viewModel.primaryEvent.observe(this, Observer { hideLoading() })
        viewModel.loadingState.observe(this, Observer { showError(it) })
        viewModel.subtitle.observe(this, Observer { dialogManager.showGeneralDialog(actParent, it ?: "") })
        viewModel.title.observe(this, Observer { showToast(it ?: "") })
        viewModel.primaryAction.observe(this, Observer {
            // Only FINISH_ITSELF finishes the host activity; navigationManager.finish runs for
            // every value.
            if (it == BackBehavior.FINISH_ITSELF) actParent.finish()
            navigationManager.finish()
        })
        viewModel.secondaryAction.observe(this, Observer {
            if (it == BackBehavior.FINISH_ITSELF) actParent.finish()
            navigationManager.hideProgress()
        })
        // Finishes the host activity before clearing the navigation stack.
        viewModel.clearStackEvent.observe(this, Observer { actParent.finish();navigationManager.clearStack() })
    }

    fun showError(error: NetworkState) {
        // Loading is hidden first, even when the event is null or its type is not handled.
        hideLoading()
        error.event?.let {
            var message = ""
            when (it) {
                ErrorType.EofException,
                ErrorType.EmptyException,
                ErrorType.FormatException,
                ErrorType.MessageShow,
                ErrorType.JsonSyntaxException,
                ErrorType.Undefine -> {
                    message = error.message ?: ""
                    dialogManager.showGeneralDialog(actParent, message)
                }
                ErrorType.IOException -> {
                    dialogManager.showRootWarning(actParent)
                }
                ErrorType.Authorization -> {
                    actParent.finish()
                    navigationManager.finish()
                }
                ErrorType.ProductDeliveryNoProduct -> {
                    message = error.message ?: ""
                    // Confirming the dialog finishes the host activity and then calls
                    // hideProgress.
                    dialogManager.showMessageWithAction(actParent, message) { actParent.finish();navigationManager.hideProgress() }
                }
                else -> {}
            }
        }
    }

    fun showToast(text: String) {
        // Uses the host activity as the toast context.
        Toast.makeText(actParent, text, Toast.LENGTH_LONG).show()
    }
}
