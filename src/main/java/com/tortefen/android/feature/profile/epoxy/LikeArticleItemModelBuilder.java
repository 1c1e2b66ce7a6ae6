/*
 * Chainable setters for a liked-article row: setCover takes a plain String, setTitle a nullable
 * CharSequence, and each call returns the builder.
 */
package com.tortefen.android.feature.profile.epoxy;

import android.view.View;

import androidx.annotation.Nullable;

public interface LikeArticleItemModelBuilder {


    LikeArticleItemModelBuilder setOnClick(
        View.OnClickListener onClick);

    LikeArticleItemModelBuilder setTitle(
        @Nullable CharSequence title);


    LikeArticleItemModelBuilder setCover(
        String cover);


    LikeArticleItemModelBuilder id(
        @Nullable CharSequence key);
}
