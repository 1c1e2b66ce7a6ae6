/*
 * Paged user list. hasNext is true only when paging and its next value are both set. getUserIds
 * joins the non-null user ids once and caches the result.
 */
package com.tortefen.android.rest.model;

import com.tortefen.android.util.ListJoiner;

import java.util.ArrayList;

public class UserList {
	public Paging paging;
	public ArrayList<User> data;
	public int total;

    private String mUserIds;

	public boolean hasNext() {
		return paging!=null && paging.next != null;
	}
	
	public String getNext() {
		return hasNext() ? paging.next : null;
	}

    public String getUserIds() {
        if (mUserIds == null) {

            ArrayList<String> idList = new ArrayList<String>();
            // data must be non-null here, and the joined string is not rebuilt if data changes
            // later.
            for (User user : data) {
                if (user != null) {
                    idList.add(user.id);
                }
            }

            mUserIds = ListJoiner.join(idList);
        }
        return mUserIds;
    }
}
