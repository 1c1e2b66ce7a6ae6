/*
 * Binds the shopping-status detail screen, whose root is a ConstraintLayout, to its cart button,
 * tab layout, toolbar and view pager. The one-argument inflate delegates with no parent and no
 * attaching. The three-argument form inflates unattached, can add the root to the parent, and
 * calls bind. bind looks up the four children in field order and throws an exception with the
 * resource name of the first one missing.
 */
package com.tortefen.android.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.tortefen.android.R;
import com.tortefen.android.feature.shared.components.BaseSupportTabLayout;
import com.tortefen.android.feature.shared.components.TabViewPager;
import com.tortefen.ui.component.CartButton;

public final class ShoppingStatusDetailBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final CartButton cartButton;

    @NonNull
    public final BaseSupportTabLayout tabLayout;

    @NonNull
    public final Toolbar toolbar;

    @NonNull
    public final TabViewPager viewPager;

    private ShoppingStatusDetailBinding(@NonNull ConstraintLayout rootView,
        @NonNull CartButton cartButton, @NonNull BaseSupportTabLayout tabLayout,
        @NonNull Toolbar toolbar, @NonNull TabViewPager viewPager) {
        this.rootView = rootView;
        this.cartButton = cartButton;
        this.tabLayout = tabLayout;
        this.toolbar = toolbar;
        this.viewPager = viewPager;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ShoppingStatusDetailBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent and false, the addView branch is skipped, so this form never touches
        // a parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ShoppingStatusDetailBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
        // With attachToRoot false, the returned view is the ConstraintLayout root that bind casts;
        // a non-null parent only supplies layout params.
        View root = inflater.inflate(R.layout.activity_my_shopping_status_detail, parent, false);
        if (attachToParent) {
            // The parent must be non-null when attachToParent is true, or this call throws
            // NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ShoppingStatusDetailBinding bind(@NonNull View rootView) {
        int id;
        // The lookups run cart, tabs, toolbar, then pager. For example, if the tab layout is
        // missing, the break happens with id equal to tabLayout, and the toolbar and pager are
        // never searched.
        missingId: {
            id = R.id.cartButton;
            CartButton cartButton = rootView.findViewById(R.id.cartButton);
            if (cartButton == null) {
                break missingId;
            }

            id = R.id.tabLayout;
            BaseSupportTabLayout tabLayout = rootView.findViewById(R.id.tabLayout);
            if (tabLayout == null) {
                break missingId;
            }

            id = R.id.toolbar;
            Toolbar toolbar = rootView.findViewById(R.id.toolbar);
            if (toolbar == null) {
                break missingId;
            }

            id = R.id.viewPager;
            TabViewPager viewPager = rootView.findViewById(R.id.viewPager);
            if (viewPager == null) {
                break missingId;
            }

            // The cast requires a ConstraintLayout root. Any other root type throws
            // ClassCastException after all four lookups succeeded.
            return new ShoppingStatusDetailBinding((ConstraintLayout) rootView, cartButton,
                tabLayout, toolbar, viewPager);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
