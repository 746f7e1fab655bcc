/*
 * Shows an end-date calendar that starts from the previously chosen start date and checks each end
 * date through EndDateViewModelImpl. bindContent requires a non-null startDate in the shared
 * config; it sets up the calendar, runs a first check and colours part of the heading through the
 * parent InsuranceFlowFragment. observeEvents sends each calendar pick to checkEndDate, and the
 * resulting endDateState shows or hides an error that includes the stored end date. Step 5 is
 * marked pending on view creation, posted on resume and marked completed on destroy.
 */
package ir.co.lanraro.cyvaria.insurance.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProviders
import app.insurance.dto.Stepper
import app.ui.binding.InsuranceEndDateBinding
import ir.co.lanraro.cyvaria.insurance.viewmodel.EndDateViewModelImpl
import ir.co.lanraro.cyvaria.insurance.viewmodel.InsuranceViewModel
import ir.cyvaria.libcore.viewmodel.toPersianDigits
import org.lanraro.cyvaria.app.R

class EndDateFragment : Fragment() {

    private val endDateViewModel: EndDateViewModelImpl by viewModels<EndDateViewModelImpl>()
    private var binding: InsuranceEndDateBinding? = null
    /**
     * Valid only while the view exists; binding is nulled in onDestroyView and the !! then throws.
     */
    private val bind: InsuranceEndDateBinding
        get() = binding!!
    private lateinit var insuranceViewModel: InsuranceViewModel

    private fun highlightEndDateLabel() {
        // Throws unless the parent fragment is an InsuranceFlowFragment.
        val parentFragment = parentFragment as InsuranceFlowFragment
        val text = resources.getString(R.string.str_insurance_end_date)
        val endText = resources.getString(R.string.str_insurance_end)
        // The span covers the first place where str_insurance_end appears inside
        // str_insurance_end_date, from that index to index plus its length.
        val indexStart = text.indexOf(endText)
        val indexEnd = text.indexOf(endText) + endText.length
        parentFragment.setTextWithColorSpan(
            bind.endDate,
            R.color.red_end_date,
            R.string.str_insurance_end_date,
            indexStart,
            indexEnd
        )
    }

    private fun formatEndDateStatus(): String {
        val endDate = insuranceViewModel.insuranceService.config.previousCarInfo.endDate
        // Adds one to the stored month, so year 1402, month 0, day 5 gives "(1402/1/5)" before
        // digit conversion; a null endDate throws at the !!.
        return "(".plus(endDate?.year).plus("/").plus(endDate?.month!! + 1).plus("/")
            .plus(endDate.day).plus(")").toPersianDigits()
    }

    private fun bindContent() {
        if (this::insuranceViewModel.isInitialized) {
            insuranceViewModel.pendingItems.setValue(Stepper(5))
        }
        val startDate = insuranceViewModel.insuranceService.config.previousCarInfo.startDate
        // startDate must already be set by an earlier step; the !! throws if it is null.
        bind.endCalendarHelper.setupView(startDate!!)
        // Checks the start date once before the user picks anything, so endDateState has a value
        // straight away.
        endDateViewModel.checkEndDate(insuranceViewModel, startDate)
        highlightEndDateLabel()
    }

    private fun observeEvents() {
        // Both observers use the view lifecycle, so they stop when binding is nulled.
        bind.endCalendarHelper.dateLiveData.observe(getViewLifecycleOwner()) { dates ->
            endDateViewModel.checkEndDate(insuranceViewModel,dates.second )

        }
        endDateViewModel.endDateState.observe(getViewLifecycleOwner()) { isError -> updateErrorState(isError) }
    }

    private fun updateErrorState(isError: Boolean) {
        if (isError) {
            bind.error.visibility = View.VISIBLE
            // The formatted end date fills the placeholder in the error string resource.
            bind.error.text =
                String.format(
                    resources.getString(R.string.str_calendar_end_date_error),
                    formatEndDateStatus()
                )
            // Moves focus to the message so the error is brought into view.
            bind.error.requestFocus()
        } else {
            bind.error.visibility = View.GONE
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onResume() {
        super.onResume()
        if (this::insuranceViewModel.isInitialized) {
            insuranceViewModel.postEventCode(5)
        }
        insuranceViewModel.resultFlag.setValue(false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // bindContent runs before observeEvents, so the first check happens before the observers
        // are registered.
        bindContent()
        observeEvents()

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Shared ViewModel scoped to the host activity
        insuranceViewModel = ViewModelProviders.of(requireActivity()).get(InsuranceViewModel::class.java)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = InsuranceEndDateBinding.inflate(inflater, container, false)
        return binding!!.root
    }

    override fun onDestroy() {
        super.onDestroy()
        // Step 5 is marked completed only when the fragment is destroyed, not when its view is.
        insuranceViewModel.completedItems.setValue(Stepper(5))
    }

    companion object {
        fun newInstance(): Fragment {
            return EndDateFragment()
        }
    }
}
