/*
 * Shows a searchable two-column grid of insurers as one step of an insurance flow, and hands the
 * tapped insurer to a view model for submission. onCreate injects dependencies, takes the
 * activity-scoped InsuranceViewModel, sends request errors to ErrorUtils and starts loading. Each
 * loaded result refills the adapter and the insurers list, and is copied into the shared form
 * data. The current choice lives in selectedInsurer and becomes an adapter position through its
 * index in insurers.
 */
package ir.co.lanraro.cyvaria.insurance.fragment

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import app.ui.binding.PreviousInsuranceBinding
import app.injection.insurance.InsurerListComponent
import ir.co.lanraro.cyvaria.insurance.adapter.InsurerAdapter
import ir.co.lanraro.cyvaria.insurance.decoration.GridSpacingItemDecoration
import ir.co.lanraro.cyvaria.insurance.viewmodel.InsuranceViewModel
import ir.co.lanraro.cyvaria.insurance.viewmodel.InsurerCoViewModel
import ir.co.lanraro.cyvaria.insurance.viewmodel.InsurerCoViewModelImpl
import app.navigation.ResumeListener
import ir.cyvaria.libcore.common.parents.ActBase
import ir.cyvaria.libcore.common.parents.ActManager
import app.insurance.dto.Insurer
import app.insurance.dto.Stepper
import app.dialog.DialogShower
import ir.cyvaria.libcore.viewmodel.ErrorUtils
import app.App
import app.insurance.repository.InsuranceRepository
import javax.inject.Inject

class InsurerListFragment : Fragment(), ResumeListener {

    @Inject
    lateinit var factory: ViewModelProvider.Factory

    private lateinit var insuranceViewModel: InsuranceViewModel

    private var selectedInsurer: Insurer? = null
    /**
     * Replaced by each loaded result; every position passed to the adapter is an index into this
     * list.
     */
    var insurers = ArrayList<Insurer>()

    val insurerAdapter: InsurerAdapter by lazy {
        InsurerAdapter { insurer ->
            selectedInsurer = insurer
            // selectedInsurer was assigned on the line above, so the !! cannot throw here; indexOf
            // gives -1 when the insurer is not in insurers.
            insurerAdapter.setSelectedPosition(insurers.indexOf(selectedInsurer!!))
            if (::insuranceViewModel.isInitialized) {
                viewModel.submitInsurance(insuranceViewModel.insuranceService, insuranceViewModel, insurer, insurers)
            }
        }
    }

    /**
     * The factory producer reads the injected factory, so viewModel must not be touched before
     * inject runs in onCreate.
     */
    private val viewModel by viewModels<InsurerCoViewModel>(
        factoryProducer = { factory }
    )

    private val spanCount = 2
    private val spacing = 10
    private val includeEdge = true

    private var _binding: PreviousInsuranceBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; reading it outside that window throws.
     */
    private val binding: PreviousInsuranceBinding get() = _binding!!

    @Inject
    lateinit var dialogManager: DialogShower

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must come before the observer below, because that is the first access to viewModel and
        // it needs the injected factory.
        InsurerListComponent.builder()
            .appComponent(App.getInstance().getRepositoryComponent())
            .build()
            .inject(this)

        // Scoped to the activity, so this instance and its LiveData are shared with whatever else
        // uses the same activity.
        insuranceViewModel = ViewModelProviders.of(requireActivity()).get(
            InsuranceViewModel::class.java)
        val manager = ActManager.getInstance()
        insuranceViewModel.statusFlag.value = false


        // The fragment, not its view lifecycle, owns this observer, so it stays active from now
        // until onDestroy.
        viewModel.requestState.observe(this) { result ->
            ErrorUtils.handleNetworkResult(result, dialogManager, activity as ActBase, manager, this)
        }
        viewModel.loadResults()
        observeInsurers()
        insuranceViewModel.statusFlag.value = false

    }


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        _binding = PreviousInsuranceBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroy() {
        super.onDestroy()
        // Sets Stepper(3), the same value that onViewCreated places in pendingItems.
        insuranceViewModel.completedItems.value = Stepper(3)
        selectedInsurer = null
    }


    /**
     * Called through ResumeListener and uses binding, so it needs a live view.
     */
    override fun onResumed() {
        binding.progressbarInsurer.visibility = View.VISIBLE
    }

    override fun onPaused() {
        binding.progressbarInsurer.visibility = View.GONE
    }


    companion object {
        fun newInstance(): InsurerListFragment {
            return InsurerListFragment()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (::insuranceViewModel.isInitialized) {
            insuranceViewModel.pendingItems.value = Stepper(3)
        }

        val recyclerView = binding.rvInsurers
        recyclerView.adapter = insurerAdapter

        binding.rvInsurers.addItemDecoration(GridSpacingItemDecoration(spanCount, spacing, includeEdge))
        binding.etInsurer.addTextChangedListener(object : TextWatcher {

            override fun afterTextChanged(s: Editable?) {

            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Runs on every edit, including the clear that onResume performs, which filters
                // with an empty string.
                insurerAdapter.filter.filter(s.toString())
            }
        })

    }

    /**
     * Returns an InsurerCoViewModelImpl whatever modelClass is requested; the cast to T is
     * unchecked.
     */
    class InsurerCoViewModelFactory(private val insuranceRepository: InsuranceRepository) :
        ViewModelProvider.Factory {
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            return InsurerCoViewModelImpl(insuranceRepository) as T
        }
    }

    override fun onResume() {
        super.onResume()
        // Clearing the text fires onTextChanged, so the adapter filter resets on each resume.
        binding.etInsurer.setText("")
        refreshSelection()
        if (::insuranceViewModel.isInitialized) {
            insuranceViewModel.postEventCode(3)
        }
        // Unlike the guarded call above, this line relies on onCreate having set
        // insuranceViewModel.
        insuranceViewModel.resultFlag.value = false
    }

    private fun selectInitialInsurer() {
        // Null when companyDto is null, in which case only an insurer whose id is null can match.
        val companyId = insuranceViewModel.insuranceService.config.previousCarInfo.companyDto?.companyId
        // The previous selection is kept when no insurer matches the company id
        insurers.firstOrNull { it.id == companyId }?.also { selectedInsurer = it }
        // Gives -1 when nothing is selected or the selection is missing from the current list, for
        // example before the first result arrives.
        insurerAdapter.setSelectedPosition(insurers.indexOf(selectedInsurer))
    }

    private fun refreshSelection() {
        selectInitialInsurer()
    }

    private fun observeInsurers() {
        viewModel.resultLiveData.observe(this) {
            insurerAdapter.submitList(it.companies)
            insurers = it.companies
            // Applied again after each new list so the highlight follows the chosen insurer to its
            // new index.
            selectedInsurer?.also { insurerAdapter.setSelectedPosition(insurers.indexOf(it)) }
            if (::insuranceViewModel.isInitialized) {
                insuranceViewModel.formData = it
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the binding so no view is referenced after it has been destroyed.
        _binding = null
    }

}
