/*
 * Lets the user pick a car brand, model and production year from three dropdown fields and shares
 * each choice through an activity-scoped InsuranceViewModel. When the view is created, the fields
 * are filled from the config held by that view model's insuranceService. Touching the brand field
 * loads brand data through CarInfoViewModel and observes it. That same response supplies the
 * production years that the year dropdown uses later. Each selection rebuilds a SharedCarInfo from
 * the three Selected*Dto fields and passes it, with the loaded car list, to validateCars. Editing
 * the brand text away from the chosen brand resets brand and model to id -1.
 */
package ir.co.lanraro.cyvaria.insurance.fragment

import android.annotation.SuppressLint
import android.content.Context
import android.os.Build
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.Gravity
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.AdapterView
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import app.ui.binding.CarInfoBinding
import app.injection.insurance.CarInfoComponent
import app.App
import app.navigation.NavigationManager
import app.navigation.ResumeListener
import app.ui.base.BaseActivity
import app.ui.base.BaseApplication
import app.dialog.DialogShower
import app.insurance.dto.BasicInfoResponse
import app.insurance.dto.Car
import app.insurance.dto.CarModel
import app.insurance.dto.ProductionYear
import app.insurance.dto.SelectedCarDto
import app.insurance.dto.SelectedConstructionYearDto
import app.insurance.dto.SelectedModelDto
import app.insurance.dto.SharedCarInfo
import ir.co.lanraro.cyvaria.insurance.adapter.CarAdapter
import ir.co.lanraro.cyvaria.insurance.adapter.CarModelAdapter
import ir.co.lanraro.cyvaria.insurance.adapter.ProductionYearAdapter
import ir.co.lanraro.cyvaria.insurance.viewmodel.CarInfoViewModel
import ir.co.lanraro.cyvaria.insurance.viewmodel.InsuranceViewModel
import ir.cyvaria.libcore.viewmodel.handleNetworkResult
import ir.cyvaria.libcore.viewmodel.toPersianDigits
import javax.inject.Inject
import org.lanraro.cyvaria.app.R

class CarInfoFragment : Fragment(), ResumeListener {
    /**
     * Read by the viewModels delegate below, so it must be injected in onCreate before
     * carViewModel is first touched there.
     */
    @Inject
    lateinit var factory: ViewModelProvider.Factory

    @Inject
    lateinit var dialogManager: DialogShower
    /**
     * Not injected; onCreate assigns it from BaseApplication.NavigationManagerFactory before
     * handing it to handleNetworkResult.
     */
    lateinit var navigationManager: NavigationManager
    private val carViewModel by viewModels<CarInfoViewModel> { factory }
    /**
     * Title of the currently accepted brand, or empty when none is accepted; the text watcher
     * compares the field text against it to tell a user edit from a programmatic one.
     */
    private var selectedCarText = ""
    private var carAdapter: CarAdapter? = null
    private var carModelAdapter: CarModelAdapter? = null
    private var productionYearsAdapter: ProductionYearAdapter? = null
    private var selectedCar: Car? = null
    private var selectedCarModel: CarModel? = null
    private var selectedYear: ProductionYear? = null
    /**
     * Stays empty until the first car info response arrives, so a year dropdown opened before that
     * shows no items.
     */
    private var productionYears: List<ProductionYear> = emptyList()
    private var carModels: List<Car> = emptyList()
    private var insuranceData: SharedCarInfo? = null

    /**
     * The three parts are kept separately so that each selection listener can replace one part and
     * recombine it with the last values of the other two into insuranceData.
     */
    private var carTypeInfo: SelectedCarDto? = null
    private var carModelInfo: SelectedModelDto? = null
    private var carYearInfo: SelectedConstructionYearDto? = null

    private var _binding: CarInfoBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; reading it outside that window throws a
     * NullPointerException.
     */
    private val binding get() = _binding!!

    /**
     * Obtained from the activity's ViewModel store, so the same instance is shared with anything
     * else scoped to that activity.
     */
    private var insuranceViewModel: InsuranceViewModel? = null

