/*
 * Collects a province, city, postal code and free-text address for an insurance flow, and sends
 * them for validation. onCreate injects dependencies, takes an activity-scoped InsuranceViewModel
 * and a fragment-scoped AddressViewModel, reads the provinces and starts observing city results.
 * Any change to a field rebuilds an Address from the current province, city, postalCode and
 * address values and passes it to validateAddress. Touching the city field asks for cities, and
 * the observer in loadCities fills and opens the dropdown. binding exists only between
 * onCreateView and onDestroyView, and the listeners assume onCreate has already set both view
 * models.
 */
package ir.co.lanraro.cyvaria.insurance.fragment

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import ir.co.lanraro.cyvaria.insurance.adapter.InsuranceItemArrayAdapter
import ir.co.lanraro.cyvaria.insurance.adapter.InsuranceTypeArrayAdapter
import ir.co.lanraro.cyvaria.insurance.viewmodel.AddressViewModel
import ir.co.lanraro.cyvaria.insurance.viewmodel.InsuranceViewModel
import app.App
import app.navigation.NavigationManager
import app.navigation.ResumeListener
import ir.cyvaria.libcore.common.parents.ActBase
import app.ui.base.BaseApplication
import app.dialog.DialogShower
import app.insurance.dto.Address
import app.insurance.dto.CityDto
import app.insurance.dto.ProvinceDto
import app.insurance.dto.Stepper
import ir.cyvaria.libcore.utils.widget.ValidatingTextWatcher
import ir.cyvaria.libcore.viewmodel.handleNetworkResult
import javax.inject.Inject
import org.lanraro.cyvaria.app.R
import app.ui.binding.InsuranceAddressPaymentBinding
import app.injection.insurance.InsuranceFormComponent

class InsuranceFormFragment : Fragment(), ResumeListener {
    /**
     * Last address text passed to updateAddress. The text watcher compares against it so that the
     * same text is not handled twice.
     */
    private var addressText: String? = null
    private var postalCode: String? = null
    private var address: String? = null
    private var provinces: List<ProvinceDto>? = null
    private var cities: List<CityDto> = emptyList()
    private var citiesAdapter: InsuranceItemArrayAdapter? = null
    private var provincesAdapter: InsuranceTypeArrayAdapter? = null
    private var addressDto: Address = Address()
    /**
     * Never assigned in this class, so clearCache finds it null and does nothing.
     */
    private var cache: HashMap<Any, Any>? = null
    private var insuranceViewModel: InsuranceViewModel? = null
    private var addressViewModel: AddressViewModel? = null
    private var binding: InsuranceAddressPaymentBinding? = null
    /**
     * Not injected; onCreate assigns it from the factory.
     */
    lateinit var navigationManager: NavigationManager
    @Inject
    lateinit var dialogManager: DialogShower
    @Inject
    lateinit var factory: ViewModelProvider.Factory
    /**
     * province and city are single mutable objects whose fields are overwritten on each pick, so
     * every Address built here refers to these same instances.
     */
    private var province = ProvinceDto()
    private var city = CityDto()

