/*
 * Declares the chained setters that BrowseGoodsCategoryShortcutsRowModel implements: a composite
 * id, the shortcut list, padding and a click callback that receives the tapped category.
 */
package com.tortefen.android.feature.browse.goods.epoxy;

import android.graphics.Rect;

import androidx.annotation.Nullable;

import com.tortefen.network.model.browse.BrowseHomeShortcuts;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * A builder interface to generate {@link BrowseGoodsCategoryShortcutsRowModel} instances.
 */
public interface BrowseGoodsCategoryShortcutsRowModelBuilder {
  /**
   * Set the initial id for this model
   */
  BrowseGoodsCategoryShortcutsRowModelBuilder idWithSuffixes(@Nullable CharSequence charSequence,
      @Nullable CharSequence... charSequences);

  /**
   * The model's version throws IllegalArgumentException on null and must be called before the
   * model is added.
   */
  BrowseGoodsCategoryShortcutsRowModelBuilder shortcuts(List<BrowseHomeShortcuts.Category> shortcuts);

  BrowseGoodsCategoryShortcutsRowModelBuilder padding(Rect padding);

  BrowseGoodsCategoryShortcutsRowModelBuilder onClick(
      Function1<? super BrowseHomeShortcuts.Category, Unit> onClick);
}
