/*
 * Wraps one picture id and formats its image URL by passing the id and then 140 twice.
 */
package com.tortefen.android.rest.model;

import com.tortefen.android.AppConfig;

public class FolderData {
    String id;

    public FolderData(String id) {
        this.id = id;
    }

    public String getDataUrl() {
        return String.format(AppConfig.IMAGE_URL_FORMAT, id, 140, 140);
    }
}
