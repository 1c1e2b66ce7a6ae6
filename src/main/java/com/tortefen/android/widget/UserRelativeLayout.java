/*
 * A RelativeLayout that also holds an author id, a style id and a list position, readable through
 * getters; its constructors only pass through to RelativeLayout.
 */
package com.tortefen.android.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

public class UserRelativeLayout extends RelativeLayout {

	private String authorId;
	private String styleId;
	private int position;

	public UserRelativeLayout(Context context) {
		super(context);
	}

	public UserRelativeLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public UserRelativeLayout(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	public String getAuthorId() {
		return authorId;
	}

	public int getPosition(){
		return position;
	}

	public String getStyleId() {
		return styleId;
	}


}
