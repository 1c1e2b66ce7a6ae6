/*
 * Drives paging for a RecyclerView that must be an SSRecyclerView. Each scroll callback reads the
 * visible and total item counts and reports changes of the first visible position to subclasses.
 * It then reports scroll progress and calls onLoadMore once the list end comes near. isLoading
 * starts true and clears only when the item count grows past previousTotal, so a new load waits
 * until the last one adds items. maxPageIndex keeps the furthest last-visible position seen.
 */
package com.tortefen.android.uicommon;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.tortefen.android.feature.feed.SSGridLayoutManager;
import com.tortefen.android.widget.recyclerview.SSRecyclerView;

/**
 * Endless scroll listener
 */
abstract public class EndlessScrollListener extends RecyclerView.OnScrollListener {
    // The total item count after the last load
    private int previousTotal = 0;
    // True if we are still waiting for the last set of data to load.
    private boolean isLoading = true;
    // The minimum amount of items to have below your current scroll position before loading more.
    private int visibleThreshold = 5;
    int firstVisibleItem, visibleItemCount, totalItemCount;
    int previousFirstVisible = -1;

    private LinearLayoutManager layoutManager;
    public int maxPageIndex;

    public EndlessScrollListener(LinearLayoutManager layoutManager) {
        this.layoutManager = layoutManager;
        notifyOnFirstVisibleChange = false;
    }

    public void resetPreviousTotal() {
        previousTotal = 0;
    }

    boolean notifyOnFirstVisibleChange;

    public void setNotifyOnFirstVisibleChange(boolean value) {
        notifyOnFirstVisibleChange = value;
    }

    public void setPreviousTotal(int value) {
        previousTotal = value;
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        super.onScrollStateChanged(recyclerView, newState);
    }

    @Override
    public void onScrolled(RecyclerView view, int dx, int dy) {
        super.onScrolled(view, dx, dy);

        visibleItemCount = view.getChildCount();
        totalItemCount = view.getLayoutManager().getItemCount();

        // The casts throw ClassCastException for any view that is not an SSRecyclerView.
        firstVisibleItem = ((SSRecyclerView) view).getFirstVisiblePosition() ;
        int lastVisibleItem = ((SSRecyclerView) view).getLastVisiblePosition() ;

        if(notifyOnFirstVisibleChange) {
            if(previousFirstVisible != firstVisibleItem) {
                onFirstVisibleChanged(firstVisibleItem);
            }
        }

        previousFirstVisible = firstVisibleItem;

        if(lastVisibleItem > maxPageIndex) {
            maxPageIndex = lastVisibleItem;
        }

        if (isLoading) {
            // Example: with previousTotal 20 and the adapter grown to 40, loading ends and
            // previousTotal becomes 40.
            if (totalItemCount > previousTotal) {
                isLoading = false;
                previousTotal = totalItemCount;
            }
        }

        onScrollUpdate(previousFirstVisible, lastVisibleItem, dy);

         // Example: total 40, 8 children, first visible 27 gives 32 <= 32, so a load starts.
         // Unless the layout manager is an SSGridLayoutManager, a callback with zero dx and dy
         // does not trigger it.
         if (!isLoading && (totalItemCount - visibleItemCount)
                <= (firstVisibleItem + visibleThreshold) && (view.getLayoutManager() instanceof SSGridLayoutManager || dx != 0 || dy != 0)) {
            // End has been reached
            onLoadMore();

            isLoading = true;
        }
    }

    public abstract void onLoadMore();

    public abstract void onFirstVisibleChanged(int pos);

    public abstract void onScrollUpdate(int firstVisibleItem, int lastItemPosition, int dy);
}
