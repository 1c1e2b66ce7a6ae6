/*
 * Declares chainable setters for FollowItemModel, each returning this builder so calls can be
 * strung together. The follow and selected flags take a boxed Boolean, so null can be passed, and
 * setName and setNameSequence both take a nullable CharSequence.
 */
package com.tortefen.android.feature.follows;

import android.graphics.Rect;
import android.graphics.drawable.Drawable;

import androidx.annotation.Nullable;

/**
 * A Epoxy model builder for creating {@link FollowItemModel}.
 */
public interface FollowItemModelBuilder {

  FollowItemModelBuilder setOnClick(kotlin.jvm.functions.Function0<kotlin.Unit> onClick);

  FollowItemModelBuilder setOnClickFollowButton(kotlin.jvm.functions.Function0<kotlin.Unit> onClickFollowButton);

  FollowItemModelBuilder setName(@Nullable CharSequence name);

  FollowItemModelBuilder setLogoErrorDrawable(Drawable logoErrorDrawable);

  FollowItemModelBuilder setNameSequence(@Nullable CharSequence nameSequence);

  FollowItemModelBuilder setFollowing(Boolean isFollowing);

  FollowItemModelBuilder setPadding(Rect padding);

  FollowItemModelBuilder setSelected(Boolean isSelected);

  /**
   * Varargs, so any number of counts, or none at all, can be given.
   */
  FollowItemModelBuilder setProductCounts(@Nullable Number... productCounts);

  FollowItemModelBuilder setLogoUrl(String logoUrl);

}
