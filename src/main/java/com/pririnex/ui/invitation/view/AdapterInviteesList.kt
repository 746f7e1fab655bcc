/*
 * BaseAdapter that feeds the invitee ListView from the mutable list it was given. append and clear
 * change that list in place and call notifyDataSetChanged so the ListView redraws. getView builds
 * a fresh row on every call, colours a status strip by InviteeStatus and fills in the user, status
 * text, date and time.
 */
package com.pririnex.ui.invitation.view

import android.content.Context
import androidx.core.content.ContextCompat
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.ImageView
import com.pririnex.mobileapp.R
import com.pririnex.ui.invitation.dto.Invitee
import com.pririnex.ui.invitation.dto.InviteeStatus
import org.lanraro.sdk.customview.TextViewIranSans

class AdapterInviteesList(
        private val ctx: Context,
        private val invities: MutableList<Invitee>) : BaseAdapter() {

    override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View {
        // convertView is ignored and the row is inflated with no parent, so no row is ever reused.
        val internalView = LayoutInflater.from(ctx).inflate(R.layout.item_invite_friend_status, null)
        // If any step fails, such as a !! on a missing view id, the error is printed and the
        // partly filled row is still returned.
        try {
            val tvUserName = internalView.findViewById<TextViewIranSans>(R.id.tvUser)!!
            val tvStatus = internalView.findViewById<TextViewIranSans>(R.id.tvStatus)!!
            val tvDate = internalView.findViewById<TextViewIranSans>(R.id.tvDate)!!
            val tvTime = internalView.findViewById<TextViewIranSans>(R.id.tvTime)!!
            val imageStatusColor = internalView.findViewById<ImageView>(R.id.imageStatusColor)!!

            // A status that matches no branch leaves the strip's background as the layout set it.
            when (getItem(position).statusCode) {
                InviteeStatus.ACCEPTED -> imageStatusColor.setBackgroundColor(ContextCompat.getColor(ctx, R.color.material_green_900))
                InviteeStatus.REJECTED -> imageStatusColor.setBackgroundColor(ContextCompat.getColor(ctx, R.color.material_red_900))
                InviteeStatus.IN_PROGRESS -> imageStatusColor.setBackgroundColor(ContextCompat.getColor(ctx, R.color.material_yellow_600))
            }

            tvUserName.text = getItem(position).userName
            tvStatus.text = getItem(position).statusCode.text
            tvDate.text = getItem(position).date
            tvTime.text = getItem(position).time
        } catch (e: Exception) {
            e.printStackTrace()
        }

        return internalView
    }

    /**
     * Items are added to the same list passed to the constructor, so the caller's list changes
     * too.
     */
    fun append(transactions: MutableList<Invitee>) {
        invities.addAll(transactions)
        notifyDataSetChanged()
    }

    fun clear() {
        invities.clear()
        notifyDataSetChanged()
    }

    /**
     * A position outside the list throws IndexOutOfBoundsException.
     */
    override fun getItem(position: Int): Invitee {
        return invities[position]
    }

    /**
     * Every row reports id 0, so ids cannot tell rows apart.
     */
    override fun getItemId(position: Int): Long {
        return 0
    }

    override fun getCount(): Int {
        return invities.size
    }
}
