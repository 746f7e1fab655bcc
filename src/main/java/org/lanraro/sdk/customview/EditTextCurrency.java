package org.lanraro.sdk.customview;

import android.content.Context;
import androidx.appcompat.widget.AppCompatEditText;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.View;
import android.widget.EditText;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

public class EditTextCurrency extends AppCompatEditText {

    public EditTextCurrency(Context context) {
        super(context);
        TextWatcher textWatcher = new CurrencyTextWatcher(this);
        this.addTextChangedListener(textWatcher);
    }

    public EditTextCurrency(Context context, AttributeSet attrs) {
        super(context, attrs);
        TextWatcher textWatcher = new CurrencyTextWatcher(this);
        this.addTextChangedListener(textWatcher);
    }

    public EditTextCurrency(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TextWatcher textWatcher = new CurrencyTextWatcher(this);
        this.addTextChangedListener(textWatcher);
    }

    /**
     * Returns the digits without grouping commas or surrounding whitespace, e.g. " 1,250,000 "
     * gives "1250000".
     */
    public String getPureValue() {
        return this.getText().toString()
                .trim()
                .replace(",", "");
    }

    public class CurrencyTextWatcher implements TextWatcher {
        /**
         * This holds the last text this watcher wrote. An event whose text equals it is skipped,
         * so the watcher does not reformat its own output.
         */
        private String current = "";
        private String beforeChangeText;
        private View view;

        public CurrencyTextWatcher(View v) {
            view = v;

        }

        private int getCharacterCount(String text, char character) {
            int count = 0;
            try {
                for (int i = 0; i < text.length(); i++) {
                    if (text.charAt(i) == character) count++;
                }

            } catch (Exception ex) {
                ex.printStackTrace();
            }
            return count;
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            try {
                // Snapshot taken before the edit, so onTextChanged can tell whether the edit added
                // or removed a grouping comma.
                beforeChangeText = s.toString();
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            try {
                //Ignore onTextChanged event if the string equal current field
                if (!s.toString().equals(current)) {
                    //Select the component view that has been passed when creating the instance object
                    EditText editText = (EditText) view;

                    //Detach the listener while the text is being rewritten
                    editText.removeTextChangedListener(this);

                    //The characters to be removed
                    String replaceable = "[$,.]";

                    //Strips the [replaceable] characters ($, comma and dot)
                    String cleanString = s.toString().replaceAll(replaceable, "");

                    //Check if string is empty or equal
                    if (cleanString.equals("") || cleanString == null) {
                        //Specifies the input receiver into the attached text field
                        editText.setText("");
                        //Connects the listener back to the text field where is attached with this method
                        editText.addTextChangedListener(this);
                        // If nothing but $, commas and dots remains, the field is cleared and
                        // current stays as it was.
                        return;
                    }

                    //If this string is not empty, then it will convert it to numeric data type
                    double parsed = 0;
                    try {
                        // Dots are stripped before parsing, so "12.5" is read as 125. Text that
                        // does not parse leaves parsed at 0, which skips formatting and leaves the
                        // text as typed.
                        parsed = Double.parseDouble(cleanString);
                    } catch (NumberFormatException nfe) {
                        nfe.printStackTrace();
                    }

                    //Then this condition is checked whether the numeric has been successfully parsed or not
                    if (parsed != 0) {
                        //If the numeric value is successfully parsed then it will be formatted with decimal format
                        DecimalFormat formatter = new DecimalFormat("#,###");

                        // US symbols make the grouping separator a comma on every device locale,
                        // so the comma counts below and getPureValue agree. For example 1234567
                        // becomes "1,234,567".
                        formatter.setDecimalFormatSymbols(new DecimalFormatSymbols(Locale.US));

                        //The final step! The decimal format is parsed with the value numeric string before
                        String formatted = formatter.format(parsed);

                        //Specifies the input receiver into the attached text field
                        editText.setText(formatted);

                        int numberOfCommaBeforeTextChanged = getCharacterCount(beforeChangeText, ',');
                        int numberOfCommaOnTextChanged = getCharacterCount(formatted, ',');

                        // count 0 is a deletion. Deleting the last digit of "1,000" gives "100":
                        // start is 4 and a comma was lost, so the cursor goes to 3, the end. When
                        // start is 1 or less, it stays at start.
                        if (count == 0) {
                            if (numberOfCommaBeforeTextChanged > numberOfCommaOnTextChanged) {
                                if (start > 1) {
                                    editText.setSelection(start - 1);
                                } else {
                                    editText.setSelection(start);
                                }

                            } else {
                                editText.setSelection(start);
                            }

                        } else if (count == 1) {
                            // Typing a fourth digit at the end of "100" gives "1,000": start is 3
                            // and a comma appeared, so the cursor goes to 5, past the new digit
                            // and the comma. Pastes (count above 1) get no cursor adjustment.
                            if (numberOfCommaBeforeTextChanged < numberOfCommaOnTextChanged) {
                                editText.setSelection(Math.min(start + 2, formatted.length()));

                            } else {
                                editText.setSelection(Math.min(start + 1, formatted.length()));

                            }
                        }

                        //Remember the formatted text so a change event carrying it is ignored
                        current = formatted;
                    }

                    //Connects the listener back to the text field where is attached with this method
                    editText.addTextChangedListener(this);
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }

        @Override
        public void afterTextChanged(Editable s) {
        }
    }
}
