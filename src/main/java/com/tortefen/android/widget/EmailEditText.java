/*
 * LoginEditText for email input that installs one EmailInputFilter and checks the current text
 * against the platform's email address pattern.
 */
package com.tortefen.android.widget;

import android.content.Context;
import android.text.InputFilter;
import android.util.AttributeSet;
import android.util.Patterns;

public class EmailEditText extends LoginEditText {

	public EmailEditText(Context context) {
		super(context);
	}

	public EmailEditText(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public EmailEditText(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}
	
	@Override
	void setupFilters() {
		InputFilter[] FILTERS = new InputFilter[1];
		FILTERS[0] = new EmailInputFilter(this);
		setFilters(FILTERS);
	}
	
	public boolean isValidEmail() {
		String email = getText().toString();
		// matches() needs the whole text to fit the pattern, so leading or trailing spaces make it
		// invalid.
		return Patterns.EMAIL_ADDRESS.matcher(email).matches();
	}
}
