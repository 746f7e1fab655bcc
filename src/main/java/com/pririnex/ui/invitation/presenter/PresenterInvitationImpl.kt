/*
 * Runs the invitation screen. On resume it checks the read-contacts permission, waits for the
 * contact helper to initialize, then fetches the first page of invitees and fills in each
 * invitee's name from device contacts. It implements both repository listener interfaces, so
 * repository results come back here and update the view. The paging fields `page` and `isLoadMore`
 * are shared by the first load and `onMorePageNeeded`, and decide whether results replace or
 * extend the list. `onCreate` must be called first because `view` is lateinit. A successful invite
 * reloads the list from page 1.
 */
package com.pririnex.ui.invitation.presenter

import android.app.Activity
import androidx.lifecycle.Observer
import android.content.Intent
import android.net.Uri
import android.provider.ContactsContract
import androidx.core.app.ActivityCompat
import androidx.appcompat.app.AppCompatActivity

import com.pririnex.mobileapp.R
import com.pririnex.ui.invitation.dto.InviteRequest
import com.pririnex.ui.invitation.dto.Invitee
import com.pririnex.ui.invitation.dto.InviteesListRequest
import com.pririnex.ui.invitation.dto.InviteesListResponse
import com.pririnex.ui.invitation.repository.InvitationRepository
import com.pririnex.ui.invitation.repository.OnInvitationListReceivedListener
import com.pririnex.ui.invitation.repository.OnInvitationListener
import com.pririnex.ui.invitation.view.InviteesView
import com.pririnex.util.Const
import com.pririnex.util.ContactListHelper
import com.pririnex.util.PhoneNumberUtility
import com.pririnex.util.configprovider.ConfigProvider
import com.pririnex.util.echargepermissionhelper.CyvaRiaPermissionHelper

import org.lanraro.sdk.common.BaseResponse
import org.lanraro.sdk.setting.AppSettingManager

