/*
 * Lets the user pick a driver discount and a third-party discount from two dropdowns and records
 * the picks in the activity-wide InsuranceViewModel through DiscountViewModelImpl.bindDiscounts.
 * onCreate gets the shared model and clears the saved discountDto. onViewCreated resets
 * statusFlag, adjusts gravity, then runs loadData, which copies both discount lists from formData,
 * restores any saved selection and installs the dropdown listeners. Picks build up in one
 * DiscountDto, so choosing one kind keeps the other. Step 6 is marked pending on load, posted
 * again on resume and marked completed on destroy.
 */
package ir.co.lanraro.cyvaria.insurance.fragment

import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProviders
import app.insurance.dto.DiscountDto
import app.insurance.dto.DriverDiscount
import app.insurance.dto.Stepper
import app.insurance.dto.ThirdPartyDiscount
import app.ui.binding.DiscountBinding
import ir.co.lanraro.cyvaria.insurance.adapter.DriverDiscountAdapter
import ir.co.lanraro.cyvaria.insurance.adapter.FilterableListAdapter
import ir.co.lanraro.cyvaria.insurance.viewmodel.DiscountViewModelImpl
import ir.co.lanraro.cyvaria.insurance.viewmodel.InsuranceViewModel
import ir.cyvaria.libcore.viewmodel.toPersianDigits
import org.lanraro.cyvaria.app.R

class DiscountFragment : Fragment() {
    private val discountViewModel: DiscountViewModelImpl by viewModels<DiscountViewModelImpl>()
    private lateinit var insuranceViewModel: InsuranceViewModel
    private lateinit var driverDiscountsAdapter: DriverDiscountAdapter
    private lateinit var thirdPartyDiscountsAdapter: FilterableListAdapter

    private var binding : DiscountBinding? = null
    /**
     * Only valid between onCreateView and onDestroyView; outside that window the !! throws because
     * binding is null.
     */
    private val bind: DiscountBinding
        get() = binding!!
    /**
     * Holds both picks across item clicks, so each bindDiscounts call gets the driver and
     * third-party choices together.
     */
    private val selectedDiscount = DiscountDto()
    /**
     * Snapshots taken in loadData and passed to every bindDiscounts call; the dropdown adapters
     * read formData afresh instead.
     */
    private var thirdPartyDiscounts: List<ThirdPartyDiscount> = listOf<ThirdPartyDiscount>()
    private var driverDiscounts:List<DriverDiscount> = listOf<DriverDiscount>()

    private fun restoreSelectedDiscounts() {
        // Runs only when the shared config holds a discountDto; the saved titles are shown and the
        // DTO is rebound as it is, not copied into selectedDiscount.
        insuranceViewModel.insuranceService.config.previousCarInfo.discountDto?.let { dto ->
            bind.driverDiscountTypeAutoComplete.setText(dto.driverDiscount?.title)
            bind.thirdPersonAutoComplete.setText(dto.thirdPartyDiscount?.title)
            discountViewModel.bindDiscounts(insuranceViewModel, dto, thirdPartyDiscounts, driverDiscounts)
        }
    }

    private fun loadData() {
        if (this::insuranceViewModel.isInitialized) {
            // Marks step 6 as pending in the shared stepper.
            insuranceViewModel.pendingItems.setValue(Stepper(6))
        }
        this.thirdPartyDiscounts =  insuranceViewModel.formData.thirdPartyDiscounts
        this.driverDiscounts = insuranceViewModel.formData. driverDiscounts

        // Restore runs after the lists are copied, since bindDiscounts receives them.
        restoreSelectedDiscounts()
        setupDriverDiscountDropdown()
        setupThirdPartyDropdown()
    }
    private fun setupDriverDiscountDropdown() {
        // Each touch builds a new adapter from the current formData list and opens it; returning
        // false lets the touch go on to the view's own handling.
        bind.driverDiscountTypeAutoComplete.setOnTouchListener { v, motionEvent ->
            bind.driverDiscountTypeAutoComplete.isFocusableInTouchMode = false
            if (this::insuranceViewModel.isInitialized) {
                val activity = activity
                driverDiscountsAdapter = DriverDiscountAdapter(activity!!, R.layout.list_item, insuranceViewModel.formData.driverDiscounts)
                bind.driverDiscountTypeAutoComplete.setAdapter<DriverDiscountAdapter>(driverDiscountsAdapter)
                bind.driverDiscountTypeAutoComplete.showDropDown()
            }
            false
        }

        bind.driverDiscountTypeAutoComplete.setOnItemClickListener { parent, view1, position, id ->
            val driverDiscount = parent.adapter.getItem(position) as DriverDiscount
            bind.driverDiscountTypeAutoComplete.setText(driverDiscount.title)
            selectedDiscount.driverDiscount = driverDiscount
            discountViewModel.bindDiscounts(insuranceViewModel, selectedDiscount, thirdPartyDiscounts, driverDiscounts)
            // Replaces the title set above with the same text with digits converted to Persian.
            bind.driverDiscountTypeAutoComplete.setText(driverDiscount.title.toString().toPersianDigits())
        }
    }

