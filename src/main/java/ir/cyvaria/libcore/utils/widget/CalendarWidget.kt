/*
 * Lets the user pick a Persian date through a year spinner, a month spinner and a day list, and
 * publishes each pick as a pair of a Gregorian date string and the PersianDate. Construction
 * inflates the binding and calls setupView with today's date. setupView fills the month spinner,
 * then the year spinner, then the day list, and each spinner's adapter is created only once. Picks
 * flow through local callbacks into selectedDay and the spinner positions, which
 * buildSelectedDateText and the posting code read back to build the value posted on dateLiveData.
 */
package ir.cyvaria.libcore.utils.widget

import android.content.Context
import android.util.AttributeSet
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.MutableLiveData
import app.lib.core.R
import app.calendar.adapter.DayAdapter
import app.lib.core.calendar.toGregorianString
import app.lib.core.calendar.todayDate
import app.ui.binding3.CalendarViewBinding
import app.charge.core.PersianCalendar.PersianDate
import ir.cyvaria.libcore.viewmodel.toPersianDigits

class CalendarWidget(context: Context, attrs: AttributeSet) : ConstraintLayout(context, attrs) {

    lateinit var binding: CalendarViewBinding

    /**
     * Built lazily on first use and then reused, so every spinner position indexes into the same
     * newest-first list, where position 0 is next year.
     */
    private val yearList: List<Int> by lazy { getYearsNumbers() }

    /**
     * -1 means no day has been picked yet. setupDay and the day callback overwrite it, and a month
     * change keeps it but clamps it to the new month's length.
     */
    private var selectedDay = -1

    /**
     * Today's date, used as the starting selection when the view is first built.
     */
    private var persianDate = todayDate()

    // Years from 1300 up to next year, newest first
    fun getYearsNumbers(): List<Int> {
        val list = arrayListOf<Int>()
        // Example: if today's year is 1402, the range is 1300..1403, which is 104 entries, and the
        // reverse puts 1403 first.
        for (year in 1300..(todayDate().year + 1)) {
            list.add(year)
        }
        return list.apply { reverse() }
    }


    /**
     * Each year, month or day pick posts a new pair here. postValue delivers it to observers on
     * the main thread, and several quick posts may reach observers as only the latest one.
     */
    var dateLiveData = MutableLiveData<Pair<String, PersianDate>>()

    /**
     * Inflating here means the widget is populated as soon as it is constructed from XML.
     */
    init {
        inflateBinding()
    }

    /**
     * A new instance replaces this one on every setupDay call, so the day list always matches the
     * current month length.
     */
    private lateinit var dayAdapter: DayAdapter

    /**
     * The month index comes from matching the month spinner's selected text against months_array,
     * so the spinner items and that array must hold the same strings.
     */
    private fun setDayOnLiveData(day: Int) {
        val selectedDate = buildSelectedDateText()
        val yearIndex = binding.spinnerYear.selectedItemPosition
        val monthIndex = resources.getStringArray(R.array.months_array).toList()
            .indexOf(binding.spinnerMonth.selectedItem)
        dateLiveData.postValue(
            Pair(
                selectedDate, PersianDate(
                    yearList[yearIndex],
                    monthIndex,
                    day
                )
            )
        )
    }

    private fun setupDay(persianDate: PersianDate) {
        val monthIndex = persianDate.month
        val persianYear = persianDate.year

        selectedDay = persianDate.day

        fun onDaySelected(it: Int) {
            // This must be set before setDayOnLiveData runs, because buildSelectedDateText reads
            // selectedDay rather than the day argument.
            selectedDay = it
            setDayOnLiveData(it)
        }

        // Example: for year 1403 and month index 11, 1403 % 33 = 17 is a leap year, so the list
        // holds days 1..30 and the tapped day is reported through onDaySelected.
        dayAdapter = DayAdapter(
            createDayRange(monthLength(persianYear, monthIndex)).toMutableList(),
            persianDate.day, ::onDaySelected
        )

        binding.rvDays.adapter = dayAdapter
    }


