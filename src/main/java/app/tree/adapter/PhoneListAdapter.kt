/*
 * Shows stored phone numbers as rows, each with the number in local form and a delete icon. The
 * mutable list given to the constructor also backs the ArrayAdapter parent, so count, items and
 * deletions all act on that one list. A delete removes the entry, redraws and then hands the
 * entity to onDelete, while a tap on the number hands its local form to onClick.
 */
package app.tree.adapter

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import app.res2.ViewIds
import ir.cyvaria.libcharge.feature.purchase.viewModel.PurchaseViewModel
import ir.cyvaria.libcore.db.entity.PhoneNumberEntity
import ir.cyvaria.libcore.utils.widget.ImageViewCustom
import ir.cyvaria.libcore.utils.widget.TextViewCustom

class PhoneListAdapter(
    mContext: Context,
    purchaseViewModel: PurchaseViewModel,
    private val itemLayoutRes: Int,
    private val phones: MutableList<PhoneNumberEntity>,
    private val onDelete: (item: PhoneNumberEntity) -> Unit,
    private val onClick: (phoneNumber: String) -> Unit
) :
    ArrayAdapter<PhoneNumberEntity?>(
        mContext,
        itemLayoutRes, phones
    ) {

    /**
     * Reads straight from the shared list, so the result is non-null and an out-of-range position
     * throws.
     */
    override fun getItem(position: Int): PhoneNumberEntity {
        return phones[position]
    }

    override fun getCount(): Int {
        return phones.size
    }

    @SuppressLint("ViewHolder", "SetTextI18n")
    override fun getView(position: Int, cView: View?, parent: ViewGroup): View {
        var convertView = cView
        try {
            // Check if an existing view is being reused, otherwise inflate the view
            if (convertView == null) {
                // Inflates with the Activity's inflater, so the adapter must be built with an
                // Activity context.
                convertView = (context as Activity).layoutInflater.inflate(
                    itemLayoutRes,
                    parent, false
                )
            } // get current item to be displayed
            val currentItem = getItem(position)
            val tvPhoneNumber = convertView?.findViewById<View>(ViewIds.PHONE_NUMBER) as TextViewCustom

            val btnDelete = convertView.findViewById<ImageViewCustom>(ViewIds.DELETE_IMAGE)!!
            // Listeners are set again on each call, so a recycled row acts on the item now bound
            // to it.
            btnDelete.setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View?) {
                    // The entity leaves the list before the redraw, so its row is already gone
                    // when onDelete runs.
                    phones.remove(currentItem)
                    this@PhoneListAdapter.notifyDataSetChanged()
                    onDelete.invoke(currentItem)
                }
            })
            convertView.findViewById<TextViewCustom>(ViewIds.PHONE_NUMBER)!!.setOnClickListener(object :
                View.OnClickListener {
                override fun onClick(v: View?) {
                    // The number is looked up by position at tap time rather than taken from
                    // currentItem.
                    val number = phones[position].phoneNumber.toLocalNumber()
                    onClick.invoke(number)
                }
            })

            tvPhoneNumber.text = currentItem.phoneNumber.toLocalNumber()
        } catch (ex: Exception) {
            ex.printStackTrace()
        }

        // return the view
        return convertView!!
    }

    // Replaces a leading 98 country code with 0
    private fun String.toLocalNumber(): String {
        var temp = this
        // Only a leading 98 is replaced and the digits after it are kept, e.g. "981234567890"
        // becomes "01234567890".
        if(temp.startsWith("98")){
            return "0" + temp.substring(2)
        }
        return temp
    }

}
