/*
 * One related-style entry holding its id, type and pictures, plus a reference to the RelatedStyles
 * that owns it.
 */
package com.tortefen.android.rest.model;

import java.util.ArrayList;

public class RelatedStyles$PictureInfo {
    public String id;
    final RelatedStyles outer;
    public ArrayList<Picture> pictures;
    public String type;

    public RelatedStyles$PictureInfo(RelatedStyles styles) {
        super();
        this.outer = styles;
    }
}
