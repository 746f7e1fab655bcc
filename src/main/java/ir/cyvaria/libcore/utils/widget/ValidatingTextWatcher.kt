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
            // The trimmed text is checked and passed on with its digits in plain form.
            val trimmed = et.text.toString().trim()
            if (trimmed.length == 10) {
                isValid(true)
                validatedString(ErrorUtils.toEnglishDigits(trimmed))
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
