package ir.cyvaria.libcore.utils.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import app.charge.core.ErrorMessageHelper
import app.device.ConfigManager
import app.dialog.DialogShower
import org.lanraro.cyvaria.app.R

/**
 * The drawer: a header with the mobile number, the wallet balance and the version, then one row per
 * menu item. Restricted rows go through ActionItemView's access check.
 */
class NavigationWidget : RelativeLayout {
    private var tvBalance: TextView? = null
    private var tvMobile: TextView? = null
    private var tvVersion: TextView? = null

    /**
     * The header holding the number and the balance; set by setup.
     */
    lateinit var headerView: View
        private set

    constructor(context: Context?) : super(context)

    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs)

    /**
     * Builds the panel; it must run before the setters.
     */
    fun setup(
        items: List<NavigationItem>,
        errorMessageHelper: ErrorMessageHelper,
        configManager: ConfigManager,
        dialogManager: DialogShower
    ) {
        removeAllViews()
        val li = LayoutInflater.from(context)
        val view = li.inflate(R.layout.nav_widget, null)
        val list = view.findViewById<LinearLayout>(R.id.ll)!!
        headerView = list
        tvBalance = view.findViewById(R.id.tvBalance)
        tvMobile = view.findViewById(R.id.tvMobile)
        tvVersion = view.findViewById(R.id.tvVersion)
        val rows = LinearLayout(context)
        rows.orientation = LinearLayout.VERTICAL
        for (item in items) {
            rows.addView(ActionItemView(context, errorMessageHelper, configManager, dialogManager, item, li).createView())
        }
        (view as LinearLayout).addView(rows)
        addView(view)
    }

    fun setBalance(value: String) {
        tvBalance?.text = value
    }

    fun setTextColor(color: Int) {
        tvBalance?.setTextColor(color)
    }

    fun setMobile(mobile: String) {
        tvMobile?.text = mobile
    }

    fun setVersion(version: String) {
        tvVersion?.text = version
    }

    fun showView(id: Int) {
        findViewById<View>(id)?.visibility = View.VISIBLE
    }

    fun hideView(id: Int) {
        findViewById<View>(id)?.visibility = View.GONE
    }
}
