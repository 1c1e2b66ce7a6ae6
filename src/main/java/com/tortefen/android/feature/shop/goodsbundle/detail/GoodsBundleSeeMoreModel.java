/*
 * Describes one "see more" row for an Epoxy list that fills its parent in both directions. The
 * model builds a GoodsBundleSeeMore view in code and carries a single optional click listener,
 * which bind attaches and unbind removes. No field is required, so addTo runs no extra check after
 * adding. equals and hashCode compare the click listener and the four lifecycle listeners only by
 * whether each is set. The two-argument bind uses the same presence test to decide whether to
 * touch the view.
 */
package com.tortefen.android.feature.shop.goodsbundle.detail;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

public class GoodsBundleSeeMoreModel extends EpoxyModel<GoodsBundleSeeMore> implements GeneratedModel<GoodsBundleSeeMore> {
  /**
   * Set through onClick(), null by default, and passed as-is to the view's setOnClick.
   */
  private View.OnClickListener onClickListener;
  /**
   * These four listeners are invoked from handlePostBind, unbind, onVisibilityChanged and
   * onVisibilityStateChanged respectively, and only when non-null.
   */
  private OnModelBoundListener<GoodsBundleSeeMoreModel, GoodsBundleSeeMore> onModelBoundListener_epoxyGeneratedModelCallback;
  private OnModelUnboundListener<GoodsBundleSeeMoreModel, GoodsBundleSeeMore> onModelUnboundListener_epoxyGeneratedModelCallback;
  private OnModelVisibilityStateChangedListener<GoodsBundleSeeMoreModel, GoodsBundleSeeMore> onVisibilityStateChangedListener_epoxyGeneratedModelCallback;
  private OnModelVisibilityChangedListener<GoodsBundleSeeMoreModel, GoodsBundleSeeMore> onVisibilityChangedListener_epoxyGeneratedModelCallback;

  public GoodsBundleSeeMoreModel() {
    this.onClickListener = null;
  }

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    addWithDebugValidation(controller);
  }

  @Override
  public GoodsBundleSeeMore buildView(ViewGroup parent) {
    GoodsBundleSeeMore v = new GoodsBundleSeeMore(parent.getContext());
    // MATCH_PARENT on both axes means the item takes the full size the list gives it, not the size
    // of its content.
    v.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.MarginLayoutParams.MATCH_PARENT, ViewGroup.MarginLayoutParams.MATCH_PARENT));
    return v;
  }

  @Override
  public void handlePreBind(EpoxyViewHolder holder, GoodsBundleSeeMore object, int position) {
    // Epoxy checks that the model's hashCode still matches the value it recorded when the model
    // was added.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void bind(com.tortefen.android.feature.shop.goodsbundle.detail.GoodsBundleSeeMore object) {
    super.bind(object);
    object.setOnClick(onClickListener);
  }

  @Override
  public void bind(com.tortefen.android.feature.shop.goodsbundle.detail.GoodsBundleSeeMore object,
      EpoxyModel previousModel) {
    // A previous model of another type gives nothing to diff against, so the full bind runs.
    if (!(previousModel instanceof GoodsBundleSeeMoreModel)) {
      bind(object);
      return;
    }
    GoodsBundleSeeMoreModel that = (GoodsBundleSeeMoreModel) previousModel;
    super.bind(object);
    // Only a switch between null and non-null re-sets the click listener. Replacing one listener
    // with another keeps the earlier one on the view.
    if ((onClickListener == null) != (that.onClickListener == null)) {
      object.setOnClick(onClickListener);
    }
  }

  @Override
  public void handlePostBind(GoodsBundleSeeMore object, int position) {
    if (onModelBoundListener_epoxyGeneratedModelCallback != null) {
      onModelBoundListener_epoxyGeneratedModelCallback.onModelBound(this, object, position);
    }
    // This check runs after the bound listener, so changes made inside that listener also fail
    // here.
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public void unbind(com.tortefen.android.feature.shop.goodsbundle.detail.GoodsBundleSeeMore object) {
    super.unbind(object);
    if (onModelUnboundListener_epoxyGeneratedModelCallback != null) {
      onModelUnboundListener_epoxyGeneratedModelCallback.onModelUnbound(this, object);
    }
    // Clearing the listener keeps a recycled view from calling this model's handler.
    object.setOnClick(null);
  }

  @Override
  public GoodsBundleSeeMoreModel id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public GoodsBundleSeeMoreModel id(@Nullable CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  @LayoutRes
  protected int getDefaultLayout() {
    // Views come only from buildView, so there is no layout resource to return.
    throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
  }

  @Override
  protected int getViewType() {
    return 0;
  }

  public GoodsBundleSeeMoreModel onClick(
      View.OnClickListener onClick) {
    // Epoxy rejects this change if the model has already been added to a controller.
    onMutation();
    this.onClickListener = onClick;
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    if (!(o instanceof GoodsBundleSeeMoreModel)) return false;
    // The base class's own state, such as the id, must match before the fields are compared.
    if (!super.equals(o)) return false;
    GoodsBundleSeeMoreModel that = (GoodsBundleSeeMoreModel) o;
    if ((onModelBoundListener_epoxyGeneratedModelCallback == null) != (that.onModelBoundListener_epoxyGeneratedModelCallback == null)) {
      return false;
    }
    if ((onModelUnboundListener_epoxyGeneratedModelCallback == null) != (that.onModelUnboundListener_epoxyGeneratedModelCallback == null)) {
      return false;
    }
    if ((onVisibilityStateChangedListener_epoxyGeneratedModelCallback == null) != (that.onVisibilityStateChangedListener_epoxyGeneratedModelCallback == null)) {
      return false;
    }
    if ((onVisibilityChangedListener_epoxyGeneratedModelCallback == null) != (that.onVisibilityChangedListener_epoxyGeneratedModelCallback == null)) {
      return false;
    }
    // The click listener counts only by presence. Two models with different non-null listeners are
    // equal, so Epoxy's diff sees no change between them.
    if ((onClickListener == null) != (that.onClickListener == null)) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    // This uses the same fold as equals: each step is 31 * result plus 1 for a set listener or 0
    // otherwise. For example, if only onClickListener is set and the base hash is H, the result is
    // 28629151 × H + 1, wrapping on int overflow.
    int result = super.hashCode();
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModelCallback != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModelCallback != null ? 1 : 0);
    result = 31 * result + (onVisibilityStateChangedListener_epoxyGeneratedModelCallback != null ? 1 : 0);
    result = 31 * result + (onVisibilityChangedListener_epoxyGeneratedModelCallback != null ? 1 : 0);
    result = 31 * result + (onClickListener != null ? 1 : 0);
    return result;
  }

  @Override
  public int getSpanSize(int totalSpanCount, int position, int itemCount) {
    // This always returns the whole span count, for example 3 in a three-span grid.
    return totalSpanCount;
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, GoodsBundleSeeMore object) {
    if (onVisibilityChangedListener_epoxyGeneratedModelCallback != null) {
      // The listener runs before the base class's own handling.
      onVisibilityChangedListener_epoxyGeneratedModelCallback.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, GoodsBundleSeeMore object) {
    if (onVisibilityStateChangedListener_epoxyGeneratedModelCallback != null) {
      onVisibilityStateChangedListener_epoxyGeneratedModelCallback.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  @Override
  public String toString() {
    // The listener object itself is printed through its own toString.
    return "GoodsBundleSeeMoreModel{"
        + "onClick_OnClickListener=" + onClickListener
        + "}"
        + super.toString();
  }
}
