/*
 * Toolbar navigation handler that navigates up from the order list to the main activity, passing a
 * main-activity intent built for that component.
 */
package com.tortefen.android.goods;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.support.v4.content.IntentCompat;
import android.view.View;

import com.tortefen.android.gnb.GNBMainActivity;

final class NavigateUpClick implements View.OnClickListener {
   final OrderListActivity activity;

   @Override
   public final void onClick(View view) {
      this.activity.navigateUpToFromChild((Activity)this.activity, IntentCompat.makeMainActivity(new ComponentName((Context)this.activity, GNBMainActivity.class)));
      // Passing zero for both resources plays no enter or exit animation, so the return shows no
      // transition.
      this.activity.overridePendingTransition(0, 0);
   }

   NavigateUpClick(OrderListActivity activity) {
      this.activity = activity;
   }
}
