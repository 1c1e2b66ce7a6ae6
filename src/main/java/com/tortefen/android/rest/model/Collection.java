/*
 * Holds one collection's data as public fields and derives URLs and states from them. Cover and
 * picture URLs come from the app's URL formats, with size strings chosen through the COVER_SMALL,
 * COVER_MEDIUM and COVER_LARGE type values. isUpdated compares the parsed update and visit
 * timestamps. The followed-by-me flag sits in a non-public field that is changed through
 * setFollowedByMe.
 */
package com.tortefen.android.rest.model;

import com.tortefen.android.AppConfig;
import com.tortefen.android.util.DateFormatUtil;

import java.util.ArrayList;
import java.util.Date;

public class Collection {

    public String id;
    public String createdAt;
    public String lastUpdatedAt;
    public String lastVisitedAt;
    public String creatorId;
    public String creatorNickname;
    public String creatorBio;
    public boolean creatorIsOfficial;
    public String creatorProfilePictureId;
    public String title;
    public String description;
    public int stylesCount;
    public int followersCount;
    public boolean sponsored;
    public boolean linkEnabled;
    public String collaborationType;
    public ArrayList<String> relatedPictureIds;
    public String coverId;

    public String titleFont;
    public String titleAlign;
    public String titleValign;
    public boolean titleShowing;

    boolean mIsFollowedByMe;


    public static final String OPEN = "open";
    public static final String CLOSED = "closed";
    public static final String PRIVATE = "private";

    public static final String LEFT = "left";
    public static final String RIGHT = "right";
    public static final String CENTER = "center";

    public static final float COVER_RATIO = 1.6f;
    /**
     * Cover size types accepted by getCoverImage and getCoverSizeByType; each maps to one of the
     * width strings below.
     */
    public static final int COVER_LARGE = 2;
    public static final int COVER_MEDIUM = 1;
    public static final int COVER_SMALL = 0;

    public static final String COVER_SMALL_WIDTH = "160";
    public static final String COVER_MEDIUM_WIDTH = "320";
    public static final String COVER_LARGE_WIDTH = "480";
    /**
     * Used only for the fallback cover built from a related picture, where it is paired with the
     * medium width.
     */
    private static final String COVER_MEDIUM_HEIGHT = "200";
    public static final String RELATIVE_IMAGE_SIZE = "140";
    public static final String THUMBNAIL_COVER_W = "128";
    public static final String THUMBNAIL_COVER_H = "80";

    public String getCoverImage(int which) {

        String result = null;
        // A set coverId wins and uses the cover format with one size string; otherwise the first
        // related picture is used at a fixed 320 by 200, whatever which is, and with neither
        // source the result is null.
        if (coverId != null) {
            result = String.format(AppConfig.COVER_URL_FORMAT, coverId, getCoverSizeByType(which));
        } else if (relatedPictureIds != null && relatedPictureIds.size() > 0) {
            // 커버가 없으면 첫 번째 관련 사진을 커버로 쓴다
            result = String.format(AppConfig.IMAGE_URL_FORMAT, relatedPictureIds.get(0), COVER_MEDIUM_WIDTH, COVER_MEDIUM_HEIGHT);
        }
        return result;
    }

    public String getCoverSizeByType(int which) {
        String result;
        switch (which) {
            case COVER_SMALL:
                result = COVER_SMALL_WIDTH;
                break;
            case COVER_LARGE:
                result = COVER_LARGE_WIDTH;
                break;
            case COVER_MEDIUM:
            // Any unknown type falls through to the medium width; e.g. which 7 yields "320".
            default:
                result = COVER_MEDIUM_WIDTH;
                break;
        }

        return result;
    }

    public String getShareLink() {
        // E.g. id "42" gives WEB_URL followed by "/collections/42".
        return String.format("%1$s/%2$s/%3$s", AppConfig.WEB_URL, "collections", id);
    }

    public String getRelativeImage(int index) {
        String result = null;
        // Returns null when the list is null or empty or the index is at or past its end; the
        // picture is requested square at 140.
        if (relatedPictureIds != null && relatedPictureIds.size() != 0 &&  relatedPictureIds.size() > index)result = String.format(AppConfig.IMAGE_URL_FORMAT, relatedPictureIds.get(index),
                RELATIVE_IMAGE_SIZE, RELATIVE_IMAGE_SIZE);

        return result;

    }

    public boolean isUpdated() {


        try {
            // A collection never visited counts as updated, and one visited but without an update
            // time counts as not updated; otherwise it is updated only when the update time is
            // strictly later. A parse failure is printed and reported as not updated.
            if (lastVisitedAt == null) {
                return true;
            } else if (lastUpdatedAt == null) {
                return false;
            } else {
                Date updateTime = DateFormatUtil.parse(lastUpdatedAt);
                Date visitedTime = DateFormatUtil.parse(lastVisitedAt);
                return updateTime.compareTo(visitedTime) > 0;
            }
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }

    }

    public String getCreatorProfileImage() {

        String result = null;
        if (creatorProfilePictureId != null) {

            // The same square 140 size as RELATIVE_IMAGE_SIZE, written here as a number.
            String imageSize = String.valueOf(140);
            result = String.format(AppConfig.IMAGE_URL_FORMAT, creatorProfilePictureId, imageSize, imageSize);
        }

        return result;

    }

    public boolean getFollowedByMe() {
        return mIsFollowedByMe;
    }

    public void setFollowedByMe(boolean val) {
        mIsFollowedByMe = val;
    }
}
