/*
 * Adapts an ArrayList to a BaseAdapter, leaving row views to subclasses, and offers a per-row
 * cache of child views. Counts and lookups accept a null list, but addItems appends into the list
 * passed to the constructor, so that list must not be null.
 */
package com.tortefen.android.uicommon;

import android.util.SparseArray;
import android.view.View;
import android.widget.BaseAdapter;

import java.util.ArrayList;

public abstract class ArrayListAdapter<T> extends BaseAdapter {
    protected ArrayList<T> items;

    public static class ViewCache {
        /**
         * Keeps a SparseArray keyed by view id in the root view's tag, so that tag must be unused
         * or already hold this cache. An id that is not found is stored as null and searched for
         * again on the next call.
         */
        public static <T extends View> T findCachedView(View rootView, int id) {
            SparseArray<View> viewCache = (SparseArray<View>)rootView.getTag();

            if (viewCache == null) {
                viewCache = new SparseArray<View>();
                rootView.setTag(viewCache);
            }

            View childView = viewCache.get(id);

            if (childView == null) {
                childView = rootView.findViewById(id);
                viewCache.put(id, childView);
            }

            return (T)childView;
        }
    }

    public ArrayListAdapter(ArrayList<T> items) {
        this.items = items;
    }

    public void addItems(ArrayList<T> items){
        if(items == null) return;
        this.items.addAll(items);
    }

    @Override
    public int getCount() {
        return this.items == null ? 0 : this.items.size();
    }

    @Override
    public Object getItem(int position) {
        if (this.items == null) return null;
        // A position past the end gives null instead of throwing.
        if (position >= this.items.size()) return null;

        return this.items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }
}
