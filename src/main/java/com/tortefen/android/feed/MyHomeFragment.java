/*
 * Shows the user's following feed in a RecyclerView, loading the first page on demand and later
 * pages as loadMore is called. loadInitialData builds homeRequest from the first feed page and the
 * featured-user groups, installs a fresh MyHomeAdapter and only then hands the request
 * homeSubscriber; reload reuses the same homeRequest but replaces the adapter's data instead of
 * appending. Each delivered page sets nextUrl and nextPageRequest for the next loadMore, or clears
 * both when the page has no next link. After each page, comment previews, goods and reactions
 * arrive through batch callbacks that write into the adapter and re-notify up to three rows from
 * position 1.
 */
package com.tortefen.android.feed;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.tortefen.android.R;
import com.tortefen.android.util.AnalyticsTracker;
import com.tortefen.android.util.EventLogger;
import com.tortefen.android.util.FeedPrefs;
import com.tortefen.android.gnb.GNBMainActivity;
import com.tortefen.android.rest.ApiServiceClient;
import com.tortefen.android.rest.model.BaseFeedData;
import com.tortefen.android.rest.model.CollectionList;
import com.tortefen.android.rest.model.FeaturedUserGroups;
import com.tortefen.android.rest.model.MyHome;
import com.tortefen.android.rest.model.StyleCard;
import com.tortefen.android.rest.model.StyleReaction;
import com.tortefen.android.rest.model.batch.CommentPreview;
import com.tortefen.android.rest.model.goods.Goods;
import com.tortefen.android.widget.recyclerview.SSRecyclerView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class MyHomeFragment
    extends FeedBaseFragment {

    /**
     * Built once in loadInitialData and reused by reload; null until the feed is first loaded.
     */
    g.c_2<MyHome> homeRequest;
    MyHomeAdapter homeAdapter;
    /**
     * Request for the page after the last one shown; null means there is no further page, which
     * makes loadMore fetch nothing.
     */
    g.c_2<MyHome> nextPageRequest;
    /**
     * Set to the feed's first path in onActivityCreated, then replaced by each page's next link,
     * or null after the last page.
     */
    String nextUrl;
    /**
     * Receives pages from both the first request and loadMore; onNext casts each value to MyHome
     * and passes it to onHomeNext.
     */
    g.j<MyHome> homeSubscriber = new g.j() {
        public void onHomeNext(MyHome home) {
            // The count is taken before appending so the insert notice covers only the new rows:
            // if it goes from 20 to 30, rows 20 to 29 are reported inserted.
            int itemCount = homeAdapter.getItemCount();
            homeAdapter.appendData(home);
            homeAdapter.notifyItemRangeInserted(itemCount, homeAdapter.getItemCount() - itemCount);
            setLoadingMore(false);
            if (home.hasNext()) {
                nextUrl = home.getNext();
                // A page without featured-user data gives a null featured link, and
                // createHomeRequest then builds a feed-only request.
                String featuredNextUrl =
                    home.getFeaturedUser() != null ? home.getFeaturedUser().nextUrl : null;
                nextPageRequest = createHomeRequest(nextUrl, featuredNextUrl);
            }
            else {
                nextPageRequest = null;
                nextUrl = null;
            }
            // Each batch callback writes its result into the adapter and re-notifies the rows that
            // refreshPreviewRange covers from position 1.
            home.requestBatchData(new BaseFeedData.OnBatchDataReceived() {
                @Override
                public void onCommentReceived(JsonObject data, int position) {
                    if (homeAdapter != null) {
                        homeAdapter.setCommentPreview(new CommentPreview(data), position);
                        refreshPreviewRange(homeAdapter, 1);
                    }
                }

                @Override
                public void onGoodsReceived(Map<String, ArrayList<Goods>> data) {
                    if (homeAdapter != null) {
                        homeAdapter.setGoods(data);
                        refreshPreviewRange(homeAdapter, 1);
                    }
                }

                @Override
                public void onReactionReceived(StyleReaction reaction) {
                    if (homeAdapter != null) {
                        homeAdapter.setReaction(reaction);
                        refreshPreviewRange(homeAdapter, 1);
                    }
                }
            });
        }

        @Override
        public void onCompleted() {
        }

        @Override
        public void onError(Throwable e) {
            // A failed page only ends the load-more indicator; nextPageRequest keeps its value, so
            // a later loadMore asks for the same page again.
            e.printStackTrace();
            setLoadingMore(false);
        }

        @Override
        public void onNext(Object o) {
            onHomeNext((MyHome) o);
        }
    };

    /**
     * Returns null when homeUrl is null, marking the end of the feed. With a featured link, the
     * feed page is requested together with the next featured-user page, and the two-argument
     * callback stores the groups on the page before returning it.
     */
    private g.c_2<MyHome> createHomeRequest(String homeUrl, String featuredNextUrl) {
        g.c_2<MyHome> request;
        if (homeUrl == null) {
            request = null;
        }
        else {
            if (featuredNextUrl == null) {
                request = ApiServiceClient.get().getMyHomeNext(homeUrl).a(g.a.b.a_2.a());
            }
            else {
                request = g.c_2.a(ApiServiceClient.get().getMyHomeNext(homeUrl),
                    ApiServiceClient.get().getFeaturedUsersNext(featuredNextUrl),
                    new g.c.g_2<MyHome, FeaturedUserGroups, MyHome>() {
                        @Override
                        public MyHome a(MyHome home, FeaturedUserGroups groups) {
                            home.setFeaturedUser(groups);
                            return home;
                        }
                    }).a(g.a.b.a_2.a());
            }
        }
        return request;
    }

    // Notifies a change for at most three items starting at the given position.
    private void refreshPreviewRange(RecyclerView.Adapter adapter, int start) {
        int itemCount = Math.min(3, adapter.getItemCount() - start);
        // With 10 items from position 1 the count is 3. With 2 items it is 1.
        if (itemCount > 0) {
            adapter.notifyItemRangeChanged(start, itemCount);
        }
    }

    private void loadInitialData() {
        // The inflater's context is cast to GNBMainActivity, so any other host throws
        // ClassCastException here.
        GNBMainActivity activity = (GNBMainActivity) this.layoutInflater.getContext();
        if (activity.isMyFeedNewIconVisible()) {
            activity.setMyFeedNewIconVisible(false);
        }
        // On first load homeAdapter is still null, so the event logs a consumed count of 0 and no
        // view type.
        this.trackFeedView(false, false);
        this.homeRequest =
            g.c_2.a(ApiServiceClient.get().getMyHomeNext("/feeds/following").a(new g.c.b_2() {
                public void ignoreError(Throwable e) {
                    e.printStackTrace();
                }

                @Override
                public void call(Object o) {
                    ignoreError((Throwable) o);
                }
            }).c(new g.c.f_2<MyHome, MyHome>() {
                // Remembers the id of the first style card of the feed.
                @Override
                public MyHome a(MyHome home) {
                    // Null or empty pages store nothing, so the saved latest style id keeps its
                    // previous value.
                    if ((home != null) && (!home.isEmpty())) {
                        StyleCard card = home.data.get(0);
                        if (card != null) {
                            FeedPrefs.setLatestStyleId(layoutInflater.getContext(), card.id);
                        }
                    }
                    return home;
                }
            }), ApiServiceClient.get().getFeaturedUsers("3").a(new g.c.b_2() {
                public void onFeaturedUsersError(Throwable e) {
                }

                @Override
                public void call(Object o) {
                    onFeaturedUsersError((Throwable) o);
                }
            }).c(new g.c.f_2<FeaturedUserGroups, FeaturedUserGroups>() {
                @Override
                public FeaturedUserGroups a(FeaturedUserGroups groups) {
                    return groups;
                }
            }), new g.c.g_2<MyHome, FeaturedUserGroups, MyHome>() {
                @Override
                public MyHome a(final MyHome home, FeaturedUserGroups groups) {
                    home.setFeaturedUser(groups);

                    // Following collections are fetched separately: when they arrive they are set
                    // on the page and row 0 is re-notified, and failures are dropped.
                    ApiServiceClient.get()
                        .getMyFollowingCollections("10", "update")
                        .a(g.a.b.a_2.a())
                        .a(new g.c.b_2() {
                        public void onCollectionsLoaded(CollectionList list) {
                            home.setFollowingCollections(list);
                            homeAdapter.notifyItemChanged(0);
                        }

                        @Override
                        public void call(Object o) {
                            onCollectionsLoaded((CollectionList) o);
                        }
                    }, new g.c.b_2() {
                        public void onCollectionsError(Throwable e) {
                        }

                        @Override
                        public void call(Object o) {
                            onCollectionsError((Throwable) o);
                        }
                    });
                    return home;
                }
            }).a(g.a.b.a_2.a());
        // The adapter starts from an empty MyHome, so the list stays empty until homeSubscriber
        // appends the first page.
        this.homeAdapter = new MyHomeAdapter(new MyHome(), false, this.layoutInflater, this.itemActionListener, 0);
        this.recyclerView.setAdapter(this.homeAdapter);
        // The adapter must be set before this call, because onHomeNext reads homeAdapter without a
        // null check.
        this.homeRequest.b(this.homeSubscriber);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.my_home;
    }

    @Override
    public void onItemChanged(int position) {
        this.homeAdapter.notifyItemChanged(position);
    }

    /**
     * Logs a "See My Feed" event with the load-more and eager-refresh flags and the adapter's
     * current row count; the view type is added only when an adapter exists. An Exception from
     * building or logging the event is printed and does not reach the caller.
     */
    void trackFeedView(boolean loadMore, boolean eagerRefresh) {
        try {
            int consumedCount;
            if (this.homeAdapter == null) {
                consumedCount = 0;
            }
            else {
                consumedCount = this.homeAdapter.getItemCount();
            }
            Map<String, String> properties = new HashMap<>();
            properties.put("Load More", String.valueOf(loadMore));
            properties.put("Consumed Styles Count", String.valueOf(consumedCount));
            properties.put("Eager Refresh", String.valueOf(eagerRefresh));
            if (this.homeAdapter != null) {
                properties.put("Feed View Type", FeedViewType.toLabel(this.homeAdapter.getLayoutType()));
            }
            EventLogger.logEvent("See My Feed", properties, false);
        }
        catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Fetches a fresh first page through homeRequest and replaces the adapter's data instead of
     * appending. homeRequest must be non-null, so loadInitialData must have run first.
     */
    @Override
    public void reload() {
        this.trackFeedView(false, true);
        this.homeRequest.a(new g.c.b_2() {
            public void onHomeLoaded(MyHome home) {
                MyHomeFragment.this.setLoading(false);
                if (MyHomeFragment.this.homeAdapter != null) {
                    // setData replaces the rows, whereas onHomeNext appends them.
                    MyHomeFragment.this.homeAdapter.setData(home);
                }
                home.requestBatchData(new BaseFeedData.OnBatchDataReceived() {
                    @Override
                    public void onCommentReceived(JsonObject data, int position) {
                        if (MyHomeFragment.this.homeAdapter != null) {
                            MyHomeFragment.this.homeAdapter.setCommentPreview(new CommentPreview(data), position);
                            refreshPreviewRange(homeAdapter, 1);
                        }
                    }

                    @Override
                    public void onReactionReceived(StyleReaction reaction) {
                        if (MyHomeFragment.this.homeAdapter != null) {
                            MyHomeFragment.this.homeAdapter.setReaction(reaction);
                            refreshPreviewRange(homeAdapter, 1);
                        }
                    }

                    @Override
                    public void onGoodsReceived(Map<String, ArrayList<Goods>> data) {
                        if (MyHomeFragment.this.homeAdapter != null) {
                            MyHomeFragment.this.homeAdapter.setGoods(data);
                            refreshPreviewRange(homeAdapter, 1);
                        }
                    }
                });
                // Paging restarts from the refreshed page, in the same way as in onHomeNext.
                if (home.hasNext()) {
                    nextUrl = home.getNext();
                    nextPageRequest =
                        createHomeRequest(nextUrl, home.getFeaturedUser().nextUrl);
                }
                else {
                    nextPageRequest = null;
                    nextUrl = null;
                }
            }

            @Override
            public void call(Object o) {
                onHomeLoaded((MyHome) o);
            }
        }, new g.c.b_2() {
            public void onRefreshError(Throwable e) {
                // A failed refresh only hides the refresh indicator; the shown data and paging
                // stay as they were.
                setLoading(false);
            }

            @Override
            public void call(Object o) {
                onRefreshError((Throwable) o);
            }
        });
    }

    @Override
    public void onItemRemoved(int position) {
        this.homeAdapter.removeItem(position);
        this.homeAdapter.notifyItemRemoved(position);
    }

    /**
     * The event is logged even when nothing is fetched. A fetch starts only when a next page
     * exists and the loading flag is clear, and each result goes through homeSubscriber.onNext so
     * it is appended like any other page.
     */
    @Override
    public void loadMore() {
        this.trackFeedView(true, false);
        if ((this.nextPageRequest != null) && (!this.loading.get())) {
            this.setLoadingMore(true);
            this.nextPageRequest.a(g.a.b.a_2.a()).a(new g.c.b_2() {
                public void forwardHome(MyHome home) {
                    homeSubscriber.onNext(home);
                }

                @Override
                public void call(Object o) {
                    forwardHome((MyHome) o);
                }
            }, new g.c.b_2() {
                public void onLoadMoreError(Throwable e) {
                    // Like homeSubscriber.onError, a failure keeps nextPageRequest so the same
                    // page can be retried.
                    e.printStackTrace();
                    setLoadingMore(false);
                }

                @Override
                public void call(Object o) {
                    onLoadMoreError((Throwable) o);
                }
            });
        }
    }

    @Override
    public void onScrolled(int position) {
    }

    @Override
    public String getScreenName() {
        return this.getClass().getSimpleName();
    }

    @Override
    public void setupRecyclerView() {
        this.recyclerView = ((SSRecyclerView) this.getView().findViewById(R.id.my_home_recycleview));
        // Layout type 0 is set at setup; onRetry switches between 0 and 1.
        this.recyclerView.setLayoutType(0, this.homeAdapter);
        this.bindRefreshLayout(this.getView(), R.id.refresh_layout);
    }

    /**
     * Switches the adapter's layout type between 0 and 1 rather than fetching again.
     */
    @Override
    public void onRetry() {
        if (this.homeAdapter.getLayoutType() == 0) {
            this.recyclerView.setLayoutType(1, this.homeAdapter);
        }
        else {
            this.recyclerView.setLayoutType(0, this.homeAdapter);
        }
    }

    public void scrollToTop() {
        this.recyclerView.scrollToPosition(0);
    }

    /**
     * The first call loads the feed; later calls reload only while the host activity shows the
     * new-feed indicator, and then clear it. The recycler view is looked up here when
     * setupRecyclerView has not yet set it.
     */
    public void reloadOnShow() {
        if (this.recyclerView == null) {
            this.recyclerView = ((SSRecyclerView) this.getView().findViewById(R.id.my_home_recycleview));
        }
        if (this.homeAdapter == null) {
            this.loadInitialData();
        }
        else {
            GNBMainActivity activity = (GNBMainActivity) this.layoutInflater.getContext();
            if (activity.isMyFeedNewIconVisible()) {
                this.reload();
                activity.setMyFeedNewIconVisible(false);
            }
        }
    }

    @Override
    public void onActivityCreated(Bundle bundle) {
        super.onActivityCreated(bundle);
        // onHomeNext or reload overwrites this once a page arrives.
        this.nextUrl = "/feeds/following";
        Bundle arguments = this.getArguments();
        // Loads at once only when the "create_and_show" argument is true; otherwise loading waits
        // for an outside call to reloadOnShow.
        if ((arguments != null) && (arguments.getBoolean("create_and_show"))) {
            this.reloadOnShow();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // A subscriber has been handed over only when homeRequest was built; it is unsubscribed
        // unless that has already happened.
        if ((this.homeSubscriber != null) && (this.homeRequest != null)) {
            this.homeRequest.a(this.homeSubscriber);
            if (!this.homeSubscriber.isUnsubscribed()) {
                this.homeSubscriber.unsubscribe();
            }
        }
        // Reports the final item count under the "my_home" key.
        AnalyticsTracker.track(this.getItemCount(), null, null, null, null, "my_home");
    }
}
