/*
 * One page of users with a total and a paging cursor, plus a cached string that joins their ids.
 */
package com.tortefen.network.model;

import com.tortefen.common.IdUtils;
import com.tortefen.network.model.rest.Old_Paging;
import com.tortefen.network.model.user.User;

import java.util.ArrayList;

public class UserList {
    public int total;
    public ArrayList<User> data;
    public Old_Paging paging;

    private String mUserIds;

    public boolean hasNext() {
        return paging != null && paging.next != null;
    }

    public String getNext() {
        return hasNext() ? paging.next : null;
    }

    public String getUserIds() {
        if (data == null) {
            return null;
        }

        // The string is built once and cached, so later changes to data do not show up; null users
        // are skipped, and each numeric id is turned into a string before joining.
        if (mUserIds == null) {
            ArrayList<String> userIds = new ArrayList<>();
            for (User item : data) {
                if (item != null) {
                    userIds.add(String.valueOf(item.getId()));
                }
            }
            mUserIds = IdUtils.joinIds(userIds);
        }
        return mUserIds;
    }
}
