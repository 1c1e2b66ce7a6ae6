/*
 * An Epoxy model that creates its title view in code and binds a title and an optional click
 * listener, making the view clickable only while a listener is set. Setters call onMutation first,
 * and unbind clears the listener so a recycled view does not keep it. As in the see-more model,
 * equality counts the listener only by whether one is set.
 */
package com.tortefen.android.feature.shop.goods.detail;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import com.airbnb.epoxy.EpoxyModel;

/**
 * Model for {@link GoodsDetailRecommendedGoodsTitle}, the title above the recommended goods.
 */
public class GoodsDetailRecommendedGoodsTitleModel extends EpoxyModel<GoodsDetailRecommendedGoodsTitle> {
  private CharSequence title = null;
  private View.OnClickListener onModelClick = null;

  @Override
  public GoodsDetailRecommendedGoodsTitleModel id(@Nullable CharSequence id) {
    super.id(id);
    return this;
  }

  public GoodsDetailRecommendedGoodsTitleModel title(@Nullable CharSequence title) {
    onMutation();
    this.title = title;
    return this;
  }

  public GoodsDetailRecommendedGoodsTitleModel onModelClick(View.OnClickListener onModelClick) {
    onMutation();
    this.onModelClick = onModelClick;
    return this;
  }

  @Override
  public View buildView(ViewGroup parent) {
    GoodsDetailRecommendedGoodsTitle view = new GoodsDetailRecommendedGoodsTitle(parent.getContext());
    view.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    return view;
  }

  @Override
  public void bind(GoodsDetailRecommendedGoodsTitle view) {
    super.bind(view);
    view.setTitle(title);
    view.setOnClickListener(onModelClick);
    // Setting a non-null listener already makes the view clickable; this line also turns clicking
    // off when the listener is null, so a recycled view that was clickable stops taking taps.
    view.setClickable(onModelClick != null);
  }

  @Override
  public void unbind(GoodsDetailRecommendedGoodsTitle view) {
    super.unbind(view);
    // Clickable is left as it was here; the next bind sets it again from its own listener.
    view.setOnClickListener(null);
  }

  @Override
  protected int getDefaultLayout() {
    throw new UnsupportedOperationException("The view is created in code.");
  }

  @Override
  protected int getViewType() {
    return 0;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof GoodsDetailRecommendedGoodsTitleModel) || !super.equals(o)) return false;
    GoodsDetailRecommendedGoodsTitleModel that = (GoodsDetailRecommendedGoodsTitleModel) o;
    return (title == null ? that.title == null : title.equals(that.title))
        && (onModelClick == null) == (that.onModelClick == null);
  }

  @Override
  public int hashCode() {
    // The listener adds 1 or 0, in line with equals.
    return 31 * (31 * super.hashCode() + (title != null ? title.hashCode() : 0)) + (onModelClick != null ? 1 : 0);
  }
}
