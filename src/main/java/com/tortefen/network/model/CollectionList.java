/*
 * One page of collections with a total count and a paging cursor; hasNext and getNext read the
 * next cursor from paging, and getIds lists the collection ids in page order.
 */
package com.tortefen.network.model;

import com.tortefen.network.model.rest.Paging;

import java.util.ArrayList;

public class CollectionList {
	public int total;
	public ArrayList<Collection> data;
	public Paging paging;

	public boolean hasNext() {
		return ( paging != null && paging.getNext() != null );
	}

	public String getNext() {
		if(!hasNext()) return null;
		return paging.getNext();
	}

	public ArrayList<String> getIds() {
		// Returns null, not an empty list, when the page holds no data.
		if(isEmpty()) return null;

		ArrayList<String> ids = new ArrayList<String>();
		for(Collection c : data) {
			ids.add(c.id);
		}

		return ids;
	}

	public boolean isEmpty() {
		return (data == null || data.size() == 0);
	}
}
