/*
 * Describes a featured user and builds image URLs for the profile picture and for related styles
 * at a fixed size of 140. Related styles are attached later through setRelatedStyles. Until then,
 * the style getters return null and isRelatedStyleEmpty returns true, so callers can query before
 * any styles arrive.
 */
package com.tortefen.android.rest.model;

import com.tortefen.android.AppConfig;

public class FeaturedUser {
    public String id;
    public String nickname;
    public String bio;
    public String profilePictureId;
    public boolean isOfficial;

    /**
     * Passed as the thumbnail size for both the profile image and the style images.
     */
    private final int SIZE_STYLE_THUMB = 140;

    StyleList mRelatedStyle;

    public String getProfilePictureImage() {
        if (profilePictureId == null) {
            return null;
        }

        String imageSize = String.valueOf(SIZE_STYLE_THUMB);
        // Passes the id and then "140" twice into AppConfig.IMAGE_URL_FORMAT.
        return String.format(AppConfig.IMAGE_URL_FORMAT, profilePictureId, imageSize, imageSize);
    }

    public void setRelatedStyles(StyleList styles) {
        mRelatedStyle = styles;
    }

    public StyleCard getRelatedStyle(int position) {
        // Returns null instead of throwing when the position is at or beyond the list size.
        return mRelatedStyle == null || mRelatedStyle.isEmpty() || mRelatedStyle.data.size() <= position ? null : mRelatedStyle.data.get(position);
    }

    public String getRelatedStyleImage(int pos) {
        return mRelatedStyle == null || mRelatedStyle.isEmpty() ? null : mRelatedStyle.getStyleImage(pos, SIZE_STYLE_THUMB);
    }

    public boolean isRelatedStyleEmpty() {
        return mRelatedStyle == null || mRelatedStyle.isEmpty();
    }
}
