/*
 * LabelEditText set up for password entry. Every constructor calls configure after super, which
 * installs a password input filter, an IME "next" action and dialog text colours.
 */
package com.tortefen.android.widget;

import android.content.Context;
import android.text.InputFilter;
import android.util.AttributeSet;
import android.view.inputmethod.EditorInfo;

import com.tortefen.android.R;

public class ChangePasswordEditText extends LabelEditText {

	public ChangePasswordEditText(Context context) {
		super(context);
		configure();
	}

	public ChangePasswordEditText(Context context, AttributeSet attrs) {
		super(context, attrs);
		configure();
	}

	public ChangePasswordEditText(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		configure();
	}
	
	private void configure() {
		InputFilter[] FILTERS = new InputFilter[1];
		FILTERS[0] = new PasswordInputFilter(this);
		// setFilters replaces the whole filter array, so any filter set earlier, such as one from
		// XML, is dropped.
		setFilters(FILTERS);
		// The keyboard action moves focus to the next field instead of finishing input.
		setImeOptions(EditorInfo.IME_ACTION_NEXT);
		
		setTextColor(getResources().getColor(R.color.dialog_title_text));
		setHintTextColor(getResources().getColor(R.color.dialog_label_text));
	}
}
