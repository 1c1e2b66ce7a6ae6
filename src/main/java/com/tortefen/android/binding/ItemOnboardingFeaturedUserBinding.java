/*
 * Gives typed access to one featured-user row: profile image, nickname, official badge, follower
 * count and follow button, all found under the row's root view when bind is called. Code that
 * keeps the binding can then update these fields without searching the view tree again.
 */
package com.tortefen.android.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.tortefen.android.R;
import com.tortefen.android.feature.shared.components.UserFollowButton;

/**
 * Binds item_onboarding_featured_user, one row of the onboarding's featured users.
 */
public final class ItemOnboardingFeaturedUserBinding implements ViewBinding {
    @NonNull private final View rootView;

    @NonNull public final ImageView profileImage;

    @NonNull public final TextView nickname;

    /**
     * Declared as a plain View, so only View methods such as visibility are available without a
     * cast.
     */
    @NonNull public final View officialBadge;

    @NonNull public final TextView followerCount;

    @NonNull public final UserFollowButton followButton;

    private ItemOnboardingFeaturedUserBinding(@NonNull View rootView) {
        this.rootView = rootView;
        this.profileImage = rootView.findViewById(R.id.profileImage);
        this.nickname = rootView.findViewById(R.id.nickname);
        this.officialBadge = rootView.findViewById(R.id.officialBadge);
        this.followerCount = rootView.findViewById(R.id.followerCount);
        this.followButton = rootView.findViewById(R.id.followButton);
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemOnboardingFeaturedUserBinding bind(@NonNull View rootView) {
        return new ItemOnboardingFeaturedUserBinding(rootView);
    }
}
