/*
 * Related styles split into two lists of picture entries: uploaded and liked.
 */
package com.tortefen.android.rest.model;

import java.util.ArrayList;

public class RelatedStyles {

    public ArrayList<RelatedStyles$PictureInfo> uploaded;
    public ArrayList<RelatedStyles$PictureInfo> liked;

}