    @SuppressLint("ObsoleteSdkInt")
    private fun adjustFieldsForApi17() {
        // Applies only on API level 17 exactly: left-aligned, vertically centred text and 6 pixel
        // padding on the three text fields.
        if (Build.VERSION.SDK_INT == 17) {
            binding.carTypeTextField.gravity = Gravity.LEFT or Gravity.CENTER_VERTICAL
            binding.carModelTextField.gravity = Gravity.LEFT or Gravity.CENTER_VERTICAL
            binding.yearTextField.gravity = Gravity.LEFT or Gravity.CENTER_VERTICAL
            binding.actCarType.gravity = Gravity.LEFT or Gravity.CENTER_VERTICAL
            binding.actCarModel.gravity = Gravity.LEFT or Gravity.CENTER_VERTICAL
            binding.actYearInfo.gravity = Gravity.LEFT or Gravity.CENTER_VERTICAL
            binding.carTypeTextField.setPadding(6, 6, 6, 0)
            binding.carModelTextField.setPadding(6, 6, 6, 0)
            binding.yearTextField.setPadding(6, 6, 6, 0)
        }
    }

    private fun hideKeyboard(context: Context, view: View) {
        val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.hideSoftInputFromWindow(view.windowToken, 0)
    }

    /**
     * Every step is null-safe, so with no config or no sharedCarInfo selectedCarText becomes
     * empty, the DTO fields become null and setText(null) leaves the fields blank.
     */
    private fun fillSelectedFields() {
        val insuranceState = insuranceViewModel?.insuranceService?.getConfig()
        val sharedCarInfo = insuranceState?.sharedCarInfo
        selectedCarText = sharedCarInfo?.selectedBrand?.name?.toString() ?: ""
        carTypeInfo = sharedCarInfo?.selectedBrand
        carModelInfo = sharedCarInfo?.selectedModel
        carYearInfo = sharedCarInfo?.selectedConstructionYear
        insuranceData = sharedCarInfo
        binding.actCarType.setText(sharedCarInfo?.selectedBrand?.name)
        binding.actCarModel.setText(sharedCarInfo?.selectedModel?.name)
        binding.actYearInfo.setText(sharedCarInfo?.selectedConstructionYear?.name)
    }


    private fun refreshFields() {
        fillSelectedFields()
    }

    /*Get Insurance data*/
    private fun observeCars() {
        // The observer is tied to viewLifecycleOwner, so it stops receiving data when the view is
        // destroyed.
        carViewModel.carInfo.observe(viewLifecycleOwner, object : Observer<BasicInfoResponse> {
            override fun onChanged(t: BasicInfoResponse?) {
                carModels = t!!.cars
                // Restores the Car object for a brand that was filled from saved config. For
                // example, a restored title "X" is matched against each brandTitle; with no match,
                // selectedCar stays null.
                if (selectedCar == null && selectedCarText.isNotEmpty())
                    selectedCar = carModels.find { it.brandTitle == selectedCarText }
                carAdapter =
                    activity?.let { CarAdapter(it, R.layout.list_item, carModels) }!!
                // Threshold 1 means filtering starts after one typed character.
                binding.actCarType.setThreshold(1) // Start filtering from the first character
                if (carAdapter != null)
                    binding.actCarType.setAdapter(carAdapter)
                //show car type dropdown list without checking input text
                binding.actCarType.setFocusableInTouchMode(true)
                // Opened directly, so the list appears even when the field is empty or holds text
                // that does not match.
                binding.actCarType.showDropDown()
                productionYears = t.productionYears

            }
        })

    }

