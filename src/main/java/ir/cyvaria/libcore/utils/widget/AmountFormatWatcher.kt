/*
 * Reformats an EditText on every change, keeping digits and dots and inserting commas while this
 * watcher is detached.
 */
package ir.cyvaria.libcore.utils.widget

import android.text.Editable
import android.text.TextWatcher
import android.widget.EditText

class AmountFormatWatcher(private val et: EditText):TextWatcher {
    override fun afterTextChanged(editable: Editable?) {
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
    }

    override fun onTextChanged(input: CharSequence?, start: Int, before: Int, count: Int) {
        // Detaching stops setText from calling this method again, and it is reattached at the end.
        et.removeTextChangedListener(this)
        // Keep only digits and dots, then put a comma after each group of three digits
        et.setText(input?.replace("[^\\d.]".toRegex(), "")?.trim()
            ?.replace("(\\d{3})(?=\\d)".toRegex(), "$1,")?.trim())
        // Commas are counted from the left, so "12345" becomes "123,45", and the cursor then moves
        // to the end.
        if(et.text.isNotEmpty())
        et.setSelection(et.text.length)
        et.addTextChangedListener(this)
    }
}
