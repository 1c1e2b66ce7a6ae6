/*
 * A ListView that asks its data-change callback for another page when scrolling stops near the
 * end, and shows a loading view as a header or a footer. update is the per-page entry point: it
 * stores loadType and hasMore, clears the in-flight flag and shows the view once the total exceeds
 * one page. isLoading stays true from a scroll-triggered request until the next update, so only
 * one request is outstanding at a time.
 */
package com.tortefen.android.widget.listview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AbsListView;
import android.widget.ImageView;
import android.widget.ListView;

import com.tortefen.android.R;
import com.tortefen.common.CommonUtils;

public class LoadMoreListView extends ListView implements AbsListView.OnScrollListener {

    /**
     * Receives the raw values from onScroll on each scroll callback.
     */
    public static interface ScrolledListener {
        void onScrolled(int firstVisibleItem, int visibleItemCount,
                        int totalItemCount);
    }

    /**
     * Values compared with loadType; the field's default of 0 means footer.
     */
    public static int headerType = 1;
    public static int footerType = 0;

    boolean isLoading;
    boolean hasMore;
    Context context;
    int loadType;
    int totalCount;

    View loadMoreView;
    ScrolledListener scrolledListener;

    CommonUtils.Callback dataChangeListener;

    public LoadMoreListView(final Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public LoadMoreListView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    /**
     * The list is its own scroll listener, which is how onScrollStateChanged drives paging.
     */
    private void init(Context context) {
        this.context = context;
        this.setOnScrollListener(this);
    }

    public void showFooter() {
        // Only adds loadMoreView when no footer exists at all, so repeated calls just re-show it.
        if (getFooterViewsCount() == 0) {
            addFooterView(loadMoreView);
        }
        if (loadMoreView != null) {
            loadMoreView.setVisibility(View.VISIBLE);
        }
    }

    public void showHeader() {
        if (getHeaderViewsCount() == 0) {
            addHeaderView(loadMoreView);
        }
        if (loadMoreView != null) {
            loadMoreView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * The view is inflated once and reused. Its layout is chosen by hasMore at that first
     * inflation: a spinning icon, a header button that triggers moreClickListener, or the footer
     * loading layout. Later calls keep that layout even if hasMore changes.
     */
    public void showLoadMore(LayoutInflater inflater, int loadType) {
        if (inflater == null)
            return;
        if (loadMoreView == null) {
            if (hasMore) {
                loadMoreView = inflater.inflate(R.layout.feed_more_loading, null);
                ImageView iv = (ImageView) loadMoreView.findViewById(R.id.danchu_icon);
                Animation addRotateAnimation2 = AnimationUtils.loadAnimation(inflater.getContext(), R.anim.spining);
                iv.setAnimation(addRotateAnimation2);
            } else {
                if (loadType == headerType) {
                    loadMoreView = inflater.inflate(R.layout.see_previous, null);
                    loadMoreView.findViewById(R.id.see_btn).setOnClickListener(moreClickListener);
                } else {
                    loadMoreView = inflater.inflate(R.layout.more_loading, null);
                }
            }
        }

        if (loadType == headerType) {
            showHeader();
        } else {
            showFooter();
        }
        loadMoreView.setVisibility(View.VISIBLE);
    }


    public void removeLoadMore() {
        // Removal uses the stored loadType, and any exception from it is only printed.
        try {
            if (loadMoreView != null) {
                if (loadType == LoadMoreListView.footerType) {
                    if (getFooterViewsCount() > 0) {
                        removeFooterView(loadMoreView);
                    }
                } else {
                    if (getHeaderViewsCount() > 0) {
                        removeHeaderView(loadMoreView);
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void update(int loadType, int total, int countPerPage, LayoutInflater inflater, CommonUtils.Callback listener, boolean hasMore) {
        this.totalCount = total;
        this.loadType = loadType;
        this.hasMore = hasMore;
        this.isLoading = false;
        // For example 25 items with 20 per page shows the view, while exactly 20 does not.
        if (total > countPerPage) {
            this.showLoadMore(inflater, loadType);
        }
        // A null listener keeps the one already stored.
        if (listener != null) {
            this.dataChangeListener = listener;
        }
    }

    public void setLoadingState(boolean loading) {
        // Acts only on a footer inflated from the loading layout, which has more_text and
        // loading_icon.
        if (loadMoreView == null || hasMore || loadType != LoadMoreListView.footerType) {
            return;
        }

        if (loading) {
            // INVISIBLE rather than GONE keeps the row height steady while the two swap.
            loadMoreView.findViewById(R.id.more_text).setVisibility(View.INVISIBLE);
            loadMoreView.findViewById(R.id.loading_icon).setVisibility(View.VISIBLE);
        } else {
            loadMoreView.findViewById(R.id.more_text).setVisibility(View.VISIBLE);
            loadMoreView.findViewById(R.id.loading_icon).setVisibility(View.INVISIBLE);
        }
    }

    View.OnClickListener moreClickListener = new OnClickListener() {

        @Override
        public void onClick(View arg0) {
            // Unlike the scroll path, a click does not set isLoading.
            setLoadingState(true);
            if (dataChangeListener != null) {
                dataChangeListener.onComplete();
            }
        }
    };

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem,
                         int visibleItemCount, int totalItemCount) {

        if (scrolledListener != null)
            scrolledListener.onScrolled(firstVisibleItem, visibleItemCount, totalItemCount);

        int lastInScreen = firstVisibleItem + visibleItemCount;
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {

        // In a ListView this count includes header and footer views.
        int count = view.getCount();

        if (scrollState == SCROLL_STATE_IDLE && !isLoading) {
            int lastVisibleRow = view.getLastVisiblePosition();
            // Fires within three rows of the end: with count 50, a last visible position of 47 or
            // more triggers.
            if (lastVisibleRow >= count - 3) {
                if (hasMore && dataChangeListener != null) {
                    // Set before the callback, so idle events arriving before update cannot
                    // request again.
                    isLoading = true;
                    dataChangeListener.onComplete();
                }
            }
        }
    }

    public void setOnDataChangeListener(CommonUtils.Callback listener) {
        dataChangeListener = listener;
    }

    public void setScrollListener(OnScrollListener listener) {
        // Replacing the scroll listener detaches this view from its own callbacks, which stops
        // both automatic paging and scrolledListener.
        setOnScrollListener(listener);
    }

    public void setScrolledListener(ScrolledListener listener) {
        scrolledListener = listener;
    }
}
