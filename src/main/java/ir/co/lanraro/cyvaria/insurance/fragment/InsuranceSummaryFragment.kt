/*
 * Shows a purchase result screen from four optional string arguments, insurer title, price, policy
 * date and tracking code, laid out in a FailedPaymentBinding. Each text view is filled only when
 * its argument is present, trimmed and passed through ErrorUtils.toPersianDigits, and the binding
 * lives from onCreateView until onDestroyView.
 */
package ir.co.lanraro.cyvaria.insurance.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import app.ui.binding.FailedPaymentBinding
import ir.cyvaria.libcore.viewmodel.ErrorUtils
import org.lanraro.cyvaria.app.R

class InsuranceSummaryFragment : Fragment() {
    private var binding: FailedPaymentBinding? = null
    private var trackingCode: String? = null
    private var price: String? = null
    private var insurerTitle: String? = null
    private var policyDate: String? = null
    /**
     * Throws when read before onCreateView or after onDestroyView, since binding is null then.
     */
    private val getbinding  get() = binding!!

 override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)


     insurerTitle = arguments?.getString("insurerTitle")
     price = arguments?.getString("price")
     trackingCode = arguments?.getString("trackingCode")
     policyDate = arguments?.getString("policyDate")

     // The price is formatted as currency first, then its digits converted, then inserted into the
     // insurance_amount string.
     if(price!=null){
         getbinding?.tvPrice!!.text =
             String.format(resources.getString(R.string.insurance_amount),
                 ErrorUtils.toPersianDigits(ErrorUtils.formatCurrency(price.toString().trim())))}

     if(insurerTitle!=null){
         getbinding?.tvPackageName!!.text=insurerTitle.toString().trim()
     }


     if(policyDate!=null){
         getbinding?.tvDateTime!!.text= ErrorUtils.toPersianDigits(policyDate.toString().trim())
     }

         if(trackingCode!=null){
             getbinding?.tvTrackingCode!!.text= ErrorUtils.toPersianDigits(trackingCode.toString().trim())
         }



     // Repeat purchase pops the activity's back stack, leaving this screen.
     getbinding.llRepeatPurchase.setOnClickListener({
         activity?.supportFragmentManager?.popBackStack()
     })
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = FailedPaymentBinding.inflate(inflater, container, false)

        return getbinding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }
}
