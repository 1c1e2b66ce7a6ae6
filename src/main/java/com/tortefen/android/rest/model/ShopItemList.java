/*
 * Page of shop items with a total count and a view count.
 */
package com.tortefen.android.rest.model;

import java.util.ArrayList;

public class ShopItemList {
    public ArrayList<ShopItem> data;
    public int count;
    public int viewCount;

    public ShopItemList() {
        super();
    }
}
