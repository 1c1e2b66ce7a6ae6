/*
 * Wraps the inflated browse screen in a holder whose public final fields give typed access to
 * eleven child views of R.layout.fragment_browse. inflate builds the view tree and passes its root
 * to bind. bind looks up each child by ID in the order the fields are declared. It then either
 * returns a fully populated holder or throws, naming the first ID it could not find. Every field
 * is assigned once, in the private constructor, and never changes afterwards.
 */
package com.tortefen.android.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.tabs.TabLayout;
import com.tortefen.android.R;
import com.tortefen.android.feature.browse.BrowseToolbar;
import com.tortefen.android.feature.shared.components.TabViewPager;

public final class FragmentBrowseBinding implements ViewBinding {
    /**
     * Holds the view passed to bind, which getRoot returns. bind only gets here if that view is a
     * FrameLayout; otherwise the cast at the end of bind throws a ClassCastException.
     */
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final AppBarLayout appBarLayout;

    @NonNull
    public final TextView bannerPageIndicator;

    @NonNull
    public final TextView bannerSubTitle;

    @NonNull
    public final TextView bannerTitle;

    @NonNull
    public final ViewPager2 bannerViewPager;

    @NonNull
    public final CollapsingToolbarLayout collapsingToolbarLayout;

    @NonNull
    public final Toolbar dummyToolbar;

    @NonNull
    public final View gradientView;

    @NonNull
    public final BrowseToolbar searchToolbar;

    @NonNull
    public final TabLayout tabLayout;

    @NonNull
    public final TabViewPager viewPager;

    private FragmentBrowseBinding(
        @NonNull FrameLayout rootView,
        @NonNull AppBarLayout appBarLayout,
        @NonNull TextView bannerPageIndicator,
        @NonNull TextView bannerSubTitle,
        @NonNull TextView bannerTitle,
        @NonNull ViewPager2 bannerViewPager,
        @NonNull CollapsingToolbarLayout collapsingToolbarLayout,
        @NonNull Toolbar dummyToolbar,
        @NonNull View gradientView,
        @NonNull BrowseToolbar searchToolbar,
        @NonNull TabLayout tabLayout,
        @NonNull TabViewPager viewPager
    ) {
        this.rootView = rootView;
        this.appBarLayout = appBarLayout;
        this.bannerPageIndicator = bannerPageIndicator;
        this.bannerSubTitle = bannerSubTitle;
        this.bannerTitle = bannerTitle;
        this.bannerViewPager = bannerViewPager;
        this.collapsingToolbarLayout = collapsingToolbarLayout;
        this.dummyToolbar = dummyToolbar;
        this.gradientView = gradientView;
        this.searchToolbar = searchToolbar;
        this.tabLayout = tabLayout;
        this.viewPager = viewPager;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentBrowseBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
        // Giving parent with attachToRoot false lets the inflater make layout params for the root
        // from parent without adding it. When parent is null, no such params are made.
        View root = inflater.inflate(R.layout.fragment_browse, parent, false);
        // parent must be non-null whenever attachToParent is true, or addView throws a
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentBrowseBinding bind(@NonNull View rootView) {
        // id is set before each lookup so a missing view can be reported by name.
        int id;
        // A failed lookup breaks out of this block. That skips the constructor call and falls
        // through to the throw below, with id still holding the ID that failed.
        missingId: {
            id = R.id.appBarLayout;
            // findViewById searches rootView and all its descendants, so a view nested at any
            // depth is found. If several views share an ID, the first one found is bound.
            AppBarLayout appBarLayout = rootView.findViewById(id);
            if (appBarLayout == null) {
                break missingId;
            }

            id = R.id.bannerPageIndicator;
            TextView bannerPageIndicator = rootView.findViewById(id);
            if (bannerPageIndicator == null) {
                break missingId;
            }

            id = R.id.bannerSubTitle;
            TextView bannerSubTitle = rootView.findViewById(id);
            if (bannerSubTitle == null) {
                break missingId;
            }

            id = R.id.bannerTitle;
            TextView bannerTitle = rootView.findViewById(id);
            if (bannerTitle == null) {
                break missingId;
            }

            id = R.id.bannerViewPager;
            ViewPager2 bannerViewPager = rootView.findViewById(id);
            if (bannerViewPager == null) {
                break missingId;
            }

            id = R.id.collapsingToolbarLayout;
            CollapsingToolbarLayout collapsingToolbarLayout = rootView.findViewById(id);
            if (collapsingToolbarLayout == null) {
                break missingId;
            }

            id = R.id.dummyToolbar;
            Toolbar dummyToolbar = rootView.findViewById(id);
            if (dummyToolbar == null) {
                break missingId;
            }

            id = R.id.gradientView;
            View gradientView = rootView.findViewById(id);
            if (gradientView == null) {
                break missingId;
            }

            id = R.id.searchToolbar;
            BrowseToolbar searchToolbar = rootView.findViewById(id);
            if (searchToolbar == null) {
                break missingId;
            }

            id = R.id.tabLayout;
            TabLayout tabLayout = rootView.findViewById(id);
            if (tabLayout == null) {
                break missingId;
            }

            id = R.id.viewPager;
            TabViewPager viewPager = rootView.findViewById(id);
            if (viewPager == null) {
                break missingId;
            }

            // Reached only when every lookup succeeded. Because lookups run in field order, when
            // both appBarLayout and tabLayout are missing, appBarLayout is the one reported.
            return new FragmentBrowseBinding((FrameLayout) rootView, appBarLayout,
                    bannerPageIndicator, bannerSubTitle, bannerTitle, bannerViewPager,
                    collapsingToolbarLayout, dummyToolbar, gradientView, searchToolbar, tabLayout,
                    viewPager);
        }
        // getResourceName turns the int ID into its full resource name. For a missing bannerTitle,
        // the message ends in a name of the form package:id/bannerTitle.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
