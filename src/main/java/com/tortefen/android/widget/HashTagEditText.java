/*
 * Plain EditText whose constructors all go through an empty init hook; it also holds a hash-tag
 * mode flag and start and end offsets, which start as false and zero.
 */
package com.tortefen.android.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.EditText;

public class HashTagEditText extends EditText {

	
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
	
	boolean hashTagMode = false;
	int hashTagStart = 0;
	int hashTagEnd = 0;
	

}
