/*
 * Screen listing the user's orders. onCreate sets the layout, updates feed prefs, logs a visit and
 * sets the API path, then wires the list and toolbar before the first load. loadOrders sends a
 * request whose success goes to OrdersLoaded, which fills the adapter or shows the empty state,
 * while ErrorLogger prints failures. Views are looked up through a per-id cache. A child screen
 * returning with request code 34 updates one order's status and refreshes the adapter.
 */
package com.tortefen.android.goods;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.tortefen.android.R;
import com.tortefen.android.ViewIds;
import com.tortefen.android.util.FeedPrefs;
import com.tortefen.android.util.AnalyticsTracker;
import com.tortefen.android.rest.ApiServiceClient;
import com.tortefen.android.rest.model.goods.Orders;
import com.tortefen.android.uicommon.BaseActivity;
import com.tortefen.android.widget.SSToolbar;
import com.tortefen.android.widget.custom.RippleTextView;
import com.tortefen.android.widget.recyclerview.EndlessScrollListener;

import java.util.HashMap;

public final class OrderListActivity extends BaseActivity {
   private String apiPath;
   private OrderListAdapter adapter;
   private Orders orders;
   private HashMap<Integer, View> viewCache;
   private final String screenName = "order_list";
   /**
    * Built with the field, so it already exists when setupList adds it to the recycler view.
    */
   private EndlessScrollListener scrollListener = new LoadMoreListener(this);

   // Lets the listener classes reach the private methods below.
   public static final void showEmptyStateOf(OrderListActivity activity) {
      activity.showEmptyState();
   }

   public static final void loadOrdersOf(OrderListActivity activity) {
      activity.loadOrders();
   }

   private final void setupList() {
      RippleTextView helpCenterBtn = (RippleTextView)this.findCachedView(ViewIds.helpCenterBtn);
      helpCenterBtn.setTextAppearance(R.style.WhiteText_Bold_16);
      helpCenterBtn.setText(this.getString(R.string.cmrc_help_center));
      f.a.a.b_2.a(helpCenterBtn, new HelpCenterClick(this));
      RecyclerView orderList = (RecyclerView)this.findCachedView(ViewIds.orderList);
      LinearLayoutManager layoutManager = new LinearLayoutManager(this);
      // 1 is the vertical orientation.
      layoutManager.setOrientation(1);
      orderList.setLayoutManager(layoutManager);
      this.adapter = new OrderListAdapter(this);
      orderList.setAdapter(this.adapter);
      orderList.addOnScrollListener(this.scrollListener);
   }

   private final void setupToolbar() {
      this.setSupportActionBar((SSToolbar)this.findCachedView(ViewIds.orderToolbar));
      ActionBar actionBar = this.getSupportActionBar();
      actionBar.setDisplayHomeAsUpEnabled(true);
      actionBar.setHomeButtonEnabled(true);
      actionBar.setDisplayShowTitleEnabled(true);
      actionBar.setTitle("주문 내역");

      ((SSToolbar)this.findCachedView(ViewIds.orderToolbar)).setNavigationOnClickListener(new NavigateUpClick(this));
   }

   private final void loadOrders() {
      // With no path set, no request is sent; onCreate assigns the path before its first call.
      if(this.apiPath != null) {
         // Success is handled by OrdersLoaded with this activity, and errors by the shared
         // ErrorLogger instance.
         ApiServiceClient.getShop().getOrderList(this.apiPath).a(g.a.b.a_2.a()).a(new OrdersLoaded(this), ErrorLogger.INSTANCE);
      }

   }

   /**
    * Visibility 8 is GONE and 0 is VISIBLE, so the list is hidden and the empty-order text shown.
    */
   private final void showEmptyState() {
      ((RecyclerView)this.findCachedView(ViewIds.orderList)).setVisibility(8);
      ((TextView)this.findCachedView(ViewIds.emptyOrderList)).setVisibility(0);
   }

   /**
    * Creates the cache on first use and otherwise returns the stored view. A null lookup is stored
    * but looked up again next time, because a null entry reads the same as a missing one. Must run
    * after setContentView to find anything.
    */
   public View findCachedView(int id) {
      if(this.viewCache == null) {
         this.viewCache = new HashMap<>();
      }

      View view = this.viewCache.get(id);
      if(view == null) {
         view = this.findViewById(id);
         this.viewCache.put(id, view);
      }

      return view;
   }

   public final void setOrders(Orders orders) {
      this.orders = orders;
   }

   public final void setApiPath(String apiPath) {
      this.apiPath = apiPath;
   }

   public final String getScreenName() {
      return this.screenName;
   }

   public final OrderListAdapter getAdapter() {
      return this.adapter;
   }

   public final Orders getOrders() {
      return this.orders;
   }

   @Override
   protected void onActivityResult(int requestCode, int resultCode, Intent data) {
      super.onActivityResult(requestCode, resultCode, data);
      // -1 is RESULT_OK; any other result code leaves the list unchanged.
      if(resultCode == -1) {
         switch(requestCode) {
         case 34:
            if(data != null) {
               String newState = data.getStringExtra("update_order");
               String orderId = data.getStringExtra("order_id");
               // Both extras are required: without the order id or new state nothing is changed.
               // Existing rows are then removed, the stored orders get the new status and the
               // adapter redraws.
               if(newState != null && orderId != null) {
                  ((RecyclerView)this.findCachedView(ViewIds.orderList)).removeAllViews();
                  Orders currentOrders = this.orders;
                  if(currentOrders != null) {
                     currentOrders.setStatus(newState, orderId);
                  }

                  OrderListAdapter currentAdapter = this.adapter;
                  if(currentAdapter != null) {
                     currentAdapter.notifyDataSetChanged();
                  }
               }
            }
            break;
         default:
            break;
         }
      }

   }

   @Override
   public void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      this.setContentView(R.layout.order_list);
      FeedPrefs.update(this, false);
      AnalyticsTracker.logEvent("VisitOrderList", this.screenName);
      this.apiPath = "/api/myorder/history";
      // Order matters: setupList needs the layout set above and must create the adapter before
      // loadOrders, since OrdersLoaded drops the orders when the adapter is null.
      this.setupList();
      this.setupToolbar();
      this.loadOrders();
   }
}
