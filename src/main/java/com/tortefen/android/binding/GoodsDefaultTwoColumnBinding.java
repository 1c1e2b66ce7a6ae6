/*
 * Binds the two-column goods layout, a LinearLayout root holding a RecyclerView and a Toolbar.
 * inflate is a shortcut for inflateInto with no parent. Both hand the inflated root to bind, which
 * finds both children by ID or throws, naming the first one missing.
 */
package com.tortefen.android.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.tortefen.android.R;

public final class GoodsDefaultTwoColumnBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final RecyclerView goodsListView;

    @NonNull
    public final Toolbar toolbar;

    private GoodsDefaultTwoColumnBinding(
        @NonNull LinearLayout rootView,
        @NonNull RecyclerView goodsListView,
        @NonNull Toolbar toolbar
    ) {
        this.rootView = rootView;
        this.goodsListView = goodsListView;
        this.toolbar = toolbar;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Calls inflateInto with a null parent and false. The root gets no layout params from a parent
     * and is not attached anywhere.
     */
    @NonNull
    public static GoodsDefaultTwoColumnBinding inflate(@NonNull LayoutInflater inflater) {
        return inflateInto(inflater, null, false);
    }

    @NonNull
    public static GoodsDefaultTwoColumnBinding inflateInto(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates unattached. parent, when given, only shapes the root's layout params.
        View root = inflater.inflate(R.layout.goods_default_two_column, parent, false);
        // Requires a non-null parent when attachToParent is true, since addView is called on it.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static GoodsDefaultTwoColumnBinding bind(@NonNull View rootView) {
        // id is set before each lookup so a missing view can be reported by name.
        int id;
        // goodsListView is checked before toolbar. If both are missing, the exception names
        // goodsListView.
        missingId: {
            id = R.id.goodsListView;
            RecyclerView goodsListView = rootView.findViewById(id);
            if (goodsListView == null) {
                break missingId;
            }

            id = R.id.toolbar;
            Toolbar toolbar = rootView.findViewById(id);
            if (toolbar == null) {
                break missingId;
            }

            // The root must be a LinearLayout. The cast runs only after both lookups succeed.
            return new GoodsDefaultTwoColumnBinding((LinearLayout) rootView, goodsListView, toolbar);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
