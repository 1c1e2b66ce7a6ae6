/*
 * Names a group of featured users and carries their list and a url.
 */
package com.tortefen.android.rest.model;

import java.util.ArrayList;

public class FeaturedUserGroup {
    public String name;
    public ArrayList<FeaturedUser> data;

    public String url;
}
