/*
 * Groups a list of advertisements with a nullable Integer named replace.
 */
package com.tortefen.android.rest.model;

import java.util.ArrayList;

public class AdvertisementFlickable {

    public ArrayList<Advertisement> advertisements;
    public Integer replace;

}
