/*
 * Single-line login field for IDs whose filter accepts only inserted text made of lowercase
 * letters, digits and the characters - _ . @, and lowercases text made only of A to Z.
 * LoginEditText.configure calls setupFilters during construction, and this constructor calls
 * configure again.
 */
package com.tortefen.android.widget.edittext;

import android.content.Context;
import android.text.InputFilter;
import android.text.Spanned;
import android.util.AttributeSet;

import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class IDEditText extends LoginEditText {

    public IDEditText(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.editTextStyle);
    }

    public IDEditText(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        configure();
    }

    @Override
    public void setupFilters() {
        setFilters(new InputFilter[]{new IdInputFilter()});
    }

    private boolean isUpperCase(CharSequence value) {
        // Anchored on both ends, so the whole input must be A to Z; an empty input also matches,
        // but filter returns before this for empty input.
        Pattern check = Pattern.compile("^[A-Z]*$");

        if (check.matcher(value).find()) {
            return true;
        } else {
            return false;
        }
    }

    class IdInputFilter implements InputFilter {
        @Override
        public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
            //Value Condition
            if (source == " ") {
                return "";
            }
            if (source == null || source.length() == 0) {
                return source;
            }

            if (isUpperCase(source)) {
                // Typing "ABC" yields "abc"; "Ab" fails this test and then the lowercase pattern,
                // so it is dropped and nothing is inserted.
                return source.toString().toLowerCase(Locale.ENGLISH);
            }

            Pattern check = Pattern.compile("^[-_.a-z0-9@]*$");
            Matcher matcher = check.matcher(source);

            // The whole source must match, so one disallowed character drops the entire inserted
            // chunk; pasting "a b" inserts nothing.
            if (matcher.find()) {
                return source;
            } else {
                return "";
            }
        }
    }
}
