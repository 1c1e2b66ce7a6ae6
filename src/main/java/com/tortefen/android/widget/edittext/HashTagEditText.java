/*
 * Plain EditText subclass whose constructors all call an empty init hook, with fields for tag
 * state.
 */
package com.tortefen.android.widget.edittext;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.EditText;

public class HashTagEditText extends EditText {
	/**
	 * These start as inactive with both offsets at 0, and nothing in this class changes them.
	 */
	boolean tagActive = false;
	int     tagStart  = 0;
	int     tagEnd    = 0;
	
	public HashTagEditText(Context context) {
		super(context);
		init();
	}

	public HashTagEditText(Context context, AttributeSet attrs) {
		super(context, attrs);
		init();
	}

	public HashTagEditText(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		init();
	}
	
	private void init() {
	}
}
