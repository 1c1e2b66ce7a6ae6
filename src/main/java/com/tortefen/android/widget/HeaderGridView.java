/*
 * GridView with a list of header entries. When the list is non-empty at setAdapter time, it wraps
 * the given adapter in a HeaderAdapter, and each measure pass pushes a column count of 3 into that
 * adapter. Child clipping is turned off at construction and cannot be turned back on.
 */
package com.tortefen.android.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.GridView;
import android.widget.ListAdapter;

import java.util.ArrayList;

public class HeaderGridView extends GridView {

	private ArrayList<HeaderInfo> headers = new ArrayList<HeaderInfo>();
	
	public HeaderGridView(Context context) {
		super(context);
		disableChildClipping();
	}

	public HeaderGridView(Context context, AttributeSet attrs) {
		super(context, attrs);
		disableChildClipping();
	}
	
	public HeaderGridView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		disableChildClipping();
	}
	
	private void disableChildClipping() {
		// Calls super directly because this class's own setClipChildren ignores every request.
		super.setClipChildren(false);
	}

	public int getHeaderViewCount() {
		return this.headers.size();
	}
	
	@Override
	public void setClipChildren(boolean clipChildren) {
		// disabled
	}
	
	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
		
		ListAdapter adapter = getAdapter();
		if (adapter != null && adapter instanceof HeaderAdapter) {
		    HeaderAdapter headerAdapter = (HeaderAdapter)adapter;
		    // Uses a fixed 3 whatever column count the grid has been given.
		    headerAdapter.setNumColumns(3);
		}
	}

	@Override
	public void setAdapter(ListAdapter adapter) {
		if (this.headers.size() > 0) {
		    HeaderAdapter headerAdapter = new HeaderAdapter(this.headers, adapter);
		    int numColumns = getNumColumns();
		    // getNumColumns here always returns 3, so this branch always runs.
		    if (numColumns > 1) {
		        headerAdapter.setNumColumns(numColumns);
		    }
		    super.setAdapter(headerAdapter);
		} else {
		    super.setAdapter(adapter);
		}
	}
	
	@Override
	public int getNumColumns() {
		// Callers get 3 no matter what numColumns was set on the grid.
		return 3;
	}

}
