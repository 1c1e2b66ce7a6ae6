/*
 * Content block of an article that holds image, page text and link fields, with helpers that
 * detect a YouTube source and pull out its video id.
 */
package com.tortefen.android.rest.model.article;

import android.net.Uri;

public class Module {
  public interface ITEM_TYPE {
    String GOODS = "goods";
    String ITEMS = "items";
    String PRODUCTS = "products";
  }

  public String id;
  public String imageId;
  public String itemsType;
  public String type;
  public String pageText;
  public String url;
  public String sourceUrl; // 유투브 링크 판단
  public String sourceTitle; // 유투브 링크 판단

  public String getYoutubeVideoId() {
    // Returns the v query parameter of sourceUrl, or null when sourceUrl is null or has no such
    // parameter.
    return sourceUrl != null ? Uri.parse(this.sourceUrl).getQueryParameter("v") : null;
  }

  public boolean isYoutubeContents() {
    // All four checks must pass, and the title check is case-sensitive.
    return sourceUrl != null
        && sourceUrl.contains("youtube.com/watch?v=")
        && sourceTitle != null
        && sourceTitle.contains("YOUTUBE");
  }
}
