/*
 * Shows the result screen after an insurance payment. It reads up to five string arguments, trims
 * them and writes them into the SuccessfulPayBinding views, with digits converted to Persian form
 * through ErrorUtils. The binding exists only between onCreateView and onDestroyView.
 * onViewCreated reads the arguments before binding them, and the return button pops the activity's
 * back stack.
 */
package ir.co.lanraro.cyvaria.insurance.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import app.ui.binding.SuccessfulPayBinding
import ir.cyvaria.libcore.viewmodel.ErrorUtils
import org.lanraro.cyvaria.app.R

class InsuranceDetailsFragment : Fragment() {

    private var price: String? = null
    private var insurerTitle: String? = null
    private var policyDuration: String? = null
    private var policyDate: String? = null
    private var trackingCode: String? = null

    private var binding: SuccessfulPayBinding? = null

    /**
     * Throws if called when no view exists, because binding is null before onCreateView and after
     * onDestroyView.
     */
    private fun getBinding() = binding!!

    private fun readArguments() {
        price = arguments?.getString("price")
        insurerTitle = arguments?.getString("insurerTitle")
        policyDuration = arguments?.getString("policyDuration")
        policyDate = arguments?.getString("policyDate")
        trackingCode = arguments?.getString("trackingCode")
    }

    private fun bindViews() {
        // Each value is applied only when its argument was present, so a missing key leaves the
        // layout's default text. Price is trimmed, formatted as currency, converted to Persian
        // digits and then placed into the insurance_amount string.
        price?.let {
            getBinding().price.text = String.format(
                resources.getString(R.string.insurance_amount),
                ErrorUtils.toPersianDigits(ErrorUtils.formatCurrency(it.trim()))
            )
        }
        insurerTitle?.let { getBinding().packageName.text = it.trim() }
        policyDuration?.let {
            getBinding().insuranceTime.text = ErrorUtils.toPersianDigits(it.trim())
        }
        policyDate?.let {
            getBinding().dateTime.text = ErrorUtils.toPersianDigits(it.trim())
        }
        trackingCode?.let {
            getBinding().trackingCode.text = ErrorUtils.toPersianDigits(it.trim())
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = SuccessfulPayBinding.inflate(inflater, container, false)
        return getBinding().root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the reference lets the old view hierarchy be released while the fragment itself
        // stays alive.
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        readArguments()
        bindViews()
        getBinding().returnHome.setOnClickListener {
            activity?.supportFragmentManager?.popBackStack()
        }
    }
}
