/*
 * TypeToken subclass that captures HashMap<String, Integer>, so Gson can read a price object into
 * a typed map.
 */
package com.tortefen.android.rest.model;

import com.google.gson.reflect.TypeToken;

import java.util.HashMap;

class ShopItem$1 extends TypeToken<HashMap<String, Integer>> {
    final ShopItem outer;

    ShopItem$1(ShopItem item) {
        super();
        this.outer = item;
    }
}
