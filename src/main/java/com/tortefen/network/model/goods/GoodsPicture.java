/*
 * Adds sized image URLs to a Picture, built by ImageUrls from its id; both methods return null
 * when the id is empty.
 */
package com.tortefen.network.model.goods;

import android.text.TextUtils;

import com.tortefen.common.ImageUrls;
import com.tortefen.common.image.ImageSize;
import com.tortefen.network.model.Picture;

import java.io.Serializable;

public class GoodsPicture extends Picture implements Serializable {

    public String getResizeImageUrl(int width, int height) {
        if (TextUtils.isEmpty(id)) return null;
        return ImageUrls.INSTANCE.sizedUrl(id, width, height);
    }

    public String getThumbnail() {
        // The thumbnail is the square S_64 size.
        return !TextUtils.isEmpty(id) ? getResizeImageUrl(ImageSize.S_64.getPixelSize(), ImageSize.S_64.getPixelSize()) : null;
    }
}