    private fun applyLegacyGravityFix() {
        // Only API level 17 gets these gravity and padding changes; other levels keep the layout
        // values.
        if (Build.VERSION.SDK_INT == 17) {
            // 19 = Gravity.LEFT | Gravity.CENTER_VERTICAL
            bind.personDiscountTextField.gravity = 19
            bind.driverDiscountTypeTextField.gravity = 19
            bind.thirdPersonAutoComplete.gravity = 19
            bind.driverDiscountTypeAutoComplete.gravity = 19
            bind.personDiscountTextField.setPadding(6, 6, 6, 0)
            bind.driverDiscountTypeTextField.setPadding(6, 6, 6, 0)
        }
    }

    private fun setupThirdPartyDropdown() {
        // Same touch pattern as the driver dropdown: a new adapter from formData on every touch,
        // then the event passes on.
        bind.thirdPersonAutoComplete.setOnTouchListener { v, motionEvent ->
            bind.thirdPersonAutoComplete.isFocusableInTouchMode = false
            if (this::insuranceViewModel.isInitialized) {
                val activity = activity
                thirdPartyDiscountsAdapter = FilterableListAdapter(activity!!, R.layout.list_item, insuranceViewModel.formData.thirdPartyDiscounts)
                bind.thirdPersonAutoComplete.setAdapter<FilterableListAdapter>(thirdPartyDiscountsAdapter)
                bind.thirdPersonAutoComplete.showDropDown()
            }
            false
        }

        bind.thirdPersonAutoComplete.setOnItemClickListener { parent, view12, position, id ->
            val thirdPartyDiscount = parent.adapter.getItem(position) as ThirdPartyDiscount
            bind.thirdPersonAutoComplete.setText(thirdPartyDiscount.title)
            // Only the third-party half changes; a driver pick made earlier stays in
            // selectedDiscount.
            selectedDiscount.thirdPartyDiscount = thirdPartyDiscount
            discountViewModel.bindDiscounts(insuranceViewModel, selectedDiscount, thirdPartyDiscounts, driverDiscounts)
            bind.thirdPersonAutoComplete.setText(thirdPartyDiscount.title.toString().toPersianDigits())
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onResume() {
        super.onResume()
        if (this::insuranceViewModel.isInitialized) {
            // Posts event code 6, matching the step number used for pendingItems and
            // completedItems.
            insuranceViewModel.postEventCode(6)
        }
        insuranceViewModel.resultFlag.setValue(false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // statusFlag is cleared before any view setup or data loading runs.
        insuranceViewModel.statusFlag.value = false
       applyLegacyGravityFix()
        loadData()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Shared ViewModel scoped to the host activity
        insuranceViewModel = ViewModelProviders.of(requireActivity()).get(InsuranceViewModel::class.java)
        // Clears the saved discount before the view exists, so restoreSelectedDiscounts finds
        // something only if discountDto is set again before onViewCreated.
        insuranceViewModel.insuranceService.config.previousCarInfo.discountDto = null
    }
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DiscountBinding.inflate(inflater, container, false)
        return bind.root
    }
    override fun onDestroy() {
        super.onDestroy()
        // Step 6 is reported completed when the fragment itself is destroyed, not when its view
        // goes away.
        insuranceViewModel.completedItems.setValue(Stepper(6))
    }
    companion object {
        fun newInstance():Fragment = DiscountFragment()
    }
}