    /**
     * Sets the text from a string resource and makes the view visible.
     */
    private fun showText(origin : TextView,  textArmId : Int) = origin.run{
        text = this@InsuranceFormFragment.resources.getString(textArmId)
        visibility = View.VISIBLE
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        //reset pending state
        insuranceViewModel?.pendingItems?.value = Stepper(12)
        // The text watcher is attached later in this method, so clearing the field here triggers
        // no validation.
        updateAddress(null)
        // Without focus in touch mode, a tap does not focus the field, and the touch listener
        // opens the dropdown instead.
        binding!!.actProvince.isFocusableInTouchMode = false
        binding!!.actCity.isFocusableInTouchMode = false
        // On ACTION_DOWN the adapter is rebuilt from provinces, which onCreate must have loaded.
        // Returning false lets the view handle the touch as usual.
        binding!!.actProvince.setOnTouchListener { v, event ->
            if (event.action == MotionEvent.ACTION_DOWN) {
                binding!!.actProvince.isFocusableInTouchMode = false
                provincesAdapter =
                    activity?.let { InsuranceTypeArrayAdapter(it, R.layout.list_item, provinces!!) }!!
                // A threshold of 1 starts suggestions after a single typed character.
                binding!!.actProvince.threshold = 1
                binding!!.actProvince.setAdapter(provincesAdapter)
                binding!!.actProvince.showDropDown()
            }
            false
        }
        binding!!.actProvince.setOnItemClickListener { parent, view, position, id ->
            val provinceDto = parent.adapter.getItem(position) as ProvinceDto
            province.provinceId = provinceDto.provinceId
            province.title = provinceDto.title
            city = CityDto()
            // province is the same mutable object on every pick, and the city starts empty again.
            // Address is rebuilt each time from the current field values.
            addressDto = Address(province, city, postalCode, address)
            addressViewModel!!.validateAddress(
                insuranceViewModel!!.getInsuranceService(),
                insuranceViewModel!!,
                addressDto
            )
            // Setting the province text and clearing the city field runs after validation, so the
            // field shows the new pick.
            binding!!.actProvince.setText(provinceDto.title)
            binding!!.actCity.setText("")
        }
        binding!!.actCity.setOnTouchListener { v, event ->
            if (event.action == MotionEvent.ACTION_DOWN) {
                binding!!.actCity.isFocusableInTouchMode = false
                // Cities are requested only if a province is entered and the service stats hold a
                // policy id. The result arrives through the addresses observer registered in
                // loadCities.
                if (binding!!.actProvince.text.trim().isNotEmpty()) {
                    val selected: Long? = insuranceViewModel!!.getInsuranceService().stats.insurancePolicyId
                    if (selected != null) {
                        addressViewModel!!.loadAddresses(selected, province.provinceId)
                    }
                }
            }
            false
        }

        binding!!.actCity.setOnItemClickListener { parent, view, position, id ->
            val cityDto = parent.adapter.getItem(position) as CityDto
            // Copies the pick into the shared city object rather than replacing it, so the
            // province-pick Address already refers to it.
            city.cityId = cityDto.cityId
            city.title = cityDto.title
            addressDto = Address(province, city, postalCode, address)
            addressViewModel!!.validateAddress(
                insuranceViewModel!!.getInsuranceService(),
                insuranceViewModel!!,
                addressDto
            )

            binding!!.actCity.setText(cityDto.title)
        }
        binding!!.etAddress.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Only text that differs from the last handled text is validated. The cursor is
                // then moved to the end of the field.
                if (s.toString() != addressText) {
                    updateAddress(s.toString())
                    val selection = binding!!.etAddress.text.let { it?.length }
                    if (selection != null) {
                        binding!!.etAddress.setSelection(selection);
                    }
                }
            }

