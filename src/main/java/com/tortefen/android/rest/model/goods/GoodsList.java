/*
 * Wraps a goods list and records its size as a string in count; a null list leaves count null.
 */
package com.tortefen.android.rest.model.goods;

import java.util.ArrayList;

public class GoodsList {
  public String count;
  public ArrayList<Goods> data;
  public int viewCount;

  public GoodsList(ArrayList<Goods> goodsList) {
    if (goodsList != null) count = String.valueOf(goodsList.size());

    this.data = goodsList;
  }
}
