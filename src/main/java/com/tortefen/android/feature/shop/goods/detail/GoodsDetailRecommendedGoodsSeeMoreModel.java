/*
 * An Epoxy model that builds its view in code and binds a label and a click listener onto it, with
 * an optional visibility-state callback. Setters call onMutation before changing a field, so Epoxy
 * can flag changes made to a model already added to a controller. Equality compares the text by
 * value but the click listener only by whether one is set, so swapping one non-null listener for
 * another does not count as a change and the row is not rebound.
 */
package com.tortefen.android.feature.shop.goods.detail;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

/**
 * Model for {@link GoodsDetailRecommendedGoodsSeeMore}, the "see more" row under the recommended
 * goods.
 */
public class GoodsDetailRecommendedGoodsSeeMoreModel extends EpoxyModel<GoodsDetailRecommendedGoodsSeeMore>
    implements GoodsDetailRecommendedGoodsSeeMoreModelBuilder {
  private CharSequence text = null;
  private View.OnClickListener onClick = null;
  private OnModelVisibilityStateChangedListener<GoodsDetailRecommendedGoodsSeeMoreModel, GoodsDetailRecommendedGoodsSeeMore> onVisibilityStateChanged = null;

  @Override
  public GoodsDetailRecommendedGoodsSeeMoreModel setId(@Nullable CharSequence id) {
    // Routes through id() so both names set the same Epoxy id.
    id(id);
    return this;
  }

  @Override
  public GoodsDetailRecommendedGoodsSeeMoreModel id(@Nullable CharSequence id) {
    // Returns this model's own type so chained setters keep it.
    super.id(id);
    return this;
  }

  @Override
  public GoodsDetailRecommendedGoodsSeeMoreModel setText(@Nullable CharSequence text) {
    onMutation();
    this.text = text;
    return this;
  }

  @Override
  public GoodsDetailRecommendedGoodsSeeMoreModel onClick(View.OnClickListener onClick) {
    onMutation();
    this.onClick = onClick;
    return this;
  }

  @Override
  public GoodsDetailRecommendedGoodsSeeMoreModel onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<GoodsDetailRecommendedGoodsSeeMoreModel, GoodsDetailRecommendedGoodsSeeMore> listener) {
    onMutation();
    this.onVisibilityStateChanged = listener;
    return this;
  }

  @Override
  public View buildView(ViewGroup parent) {
    GoodsDetailRecommendedGoodsSeeMore view = new GoodsDetailRecommendedGoodsSeeMore(parent.getContext());
    view.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    return view;
  }

  @Override
  public void bind(GoodsDetailRecommendedGoodsSeeMore view) {
    super.bind(view);
    // The label and listener are written on every bind; a null listener is passed to the view as
    // is.
    view.setLabel(text);
    view.setOnClick(onClick);
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, GoodsDetailRecommendedGoodsSeeMore view) {
    // The caller's callback runs before Epoxy's own handling of the visibility change.
    if (onVisibilityStateChanged != null) {
      onVisibilityStateChanged.onVisibilityStateChanged(this, view, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, view);
  }

  @Override
  protected int getDefaultLayout() {
    // buildView creates the view, so no layout resource exists for this model and asking for one
    // throws.
    throw new UnsupportedOperationException("The view is created in code.");
  }

  @Override
  protected int getViewType() {
    // Overridden so Epoxy takes the view type from here instead of from the default layout, which
    // would throw.
    return 0;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof GoodsDetailRecommendedGoodsSeeMoreModel) || !super.equals(o)) return false;
    GoodsDetailRecommendedGoodsSeeMoreModel that = (GoodsDetailRecommendedGoodsSeeMoreModel) o;
    // The visibility callback plays no part in equality, and the listener counts only by presence.
    return (text == null ? that.text == null : text.equals(that.text))
        && (onClick == null) == (that.onClick == null);
  }

  @Override
  public int hashCode() {
    // Hashes the listener as 1 or 0 to match how equals compares it.
    return 31 * (31 * super.hashCode() + (text != null ? text.hashCode() : 0)) + (onClick != null ? 1 : 0);
  }
}