    /**
     * A new adapter is built from the current productionYears on every touch of the year field.
     */
    private fun setupYearDropdown() {
        binding.actYearInfo.setFocusableInTouchMode(false)
        productionYearsAdapter =
            activity?.let {
                ProductionYearAdapter(
                    it,
                    R.layout.list_item,
                    productionYears
                )
            }!!
        binding.actYearInfo.setAdapter(productionYearsAdapter)
        binding.actYearInfo.showDropDown()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    /**
     * resultFlag is set to false on each resume; the non-null assertion relies on onCreate having
     * assigned insuranceViewModel.
     */
    override fun onResume() {
        super.onResume()
        insuranceViewModel?.postEventCode(1)
        // Reset insuranceViewModel result flag
        insuranceViewModel!!.resultFlag.value = false
    }

    /**
     * refreshFields runs before the text watcher is attached, so filling the brand field from
     * config does not trigger the reset logic in onTextChanged.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Refresh fields
        refreshFields()
        adjustFieldsForApi17()
        // Disable auto show keyboard
        binding.actCarType.isFocusableInTouchMode = false
        // Car Type click listener
        binding.actCarType.setOnTouchListener(object : View.OnTouchListener {
            @SuppressLint("ClickableViewAccessibility")
            override fun onTouch(view: View?, event: MotionEvent?): Boolean {
                // Every touch event calls observeCars, but only ACTION_DOWN triggers a load.
                // Returning false lets the field go on handling the touch itself.
                observeCars()
                //load cars
                if (event?.action == MotionEvent.ACTION_DOWN) {
                    carViewModel.loadCarInfo()
                }
                return false
            }
        })

        // Car Type selection listener
        binding.actCarType.setOnItemClickListener(object : AdapterView.OnItemClickListener {
            override fun onItemClick(
                parent: AdapterView<*>?,
                view: View?,
                position: Int,
                id: Long
            ) {
                // If brandTitle is null, toString() turns it into the text "null".
                selectedCar = parent?.adapter?.getItem(position) as Car
                selectedCarText = selectedCar?.brandTitle.toString()
                //region carTypeInfo
                carTypeInfo = SelectedCarDto(selectedCar!!.brandId, selectedCar!!.brandTitle)
                insuranceData = SharedCarInfo(
                    carTypeInfo,
                    carModelInfo,
                    carYearInfo
                )
                // apply works here only as a null check; validateCars receives the service, the
                // shared view model, the combined selection and the full car list.
                insuranceViewModel?.apply {
                    carViewModel.validateCars(
                        insuranceViewModel!!.insuranceService,
                        insuranceViewModel!!,
                        insuranceData,
                        carModels
                    )
                }

                //endregion
                binding.actCarType.setText(selectedCarText)
                // The brand text set just above equals selectedCarText, so the text watcher leaves
                // the new selection in place; clearing the model text does not change
                // carModelInfo.
                binding.actCarModel.setText("") // Clear model when car Type changes
                context?.let {
                    hideKeyboard(
                        it, binding.actCarType
                    )
                } // Hide keyboard
            }
        })

        binding.actCarType.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(editable: Editable?) {

            }

            override fun beforeTextChanged(
                charSequence: CharSequence?,
                i: Int,
                i1: Int,
                i2: Int
            ) {

            }

            // Runs only while a brand is accepted and the text no longer matches it. For example,
            // with "X" accepted, deleting one character empties selectedCarText and sets brand and
            // model ids to -1, keeps the year, and validates again. Later edits skip this block
            // until a brand is picked again. selectedCar itself is kept.
            override fun onTextChanged(charSequence: CharSequence?, i: Int, i1: Int, i2: Int) {
                if (charSequence.toString() != selectedCarText && selectedCarText.isNotEmpty()) {
                    selectedCarText = ""
                    carTypeInfo = SelectedCarDto(-1, null)
                    carModelInfo = SelectedModelDto(-1, null)
                    insuranceData = SharedCarInfo(
                        carTypeInfo,
                        carModelInfo,
                        carYearInfo
                    )
                    insuranceViewModel?.apply {
                        carViewModel.validateCars(
                            insuranceViewModel!!.insuranceService,
                            insuranceViewModel!!,
                            insuranceData,
                            carModels
                        )
                    }
                    binding.actCarModel.setText("")
                }


            }
        })

        // Car Model click listener
        binding.actCarModel.setOnTouchListener { _, _ ->
            binding.actCarModel.isFocusableInTouchMode = false
            // The model list opens only when the trimmed brand text equals the trimmed brandTitle
            // of selectedCar. The items are copied into a fresh list, which is empty when
            // carModels is null.
            if (!TextUtils.isEmpty(binding.actCarType.text)) {
                val carTypeInput = binding.actCarType.text.toString().trim()
                val carTypeText = selectedCar?.brandTitle.toString().trim()
                if (carTypeInput == carTypeText) {
                    val filteredCarModelList = mutableListOf<CarModel>()
                    selectedCar?.carModels?.let { filteredCarModelList.addAll(it) }
                    carModelAdapter = activity?.let {
                        CarModelAdapter(
                            it,
                            R.layout.list_item,
                            filteredCarModelList
                        )
                    }!!
                    if (carModelAdapter != null) binding.actCarModel.setAdapter(
                        carModelAdapter
                    )
                    binding.actCarModel.showDropDown()
                }
            }
            // Returning false keeps the field's own touch handling.
            false
        }

        // Car Model selection listener
        binding.actCarModel.setOnItemClickListener(object : AdapterView.OnItemClickListener {
            override fun onItemClick(
                parent: AdapterView<*>?,
                view: View?,
                position: Int,
                id: Long
            ) {
                // modelId is converted to Long for SelectedModelDto; brand and year keep their
                // last values in the combined SharedCarInfo.
                selectedCarModel = parent?.adapter?.getItem(position) as CarModel
                selectedCarModel?.let {
                    carModelInfo = SelectedModelDto(
                        it.modelId.toLong(), it.title
                    )
                    insuranceData = SharedCarInfo(
                        carTypeInfo,
                        carModelInfo,
                        carYearInfo
                    )
                    insuranceViewModel?.apply {
                        carViewModel.validateCars(
                            insuranceViewModel!!.insuranceService,
                            insuranceViewModel!!,
                            insuranceData,
                            carModels
                        )
                    }
                }
                // Shows the model title; a null title leaves the field blank.
                binding.actCarModel.setText(selectedCarModel?.title)
            }
        })


        // Year click listener
        binding.actYearInfo.setOnTouchListener { _, _ ->
            if (!binding.actCarType.text.isNullOrEmpty()) {
                // Car Type is selected, load and set up the adapter
                setupYearDropdown()
            }
            // The year list opens whenever the brand text is non-empty, even if that text does not
            // match an accepted brand.
            false
        }

        // Year selection listener
        binding.actYearInfo.setOnItemClickListener(object : AdapterView.OnItemClickListener {
            override fun onItemClick(
                parent: AdapterView<*>?,
                view: View?,
                position: Int,
                id: Long
            ) {
                // yearId is converted to Long; brand and model keep their last values when the
                // selection is rebuilt.
                selectedYear = parent?.adapter?.getItem(position) as ProductionYear
                selectedYear?.let {
                    carYearInfo = SelectedConstructionYearDto(
                        it.yearId.toLong(), it.title
                    )
                    insuranceData = SharedCarInfo(
                        carTypeInfo,
                        carModelInfo,
                        carYearInfo
                    )
                    insuranceViewModel?.apply {
                        carViewModel.validateCars(
                            insuranceViewModel!!.insuranceService,
                            insuranceViewModel!!,
                            insuranceData,
                            carModels
                        )
                    }
                    // The year title is shown after toPersianDigits converts its digits.
                    binding.actYearInfo.setText(selectedYear?.title?.toPersianDigits())
                }
            }
        })
    }

    /**
     * Injection comes first because the carViewModel delegate needs factory. The activity must be
     * a BaseActivity, or the cast throws. dataState is observed with the fragment, not its view,
     * as lifecycle owner, so the observer outlives view recreation. statusFlag on the shared view
     * model is set to false on each creation.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        CarInfoComponent.builder()
            .appComponent(App.instance.getRepositoryComponent()).build().inject(this)
        insuranceViewModel =
            ViewModelProviders.of(requireActivity()).get(InsuranceViewModel::class.java)
        val baseAcitvity = activity as BaseActivity
        navigationManager = BaseApplication.NavigationManagerFactory.create()

        carViewModel.apply {
            dataState.observe(this@CarInfoFragment, Observer { state ->
                handleNetworkResult(
                    state,
                    dialogManager,
                    baseAcitvity,
                    navigationManager,
                    this@CarInfoFragment
                )
            })
        }

        insuranceViewModel?.apply {
            statusFlag.value = false
        }

    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        // attachToParent is false because the fragment manager adds the returned root to the
        // container.
        _binding = CarInfoBinding.inflate(inflater, container, false)
        return binding.root
    }

    companion object {
        fun create(): CarInfoFragment {
            return CarInfoFragment()
        }
    }

    /**
     * Shows the progress overlay when the ResumeListener signals; it touches binding, so it must
     * only be called while the view exists.
     */
    override fun onResumed() {
        binding.rlProgress.visibility = View.VISIBLE
    }

    /**
     * Hides the progress overlay again; the same binding lifetime rule applies.
     */
    override fun onPaused() {
        binding.rlProgress.visibility = View.GONE
    }


}
