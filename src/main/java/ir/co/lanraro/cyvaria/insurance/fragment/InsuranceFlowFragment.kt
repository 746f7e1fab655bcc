/*
 * Hosts a multi-step insurance flow: a stepper header above a child fragment container, with next
 * and cancel controls, all driven by an InsuranceViewModel shared with the activity. Steps enter
 * the stepper through pendingItems and leave through completedItems, with viewModel.items as the
 * shared list that also rebuilds the stepper when the view is recreated. The view model publishes
 * the next screen as FragmentArgs on alertEvent, the next button swaps that fragment into the
 * container under its tag, and handleBackPress pops the child back stack. A global layout listener
 * hides the stepper while the window's visible height shrinks sharply, as when the keyboard opens.
 */
package ir.co.lanraro.cyvaria.insurance.fragment

import android.graphics.Rect
import android.graphics.Typeface
import android.os.Bundle
import android.text.Spannable
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.ViewModelProvider
import app.App
import app.dialog.DialogShower
import app.injection.insurance.InsuranceFlowComponent
import app.insurance.dto.Stepper
import app.payment.model.Node
import app.ui.binding.InsuranceContainerBinding
import ir.co.lanraro.cyvaria.insurance.args.FragmentArgs
import ir.co.lanraro.cyvaria.insurance.viewmodel.InsuranceViewModel
import ir.co.lanraro.cyvaria.ui.main.ActMain
import ir.cyvaria.libcore.common.parents.ActBase
import org.lanraro.cyvaria.app.R
import javax.inject.Inject

class InsuranceFlowFragment : Fragment() {

    fun setNode(node: Node) {

    }

    companion object Factory {
        fun create(node: Node): Fragment {
            val f = InsuranceFlowFragment()
            f.setNode(node)
            return f
        }
    }

    private var binding: InsuranceContainerBinding? = null

    @Inject
    lateinit var factory: ViewModelProvider.Factory

    @Inject
    lateinit var dialogManager: DialogShower
    /**
     * Scoped to the activity, so other fragments of that activity share this state; the lambda
     * reads factory, so viewModel must not be touched before injection in onCreate.
     */
    private val viewModel by activityViewModels<InsuranceViewModel> { factory }

    /**
     * Last screen published on alertEvent, which the next button opens.
     */
    private var selectedFragmentArgs: FragmentArgs = FragmentArgs()

