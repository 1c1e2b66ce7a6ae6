/*
 * Holds a goods list with its size kept as a string count.
 */
package com.tortefen.network.model.goods;

import java.util.ArrayList;

public class GoodsList {
    public GoodsList(ArrayList<Goods> data) {
        // A null list leaves count null.
        if (data != null) {
            count = String.valueOf(data.size());
        }
        this.data = data;
    }

    public String count;
    public int viewCount;
    public ArrayList<Goods> data;
}
