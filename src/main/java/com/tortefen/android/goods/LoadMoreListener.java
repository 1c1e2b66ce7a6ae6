/*
 * Endless-scroll listener that setupList attaches to the order list; each load-more trigger makes
 * the activity request orders again from its current API path.
 */
package com.tortefen.android.goods;

import com.tortefen.android.widget.recyclerview.EndlessScrollListener;

public final class LoadMoreListener extends EndlessScrollListener {
   final OrderListActivity activity;

   @Override
   public void onLoadMore() {
      OrderListActivity.loadOrdersOf(this.activity);
   }

   LoadMoreListener(OrderListActivity activity) {
      super();
      this.activity = activity;
   }
}
