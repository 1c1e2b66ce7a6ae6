/*
 * Deprecated collection model that turns its image ids into sized image URLs. The cover size codes
 * 0 to 2 choose a width, the height follows from it at 16:9, and getCoverImage uses the cover id
 * or else the first related picture. It also builds share links and the creator's avatar URL, and
 * keeps a followed-by-me flag that is set locally.
 */
package com.tortefen.network.model;

import android.text.TextUtils;

import com.tortefen.common.ImageUrls;
import com.tortefen.common.image.ImageSize;

import java.util.ArrayList;

@Deprecated
public class Old_Collection {
    public static final String OPEN = "open";
    public static final String CLOSED = "closed";
    public static final String PRIVATE = "private";

    public static final String CENTER = "center";
    public static final String LEFT = "left";
    public static final String RIGHT = "right";

    /**
     * Type codes for getCoverWidthByType; any other value is treated as medium.
     */
    public static final int COVER_SMALL = 0;
    public static final int COVER_MEDIUM = 1;
    public static final int COVER_LARGE = 2;

    public static final int COVER_SMALL_WIDTH = ImageSize.S_128.getPixelSize();
    public static final int COVER_MEDIUM_WIDTH = ImageSize.S_200.getPixelSize();
    public static final int COVER_LARGE_WIDTH = ImageSize.S_320.getPixelSize();
    public static final int RELATIVE_IMAGE_SIZE = ImageSize.S_128.getPixelSize();


    public String id;
    public String title;
    public String coverId;
    public String description;
    public boolean titleShowing;
    public String titleAlign;
    public String titleValign;
    public String titleFont;
    public boolean linkEnabled;
    public ArrayList<String> relatedPictureIds;

    /**
     * Creator profile picture id
     */
    public String creatorProfilePictureId;
    /**
     * Creator nickname
     */
    public String creatorNickname;
    /**
     * Creator id
     */
    public String creatorId;
    /**
     * Creator Bio
     */
    public String creatorBio;
    /**
     * Creator is official
     */
    public boolean creatorIsOfficial;
    /**
     * Followers count
     */
    public int followersCount;
    /**
     * styles count of collection
     */
    public int stylesCount;
    /**
     * last updated at
     */
    public String lastUpdatedAt;

    /**
     * last visited at
     */
    public String lastVisitedAt;

    public String createdAt;

    public String collaborationType;

    public boolean sponsored;

    boolean mIsFollowedByMe;


    /**
     * For example, 0 gives COVER_SMALL_WIDTH, 2 gives COVER_LARGE_WIDTH, and both 1 and 7 give
     * COVER_MEDIUM_WIDTH.
     */
    public int getCoverWidthByType(int type) {
        switch (type) {
            case COVER_SMALL:
                return COVER_SMALL_WIDTH;
            case COVER_LARGE:
                return COVER_LARGE_WIDTH;
            default:
                return COVER_MEDIUM_WIDTH;
        }
    }

    public int getCoverHeightByType(int type) {

        // Keeps a 16:9 shape and truncates the fraction, so a width of 200 gives 112 (112.5 cut
        // down).
        return (int) (getCoverWidthByType(type) * 9f / 16f);
    }

    public String getCoverImage(int type) {
        int width = getCoverWidthByType(type);
        int height = getCoverHeightByType(type);
        String imageId = null;
        // A non-null coverId wins even when it is empty; in that case the method returns null
        // without trying relatedPictureIds.
        if (coverId != null) {
            imageId = coverId;
        } else if (relatedPictureIds != null && relatedPictureIds.size() > 0) {
            imageId = relatedPictureIds.get(0);
        }

        if(TextUtils.isEmpty(imageId)){
            return null;
        }
        return ImageUrls.INSTANCE.sizedUrl(imageId, width, height);
    }

    public boolean  haveRelatedStylesForFeaturedContents(){
        // True only when there are at least two related picture ids.
        return this.relatedPictureIds!= null && this.relatedPictureIds.size() >= 2;
    }


    public boolean getFollowedByMe() {
        return mIsFollowedByMe;
    }

    public void setFollowedByMe(boolean isFollowedByMe) {
        mIsFollowedByMe = isFollowedByMe;
    }

    public String generateShareLink(String mDomain) {
        // The domain is prefixed as given, so it must end with its own separator; id 42 yields the
        // domain followed by "collections/42".
        return String.format("%1$s%2$s/%3$s", mDomain, "collections",id);
    }

    public String getCreatorProfileImage() {
        if(TextUtils.isEmpty(creatorProfilePictureId)){
            return null;
        }

        // The avatar is requested as a square of the S_40 pixel size.
        int size = ImageSize.S_40.getPixelSize();
        return ImageUrls.INSTANCE.sizedUrl(creatorProfilePictureId, size, size);
    }
}
