/*
 * Paging info that holds the next page link. NotificationList treats a null next as no further
 * page.
 */
package com.tortefen.android.rest.model;

public class Paging {
    public String next;

    public Paging() {
        super();
    }
}
