/*
 * Tag entry holding a brand, a category and a detail string.
 */
package com.tortefen.android.rest.model;

public class TagItem {
	
	public String brand;
	public String category;
	public String detail;

}
