/*
 * Declares the chained setters callers use to configure a recommended-user header.
 * RecommendedUserHeaderModel implements each one and returns itself, so the calls can be strung
 * together before the model is added to a controller.
 */
package com.tortefen.ui.epoxy.feed;

import android.view.View;

import androidx.annotation.Nullable;

import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

public interface RecommendedUserHeaderModelBuilder {

    RecommendedUserHeaderModelBuilder userInfoSubText(@Nullable CharSequence text);

    RecommendedUserHeaderModelBuilder onUserClick(View.OnClickListener listener);

    RecommendedUserHeaderModelBuilder userName(@Nullable CharSequence text);

    RecommendedUserHeaderModelBuilder official(Boolean official);

    RecommendedUserHeaderModelBuilder idWithVarargs(@Nullable CharSequence key, @Nullable CharSequence... extraKeys);

    /**
     * Takes a state-change listener; in the model, this is the listener that
     * onVisibilityStateChanged invokes.
     */
    RecommendedUserHeaderModelBuilder onVisibilityChangedListener(OnModelVisibilityStateChangedListener<RecommendedUserHeaderModel, RecommendedUserHeader> listener);

    RecommendedUserHeaderModelBuilder userThumbnail(String userThumbnail);

    RecommendedUserHeaderModelBuilder followState(boolean followState);

    RecommendedUserHeaderModelBuilder onFollowClick(View.OnClickListener listener);

}
