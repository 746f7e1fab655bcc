/*
 * Shows a calendar dialog for choosing a Persian birth date and refuses dates after today.
 * onCreate shows the given date unless its day is -1, then observes the calendar's dateLiveData.
 * Each pick is compared with today: a future pick clears the selection, redraws that month with no
 * day marked and shows a warning toast, while any other pick is kept in selected. The first button
 * dismisses the dialog and hands selected to jalaliCalendar; the second only dismisses.
 */
package app.dialog

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.TextView
import android.widget.Toast
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import app.lib.core.R
import app.lib.core.calendar.todayDate
import ir.cyvaria.libcore.common.parents.ActBase
import app.ui.binding3.CalendarBinding as BirthDateCalendarBinding
import app.calendar.util.CalendarUtilKt
import app.charge.core.PersianCalendar.PersianDate
import java.util.Date

class BirthDateDialog(
    ctx: Context,
    private val date: PersianDate,
    private val lifecycleOwner: LifecycleOwner,
    private val jalaliCalendar: (Pair<String, PersianDate>?) -> Unit
) : Dialog(ctx) {

    private val context: Context = ctx
    private var selected: Pair<String, PersianDate>? = null

    lateinit var binding: BirthDateCalendarBinding


    private fun toDatePair(date: PersianDate): Pair<Date, Date> {


            // Both dates go through CalendarUtilKt.toDate, so after() orders them by year, then
            // month, then day. For example, 5/3/1402 is after 10/2/1402.
            val selectedDate: Date = CalendarUtilKt.toDate(date)
            val nowDate = CalendarUtilKt.toDate(todayDate())
            return Pair(selectedDate, nowDate)


    }


    /**
     * Inflates custom_toast, sets its text to 10 px less than the screen width and shows it 200 px
     * above the bottom edge.
     */
    private fun showWarningToast() {
        val layoutInflater =
            context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val layout: View = layoutInflater.inflate(R.layout.custom_toast, null)

        val layoutVw = layout as ViewGroup

        val textView = layoutVw.findViewById<TextView>(R.id.txt)!!
        textView.width = getScreenSize().first - 10


        Toast(context).apply {
            setGravity(Gravity.BOTTOM, 0, 200)
            duration = Toast.LENGTH_LONG
            setView(layoutVw)
        }.show()
    }

    /**
     * Clearing selected keeps a future date from being confirmed, and a day of -1 redraws the
     * month with no day chosen.
     */
    private fun applyDate(date: PersianDate) {
        selected = null
        date.run {
            val newDate = PersianDate(year, month, -1)
            binding.calendar.setupView(newDate)
        }
        showWarningToast()
    }





    /**
     * Requires the dialog's context to be an ActBase, because its windowManager supplies the
     * display metrics.
     */
    private fun getScreenSize(): Pair<Int, Int> {
        val displayMetrics = DisplayMetrics()
        val windowManager = (context as ActBase).windowManager
        windowManager?.defaultDisplay?.getMetrics(displayMetrics)
        return Pair(displayMetrics.widthPixels, displayMetrics.heightPixels)
    }

    /**
     * The comparison is strict, so today's date is not counted as being in the future.
     */
    private fun isDateInFuture(date: PersianDate): Boolean {

        val dates = toDatePair(date)
        val selectedDate = dates.first
        val nowDate = dates.second

        return selectedDate.after(nowDate)

    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        requestWindowFeature(Window.FEATURE_NO_TITLE)

        binding = BirthDateCalendarBinding.inflate(layoutInflater, null, false)
        setContentView(binding.root)
        // Outside taps do not close the dialog, so the choice ends through the two buttons.
        setCanceledOnTouchOutside(false)
        window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)

        // a day of -1 stands for no chosen day
        if (date.day != -1) {
            binding.calendar.setupView(date)
        }


        // The observer is tied to lifecycleOwner, so it stops receiving dates once that owner is
        // destroyed.
        binding.calendar.dateLiveData.observe(lifecycleOwner, Observer { dateData ->
            val date = dateData.second
            if (isDateInFuture(date)) {
                applyDate(date)
            } else {
                binding.calendar.setupView(date)
                // A pick whose day is -1 keeps the previous selection.
                selected = if (date.day != -1) dateData else selected
            }

        })


        binding.secondText.setOnClickListener {
            dismiss()
        }

        binding.firstText.setOnClickListener {
            dismiss()
            // selected may be null here when no valid day was picked, and the callback receives
            // that null.
            jalaliCalendar.invoke(selected)
        }
    }
}
