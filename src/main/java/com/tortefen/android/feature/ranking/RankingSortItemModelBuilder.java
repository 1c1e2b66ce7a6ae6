/*
 * Declares the chainable setters for a sort item model; each returns the builder, and id, title
 * and description accept null.
 */
package com.tortefen.android.feature.ranking;

import android.view.View;

import androidx.annotation.Nullable;

/**
 * RankingSortItemModel 의 속성을 설정하는 빌더 인터페이스입니다.
 */
public interface RankingSortItemModelBuilder {

  RankingSortItemModelBuilder selected(Boolean selected);

  RankingSortItemModelBuilder id(@Nullable CharSequence key);

  RankingSortItemModelBuilder onClick(View.OnClickListener onClick);

  RankingSortItemModelBuilder title(@Nullable CharSequence title);

  RankingSortItemModelBuilder description(@Nullable CharSequence description);

}
