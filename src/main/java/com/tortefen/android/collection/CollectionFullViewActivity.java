/*
 * Shows one collection as a header row followed by a paged list of styles. onCreate only sets up
 * the toolbar. The first onResume builds the list and then loads the collection, either by the id
 * in the intent or from the one held by the app instance, and bindCollection fetches the follow
 * state and the first page. Each later page request is built by fetchStyles and kept in
 * nextPageRequest until the scroll listener asks for more through loadNextPage, with isLoading
 * keeping requests from overlapping. Results from screens started for a result update, remove or
 * reload rows, and scroll position drives the toolbar fade and analytics.
 */
package com.tortefen.android.collection;

import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.PopupWindow;

import com.google.gson.JsonObject;
import com.tortefen.android.AppConfig;
import com.tortefen.android.R;
import com.tortefen.android.TorteFenApp;
import com.tortefen.android.feed.FeedItemListener;
import com.tortefen.android.rest.ApiServiceClient;
import com.tortefen.android.rest.model.BaseFeedData;
import com.tortefen.android.rest.model.BooleanData;
import com.tortefen.android.rest.model.Collection;
import com.tortefen.android.rest.model.StyleList;
import com.tortefen.android.rest.model.StyleReaction;
import com.tortefen.android.rest.model.User;
import com.tortefen.android.rest.model.batch.CommentPreview;
import com.tortefen.android.rest.model.goods.Goods;
import com.tortefen.android.uicommon.BaseActivity2;
import com.tortefen.android.uicommon.EndlessScrollListener;
import com.tortefen.android.util.AnalyticsTracker;
import com.tortefen.android.util.EventLogger;
import com.tortefen.android.util.ListJoiner;
import com.tortefen.android.widget.SSToolbar;
import com.tortefen.android.widget.recyclerview.SSRecyclerView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.functions.Func1;

public class CollectionFullViewActivity extends BaseActivity2 implements FeedItemListener {

    /**
     * Set either from the API response in loadCollection or from the app instance; bindCollection
     * and the menu handlers read its id, title and share link.
     */
    Collection collection;
    StyleListAdapter adapter;

    Menu menu;

    PopupWindow popupWindow;

    /**
     * Follow state reported by the server in bindCollection; onBackPressed compares it with the
     * collection's own value to flag a change. It stays false if that request fails.
     */
    boolean followedByMe;

    SSRecyclerView recyclerView;
    EndlessScrollListener scrollListener;

    // switches the list between its two view modes
    View.OnClickListener layoutToggleListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // The scroll listener is reset before the switch, and the full refresh afterwards
            // rebinds every row for the new mode.
            scrollListener.reset();
            if (adapter.getViewMode() == 0) {
                recyclerView.setViewMode(1, adapter);
            } else {
                recyclerView.setViewMode(0, adapter);
            }