    private fun setupMonthSpinner(persianDate: PersianDate) {
        // The adapter is built only on the first call; later calls only move the selection.
        if (binding.spinnerMonth.adapter == null) {
            val resource = R.layout.item_spinner
            val months = resources.getStringArray(R.array.months_array).toList()

            fun onMonthSelected(it: String) {
                setupMonthSpinnerSelection(it)
                val yearIndex = binding.spinnerYear.selectedItemPosition
                val monthIndex = resources.getStringArray(R.array.months_array).toList().indexOf(it)
                // Clamps the kept day to the new month. For example, day 31 becomes 29 when
                // switching to the twelfth month of a non-leap year.
                selectedDay = minOf(selectedDay, monthLength(yearList[yearIndex], monthIndex))
                // Rebuilds the day list so its length and highlighted day follow the new month.
                setupDay(PersianDate(yearList[yearIndex], monthIndex, selectedDay))
                val selectedDate = buildSelectedDateText()
                dateLiveData.postValue(
                    Pair(
                        selectedDate, PersianDate(
                            yearList[yearIndex],
                            monthIndex,
                            selectedDay
                        )
                    )
                )
            }

            DateMonthAdapter(context, resource, months, ::onMonthSelected).apply {
                setDropDownViewResource(resource)
            }.also { binding.spinnerMonth.adapter = it }
        }
        // Runs on every call, so a later setupView moves the spinner to the given zero-based
        // month.
        binding.spinnerMonth.setSelection(persianDate.month)
    }

    private fun setupMonthSpinnerSelection(it: String) {
        val months = resources.getStringArray(R.array.months_array).toList()
        // Moves the spinner to the position of the chosen name within months_array.
        binding.spinnerMonth.setSelection(months.indexOf(it), true)
    }

    private fun setupYearSpinner(persianDate: PersianDate) {
        if (binding.spinnerYear.adapter == null) {
            val resid = R.layout.item_spinner
            // The adapter gets its own copy of the years, in the same order as yearList.
            val years = yearList.toMutableList()

            fun onYearSelected(it: Int) {
                binding.spinnerYear.setSelection(yearList.indexOf(it))
                val selectedDate = buildSelectedDateText()
                val monthIndex = resources.getStringArray(R.array.months_array).toList()
                    .indexOf(binding.spinnerMonth.selectedItem)
                // Posts with the kept selectedDay and the month read from the month spinner; the
                // day list is not rebuilt here.
                dateLiveData.postValue(
                    Pair(
                        selectedDate, PersianDate(
                            it, monthIndex, selectedDay
                        )
                    )
                )
            }

            YearSpinnerAdapter(context, resid, years, ::onYearSelected).apply {
                setDropDownViewResource(resid)
            }.also { binding.spinnerYear.adapter = it }
        }
        // indexOf gives the position in the newest-first list; for example, 1402 is at position 1
        // when the list starts at 1403.
        binding.spinnerYear.setSelection(persianDate.let { yearList.indexOf(it.year) })

    }

