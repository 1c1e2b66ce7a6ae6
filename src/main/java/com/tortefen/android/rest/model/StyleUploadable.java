/*
 * Upload payload for a new style that holds picture, collection, model and goods ids, item string
 * arrays and a description.
 */
package com.tortefen.android.rest.model;

import java.util.ArrayList;

public class StyleUploadable {

	public StyleUploadable(ArrayList<Integer> pictureIds, ArrayList<String> tags, ArrayList<Integer> collectionIds, 
			ArrayList<String[]> items, ArrayList<Integer> modelIds, String description, ArrayList<Integer> instagramIds) {
		this.pictureIds = pictureIds;
		this.collectionIds = collectionIds;
		this.description = description;
		this.items = items;
		this.modelIds = modelIds;
		// The instagramIds argument is stored as goodsIds.
		this.goodsIds = instagramIds;
	}
	
    /**
     * Leaves every list and the description null.
     */
    public StyleUploadable() {
		
	}

	public ArrayList<Integer> pictureIds;
	public ArrayList<Integer> collectionIds;
	public String description;
	public ArrayList<String[]> items;
	public ArrayList<Integer> modelIds;
	public ArrayList<Integer> goodsIds;
}
