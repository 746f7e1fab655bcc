/*
 * Phone-number input whose watcher adds a leading zero when the user enters ten characters
 * starting with 9.
 */
package org.lanraro.sdk.customview;

import android.content.Context;
import androidx.appcompat.widget.AppCompatEditText;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.View;
import android.widget.EditText;

public class EditTextMobileNumber extends AppCompatEditText {

    public EditTextMobileNumber(Context context) {
        super(context);
        TextWatcher textWatcher = new EditTextMobileNumberTextWatcher(this);
        this.addTextChangedListener(textWatcher);
    }

    public EditTextMobileNumber(Context context, AttributeSet attrs) {
        super(context, attrs);
        TextWatcher textWatcher = new EditTextMobileNumberTextWatcher(this);
        this.addTextChangedListener(textWatcher);
    }

    public EditTextMobileNumber(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TextWatcher textWatcher = new EditTextMobileNumberTextWatcher(this);
        this.addTextChangedListener(textWatcher);
    }

    /**
     * Holds the field cast once to EditText. The before and on callbacks do nothing, so all work
     * happens after the edit is committed.
     */
    private class EditTextMobileNumberTextWatcher implements TextWatcher {
        EditText editText;

        public EditTextMobileNumberTextWatcher(View v) {
            editText = (EditText) v;
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            // The rewrite to eleven characters starting with 0 fires afterTextChanged again, but
            // that call no longer passes the test, so the re-entry stops after one step. For
            // example, 9 followed by nine digits becomes 09 followed by the same nine digits, with
            // the cursor placed at the end.
            String temp = editText.getText().toString();
            if (temp.startsWith("9") && editText.getText().length() == 10) {
                editText.setText("0" + temp);
                editText.setSelection(editText.getText().length());
            }
        }
    }
}
