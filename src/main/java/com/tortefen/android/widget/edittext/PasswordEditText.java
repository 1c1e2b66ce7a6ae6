/*
 * Single-line password field whose input is masked and whose filter drops inserted text that
 * contains any Hangul character, and also a single typed space. Filters are installed by
 * LoginEditText during construction, and the password input type is applied afterwards.
 */
package com.tortefen.android.widget.edittext;

import android.content.Context;
import android.text.InputFilter;
import android.text.InputType;
import android.text.Spanned;
import android.util.AttributeSet;

public class PasswordEditText extends LoginEditText {
    public PasswordEditText(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.editTextStyle);
    }

    public PasswordEditText(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        applyPasswordInputType();
    }

    //*****************************************************************************
    // Initialization methods
    //*****************************************************************************
    private void applyPasswordInputType() {
        setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
    }

    @Override
    public void setupFilters() {
        setFilters(new InputFilter[]{new PasswordInputFilter()});
    }

    class PasswordInputFilter implements InputFilter {

        @Override
        public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
            // Content comparison: a lone typed space is dropped, but a space inside longer text
            // such as "a b" passes the check below and is kept.
            if (" ".equals(String.valueOf(source))) {
                return "";
            }

            if (source == null || source.length() == 0) {
                return source;
            }

            // Reject Hangul syllables and Hangul compatibility jamo
            for (int i = start; i < end; i++) {
                char c = source.charAt(i);
                if ('\uac00' <= c && c <= '\ud7a3' || '\u3131' <= c && c <= '\u318e') {
                    return "";
                }
            }
            return source;
        }

    }

}
