/*
 * A style feed page that adds a total count and an AdOutLink.
 */
package com.tortefen.network.model;

import com.tortefen.network.model.search.AdOutLink;
import com.tortefen.network.model.style.BaseStyle;

import java.util.ArrayList;

public class StyleList extends BaseFeedData{
    public int total;

    public AdOutLink link;

    @Override
    public boolean isEmpty() {
        return data == null || data.size() == 0;
    }

    public String getStyleImage(int position, int width) {
        if (data != null && data.size() != 0 && data.size() > position) {
            // Uses the first picture of the style at position, as a square; a style with no
            // pictures makes get(0) throw.
            return data.get(position).getPictures().get(0).getResizeUrl(width, width);
        }
        return null;
    }
}
