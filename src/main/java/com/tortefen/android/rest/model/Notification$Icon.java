/*
 * Named string values for the icon kinds that a notification may use.
 */
package com.tortefen.android.rest.model;

public interface Notification$Icon {
    String CAMERA = "camera";
    String COLLECT = "collect";
    String COLLECTION = "collection";
    String HEART = "heart";
    String PERSON = "person";
    String SPEECHBUBBLE = "speechbubble";
}
