/*
 * Shows a title-less success dialog after an invitation action. It reuses the invite-friends
 * layout, setting the title from a literal and the description from a string resource, and its
 * close view only dismisses it.
 */
package com.pririnex.util.dialog

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.Window
import com.pririnex.mobileapp.R
import org.lanraro.sdk.customview.TextViewIranSans

class DialogInvitationActionResult(ctx: Context) : Dialog(ctx) {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        setContentView(R.layout.dlg_invite_friends)

        findViewById<TextViewIranSans>(R.id.tvTitle)!!.text = "تبریک !"
        findViewById<TextViewIranSans>(R.id.tvDesc)!!.text = context.getString(R.string.str_invitation_success)
        findViewById<TextViewIranSans>(R.id.btnClose)!!.setOnClickListener {
            dismiss()
        }
    }
}
