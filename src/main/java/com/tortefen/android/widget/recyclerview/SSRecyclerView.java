/*
 * A vertical feed list that switches among grid, list, alternate-list and compact layouts. Each
 * layout has its own layout manager and decoration, built on first use and then reused. Every
 * switch removes the decoration that is attached now, so only one is ever applied. The first
 * applyViewMode call registers the view as its own item touch listener and subscribes to
 * ViewModeEvents on RxBus. An event whose key matches dataKey reapplies the mode and carries the
 * scroll state over to the new layout manager. The subscription is disposed on detach and
 * recreated on reattach, and a gesture detector watches for flings so the list can snap.
 */
package com.tortefen.android.widget.recyclerview;

import android.content.Context;
import android.graphics.Rect;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import androidx.core.view.GestureDetectorCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import com.tortefen.android.R;
import com.tortefen.android.twitter.RxBus;
import com.tortefen.android.feature.feed.SSGridLayoutManager;
import com.tortefen.android.uicommon.EndlessScrollListener;

public class SSRecyclerView extends RecyclerView implements RecyclerView.OnItemTouchListener {
    /**
     * Number of grid columns. Header rows span all of them.
     */
    final int spanCount = 3;
    /**
     * Positions below this value are headers: they take the full grid width and get no grid
     * spacing.
     */
    int headerCount = 1;
    /**
     * Read only when the default list decoration is first built.
     */
    int decorationStartIndex = -1;
    RecyclerView childRecyclerView;
    GestureDetectorCompat gestureDetector;
    boolean touchListenerAttached;
    /**
     * 0 selects the list or alternate layout, 1 the grid, 2 the compact layout, matching the cases
     * in applyViewMode and the visible-position getters.
     */
    public int viewMode;
    String dataKey;
    private SSGridLayoutManager gridLayoutManager;
    /**
     * The decoration now attached. Every layout switch removes it before adding the new one, so
     * decorations never stack.
     */
    RecyclerView.ItemDecoration currentDecoration;
    RecyclerView.ItemDecoration defaultDecoration;
    RecyclerView.ItemDecoration alternateDecoration;
    RecyclerView.ItemDecoration compactDecoration;
    /**
     * When true, mode 0 and unknown modes use the alternate list layout instead of the default
     * one.
     */
    boolean useAlternate;
    private SnappyLinearLayoutManager defaultLayoutManager;
    private SnappyLinearLayoutManager alternateLayoutManager;
    private SnappyLinearLayoutManager compactLayoutManager;
    SpacingDecoration gridDecoration;
    RecyclerView.OnScrollListener scrollListener;
    private Disposable eventsDisposable;

