/*
 * Runs the policy start-date step of the insurance flow. onCreate gets an activity-scoped
 * InsuranceViewModel shared with the flow, and a fragment-scoped StartDateViewModelImpl checks the
 * dates. onViewCreated sets the calendar to the saved start date or to today and checks it, then
 * checks each new calendar pick. Two flags from the start-date model show or hide two error views.
 * Step 4 is posted as pending when the view is created, as an event code on resume, and as
 * completed on destroy.
 */
package ir.co.lanraro.cyvaria.insurance.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProviders
import app.calendar.util.CalendarUtilKt.todayDate
import app.insurance.dto.Stepper
import app.ui.binding.InsuranceStartDateBinding
import ir.co.lanraro.cyvaria.insurance.viewmodel.InsuranceViewModel
import ir.co.lanraro.cyvaria.insurance.viewmodel.StartDateViewModelImpl
import org.lanraro.cyvaria.app.R

class InsuranceStartDateFragment : Fragment() {

    private val startDateViewModel: StartDateViewModelImpl by viewModels()
    private lateinit var insuranceViewModel: InsuranceViewModel

    private var binding: InsuranceStartDateBinding? = null

    private fun getBinding() = binding!!

    private fun highlightStartDate() {
        // The cast throws unless the parent fragment is an InsuranceFlowFragment. The span covers
        // the str_start text inside the heading: if it starts at index 4 and is 5 characters long,
        // the colored range is 4 to 9.
        val parentFragment = parentFragment as InsuranceFlowFragment
        val wholeText: String = resources.getString(R.string.str_insurance_start_date)
        val highligtedPart: String = resources.getString(R.string.str_start)
        val startIndex: Int = wholeText.indexOf(highligtedPart)
        val endIndex: Int = wholeText.indexOf(highligtedPart) + highligtedPart.length
        parentFragment.setTextWithColorSpan(
            getBinding().startDate,
            R.color.green_start_date,
            R.string.str_insurance_start_date,
            startIndex,
            endIndex
        )
    }

    private fun initData() {
        // insuranceViewModel is assigned in onCreate, which runs before onViewCreated calls this
        // method.
        if (::insuranceViewModel.isInitialized) {
            insuranceViewModel.pendingItems.value = Stepper(4)
        }
        // A start date saved earlier in the flow restores the calendar and is checked again. When
        // none is saved, today's date is used instead.
        insuranceViewModel.insuranceService.config.previousCarInfo.startDate.run {
            if (this != null) {
                getBinding().startCalendarHelper.setupView(this)
                startDateViewModel.checkStartDate(insuranceViewModel, this)
            } else {
                setupDefaultView()
            }
        }
        highlightStartDate()
    }

    private fun observeViewModel() {

        // The calendar emits pairs, and only the second element is passed on for checking.
        getBinding().startCalendarHelper.dateLiveData.observe(viewLifecycleOwner) {
            startDateViewModel.checkStartDate(insuranceViewModel, it.second)
        }

        startDateViewModel.startDateFlagA.observe(viewLifecycleOwner) {
            setErrorVisible(it)
        }

        startDateViewModel.startDateFlagB.observe(viewLifecycleOwner) {
            setCarDateErrorVisible(it)
        }
    }

    private fun setCarDateErrorVisible(isVisible: Boolean) {
        if (isVisible) {
            getBinding().errorCarDate.visibility = View.VISIBLE
            // When shown, the error view takes focus. When hidden, it becomes INVISIBLE rather
            // than GONE, so it keeps its space and the layout does not shift.
            getBinding().errorCarDate.requestFocus()
        } else {
            getBinding().errorCarDate.visibility = View.INVISIBLE
        }
    }

    private fun setErrorVisible(isVisible: Boolean) {
        if (isVisible) {
            getBinding().error.visibility = View.VISIBLE
            getBinding().error.requestFocus()
        } else {
            getBinding().error.visibility = View.INVISIBLE
        }
    }

    private fun setupDefaultView() {
        getBinding().startCalendarHelper.setupView(todayDate())
        startDateViewModel.checkStartDate(insuranceViewModel, todayDate())
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onResume() {
        super.onResume()
        if (::insuranceViewModel.isInitialized) {
            insuranceViewModel.postEventCode(4)
        }
        // resultFlag on the shared model is reset to false each time this step comes back to the
        // foreground.
        insuranceViewModel.resultFlag.value = false
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initData()
        observeViewModel()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Scoping to the activity gives every fragment of the flow the same InsuranceViewModel
        // instance.
        insuranceViewModel = ViewModelProviders.of(requireActivity())[InsuranceViewModel::class.java]
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = InsuranceStartDateBinding.inflate(inflater, container, false)
        return getBinding().root
    }

    override fun onDestroy() {
        super.onDestroy()
        // Marks step 4 as completed on the shared model when the fragment is destroyed, not just
        // when its view goes away.
        insuranceViewModel.completedItems.value = Stepper(4)
    }

    companion object {
        fun newInstance(): Fragment {
            return InsuranceStartDateFragment()
        }
    }
}
