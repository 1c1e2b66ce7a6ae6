/*
 * Holds an avatar's image id and original size, and builds a square image URL from the id.
 */
package com.tortefen.android.rest.model;

import com.tortefen.android.AppConfig;

public class Notification$Avatar {
    public String id;
    public String originalHeight;
    public String originalWidth;
    final Notification outer;

    public Notification$Avatar(Notification notification) {
        super();
        outer = notification;
    }

    public String getAvatarImage() {
        // With no id there is no image, so the result is null. Otherwise width and height are both
        // 80.
        if (id == null) {
            return null;
        }
        int size = 80;
        return String.format(AppConfig.IMAGE_URL_FORMAT, id, String.valueOf(size), String.valueOf(size));
    }
}
