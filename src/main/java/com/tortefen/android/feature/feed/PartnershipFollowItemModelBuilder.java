/*
 * Chained setters for the follow-row model, each returning the builder. PartnershipFollowItemModel
 * implements them by calling onMutation and then storing the value; withId forwards to
 * id(CharSequence).
 */
package com.tortefen.android.feature.feed;

import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.Nullable;

import com.tortefen.ui.widgets.FollowButton;

public interface PartnershipFollowItemModelBuilder {
    PartnershipFollowItemModelBuilder summary(@Nullable CharSequence summary);

    PartnershipFollowItemModelBuilder name(@Nullable CharSequence name);

    PartnershipFollowItemModelBuilder followClickListener(View.OnClickListener followClickListener);

    PartnershipFollowItemModelBuilder profileFallbackDrawable(Drawable profileFallbackDrawable);

    PartnershipFollowItemModelBuilder followStatus(FollowButton.FollowingState followStatus);

    PartnershipFollowItemModelBuilder withId(@Nullable CharSequence id);

    /**
     * In the implementing model, the full bind skips a null Rect.
     */
    PartnershipFollowItemModelBuilder padding(Rect padding);

    PartnershipFollowItemModelBuilder profile(String profile);

    PartnershipFollowItemModelBuilder clickListener(View.OnClickListener clickListener);
}
