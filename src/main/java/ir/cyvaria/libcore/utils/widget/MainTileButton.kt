package ir.cyvaria.libcore.utils.widget

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import org.lanraro.cyvaria.app.R

/**
 * One dashboard tile: an icon over its title; a click runs the listener set last.
 */
class MainTileButton : RelativeLayout {
    private var onClickFunction: () -> Unit = {}

    constructor(context: Context?) : super(context) {
        init()
    }

    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs) {
        init()
    }

    private fun init() {
        val view = LayoutInflater.from(context).inflate(R.layout.item_widget_main_button, null)
        view.setOnClickListener { onClickFunction() }
        addView(view)
    }

    fun setText(text: String) {
        findViewById<TextView>(R.id.tvText)?.text = text
    }

    /**
     * An empty or unreadable colour leaves the text colour as it is.
     */
    fun setTextColor(color: String) {
        try {
            findViewById<TextView>(R.id.tvText)?.setTextColor(Color.parseColor(color))
        } catch (e: Exception) {
        }
    }

    fun setIcon(resId: Int) {
        try {
            findViewById<ImageView>(R.id.imgIcon)?.setImageDrawable(ContextCompat.getDrawable(context, resId))
        } catch (e: Exception) {
        }
    }

    fun setClickListener(onClickFunction: () -> Unit) {
        this.onClickFunction = onClickFunction
    }
}
