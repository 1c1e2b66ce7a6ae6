package com.tortefen.android.rest.model;

import java.util.ArrayList;

/**
 * Holds the list of notification setting conditions.
 */
public class NotificationSettingList {
    public ArrayList<NotificationSettingList$Condition> conditions;
}
