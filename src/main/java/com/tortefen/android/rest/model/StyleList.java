/*
 * Style list whose getStyleImage gives the first picture at a position as a size-by-size URL, or
 * null when the position is past the end.
 */
package com.tortefen.android.rest.model;

public class StyleList extends BaseFeedData{
	public int total;

	public String getStyleImage(int position, int size) {

        if (data == null || data.size() ==0 || data.size() <= position)
            return null;

		return data.get(position).getPictures().get(0).getResizeUrl(size, size);
	}

    @Override
    public boolean isEmpty() {
        return data == null || data.size() == 0;
    }
}