class PresenterInvitationImpl(
    private val activity: AppCompatActivity,
    private val invitationRepository: InvitationRepository,
    private val appSettingManager: AppSettingManager,
    private val permissionHelper: CyvaRiaPermissionHelper,
    private val contactListHelper: ContactListHelper,
    private val phoneNumberUtility: PhoneNumberUtility,
    configProvider: ConfigProvider
) : PresenterInvitation, OnInvitationListReceivedListener, OnInvitationListener {

    private lateinit var view: InviteesView

    /**
     * Resolved once at construction; shown instead of the server message when a failed invite
     * reports no connectivity.
     */
    private var noInternetError: String = configProvider.getString(R.string.str_cant_connect_to_network)

    /**
     * One-based page index sent with each list request; reset to 1 on each contact-helper emission
     * and increased by `onMorePageNeeded`.
     */
    private var page: Int = 1

    private val size : Int = 10

    /**
     * Tells `onInvitationListReceived` whether to replace the list (false) or append to it (true).
     */
    private var isLoadMore: Boolean = false

    override fun onCreate(view: InviteesView) {
        this.view = view
    }

    override fun retry() {
        onResume()
    }

    override fun onResume() {
        // Without the permission nothing is loaded: the permission is requested, and loading waits
        // for a later `onResume` or `retry` call.
        if (!permissionHelper.isReadContactsPermissionGranted) {
            permissionHelper.requestReadContactsPermission()
        } else {
            initialize()
        }
    }

    private fun initialize() {
        view.showProgress()
        // Loading starts only inside the observer, so invitees are fetched after the contact
        // helper can supply names; each emission resets paging and reloads page 1.
        contactListHelper.init().observe(activity, Observer {
            page = 1
            isLoadMore = false
            loadInviteesList()
        })
    }

    override fun onContactSelectedFromContactList(uri: Uri) {
        // The picked number only fills the input field; nothing is sent until the invite button is
        // pressed.
        val selectedPhoneNumber = contactListHelper.getSelectedPhoneNumber(uri)
        view.setMobileNumber(selectedPhoneNumber)
    }

    override fun onImageContactListClicked(activity: Activity) {
        getPhoneNumberFromContactList(activity)
    }

    override fun onInviteButtonClicked(mobileNumber: String) {
        // Numbers that fail validation never reach the repository.
        if (phoneNumberUtility.isPhoneNumberValid(mobileNumber)) {
            try {
                // Progress and the disabled invite view are undone in `onInvitationDone`, or in
                // the catch below if the request cannot be started.
                sayJobStartedToView()
                invitationRepository.invite(
                    InviteRequest(
                        appSettingManager.customerToken,
                        appSettingManager.customerMobileNumber,
                        phoneNumberUtility.normalizePhoneNumber(mobileNumber)
                    ), this
                )
            } catch (e: Exception) {
                // Any exception while building or enqueuing the request is shown as a wrong
                // number, and the view is re-enabled.
                e.printStackTrace()
                view.showWrongNumberMessage()
                sayJobDoneToView()
            }
        } else {
            view.showWrongNumberMessage()

        }
    }

    override fun onInvitationDone(state: Boolean, isConnected: Boolean, response: BaseResponse?, message: String?) {
        sayJobDoneToView()
        // On failure the fixed network error is shown when there is no connectivity; otherwise the
        // server message is shown, or empty text if it is null.
        if(!state){
            view.showError(
                if (!isConnected) {
                    noInternetError
                }else{
                    message.orEmpty()
                }
            )
        }else{
            // Success reloads the list from page 1 so the new invitee appears, then shows the
            // dialog.
            onResume()
            view.showSuccessDialog()
        }
    }

    private fun sayJobStartedToView() {
        view.showProgress()
        view.disableInviteView()
    }

    private fun sayJobDoneToView() {
        view.dismissProgress()
        view.enableInviteView()
    }

    /**
     * Credentials come from app settings, with the current page and size; the result arrives in
     * `onInvitationListReceived`.
     */
    private fun loadInviteesList() {
        invitationRepository.loadAllInvitees(InviteesListRequest(
            appSettingManager.customerToken,
            appSettingManager.customerMobileNumber,
            page,
            size
        ),
            this)
    }

    override fun onInvitationListReceived(state: Boolean, isConnected: Boolean, response: InviteesListResponse?, message: String?) {
        // Progress is dismissed for both outcomes; when state is false nothing else on the view
        // changes.
        view.dismissProgress()

        if(state){

            if(!isLoadMore){
                response?.invitees?.let { view.showInviteesList(completeInvitees(it)) }?:let { throw NullPointerException() }
            } else {
                response?.invitees?.let { view.appendInviteesList(completeInvitees(it)) }?:let { throw NullPointerException() }
            }

        }
    }

    override fun onMorePageNeeded() {
        view.showProgress()
        // Incremented before the request, so the first call here asks for page 2.
        page++
        isLoadMore = true
        loadInviteesList()
    }

    /**
     * به دست آوردن نمبر تلفن همراه از طریق مخاطبین تلفن
     *
     */
    private fun getPhoneNumberFromContactList(activity: Activity) {
        // The pick activity returns a phone-data URI, which is the kind
        // `onContactSelectedFromContactList` reads a number from.
        if (permissionHelper.isReadContactsPermissionGranted) {
            ActivityCompat.startActivityForResult(
                activity,
                Intent(Intent.ACTION_PICK, ContactsContract.CommonDataKinds.Phone.CONTENT_URI),
                Const.PICK_CONTACT_REQUEST, null
            )
        } else {
            permissionHelper.requestReadContactsPermission()
        }
    }

    /**
     * Sets `userName` in place on each invitee from the contact matching its mobile number, and
     * returns the same objects.
     */
    private fun completeInvitees(inviteeList: List<Invitee>): List<Invitee> =
        inviteeList.map {
            it.userName = contactListHelper.getNameWithMobileNumber(it.mobileNumber)
            it
        }
}
