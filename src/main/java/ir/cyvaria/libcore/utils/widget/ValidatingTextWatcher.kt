package ir.cyvaria.libcore.utils.widget

import android.text.Editable
import android.text.TextWatcher
import android.widget.EditText
import ir.cyvaria.libcore.viewmodel.ErrorUtils

class ValidatingTextWatcher(private val et: EditText, private val isValid: (Boolean)->Unit , private val validatedString:(String)->Unit): TextWatcher {
    override fun afterTextChanged(editable: Editable?) {
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
    }

    override fun onTextChanged(input: CharSequence?, start: Int, before: Int, count: Int) {
        // Removed so that the setText call below does not call this method again.
        et.removeTextChangedListener(this)
        // An empty field counts as valid; otherwise exactly ten characters are required
        if (et.text.isNullOrEmpty()) isValid(true)
        else {
            // Only the trimmed length is checked, but the untrimmed input is passed on. After the
            // first edit, that input already holds converted digits.
            if (et.text.toString().trim().length == 10) {
                isValid(true)
                validatedString(input.toString())
            }
            else {
                isValid(false)
            }
        }
        et.setText(ErrorUtils.toPersianDigits(input.toString()))
        if(et.text.isNotEmpty())
            et.setSelection(et.text.length)
        et.addTextChangedListener(this)
    }

}
