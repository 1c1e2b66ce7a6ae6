/*
 * A serializable list of tag items, with a count and a view count.
 */
package com.tortefen.network.model;

import java.io.Serializable;
import java.util.ArrayList;

public class TagList implements Serializable {
    public int count;
    public ArrayList<TagItem> data;
    public int viewCount;
}
