/*
 * Shows a title-less warning built from the root-warning layout, widened to the full screen width
 * after its content is set so the layout parameters take effect. Its close view only dismisses it
 * and runs no callback.
 */
package com.pririnex.util.dialog

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.Window
import android.view.WindowManager
import com.pririnex.mobileapp.R
import org.lanraro.sdk.customview.TextViewIranSans

class DialogRootDeviceWarning(ctx: Context) : Dialog(ctx) {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        setContentView(R.layout.dlg_root_warning)

        val window = window
        window?.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT)

        findViewById<TextViewIranSans>(R.id.btnClose)!!.setOnClickListener {
            dismiss()
        }
    }
}
