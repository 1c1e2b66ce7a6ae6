/*
 * Success callback for the order request: an empty response shows the activity's empty state;
 * otherwise the orders go to the adapter, if one exists.
 */
package com.tortefen.android.goods;

import com.tortefen.android.rest.model.goods.Orders;

final class OrdersLoaded<T1> implements g.c.b_2 {
   final OrderListActivity activity;

   @Override
   public void call(Object orders) {
      this.onOrdersLoaded((Orders)orders);
   }

   public final void onOrdersLoaded(Orders orders) {
      // True only when orders is non-null and isEmpty() is true; a null response takes the else
      // branch.
      if(c.c.b.h.a(orders != null ? Boolean.valueOf(orders.isEmpty()) : null, Boolean.valueOf(true))) {
         OrderListActivity.showEmptyStateOf(this.activity);
      } else {
         OrderListAdapter adapter = this.activity.getAdapter();
         if(adapter != null) {
            adapter.setOrders(orders);
         }
      }

   }

   OrdersLoaded(OrderListActivity activity) {
      this.activity = activity;
   }
}
