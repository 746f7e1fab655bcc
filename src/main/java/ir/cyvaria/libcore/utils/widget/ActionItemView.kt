/*
 * Builds one clickable row view for a NavigationItem. createView fills the icon and title, sets
 * the view id to the item id and attaches a click handler. The handler runs the item's click
 * listener unless the item requires internet and the config manager denies access. In that case an
 * access-denied dialog is shown through the dialog shower instead.
 */
package ir.cyvaria.libcore.utils.widget

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import androidx.appcompat.app.AppCompatActivity
import app.res.LayoutIds
import app.res.ViewIds
import app.device.ConfigManager
import app.dialog.DialogShower
import app.charge.core.ErrorMessageHelper

class ActionItemView(private val context: Context?, private val errorMessageHelper: ErrorMessageHelper, private val configManager: ConfigManager, private val dialogManager: DialogShower, private val item: NavigationItem, li: LayoutInflater) {
    /**
     * With a null parent, the inflated root's layout params are not applied until a parent adds
     * it.
     */
    private val mainView: View = li.inflate(LayoutIds.actionItem,null)
    private var logoImage : ImageView? = null
    private var nameView : TextViewCustom? = null

    fun createView(): View {
        logoImage = mainView.findViewById(ViewIds.itemIcon)
        nameView = mainView.findViewById(ViewIds.itemTitle)
        logoImage?.setImageResource(item.icon)
        nameView?.text = item.title
        mainView.setOnClickListener {
            // Restricted items show a dialog instead of running their action
            if (item.actionData?.internetRequired =="True"  && !configManager.isAccessGranted()) {
                // The context must be an AppCompatActivity for this cast, and a null context makes
                // the click do nothing.
                if (context != null) dialogManager.showGeneralDialog(context as AppCompatActivity,errorMessageHelper.accessDeniedMessage())
            }
            else
            {
                item.clickListener.invoke()
            }
        }
        mainView.id = item.id
        return mainView
    }

}
