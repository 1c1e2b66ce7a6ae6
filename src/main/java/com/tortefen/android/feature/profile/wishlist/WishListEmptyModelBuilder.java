/*
 * Chaining setters for the empty-state model: an id and the see-goods button click listener.
 */
package com.tortefen.android.feature.profile.wishlist;

import android.view.View;

import androidx.annotation.Nullable;

public interface WishListEmptyModelBuilder {
    WishListEmptyModelBuilder id(@Nullable CharSequence charSequence);

    WishListEmptyModelBuilder onSeeGoodsButtonClick(View.OnClickListener onClickListener);
}
