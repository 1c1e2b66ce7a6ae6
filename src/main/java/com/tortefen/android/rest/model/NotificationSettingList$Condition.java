package com.tortefen.android.rest.model;

/**
 * One notification setting entry. outer is only set by the constructor.
 */
public class NotificationSettingList$Condition {
    public boolean configurable;
    public boolean direct;
    public String icon;
    public String identifier;
    final NotificationSettingList outer;
    public boolean subscribingState;
    public String verbose;

    public NotificationSettingList$Condition(NotificationSettingList list) {
        super();
        outer = list;
    }
}
