/*
 * Tag page with a count, a view count and its tag items.
 */
package com.tortefen.android.rest.model;

import java.util.ArrayList;

public class TagList {
	
	public int count;
	public int viewCount;
	public ArrayList<TagItem> data;

}
