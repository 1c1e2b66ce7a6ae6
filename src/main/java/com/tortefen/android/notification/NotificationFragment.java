/*
 * Shows two paged lists in one ListView: the user's own notifications and the activities of
 * followed users, switched with tab buttons. Each tab keeps its own adapter and next-page URL. The
 * first page comes from a fixed path and later pages come from the URL the previous response
 * returned. The scroll listener, pull-to-refresh and refresh button all route responses into the
 * bind methods, which append items, swap the visible adapter and toggle the empty view. bindViews
 * must run first, because it looks up the views and creates the notifications adapter that the
 * handlers use.
 */
package com.tortefen.android.notification;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ListView;

import com.tortefen.android.AppConfig;
import com.tortefen.android.R;
import com.tortefen.android.util.AnalyticsTracker;
import com.tortefen.android.util.ListJoiner;
import com.tortefen.android.rest.ApiServiceClient;
import com.tortefen.android.rest.model.Notification;
import com.tortefen.android.rest.model.NotificationList;
import com.tortefen.android.uicommon.AbstractFragment;

import java.util.HashMap;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;

@SuppressLint("InflateParams")
public class NotificationFragment extends AbstractFragment {
  /**
   * One list serves both tabs; whichever adapter is set on it decides which tab's items are
   * visible.
   */
  ListView listView;

  /**
   * Next-page URL for each tab; null means the last page was reached, so scrolling to the end only
   * hides the loading indicator.
   */
  String notificationNextUrl;
  String followingNextUrl;
  /**
   * Shown in place of the list whenever a tab has nothing to display.
   */
  View emptyView;

  NotificationAdapter<Notification> notificationAdapter;
  /**
   * Stays null until the first following response arrives, which is how the following tab button
   * knows it must load instead of just showing cached items.
   */
  NotificationAdapter<Notification> followingAdapter;

  /**
   * Holds either notificationsTab or followingTab, and decides which adapter and URL the shared
   * handlers use.
   */
  int currentTab;
  final int notificationsTab = 0;
  final int followingTab = 1;

  /**
   * Set before each fetch and cleared in its callbacks; while true, the scroll listener starts no
   * further page request.
   */
  boolean loading;

  /**
   * Built lazily by initIconMap, either from bindViews or on the first getIconRes call.
   */
  private HashMap<String, Integer> iconResIds;

  protected AbsListView.OnScrollListener scrollListener = new AbsListView.OnScrollListener() {
    @Override
    public void onScrollStateChanged(AbsListView absListView, int scrollState) {
      // Loads the next page once the list comes to rest near its end.
      if (scrollState != SCROLL_STATE_IDLE || absListView.getLastVisiblePosition() < absListView.getCount() - 3 || loading) {
        // Example: with 20 rows, nothing loads until the list is idle and the last visible
        // position is at least 17, and only if no other fetch is in flight.
        return;
      }
      // Each tab pages with its own next URL and binds into its own adapter.
      if (currentTab == followingTab) {
        if (followingNextUrl != null) {
          loading = true;
          fetchNotifications(followingNextUrl).subscribe(new Action1<NotificationList>() {
            @Override
            public void call(NotificationList notificationList) {
              loading = false;
              // Storing null when there is no further page makes the next scroll to the end stop
              // fetching.
              if (notificationList.hasNext()) {
                followingNextUrl = notificationList.getNext();
              } else {
                followingNextUrl = null;
              }
              bindFollowingActivities(notificationList);
            }
          }, new Action1<Throwable>() {
            @Override
            public void call(Throwable throwable) {
              throwable.printStackTrace();
              loading = false;
            }
          });
        } else {
          // No next page: the following list is complete, so the loading indicator is hidden.
          loading = false;
          hideLoading();
        }
      } else if (notificationNextUrl != null) {
        loading = true;
        fetchNotifications(notificationNextUrl).subscribe(new Action1<NotificationList>() {
          @Override
          public void call(NotificationList notificationList) {
            loading = false;
            if (notificationList.hasNext()) {
              notificationNextUrl = notificationList.getNext();
            } else {
              notificationNextUrl = null;
            }
            bindNotifications(notificationList);
          }
        }, new Action1<Throwable>() {
          @Override
          public void call(Throwable throwable) {
            loading = false;
            hideLoading();
          }
        });
      } else {
        hideLoading();
      }
    }

    @Override
    public void onScroll(AbsListView absListView, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
      // no-op
    }
  };

  /**
   * Cleared after the first bindViews, so repeated calls do not rebuild views or refetch.
   */
  private boolean needsInit = true;

