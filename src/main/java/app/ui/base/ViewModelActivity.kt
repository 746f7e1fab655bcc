/*
 * An abstract activity that gets its view model from the factory and class a subclass supplies,
 * registers it as a lifecycle observer, and turns its LiveData streams into loading calls,
 * dialogs, toasts, snackbars and navigation steps. onCreate runs initViews before setupViewModel,
 * so initViews must not touch viewModel or navigationManager, which are still unset then. Failures
 * from resultLiveData, loadingState and the local "dialog-error" broadcast all end in showError,
 * which picks a reaction by ErrorType. The receiver is live only between onResume and onPause.
 */
package app.ui.base

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.graphics.Rect
import android.os.Bundle
import android.view.MotionEvent
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import app.dialog.DialogShower
import app.navigation.NavigationManager
import app.network.state.ErrorType
import app.network.state.NetworkState
import app.network.state.Status
import app.res.AppResourceIds
import com.google.android.material.snackbar.Snackbar
import ir.cyvaria.libcore.viewmodel.AbsBaseViewModel
import ir.cyvaria.libcore.viewmodel.BackBehavior
import ir.cyvaria.libcore.viewmodel.ViewModelHost
import javax.inject.Inject

abstract class ViewModelActivity<T : AbsBaseViewModel> : BaseActivity() {

    protected lateinit var viewModel: T

    protected lateinit var navigationManager: NavigationManager

    @Inject
    lateinit var dialogManager: DialogShower

    /**
     * Does nothing unless overridden; it is called for a RUNNING result and on each
     * secondaryEvent.
     */
    protected open fun showLoading() {}

    /**
     * Does nothing unless overridden; it is called for every result status except RUNNING,
     * including a null result, and on each primaryEvent.
     */
    protected open fun hideLoading() {}

    protected abstract fun getViewModelFactory(): ViewModelProvider.Factory

    protected abstract fun getViewModelClass(): Class<T>

    protected abstract fun initViews()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initViews()
        setupViewModel()
    }

    /**
     * Shows the errors the application broadcasts as "dialog-error" while this activity is in front.
     */
    private val dialogErrorReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            // An intent without a NetworkState under "message" is ignored.
            val state = intent.getParcelableExtra<NetworkState>("message") ?: return
            showError(state)
        }
    }

    override fun onResume() {
        super.onResume()
        LocalBroadcastManager.getInstance(this).registerReceiver(dialogErrorReceiver, IntentFilter("dialog-error"))
    }

    override fun onPause() {
        // Unregistering here pairs with the onResume registration, so broadcasts sent while the
        // activity is paused are not shown.
        LocalBroadcastManager.getInstance(this).unregisterReceiver(dialogErrorReceiver)
        super.onPause()
    }

    private fun setupViewModel() {
        navigationManager = BaseApplication.NavigationManagerFactory.getNavigationManager()
        // The provider is scoped to this activity, so the same view model instance is returned
        // across configuration changes.
        viewModel = ViewModelProviders.of(this, getViewModelFactory()).get(getViewModelClass())
        lifecycle.addObserver(viewModel)
        viewModel.resultLiveData.observe(this, Observer {
            // A null value or null status goes to the else branch and only hides loading.
            when (it?.status) {
                Status.RUNNING -> showLoading()
                Status.FAILED -> {
                    hideLoading()
                    showError(it)
                }
                else -> hideLoading()
            }
        })
        viewModel.secondaryEvent.observe(this, Observer { showLoading() })
        viewModel.primaryEvent.observe(this, Observer { hideLoading() })
        // Confirming the message dialog finishes this activity and then calls hideProgress.
        viewModel.messageSource.observe(this, Observer { dialogManager.showMessageWithAction(this@ViewModelActivity, it) { finish();navigationManager.hideProgress() } })
        viewModel.subtitle.observe(this, Observer { dialogManager.showGeneralDialog(this@ViewModelActivity, it ?: "") })
        viewModel.loadingState.observe(this, Observer { showError(it) })
        viewModel.title.observe(this, Observer { showToast(it ?: "") })
        // The activity finishes only for FINISH_ITSELF, but navigationManager.finish runs for
        // every value.
        viewModel.primaryAction.observe(this, Observer {
            if (it == BackBehavior.FINISH_ITSELF) {
                finish()
            }
            navigationManager.finish()
        })
        // Same split as primaryAction, except hideProgress runs for every value.
        viewModel.secondaryAction.observe(this, Observer {
            if (it == BackBehavior.FINISH_ITSELF) {
                finish()
            }
            navigationManager.hideProgress()
        })
        viewModel.clearStackEvent.observe(this, Observer { finish();navigationManager.clearStack() })
    }

    /**
     * Does not call hideLoading itself; only the resultLiveData FAILED path hides loading before
     * calling it, so errors from loadingState or the broadcast leave it as it is.
     */
    fun showError(error: NetworkState) {
        // A null event, or a type not listed below, shows nothing.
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
                    // The snackbar action is an ActionClickListener over the view model, so
                    // tapping it calls initialize.
                    showSnackbar(message, viewModel)
                }
                ErrorType.IOException -> dialogManager.showRootWarning(this)
                // Finishes this activity and also calls navigationManager.finish.
                ErrorType.Authorization -> {
                    finish()
                    navigationManager.finish()
                }
                ErrorType.ProductDeliveryNoProduct -> {
                    message = error.message ?: ""
                    dialogManager.showMessageWithAction(this, message) { finish();navigationManager.hideProgress() }
                }
                else -> {}
            }
        }
    }

    private fun showSnackbar(message: String, viewModel: ViewModelHost) {
        val rootView = window.decorView.findViewById<View>(android.R.id.content)!!
        val snackbar = Snackbar.make(rootView, message, Snackbar.LENGTH_LONG)
        snackbar.setAction(getString(AppResourceIds.snackbar_action), ActionClickListener(viewModel))
        snackbar.show()
    }

    // Hides the soft keyboard when a touch lands outside the focused EditText
    override fun dispatchTouchEvent(event: MotionEvent): Boolean {
        if (event.action == MotionEvent.ACTION_DOWN) {
            val v = currentFocus
            if (v is EditText) {
                val outRect = Rect()
                v.getGlobalVisibleRect(outRect)
                // Raw coordinates and the global visible rect are both in screen space; with the
                // EditText at (0,100)-(500,200), a tap at (250,400) falls outside, so focus is
                // cleared and the keyboard hidden.
                if (!outRect.contains(event.rawX.toInt(), event.rawY.toInt())) {
                    v.clearFocus()
                    val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                    imm.hideSoftInputFromWindow(v.getWindowToken(), 0)
                }
            }
        }
        // The event is always passed on, so the touch still reaches its target.
        return super.dispatchTouchEvent(event)
    }


    override fun showMessage(messageResourceId: Int) {
        val message = getString(messageResourceId)
        dialogManager.showGeneralDialog(this, message)
    }

    fun getCurrentFragment(): Fragment? {
        val manager = supportFragmentManager
        val fragments = manager.fragments
        // Returns the last entry of the manager's fragment list, or null when the list is empty.
        return if (fragments.size == 0) null else fragments[fragments.size - 1]
    }
}
