/*
 * Names a tracking event and holds its parameters as a raw JSON object.
 */
package com.tortefen.android.rest.model;

import com.google.gson.JsonObject;

public class FolderTrackEvent {
    public String name;
    public JsonObject params;
}
