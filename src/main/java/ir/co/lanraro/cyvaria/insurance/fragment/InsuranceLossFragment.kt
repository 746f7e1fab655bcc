/*
 * Runs one step of an insurance form: the user says whether they had prior claims and, if so,
 * picks a property, life and driver loss type from three dropdowns. onCreate gets the
 * activity-scoped InsuranceViewModel, whose formData supplies the three loss lists. onViewCreated
 * flattens those lists into the parallel stringLosses and intLosses arrays, and onActivityCreated
 * fills the dropdown adapters from the same lists and wires their listeners. Every change rebuilds
 * claimState from damageEnabled and the three selections and passes it, with both arrays, to
 * LoseViewModelImpl.updateClaimHistory. The arrays must exist before any radio or dropdown event
 * fires, and the order of these callbacks provides that.
 */
package ir.co.lanraro.cyvaria.insurance.fragment

import android.os.Build
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProviders
import app.insurance.dto.ClaimHistoryDto
import app.insurance.dto.DriverClaimCountDto
import app.insurance.dto.DriverLifePropertyIntegers
import app.insurance.dto.DriverLifePropertyStrings
import app.insurance.dto.LifeClaimCountDto
import app.insurance.dto.PreviousPolicyBasicInfo
import app.insurance.dto.PropertyClaimCountDto
import app.insurance.dto.Stepper
import app.ui.binding.InsuranceDamageBinding
import ir.co.lanraro.cyvaria.insurance.viewmodel.InsuranceViewModel
import ir.co.lanraro.cyvaria.insurance.viewmodel.LoseViewModelImpl
import org.lanraro.cyvaria.app.R

class InsuranceLossFragment : Fragment() {

    /**
     * Scoped to this fragment and used only to forward claim state through updateClaimHistory.
     */
    private val viewModel: LoseViewModelImpl by viewModels()
    /**
     * Shared with anything else scoped to the host activity, since onCreate obtains it from the
     * activity's provider.
     */
    private lateinit var insuranceViewModel: InsuranceViewModel
    private var _binding: InsuranceDamageBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; any access outside that window throws
     * because _binding is null.
     */
    private val binding: InsuranceDamageBinding get() = _binding!!
    /**
     * Null until the user picks Yes or No, then true after Yes and false after No; other classes
     * can read it, but only this class sets it.
     */
    var damageEnabled: Boolean? = null
        private set
    var financialSelection: PropertyClaimCountDto? = null
    var healthSelection: LifeClaimCountDto? = null
    var drivingSelection: DriverClaimCountDto? = null
    /**
     * Filled by loadLosses and indexed by dropdown position in the item-click listeners, so row i
     * must match the adapter's i-th title.
     */
    lateinit var stringLosses: Array<DriverLifePropertyStrings?>
    lateinit var intLosses: Array<DriverLifePropertyIntegers?>
    /**
     * Last snapshot sent to the view model; each change builds a new one rather than changing it
     * in place.
     */
    private var claimState = ClaimHistoryDto()
    /**
     * All three start at 5, so the check in selectNoneIfEmpty stays false until each dropdown has
     * had its position-0 entry picked.
     */
    private var financialPosition = 5
    private var healthPosition = 5
    private var drivingPosition = 5

