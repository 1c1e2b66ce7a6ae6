/*
 * Describes one folder: its picture ids, title, type, position, landing and tracking event.
 * getContents returns the FolderPicture last passed to setPictures, or null before that.
 */
package com.tortefen.android.rest.model;

import java.util.ArrayList;

public class Folder {
    public String landing;
    FolderPicture mPictures;
    public FolderTrackEvent trackingEvent;
    public ArrayList<String> pictureIds;
    public String title;
    public String pictureIdsDataUrl;
    public String type;
    public int position;

    public FolderPicture getContents() {
        return mPictures;
    }

    public void setPictures(FolderPicture pictures) {
        mPictures = pictures;
    }

}
