/*
 * Picture with its original size that builds image URLs at requested sizes. For a single-size
 * request, the height is the width times a display ratio. That ratio is computed once by
 * ImageFileProcessor from orientation and original size, then capped at 1.6. The latest
 * getResizeUrl result is kept for getCurImageUrl.
 */
package com.tortefen.android.rest.model;

import com.tortefen.android.AppConfig;
import com.tortefen.android.util.ImageFileProcessor;

public class Picture {

    public final static int MAX_IMAGE_SIZE = 640;
    private final float MAX_DISPLAY_RATIO = 1.6f;

    public String id;
    public int originalWidth;
    public int originalHeight;
    public boolean isDefault;

    private String mCurResizedUrl;
    private float mOrgRatio;

    public int getOrientation() {
        return ImageFileProcessor.calcOrientation(originalWidth, originalHeight);
    }

    public float getRatio() {
        // A value of 0 marks the ratio as not yet computed. A computed ratio of exactly 0 is
        // therefore recomputed on every call.
        if (mOrgRatio == 0) {
            mOrgRatio = ImageFileProcessor.calcRatio(getOrientation(), originalWidth, originalHeight);
        }

        // The cap limits height to 1.6 times width, so a raw ratio of 2.0 becomes 1.6.
        return mOrgRatio > MAX_DISPLAY_RATIO ? MAX_DISPLAY_RATIO : mOrgRatio;
    }

    public String getResizeUrl(int size) {
        // Height is size times ratio, truncated to an int. Size 640 with ratio 1.6 gives a 640 by
        // 1024 request.
        mCurResizedUrl =  String.format(AppConfig.IMAGE_URL_FORMAT, id, size, (int) (size * getRatio()));
        return mCurResizedUrl;
    }

    public String getResizeUrl(int width, int height) {
        mCurResizedUrl =  String.format(AppConfig.IMAGE_URL_FORMAT, id, width, height);
        return mCurResizedUrl;
    }

    public String getResizedRatioUrl(int size) {
        // Uses the single-size URL format. Unlike getResizeUrl, it does not change the current
        // URL.
        return String.format(AppConfig.IMAGE_URL_FORMAT_SIZE, id, size);
    }

    public String getResizedRatioUrl(int width, int height) {
        return String.format(AppConfig.IMAGE_URL_FORMAT, id, width, height);
    }

    public String getCurImageUrl() {
        return mCurResizedUrl;
    }
}
