/*
 * Holds a notification thumbnail's id, type and original size, and builds a sized image URL from
 * the id.
 */
package com.tortefen.android.rest.model;

import com.tortefen.android.AppConfig;

public class Notification$Thumbnail {
    public String id;
    public String originalHeight;
    public String originalWidth;
    final Notification outer;
    public String type;

    public Notification$Thumbnail(Notification notification) {
        super();
        this.outer = notification;
    }

    public String getThumbnailImage() {
        String thumbnailUrl;
        if (this.id == null) {
            thumbnailUrl = null;
        }
        else {
            // Collection thumbnails are 128 wide and all others are 80 wide. Height is 80 in both
            // cases, so a collection asks for 128 by 80. type must be set whenever id is set.
            int width = this.type.equals("collection") ? 128 : 80;
            thumbnailUrl = String.format(AppConfig.IMAGE_URL_FORMAT, new Object[]{this.id, String.valueOf(width), String.valueOf(80)});
        }
        return thumbnailUrl;
    }
}
