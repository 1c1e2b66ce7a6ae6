/*
 * Edit field preset for password entry: every constructor runs the same setup after the parent's.
 * The setup installs a password input filter, a Next IME action, and fixed text and hint colours.
 */
package com.tortefen.android.widget.edittext;

import android.content.Context;
import android.text.InputFilter;
import android.util.AttributeSet;
import android.view.inputmethod.EditorInfo;

import com.tortefen.android.R;

public class ChangePasswordEditText extends LabelEditText {
	public ChangePasswordEditText(Context context) {
		super(context);
		applyDefaults();
	}

	public ChangePasswordEditText(Context context, AttributeSet attrs) {
		super(context, attrs);
		applyDefaults();
	}

	public ChangePasswordEditText(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		applyDefaults();
	}

	private void applyDefaults() {
		// Replaces the whole filter array, so any filter set before this, such as a maxLength from
		// XML, is dropped.
		setFilters(new InputFilter[] { new PasswordInputFilter(this) });
		setImeOptions(EditorInfo.IME_ACTION_NEXT);
		setTextColor(getResources().getColor(R.color.ss_black));
		setHintTextColor(getResources().getColor(R.color.dialog_label_text));
	}
}
