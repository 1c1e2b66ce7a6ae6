/*
 * Editable parts of a style: description, goods ids and item rows as string arrays.
 */
package com.tortefen.android.rest.model;

import java.util.ArrayList;

public class StyleEditable {
    public ArrayList<Integer> goodsIds;
    public ArrayList<String[]> items;
    public String description;

}
