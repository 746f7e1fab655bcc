package kotlinx.android.synthetic.main.act_wallet

import android.app.Activity
import android.widget.Button
import android.widget.LinearLayout
import android.widget.ListView
import android.widget.ProgressBar
import android.widget.RadioButton
import android.widget.Spinner
import com.pririnex.util.BankCardViewWallet
import org.lanraro.sdk.customview.EditTextCurrency
import com.pririnex.mobileapp.R

/*
 * Hand-written stand-in for the view properties that the retired kotlin-android-extensions plugin
 * generated for layout act_wallet: each looks its view up in the activity by id.
 */
val Activity.viewBankCard: BankCardViewWallet
    get() = findViewById<BankCardViewWallet>(R.id.viewBankCard)!!

val Activity.btnCharge: Button
    get() = findViewById<Button>(R.id.btnCharge)!!

val Activity.etAmount: EditTextCurrency
    get() = findViewById<EditTextCurrency>(R.id.etAmount)!!

val Activity.lstTransaction: ListView
    get() = findViewById<ListView>(R.id.lstTransaction)!!

val Activity.radioInternal: RadioButton
    get() = findViewById<RadioButton>(R.id.radioInternal)!!

val Activity.radioCafeBazaar: RadioButton
    get() = findViewById<RadioButton>(R.id.radioCafeBazaar)!!

val Activity.btnChargeByBazaar: Button
    get() = findViewById<Button>(R.id.btnChargeByBazaar)!!

val Activity.spinnerBazaarAmounts: Spinner
    get() = findViewById<Spinner>(R.id.spinnerBazaarAmounts)!!

val Activity.llBankView: LinearLayout
    get() = findViewById<LinearLayout>(R.id.llBankView)!!

val Activity.prg: ProgressBar
    get() = findViewById<ProgressBar>(R.id.prg)!!
