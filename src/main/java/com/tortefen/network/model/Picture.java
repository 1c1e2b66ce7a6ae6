/*
 * Deprecated picture model that derives display ratios and sized image URLs from its id and
 * original size. The ratio is always the long side over the short side, so it is at least 1, and
 * getRatio caps it at 1.5 for display. getResizeUrl stores the last URL it built for
 * getCurImageUrl, and equality and hashing use only id.
 */
package com.tortefen.network.model;

import android.text.TextUtils;

import com.tortefen.common.ImageUrls;

import java.io.Serializable;
import java.util.Objects;

@Deprecated
public class Picture implements Serializable {
    public String id;
    public String destination;
    public boolean isDefault;
    /**
     * Width of original picture
     */
    public int originalWidth;
    /**
     * Height of original picture
     */
    public int originalHeight;

    private String mCurResizedUrl;

    private float mOrgRatio;
    private final float MAX_DISPLAY_RATIO = 1.5f;

    public float getOriginalRatio(){
        return calculateImageRatio(getOrientation(), originalWidth, originalHeight);
    }

    public float getRatio() {
        // The ratio is computed once and cached, so later changes to originalWidth or
        // originalHeight are not picked up here, unlike getOriginalRatio.
        if (mOrgRatio == 0) {
            mOrgRatio = calculateImageRatio(getOrientation(), originalWidth, originalHeight);
        }
        // For example, an 800x1600 portrait gives 2.0, which is capped to 1.5, while 1200x1000
        // gives 1.2 unchanged.
        if(mOrgRatio > MAX_DISPLAY_RATIO){
            return MAX_DISPLAY_RATIO;
        }else {
            return mOrgRatio;
        }
    }

    // 0: landscape, 1: portrait, 2: square
    private int getScapeOrientation(int width, int height) {
        // When both sides are 0 the picture counts as square, which gives ratio 1.
        return width == height ? 2 : width > height ? 0 : 1;
    }

    private float calculateImageRatio(int orientation, int width, int height) {
        switch (orientation){
            case 0:
                // A zero short side yields Infinity here, and getRatio caps that to 1.5.
                return width / (float) height;
            case 1:
                return height / (float) width;
            default:
                return 1f;
        }
    }

    public int getOrientation() {
        return getScapeOrientation(originalWidth, originalHeight);
    }
    public String getResizeUrl(int width) {
        if (TextUtils.isEmpty(id)) {
            return null;
        }
        // Height is the width times the capped ratio, truncated, so width 400 at ratio 1.5 gives
        // 600.
        int height = (int) (width * this.getRatio());
        mCurResizedUrl = ImageUrls.INSTANCE.sizedUrl(id, width, height);
        return mCurResizedUrl;
    }

    public String getResizedRatioUrl(int width) {
        if (TextUtils.isEmpty(id)) {
            return null;
        }
        return ImageUrls.INSTANCE.imagePrefix(id, width);
    }

    public String getResizedRatioUrl(int width, int height) {
        if (TextUtils.isEmpty(id)) {
            return null;
        }
        return ImageUrls.INSTANCE.sizedUrl(id, width, height);
    }

    public String getResizeUrl(int width, int height) {
        if (TextUtils.isEmpty(id)) {
            return null;
        }
        // Stores the URL so that getCurImageUrl returns it until the next resize call.
        mCurResizedUrl = ImageUrls.INSTANCE.sizedUrl(id, width, height);
        return mCurResizedUrl;
    }

    public String getCurImageUrl() {
        return mCurResizedUrl;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }

        if (!(obj instanceof Picture)) return false;
        Picture pic = (Picture) obj;

        // Two pictures with null ids count as equal.
        return Objects.equals(id, pic.id);
    }
    @Override public int hashCode() {
        int ret = 0;
        if(id != null) ret = id.hashCode();
        return ret;
    }

    public Picture() {

    }

}
