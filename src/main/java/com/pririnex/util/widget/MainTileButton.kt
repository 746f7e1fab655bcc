/*
 * Builds a tile view from an inflated layout holding an icon and a label. It reads text, size and
 * icon from XML attributes in the two-argument constructor, then init adds the inflated child. The
 * public setters and the click listener change that child afterwards.
 */
package com.pririnex.util.widget

import android.content.Context
import android.graphics.drawable.Drawable
import androidx.core.content.ContextCompat
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.RelativeLayout
import com.pririnex.mobileapp.R
import org.lanraro.sdk.customview.TextViewIranSans

class MainTileButton : RelativeLayout {
    private var text = ""
    private var onClickFunction: () -> Unit = {}
    private var textSize: Float? = null
    private var ico: Drawable? = null

    constructor(context: Context?) : super(context) {
        init()
    }

    /**
     * The attributes are read before init because init copies these fields into the inflated
     * views. The other constructors read none, so they get empty text, no icon and size 11.
     */
    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs) {

        val typedArray = context?.obtainStyledAttributes(attrs, R.styleable.MainTileButton, 0, 0)
        try {
            text = typedArray?.getString(R.styleable.MainTileButton_text) ?: ""
            textSize = typedArray?.getFloat(R.styleable.MainTileButton_textSize, 11f)
            ico = typedArray?.getDrawable(R.styleable.MainTileButton_ico)
        } catch (e: Exception) {
            // An unreadable attribute keeps the field's default, and the array is still recycled
            // below.
            e.printStackTrace()
        } finally {
            typedArray?.recycle()
        }

        init()

    }

    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        init()
    }

    /**
     * Each setter looks up the child by id and silently ignores any exception, such as a missing
     * view.
     */
    fun setText(resId: Int) {
        try {
            findViewById<TextViewIranSans>(R.id.tvText)!!.text = context.getString(resId)
        } catch (e: Exception) {
        }
    }

    fun setTextSize(textSize: Float) {
        try {
            findViewById<TextViewIranSans>(R.id.tvText)!!.textSize = textSize
        } catch (e: Exception) {
        }
    }

    fun setIcon(resId: Int) {
        try {
            findViewById<ImageView>(R.id.imgIcon)!!.setImageDrawable(
                ContextCompat.getDrawable(
                    context,
                    resId
                )
            )
        } catch (e: Exception) {
        }
    }

    private fun init() {
        val layoutInflater = LayoutInflater.from(context)
        // The view is inflated without a parent and then attached by addView.
        val view = layoutInflater.inflate(R.layout.item_widget_main_button, null)
        view.findViewById<TextViewIranSans>(R.id.tvText)!!.text = text
        view.findViewById<ImageView>(R.id.imgIcon)!!.setImageDrawable(ico)
        // Falls back to the attribute default when no size was read from XML
        view.findViewById<TextViewIranSans>(R.id.tvText)!!.textSize = textSize ?: 11f
        // The lambda reads onClickFunction at click time, so a listener set after construction
        // still takes effect.
        view.setOnClickListener { onClickFunction() }
        this.addView(view)
    }

    fun setClickListener(onClickFunction: () -> Unit) {
        this.onClickFunction = onClickFunction
    }
}
