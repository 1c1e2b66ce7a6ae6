/*
 * Relative layout that holds a position, an author ID and a style ID, exposed only through
 * getters.
 */
package com.tortefen.android.widget.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

public class UserRelativeLayout extends RelativeLayout {

	/**
	 * These default to 0 and null, and nothing in this class assigns them.
	 */
	private int position;
	private String authorId;
	private String styleId;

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

	public int getPosition() {
		return position;
	}

	public String getStyleId() {
		return styleId;
	}
}
