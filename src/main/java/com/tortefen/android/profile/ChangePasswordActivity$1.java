/*
 * Handles a tap on the change-password toolbar's navigation icon by navigating up to
 * GNBMainActivity through a main-launcher intent. It then passes 0 for both animations so the
 * transition shows none.
 */
package com.tortefen.android.profile;

import android.content.ComponentName;
import android.support.v4.content.IntentCompat;
import android.view.View;

import com.tortefen.android.gnb.GNBMainActivity;

class ChangePasswordActivity$1 implements android.view.View.OnClickListener {

    final ChangePasswordActivity activity;

    ChangePasswordActivity$1(ChangePasswordActivity changepasswordactivity) {
        super();
        activity = changepasswordactivity;
    }

    @Override
    public void onClick(View view) {
    	activity.navigateUpToFromChild(activity, IntentCompat.makeMainActivity(new ComponentName(activity, GNBMainActivity.class)));
        activity.overridePendingTransition(0, 0);
    }
}
