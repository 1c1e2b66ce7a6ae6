/*
 * Turns picture ids into FolderData entries in the same order; a null list throws in the loop.
 */
package com.tortefen.android.rest.model;

import java.util.ArrayList;

public class FolderPicture {
    public ArrayList<FolderData> data = new ArrayList<>();

    public FolderPicture(ArrayList<String> pictureIds) {
        for (String id : pictureIds) {
            data.add(new FolderData(id));
        }
    }

}
