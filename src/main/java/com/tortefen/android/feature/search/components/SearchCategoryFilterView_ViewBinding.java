/*
 * Fills SearchCategoryFilterView's categoryButton and sortButton with Utils.b results for two ids
 * under a source view, typed as SearchCategorySelectTextView and GoodsOrderButton. It holds the
 * target until unbind() nulls both fields.
 */
package com.tortefen.android.feature.search.components;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tortefen.android.R;
import com.tortefen.android.feature.shared.components.GoodsOrderButton;

public final class SearchCategoryFilterView_ViewBinding implements Unbinder {
  private SearchCategoryFilterView target;

  @UiThread
  public SearchCategoryFilterView_ViewBinding(SearchCategoryFilterView target) {
    // The one-argument form passes the target as its own source view.
    this(target, target);
  }

  @UiThread
  public SearchCategoryFilterView_ViewBinding(SearchCategoryFilterView target, View source) {
    target.categoryButton = Utils.b(source, R.id.searchGoodsCategoryTextViewId, "field 'categoryButton'", SearchCategorySelectTextView.class);
    target.sortButton = Utils.b(source, R.id.searchGoodsSortTextViewId, "field 'sortButton'", GoodsOrderButton.class);
    this.target = target;
  }

  @Override
  public void unbind() {
    SearchCategoryFilterView target = this.target;
    // Unbinding twice throws IllegalStateException, because target is already null after the first
    // call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.categoryButton = null;
    target.sortButton = null;
  }
}
