/*
 * One page of goods search results with the total count and paging.
 */
package com.tortefen.android.rest.model.goods;

import com.tortefen.android.rest.model.Paging;

import java.util.ArrayList;

public class SearchGoodsList {
    public ArrayList<Goods> data;
    public int total;
    public Paging paging;
}
