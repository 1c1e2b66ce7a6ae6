/*
 * Pairs a list of advertisements with a boxed replace value that may be null.
 */
package com.tortefen.network.model;

import java.util.ArrayList;

public class AdvertisementFlickable {
    public ArrayList<Advertisement> advertisements;
    public Integer replace;
}
