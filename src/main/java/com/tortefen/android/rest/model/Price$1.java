package com.tortefen.android.rest.model;

import com.google.gson.reflect.TypeToken;

import java.util.HashMap;

/**
 * A TypeToken subclass keeps the generic map type, which is erased at runtime, available to Gson.
 */
class Price$1 extends TypeToken<HashMap<String, Integer>> {
    final Price outer;

    Price$1(Price price) {
        super();
        this.outer = price;
    }

}
