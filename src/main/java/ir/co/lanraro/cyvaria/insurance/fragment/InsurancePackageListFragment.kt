/*
 * Shows the insurance packages a user can pick from in a multi-step insurance flow and moves the
 * flow on once a package is chosen. onCreate injects the view-model factory and dialog helper,
 * then takes the activity-scoped InsuranceViewModel, which this screen shares with the rest of the
 * flow for stepper state, event codes and policy data. When the view is created, the list shows
 * cached packages if the package view model already holds them; otherwise it builds a
 * PackageRequest from the shared config and asks for them. Tapping a package confirms it and
 * checks its provinces. A valid province check leads to a packageSelected signal, which disables
 * every package button.
 */
package ir.co.lanraro.cyvaria.insurance.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.view.isGone
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import app.App
import app.calendar.util.CalendarUtilKt as DateUtils
import app.dialog.DialogShower
import app.injection.insurance.PackageListComponent
import app.insurance.dto.CarInfo
import app.insurance.dto.InsurancePackage
import app.insurance.dto.PackageRequest
import app.insurance.dto.PreviousInsuranceInfo
import app.insurance.dto.Stepper
import app.navigation.NavigationManager
import app.navigation.ResumeListener
import app.ui.base.BaseActivity
import app.ui.base.BaseApplication
import app.ui.binding.SelectInsurancePackageBinding
import ir.co.lanraro.cyvaria.insurance.adapter.InsurancePackageListAdapter
import ir.co.lanraro.cyvaria.insurance.viewmodel.InsurancePackageViewModelImpl
import ir.co.lanraro.cyvaria.insurance.viewmodel.InsuranceViewModel
import ir.cyvaria.libcore.viewmodel.ErrorUtils
import org.lanraro.cyvaria.app.R
import javax.inject.Inject

class InsurancePackageListFragment : Fragment(), ResumeListener {
    /**
     * Non-null only between onCreateView and onDestroyView; the binding getter throws outside that
     * window.
     */
    private var _binding: SelectInsurancePackageBinding? = null

    @Inject
    lateinit var factory: ViewModelProvider.Factory
    /**
     * Resolved lazily through the injected factory, so it must not be touched before the inject
     * call in onCreate.
     */
    private val viewModel: InsurancePackageViewModelImpl by viewModels { factory }

    @Inject
    lateinit var dialogManager: DialogShower
    private var progressController: NavigationManager? = null

    lateinit var insuranceViewModel: InsuranceViewModel
    /**
     * Overwritten in onCreate from config.insuranceStatus; passed as the second Stepper argument
     * when marking this step pending or completed.
     */
    private var insuranceType = 2

    companion object {
        fun newInstance(): Fragment {
            return InsurancePackageListFragment()
        }
    }

