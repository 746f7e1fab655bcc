/*
 * The activity is a passive view in a presenter setup. It gets its PresenterInvitation from
 * DependencyContainer and passes each user action to it: the contact-list button, the invite
 * button, list scrolling and the picked contact's URI. The presenter answers through the
 * InviteesView callbacks, which fill or extend the list, toggle the progress bar, show dialogs and
 * turn the invite button on or off. The presenter must be created and its onCreate run before any
 * listener is wired, and onResume is forwarded to it on every resume.
 */
package com.pririnex.ui.invitation.view

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import com.pririnex.mobileapp.R
import com.pririnex.ui.CustomActionbarActivity
import com.pririnex.ui.invitation.dto.Invitee
import com.pririnex.ui.invitation.presenter.PresenterInvitation
import com.pririnex.util.Const
import com.pririnex.util.DependencyContainer
import com.pririnex.util.dialog.DialogInvitationActionResult
import com.pririnex.util.dialog.InformationDialog
import com.pririnex.util.widget.EndlessScrollListener
import kotlinx.android.synthetic.main.act_invitation.*
import org.lanraro.sdk.setting.AppSettingManager

class ActInvitees : CustomActionbarActivity(), InviteesView {

    lateinit var presenter: PresenterInvitation
    lateinit var appSettingManager: AppSettingManager
    private var adapterInviteesList: AdapterInviteesList? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.act_invitation)
        // The presenter is lateinit, so touching it before this line throws. The listeners below
        // depend on it already being set.
        presenter = DependencyContainer.getInstance().getInvitationPresenter(this)
        presenter.onCreate(this)

        appSettingManager = DependencyContainer.getInstance().appSettingManager

        imageBtnContactList.setOnClickListener {
            presenter.onImageContactListClicked(this)
        }

        btnInviteFriend.setOnClickListener {
            presenter.onInviteButtonClicked(editMobileNumber.text.toString())
        }

        // Each time the listener invokes the lambda, the presenter is asked for the next page. The
        // lambda always returns true.
        lstInvitiesStatus.setOnScrollListener(EndlessScrollListener(0, 0) { _, _ ->
            presenter.onMorePageNeeded()
            true
        })
    }

    override fun onResume() {
        super.onResume()
        presenter.onResume()
    }

    override fun showSuccessDialog() {
        try {
            // No dialog is shown once the activity is finishing. Any exception from show() is
            // swallowed, so the dialog just does not appear.
            if (!isFinishing) {
                DialogInvitationActionResult(this).show()
            }
        } catch (e: Exception) {
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, dataIntent: Intent?) {
        super.onActivityResult(requestCode, resultCode, dataIntent)
        // 10001: result of picking a contact from the contact list
        if (requestCode == Const.PICK_CONTACT_REQUEST && resultCode == Activity.RESULT_OK && dataIntent != null && dataIntent.data != null) {
            val contactUri = dataIntent.data
            // The !! cannot throw here, because the condition above already rejected a null data
            // URI.
            presenter.onContactSelectedFromContactList(contactUri!!)
        }
    }

    override fun setMobileNumber(mobileNumber: String) {
        editMobileNumber.setText(mobileNumber)
    }

    override fun showWrongNumberMessage() {
        try {
            if (!isFinishing) {
                InformationDialog(this, getString(R.string.error_title), getString(R.string.invalid_mobile_number_message)).show()
            }
        } catch (e: Exception) {
        }
    }

    override fun showInviteesList(inviteesList: List<Invitee>) {
        // The first call builds the adapter around a copy of the list. Later calls empty and
        // refill that same adapter instead of replacing it.
        if (adapterInviteesList == null) {
            adapterInviteesList = AdapterInviteesList(this, inviteesList.toMutableList())
        } else {
            adapterInviteesList?.clear()
            adapterInviteesList?.append(inviteesList.toMutableList())
        }
        lstInvitiesStatus.adapter = adapterInviteesList
    }

    /**
     * Nothing happens if the list is null or no adapter exists yet. A page that arrives before
     * showInviteesList is therefore dropped.
     */
    override fun appendInviteesList(inviteesList: List<Invitee>?) {
        inviteesList?.let {
            adapterInviteesList?.append(it.toMutableList())
        }
    }

    override fun showProgress() {
        prg.visibility = View.VISIBLE
    }

    override fun dismissProgress() {
        // INVISIBLE rather than GONE keeps the bar's space in the layout, so nothing shifts when
        // it hides.
        prg.visibility = View.INVISIBLE
    }

    override fun showError(errorMessage: String) {
        try {
            if (!isFinishing) {
                InformationDialog(this, getString(R.string.error_title), errorMessage).show()
            }
        } catch (e: Exception) {
        }
    }

    override fun enableInviteView() {
        // This reinstalls the same handler as onCreate. It reads the number text at click time,
        // not when the handler is set.
        btnInviteFriend.setOnClickListener {
            presenter.onInviteButtonClicked(editMobileNumber.text.toString())
        }
    }

    override fun disableInviteView() {
        // Taps are ignored while inviting is disabled
        btnInviteFriend.setOnClickListener {}
    }
}
