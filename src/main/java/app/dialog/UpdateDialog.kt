/*
 * Shows an update prompt built from a CheckUpdateResponse: an optional message, a change-log list
 * of header and child rows, a dismiss button and one button per update source. showUpdate must run
 * first, because it stores the response and view model that setupViews reads once the dialog is
 * shown. Choosing a source shows the progress bar, ignores further source clicks for five seconds,
 * and then opens a store page, a web link or an in-app download, with hideProgress called at the
 * end of each route. The dismiss button and back both go to the view model: dismiss when the
 * update is mandatory, onUpdateSkipped otherwise.
 */
package app.dialog

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.pm.PackageManager
import android.os.Bundle
import android.os.Handler
import android.text.method.ScrollingMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.TextView
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.RecyclerView.ViewHolder
import app.charge.core.UssdSender
import app.device.ConfigManager
import app.payment.model.CheckUpdateResponse
import app.payment.model.PlatformType
import app.payment.model.UpdateSource
import ir.cyvaria.libcore.common.parents.ActBase
import app.ui.binding3.DlgUpdateReadyBinding
import app.ui.binding3.ListItemUpdateHeaderBinding
import app.ui.binding3.ListItmeUpdateChildBinding
import ir.cyvaria.libcore.viewmodel.ConfigHandlerViewViewModel