  View.OnClickListener noopClickListener = new View.OnClickListener() {
    @Override
    public void onClick(View view) {
      // no-op
    }
  };

  /**
   * Pull-to-refresh reloads whichever tab is current.
   */
  SwipeRefreshLayout.OnRefreshListener refreshListener = new SwipeRefreshLayout.OnRefreshListener() {
    @Override
    public void onRefresh() {
      refresh();
    }
  };

  View.OnClickListener myNotiClickListener = new View.OnClickListener() {
    @Override
    public void onClick(View view) {
      AnalyticsTracker.track(inflater.getContext(), "notification");
      // Clicking the tab that is already current does nothing; switching back reuses the existing
      // adapter without fetching.
      if (currentTab != notificationsTab) {
        currentTab = notificationsTab;
        showTab(notificationsTab, notificationAdapter);
      }
    }
  };

  View.OnClickListener followingClickListener = new View.OnClickListener() {
    @Override
    public void onClick(View view) {
      AnalyticsTracker.track(inflater.getContext(), "following_activities");
      if (currentTab != followingTab) {
        currentTab = followingTab;
        // The first visit to the following tab fetches its first page; later visits show the
        // cached adapter.
        if (followingAdapter == null) {
          loadFollowingActivities();
        } else {
          currentTab = followingTab;
          showTab(followingTab, followingAdapter);
        }
      }
    }
  };

  /**
   * Opens the notification settings screen.
   */
  View.OnClickListener settingClickListener = new View.OnClickListener() {
    @Override
    public void onClick(View view) {
      Intent intent = new Intent();
      intent.setClass(inflater.getContext(), NotificationSettingActivity.class);
      startActivity(intent);
    }
  };

