/*
 * Takes the loaded NotificationSettingList for its activity. It first records the starting on/off
 * state of each configurable condition. It then copies only the configurable conditions into a new
 * list and shows them through a ConditionAdapter set on the activity's ListView.
 */
package com.tortefen.android.notification;

import com.tortefen.android.rest.model.NotificationSettingList;

import java.util.ArrayList;
import java.util.Iterator;

class NotificationSettingActivity$1 implements g.c.b_2 {

    final NotificationSettingActivity activity;

    NotificationSettingActivity$1(NotificationSettingActivity notificationsettingactivity) {
        super();
        activity = notificationsettingactivity;
    }

    public void onConditionsLoaded(NotificationSettingList notificationsettinglist) {
    	// Recording runs before the adapter exists, so every condition the adapter will show
    	// already has a baseline entry for isChanged to compare against.
    	activity.collectSubscribingStates(notificationsettinglist.conditions);
        ArrayList arraylist = new ArrayList();
        java.util.List list = notificationsettinglist.conditions;
        Iterator iterator = list.iterator();
        do {
            if (!iterator.hasNext())
                break;
            NotificationSettingList.Condition condition = (NotificationSettingList.Condition)iterator.next();
            if (condition.configurable)
                arraylist.add(condition);
        } while (true);
        activity.adapter = new ConditionAdapter(activity, arraylist);
        activity.conditionList.setAdapter(activity.adapter);
    }

    @Override
    public void call(Object obj) {
        onConditionsLoaded((NotificationSettingList)obj);
    }
}
