/*
 * Calls initialize on its ViewModelHost each time the clicked view fires.
 */
package app.ui.base

import android.view.View
import ir.cyvaria.libcore.viewmodel.ViewModelHost

internal class ActionClickListener(private val host: ViewModelHost): View.OnClickListener{
    override fun onClick(view: View) {
       host.initialize()
    }
}
