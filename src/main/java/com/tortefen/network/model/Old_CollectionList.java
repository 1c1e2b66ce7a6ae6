/*
 * One page of collections with a total and a paging cursor, plus a helper that collects their ids.
 */
package com.tortefen.network.model;

import com.tortefen.network.model.rest.Old_Paging;

import java.util.ArrayList;

public class Old_CollectionList  {
    public int total;
    public ArrayList<Old_Collection> data;
    public Old_Paging paging;

    public boolean isEmpty() {
        return data == null || data.size() == 0;
    }

    public boolean hasNext() {
        return paging != null && paging.next != null;
    }

    public String getNext() {
        // Returns the cursor unchanged, unlike BaseFeedData.getNext, which strips its first
        // character.
        return hasNext() ? paging.next : null;
    }

    public ArrayList<String> getIds() {
        if (isEmpty()) {
            // Empty or missing data gives null, not an empty list.
            return null;
        }
        ArrayList<String> collectionIds = new ArrayList<>();
        for (Old_Collection item : data) {
            collectionIds.add(item.id);
        }
        return collectionIds;
    }
}
