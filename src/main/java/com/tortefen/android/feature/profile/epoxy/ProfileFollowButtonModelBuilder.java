/*
 * Chainable setters for a profile follow-button row model; each returns the builder so calls can
 * chain.
 */
package com.tortefen.android.feature.profile.epoxy;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.DrawableRes;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.annotation.StyleRes;

import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

public interface ProfileFollowButtonModelBuilder {


    ProfileFollowButtonModelBuilder setStyle(
        @StyleRes int style);

    ProfileFollowButtonModelBuilder setIconRes(
        @DrawableRes int iconRes);

    ProfileFollowButtonModelBuilder setTextRes(
        @StringRes int textRes);

    ProfileFollowButtonModelBuilder setOnClick(
        View.OnClickListener onClick);

    ProfileFollowButtonModelBuilder setOnVisibilityChangedListener(
        OnModelVisibilityStateChangedListener<ProfileFollowButtonModel_, ProfileFollowButton> onVisibilityChanged);

    /**
     * Takes a Rect, so the left, top, right and bottom values come as one value.
     */
    ProfileFollowButtonModelBuilder setPadding(
        Rect padding);


    ProfileFollowButtonModelBuilder id(
        @Nullable CharSequence key);
}
