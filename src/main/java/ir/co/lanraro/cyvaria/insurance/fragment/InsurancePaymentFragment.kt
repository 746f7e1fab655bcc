package ir.co.lanraro.cyvaria.insurance.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import app.App
import app.dialog.DialogShower
import app.injection.insurance.InsuranceFlowComponent
import app.insurance.dto.PaymentRequest
import app.insurance.dto.RequestAddress
import app.insurance.dto.Stepper
import app.insurance.factory.ModuleMarker
import app.navigation.ResumeListener
import app.ui.base.BaseActivity
import app.ui.base.BaseApplication
import app.ui.binding.InsuranceInvoiceBinding
import ir.co.lanraro.cyvaria.insurance.viewmodel.InsuranceViewModel
import ir.co.lanraro.cyvaria.insurance.viewmodel.PaymentViewModelImpl
import ir.cyvaria.libcore.viewmodel.ErrorUtils
import org.lanraro.cyvaria.app.R
import javax.inject.Inject

/**
 * Step 13 of the insurance flow: shows the invoice gathered by the earlier steps and pays it.
 * The flow's own next/cancel bar is hidden while this step shows; its pay button sends the
 * completed policy to PaymentViewModelImpl, which opens the returned payment page.
 */
class InsurancePaymentFragment : Fragment(), ResumeListener {

    private var binding: InsuranceInvoiceBinding? = null
    private val bind: InsuranceInvoiceBinding
        get() = binding!!

    @Inject
    lateinit var factory: PaymentViewModelImpl.Factory

    @Inject
    lateinit var dialogManager: DialogShower

    private lateinit var insuranceViewModel: InsuranceViewModel

    private lateinit var paymentViewModel: PaymentViewModelImpl

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection comes first, because the payment view model is built by the injected factory.
        InsuranceFlowComponent.builder()
            .appComponent(App.instance.getRepositoryComponent()).build()
            .insurancePaymentInjector(ModuleMarker())
            .inject(this)
        insuranceViewModel = ViewModelProviders.of(requireActivity()).get(InsuranceViewModel::class.java)
        paymentViewModel = ViewModelProviders.of(this, factory).get(PaymentViewModelImpl::class.java)
        paymentViewModel.stateLiveData.observe(this, Observer { state ->
            ErrorUtils.handleNetworkResult(
                state,
                dialogManager,
                activity as BaseActivity,
                BaseApplication.getInstance(),
                this
            )
        })
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = InsuranceInvoiceBinding.inflate(inflater, container, false)
        return binding!!.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        insuranceViewModel.pendingItems.value = Stepper(13)
        bindInvoice()
        bind.btnPayment.setOnClickListener { pay() }
    }

    /**
     * Fills the invoice from the shared package data and the payment stats the validator kept.
     * The release-date row shows for a car with no previous policy, the previous-insurer rows
     * otherwise.
     */
    private fun bindInvoice() {
        val config = insuranceViewModel.insuranceService.config
        val stats = insuranceViewModel.insuranceService.stats
        val amount = ErrorUtils.toPersianDigits(ErrorUtils.formatCurrency(stats.fee.toString()))
        bind.tvAmount.text = String.format(resources.getString(R.string.insurance_amount), amount)
        bind.tvPaymentAmount.text = String.format(resources.getString(R.string.insurance_amount), amount)
        bind.tvPurchasedInsurance.text = stats.packageDto?.packageName.orEmpty()
        bind.tvInsuranceCoverageLevel.text = config.financialCoverage.orEmpty()
        bind.tvTime.text = ErrorUtils.toPersianDigits(config.duration.orEmpty())
        val car = config.sharedCarInfo
        bind.tvTypeModel.text = listOfNotNull(car?.selectedBrand?.name, car?.selectedModel?.name).joinToString(" ")
        bind.tvYear.text = ErrorUtils.toPersianDigits(car?.selectedConstructionYear?.name.orEmpty())
        val releaseDate = config.releaseDate
        if (releaseDate != null) {
            bind.llReleaseDate.visibility = View.VISIBLE
            bind.llPreviousInsurer.visibility = View.GONE
            bind.llEndDate.visibility = View.GONE
            bind.tvReleaseDate.text = ErrorUtils.toPersianDigits(
                "${releaseDate.year}/${releaseDate.month + 1}/${releaseDate.day}")
        } else {
            bind.llReleaseDate.visibility = View.GONE
            bind.llPreviousInsurer.visibility = View.VISIBLE
            bind.llEndDate.visibility = View.VISIBLE
            val previous = config.previousCarInfo
            bind.tvPreviousInsuranceCompany.text = previous?.companyDto?.companyName.orEmpty()
            val endDate = previous?.endDate
            bind.tvDate.text = if (endDate == null) "" else ErrorUtils.toPersianDigits(
                "${endDate.year}/${endDate.month + 1}/${endDate.day}")
        }
    }

    /**
     * Builds the policy request from the stats collected in steps 9 to 12 and submits it.
     */
    private fun pay() {
        val stats = insuranceViewModel.insuranceService.stats
        val person = stats.person
        val address = stats.address
        val request = PaymentRequest(
            stats.insurancePolicyId ?: 0L,
            RequestAddress(
                address?.province?.provinceId,
                address?.city?.cityId,
                address?.postalCode,
                address?.description
            ),
            person?.birthDayDate?.birthDayDate.orEmpty(),
            person?.name.orEmpty(),
            person?.lastName.orEmpty(),
            person?.mobileNumber.orEmpty(),
            person?.nationalCode.orEmpty(),
            stats.fee,
            stats.insuranceImageFile ?: emptyList()
        )
        paymentViewModel.submitPayment(request)
    }

    override fun onResumed() {
        bind.progressBar.visibility = View.VISIBLE
        bind.btnPayment.isEnabled = false
    }

    override fun onPaused() {
        bind.progressBar.visibility = View.GONE
        bind.btnPayment.isEnabled = true
    }

    override fun onStart() {
        super.onStart()
        insuranceViewModel.completedItems.setValue(Stepper(13))
    }

    override fun onResume() {
        super.onResume()
        // Hides the flow's next/cancel bar; this step pays with its own button.
        insuranceViewModel.resultFlag.value = true
        insuranceViewModel.postEventCode(13)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    companion object {
        fun newInstance(): Fragment {
            return InsurancePaymentFragment()
        }
    }
}
