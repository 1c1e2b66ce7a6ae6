/*
 * Horizontal card carousel that handles each scroll step by picking a target item from its layout
 * manager and smooth-scrolling there. It then logs an impression for that item and remembers it as
 * the current position. Every constructor sets up a horizontal layout manager and a transparent
 * divider spaced by the card margin. Impression logging expects a FeedAdapter and sends collection
 * and article items to both the analytics tracker and the exposure tracker under the source
 * 'hot_feed'.
 */
package com.tortefen.android.widget.recyclerview;

import android.content.Context;
import android.util.AttributeSet;

import com.tortefen.android.R;
import com.tortefen.android.analytics.AnalyticsTracker;
import com.tortefen.android.analytics.ImpressionTracker;
import com.tortefen.android.feed.FeedAdapter;
import com.tortefen.android.rest.model.Collection;
import com.tortefen.android.rest.model.Impressions;
import com.tortefen.android.rest.model.article.Article;

public class FeaturedContentsHRecyclerView extends DisableGNBMovRecyclerView {

    /**
     * Index of the last item scrolled to; it starts at 0, and resetPosition sets it back to 0
     * without moving the list.
     */
    int currentPosition;

    public FeaturedContentsHRecyclerView(Context context) {
        super(context);
        setupLayout(context);
    }

    public FeaturedContentsHRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setupLayout(context);
    }

    public FeaturedContentsHRecyclerView(Context context, AttributeSet attrs,
                             int defStyle) {
        super(context, attrs, defStyle);
        setupLayout(context);
    }

    private void setupLayout(Context context) {
        HorizontalLayoutManager layoutManager = new HorizontalLayoutManager(context);
        // 0 = horizontal orientation
        layoutManager.setOrientation(0);
        addItemDecoration(new DividerBuilder(context).color(context.getResources().getColor(R.color.transparent)).spacing(
                context.getResources().getDimensionPixelSize(R.dimen.card_margin)
                ).build());
    	setLayoutManager(layoutManager);
    }

    public void resetPosition() {
        currentPosition = 0;
    }

    public void logImpression(int position) {
        // This cast sits outside the try, so only the item casts below are guarded against
        // ClassCastException.
        FeedAdapter adapter = (FeedAdapter) getAdapter();
        try {
        if (adapter != null) {
            // Items that are neither collections nor articles are not logged.
            if (adapter.isCollection(position)) {
                Collection collection = (Collection) adapter.getItem(position);
                if (collection != null) {
                    AnalyticsTracker.trackImpression(collection, position, "hot_feed");
                    ImpressionTracker.getInstance().logExposure(Impressions.CollectionExposureEvent.class, collection.id);
                }
            } else if (adapter.isArticle(position)) {
                Article article = (Article) adapter.getItem(position);
                AnalyticsTracker.trackImpression(article, position, "hot_feed");
                ImpressionTracker.getInstance().logExposure(Impressions.ArticleExposureEvent.class, article.id);
            }

        }
        } catch (ClassCastException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void scrollToItem(int dx, final int dy) {
        // The layout manager must be a PositionLayoutManager, which turns the scroll deltas into
        // an item index.
        int scrollPosition = ((PositionLayoutManager)getLayoutManager()).getTargetPosition(dx, dy);
        super.smoothScrollToPosition(scrollPosition);
        // The impression is logged for the target index as soon as the scroll starts, not when it
        // settles.
        logImpression(scrollPosition);
        currentPosition = scrollPosition;
    }

    public int getCurrentPosition() {
        return currentPosition;
    }
}