    public SSRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        gestureDetector = new GestureDetectorCompat(getContext(), new FlingGestureListener());
        applyDefaultPadding();
    }

    public SSRecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        gestureDetector = new GestureDetectorCompat(getContext(), new FlingGestureListener());
        applyDefaultPadding();
    }

    private void applyDefaultPadding() {
        // With clipping off, items draw inside the bottom padding, so the last item can scroll
        // above it.
        setClipToPadding(false);
        int bottomPadding = getResources().getDimensionPixelOffset(R.dimen.recyclerview_bottom_padding);
        setPadding(0, 0, 0, bottomPadding );
    }

    @Override
    public boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e) {
        // Each intercepted event is fed to the detector only to observe flings. Returning false
        // leaves normal touch handling to RecyclerView.
        gestureDetector.onTouchEvent(e);
        return false;
    }

    @Override
    public void onTouchEvent(RecyclerView rv, MotionEvent e) {

    }

    @Override
    public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {

    }

    /**
     * Snaps only when a child list has been set and the first attached child's top sits exactly at
     * 0. The Runnable is posted to the child list's queue, so the snap runs after the current
     * touch event. A positive velocity snaps toward the last visible item and a negative one
     * toward the first.
     */
    private void scrollChildAfterLayout(final int velocity) {
        if (childRecyclerView == null || this.getChildCount() <= 0)
            return;

        View child = getChildAt(0);

        if(child != null && child.getTop() == 0) {
            childRecyclerView.post(new Runnable() {
                @Override
                public void run() {
                    SSRecyclerView.this.scrollToSnapPosition(velocity, 0);
                }
            });
        }
    }

    private void useGridLayout() {
        if(gridLayoutManager == null) {
            gridLayoutManager = new SSGridLayoutManager(getContext(), spanCount);
            gridLayoutManager.setOrientation(RecyclerView.VERTICAL);
            int spacing = getContext().getResources().getDimensionPixelOffset(R.dimen.profile_border);
            gridDecoration = new SpacingDecoration(spacing);
            // With headerCount 1, position 0 spans all 3 columns and every later position takes 1
            // column.
            gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    if (position < headerCount)
                        return spanCount;
                    return 1;
                }
            });
        }

        if(currentDecoration != null){
            this.removeItemDecoration(currentDecoration);
        }

        currentDecoration = gridDecoration;
        this.addItemDecoration(gridDecoration);

        this.setLayoutManager(gridLayoutManager);
    }

    private void useListLayout() {

        if(defaultLayoutManager == null) {
            defaultLayoutManager = new SnappyLinearLayoutManager(getContext());
            defaultLayoutManager.setOrientation(RecyclerView.VERTICAL);
            // Kept when it is already non-null, so a decoration given earlier through
            // setHorizontalItemDecoration replaces the built one.
            if(defaultDecoration == null)
                defaultDecoration = new DividerDecoration.Builder(getContext())
                    .drawable(R.drawable.card_body_bottom_bg)
                    .margin(0)
                    .insideItem(true)
                    .startIndex(decorationStartIndex)
                    .size(getResources().getDimensionPixelSize(R.dimen.goods_item_margin))
                    .build();
        }

        if(currentDecoration != null){
            this.removeItemDecoration(currentDecoration);
        }
        currentDecoration = defaultDecoration;
        this.addItemDecoration(defaultDecoration);

        this.setLayoutManager(defaultLayoutManager);
    }

    private void useAlternateLayout() {

        if(alternateLayoutManager == null) {
            alternateLayoutManager = new SnappyLinearLayoutManager(getContext());
            alternateLayoutManager.setOrientation(RecyclerView.VERTICAL);
            // Positions 0 and 1 get no divider offset. Every later item gets goods_item_margin.
            alternateDecoration =  new DividerDecoration.Builder(getContext())
                    .margin(0)
                    .insideItem(true)
                    .drawable(R.drawable.card_body_bottom_bg)
                    .offsetProvider(new DividerDecoration.OffsetProvider() {
                        @Override
                        public int getOffset(int position, RecyclerView parent) {
                            // the first two items get no offset
                            if (position == 1 || position == 0)
                                return 0;
                            return getResources().getDimensionPixelSize(R.dimen.goods_item_margin);
                        }
                    })
                    .build();
        }

        if(currentDecoration != null){
            this.removeItemDecoration(currentDecoration);
        }
        currentDecoration = alternateDecoration;
        this.addItemDecoration(alternateDecoration);

        this.setLayoutManager(alternateLayoutManager);
    }

    private void useCompactLayout() {
        if(compactLayoutManager == null) {
            compactLayoutManager = new SnappyLinearLayoutManager(getContext());
            compactLayoutManager.setOrientation(RecyclerView.VERTICAL);
            compactDecoration =  new DividerDecoration.Builder(getContext())
                    .margin(0)
                    .insideItem(true)
                    .size(0)
                    .build();
        }

        if(currentDecoration != null){
            this.removeItemDecoration(currentDecoration);
        }
        currentDecoration = compactDecoration;
        this.addItemDecoration(compactDecoration);

        this.setLayoutManager(compactLayoutManager);
    }

    /**
     * Only the most recently added listener is remembered, and only it is reset or updated on
     * view-mode changes.
     */
    @Override
    public void addOnScrollListener(OnScrollListener listener) {
        super.addOnScrollListener(listener);
        scrollListener = listener;
    }

    /**
     * Reads from the layout manager of the current mode. Modes other than 0, 1 and 2 return 0. The
     * matching manager must already exist, which applyViewMode ensures for the mode it applied.
     */
    public int getFirstVisiblePosition(){
        switch(viewMode) {

            case 0: // Default Linear View
                return useAlternate? alternateLayoutManager.findFirstVisibleItemPosition() :
                                     defaultLayoutManager.findFirstVisibleItemPosition();
            case 1: // Grid View
                return gridLayoutManager.findFirstVisibleItemPosition();
            case 2: // Compact View ( Linear without Padding )
                return compactLayoutManager.findFirstVisibleItemPosition();
        }

        return 0;
    }

    public int getLastVisiblePosition(){
        switch(viewMode) {

            case 0: // Default Linear View
                return useAlternate? alternateLayoutManager.findLastVisibleItemPosition() :
                                     defaultLayoutManager.findLastVisibleItemPosition();
            case 1: // Grid View
                return gridLayoutManager.findLastVisibleItemPosition();
            case 2: // Compact View ( Linear without Padding )
                return compactLayoutManager.findLastVisibleItemPosition();
        }

        return 0;
    }

    /**
     * Posted on RxBus to ask every SSRecyclerView whose dataKey equals key to switch to viewMode.
     */
    public static class ViewModeEvent  {
        public String key;
        public int viewMode;

        public ViewModeEvent(String key, int viewMode) {
            this.key = key;
            this.viewMode = viewMode;
        }
    }
    /**
     * Posted on RxBus after each event-driven view-mode change, carrying this view's context.
     */
    public static class ContextHolder{
        public Context context;

        public ContextHolder(Context context) {
            this.context = context;
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Resubscribes only if applyViewMode has already registered the view and a detach disposed
        // the old subscription.
        if(touchListenerAttached && eventsDisposable == null)
            subscribeToEvents();
    }

    @Override
    protected void onDetachedFromWindow() {
        if(eventsDisposable != null) {
            eventsDisposable.dispose();
            eventsDisposable = null;
        }
        super.onDetachedFromWindow();
    }

    /**
     * Events are filtered to ViewModeEvent on an io thread and delivered on the main thread, where
     * the layout is changed.
     */
    protected void subscribeToEvents() {
        eventsDisposable = RxBus.getInstance()
                .toObservable()
                .ofType(ViewModeEvent.class)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<ViewModeEvent>() {
                    @Override
                    public void accept(ViewModeEvent event) {
                        if(event.key.equals(dataKey)) {

                            // State is saved from the old layout manager and restored into the new
                            // one, so the scroll position survives the switch.
                            Parcelable parcelable = getLayoutManager().onSaveInstanceState();
                            applyViewMode(event.viewMode, dataKey);

                            // Resets the endless-scroll listener's previous total, so its
                            // load-more tracking starts over for the new layout.
                            if(scrollListener instanceof EndlessScrollListener)
                                ((EndlessScrollListener)scrollListener).resetPreviousTotal();

                            RxBus.getInstance().post(new ContextHolder(getContext()));
                            if(parcelable != null) {
                                getLayoutManager().onRestoreInstanceState(parcelable);
                            }
                        }
                    }
                }, new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) throws Exception {
                                // Errors from the stream are only printed.
                                throwable.printStackTrace();
                            }
                        });
    }

    public int getViewMode() {
        return this.viewMode;
    }

    /**
     * Assumes the current layout manager implements SnapPositionProvider and scrolls to the
     * position it picks from the velocity.
     */
    public void scrollToSnapPosition (int velocityX, int velocityY){
        super.smoothScrollToPosition(((DisableGNBMovRecyclerView.SnapPositionProvider)getLayoutManager()).getFlingPosition(velocityX,velocityY));
    }

    public void applyViewMode(int viewMode, String key) {

        this.viewMode = viewMode;
        this.dataKey = key;

        switch (viewMode) {
            // Catches 0 and every unknown mode, so these get a list layout too.
            default:
                                if(useAlternate)
                                    useAlternateLayout();
                                else
                                    useListLayout();
                                break;
            case 2:
                                useCompactLayout();
                                break;
            case 1:
                                useGridLayout();
                                break;
        }

        // The flag limits touch-listener registration and the first subscription to a single time,
        // however often the mode changes.
        if(!touchListenerAttached) {
            addOnItemTouchListener(this);
            subscribeToEvents();
            touchListenerAttached = true;
        }
    }

    public void setChildRecyclerView(RecyclerView childRecyclerView) {
        this.childRecyclerView = childRecyclerView;
    }

    public void setHeaderCount(int headerCount) {
        this.headerCount = headerCount;
    }

    /**
     * Replaces both the attached decoration and the default list decoration, so a later switch
     * back to the list layout reuses this one. A null argument does nothing.
     */
    public void setHorizontalItemDecoration(ItemDecoration decoration) {
        if(decoration != null) {
            if(currentDecoration != null)
                this.removeItemDecoration(currentDecoration);
            this.removeItemDecoration(defaultDecoration);
            defaultDecoration = decoration;
            currentDecoration = decoration;
            this.addItemDecoration(decoration);
        }
    }

    /**
     * Ignored unless the last added scroll listener is an EndlessScrollListener.
     */
    public void setPreviousTotal(int total) {
        if(scrollListener instanceof EndlessScrollListener)
            ((EndlessScrollListener)scrollListener).setPreviousTotal(total);
    }

    /**
     * Turns a fling into a snap. The velocity sign depends on the directions of both axes, not on
     * the fling speed.
     */
    private class FlingGestureListener extends GestureDetector.SimpleOnGestureListener {

        @Override
        public boolean onDown(MotionEvent e) {
            return super.onDown(e);
        }

        @Override
        public boolean onSingleTapConfirmed(MotionEvent e) {
            return super.onSingleTapConfirmed(e);
        }

        @Override
        public boolean onDoubleTap(MotionEvent e) {
            return super.onDoubleTap(e);
        }

        @Override
        public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
            float fromY = e1.getY();
            float fromX = e1.getX();
            float toY = e2.getY();
            float toX = e2.getX();

            // The finger moving up and left gives +20, which snaps toward the last visible item.
            // Moving down and right gives -20. A fling with no change on either axis matches no
            // branch and does nothing.
            if(fromX > toX && fromY > toY) { // Down to Up swipe
                scrollChildAfterLayout(20);
            }
            else if(toX > fromX && toY > fromY){ // Up to Down swipe
                scrollChildAfterLayout(-20);
            }
            else if(toX > fromX && fromY > toY) { // Left to Right swipe
                scrollChildAfterLayout(-20);
            }
            else if (fromX > toX && toY > fromY) { // Up to Down swipe
                scrollChildAfterLayout(20);
            }

            // The fling is reported as consumed in every case.
            return true;
        }
    }

    /**
     * Spaces grid cells: every non-header cell gets bottom spacing, and the side spacing depends
     * on the column.
     */
    public class SpacingDecoration extends ItemDecoration {

        private int spacing;
        int cardMargin;
        int lastIndex = -1;

        public SpacingDecoration(int spacing) {
            this.spacing = spacing;
            cardMargin = getResources().getDimensionPixelOffset(R.dimen.card_margin);
        }

        private void applyOffsets(Rect rect, int columnIndex) {
            // Negative column indexes leave the horizontal offsets at 0.
            if(columnIndex < 0) return ;

            // The middle column gets no side spacing, while the outer columns get spacing only on
            // the side next to it. With headerCount 1, position 4 is column 0 (right spacing), 5
            // is column 1, and 6 is column 2 (left spacing).
            if (columnIndex == 1) {
                rect.left = 0;
                rect.right = 0;
            }
            else if(columnIndex == 0) {
                rect.left = 0;
                rect.right = spacing;
            }
            else {
                rect.left = spacing;
                rect.right = 0;
            }
        }

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, State state) {
            super.getItemOffsets(outRect, view, parent, state);
            int index = parent.getChildAdapterPosition(view);
            // The rect is cleared first, so header rows end up with zero offsets.
            outRect.set(0, 0, 0 , 0);

            if(index < headerCount)
                return ;
            else {
                outRect.bottom = spacing;
            }

            // Header positions are subtracted so that column counting starts at 0 with the first
            // grid item.
            index -= headerCount;
            applyOffsets(outRect, index % spanCount);
        }
    }
}
