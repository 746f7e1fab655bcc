package kotlinx.android.synthetic.main.act_invitation

import android.app.Activity
import android.widget.Button
import android.widget.EditText
import android.widget.ImageButton
import android.widget.ListView
import android.widget.ProgressBar
import com.pririnex.mobileapp.R

/*
 * Hand-written stand-in for the view properties that the retired kotlin-android-extensions plugin
 * generated for layout act_invitation: each looks its view up in the activity by id.
 */
val Activity.imageBtnContactList: ImageButton
    get() = findViewById<ImageButton>(R.id.imageBtnContactList)!!

val Activity.btnInviteFriend: Button
    get() = findViewById<Button>(R.id.btnInviteFriend)!!

val Activity.editMobileNumber: EditText
    get() = findViewById<EditText>(R.id.editMobileNumber)!!

val Activity.lstInvitiesStatus: ListView
    get() = findViewById<ListView>(R.id.lstInvitiesStatus)!!

val Activity.prg: ProgressBar
    get() = findViewById<ProgressBar>(R.id.prg)!!
