/*
 * Click handler for the order list's help-center button that logs an analytics event under the
 * activity's screen name and then opens the in-app web view.
 */
package com.tortefen.android.goods;

import android.view.View;

import c.k;
import c.n;
import c.q;

import com.tortefen.android.AppConfig;
import com.tortefen.android.R;
import com.tortefen.android.util.AnalyticsTracker;
import com.tortefen.android.uicommon.WebViewActivity;

final class HelpCenterClick extends c.c.b.i implements c.c.a.b_2 {
   final OrderListActivity activity;

   @Override
   public Object a_(Object view) {
      this.onHelpCenterClick((View)view);
      return q.a;
   }

   // Opens the help center page in the in-app web view.
   public final void onHelpCenterClick(View view) {
      AnalyticsTracker.logEvent("ClickOrderListCallCenter", this.activity.getScreenName());
      // The link is the configured base URL plus the help-center path, and the title is passed as
      // a string resource id.
      k[] extras = new k[]{n.a("link", AppConfig.baseUrl + "/help-center"), n.a("title", R.string.cmrc_help_center)};
      this.activity.startActivity(f.a.a.a.a_2.a(this.activity, WebViewActivity.class, extras));
   }

   HelpCenterClick(OrderListActivity activity) {
      super(1);
      this.activity = activity;
   }
}
