/*
 * Declares chained setters for a row of BrowseHomeShortcuts.Operation items: a composite id, the
 * operation list, padding and a click callback that receives the tapped operation.
 */
package com.tortefen.android.feature.browse.goods.epoxy;

import android.graphics.Rect;

import androidx.annotation.Nullable;

import com.tortefen.network.model.browse.BrowseHomeShortcuts;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public interface BrowseGoodsOperationShortcutsRowModelBuilder {
  /**
   * Set the initial id for this model
   */
  BrowseGoodsOperationShortcutsRowModelBuilder idWithSuffixes(@Nullable CharSequence charSequence,
      @Nullable CharSequence... charSequences);

  /**
   * Takes Operation items, not the Category items that the category row builder takes.
   */
  BrowseGoodsOperationShortcutsRowModelBuilder shortcuts(
      List<BrowseHomeShortcuts.Operation> shortcuts);

  BrowseGoodsOperationShortcutsRowModelBuilder padding(Rect padding);

  BrowseGoodsOperationShortcutsRowModelBuilder onClick(
      Function1<? super BrowseHomeShortcuts.Operation, Unit> onClick);
}
