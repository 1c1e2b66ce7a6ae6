/*
 * Model of a collection: title layout, description, cover and creator picture ids, counts,
 * timestamps and a locally held followed flag. A cover size type picks a width, the height is
 * derived from it at 16:9, and getCoverImage passes both to ImageUrls with the cover id, falling
 * back to the first related picture.
 */
package com.tortefen.network.model;

import com.tortefen.common.ImageUrls;

import android.text.TextUtils;

import java.util.ArrayList;

public class Collection {


	public static final String CLOSED 				= "closed";
	public static final String OPEN 				= "open";

	public static final String LEFT 				= "left";
	public static final String RIGHT 				= "right";
	public static final String CENTER 				= "center";

	public static final String PRIVATE				= "private";

	public static final int COVER_SMALL 			= 0;
	public static final int COVER_MEDIUM			= 1;
	public static final int COVER_LARGE 			= 2;
	public static final float COVER_RATIO           = 16/10f;

	public static final String THUMBNAIL_COVER_W    = "128";
	public static final String THUMBNAIL_COVER_H    = "80";
	public static final String COVER_SMALL_WIDTH 					= "160";
	public static final String COVER_MEDIUM_WIDTH 					= "320";
	public static final String COVER_LARGE_WIDTH 					= "480";
	private static final String COVER_MEDIUM_HEIGHT 				= "180";
	public static final String RELATIVE_IMAGE_SIZE                  = "140";

	public String id;

	public String title;
	public String titleFont;
	public String titleAlign;
	public String titleValign;
	public boolean titleShowing;

	public String description;

	public String coverId;
	public ArrayList<String> relatedPictureIds;

	public boolean sponsored;

	public String creatorId;
	public String creatorNickname;
	public boolean creatorIsOfficial;
	public String creatorProfilePictureId;
	public String creatorBio;

	public String createdAt;
	public String lastUpdatedAt;
	public String lastVisitedAt;

	public int followersCount;
	public int stylesCount;
	public String collaborationType;
	public boolean linkEnabled;

	/**
	 * Package-private flag, read and written through getFollowedByMe and setFollowedByMe.
	 */
	boolean mIsFollowedByMe;

	/**
	 * Any type other than COVER_LARGE or COVER_SMALL falls to the default branch, so an unknown
	 * value such as 7 yields "320".
	 */
	public String getCoverWidthByType(int type) {
		String result;
		switch (type) {
			case Collection.COVER_LARGE:
				result = Collection.COVER_LARGE_WIDTH;
				break;
			case Collection.COVER_SMALL:
				result = Collection.COVER_SMALL_WIDTH;
				break;
			case Collection.COVER_MEDIUM:
			default:
				result = Collection.COVER_MEDIUM_WIDTH;
				break;
		}
		return result;
	}

	public String getCoverHeightByType(int type) {
		// The width is scaled by 9/16 and truncated: small 160 gives "90", medium 320 gives "180",
		// large 480 gives "270".
		return String.valueOf((int) (Integer.parseInt(getCoverWidthByType(type)) * 9f / 16f));
	}

    public String generateShareLink(String baseUrl) {
        // Nothing is inserted between baseUrl and "collections", so the base must end with a
        // separator; the result is base + "collections/" + id.
        return String.format("%1$s%2$s/%3$s", baseUrl, "collections", id);
    }

	public String getCoverImage(int type) {
		String w = getCoverWidthByType(type);
		String h = getCoverHeightByType(type);

		String picId = coverId;

		// The fallback applies only when coverId is null; an empty coverId skips it and the next
		// check returns null.
		if(picId == null && relatedPictureIds != null && relatedPictureIds.size() > 0)
			picId = relatedPictureIds.get(0);

		if(TextUtils.isEmpty(picId)) return null;

		return ImageUrls.INSTANCE.sizedUrl(picId, Integer.parseInt(w), Integer.parseInt(h));
	}

	public String getCreatorProfileImage() {
		if(TextUtils.isEmpty(creatorProfilePictureId)) return null;

		// The creator picture is always requested as a 140 by 140 square.
		return ImageUrls.INSTANCE.sizedUrl(creatorProfilePictureId, Integer.parseInt(RELATIVE_IMAGE_SIZE), Integer.parseInt(RELATIVE_IMAGE_SIZE));
	}

	public boolean getFollowedByMe() {
		return mIsFollowedByMe;
	}

	public boolean haveRelatedStylesForFeaturedContents() {
		// Needs at least two related picture ids; null or a single id gives false.
		if(this.relatedPictureIds == null || this.relatedPictureIds.size() < 2) return false;
		return true;
	}

	public void setFollowedByMe(boolean follow) {
		this.mIsFollowedByMe = follow;
	}
}