  AdapterView.OnItemClickListener itemClickListener = new AdapterView.OnItemClickListener() {
    @Override
    public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
      try {
        // The clicked position is looked up in the adapter of the current tab, and the item's
        // destination is turned into an intent.
        Intent intent = ListJoiner.createIntent(currentTab == notificationsTab
                ? ((Notification) notificationAdapter.getItem(position)).destination
                : ((Notification) followingAdapter.getItem(position)).destination, inflater.getContext());
        startActivity(intent);
      } catch (Exception e) {
        e.printStackTrace();
      }
    }
  };

  /**
   * Records the tab. An empty or missing adapter shows the empty view and leaves the list's
   * adapter unchanged.
   */
  final void showTab(int currentTab, NotificationAdapter<Notification> adapter) {
    this.currentTab = currentTab;
    if (adapter == null || adapter.getCount() == 0) {
      showEmptyState(true);
    } else {
      showEmptyState(false);
      listView.setAdapter(adapter);
    }
  }

  /**
   * Handles the first notifications page: it stores the next URL, binds the items, then reports
   * the notifications as read.
   */
  private void onNotificationsLoaded(NotificationList response) {
    hideLoading();
    loading = false;
    if (response != null) {
      if (response.hasNext()) {
        notificationNextUrl = response.getNext();
      } else {
        notificationNextUrl = null;
        hideLoading();
      }
      bindNotifications(response);
      // Marks the user's notifications as read on the server; both success and failure are
      // ignored.
      ApiServiceClient.get().readNotification(AppConfig.userId).observeOn(AndroidSchedulers.mainThread()).subscribe(new Action1<Void>() {
        @Override
        public void call(Void aVoid) {
          // no-op
        }
      }, new Action1<Throwable>() {
        @Override
        public void call(Throwable throwable) {
          // no-op
        }
      });
    }
  }

  /**
   * Exactly one of the empty view and the list is visible after each call.
   */
  private void showEmptyState(boolean show) {
    if (show) {
      emptyView.setVisibility(View.VISIBLE);
      listView.setVisibility(View.GONE);
      return;
    }
    emptyView.setVisibility(View.GONE);
    listView.setVisibility(View.VISIBLE);
  }

  /**
   * Same as onNotificationsLoaded for the following tab, without the read report.
   */
  private void onFollowingLoaded(NotificationList response) {
    hideLoading();
    loading = false;
    if (response != null) {
      if (response.hasNext()) {
        followingNextUrl = response.getNext();
      } else {
        followingNextUrl = null;
      }
      bindFollowingActivities(response);
    }
  }

  final void bindNotifications(NotificationList notificationList) {
    // A null or empty response shows the empty view and leaves the adapter's existing items
    // untouched.
    if (notificationList == null || notificationList.isEmpty()) {
      showEmptyState(true);
      return;
    }
    showEmptyState(false);
    // Normally already created empty by bindViews2; otherwise it is created here and set on the
    // list.
    if (notificationAdapter == null) {
      notificationAdapter = new NotificationAdapter<>(this, notificationList.data, true);
      listView.setAdapter(notificationAdapter);
    }
    // Items are appended, so paging grows the list; refresh paths clear the adapter before
    // fetching.
    notificationAdapter.addItems(notificationList.data);
    notificationAdapter.notifyDataSetChanged();
    // A notifications response puts the notifications adapter back on screen if the following
    // adapter was showing, whatever the current tab.
    if (followingAdapter != null && listView.getAdapter().equals(followingAdapter)) {
      listView.setAdapter(notificationAdapter);
    }
  }

  final void bindFollowingActivities(NotificationList notificationList) {
    // Dereferences notificationList directly, so callers must pass a non-null response.
    if (notificationList.data == null || notificationList.isEmpty()) {
      showEmptyState(true);
      return;
    }
    showEmptyState(false);
    if (followingAdapter == null) {
      // Created from the first response; the false flag distinguishes it from the notifications
      // adapter, which is built with true.
      followingAdapter = new NotificationAdapter<>(this, notificationList.data, false);
      // If the user left the following tab before the response arrived, the adapter is kept but
      // not shown.
      if (currentTab == followingTab) {
        listView.setAdapter(followingAdapter);
      }
    }
    followingAdapter.addItems(notificationList.data);
    followingAdapter.notifyDataSetChanged();
    // A following result puts the following adapter on screen if the notifications adapter was
    // showing while the following tab is current.
    if (currentTab == followingTab && listView.getAdapter().equals(notificationAdapter)) {
      listView.setAdapter(followingAdapter);
    }
  }

  /**
   * Views must be bound before loading, because the response handler writes into listView and
   * emptyView.
   */
  private void initialize() {
    currentTab = notificationsTab;
    AnalyticsTracker.track(inflater.getContext(), "notification");
    bindViews2();
    loadNotifications();
  }

  /**
   * Maps icon keys to drawables; getIconRes falls back to noti_heart for keys not listed here.
   */
  private void initIconMap() {
    iconResIds = new HashMap<>();
    iconResIds.put("person", R.drawable.noti_follwing);
    iconResIds.put("camera", R.drawable.noti_upload);
    iconResIds.put("heart", R.drawable.noti_heart);
    iconResIds.put("speechbubble", R.drawable.noti_comment);
    iconResIds.put("collection", R.drawable.noti_collection);
    iconResIds.put("collect", R.drawable.noti_collect);
  }

  /**
   * Fetches the first notifications page from the fixed path; on failure it only hides the loading
   * indicator and clears the flag.
   */
  private void loadNotifications() {
    loading = true;
    fetchNotifications("/me/notifications").subscribe(new Action1<NotificationList>() {
          @Override
          public void call(NotificationList response) {
            onNotificationsLoaded(response);
          }
        }, new Action1<Throwable>() {
          @Override
          public void call(Throwable throwable) {
            hideLoading();
            loading = false;
          }
        });
  }

  /**
   * Fetches the first following-activities page; called the first time the following tab is
   * opened.
   */
  final void loadFollowingActivities() {
    loading = true;
    fetchNotifications("/me/following-activities").subscribe(new Action1<NotificationList>() {
          @Override
          public void call(NotificationList response) {
            onFollowingLoaded(response);
          }
        }, new Action1<Throwable>() {
          @Override
          public void call(Throwable e) {
            loading = false;
            hideLoading();
          }
        });
  }

  /**
   * Requires getView() to be non-null, so it can only run once the fragment's layout exists.
   */
  private void bindViews2() {
    listView = (ListView) getView().findViewById(R.id.noti_list);
    listView.setOnScrollListener(scrollListener);
    setupRefreshListView(getView(), R.id.refresh_layout, refreshListener, listView);
    emptyView = getView().findViewById(R.id.noti_empty_layout);

    getView().findViewById(R.id.my_noti_btn).setOnClickListener(myNotiClickListener);

    getView().findViewById(R.id.follow_noti_btn).setOnClickListener(followingClickListener);

    getView().findViewById(R.id.noti_setting).setOnClickListener(settingClickListener);

    // Reloads the first page of the current tab after clearing its adapter.
    getView().findViewById(R.id.noti_refresh_btn).setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        loading = true;
        if (currentTab == notificationsTab) {
          // notificationAdapter is created at the end of this method, so it exists by the time
          // this button can be clicked.
          notificationAdapter.clearItems();
          fetchNotifications("/me/notifications").subscribe(new Action1<NotificationList>() {
            @Override
            public void call(NotificationList notificationList) {
              onNotificationsLoaded(notificationList);
            }
          }, new Action1<Throwable>() {
            @Override
            public void call(Throwable throwable) {
              loading = false;
            }
          });
          return;
        }
        // The following adapter may not exist yet if that tab never loaded, hence the null check.
        if (followingAdapter != null) {
          followingAdapter.clearItems();
        }
        fetchNotifications("/me/following-activities").subscribe(new Action1<NotificationList>() {
          @Override
          public void call(NotificationList notificationList) {
            onFollowingLoaded(notificationList);
          }
        }, new Action1<Throwable>() {
          @Override
          public void call(Throwable e) {
            loading = false;
          }
        });
      }
    });

    // Starts the notifications tab with an empty adapter, so it has an adapter to clear and bind
    // into before any response arrives.
    notificationAdapter = new NotificationAdapter<>(this, null, true);
    listView.setAdapter(notificationAdapter);
    listView.setOnItemClickListener(itemClickListener);
  }

  /**
   * Clears the current tab's items and refetches its first page. The notifications branch also
   * reports the notifications as read before binding.
   */
  final void refresh() {
    if (currentTab == followingTab) {
      if (followingAdapter != null) {
        followingAdapter.clearItems();
      }
      loading = true;
      fetchNotifications("/me/following-activities").subscribe(new Action1<NotificationList>() {
        @Override
        public void call(NotificationList notificationList) {
          hideLoading();
          loading = false;
          if (notificationList != null) {
            if (notificationList.hasNext()) {
              followingNextUrl = notificationList.getNext();
            } else {
              followingNextUrl = null;
            }
            bindFollowingActivities(notificationList);
          }
        }
      }, new Action1<Throwable>() {
        @Override
        public void call(Throwable throwable) {
          hideLoading();
          loading = false;
          throwable.printStackTrace();
        }
      });
      // Returning here keeps the following refresh from also refetching notifications.
      return;
    } else if (notificationAdapter != null) {
      notificationAdapter.clearItems();
    }
    loading = true;
    fetchNotifications("/me/notifications").subscribe(new Action1<NotificationList>() {
      @Override
      public void call(NotificationList notificationList) {
        ApiServiceClient.get().readNotification(AppConfig.userId).observeOn(AndroidSchedulers.mainThread()).subscribe(new Action1<Void>() {
          @Override
          public void call(Void aVoid) {
            // no-op
          }
        }, new Action1<Throwable>() {
          @Override
          public void call(Throwable throwable) {
            // no-op
          }
        });
        hideLoading();
        loading = false;
        if (notificationList != null) {
          if (notificationList.hasNext()) {
            notificationNextUrl = notificationList.getNext();
          } else {
            notificationNextUrl = null;
          }
          bindNotifications(notificationList);
        }
      }
    }, new Action1<Throwable>() {
      @Override
      public void call(Throwable throwable) {
        hideLoading();
        loading = false;
        throwable.printStackTrace();
      }
    });
  }

  @Override
  public int getLayoutResId() {
    return R.layout.notification_view;
  }

  /**
   * Example: "camera" gives noti_upload, while an unknown key such as "star" gives noti_heart.
   */
  public int getIconRes(String str) {
    if (iconResIds == null) {
      initIconMap();
    }
    if (iconResIds.containsKey(str)) {
      return iconResIds.get(str).intValue();
    }
    return R.drawable.noti_heart;
  }

  /**
   * Delivers results on the main thread, so every callback can touch views and fields directly.
   */
  Observable<NotificationList> fetchNotifications(String url) {
    return ApiServiceClient.get().getNotifications(url).observeOn(AndroidSchedulers.mainThread());
  }

  @Override
  public void bindViews() {
    // Runs the one-time setup on the first call only; needsInit is cleared afterwards either way.
    if (needsInit) {
      initIconMap();
      initialize();
    }
    needsInit = false;
  }

  @Override
  public void getFragmentName() {
    // Scrolls to the top; the null check covers calls made before the views are bound.
    if (listView != null) {
      listView.setSelection(0);
    }
  }

  @Override
  public String getScreenName() {
    // Reports "NotificationFragment" as the screen name.
    return getClass().getSimpleName();
  }

  @Override
  public void onActivityCreated(Bundle bundle) {
    super.onActivityCreated(bundle);
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
  }
}
