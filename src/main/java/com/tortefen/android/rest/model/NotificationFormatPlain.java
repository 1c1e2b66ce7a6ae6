/*
 * Plain notification payload: destination, image URL and message text, each a public string field.
 */
package com.tortefen.android.rest.model;

public class NotificationFormatPlain {
    public String destination;
    public String imgurl;
    public String message;
}
