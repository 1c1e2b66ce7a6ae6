/*
 * Carries one page of goods search results: paging data, an overall total and the goods overviews.
 */
package com.tortefen.network.model.goods;

import com.tortefen.network.model.rest.Old_Paging;
import com.tortefen.network.model.shop.content.GoodsOverviewContent;

import java.util.ArrayList;

public class SearchGoodsList {
    public Old_Paging paging;
    public int total;
    public ArrayList<GoodsOverviewContent> data;
}
