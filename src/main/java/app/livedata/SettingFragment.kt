/*
 * Shows payment-media settings as a group of selectable options, built from a settings JSON string
 * that create passes in and also stores in the arguments. onCreate secures the view-model factory
 * and registers the view model as a lifecycle observer. onViewCreated then wires LiveData
 * observers that drive a progress indicator, success and failure toasts and the option list, and
 * asks the view model to load the JSON. When paymentMediaPermission is SERVER, the options are
 * disabled, the update button is hidden, and a description and image are shown instead. The
 * binding exists only between onCreateView and onDestroyView.
 */
package app.livedata

import android.annotation.SuppressLint
import android.content.Context
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import app.payment.settings.model.MediaItem
import app.payment.settings.model.PaymentConfig
import app.payment.settings.model.PaymentMediaPermission
import app.ui.binding.SettingsBinding
import ir.co.lanraro.cyvaria.common.RootApp
import ir.cyvaria.libcore.utils.widget.IranSansTextView
import ir.cyvaria.settings.viewmodel.SettingViewModel
import ir.cyvaria.settings.viewmodel.SettingViewModelFactory
import org.lanraro.cyvaria.app.R

class SettingFragment  : Fragment() {
    private lateinit var factory: SettingViewModelFactory
    private  var _binding: SettingsBinding? = null
    /**
     * Throws if read outside the view's lifetime, that is, before onCreateView or after
     * onDestroyView.
     */
    private val binding: SettingsBinding
        get() = _binding!!
    private lateinit var settingModel: String
    /**
     * Built lazily on first access, so nothing may read it before onCreate has set factory.
     */
    private val  viewModel : SettingViewModel by viewModels { factory }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A fragment the system recreates has no factory from create; it takes the application's, as
        // create's caller does, before viewModel is built through it here.
        if (!::factory.isInitialized) {
            factory = (requireActivity().application as RootApp).settingViewModelFactory
            // The !! fails at once if the arguments lack the key that create stores.
            settingModel = requireArguments().getString("settingModel")!!
        }
        // The view model follows the fragment's lifecycle, not the view's.
        lifecycle.addObserver(viewModel)

    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = SettingsBinding.inflate(inflater, container, false)
        return binding.root
    }

    @SuppressLint("FragmentLiveDataObserve")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The progress indicator stays hidden until updateStarted fires, and every result observer
        // below hides it again.
        binding.progress.visibility = View.GONE
        viewModel.updateStarted.observe(viewLifecycleOwner) {
            binding.progress.visibility = View.VISIBLE
        }
        // loading carries a Boolean here: true shows the success toast, while false only hides the
        // progress indicator.
        viewModel.loading.observe(viewLifecycleOwner) {
            binding.progress.visibility = View.GONE

            if (it){
                showSuccessToast()
            }
        }

        viewModel.settingsSaved.observe(viewLifecycleOwner) {
            binding.progress.visibility = View.GONE
            showSuccessToast()
        }

        // title, message and errorMessage all end in the same failure toast, and their values are
        // not displayed.
        viewModel.title.observe(viewLifecycleOwner){
            binding.progress.visibility = View.GONE

            showFailToast()
        }
        viewModel.message.observe(viewLifecycleOwner){
            binding.progress.visibility = View.GONE

            showFailToast()
        }

        viewModel.errorMessage.observe(viewLifecycleOwner){
            binding.progress.visibility = View.GONE

            showFailToast()
        }


        // Each emission rebuilds the options from scratch, so options from an earlier model do not
        // remain. A null model or config leaves the group empty, hides the description and image,
        // and shows the update button.
        viewModel.settingsModel.observe(viewLifecycleOwner) { settingModel ->
            binding.radioGroup.removeAllViews()
            val visibility = if (settingModel?.paymentConfig?.paymentMediaPermission
                == PaymentMediaPermission.SERVER
            ) View.VISIBLE
            else
                View.INVISIBLE
            binding.disableDescText.visibility = visibility
            binding.image.visibility = visibility
            binding.updateButton.visibility =
                if (settingModel?.paymentConfig?.paymentMediaPermission
                    == PaymentMediaPermission.SERVER
                ) View.INVISIBLE
                else
                    View.VISIBLE

            settingModel?.paymentConfig?.let {
                it.clientPaymentMedia?.forEach { item ->
                    addRadioOption(item,it)
                }

            }
            // An empty text is used when the list exists but no item is selected.
            val selectedText = settingModel?.paymentConfig?.clientPaymentMedia?.
            firstOrNull{ item-> item.selected}?.title?:""

            // Checks the option whose text equals the selected item's title, both in the group and
            // on the view itself.
            val count = binding.radioGroup.childCount
            for (i in 0..count) {
                val o = binding.radioGroup.getChildAt(i)
                if (o is IranSansTextView) {
                    if (o.text == selectedText) {
                        binding.radioGroup.check(o.id)
                        o.isChecked =true
                    }
                }
            }

        }

        binding.updateButton.setOnClickListener {
            // Sends the id of the checked option, which addRadioOption set to the item's id. When
            // nothing is checked, RadioGroup reports -1.
            viewModel.updateSetting(binding.radioGroup.checkedRadioButtonId)
        }
        // settingModel is set by create, or in a recreated fragment read back from create's arguments.
        viewModel.loadSettingsFromJson(settingModel)

    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the binding so the fragment holds no views after they are destroyed; any later
        // read of binding throws.
        _binding = null
    }

    /**
     * Inflates a custom toast layout, sizes its text to the screen width and shows it 200 pixels
     * above the bottom of the screen.
     */
    private fun showFailToast() {
        val layoutInflater = activity?.getSystemService(
            Context.LAYOUT_INFLATER_SERVICE
        ) as LayoutInflater
        val layout = layoutInflater.inflate(R.layout.toast_setting_fail, null) as ViewGroup

        val txt = layout.findViewById<TextView>(R.id.txt)!!
        val size = getScreenSize()
        // For example, a screen 1080 pixels wide gives a text width of 1070 pixels.
        txt.width = size.first - 10

        val toast = Toast(activity)
        toast.setGravity(Gravity.BOTTOM, 0, 200)
        toast.duration = Toast.LENGTH_SHORT
        toast.view = layout
        toast.show()
    }

    /**
     * Works like showFailToast but inflates the success layout.
     */
    private fun showSuccessToast() {
        val layoutInflater = activity?.getSystemService(
            Context.LAYOUT_INFLATER_SERVICE
        ) as LayoutInflater
        val layout = layoutInflater.inflate(R.layout.toast_setting_successful, null) as ViewGroup

        val txt = layout.findViewById<TextView>(R.id.txt)!!
        val size = getScreenSize()
        txt.width = size.first - 10

        val toast = Toast(activity)
        toast.setGravity(Gravity.BOTTOM, 0, 200)
        toast.duration = Toast.LENGTH_SHORT
        toast.view = layout
        toast.show()
    }

    /**
     * Creates one option view per media item. Its id becomes the view id that updateSetting later
     * receives, and its selected flag becomes the view's selected state. A SERVER permission
     * disables the option so the user cannot change it.
     */
    private fun addRadioOption(item: MediaItem, paymentConfig: PaymentConfig) {
        val optionButton = IranSansTextView(activity)
        optionButton.isSelected = item.selected
        optionButton.text = item.title
        optionButton.id = item.id
        val params =
            LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        if (paymentConfig.paymentMediaPermission == PaymentMediaPermission.SERVER) {
            optionButton.isEnabled = false
        }
        // Margins are in pixels on every side.
        params.setMargins(24, 24, 24, 24)
        optionButton.layoutParams = params

        // Add the RadioButton to the RadioGroup
        binding.radioGroup.addView(optionButton)
    }

    /**
     * Reads the default display's metrics into a pair of width and height in pixels. With no
     * activity attached, both stay at their zero defaults.
     */
    fun getScreenSize(): Pair<Int, Int> {
        val displayMetrics = DisplayMetrics()
        activity?.windowManager?.defaultDisplay?.getMetrics(displayMetrics)
        val width = displayMetrics.widthPixels
        val height = displayMetrics.heightPixels

        return Pair(width, height)
    }

    /**
     * The settings JSON travels in the arguments, so a fragment the system recreates reads it again.
     */
    companion object Factory {
        /**
         * Setting factory here means onCreate skips its fallback for this instance. The same JSON
         * also goes into the arguments for later recreation.
         */
        fun create(
            factory: SettingViewModelFactory,
            settingModel: String
        ): SettingFragment {
            return SettingFragment().apply {
                this.factory = factory
                this.settingModel= settingModel
                arguments = Bundle().apply { putString("settingModel", settingModel) }
            }
        }
    }


}