    private var keyboardListener: ViewTreeObserver.OnGlobalLayoutListener? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = InsuranceContainerBinding.inflate(inflater, container, false)
        return binding!!.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A value already in pendingItems means the view is being rebuilt, so the stepper is
        // refilled from viewModel.items and its index restored before the observers attach.
        if (viewModel.pendingItems.value != null) {
            for (item in viewModel.items) {
                addStepItem(item)
            }
            setStepperIndex(viewModel.selectedStatus.value!!)
        }
        observeViewModel()
        observeKeyboardVisibility()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The listener sits on the activity's decor view, which outlives this view, so it is
        // removed here or it would keep running and hold this fragment.
        keyboardListener?.let { activity?.window?.decorView?.viewTreeObserver?.removeOnGlobalLayoutListener(it) }
        keyboardListener = null
        binding = null
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection fills factory, which the viewModel delegate needs, so it has to run before
        // viewModel is used for the lifecycle observer.
        val flowInjector = InsuranceFlowComponent.builder()
            .appComponent(App.getInstance().getRepositoryComponent())
            .build()
        flowInjector.injectFlow(this)
        lifecycle.addObserver(viewModel)
        // The first step is added only on a fresh start, tagged "1"; after recreation the child
        // fragment manager restores its own stack.
        if (savedInstanceState == null) replaceChildFragment(CarInfoFragment.create(),
            1.toString())
    }

    private fun observeViewModel() {

        // The contains check keeps a step from being added twice, for example when LiveData
        // redelivers its last value after the rebuild in onViewCreated.
        viewModel.pendingItems.observe(viewLifecycleOwner) { item ->
            if (viewModel.items.contains(item)) return@observe
            viewModel.items.add(item)
            addStepItem(item) }
        viewModel.completedItems.observe(viewLifecycleOwner) { item ->  viewModel.items.remove(item)

            removeStepItem(item) }
        viewModel.selectedStatus.observe(viewLifecycleOwner) { branch -> setStepperIndex(branch) }
        viewModel.eventCode.observe(viewLifecycleOwner) { eventCode -> binding?.stepper?.focusStep(eventCode) }
        viewModel.statusFlag.observe(viewLifecycleOwner) { isEnabled ->  binding?.insuranceInclude?.nextButton?.isEnabled = isEnabled}
        // The step tagged 10 advances by itself while processing
        viewModel.alertEvent.observe(viewLifecycleOwner)  { args -> if (args != null) {selectedFragmentArgs = args
            if (selectedFragmentArgs!!.tag?.equals(10.toString())!! && viewModel.isProcessing) {
                binding?.insuranceInclude?.nextButton?.performClick() }}}

        // A true result hides the whole next and cancel bar; false shows it again.
        viewModel.resultFlag.observe(viewLifecycleOwner,{
            if(it){ binding?.insuranceInclude?.root?.visibility = View.GONE}
            else{binding?.insuranceInclude?.root?.visibility = View.VISIBLE}})




        // Marks the flow as processing, then opens the screen last received on alertEvent.
        binding?.insuranceInclude?.nextButton?.setOnClickListener { viewModel.setProcessing(true)
            showSelection(selectedFragmentArgs!!) }
        // Cancel goes through a retry dialog; confirming leaves the flow via confirmPayment.
        binding?.insuranceInclude?.cancelText?.setOnClickListener { dialogManager!!.showRetryDialog(activity as ActBase) { confirmPayment() } }
        (activity as ActMain).setBackButtonVisible(true)

        // Null is ignored here; this observer and the statusFlag one both write the same enabled
        // state.
        viewModel.mergedFlag.observe(viewLifecycleOwner) { isEnabled ->
            if (isEnabled!=null) binding?.insuranceInclude?.nextButton?.isEnabled = isEnabled
        }

    }

    private fun observeKeyboardVisibility() {
        val decorView = activity?.window?.decorView

        if (decorView != null) {
            val listener = object : ViewTreeObserver.OnGlobalLayoutListener {
                private var previousHeight = 0
                private val r = Rect()

                override fun onGlobalLayout() {
                    // Compare the previous height with the new height
                    decorView.getWindowVisibleDisplayFrame(r)
                    val heightDifference = r.height()

                    if (previousHeight != 0) {
                        when {
                            // A drop of more than 150 in visible height counts as the keyboard
                            // opening: 1800 to 1600 hides the stepper, while 1800 to 1700 changes
                            // nothing, and no change is made until a first height has been
                            // recorded.
                            previousHeight > heightDifference + 150 -> {
                                // Keyboard is open
                                binding?.stepper?.visibility = View.GONE
                            }
                            previousHeight + 150 < heightDifference -> {
                                // Keyboard is closed
                                binding?.stepper?.visibility = View.VISIBLE
                            }
                        }
                    }
                    // Stored after every layout, so each comparison is against the previous frame,
                    // not the first one.
                    previousHeight = heightDifference
                }
            }
            keyboardListener = listener
            decorView.viewTreeObserver?.addOnGlobalLayoutListener(listener)
        }
    }

    /**
     * Finds the top child by the tag equal to the newest back stack entry's name, which works
     * because replaceChildFragment uses the same string for both.
     */
    private val   currentChildFragment  get() = childFragmentManager.let { it.findFragmentByTag(
            it.getBackStackEntryAt(it.backStackEntryCount - 1).name.toString()) }

    private fun showSelection(selectedFragmentArgs: FragmentArgs) {
        selectedFragmentArgs!!.fragment?.let { fragment ->
            selectedFragmentArgs!!.tag?.let { tag ->
                replaceChildFragment(
                    fragment,
                    tag
                )
            }
        }
    }

    private fun replaceChildFragment(fragment: Fragment, tag: String) {
        childFragmentManager.beginTransaction().replace(R.id.frmContainer_insurance, fragment, tag).addToBackStack(tag).commit()
    }

    private fun setStepperIndex(index: Int) {
        binding?.stepper?.updateStepViews(index)
    }

    private fun removeStepItem(item: Stepper) {
        binding?.stepper?.resetStep(item)
    }

    private fun addStepItem(item: Stepper) {
        binding?.stepper?.activateStep(item)
    }

    /**
     * start and end index into the resolved string; the colour is read through the application
     * context, so the fragment must be attached.
     */
    fun setTextWithColorSpan(textView: TextView, colorResId: Int, stringResId: Int, start: Int, end: Int) {
        textView.setText(stringResId, TextView.BufferType.SPANNABLE)
        val spannable = textView.text as Spannable
        val color = ContextCompat.getColor(activity?.applicationContext!!, colorResId)
        spannable.setSpan(ForegroundColorSpan(color), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
    }

    /**
     * Bold and colour cover the same start-to-end range; text outside it keeps its defaults.
     */
    fun setTextWithBoldSpan(textView: TextView, text: String, colorResId: Int, start: Int, end: Int) {
        textView.setText(text, TextView.BufferType.SPANNABLE)
        val spannable = textView.text as Spannable
        spannable.setSpan(StyleSpan(Typeface.BOLD), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        val color = ContextCompat.getColor(activity?.applicationContext!!, colorResId)
        spannable.setSpan(ForegroundColorSpan(color), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
    }

    private fun confirmPayment() {
       viewModel.onProcessingChanged(true)
        parentFragmentManager.popBackStack()
    }




    /**
     * Returns true when a step was popped here, false when the caller should handle back itself.
     */
    fun handleBackPress(): Boolean {
        viewModel!!.setProcessing(false)
        // The screen being left is republished on alertEvent, so the next button would reopen it.
        val backArgs = FragmentArgs(currentChildFragment, currentChildFragment?.tag)
        viewModel.alertEvent.postValue(backArgs)
        // With two entries the top one is popped and true returned; with one entry the first step
        // is showing, so nothing is popped and false returned.
        val hasBackStack = childFragmentManager.backStackEntryCount - 1 != 0
        if (hasBackStack) {
            childFragmentManager.popBackStack()
            viewModel!!.statusFlag.postValue(true)
        }
        return hasBackStack
    }

}
