/*
 * One page of notifications with an optional paging cursor. hasNext guards getNext, and isEmpty
 * treats a null list the same as an empty one.
 */
package com.tortefen.android.rest.model;

import java.util.ArrayList;

public class NotificationList {
    public ArrayList<Notification> data;
    Paging paging;

    public NotificationList() {
        super();
    }

    public String getNext() {
        String next = null;
        if(this.hasNext()) {
            // Drops the first character of the next link, so "/a?p=2" becomes "a?p=2". The result
            // is null when there is no next page.
            next = this.paging.next.substring(1, this.paging.next.length());
        }

        return next;
    }

    public boolean hasNext() {
        return this.paging != null && this.paging.next != null;
    }

    public boolean isEmpty() {
        boolean empty = true;
        if(this.data != null && this.data.size() != 0) {
            empty = false;
        }

        return empty;
    }
}
