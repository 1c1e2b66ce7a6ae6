/*
 * Wraps a list of shoulder banners under data. The given list reference is stored as is.
 */
package com.tortefen.android.rest.model;

import java.util.ArrayList;

public class ShoulderBannerList {
    public ArrayList<ShoulderBanner> data;

    public ShoulderBannerList(ArrayList<ShoulderBanner> shoulderBanners) {
        super();
        this.data = shoulderBanners;
    }
}
