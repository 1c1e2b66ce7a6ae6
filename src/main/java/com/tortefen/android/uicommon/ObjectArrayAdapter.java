/*
 * Base for adapters over a plain Object array. Subclasses supply the count and row views, and
 * ObjectViewCache keeps child views in the root view's tag, as ArrayListAdapter.ViewCache does.
 */
package com.tortefen.android.uicommon;

import android.util.SparseArray;
import android.view.View;
import android.widget.BaseAdapter;

abstract public class ObjectArrayAdapter extends BaseAdapter {
    public Object[] items;

    public static class ObjectViewCache {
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

    /**
     * Leaves items null until the public field is assigned.
     */
    public ObjectArrayAdapter() {
    }

    public ObjectArrayAdapter(Object[] items) {
        this.items = items;
    }

    public Object getItem(int position) {
        // A null or empty array gives null; otherwise position must lie inside the array or the
        // index access throws.
        if (this.items == null || this.items.length == 0) return null;
        return this.items[position];
    }

    @Override
    public long getItemId(int position) {
        return position;
    }
}
