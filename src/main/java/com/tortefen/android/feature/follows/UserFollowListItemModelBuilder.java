/*
 * Setters that a Kotlin builder block or Java code calls to fill in one UserFollowListItemModel.
 * Each setter returns the builder, so calls can be chained.
 */
package com.tortefen.android.feature.follows;

import android.graphics.Rect;
import android.graphics.drawable.Drawable;

import androidx.annotation.Nullable;

/**
 * A Epoxy model builder for creating {@link UserFollowListItemModel}.
 */
public interface UserFollowListItemModelBuilder {
  UserFollowListItemModelBuilder nameSequence(@Nullable CharSequence nameSequence);

  UserFollowListItemModelBuilder padding(Rect padding);

  UserFollowListItemModelBuilder logoErrorDrawable(Drawable logoErrorDrawable);

  UserFollowListItemModelBuilder bio(@Nullable CharSequence bio);

  UserFollowListItemModelBuilder following(Boolean following);

  UserFollowListItemModelBuilder logoUrl(String logoUrl);

  UserFollowListItemModelBuilder official(Boolean official);

  /**
   * Both click callbacks are Kotlin function types that take no arguments and return Unit.
   */
  UserFollowListItemModelBuilder onClickFollowButton(kotlin.jvm.functions.Function0<kotlin.Unit> onClickFollowButton);

  UserFollowListItemModelBuilder onClick(kotlin.jvm.functions.Function0<kotlin.Unit> onClick);
}
