/*
 * Holds one advertisement's data as plain public fields, plus a helper that turns the author's
 * profile picture id into an image URL through the app's image URL format.
 */
package com.tortefen.android.rest.model;

import com.tortefen.android.AppConfig;

import java.util.ArrayList;

public class Advertisement {

    @Deprecated
    public String id;

    public String advertisementId;
    public String createdAt;
    public String publishedAt;
    public String description;
    public String authorId;
    public String authorNickname;
    public String authorBio;
    public boolean authorIsOfficial;
    public String authorProfilePictureId;
    public ArrayList<Picture> pictures;
    public int likesCount;
    public int commentCount;
    public int itemsCount;
    public boolean isNotice;
    public boolean sponsored;
    public boolean linkEnabled;
    public String buttonTitle;
    public String landingUrl;
    public ArrayList<String> pictureIds;


    public String getAuthorProfileImage() {

        String result = null;
        if (authorProfilePictureId != null) {

            // The same 140 value fills both size slots of the format, so the requested image is
            // square; with no picture id the method returns null.
            String imageSize = String.valueOf(140);
            result = String.format(AppConfig.IMAGE_URL_FORMAT, authorProfilePictureId, imageSize, imageSize);
        }

        return result;
    }
}
