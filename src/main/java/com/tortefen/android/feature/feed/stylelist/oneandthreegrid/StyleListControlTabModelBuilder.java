/*
 * Declares the chainable setters a controller uses to configure a control-tab row;
 * StyleListControlTabModel implements them and returns itself from each.
 */
package com.tortefen.android.feature.feed.stylelist.oneandthreegrid;

import androidx.annotation.Nullable;

import com.tortefen.android.feature.shared.ThumbnailType;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public interface StyleListControlTabModelBuilder {

  StyleListControlTabModelBuilder setTooltipVisible(Boolean tooltipVisible);

  StyleListControlTabModelBuilder setOnSimilarUserFilterClick(Function1<? super Boolean, Unit> onSimilarUserFilterClick);

  StyleListControlTabModelBuilder setItemCount(@Nullable CharSequence itemCount);

  StyleListControlTabModelBuilder setItemIdentifier(@Nullable CharSequence id);

  StyleListControlTabModelBuilder setSimilarUserFilterEnabled(Boolean similarUserFilterEnabled);

  /**
   * Required: the implementing model rejects null here and throws in addTo if this was never
   * called.
   */
  StyleListControlTabModelBuilder setViewMode(ThumbnailType viewMode);

  StyleListControlTabModelBuilder setOnViewModeChanged(Function1<? super ThumbnailType, Unit> onViewModeChanged);

  StyleListControlTabModelBuilder setSimilarUserFilterVisible(Boolean similarUserFilterVisible);
}
