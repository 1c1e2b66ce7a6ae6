/*
 * A flat notification with a destination, an image URL and message text.
 */
package com.tortefen.network.model;

public class NotificationFormatPlain {
    public String destination;
    public String imgurl;
    public String message;
}
