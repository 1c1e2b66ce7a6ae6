/*
 * LoginEditText for user IDs that installs one IdInputFilter and checks the current text for being
 * all digits or a valid ID.
 */
package com.tortefen.android.widget;

import android.content.Context;
import android.text.InputFilter;
import android.util.AttributeSet;

import java.util.regex.Pattern;

public class IDEditText extends LoginEditText {

	public IDEditText(Context context) {
		super(context);
	}

	public IDEditText(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public IDEditText(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		init();
	}

	final boolean isUpperCaseOnly(CharSequence charset) {
		// find() with ^ and $ covers the whole input, and an empty sequence also passes.
		return Pattern.compile("^[A-Z]*$").matcher(charset).find();
	}

	@Override
	void setupFilters() {
		InputFilter[] FILTERS = new InputFilter[1];
		FILTERS[0] = new IdInputFilter(this);
		setFilters(FILTERS);
	}
	
	public boolean isNumeric() {
		String id = getText().toString();
		// "\\d+" needs at least one digit, so empty text is not numeric.
		return Pattern.matches("\\d+", id);
	}
	
	public boolean isValidId() {
		String id = getText().toString();
		// Allows 3 to 32 characters from lowercase letters, digits, '-', '_' and '.', and the
		// lookahead rejects text made only of digits: "abc1" passes, while "12345", "ab" and "Abc"
		// fail.
		String regex = "^(?!\\d{3,32}$)[-_.a-z0-9]{3,32}$";
		return Pattern.matches(regex, id);
	}
}
