/*
 * Goods image that builds display, original and 128 by 128 thumbnail URLs from id, falling back to
 * the raw url field when id is null.
 */
package com.tortefen.android.rest.model.goods;

import com.tortefen.android.AppConfig;
import com.tortefen.android.TorteFenApp;
import com.tortefen.android.util.ListJoiner;
import com.tortefen.android.rest.model.Picture;

public class GoodsPicture extends Picture {
  private String url;

  public String getFullContents() {
    return id != null
        ? getResizedRatioUrl(
            ListJoiner.getDisplayWidth(TorteFenApp.getInstance().getApplicationContext()))
        : url;
  }

  public String getOriginalUrl() {
    return id != null ? String.format(AppConfig.ORIGINAL_IMAGE_URL_FORMAT, id) : url;
  }

  @Override
  public String getResizeUrl(int resizedW, int resiziedH) {
    return getFullContents();
  }

  public String getThumbnail() {
    return id != null
        ? String.format(AppConfig.RESIZED_IMAGE_URL_FORMAT, id, 128, 128)
        : url;
  }

  public boolean isSquare() {
    return originalHeight == originalWidth;
  }
}
