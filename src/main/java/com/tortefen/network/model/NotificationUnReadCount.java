/*
 * Holds the unread count as a string, plus a package-private last-read timestamp string.
 */
package com.tortefen.network.model;

public class NotificationUnReadCount {
    public String data;
    String lastNotificationsReadAt;
}