    /**
     * Every view built from item_spinner is cast to TextViewCustomBold, so that layout's root must
     * be that type.
     */
    inner class DateMonthAdapter(
        context: Context,
        resid: Int,
        private val items: List<String>, private val onItemSelected: (String) -> Unit
    ) : ArrayAdapter<String>(context, resid, items) {
        override fun getDropDownView(position: Int, convertView: View?, parent: ViewGroup): View {
            val view = super.getDropDownView(position, convertView, parent) as TextViewCustomBold
            view.text = items[position]
            // The row's own click listener handles the pick and passes the month name itself, not
            // its position, to the callback.
            view.setOnClickListener {
                onItemSelected.invoke(items[position])
                // Simulate a back press to close the drop-down
                val keyevent = KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)
                val keyevent2 = KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK)
                parent.rootView.dispatchKeyEvent(keyevent)
                parent.rootView.dispatchKeyEvent(keyevent2)
            }
            return view
        }

        override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
            val view = super.getView(position, convertView, parent) as TextViewCustomBold
            view.text = items[position]
            return view
        }
    }

    /**
     * Year adapter that keeps the years as Ints and converts them only for display.
     */
    inner class YearSpinnerAdapter(
        context: Context, resId: Int,
        private val yearItems: List<Int>,
        private val onYearSelected: (Int) -> Unit
    ) : ArrayAdapter<Int>(context, resId, yearItems) {

        override fun getDropDownView(position: Int, convertView: View?, parent: ViewGroup): View {
            val view = super.getDropDownView(position, convertView, parent) as TextViewCustomBold
            // Only the shown text uses Persian digits; the callback still receives the numeric
            // year.
            view.text = yearItems[position].toString().toPersianDigits()
            view.setOnClickListener {
                onYearSelected(yearItems[position])
                // Simulate a back press to close the drop-down
                val keyevent = KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)
                val keyevent2 = KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK)
                parent.rootView.dispatchKeyEvent(keyevent)
                parent.rootView.dispatchKeyEvent(keyevent2)
            }
            return view
        }

        override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
            val view = super.getView(position, convertView, parent) as TextViewCustomBold
            view.text = yearItems[position].toString().toPersianDigits()
            return view
        }
    }

    // Leap years of the 33-year Persian calendar cycle
    private fun isLeapYear(year: Int): Boolean {
        // Example: 1403 % 33 = 17 is in the table, so 1403 is a leap year; 1404 % 33 = 18 is not.
        val leapYears = intArrayOf(1, 5, 9, 13, 17, 22, 26, 30)
        val remainder = year % 33
        for (leapYear in leapYears) {
            if (leapYear == remainder) {
                return true
            }
        }
        return false
    }

    // The last month has 30 days in leap years and 29 otherwise; months after the sixth have 30 days.
    // monthIndex is zero-based: 11 is the twelfth month, 6..10 get 30 days, and 0..5 get 31.
    private fun monthLength(year: Int, monthIndex: Int): Int = when {
        monthIndex == 11 && isLeapYear(year) -> 30
        monthIndex == 11 -> 29
        monthIndex > 5 -> 30
        else -> 31
    }

    /**
     * Takes the year from the year spinner's position, the month by matching the month text, and
     * the day from selectedDay, then formats the result with toGregorianString.
     */
    private fun buildSelectedDateText(): String {
        val monthIndex = resources.getStringArray(R.array.months_array).toList()
            .indexOf(binding.spinnerMonth.selectedItem)
        val date = PersianDate(
            yearList[binding.spinnerYear.selectedItemPosition],
            monthIndex,
            selectedDay
        )
        return date.toGregorianString()
    }

    /**
     * Any endDay other than 29, 30 or 31 yields an empty list; monthLength only returns those
     * three values.
     */
    private fun createDayRange(endDay: Int): List<Int> {
        val days = mutableListOf<Int>()
        when (endDay) {
            29 -> {
                for (i in 1..29) {
                    days.add(i)
                }
            }
            30 -> {
                for (i in 1..30) {
                    days.add(i)
                }
            }
            31 -> {
                for (i in 1..31) {
                    days.add(i)
                }
            }
            else -> {
            }
        }
        return days
    }


    /**
     * inflateBinding calls this; calling it again with another date moves both spinners and
     * rebuilds the day list.
     */
    fun setupView(persianDate: PersianDate) {
        if (selectedDay != -1) this.persianDate.day = selectedDay

        setupMonthSpinner(persianDate)
        setupYearSpinner(persianDate)
        setupDay(persianDate)
    }

    fun inflateBinding() {
        // binding must be assigned before setupView, since every setup step reads it. Inflating
        // without attaching and then calling addView makes the root a child of this layout.
        binding = CalendarViewBinding.inflate(LayoutInflater.from(context), this, false)
        addView(binding.root)
        setupView(persianDate)
    }


}