            override fun afterTextChanged(s: Editable?) {
            }
        })
        binding!!.etPostalCode.addTextChangedListener(
            ValidatingTextWatcher(binding!!.etPostalCode,
                ::isValidPostalCode) { postCode: String ->
                    if (insuranceViewModel != null) {
                        // Stores the postal code received from the watcher and revalidates, but
                        // only while insuranceViewModel is set.
                        postalCode=postCode
                        addressDto = Address(province, city, postalCode, address)
                        addressViewModel!!.validateAddress(
                            insuranceViewModel!!.getInsuranceService(),
                            insuranceViewModel!!,
                            addressDto
                        )
                    }
                })
    }

    /**
     * A valid flag hides the error. An invalid flag blanks postalCode and revalidates, so the
     * earlier code is not kept, then shows the error text.
     */
    private fun isValidPostalCode(value: Boolean) {
        if (value) {
            binding!!.tvPostalCodeError.visibility = View.GONE
        } else {
            if (insuranceViewModel != null) {
                postalCode = ""
                addressDto = Address(province, city, postalCode, address)
                addressViewModel!!.validateAddress(
                    insuranceViewModel!!.getInsuranceService(),
                    insuranceViewModel!!,
                    addressDto
                )
            }
        showText(binding!!.tvPostalCodeError,R.string.postal_code_error)
        }
    }

    fun clearCache() {
        if (cache != null) {
            cache!!.clear()
        }
    }

    /**
     * Non-null text updates both address fields and validates. Null clears the input, and that
     * goes through the watcher once it is attached.
     */
    private fun updateAddress(s: String?) {
        if (s != null) {
            addressText = s;
            address = s
            addressDto = Address(province, city, postalCode, s)
            addressViewModel!!.validateAddress(
                insuranceViewModel!!.getInsuranceService(),
                insuranceViewModel!!,
                addressDto
            )
        } else {
            binding!!.etAddress.setText("")
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // After this, any binding!! access throws until onCreateView runs again.
        binding = null
        clearCache()
    }

    /**
     * ResumeListener callbacks; both need a live binding.
     */
    override fun onResumed() {
        binding!!.progressBar.visibility = View.VISIBLE
    }

    override fun onPaused() {
        binding!!.progressBar.visibility = View.GONE
    }



    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The host activity must be an ActBase, or this cast throws.
        val activity = activity as ActBase
        navigationManager =
            BaseApplication.NavigationManagerFactory.create()
        // Injection must run before the AddressViewModel lookup below, which needs factory.
        InsuranceFormComponent.builder()
            .appComponent(App.instance.getRepositoryComponent()).build()
            .injectForm(this)
        // Activity scope shares this view model with other fragments of the same activity;
        // AddressViewModel is scoped to this fragment.
        insuranceViewModel = ViewModelProviders.of(requireActivity()).get(
            InsuranceViewModel::class.java
        )
        addressViewModel = ViewModelProviders.of(this, factory).get(AddressViewModel::class.java)
        // Each address state is handed to handleNetworkResult together with the dialog, activity
        // and navigation helpers.
        addressViewModel!!.addressState.observe(this, Observer { o ->
            handleNetworkResult(
                o,
                dialogManager,
                activity,
                navigationManager,
                this
            )
        })
        insuranceViewModel!!.statusFlag.value = false
        // Provinces are read once per creation from the service's default config.
        provinces = insuranceViewModel!!.getInsuranceService().getDefaultConfig().getProvinceDtos()
        loadCities()
    }

    private fun loadCities() {
        // Every emission replaces cities, builds a new adapter and opens the dropdown, so binding
        // and activity must both exist when it fires.
        addressViewModel!!.addresses.observe(this, Observer { response ->
            cities = response.cities
            citiesAdapter = activity?.let {
                InsuranceItemArrayAdapter(
                    it,
                    R.layout.list_item,
                    cities
                )
            }!!
            binding!!.actCity.threshold = 1
            binding!!.actCity.setAdapter(citiesAdapter)
            binding!!.actCity.showDropDown()
        })
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Every other binding!! in this class depends on this assignment having run.
        binding = InsuranceAddressPaymentBinding.inflate(inflater, container, false)
        return binding!!.root
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume: resultFlag is reset and event code 12 is posted.
        insuranceViewModel!!.resultFlag.value = false
        insuranceViewModel!!.postEventCode(12)
    }

    override fun onStart() {
        super.onStart()
        // Sets completedItems to Stepper(12) on each start, while onViewCreated sets pendingItems
        // to the same value.
        insuranceViewModel!!.completedItems.setValue(Stepper(12))
    }

    /**
     * create returns a new instance with no arguments.
     */
    companion object FragmentFactory {
        fun create(): Fragment {
            return InsuranceFormFragment()
        }
    }
}
