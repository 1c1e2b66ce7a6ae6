/*
 * Lists of uploaded and liked entries, each holding an id, a type and its pictures.
 */
package com.tortefen.network.model;

import java.util.ArrayList;

public class RelatedStyles {
    public ArrayList<PictureInfo> uploaded;
    public ArrayList<PictureInfo> liked;

    public class PictureInfo {
        public String id;
        public String type;
        public ArrayList<Picture> pictures;
    }
}