    val adapter: InsurancePackageListAdapter by lazy {
        // The click callback confirms the tapped package, then re-registers the selectedPackage
        // observer. Existing observers are removed first so repeated taps don't stack duplicate
        // province checks. The observer uses the fragment's own lifecycle, not the view's.
        InsurancePackageListAdapter { packageInfo ->
            viewModel.confirmPackage(
                insuranceViewModel, packageInfo
            )
            viewModel.selectedPackage.removeObservers(this)
            viewModel.selectedPackage.observe(this) {
                viewModel.checkProvinces(insuranceViewModel, it.provinces)
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onResume() {
        super.onResume()
        // Sends the shared event code 9 and resets the flags on every resume. The same 9
        // identifies this step in the Stepper values.
        insuranceViewModel.postEventCode(9)
        insuranceViewModel.resultFlag.value = true
        insuranceViewModel.statusFlag.value = false
    }

    override fun onDestroy() {
        super.onDestroy()
        viewModel.onDestroy()
        // Marks this step completed in the shared stepper only when the fragment itself is
        // destroyed, not when just its view goes away.
        insuranceViewModel.completedItems.value = Stepper(
            9,
            insuranceType
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The adapter must be attached and the list seeded before the observers start delivering
        // packages into it.
        setupPackageList()
        observeViewModel()
        observeNetworkState()
    }

    private fun bindPackages(packages: List<InsurancePackage>) {
        // Does nothing on an empty list. The header shows only the first package's coverage and
        // duration.
        val pkg = packages.firstOrNull() ?: return

        pkg.coverageTitle?.let { amount ->
            val coverage = ErrorUtils.toPersianDigits(ErrorUtils.formatCurrency(amount))
            binding.coverage.text =
                String.format(resources.getString(R.string.coverage), coverage)

            // Bolds the trailing span of the text, so the coverage string must end the formatted
            // text. For example, a 20-character text with a 3-character coverage bolds indexes 17
            // to 20.
            binding.coverage.highlightSuffix(coverage)
        }

        pkg.durationTitle?.let { duration ->
            val time = ErrorUtils.toPersianDigits(duration)
            binding.time.text = String.format(resources.getString(R.string.insurance_time), time)

            binding.time.highlightFrom(time)
        }
    }

    // Bolds the last suffix.length characters of the text.
    private fun TextView.highlightSuffix(
        suffix: String
    ) {
        (parentFragment as InsuranceFlowFragment).setTextWithBoldSpan(
            this,
            text.toString(),
            R.color.blackColor,
            text.toString().length - suffix.length,
            text.toString().length

        )

    }

    // Bolds the text from the first occurrence of part to the end.
    private fun TextView.highlightFrom(
        part: String
    ) {
        (parentFragment as InsuranceFlowFragment).setTextWithBoldSpan(
            this,
            text.toString(),
            R.color.blackColor,
            text.toString().indexOf(part),
            text.toString().length

        )

    }

    override fun onResumed() {
        // Progress indicator for the navigation pause/resume callbacks; onResumed shows it and
        // onPaused hides it.
        binding.progress.visibility = View.VISIBLE
    }

    override fun onPaused() {
        binding.progress.visibility = View.GONE
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Dagger injection fills factory and dialogManager; it has to run before viewModel or any
        // DialogShower use.
        PackageListComponent.builder()
            .appComponent(App.instance.repositoryComponent)
            .build()
            .inject(this)
        // Scoped to the activity, so every fragment in the flow sees the same instance and state.
        insuranceViewModel = ViewModelProviders.of(requireActivity()).get(InsuranceViewModel::class.java)
        // Throws if the config has no insuranceStatus when this screen is created.
        insuranceType = insuranceViewModel.insuranceService.config.insuranceStatus!!

        insuranceViewModel.statusFlag.value = false
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        _binding = SelectInsurancePackageBinding.inflate(inflater, container, false)
        return binding.root
    }

    private val binding get() = _binding!!

    private fun observeNetworkState() {
        val baseActivity = activity as BaseActivity
        // Assigned just before observing, so the let block below always has a controller to pass.
        progressController =
            BaseApplication.NavigationManagerFactory.create()
        viewModel.dataState.observe(viewLifecycleOwner) { networkState ->
            progressController?.let {
                // Every network state emission goes to the shared handler together with the dialog
                // shower and the progress controller.
                ErrorUtils.handleNetworkResult(
                    networkState,
                    dialogManager,
                    baseActivity,
                    it,
                    this,

                    )
            }
        }
    }

    private fun setupPackageList() {

        // Marks step 9 as pending for the current insurance type before any data is shown.
        insuranceViewModel.pendingItems.value =
            Stepper(
                9, insuranceType
            )
        binding.packageList.adapter = adapter
        // Clears whatever list the adapter held before deciding where the data comes from.
        adapter.submitList(null)

        // When packages are already held, for example after the view is recreated, they are reused
        // with every button re-enabled. Otherwise a skeleton is shown and a request is sent; the
        // skeleton is hidden once packages arrive.
        if (viewModel.currentPackage != null) {
            val packages = viewModel.currentPackage?.payloads
            packages!!.forEach {
                it.buttonEnable = true
            }
            adapter.submitList(packages)
        } else {
            binding.skeleton.root.visibility = View.VISIBLE
            viewModel.requestPackages(buildInsuranceRequest())
        }

    }

    private fun observeViewModel() {
        viewModel.packages.observe(viewLifecycleOwner) { packages ->
            val p = packages.payloads

            // Stores the returned policy id so a later buildInsuranceRequest sends it back.
            insuranceViewModel.insuranceService.stats.insurancePolicyId =
                packages.insurancePolicyId
            adapter.submitList(p)
            binding.skeleton.root.isGone = true
            bindPackages(p)
        }

        viewModel.provinceValid.observe(viewLifecycleOwner) {

            // Any province-valid emission, whatever its value, notifies the shared flow of the
            // selection.
            viewModel.notifyPackageSelected(insuranceViewModel)

        }

        viewModel.packageSelected.observe(viewLifecycleOwner) {

            if (it) {
                val packages = viewModel.currentPackage
                val item = packages?.payloads
                // Items are changed in place and then resubmitted. The explicit
                // notifyDataSetChanged makes rows rebind even when the same list instance is
                // submitted.
                item!!.forEach {
                    it.buttonEnable = false
                }
                adapter.submitList(item)
                adapter.notifyDataSetChanged()
            }

        }


    }

    private fun buildInsuranceRequest(): PackageRequest {
        // Previous-insurance details are filled in only when insuranceStatus is 2, which is also
        // insuranceType's default. Missing claim counts become -1. The hadClaim flag and both
        // discount ids must be present, or the !! throws.
        val packageData = insuranceViewModel.insuranceService.config
        val carInfo = packageData.sharedCarInfo
        val status = insuranceViewModel.insuranceService.config.insuranceStatus
        val previousInfo = if (status != null && status == 2) {
            PreviousInsuranceInfo(

                packageData.previousCarInfo.loseDto?.hadClaim!!,
                packageData.previousCarInfo.discountDto?.thirdPartyDiscount?.id!!,
                packageData.previousCarInfo.discountDto?.driverDiscount?.id!!,
                packageData.previousCarInfo.loseDto?.driverClaimCountDto?.driverInt ?: -1,
                packageData.previousCarInfo.loseDto?.lifeClaimCountDto?.lifeInt ?: -1,
                packageData.previousCarInfo.loseDto?.propertyClaimCountDto?.propertyInt ?: -1,

                packageData.previousCarInfo.companyDto?.companyId,
                DateUtils.toGregorianString(packageData.previousCarInfo.endDate),
                DateUtils.toGregorianString(packageData.previousCarInfo.startDate)
            )
        } else {
            null
        }

        // The first two fields are sent as null. The brand, model and construction-year ids and
        // insuranceStatus are required, and the release date is converted to a Gregorian string.
        return PackageRequest(
            null, null,
            insuranceViewModel.insuranceService.stats.insurancePolicyId,
            CarInfo(
                carInfo.selectedBrand?.id!!,
                carInfo.selectedModel?.id!!,
                carInfo.selectedConstructionYear?.id!!,
                DateUtils.toGregorianString(packageData.releaseDate),
                null
            ),
            previousInfo,
            packageData.insuranceStatus!!
        )
    }



}