            adapter.notifyDataSetChanged();
        }
    };

    /**
     * True only while a loadNextPage subscription is in flight; both of its callbacks clear it so
     * the next load-more can request again.
     */
    boolean isLoading;
    /**
     * Request for the next page, built by fetchStyles but not subscribed until loadNextPage runs;
     * null once a page reports no next link. It is left unchanged on failure, so a later load-more
     * retries the same page.
     */
    Observable<StyleList> nextPageRequest;
    /**
     * Furthest position the scroll listener has reported; it only grows, and onDestroy reports it.
     */
    int lastVisiblePosition;
    /**
     * Keeps the last-item event to at most one per activity instance.
     */
    boolean hasLoggedLastView;
    SSToolbar toolbar;
    /**
     * desc_layout view inside the header row, found after layout in bindCollection; while it is
     * null the toolbar fade is skipped.
     */
    View descLayout;

    /**
     * Load-more is turned on only for collections with at least this many styles, and the
     * last-item event needs more than this many rows.
     */
    private final int initialCount = 5;
    /**
     * Set in onCreate and cleared on the first onResume, so list setup and data loading run once
     * per instance even though onResume repeats.
     */
    boolean pendingInit;

    /**
     * Refreshes at most three rows starting at position, capped by the total count. With 10 rows
     * and position 1 it refreshes rows 1 to 3; with 2 rows it requests 2 rows from position 1.
     */
    final void notifyCappedRangeChanged(RecyclerView.Adapter adapter, int position) {
        final int itemCount = adapter.getItemCount();
        // refresh at most three items
        int capped = (itemCount <= 3) ? itemCount : 3;
        adapter.notifyItemRangeChanged(position, capped);
    }

    /**
     * start is the row count before the add. A count of 1 means only the header row exists, so the
     * first page gets a full refresh. Later pages insert a range: with 21 rows before and 41
     * after, 20 rows are inserted from position 21.
     */
    private void appendStyles(final StyleList styleList) {
        final int start = adapter.getItemCount();
        adapter.addStyles(styleList);

        if (start == 1) {
            // this is the first page; render the entire content
            adapter.notifyDataSetChanged();
        } else {
            adapter.notifyItemRangeInserted(start, adapter.getItemCount() - start);
        }
    }

    /**
     * Stores the fetched collection in the app instance before binding, so onActivityResult and
     * other screens read the same object. Errors are ignored, leaving the screen without data.
     */
    private void loadCollection(final String collectionId) {
        if (collectionId != null) {
            ApiServiceClient.get().getCollection(collectionId)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<Collection>() {
                    @Override
                    public void call(Collection o) {
                        TorteFenApp.getInstance().setCollection(o);
                        collection = o;
                        bindCollection();
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {

                    }
                });
        }
    }

    private void setupToolbar() {
        toolbar = (SSToolbar) findViewById(R.id.collection_fullview_toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);
        getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_arrow_back_white_24dp);
        getSupportActionBar().setDisplayShowTitleEnabled(true);
        bindToolbar(toolbar);
        toolbar.setup();
        // The toolbar starts fully transparent; the scroll listener changes its alpha as the
        // header scrolls.
        toolbar.getBackground().setAlpha(0);
    }

    /**
     * An id in the intent takes precedence over the collection held by the app instance; with
     * neither, the activity closes. Any exception is printed and swallowed.
     */
    private void initCollectionData() {
        try {
            final String collectionId = getIntent().getStringExtra("collection_id");
            if (collectionId != null) {
                loadCollection(collectionId);
            } else {
                collection = TorteFenApp.getInstance().getCollection();
                if (collection == null) {
                    finish();
                } else {
                    bindCollection();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Starts every load that depends on the collection: analytics, follow state for the header
     * row, the following-visit timestamp and the first page of styles. It reads collection.id
     * directly, so collection must be set before this is called.
     */
    final void bindCollection() {
        if (collection != null) {
            AnalyticsTracker.trackCollectionView(collection);
        }

        final String mktPush = getIntent().getStringExtra("track_market_push");
        if (mktPush != null) {
            AnalyticsTracker.trackMarketPush(mktPush);
        }

        // Both callbacks hand the collection to the adapter and refresh row 0, so the header is
        // filled even when the follow request fails; only success sets the follow flag.
        ApiServiceClient.get().getfollowCollection(collection.id)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(new Action1<BooleanData>() {
                @Override
                public void call(BooleanData booleanData) {
                    adapter.setCollection(collection);
                    adapter.setFollowedByMe(booleanData.data);
                    followedByMe = booleanData.data;
                    adapter.notifyItemChanged(0);
                }
            }, new Action1<Throwable>() {
                @Override
                public void call(Throwable throwable) {
                    throwable.printStackTrace();
                    adapter.setCollection(collection);
                    adapter.notifyItemChanged(0);
                }
            });

        trackFollowingVisit();
        // The first page is subscribed here directly rather than through loadNextPage; its result
        // builds nextPageRequest for the second page.
        fetchStyles(String.format("/collections/%1$s/styles", collection.id))
            .subscribe(new Action1<StyleList>() {
                @Override
                public void call(StyleList styleList) {
                    isLoading = false;
                    appendStyles(styleList);
                    if (styleList.hasNext()) {
                        nextPageRequest = fetchStyles(styleList.getNext());
                    } else {
                        nextPageRequest = null;
                    }
                }
            }, new Action1<Throwable>() {
                @Override
                public void call(Throwable throwable) {
                    isLoading = false;
                }
            });

        getSupportActionBar().setTitle(collection.title);
        // The first attached child is taken as the header row. The scroll listener uses its
        // desc_layout to fade the toolbar. It is read once the list has been laid out, since on the
        // first resume no row is attached yet.
        recyclerView.post(new Runnable() {
            @Override
            public void run() {
                View header = recyclerView.getChildAt(0);
                descLayout = header != null ? header.findViewById(R.id.desc_layout) : null;
            }
        });

        // Load-more is only turned on here, and only for collections with at least initialCount
        // styles.
        if (collection.stylesCount >= initialCount &&
            scrollListener != null) {
            scrollListener.setLoadMoreEnabled(true);
        }
    }

    /**
     * Shows the menu item for sharing straight to the app stored as most recently used, with that
     * app's icon scaled to a square of recently_shared_app_icon_size pixels. If the package is not
     * installed, the lookup throws and the item is left as inflated. Needs menu, which
     * onCreateOptionsMenu stores before calling this.
     */
    private void addRecentSharedAppMenuItem() {
        String pkgName = TorteFenApp.getInstance().getRecentPackageName();
        if (pkgName != null) {
            try {
                PackageManager pm = getPackageManager();
                ApplicationInfo ai = pm.getApplicationInfo(pkgName, 0);

                MenuItem item = menu.findItem(R.id.menu_share_via_recent_shared_app);
                int dim = getResources().getDimensionPixelOffset(R.dimen.recently_shared_app_icon_size);
                Drawable icon = ListJoiner.resizeDrawable(this, ai.loadIcon(pm), dim, dim);
                item.setIcon(icon);

                item.setOnMenuItemClickListener(new MenuItem.OnMenuItemClickListener() {
                    @Override
                    public boolean onMenuItemClick(MenuItem item) {
                        // True only when a collection is loaded and the share was started, marking
                        // the click handled.
                        boolean result = false;

                        if (collection != null) {
                            // The share count update runs in the background and its result is
                            // ignored; the share is started without waiting for it.
                            ApiServiceClient.get().addCollectionShareCount(collection.id, AppConfig.clientId)
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe(new Action1<JsonObject>() {
                                    @Override
                                    public void call(JsonObject jsonObject) { }
                                }, new Action1<Throwable>() {
                                    @Override
                                    public void call(Throwable throwable) {
                                        throwable.printStackTrace();
                                    }
                                });

                            ListJoiner.shareVia(CollectionFullViewActivity.this,
                                collection.title + " " + collection.getShareLink(),
                                pkgName,
                                "Click Share Collection",
                                "top-quick");
                            result = true;
                        }

                        return result;
                    }
                });

                item.setVisible(true);
            } catch (PackageManager.NameNotFoundException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Only when the intent's is_following extra is true does it send a visit timestamp to the
     * server; the response is discarded.
     */
    private void trackFollowingVisit() {
        final boolean isFollowing = getIntent().getBooleanExtra("is_following", false);
        if (isFollowing) {
            ApiServiceClient.get().visitCollectionTimeStamp(collection.id, AppConfig.clientId)
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {

                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        throwable.printStackTrace();
                    }
                });
        }
    }

    /**
     * Builds the adapter in view mode 0 with the item position read in onResume, which is why
     * onResume reads item_position before calling this. The scroll listener ties paging, analytics
     * and the toolbar fade together.
     */
    private void setupRecyclerView() {
        recyclerView = (SSRecyclerView) findViewById(R.id.collection_style_recycleview);
        adapter = new StyleListAdapter(null, getLayoutInflater(), layoutToggleListener, 0, itemPosition);
        recyclerView.setViewMode(0, adapter);
        recyclerView.setAdapter(adapter);

        scrollListener = new EndlessScrollListener((LinearLayoutManager) recyclerView.getLayoutManager()) {
            @Override
            public void onLoadMore() {
                requestNextPage();
            }

            @Override
            public void onLastVisiblePositionChanged(int lastVisible) {
                // Keeps the maximum, so scrolling back up never lowers the value reported in
                // onDestroy.
                lastVisiblePosition = Math.max(lastVisiblePosition, lastVisible);
                // Fires once, when the last row is visible and the list holds more than
                // initialCount rows, so lists of initialCount rows or fewer never log it.
                if (recyclerView.getLastVisiblePosition() == adapter.getItemCount() - 1 &&
                    !hasLoggedLastView &&
                    adapter.getItemCount() > initialCount) {
                    HashMap<String, String> props = new HashMap<>();
                    props.put("Collection ID", collection.id);
                    EventLogger.logEvent("View Last Collection", props, false);
                    hasLoggedLastView = true;
                }
            }

            @Override
            public void onFirstVisiblePositionChanged(int topView) {
                // Runs only while the header is the first visible row; the header's scrolled-off
                // distance and descLayout's top offset are passed to the toolbar to set its
                // background alpha.
                if (descLayout != null && topView == 0) {
                    final int scrollDistance = descLayout.getTop();
                    toolbar.updateBackgroundAlpha(scrollDistance, Math.abs(recyclerView.getChildAt(0).getTop()));
                }
            }
        };
        recyclerView.setOnScrollListener(scrollListener);
    }

    final void requestNextPage() {
        loadNextPage();
    }

    /**
     * Does nothing while a page is loading or when no further page exists. On success the page is
     * appended and the next request is built from the returned next link; on failure only the flag
     * is cleared, so the same request is retried on the next load-more.
     */
    private void loadNextPage() {
        if (!isLoading) {
            if (nextPageRequest != null) {
                isLoading = true;
                nextPageRequest
                    .subscribe(new Action1<StyleList>() {
                        @Override
                        public void call(StyleList styleList) {
                            isLoading = false;
                            appendStyles(styleList);
                            if (styleList.hasNext()) {
                                nextPageRequest = fetchStyles(styleList.getNext());
                            } else {
                                nextPageRequest = null;
                            }
                        }
                    }, new Action1<Throwable>() {
                        @Override
                        public void call(Throwable throwable) {
                            isLoading = false;
                        }
                    });
            }
        }
    }

    /**
     * Returns true when no popup was open, so the caller may go on; otherwise it closes the popup
     * and returns false, so that back press only dismisses it.
     */
    private boolean dismissPopup() {
        boolean result = false;
        if (popupWindow == null) {
            result = true;
        } else {
            popupWindow.dismiss();
            popupWindow = null;
        }
        return result;
    }

    /**
     * Builds, but does not subscribe, the request for one page at path. When the page arrives on
     * the main thread, requestBatchData is started for it and the same list is emitted unchanged.
     * The comment, goods and reaction callbacks that follow update the adapter and refresh rows
     * from position 1 onward.
     */
    Observable<StyleList> fetchStyles(final String path) {
        return ApiServiceClient.get().getStylesInCollection(path)
            .observeOn(AndroidSchedulers.mainThread())
            .flatMap(new Func1<StyleList, Observable<? extends StyleList>>() {
                @Override
                public Observable<? extends StyleList> call(StyleList styleList) {
                    styleList.requestBatchData(new BaseFeedData.OnBatchDataReceived() {
                        @Override
                        public void onCommentReceived(JsonObject jsonObject, int position) {
                            adapter.setCommentPreview(new CommentPreview(jsonObject), position);
                            if (adapter.getItemCount() > 1) {
                                // Row 1 is refreshed on its own when it exists, and then the
                                // capped range covers rows 1 to 3.
                                adapter.notifyItemChanged(1);
                            }
                            notifyCappedRangeChanged(adapter, 1);
                        }

                        @Override
                        public void onGoodsReceived(Map<String, ArrayList<Goods>> goods) {
                            adapter.setGoods(goods);
                            notifyCappedRangeChanged(adapter, 1);
                        }

                        @Override
                        public void onReactionReceived(StyleReaction reaction) {
                            adapter.setReaction(reaction);
                            notifyCappedRangeChanged(adapter, 1);
                        }
                    });
                    return Observable.just(styleList);
                }
            });
    }

    @Override
    public String getScreenName() {
        return getClass().getSimpleName();
    }

    @Override
    public void onItemChanged(int position) {
        adapter.notifyItemChanged(position);
    }

    @Override
    public void onItemRemoved(int position) {
        // The adapter's data is removed before notifying, so its count already matches the removal
        // event.
        adapter.removeItem(position);
        adapter.notifyItemRemoved(position);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Results for requests 11 and 23 carry a result_state code: 10 means an item changed and
        // 11 means it was removed.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 11: {
                    int resultAction = data.getIntExtra("result_state", -1);
                    int itemPosition = data.getIntExtra("item_position", -1);

                    // -1 is the default for a missing extra, so a result without both extras is
                    // ignored.
                    if (resultAction == -1 || itemPosition == -1) break;

                    if (resultAction == 10) {
                        onItemChanged(itemPosition);
                    } else if (resultAction == 11) {
                        onItemRemoved(itemPosition);
                    }
                    break;
                }
                case 23: {
                    if (data != null) {
                        int resultAction = data.getIntExtra("result_state", -1);
                        if (resultAction == 11) {
                            // collection is deleted
                            setResult(RESULT_OK, data);
                            finish();
                            break;
                        }
                    }
                    // The collection is reread from the app instance and all rows are rebound; if
                    // the app instance holds none, the adapter keeps its current collection.
                    if (adapter != null) {
                        final Collection collection = TorteFenApp.getInstance().getCollection();
                        if (collection != null) {
                            adapter.setCollection(collection);
                        }
                        adapter.notifyDataSetChanged();
                    }
                    break;
                }
                case 32: {
                    // Reruns the recent-app lookup so the item matches the package now stored in
                    // the app instance.
                    addRecentSharedAppMenuItem();
                    break;
                }
                case 20: {
                    // Clears the list and reloads from the first page through loadNextPage, so the
                    // isLoading guard applies; while a page is already loading, the reload does
                    // not start.
                    adapter.clear();
                    nextPageRequest = fetchStyles(String.format("/collections/%1$s/styles", collection.id));
                    loadNextPage();
                    break;
                }
            }
        }
    }

    @Override
    public void onBackPressed() {
        if (dismissPopup()) {
            // Flags the result as changed when the server's follow state differs from the
            // collection's own value, using the same code 10 that request 11 handles as an item
            // change.
            if (collection != null && followedByMe != collection.getFollowedByMe()) {
                resultState = 10;
            }

            super.onBackPressed();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.collection_fullview);

        pendingInit = true;

        setupToolbar();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.collection_fullview_menu, menu);

        // The edit item is taken by its position, index 2, in the inflated menu and shown only to
        // admin users.
        MenuItem editMenu = menu.getItem(2);
        User user = TorteFenApp.getInstance().getUser();

        if (user == null) {
            editMenu.setVisible(false);
        } else {
            if (user.admin) {
                editMenu.setVisible(true);
            } else {
                editMenu.setVisible(false);
            }

            // menu is stored only for a signed-in user, so the recent-app share item is set up
            // only then.
            this.menu = menu;
            addRecentSharedAppMenuItem();
        }
        return true;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        Map<String, String> props = new HashMap<>();
        props.put("Last Visible Style Position", lastVisiblePosition + "");
        AnalyticsTracker.trackEvent("See Last Visible Collection Style", props);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean result = true;
        // Actions that need the collection run only after it is loaded; before that, and for
        // unmatched items, the base class handles the click.
        if (collection != null) {
            switch (item.getItemId()) {
                case R.id.menu_share: {
                    ApiServiceClient.get().addCollectionShareCount(collection.id, AppConfig.clientId)
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Action1<JsonObject>() {
                            @Override
                            public void call(JsonObject jsonObject) { }
                        }, new Action1<Throwable>() {
                            @Override
                            public void call(Throwable throwable) {
                                throwable.printStackTrace();
                            }
                        });

                    ListJoiner.share(this,
                        collection.title + " " + collection.getShareLink(),
                        "Click Share Collection",
                        "top");
                    return result;
                }
                case R.id.menu_share_via_recent_shared_app:
                    // Consumed without action here; the click listener set in
                    // addRecentSharedAppMenuItem performs the share.
                    return result;
                case R.id.menu_copy_link: {
                    ListJoiner.copyToClipboard(this, collection.getShareLink());
                    return result;
                }
                case R.id.menu_admin: {
                    // Passes the item position read from the intent in onResume.
                    ListJoiner.showAdminDialog(CollectionFullViewActivity.this, collection, itemPosition);
                    return result;
                }
                default:
                    break;
            }
        }
        result = super.onOptionsItemSelected(item);
        return result;
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Read on every resume, and before setupRecyclerView, since the adapter constructor takes
        // it.
        itemPosition = getIntent().getIntExtra("item_position", -1);

        // The list must exist before initCollectionData, whose binding writes to the adapter and
        // the scroll listener.
        if (pendingInit) {
            setupRecyclerView();
            initCollectionData();
            pendingInit = false;
        }

        if (toolbar != null) {
            // Refreshed on every resume, not only the first.
            toolbar.refresh();
        }
    }
}
