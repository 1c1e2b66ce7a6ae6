/*
 * Binds the my-page screen, whose root is a LinearLayout, to typed references for its cart, search
 * and setting buttons, its toolbar, a swipe-refresh container and the uploaded-styles list. The
 * only inflate form builds the layout unattached, can add the root to the parent, and then calls
 * bind. bind looks up six children by ID in a fixed order inside a labeled block. The first null
 * lookup breaks out with id still naming that view, and the code after the block turns it into a
 * NullPointerException.
 */
package com.tortefen.android.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.tortefen.android.R;
import com.tortefen.android.feature.profile.mypage.MyProfileRecyclerView;
import com.tortefen.ui.component.CartButton;

public final class MyPageBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final CartButton cartButton;

    @NonNull
    public final SwipeRefreshLayout refreshLayout;

    @NonNull
    public final ImageView searchButton;

    @NonNull
    public final ImageView settingButton;

    @NonNull
    public final Toolbar toolbar;

    @NonNull
    public final MyProfileRecyclerView uploadStylesList;

    private MyPageBinding(@NonNull LinearLayout rootView, @NonNull CartButton cartButton,
        @NonNull SwipeRefreshLayout refreshLayout, @NonNull ImageView searchButton,
        @NonNull ImageView settingButton, @NonNull Toolbar toolbar,
        @NonNull MyProfileRecyclerView uploadStylesList) {
        this.rootView = rootView;
        this.cartButton = cartButton;
        this.refreshLayout = refreshLayout;
        this.searchButton = searchButton;
        this.settingButton = settingButton;
        this.toolbar = toolbar;
        this.uploadStylesList = uploadStylesList;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static MyPageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
        boolean attachToParent) {
        // With attachToRoot false, the returned view is the LinearLayout root rather than the
        // parent, which the cast in bind depends on.
        View root = inflater.inflate(R.layout.fragment_my_page, parent, false);
        if (attachToParent) {
            // The parent must be non-null when attachToParent is true, or this call throws
            // NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MyPageBinding bind(@NonNull View rootView) {
        int id;
        // The lookups run cart, refresh, search, setting, toolbar, then the list. For example, if
        // both searchButton and toolbar are missing, only searchButton is reported, because the
        // break happens at the first failure.
        missingId: {
            id = R.id.cartButton;
            CartButton cartButton = rootView.findViewById(R.id.cartButton);
            if (cartButton == null) {
                break missingId;
            }

            id = R.id.refreshLayout;
            SwipeRefreshLayout refreshLayout = rootView.findViewById(R.id.refreshLayout);
            if (refreshLayout == null) {
                break missingId;
            }

            id = R.id.searchButton;
            ImageView searchButton = rootView.findViewById(R.id.searchButton);
            if (searchButton == null) {
                break missingId;
            }

            id = R.id.settingButton;
            ImageView settingButton = rootView.findViewById(R.id.settingButton);
            if (settingButton == null) {
                break missingId;
            }

            id = R.id.toolbar;
            Toolbar toolbar = rootView.findViewById(R.id.toolbar);
            if (toolbar == null) {
                break missingId;
            }

            id = R.id.uploadStylesList;
            MyProfileRecyclerView uploadStylesList = rootView.findViewById(R.id.uploadStylesList);
            if (uploadStylesList == null) {
                break missingId;
            }

            // The cast requires a LinearLayout root. Any other root type throws ClassCastException
            // after all six lookups succeeded.
            return new MyPageBinding((LinearLayout) rootView, cartButton, refreshLayout,
                searchButton, settingButton, toolbar, uploadStylesList);
        }
        // getResourceName returns the ID in package:type/entry form, so the message identifies
        // both the resource type and the entry name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