class UpdateDialog(
    act: Activity,
    private val callHelper: UssdSender,
    private val configManager: ConfigManager
) :
    Dialog(act), LifecycleOwner {
    /**
     * Guards the source buttons: a click sets it false and a delayed handler sets it back to true,
     * so taps in between do nothing.
     */
    private var clickEnabled: Boolean = true
    /**
     * Set only by showUpdate; reading it before that throws UninitializedPropertyAccessException.
     */
    private lateinit var checkUpdateResponse: CheckUpdateResponse
    private lateinit var viewModel: ConfigHandlerViewViewModel
    /**
     * Inflated in onCreate, which Dialog runs during the first show, so it is ready by the time
     * setupViews runs.
     */
    lateinit var binding: DlgUpdateReadyBinding
    private val activity: Activity

    /**
     * Null until setupViews builds it; hideProgress reaches it through safe calls, so it can run
     * before that.
     */
    private var buttonAdapter: ButtonAdapter? = null

    private val lifecycleRegistry = LifecycleRegistry(this)

    override fun getLifecycle(): Lifecycle {
        return lifecycleRegistry
    }

    init {
        activity = act

    }


	/**
	 * getPackageInfo throws NameNotFoundException for a package that is not installed, and that
	 * becomes false here.
	 */
	private fun isPackageInstalled(packageName: String): Boolean {
		return try {
			context.packageManager.getPackageInfo(packageName, PackageManager.GET_ACTIVITIES)
			true
		} catch (e: PackageManager.NameNotFoundException) {
			false
		}
	}

    /**
     * preferedDownloader is compared with the PlatformType values; any other value leaves the
     * click with no action.
     */
    private fun handleUpdateItem(source: UpdateSource) {
        if (source.preferedDownloader == PlatformType.APP.value)
            openApp(source)
        else if (source.preferedDownloader == PlatformType.WEB.value)
            openWebLink(source.webUrl)
    }

    /**
     * Falls back to the web link when the source's package is not installed, so openStore is tried
     * only for an installed package.
     */
    private fun openApp(source: UpdateSource) {
        if (isPackageInstalled(source.packageName))
            callHelper.openStore(source.packageName, source.appUrl, "")
        else
            openWebLink(source.webUrl)

        hideProgress()
    }

	/**
	 * Hands ensureInstallPermission two actions: one downloads the update through the view model
	 * and hides progress when its callback fires; the other passes the same url with device id,
	 * version code and user phone to openUrlWithHeaders.
	 */
	private fun showDownloadDialog(url: String) {
		(activity as ActBase).ensureInstallPermission({
			viewModel.downloadUpdate(url) {
				hideProgress()
			}
		}, {
			callHelper.openUrlWithHeaders(
				url,
				configManager.deviceId(),
				configManager.versionCode().toString(),
				configManager.userPhone()
			)
			hideProgress()
		})
	}

    private fun openWebLink(url: String) {
        callHelper.openUrlWithHeaders(
            url,
            configManager.deviceId(),
            configManager.versionCode().toString(),
            configManager.userPhone()
        )
        hideProgress()
    }

    /**
     * Undoes dismissUpdateBinding: hides the progress bar and re-enables the button held by
     * buttonAdapter, if one exists.
     */
    fun hideProgress() {
        binding.prg.visibility = View.INVISIBLE
        buttonAdapter?.binding?.button?.isEnabled = true
    }

    private fun populateList() {
        binding.lst.layoutManager = LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false)
        var flatten: MutableList<UpdateItem> = ArrayList()
        checkUpdateResponse.updateDescription.changeLogs.forEach {
            // Each change log adds one header item (type 0, a null title becomes empty) and then
            // one child item (type 1) per log entry; apply returns the same list, so the
            // reassignment keeps a single list. For logs A:[x, y] and B:[z] the result is A, x, y,
            // B, z.
            flatten = (flatten.apply {
                listOf(UpdateItem(0, it.title ?: "")).plus(it.logs.map { logItem ->
                    UpdateItem(
                        1,
                        logItem ?: ""
                    )
                }).let { it1 -> addAll(it1) }
            })
        }
        binding.lst.adapter = UpdateItemAdapter(flatten.toList())
    }

    private fun setupViews() {
        val description = checkUpdateResponse.updateDescription
        binding.tvMessage.movementMethod = ScrollingMovementMethod()
        // The change-log list is set up only when there is at least one log, and an empty message
        // hides its view.
        if (description.changeLogs.size != 0)
            populateList()
        if (description.message == "")
            binding.tvMessage.visibility = View.GONE
        else
            binding.tvMessage.text = description.message
        // This button never opens a source: mandatory updates go to viewModel.dismiss and others
        // to onUpdateSkipped, the same choice onBackPressed makes.
        binding.button.setOnClickListener {
            hideProgress()

            if (checkUpdateResponse.isMandatory())
                viewModel.dismiss()
            else viewModel.onUpdateSkipped()
        }

        val sources = checkUpdateResponse.updateSources

        buttonAdapter = ButtonAdapter(sources) {
            if (clickEnabled) {
                clickEnabled = false

                dismissUpdateBinding()

                // This one package name takes the in-app download path using appUrl; every other
                // source goes through its preferred downloader.
                if(it.packageName == "com.example.topup")
                    showDownloadDialog(it.appUrl)
                else
                    handleUpdateItem(it)

                // Ignore further clicks for five seconds
                Handler().postDelayed({
                    clickEnabled = true
                }, 5000)
            }
        }

        binding.lstUpdateBtns.layoutManager = LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false)
        binding.lstUpdateBtns.adapter = buttonAdapter
    }

    /**
     * Does not call super, so back never just closes the dialog; the view model decides, as with
     * the main button.
     */
    override fun onBackPressed() {
        if (checkUpdateResponse.isMandatory())
            viewModel.dismiss()
        else viewModel.onUpdateSkipped()
    }


    /**
     * No title bar, no closing on outside touches, and full width with a height that fits the
     * content.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        requestWindowFeature(Window.FEATURE_NO_TITLE)

        binding = DlgUpdateReadyBinding.inflate(layoutInflater)

        this.setContentView(binding.root)

        setCanceledOnTouchOutside(false)
        window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
    }

    /**
     * setupViews must follow super.show, because the first show runs onCreate, which sets binding;
     * an exception from either call is caught and not rethrown.
     */
    override fun show() {
        try {
            super.show()
            setupViews()
        } catch (e: Exception) {

        }
    }

    /**
     * Returns without showing when the activity is finishing; otherwise it stores both values
     * before show, since setupViews reads them.
     */
    fun showUpdate(
        checkUpdateResponse: CheckUpdateResponse,
        viewModel: ConfigHandlerViewViewModel
    ) {
        if (activity.isFinishing) return
        this.viewModel = viewModel
        this.checkUpdateResponse = checkUpdateResponse
        show()
    }

    /**
     * Only makes the progress bar visible; it does not dismiss the dialog.
     */
    fun dismissUpdateBinding() {
        binding.prg.visibility = View.VISIBLE
    }

    /**
     * Equality and hashing use both type and text; for example type 1 hashes to 31 +
     * text.hashCode().
     */
    class UpdateItem(val type: Int, val text: String) {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is UpdateItem) return false

            if (type != other.type) return false
            if (text != other.text) return false

            return true
        }

        override fun hashCode(): Int {
            var result = type
            result = 31 * result + text.hashCode()
            return result
        }

        override fun toString(): String {
            return "Item(type=$type, text=$text)"
        }
    }

    /**
     * Renders UpdateItem rows; an item's type also serves as its view type, 0 for headers and 1
     * for children.
     */
    class UpdateItemAdapter(
        private val items: List<UpdateItem>
    ) : RecyclerView.Adapter<ViewHolder>() {


        private class HeaderViewHolder(binding: ListItemUpdateHeaderBinding): ViewHolder(binding.root) {
            val titleView: TextView = binding.headerTitle
        }

        private class ChildViewHolder(binding: ListItmeUpdateChildBinding): ViewHolder(binding.root) {
            val titleView: TextView = binding.childTitle
        }

        override fun getItemCount(): Int {
            return items.size
        }

        override fun getItemViewType(position: Int): Int {
            return items[position].type
        }

        override fun onBindViewHolder(holder: ViewHolder, position: Int) {
            val item = items[position]
            // The casts match the holder that onCreateViewHolder chose for the same view type; a
            // type other than 0 or 1 gets a header holder and no text.
            when (item.type) {
                0 -> {
                    (holder as HeaderViewHolder).let {
                        it.titleView.text = item.text
                    }
                }

                1 -> {
                    (holder as ChildViewHolder).let {
                        it.titleView.text = item.text
                    }
                }
            }
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
            val inflater = parent.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater

            return if(viewType == 1){
                val binding = ListItmeUpdateChildBinding.inflate(inflater, parent, false)
                ChildViewHolder(binding)
            } else{
                val binding = ListItemUpdateHeaderBinding.inflate(inflater, parent, false)
                HeaderViewHolder(binding)
            }
        }

    }
}
