/*
 * Page of featured user groups with a nextUrl; isEmpty treats a null list as empty.
 */
package com.tortefen.android.rest.model;

import java.util.ArrayList;

public class FeaturedUserGroups {
    public ArrayList<FeaturedUserGroup> data;
    public String nextUrl;

    public boolean isEmpty() {
        return data == null || data.isEmpty();
    }
}
