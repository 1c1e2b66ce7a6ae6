/*
 * Unread notification count, kept as a string, together with the time notifications were last
 * read.
 */
package com.tortefen.android.rest.model;

public class NotificationUnReadCount {
    public String data;
    String lastNotificationsReadAt;
}