    private fun fixTextFieldGravity() {
        // Applies only on API 17: it forces left, vertically centred text in the six fields and
        // gives the three claim-count fields 6 px of padding on the top and sides, with none at
        // the bottom.
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.JELLY_BEAN_MR1) {
            binding.financialClaimCount.gravity = Gravity.CENTER_VERTICAL or Gravity.LEFT
            binding.healthClaimCountTextField.gravity = Gravity.CENTER_VERTICAL or Gravity.LEFT
            binding.drivingAccidentsTextField.gravity = Gravity.CENTER_VERTICAL or Gravity.LEFT
            binding.financialLoseEditText.gravity = Gravity.CENTER_VERTICAL or Gravity.LEFT
            binding.lifeLoseEditText.gravity = Gravity.CENTER_VERTICAL or Gravity.LEFT
            binding.driverLoseEditText.gravity = Gravity.CENTER_VERTICAL or Gravity.LEFT
            binding.financialClaimCount.setPadding(6, 6, 6, 0)
            binding.healthClaimCountTextField.setPadding(6, 6, 6, 0)
            binding.drivingAccidentsTextField.setPadding(6, 6, 6, 0)
        }
    }

    // Checks "No" once every loss field points at its first entry.
    private fun selectNoneIfEmpty() {
        if (financialPosition == 0 && healthPosition == 0 && drivingPosition == 0) {
            // If rbNo was not already checked, this fires the radio group's listener, which runs
            // clearDamage and hides and empties the fields.
            binding.rbNo.isChecked = true
        }
    }

    private fun populateAdapters(policy: PreviousPolicyBasicInfo) {
        val propertyLosses = policy.propertyLosses.map { it.title }
        val lifeLosses = policy.lifeLosses.map { it.title }
        val driverLosses = policy.driverLosses.map { it.title }
        // activity is attached here because this runs from onActivityCreated; the !! would throw
        // if it were called while detached. Each adapter keeps its list's order, so position i
        // lines up with row i of intLosses.
        val financialAdapter = activity?.let { ArrayAdapter(it, R.layout.list_item, propertyLosses) }!!
        val healthAdapter = activity?.let { ArrayAdapter(it, R.layout.list_item, lifeLosses) }!!
        val drivingAdapter = activity?.let { ArrayAdapter(it, R.layout.list_item, driverLosses) }!!
        binding.financialLoseEditText.setAdapter(financialAdapter)
        binding.lifeLoseEditText.setAdapter(healthAdapter)
        binding.driverLoseEditText.setAdapter(drivingAdapter)
    }

    private fun loadLosses() {
        val drivers = insuranceViewModel.formData.driverLosses
        val lives = insuranceViewModel.formData.lifeLosses
        val properties = insuranceViewModel.formData.propertyLosses
        // Example: 3 driver, 1 life and 2 property losses give count 3, and row 2 then holds only
        // the third driver's title and id.
        val count = maxOf(drivers.size, lives.size, properties.size)
        stringLosses = arrayOfNulls(count)
        intLosses = arrayOfNulls(count)
        for (i in 0 until count) {
            // Row i pairs the i-th entry of each list, and count is taken from the longest list;
            // a shorter list fills its missing entries with id 0 and an empty title.
            stringLosses[i] = DriverLifePropertyStrings(
                drivers.getOrNull(i)?.title ?: "", lives.getOrNull(i)?.title ?: "", properties.getOrNull(i)?.title ?: ""
            )
            // The property column reads lossId, while the driver and life columns read id.
            intLosses[i] = DriverLifePropertyIntegers(
                drivers.getOrNull(i)?.id ?: 0, lives.getOrNull(i)?.id ?: 0, properties.getOrNull(i)?.lossId ?: 0
            )
        }
    }

    private fun clearDamage() {
        binding.llDamage.visibility = View.GONE
        binding.financialLoseEditText.setText("")
        binding.lifeLoseEditText.setText("")
        binding.driverLoseEditText.setText("")
        damageEnabled = false
        financialSelection = null
        healthSelection = null
        drivingSelection = null
        // The selections become null, not the 0/"" placeholders the touch listeners use, so the
        // view model receives no choice for any category.
        claimState = ClaimHistoryDto(damageEnabled, null, null, null)
        viewModel.updateClaimHistory(insuranceViewModel, claimState, stringLosses, intLosses)
    }

    /**
     * Reuses whatever selections are currently held; after an earlier clearDamage they are all
     * null until the user picks again.
     */
    private fun showDamage() {
        binding.llDamage.visibility = View.VISIBLE
        damageEnabled = true
        claimState =
            ClaimHistoryDto(damageEnabled, financialSelection, healthSelection, drivingSelection)
        viewModel.updateClaimHistory(insuranceViewModel, claimState, stringLosses, intLosses)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        _binding = InsuranceDamageBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must run before onViewCreated, which reads formData through this instance; statusFlag is
        // reset to false each time the fragment is created.
        insuranceViewModel = ViewModelProviders.of(requireActivity())[InsuranceViewModel::class.java]
        insuranceViewModel.statusFlag.value = false
    }

    override fun onDestroy() {
        super.onDestroy()
        // Marks step 7 as completed when the fragment is destroyed, pairing with the pending mark
        // set in onViewCreated.
        insuranceViewModel.completedItems.value = Stepper(7)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Releases the view binding so the destroyed view is not kept; binding must not be used
        // after this.
        _binding = null
    }

    override fun onResume() {
        super.onResume()
        if (::insuranceViewModel.isInitialized) {
            // Runs on every resume, so returning to this step posts event code 7 again and resets
            // resultFlag.
            insuranceViewModel.postEventCode(7)
            insuranceViewModel.resultFlag.value = false
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (::insuranceViewModel.isInitialized) {
            insuranceViewModel.pendingItems.value = Stepper(7)
        }
        // Must come before the radio listener is set, since showDamage and clearDamage pass the
        // lateinit stringLosses and intLosses.
        loadLosses()
        fixTextFieldGravity()
        binding.radioGroup.setOnCheckedChangeListener { _, id ->
            when (id) {
                R.id.rbYes -> showDamage()
                R.id.rbNo -> clearDamage()
            }
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        populateAdapters(insuranceViewModel.formData)
        binding.financialLoseEditText.setOnItemClickListener { parent, _, position, _ ->
            financialPosition = position
            binding.financialLoseEditText.setText(parent.adapter.getItem(position) as String)
            // Example: picking the second property title (position 1) reads intLosses[1].property,
            // which loadLosses took from propertyLosses[1].lossId.
            val financialRelevantId = intLosses[position]?.property
            val selectedString = parent.adapter.getItem(position) as String
            financialSelection = PropertyClaimCountDto(financialRelevantId, selectedString)
            claimState =
                ClaimHistoryDto(damageEnabled, financialSelection, healthSelection, drivingSelection)
            viewModel.updateClaimHistory(insuranceViewModel, claimState, stringLosses, intLosses)
            // Runs after the update, so a switch to No that it triggers then replaces this claim
            // state through clearDamage.
            selectNoneIfEmpty()
        }
        binding.lifeLoseEditText.setOnItemClickListener { parent, _, position, _ ->
            healthPosition = position
            binding.lifeLoseEditText.setText(parent.adapter.getItem(position) as String)
            // Same flow as the property dropdown, but it reads the life column of the row.
            val healthRelevantId = intLosses[position]?.life
            val selectedString = parent.adapter.getItem(position) as String
            healthSelection = LifeClaimCountDto(healthRelevantId, selectedString)
            claimState =
                ClaimHistoryDto(damageEnabled, financialSelection, healthSelection, drivingSelection)
            viewModel.updateClaimHistory(insuranceViewModel, claimState, stringLosses, intLosses)
            selectNoneIfEmpty()
        }
        binding.driverLoseEditText.setOnItemClickListener { parent, _, position, _ ->
            drivingPosition = position
            binding.driverLoseEditText.setText(parent.adapter.getItem(position) as String)
            // Same flow again, reading the driver column of the row.
            val drivingRelevantId = intLosses[position]?.driver
            val selectedString = parent.adapter.getItem(position) as String
            drivingSelection = DriverClaimCountDto(drivingRelevantId, selectedString)
            claimState =
                ClaimHistoryDto(damageEnabled, financialSelection, healthSelection, drivingSelection)
            viewModel.updateClaimHistory(insuranceViewModel, claimState, stringLosses, intLosses)
            selectNoneIfEmpty()
        }
        binding.financialLoseEditText.setOnTouchListener { view, event ->
            if (event.action == MotionEvent.ACTION_DOWN) {
                // A press, not a selection: it resets this category to the 0/"" placeholder and
                // reports that before the user picks, then clears the text and opens the dropdown.
                financialSelection = PropertyClaimCountDto(0, "")
                claimState = ClaimHistoryDto(
                    damageEnabled, financialSelection, healthSelection, drivingSelection
                )
                viewModel.updateClaimHistory(insuranceViewModel, claimState, stringLosses, intLosses)
                binding.financialLoseEditText.setText("")
                binding.financialLoseEditText.showDropDown()
            }
            // Every event, not only ACTION_DOWN, is passed to the view's own handling, and that
            // result decides whether the touch is consumed.
            view.performClick()
            view.onTouchEvent(event)
        }
        binding.lifeLoseEditText.setOnTouchListener { view, event ->
            if (event.action == MotionEvent.ACTION_DOWN) {
                // Same reset-and-open behaviour as the property field, applied to the life
                // selection.
                healthSelection = LifeClaimCountDto(0, "")
                claimState =
                    ClaimHistoryDto(damageEnabled, financialSelection, healthSelection, drivingSelection)
                viewModel.updateClaimHistory(insuranceViewModel, claimState, stringLosses, intLosses)
                binding.lifeLoseEditText.setText("")
                binding.lifeLoseEditText.showDropDown()
            }
            view.performClick()
            view.onTouchEvent(event)
        }
        binding.driverLoseEditText.setOnTouchListener { view, event ->
            if (event.action == MotionEvent.ACTION_DOWN) {
                // Same reset-and-open behaviour, applied to the driver selection.
                drivingSelection = DriverClaimCountDto(0, "")
                claimState =
                    ClaimHistoryDto(damageEnabled, financialSelection, healthSelection, drivingSelection)
                viewModel.updateClaimHistory(insuranceViewModel, claimState, stringLosses, intLosses)
                binding.driverLoseEditText.setText("")
                binding.driverLoseEditText.showDropDown()
            }
            view.performClick()
            view.onTouchEvent(event)
        }
    }

    companion object FACTORY {
        /**
         * Builds a new instance with no arguments; all its data comes from the activity-scoped
         * view model.
         */
        fun create(): Fragment = InsuranceLossFragment()
    }
}
