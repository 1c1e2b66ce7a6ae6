/*
 * List of notification conditions, each with an identifier, icon, label text and subscription
 * flags.
 */
package com.tortefen.android.rest.model;

import java.util.ArrayList;

public class NotificationSettingList {
    public ArrayList<Condition> conditions;

    public static class Condition {
        public boolean configurable;
        public boolean direct;
        public String icon;
        public String identifier;
        /**
         * Owning list, set only through the constructor.
         */
        final NotificationSettingList outer;
        public boolean subscribingState;
        public String verbose;

        public Condition(NotificationSettingList list) {
            super();
            outer = list;
        }
    }
}
